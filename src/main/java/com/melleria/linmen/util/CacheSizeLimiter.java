/*
 * Caps one cache directory at 50,000,000 bytes by evicting the least recently used files. Files
 * are named by the key's hashCode. touch and accountFile stamp each file's time both on disk and
 * in lastModifiedMap, and evictOldest deletes the file with the smallest stamp. totalSize and
 * fileCount are atomics, and the map is synchronized because CacheIndexLoader fills them on its
 * own thread.
 */
package com.melleria.linmen.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheSizeLimiter {
	protected File cacheDir;
	final DiskCache cache;
	final long maxSize;
	final int maxCount;
	final Map<File, Long> lastModifiedMap;
	final AtomicLong totalSize;
	final AtomicInteger fileCount;

	CacheSizeLimiter(DiskCache diskCache, File dir) {
		this.cache = diskCache;
		this.lastModifiedMap = Collections
				.synchronizedMap(new HashMap<File, Long>());
		this.cacheDir = dir;
		this.maxSize = 50000000L;
		// Integer.MAX_VALUE as the count limit leaves size as the limit that evicts in practice.
		this.maxCount = Integer.MAX_VALUE;
		this.totalSize = new AtomicLong();
		this.fileCount = new AtomicInteger();
		new Thread(new CacheIndexLoader(this)).start();
	}

	/**
	 * Keys with equal hashCode values map to the same file.
	 */
	final File fileFor(String key) {
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	final long evictOldest() {
		if (lastModifiedMap.isEmpty()) {
			// With nothing tracked, the current total is returned, so the caller's subtraction
			// brings totalSize to zero.
			return totalSize.get();
		}
		File file = null;
		Long oldestTime = null;
		Set<Map.Entry<File, Long>> set = lastModifiedMap.entrySet();
		// Iterating a synchronizedMap's views requires holding the map's own lock.
		synchronized (lastModifiedMap) {
			for (Map.Entry<File, Long> entry : set) {
				if (file == null) {
					file = entry.getKey();
					oldestTime = entry.getValue();
				} else {
					Long value = entry.getValue();
					if (value < oldestTime) {
						oldestTime = value;
						file = entry.getKey();
					}
				}
			}
		}
		// The length is read before deletion, because a deleted file reports zero.
		long length = file.length();
		// An entry is also dropped when its file is already gone, as happens for keys that were
		// touched but never written.
		if (file.delete() || !file.exists()) {
			lastModifiedMap.remove(file);
		}
		return length;
	}

	/**
	 * Marks the key's file as most recently used, even if the file does not exist yet.
	 */
	final File touch(String key) {
		File file = fileFor(key);
		long now = System.currentTimeMillis();
		file.setLastModified(now);
		lastModifiedMap.put(file, Long.valueOf(now));
		return file;
	}

	// evicts the oldest files until the new file fits the count and size limits
	final void accountFile(File file) {
		int currentCount = fileCount.get();
		int count;
		for (count = currentCount; count + 1 > maxCount;) {
			long freed = evictOldest();
			totalSize.addAndGet(-freed);
			count = fileCount.addAndGet(-1);
		}

		fileCount.addAndGet(1);
		long length = file.length();
		long currentSize = totalSize.get();
		// Example: with 49,990,000 bytes tracked and a new 20,000-byte file, the oldest files are
		// evicted until the total is 49,980,000 or less.
		for (long size = currentSize; size + length > maxSize;) {
			long freedSize = evictOldest();
			size = totalSize.addAndGet(-freedSize);
		}

		totalSize.addAndGet(length);
		long now = System.currentTimeMillis();
		file.setLastModified(now);
		lastModifiedMap.put(file, Long.valueOf(now));
	}

}
