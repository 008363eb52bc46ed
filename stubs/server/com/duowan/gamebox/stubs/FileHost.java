package com.duowan.gamebox.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game file host down.gamebox.example, path "/files/<name>": serves a small APK
 * ({@link #APK}) and a small LPK ({@link #LPK}), both made here from plain bytes, answers a Range
 * request with the rest of the file (206), and refuses (404) any other name; "/go/<name>" is a short
 * link that redirects (302) to "/files/<name>". It sends in 8 KB steps at a modest pace, like a
 * distant host, so that a download can be paused half-way.
 * <p>
 * The LPK is a zip laid out the way lpkinstaller reads one: lpkcfg.dat (the JSON config with its
 * apk, lpk and data sections, through the installer's cipher, whose blank key leaves it as it is),
 * the APK it names and the data folder. Its data copy path is a folder under java.io.tmpdir.
 */
public class FileHost implements HttpHandler {

    public static final String APK = "demo.apk";
    public static final String LPK = "demo.lpk";
    public static final String LPK_PACKAGE = "com.example.demogame";
    public static final String LPK_APK_ENTRY = "DemoGame.apk";
    public static final String LPK_DATA_ENTRY = "demodata/demo.obb";
    public static final File LPK_COPY_PATH = new File(System.getProperty("java.io.tmpdir"), "gamebox-lpkdata/" + LPK_PACKAGE);

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private static final Map<String, byte[]> FILES = new HashMap<String, byte[]>();

    static {
        FILES.put(APK, apk("com.example.demoapk", 512 * 1024));
        Map<String, byte[]> lpk = new LinkedHashMap<String, byte[]>();
        lpk.put("lpkcfg.dat", ("{\"apk\":{\"cpu\":\"armeabi\",\"sdk\":9,\"name\":\"" + LPK_APK_ENTRY + "\",\"package\":\""
                + LPK_PACKAGE + "\",\"ver\":\"1.0\",\"vercode\":1},\"lpk\":{\"author\":\"GameBox\",\"icon\":\"icon.png\","
                + "\"name\":\"Demo Game\",\"ver\":\"1.0\"},\"data\":{\"copypath\":\"" + LPK_COPY_PATH.getPath()
                + "\",\"name\":\"demodata\"}}").getBytes(StandardCharsets.US_ASCII));
        lpk.put(LPK_APK_ENTRY, apk(LPK_PACKAGE, 16 * 1024));
        lpk.put(LPK_DATA_ENTRY, random(LPK_PACKAGE.hashCode(), 32 * 1024));
        FILES.put(LPK, zip(lpk));
    }

    /** The bytes served under that name. */
    public static byte[] file(String name) {
        return FILES.get(name);
    }

    /** A zip of the given entries, in order. */
    public static byte[] zip(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An APK-shaped zip: a manifest naming the package and a dex-sized run of bytes. */
    static byte[] apk(String packageName, int size) {
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        entries.put("AndroidManifest.xml", ("<manifest package=\"" + packageName + "\"/>").getBytes(StandardCharsets.UTF_8));
        entries.put("classes.dex", random(packageName.hashCode(), size));
        return zip(entries);
    }

    private static byte[] random(long seed, int size) {
        byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        return bytes;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/go/")) {
            // A catalogue short link: a redirect to the file itself.
            exchange.getResponseHeaders().set("Location", "/files/" + path.substring("/go/".length()));
            StubServer.send(exchange, 302, "text/plain", "");
            return;
        }
        byte[] file = FILES.get(path.substring("/files/".length()));
        if (file == null) {
            StubServer.send(exchange, 404, "text/plain", "no such file");
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        int from = m != null && m.matches() ? Integer.parseInt(m.group(1)) : 0;
        if (from >= file.length) {
            StubServer.send(exchange, 416, "text/plain", "");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, file.length - from);
        OutputStream out = exchange.getResponseBody();
        try {
            for (int i = from; i < file.length; i += 8192) {
                out.write(file, i, Math.min(8192, file.length - i));
                out.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the client went away (a paused download)
        } finally {
            exchange.close();
        }
    }
}
