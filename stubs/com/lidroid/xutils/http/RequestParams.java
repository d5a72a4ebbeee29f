// Stand-in for xUtils 2.x RequestParams: body parameters and files for a POST.
// The body is x-www-form-urlencoded (UTF-8), or multipart/form-data once a file was added.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;

public class RequestParams {

	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	private final String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");

	public void addBodyParameter(List<? extends NameValuePair> nameValuePairs) {
		if (nameValuePairs != null) {
			bodyParams.addAll(nameValuePairs);
		}
	}

	public void addBodyParameter(String name, File file) {
		fileParams.put(name, file);
	}

	/** Content type of {@link #body()}. */
	public String contentType() {
		return fileParams.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
				: "multipart/form-data; boundary=" + boundary;
	}

	/** The request body, encoded as {@link #contentType()} says. */
	public byte[] body() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (fileParams.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (NameValuePair pair : bodyParams) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				if (pair.getValue() != null) {
					sb.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
			out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
			return out.toByteArray();
		}
		for (NameValuePair pair : bodyParams) {
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
					+ (pair.getValue() == null ? "" : pair.getValue()) + "\r\n");
		}
		for (Map.Entry<String, File> entry : fileParams.entrySet()) {
			File file = entry.getValue();
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
			// The whole file is read into memory here, while xUtils streams it through a multipart
			// entity.
			out.write(Files.readAllBytes(file.toPath()));
			write(out, "\r\n");
		}
		write(out, "--" + boundary + "--\r\n");
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		out.write(bytes, 0, bytes.length);
	}
}
