/*
 * Deletes the avatar cache folder off the main thread, then measures what remains, formats that
 * size and posts it to the handler of SetActivity as message 1.
 */
package com.melleria.linmen.activity;

import android.os.Message;

import com.melleria.linmen.util.AvatarPicker;
import com.melleria.linmen.util.FileUtils;

import java.io.File;

final class SetActivityClearCacheThread extends Thread {
	final SetActivity activity;

	SetActivityClearCacheThread(SetActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		String folderPath = AvatarPicker.rootDir;
		FileUtils.deleteRecursively(folderPath);
		File folder = new File(folderPath);
		// The size is read after the deletion, so the label shows what is left.
		long folderSize = FileUtils.folderSize(folder);
		String cacheSize = FileUtils.formatFileSize(folderSize);
		Message message = activity.handler.obtainMessage();
		message.obj = cacheSize;
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
