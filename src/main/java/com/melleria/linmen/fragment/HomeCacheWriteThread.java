/*
 * A thread that writes one key/value pair into HomeFragment.diskCache; calling start() runs the
 * write on a new thread, while calling run() directly would not.
 */
package com.melleria.linmen.fragment;

// Stores a response in the cache off the UI thread.
final class HomeCacheWriteThread extends Thread {
	final HomeFragment homeFragment;
	private final String key;
	private final String value;

	HomeCacheWriteThread(HomeFragment homeFragment, String key, String value) {
		this.homeFragment = homeFragment;
		this.key = key;
		this.value = value;
	}

	public final void run() {
		// diskCache is read when run executes, not at construction, so it must be set by then.
		this.homeFragment.diskCache.put(this.key, this.value);
	}
}
