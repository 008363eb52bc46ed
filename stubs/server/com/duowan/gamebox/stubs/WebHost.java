package com.duowan.gamebox.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the web pages the app's WebViewActivity shows: portal.example (the terms page) and
 * down.gamebox.example "/file/upload/<name>.zip" (the page bundle the More tab's sign-in row names:
 * index.html and its script, zipped). The pages' scripts talk to the app's "kk" object.
 */
public class WebHost implements HttpHandler {

    /** The one page bundle served: down.gamebox.example/file/upload/checkin.zip. */
    public static final String BUNDLE = "checkin";

    public static void register() {
        WebHost host = new WebHost();
        StubServer.register("portal.example", host);
        StubServer.register("down.gamebox.example", "/file/upload/", host);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/file/upload/" + BUNDLE + ".zip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(page("每日签到", "<script src=\"js/checkin.js\"></script>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("js/"));
            zip.putNextEntry(new ZipEntry("js/checkin.js"));
            zip.write(("document.getElementById('user').innerText = kk.getLoginNickName();\n"
                    + "function checkIn(){ if (kk.getLoginYYId() == '0') kk.actionLoginUdb(); }\n").getBytes(StandardCharsets.UTF_8));
            zip.close();
            StubServer.send(exchange, 200, "application/zip", bytes.toByteArray());
        } else if (path.equals("/terms/index.html")) {
            StubServer.send(exchange, 200, "text/html; charset=utf-8", page("用户服务协议",
                    "<p>使用本软件即表示您同意本协议的全部条款。</p>"));
        } else {
            StubServer.send(exchange, 404, "text/plain", "no page " + path);
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p id=\"user\"></p>" + body + "</body></html>";
    }
}
