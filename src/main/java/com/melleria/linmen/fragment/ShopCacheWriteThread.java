/*
 * One-shot worker for a ShopFragment: the key and value are fixed at construction, and starting it
 * makes a single put into the fragment's diskCache on the new thread.
 */
package com.melleria.linmen.fragment;

/**
 * Stores one key and value in the fragment's diskCache on a separate thread.
 */
final class ShopCacheWriteThread extends Thread {
  ShopCacheWriteThread(ShopFragment fragment, final String key, final String value){
      this.fragment = fragment;
      this.key=key;
      this.value=value;
  }
    
    private final ShopFragment fragment;
    private final String key;
    private final String value;
    
@Override
public void run() {
    // A Thread can be started only once, so each further write needs a new instance; calling
    // start() again throws IllegalThreadStateException.
    this.fragment.diskCache.put(key, value);
}
}
