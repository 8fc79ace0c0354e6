// Stand-in (stubs/) for the update endpoint of the plug-in site: a GET with resource=ID answers that
// resource's latest version as plain text, 404 for an unknown id. Start: UpdateEndpoint PORT ID=VERSION ...
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

public class UpdateEndpoint {

    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new ConcurrentHashMap<>();
        for (String pair : args) {
            if (pair.contains("=")) versions.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        HttpServer server = start(Integer.parseInt(args[0]), versions);
        System.out.println("[UpdateEndpoint] Listening on 127.0.0.1:" + server.getAddress().getPort() + " for " + versions);
    }

    /** Serves the versions by resource id on this machine; port 0 takes a free port. */
    public static HttpServer start(int port, Map<String, String> versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = null;
            for (String parameter : query == null ? new String[0] : query.split("&")) {
                if (parameter.startsWith("resource=")) version = versions.get(parameter.substring(9));
            }
            byte[] body = (version == null ? "Unknown resource" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
