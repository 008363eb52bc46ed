/*
 * Runs each request on its own "udb-socket" thread. That thread opens a socket with a 15-second
 * connect timeout and records it in connects under the request. It then runs SocketThread on the
 * same thread, with the caller's callback wrapped in AccountCallBack. A failed connect closes the
 * socket and reports onError on the main thread instead. removeConnect drops a request's entry and
 * closes its socket.
 */
package com.yy.android.udbopensdk.connect;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.request.UdbLoginReq;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个请求一条到 UDB 服务器（UdbConfig 的 host:port）的连接，在工作线程上由 SocketThread 完成交互。
 * 登录请求成功应答时，回调的 obj 为本次登录的帐号。
 */
public enum SocketConnect {
    INSTANCE;

    private static final int CONNECT_TIME_OUT = 15000; // milliseconds.

    /** 进行中的请求和它的连接 */
    private final Map<ISocketParams, Socket> connects = new ConcurrentHashMap<ISocketParams, Socket>();

    public void connect(final ISocketParams params, final ISocketCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Created inside the worker, so the blocking connect never runs on the caller's
                // thread.
                final Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(UdbConfig.INSTANCE.getHost(), UdbConfig.INSTANCE.getPort()),
                            CONNECT_TIME_OUT);
                } catch (final IOException e) {
                    close(socket);
                    // The connect error is posted to the main looper before being handed to the
                    // callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError("IOException:" + e.getMessage());
                        }
                    });
                    return;
                }
                // Keyed by the request object, so the same ISocketParams instance must be passed
                // to removeConnect. A second connect with that instance replaces the stored
                // socket.
                connects.put(params, socket);
                // run() is called directly rather than start(), so SocketThread executes on this
                // worker thread.
                new SocketThread(socket, params, new AccountCallBack(params, callBack)).run();
            }
        }, "udb-socket").start();
    }

    public void removeConnect(ISocketParams params) {
        // Null when the request never connected or was already removed, in which case nothing is
        // closed.
        Socket socket = connects.remove(params);
        if (socket != null) {
            close(socket);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // A failure while closing is only printed, never passed on.
            e.printStackTrace();
        }
    }

    /** 把登录请求的帐号交给回调 */
    private static class AccountCallBack extends ISocketCallBack {
        final ISocketParams params;
        final ISocketCallBack callBack;

        AccountCallBack(ISocketParams params, ISocketCallBack callBack) {
            this.params = params;
            this.callBack = callBack;
        }

        @Override
        public void onSuc(long time, IUdbResult result) {
            // For a UdbLoginReq, the success time and result go to toAccountData and the returned
            // account becomes obj. Every other request passes null.
            callBack.onResult(result, params instanceof UdbLoginReq ? ((UdbLoginReq) params).toAccountData(result, time) : null);
        }

        @Override
        public void onResult(IUdbResult result, Object obj) {
            callBack.onResult(result, obj);
        }

        @Override
        public void onFail(String msg) {
            callBack.onFail(msg);
        }
    }
}
