/*
 * Rebuilds the cache's bookkeeping from disk on the background thread that CacheSizeLimiter's
 * constructor starts. It adds every file's length and count to the owner's shared atomics and
 * records each file's modification time in lastModifiedMap.
 */
package com.melleria.linmen.util;

import java.io.File;

final class CacheIndexLoader implements Runnable {
	final CacheSizeLimiter owner;

	CacheIndexLoader(CacheSizeLimiter cacheSizeLimiter) {
		owner = cacheSizeLimiter;
	}

	@Override
	public final void run() {
		int size = 0;
		int count = 0;
		File files[] = owner.cacheDir.listFiles();
		if (files != null) {
			int length = files.length;
			int index = 0;
			for (; index < length; index++) {
				File file = files[index];
				size = (int) (size + file.length());
				count++;
				owner.lastModifiedMap.put(file, Long.valueOf(file
						.lastModified()));
			}

			// The totals are added rather than set, so any writes accounted while the scan ran are
			// kept.
			owner.totalSize.addAndGet(size);
			owner.fileCount.addAndGet(count);
		}
	}
}
