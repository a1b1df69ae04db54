/*
 * Stand-in for the statistics server (part of StubServer, see there): TO BE FILLED by the
 * statistics issue.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public final class StatisticsServer {
    /** The path of Constants.URL. */
    public static final String PATH = "/api/tj.php";

    private StatisticsServer() {
    }

    static synchronized void reset() {
    }

    static void handle(HttpExchange exchange, StubServer.Request request) throws IOException {
        StubServer.respond(exchange, 404, "");
    }
}
