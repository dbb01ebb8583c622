/*
 * Stand-in for the channel's servers, for runs and tests: a small file server on 127.0.0.1 that
 * serves a folder laid out as <host>/<path>, and the routing that sends every http and https
 * address the app opens to it (https://channel.example/a.json is served from
 * channel.example/a.json; the query is not part of the file name). What it serves is the folder's
 * files, and a file that is not there answers 404.
 */
package welretro.tv.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.Files;

public final class FeedServer {
    /** The server's port, read at each connection: the routing is set once per JVM. */
    static final String PORT = "feeds.port";
    /** Made before the routing is set, so it keeps the JDK's own http handler. */
    static URL direct;

    private FeedServer() {
    }

    /** Serves the folder on a free port of 127.0.0.1 and routes the app's addresses to it. */
    public static HttpServer start(final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, exchange.getRequestURI().getPath());
                if (file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    // No charset is named, as the app's loaders expect of the channel's servers.
                    exchange.getResponseHeaders().set("Content-Type",
                            file.getName().endsWith(".json") ? "application/json" : "application/octet-stream");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        route();
        return server;
    }

    private static synchronized void route() throws IOException {
        // Robolectric may load this class more than once; the first routing stays for the JVM.
        if (System.getProperty("feeds.routed") != null) {
            return;
        }
        direct = new URL("http://127.0.0.1/");
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            @Override
            public URLStreamHandler createURLStreamHandler(String protocol) {
                return protocol.equals("http") || protocol.equals("https") ? new Routed() : null;
            }
        });
        System.setProperty("feeds.routed", "true");
    }

    static final class Routed extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            // A player resolves relative addresses against the one it was answered from, which is
            // already the server's.
            if (url.getHost().equals("127.0.0.1")) {
                return new URL(direct, url.toString()).openConnection();
            }
            return new URL(direct, "http://127.0.0.1:" + System.getProperty(PORT) + "/" + url.getHost()
                    + url.getPath()).openConnection();
        }
    }
}
