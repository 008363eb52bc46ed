package com.duowan.gamebox.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the host of the app's plugins (plugins.example): serves a plugin site's site.txt and the
 * plugin APK it names (a zip with a manifest and a dex entry; no real dex: this JVM cannot load one).
 */
public class PluginHost implements HttpHandler {

    public static final String SITE_URL = "http://plugins.example/plugins/site.txt";
    public static final String APK_URL = "http://plugins.example/plugins/demo.apk";
    public static final String FRAGMENT_CLASS = "com.example.plugin.DemoFragment";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/plugins/site.txt")) {
            StubServer.send(exchange, 200, "text/plain", "{\"id\":\"demo\",\"files\":[{\"id\":\"code\",\"url\":\""
                    + APK_URL + "\"}],\"fragments\":[{\"host\":\"demo\",\"name\":\"" + FRAGMENT_CLASS
                    + "\",\"code\":\"code\"}]}");
        } else if (path.equals("/plugins/demo.apk")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.example.plugin\"/>".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035\0".getBytes("UTF-8"));
            zip.close();
            StubServer.send(exchange, 200, "application/vnd.android.package-archive", bytes.toByteArray());
        } else {
            StubServer.send(exchange, 404, "text/plain", "no plugin file " + path);
        }
    }
}
