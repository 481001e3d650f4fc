/*
 * Stand-in for the game's account server, which the real game runs elsewhere: a small HTTP server
 * on this machine, at the address of the app's setting assets/accountserver.txt. A validation
 * request (username = "channel|uid", sessionid) is answered with the uid as accountid and status
 * "0" when the session id is not empty, and refused with status "1" when it is.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {
    private static HttpServer server;

    public static synchronized void start(String address) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : (raw == null ? "" : raw).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String username = query.getOrDefault("username", "");
            String sessionid = query.getOrDefault("sessionid", "");
            String answer = sessionid.isEmpty()
                    ? "{\"accountid\":\"0\",\"status\":\"1\"}"
                    : "{\"accountid\":\"" + username.substring(username.indexOf('|') + 1) + "\",\"status\":\"0\"}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
