/*
 * Stand-in for the news sites, whose hosts can't be reached here: a small HTTP server that serves
 * the files of a folder by the request's host and path, feeds and the images they name alike.
 * http://goassam.com/category/national/feed is the file <folder>/goassam.com/category/national/feed.
 * The app's addresses stay as written: the JVM reaches the server as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>).
 *
 * Start it on its own: java stubs/feedserver/feedserver/FeedServer.java <folder> [port]
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class FeedServer {

    private final HttpServer server;

    /** Serves root on 127.0.0.1 at port, or at a free port when port is 0. */
    public FeedServer(final File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                // A proxy request names its host in the request line, a direct one in the header.
                String host = uri.getHost() != null ? uri.getHost()
                        : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
                File file = new File(new File(root, host), uri.getPath());
                if (file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FeedServer feeds = new FeedServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + feeds.port()
                + "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + feeds.port());
    }
}
