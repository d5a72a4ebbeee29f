package com.melleria.linmen.activity;

import android.os.Message;

import com.melleria.linmen.util.AvatarPicker;
import com.melleria.linmen.util.FileUtils;

import java.io.File;

final class SetActivityLoadCacheThread extends Thread {
	final SetActivity activity;

	SetActivityLoadCacheThread(SetActivity paramSetActivity) {
		this.activity = paramSetActivity;
	}

	public final void run() {
		String folderPath = AvatarPicker.rootDir;
		File file = new File(folderPath);
		long folderSize = FileUtils.folderSize(file);
		String str = FileUtils.formatFileSize(folderSize);
		Message localMessage1 = activity.handler.obtainMessage();
		localMessage1.obj = str;
		localMessage1.what = 1;
		activity.handler.sendMessage(localMessage1);
	}
}
