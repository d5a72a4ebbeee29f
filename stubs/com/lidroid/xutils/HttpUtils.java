// Stand-in for xUtils 2.x HttpUtils: send(method, url, params, callback).
// The request runs over java.net.HttpURLConnection on a background Executor; the callback hears
// onStart(), onLoading(total, current, isUploading), then onSuccess(ResponseInfo) with the body in
// result (any status below 300) or onFailure(message), always on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtils {

	private static final int TIMEOUT_MILLIS = 15000;

	private static final int CHUNK = 4096;

	private static final Executor EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
		Thread thread = new Thread(runnable, "xutils-http");
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * Returns nothing here, while xUtils 2.x send() returns an HttpHandler that can cancel the
	 * request.
	 */
	public <T> void send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		main.post(callBack::onStart);
		EXECUTOR.execute(() -> {
			try {
				String body = request(method, url, params, callBack, main);
				@SuppressWarnings("unchecked")
				ResponseInfo<T> response = new ResponseInfo<T>((T) body);
				main.post(() -> callBack.onSuccess(response));
			} catch (IOException | RuntimeException e) {
				String msg = e.getMessage() != null ? e.getMessage() : e.toString();
				main.post(() -> callBack.onFailure(msg));
			}
		});
	}

	private static String request(HttpMethod method, String url, RequestParams params, RequestCallBack<?> callBack,
			Handler main) throws IOException {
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
						main.post(() -> callBack.onLoading(total, current, true));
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
					main.post(() -> callBack.onLoading(total, current, false));
				}
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}
}
