package com.duowan.gamebox.stubs.http;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * Host stand-in for Android's http: URL stack, which is OkHttp's. The JVM's own HttpURLConnection differs where the
 * app relies on Android: it refuses getResponseCode() after setDoInput(false) (GameBoxRestClient.parseUrl). The
 * test and start runs name this package in -Djava.protocol.handler.pkgs, so every http: URL opens through OkHttp.
 */
public class Handler extends URLStreamHandler {

    private static final OkUrlFactory FACTORY = new OkUrlFactory(new OkHttpClient());

    @Override
    protected URLConnection openConnection(URL url) {
        return FACTORY.open(url);
    }

    @Override
    protected int getDefaultPort() {
        return 80;
    }
}
