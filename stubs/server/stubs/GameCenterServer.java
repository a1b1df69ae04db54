/*
 * Stand-in for the game-center server (part of StubServer, see there): TO BE FILLED by the
 * game-center issue.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public final class GameCenterServer {
    private GameCenterServer() {
    }

    static synchronized void reset() {
    }

    static void handle(HttpExchange exchange, StubServer.Request request) throws IOException {
        StubServer.respond(exchange, 404, "");
    }
}
