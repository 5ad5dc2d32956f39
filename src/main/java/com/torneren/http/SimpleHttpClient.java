/*
 * Runs each request on a shared cached pool of daemon threads, so requests run concurrently and
 * the threads do not hold the JVM open. execute opens the connection, applies the 10-second
 * connect and read timeouts and the headers, reads the body, and disconnects in a finally block.
 * executeAsync turns that result or exception into a single callback call.
 */
package com.torneren.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpClient on HttpURLConnection. Any HTTP answer, error codes included, goes to onSuccess;
 * only a failed connection or read goes to onError.
 */
public class SimpleHttpClient implements HttpClient {
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * Cached pool: idle threads are reused and new ones are created on demand, with no upper bound
     * on their count.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "torneren-http");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void executeAsync(Request request) {
        // Without a callback the request still runs, but its response and any error are discarded.
        executeAsync(request, null);
    }

    @Override
    public void executeAsync(final Request request, final Callback callback) {
        EXECUTOR.execute(() -> {
            Response response;
            try {
                response = execute(request);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(new Error(e, e.toString()));
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(response);
            }
        });
    }

    private Response execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream; getErrorStream can
            // return null, and then text stays null.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = null;
            if (in != null) {
                try (InputStream body = in) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = body.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    text = out.size() > 0 ? new String(out.toByteArray(), StandardCharsets.UTF_8) : null;
                }
            }
            return new Response(code, text);
        } finally {
            connection.disconnect();
        }
    }
}
