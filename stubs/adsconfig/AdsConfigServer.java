package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app maker's ads-config backend: answers GET /ads.php?id=<package> with the
 * JSON file it is given (read on each request), 404 for anything else.
 */
public final class AdsConfigServer {

    /** Starts on 127.0.0.1; port 0 takes a free one (see getAddress().getPort()). */
    public static HttpServer start(File json, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean found = "GET".equals(exchange.getRequestMethod())
                    && "/ads.php".equals(exchange.getRequestURI().getPath())
                    && query != null && query.startsWith("id=");
            byte[] body = found ? Files.readAllBytes(json.toPath()) : new byte[0];
            if (found) {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders(found ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: the JSON file, the port. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Ads config: http://127.0.0.1:" + server.getAddress().getPort() + "/ads.php?id=");
    }
}
