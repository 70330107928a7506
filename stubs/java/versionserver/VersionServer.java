/*
 * Stand-in for the remote server of the app's version XML, which VersionManager reads (the last
 * <version> element counts). It serves an appVersion.xml with the version it is given, on this
 * machine only. Start it with: java stubs/java/versionserver/VersionServer.java VERSION [PORT]
 * and run the app with -Dgraphy.version.url=http://127.0.0.1:PORT/appVersion.xml
 */
package versionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class VersionServer {
    public static final int DEFAULT_PORT = 18765;

    /**
     * Serves the version on the loopback address until the returned server is stopped.
     */
    public static HttpServer start(int port, final String version) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/appVersion.xml", exchange -> {
            byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<app><version>" + version + "</version></app>\n")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(port, args[0]);
        System.out.println("Serving version " + args[0] + " at http://127.0.0.1:" + port + "/appVersion.xml");
    }
}
