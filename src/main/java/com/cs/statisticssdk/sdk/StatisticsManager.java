package com.cs.statisticssdk.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.cs.statisticssdk.entity.StatisticsParams;
import com.cs.statisticssdk.factory.LoginDataFactory;
import com.cs.statisticssdk.factory.LoginOutDataFactory;
import com.cs.statisticssdk.service.RealTimeDataStatisticsService;

/**
 * <p>
 * The game's entry to the login session: it hands in the current player with
 * setStatisticsParams, then loginPlayer reports the login and starts the online report, which
 * AlarmManager repeats by starting RealTimeDataStatisticsService with the player's fields;
 * loginOut reports the logout. With no player handed in (as after the process was restarted
 * for the alarm) there is no one to report, and nothing is sent.
 * </p>
 */
public class StatisticsManager {

	/** How often the online report is made: every five minutes. */
	private static final long ONLINE_INTERVAL = 5 * 60 * 1000;

	/**
	 * Created on the first call under the class lock; the player it holds is shared by every
	 * caller.
	 */
	private static StatisticsManager instance;

	/**
	 * Null until setStatisticsParams and again after a process restart; login and logout then send
	 * nothing.
	 */
	private StatisticsParams params;

	private StatisticsManager() {
	}

	public static synchronized StatisticsManager getInstance() {
		if (instance == null) {
			instance = new StatisticsManager();
		}
		return instance;
	}

	/**
	 * Hands in the current player; call again when the player or its role changes.
	 */
	public void setStatisticsParams(StatisticsParams params) {
		this.params = params;
	}

	public void loginPlayer(Context context) {
		if (params == null) {
			return;
		}
		// The login report is queued before the online alarm is set, so it goes out ahead of any
		// online report.
		new LoginDataFactory(context, params.getAccountId(), params.getAccountType(),
				params.getGameServer(), params.getRoleName(), params.getRoleLevel())
				.produce().statistics();

		// The extras carry the player's fields because the service is started by the alarm and
		// does not read params.
		Intent intent = new Intent(context, RealTimeDataStatisticsService.class);
		intent.putExtra(RealTimeDataStatisticsService.ACCOUNT_ID, params.getAccountId());
		intent.putExtra(RealTimeDataStatisticsService.ACCOUNT_TYPE, params.getAccountType());
		intent.putExtra(RealTimeDataStatisticsService.GAME_SERVER, params.getGameServer());
		intent.putExtra(RealTimeDataStatisticsService.ROLE_NAME, params.getRoleName());
		intent.putExtra(RealTimeDataStatisticsService.ROLE_LEVEL, params.getRoleLevel());
		// ELAPSED_REALTIME does not wake the device. The first online report comes one interval
		// after login: at 100000 ms uptime it is due at 400000, then every 300000 ms.
		// FLAG_UPDATE_CURRENT puts the new player's extras into the existing intent, and the
		// matching alarm is replaced, not added.
		alarmManager(context).setRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + ONLINE_INTERVAL, ONLINE_INTERVAL,
				PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * Cancels the online report (the alarm is found by its intent, whatever its extras).
	 */
	public void stopRealTimeOnline(Context context) {
		Intent intent = new Intent(context, RealTimeDataStatisticsService.class);
		// With flag 0 a PendingIntent is made when none exists; cancelling that one finds no alarm
		// and does nothing.
		alarmManager(context).cancel(PendingIntent.getService(context, 0, intent, 0));
	}

	/**
	 * This does not stop the online report; stopRealTimeOnline does that.
	 */
	public void loginOut(Context context) {
		if (params == null) {
			return;
		}
		new LoginOutDataFactory(context, params.getAccountId(), params.getAccountType(),
				params.getGameServer(), params.getRoleName(), params.getRoleLevel())
				.produce().statistics();
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}
}
