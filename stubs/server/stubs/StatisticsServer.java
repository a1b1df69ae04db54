/*
 * Stand-in for the statistics server (part of StubServer, see there), at the path of
 * Constants.URL. It checks the sign as the statistics classes compute it: the MD5 of
 * "YOUR_SIGN_KEY" + app_id + device_imei + channel, plus account_id for every event but
 * device_data. A field the client left out (it leaves out a null one) counts as "null", as Java
 * writes a null into the client's concatenation. A wrong sign gets 403; a login_player_data gets
 * {"code":0,"session_id":"session-N"} with a new N each time; any other report gets {"code":0}.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public final class StatisticsServer {
    /** The path of Constants.URL. */
    public static final String PATH = "/api/tj.php";

    private static int sessions;

    private StatisticsServer() {
    }

    static synchronized void reset() {
        sessions = 0;
    }

    /** Whether the request carries the sign that its fields call for. */
    public static boolean signOk(StubServer.Request request) {
        Map<String, String> p = request.params;
        String text = "YOUR_SIGN_KEY" + p.get("app_id") + p.get("device_imei") + p.get("channel")
                + ("device_data".equals(p.get("do")) ? "" : p.get("account_id"));
        return md5(text).equals(p.get("sign"));
    }

    static void handle(HttpExchange exchange, StubServer.Request request) throws IOException {
        if (!signOk(request)) {
            StubServer.respond(exchange, 403, "{\"code\":1,\"msg\":\"wrong sign\"}");
        } else if ("login_player_data".equals(request.params.get("do"))) {
            StubServer.respond(exchange, 200, "{\"code\":0,\"session_id\":\"session-" + nextSession() + "\"}");
        } else {
            StubServer.respond(exchange, 200, "{\"code\":0}");
        }
    }

    private static synchronized int nextSession() {
        return ++sessions;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
