/*
 * Sends one JSON POST per built request. Builder collects the address (APP_URL unless set), the
 * body, an optional token, the answer class and the callback, and build wraps them in a
 * NetBuilder. start calls onStart and posts on a new thread. It then passes the answer body, or
 * null on any failure, to onAnswer through a main-looper Handler. cancel only sets a flag, so the
 * network call still finishes but its answer is dropped.
 */
package com.ralbedor.cheyoutianxia.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralbedor.cheyoutianxia.Constants;
import com.ralbedor.cheyoutianxia.util.Logs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request: posts its JSON body on a background thread and hands the answer to its callback on
 * the main thread.
 */
public class NetBuilder<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Builder<T> b;
    /**
     * volatile, so a cancel made from any thread is seen when the answer is delivered.
     */
    private volatile boolean cancelled;

    private NetBuilder(Builder<T> builder) {
        b = builder;
    }

    public void start() {
        // onStart runs on the calling thread before the network thread begins, so any loading
        // dialog appears first.
        b.callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    body = post(b.url, b.data, b.token);
                } catch (Exception e) {
                    Logs.d("NetBuilder", b.url + " " + e);
                }
                // A null body here means post threw; onAnswer reports it as a connection failure.
                final String answer = body;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the main thread just before delivery, so a request cancelled
                        // while in flight delivers nothing.
                        if (!cancelled) {
                            b.callback.onAnswer(answer, b.clazz);
                        }
                    }
                });
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
    }

    public static String post(String url, String data, String token) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Allows up to 10 s to connect and 20 s to read; going past either throws, and the answer
        // becomes null.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        if (!TextUtils.isEmpty(token)) {
            conn.setRequestProperty("token", token);
        }
        OutputStream out = conn.getOutputStream();
        // A null body is sent as an empty JSON object.
        out.write((data == null ? "{}" : data).getBytes("UTF-8"));
        out.close();
        // getInputStream throws for HTTP error statuses, so those also end as a null answer.
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    public static class Builder<T> {
        private String url = Constants.APP_URL;
        private String data;
        private String token;
        private Class<T> clazz;
        private NetUICallBack<T> callback;

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> param(String data) {
            this.data = data;
            return this;
        }

        public Builder<T> param(String data, String token) {
            this.token = token;
            return param(data);
        }

        public Builder<T> clazz(Class<T> clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder<T> callback(NetUICallBack<T> callback) {
            this.callback = callback;
            return this;
        }

        public NetBuilder<T> build() {
            return new NetBuilder<>(this);
        }
    }
}
