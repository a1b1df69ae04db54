/*
 * Checks the statistics SDK end to end under Robolectric against a local stub server: each report
 * factory's fields and sign, URL encoding and the dropping of null fields, the login session id
 * that logout sends back, and the online service that reports according to whether the app is in
 * front. setUp starts and clears the stub, grants the phone-state permission, fakes the IMEI and
 * carrier and installs a default player, so every test sees the same device and player fields. The
 * SDK sends from other threads, so each test awaits requests on the stub by path and count before
 * checking them.
 */
package com.cs.statisticssdk;

import static com.cs.statisticssdk.service.RealTimeDataStatisticsService.ACCOUNT_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.cs.statisticssdk.entity.StatisticsParams;
import com.cs.statisticssdk.factory.*;
import com.cs.statisticssdk.http.httplibrary.RequestParams;
import com.cs.statisticssdk.http.utils.SharedPreferenceUtil;
import com.cs.statisticssdk.http.work.JHttpClient;
import com.cs.statisticssdk.sdk.StatisticsManager;
import com.cs.statisticssdk.service.RealTimeDataStatisticsService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.StatisticsServer;
import stubs.StubServer;
import stubs.StubServer.Request;

@RunWith(RobolectricTestRunner.class)
public class StatisticsSdkTest {
    /**
     * The player fields that both setUp's StatisticsParams and the factories' player arguments are
     * expected to produce, written as the server receives them.
     */
    private static final String PLAYER = "account_id=p1&account_type=1&game_server=s1&role_name=Tom&role_level=10";
    private final Application app = RuntimeEnvironment.getApplication();
    private final StatisticsManager manager = StatisticsManager.getInstance();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Cleared after start so that requests from an earlier test don't count toward this test's
        // awaited totals.
        StubServer.reset();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // The fake IMEI and carrier come back as device_imei and device_carrier in the expected
        // queries.
        shadowOf(phone).setDeviceId("860000000000001");
        shadowOf(phone).setSimOperatorName("CMCC");
        manager.setStatisticsParams(new StatisticsParams("p1", "1", "s1", "Tom", "10"));
    }

    @Test
    public void eachFactorySendsItsEventWithItsFieldsAndAnAcceptedSign() throws Exception {
        // A connected Wi-Fi network, so the device report is expected to carry
        // device_network=wifi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        IProvider[] factories = {
            new DeviceDataFactory(app),
            new LoginDataFactory(app, "p1", "1", "s1", "Tom", "10"),
            new LoginOutDataFactory(app, "p1", "1", "s1", "Tom", "10"),
            new RealTimeDataFactory(app, "p1", "1", "s1", "Tom", "10"),
            new NewPlayerDataFactory(app, "p1", "1", "s1"),
            new TaskDataFactory(app, "p1", "1", "s1", "Tom", "10", "m7", "Boss", "m1", "b1", "l1", "main"),
            new TaskResultDataFactory(app, "p1", "1", "s1", "Tom", "10", "m7", "Boss", "win", "done", "m1"),
            new BonusDataFactory(app, "p1", "1", "s1", "Tom", "10", "daily", "50", "i3", "Gem", "2", "5", "gift", "gold"),
            new GameConsumDataFactory(app, "p1", "1", "s1", "Tom", "10", "o9", "i3", "Gem", "2", "5", "10", "gold"),
            new PayPlayerDataFactory(app, "p1", "1", "s1", "Tom", "10", "o9", "i3", "Gem", "6", "CNY", "60", "ali"),
            new PaySuccessPlayerDataFactory(app, "p1", "1", "s1", "Tom", "10", "o9", "i3", "Gem", "6", "CNY", "60", "ali"),
        };
        String pay = "&order_id=o9&item_id=i3&item_name=Gem&currency_amount=6&currency_type=CNY&vc_amount=60&source=ali";
        // Row i belongs to factory i above, so reports must reach the stub in the order they were
        // produced.
        String[] expected = {
            "do=device_data&device_carrier=CMCC&device_network=wifi&device_resolution=" + app.getResources().getDisplayMetrics().widthPixels + "x"
                    + app.getResources().getDisplayMetrics().heightPixels,
            "do=login_player_data&" + PLAYER,
            "do=logout_player_data&session_id=&" + PLAYER,
            "do=game_live_data&" + PLAYER,
            "do=new_player_data&account_id=p1&account_type=1&game_server=s1",
            "do=game_mission_data&mission_id=m7&mission_name=Boss&m_id=m1&mission_bid=b1&mission_lid=l1&mission_type=main&" + PLAYER,
            "do=game_mission_result_data&mission_id=m7&mission_name=Boss&result=win&cause=done&m_id=m1&" + PLAYER,
            "do=game_reward_data&source=daily&vc_amount=50&item_id=i3&item_name=Gem&item_number=2&item_price=5&cause=gift&vc_type=gold&" + PLAYER,
            "do=game_consume_data&order_id=o9&item_id=i3&item_name=Gem&item_number=2&item_price=5&vc_amount=10&vc_type=gold&" + PLAYER,
            "do=pay_player_data" + pay + "&" + PLAYER,
            "do=pay_player_success_data" + pay + "&" + PLAYER,
        };
        for (IProvider factory : factories) factory.produce().statistics();
        // Waits up to 10 s for eleven requests on the statistics path.
        List<Request> got = StubServer.await(StatisticsServer.PATH, 11, 10000);
        assertEquals(11, got.size());
        for (int i = 0; i < 11; i++) {
            // Every report also carries the common app id, channel, IMEI and platform fields
            // appended here.
            assertHas(got.get(i).params, expected[i] + "&app_id=10001&channel=n360&device_imei=860000000000001&platform=3");
            // The sign has to be accepted for every event type, not only for the first.
            assertTrue(StatisticsServer.signOk(got.get(i)));
            // Only row 1, the login report, is expected as POST; every other event goes as GET.
            assertEquals(i == 1 ? "POST" : "GET", got.get(i).method);
        }
    }

    @Test
    public void fieldsAreUrlEncodedAndNullOnesLeftOutUnderTheSameSign() throws Exception {
        // With no player set, the loginOut call below has nothing to send, so the only request
        // awaited is the factory's.
        manager.setStatisticsParams(null);
        manager.loginOut(app); // no player handed in: nothing to report
        // game_server holds &, =, space, + and %, and role_name is Chinese, to check that each
        // arrives intact after encoding; the null account id, account type and role level must be
        // left out.
        new LoginOutDataFactory(app, null, null, "a&b=c d+e%", "小明", null).produce().statistics();
        // Takes the first request, so a report sent by the loginOut above would be checked here
        // instead and fail.
        Request request = StubServer.await(StatisticsServer.PATH, 1, 5000).get(0);
        assertHas(request.params, "do=logout_player_data");
        assertEquals("a&b=c d+e%", request.params.get("game_server"));
        assertEquals("小明", request.params.get("role_name"));
        // Null fields are absent from the request rather than sent empty.
        assertFalse(request.params.containsKey("account_id") || request.params.containsKey("role_level"));
        // Leaving fields out must not break the sign.
        assertTrue(StatisticsServer.signOk(request));
    }

    @Test
    public void loginKeepsTheSessionIdThatLogoutSendsBackAndSchedulesTheOnlineReport() throws Exception {
        manager.loginPlayer(app);
        Request login = StubServer.await(StatisticsServer.PATH, 1, 5000).get(0);
        // Login goes out as POST with the player fields from setUp.
        assertEquals("POST", login.method);
        assertHas(login.params, "do=login_player_data&" + PLAYER);
        // The stub's answer to the login carries session-1, which is expected under the
        // login_session_id preference; polled because the answer is handled off the test thread.
        awaitSession("session-1");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Login also schedules a repeating alarm whose PendingIntent starts
        // RealTimeDataStatisticsService for account p1.
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Intent online = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RealTimeDataStatisticsService.class.getName(), online.getComponent().getClassName());
        assertEquals("p1", online.getStringExtra(ACCOUNT_ID));
        assertTrue(alarm.interval > 0);

        manager.loginOut(app);
        Request logout = StubServer.await(StatisticsServer.PATH, 2, 5000).get(1);
        // Logout sends the stored session id back along with the player fields.
        assertHas(logout.params, "do=logout_player_data&session_id=session-1&" + PLAYER);
        manager.stopRealTimeOnline(app);
        // stopRealTimeOnline must cancel the alarm that login scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aRefusedLoginLeavesNoSessionId() throws Exception {
        // A login built by hand with a sign the stub refuses, so its answer carries no session id.
        RequestParams params = new RequestParams();
        params.put("do", "login_player_data");
        params.put("sign", "0123456789abcdef0123456789abcdef");
        params.put("app_id", "10001");
        params.put("account_id", "p1");
        JHttpClient.post(app, params);
        // Reports go out one at a time, so once this second request has arrived, the refused
        // login's answer has been handled and the preference can be read.
        new DeviceDataFactory(app).produce().statistics(); // reports go out one after another
        StubServer.await(StatisticsServer.PATH, 2, 5000);
        // The refused answer must leave login_session_id at its empty default.
        assertEquals("", SharedPreferenceUtil.getPreference(app, "login_session_id", ""));
    }

    @Test
    public void onlineServiceReportsInFrontLogsOutInBackAndLogsInWhenBackInFront() throws Exception {
        Intent intent = new Intent(app, RealTimeDataStatisticsService.class);
        // Each key=value pair of PLAYER becomes an intent extra of the same name.
        for (String pair : PLAYER.split("&")) intent.putExtra(pair.split("=")[0], pair.split("=")[1]);
        ServiceController<RealTimeDataStatisticsService> service =
                Robolectric.buildService(RealTimeDataStatisticsService.class, intent).create();
        // Four commands: in front with the player, in front with an intent without extras, in
        // back, then in front again; the expected reports are live, logout, then live and login
        // when back in front, so the command without extras is not expected to add a report.
        inFront(true);
        service.startCommand(0, 1);
        service.withIntent(new Intent(app, RealTimeDataStatisticsService.class)).startCommand(0, 2);
        inFront(false);
        service.withIntent(intent).startCommand(0, 3);
        inFront(true);
        service.startCommand(0, 4);
        List<Request> got = StubServer.await(StatisticsServer.PATH, 4, 5000);
        String[] events = {"game_live_data", "logout_player_data", "game_live_data", "login_player_data"};
        for (int i = 0; i < 4; i++) assertHas(got.get(i).params, "do=" + events[i] + "&" + PLAYER);
        // Checks that no fifth report came after the four that were awaited.
        assertEquals(4, StubServer.requests(StatisticsServer.PATH).size());
        // Exactly one alarm is expected to be scheduled after all four commands.
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    /**
     * Fakes the running-process list with this app alone, as foreground or cached, which is how
     * the test puts the app in front or in back.
     */
    private void inFront(boolean front) {
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = front ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND : RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    private void awaitSession(String id) throws InterruptedException {
        // Polls every 20 ms for at most 250 rounds, about 5 s, then asserts so that a timeout
        // fails with the value actually stored.
        for (int i = 0; i < 250 && !id.equals(SharedPreferenceUtil.getPreference(app, "login_session_id", "")); i++) {
            Thread.sleep(20);
        }
        assertEquals(id, SharedPreferenceUtil.getPreference(app, "login_session_id", ""));
    }

    /**
     * Checks each key=value pair against params; split with limit -1 keeps an empty value, so
     * "session_id=" demands a present, empty session_id instead of failing on a missing kv[1],
     * while an absent key gives null and fails.
     */
    private static void assertHas(Map<String, String> params, String pairs) {
        for (String pair : pairs.split("&")) {
            String[] kv = pair.split("=", -1);
            assertEquals(kv[0], kv[1], params.get(kv[0]));
        }
    }
}
