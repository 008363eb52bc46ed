package com.duowan.gamebox.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's outside web hosts (the `*.example` names, mapped to 127.0.0.1 by stubs/hosts):
 * one JDK HttpServer on port 80 of that address that hands each request to the stand-in registered for its Host
 * header. Started by the tests and by the start command; nothing here reaches another address.
 */
public final class StubServer {

    private static final Map<String, HttpHandler> HOSTS = new ConcurrentHashMap<String, HttpHandler>();
    private static HttpServer server;
    private static InetAddress address;

    private StubServer() {
    }

    /** Starts the server once per class loader, with every host stand-in registered. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        // Each area's stand-in host registers here.
        FileHost files = new FileHost();
        register("down.gamebox.example", "/files/", files);
        register("down.gamebox.example", "/go/", files);
        BroadcastHost.register();
        register("plugins.example", new PluginHost());
        DataHost.register();
        register("stats.example", new ReportHost());
        WebHost.register();
        register("api.example", "/miner", new MinerHost());
        HttpServer created = HttpServer.create();
        try {
            // The address the hosts file gives the stand-in hosts (127.0.0.1 unless the build sets stub.address).
            address = InetAddress.getByName("mobileapi.example");
            created.bind(new InetSocketAddress(address, 80), 50);
            server = created;
        } catch (BindException e) {
            throw new IOException(address + ":80 is taken: another stand-in server is running", e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = exchange.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceFirst(":\\d+$", "");
                HttpHandler handler = find(host, exchange.getRequestURI().getPath());
                try {
                    if (handler == null) {
                        send(exchange, 404, "text/plain", "no stand-in for host " + host);
                    } else {
                        handler.handle(exchange);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e));
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Registers the stand-in for every path on {@code host}. */
    public static void register(String host, HttpHandler handler) {
        register(host, "/", handler);
    }

    /** Registers the stand-in for the paths of {@code host} under {@code pathPrefix}; the longest prefix wins. */
    public static void register(String host, String pathPrefix, HttpHandler handler) {
        HOSTS.put(host + pathPrefix, handler);
    }

    private static HttpHandler find(String host, String path) {
        HttpHandler best = null;
        int bestLength = -1;
        for (Map.Entry<String, HttpHandler> e : HOSTS.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(host + "/") && (host + path).startsWith(key) && key.length() > bestLength) {
                best = e.getValue();
                bestLength = key.length();
            }
        }
        return best;
    }

    public static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        send(exchange, code, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
