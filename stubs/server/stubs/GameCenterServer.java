/*
 * Stand-in for the game-center server (part of StubServer, see there). It answers the float config
 * request with the items it holds for the pname asked ({"errno":0,"data":ITEMS}) and with an error
 * ({"errno":1,...}) for a pname it holds none for; it serves the image bytes it holds by path, 404
 * otherwise; it answers stat points with errno 0 (StubServer records them, as every request).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class GameCenterServer {
    /** The paths of ConfigUrls.floatConfig and ConfigUrls.stat. */
    public static final String CONFIG_PATH = "/float/config";
    public static final String STAT_PATH = "/float/stat";

    private static final Map<String, String> configs = new HashMap<String, String>();
    private static final Map<String, byte[]> images = new HashMap<String, byte[]>();

    private GameCenterServer() {
    }

    /** Holds the float config items (a JSON array) for a pname. */
    public static synchronized void setConfig(String pname, String items) {
        configs.put(pname, items);
    }

    /** Holds the bytes served at an image path. */
    public static synchronized void setImage(String path, byte[] bytes) {
        images.put(path, bytes);
    }

    static synchronized void reset() {
        configs.clear();
        images.clear();
    }

    static void handle(HttpExchange exchange, StubServer.Request request) throws IOException {
        String items;
        byte[] image;
        synchronized (GameCenterServer.class) {
            items = configs.get(request.params.get("pname"));
            image = images.get(request.path);
        }
        if (CONFIG_PATH.equals(request.path)) {
            StubServer.respond(exchange, 200, items == null
                    ? "{\"errno\":1,\"errmsg\":\"no float config for this pname\"}"
                    : "{\"errno\":0,\"errmsg\":\"\",\"data\":" + items + "}");
        } else if (STAT_PATH.equals(request.path)) {
            StubServer.respond(exchange, 200, "{\"errno\":0,\"errmsg\":\"\"}");
        } else if (image != null) {
            StubServer.respond(exchange, 200, image);
        } else {
            StubServer.respond(exchange, 404, "");
        }
    }
}
