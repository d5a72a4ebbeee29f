// Stand-in for xUtils 2.x HttpUtils under its short name: a(method, url, params, callback) = send(...).
// The request runs over java.net.HttpURLConnection on a background Executor; the callback hears
// b() (start), a(total, current, isUploading) (progress), then a(f) with the body in f.a (success,
// any status below 300) or b(message) (failure), always on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {

	private static final int TIMEOUT_MILLIS = 15000;

	private static final int CHUNK = 4096;

	private static final Executor EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
		Thread thread = new Thread(runnable, "xutils-http");
		thread.setDaemon(true);
		return thread;
	});

	public <T> void a(HttpMethod method, String url, com.lidroid.xutils.http.d params,
			com.lidroid.xutils.http.a.d<T> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		main.post(callBack::b);
		EXECUTOR.execute(() -> {
			try {
				String body = request(method, url, params, callBack, main);
				@SuppressWarnings("unchecked")
				f<T> response = new f<T>((T) body);
				main.post(() -> callBack.a(response));
			} catch (IOException | RuntimeException e) {
				String msg = e.getMessage() != null ? e.getMessage() : e.toString();
				main.post(() -> callBack.b(msg));
			}
		});
	}

	private static String request(HttpMethod method, String url, com.lidroid.xutils.http.d params,
			com.lidroid.xutils.http.a.d<?> callBack, Handler main) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_MILLIS);
			conn.setReadTimeout(TIMEOUT_MILLIS);
			conn.setRequestMethod(method.name());
			if (params != null) {
				byte[] body = params.body();
				long total = body.length;
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(body.length);
				conn.setRequestProperty("Content-Type", params.contentType());
				try (OutputStream out = conn.getOutputStream()) {
					for (int offset = 0; offset < body.length; offset += CHUNK) {
						int count = Math.min(CHUNK, body.length - offset);
						out.write(body, offset, count);
						long current = offset + count;
						main.post(() -> callBack.a(total, current, true));
					}
				}
			}
			int status = conn.getResponseCode();
			if (status >= 300) {
				String reason = conn.getResponseMessage();
				throw new IOException(reason != null ? reason : "HTTP " + status);
			}
			long total = conn.getContentLength();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[CHUNK];
				int read;
				while ((read = in.read(buffer)) != -1) {
					bytes.write(buffer, 0, read);
					long current = bytes.size();
					main.post(() -> callBack.a(total, current, false));
				}
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}
}
