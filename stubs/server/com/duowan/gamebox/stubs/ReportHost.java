package com.duowan.gamebox.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.yy.sdk.report.entity.ReportProtoc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the usage-report host stats.example (a reporting service, not rebuilt): it takes the
 * app's POST /data.do?__yafm=pbgzip, un-gzips the body, parses it as a DataPackage with the app's own
 * ReportProtoc and keeps every package it got, for a test or a run to read back. 200 when the body
 * parses (the app then clears its store), 400 when it doesn't.
 */
public class ReportHost implements HttpHandler {

    private static final List<ReportProtoc.DataPackage> RECEIVED = new ArrayList<ReportProtoc.DataPackage>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/data.do".equals(exchange.getRequestURI().getPath())) {
            StubServer.send(exchange, 404, "text/plain", "no such report path");
            return;
        }
        byte[] body = StubServer.readBody(exchange);
        ReportProtoc.DataPackage pkg;
        try {
            pkg = ReportProtoc.DataPackage.parseFrom(new GZIPInputStream(new ByteArrayInputStream(body)));
        } catch (IOException e) {
            StubServer.send(exchange, 400, "text/plain", "bad report: " + e);
            return;
        }
        synchronized (RECEIVED) {
            RECEIVED.add(pkg);
            RECEIVED.notifyAll();
        }
        StubServer.send(exchange, 200, "text/plain", "");
    }

    /** Every package received so far, oldest first. */
    public static List<ReportProtoc.DataPackage> received() {
        synchronized (RECEIVED) {
            return new ArrayList<ReportProtoc.DataPackage>(RECEIVED);
        }
    }

    /** The events received so far, over all packages and sessions, with the session data of each. */
    public static List<Object[]> events() {
        List<Object[]> events = new ArrayList<Object[]>();
        for (ReportProtoc.DataPackage pkg : received()) {
            for (ReportProtoc.SessionMessage m : pkg.getSessionMessageList()) {
                for (ReportProtoc.Event e : m.getEventList()) {
                    events.add(new Object[] {m.getSessionData(), e});
                }
            }
        }
        return events;
    }

    public static void clear() {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
    }
}
