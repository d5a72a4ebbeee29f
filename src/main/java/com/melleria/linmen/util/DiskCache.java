/*
 * Provides a per-process string cache stored as one file per key in an "ACache" directory under
 * ApiConfig.cacheDir, with size limits enforced by a CacheSizeLimiter. put writes the raw value
 * and then lets the limiter account for the file and evict old files. readCache refreshes the
 * file's recency, reads it, deletes it if CacheExpiry reports it expired, and strips any expiry
 * header.
 */
package com.melleria.linmen.util;

import com.melleria.linmen.config.ApiConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DiskCache {
	/**
	 * Keyed by directory path plus process id, so each process gets its own instance and limiter.
	 */
	private static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();
	private CacheSizeLimiter limiter;
	private static String baseDir = ApiConfig.cacheDir;

	/**
	 * Throws if the directory is missing and cannot be created.
	 */
	private DiskCache(final File dir) {
		if (!dir.exists() && !dir.mkdirs())
			throw new RuntimeException("can't make dirs in "
					+ dir.getAbsolutePath());
		this.limiter = new CacheSizeLimiter(this, dir);
	}
	
	public static DiskCache getInstance() {
		File dir = new File(baseDir, "ACache");
		DiskCache cache = instances.get(dir.getAbsoluteFile() + pidSuffix());
		if (cache == null) {
			cache = new DiskCache(dir);
			instances.put(dir.getAbsolutePath() + pidSuffix(), cache);
		}
		return cache;
	}

	private static String pidSuffix() {
		return "_" + android.os.Process.myPid();
	}

	public final String readCache(String key) {
		// Touching before reading makes each read count as use for eviction order.
		File f = this.limiter.touch(key);
		if (!f.exists()) {
			return null;
		}
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(f));
			String readString = "";
			char[] buffer = new char[1024];
			int read;
			while ((read = br.read(buffer)) != -1) {
				readString += new String(buffer, 0, read);
			}
			// An expired entry is deleted and reported as missing.
			if (CacheExpiry.isExpired(readString)) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				this.limiter.touch(key).delete();
				return null;
			}
			readString = CacheExpiry.stripPrefix(readString);
			return readString;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public final void put(String key, String value) {
		File file = this.limiter.fileFor(key);
		file.getParentFile().mkdirs();
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(file), 1024);
			out.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Runs in finally, so the file is accounted for even when the write fails.
			this.limiter.accountFile(file);
		}
	}
}
