/*
 * Creates the two text views before the parent constructor runs, so the same instances serve both
 * as the dialog body and as the fields the setters write to. The version sits above the notes. It
 * uses ConfirmDialog's package constructor, so both buttons are left for the caller to wire.
 */
package com.melleria.linmen.view;

import android.content.Context;
import android.widget.TextView;

/**
 * Tells of a new app version: its version name, its release notes, and buttons to download it or
 * to go on without it.
 */
public class UpdateDialog extends ConfirmDialog {

	private final TextView versionText;

	private final TextView contentText;

	public UpdateDialog(Context context) {
		this(context, new TextView(context), new TextView(context));
	}

	private UpdateDialog(Context context, TextView versionText, TextView contentText) {
		super(context, "以后再说", "立即更新", versionText, contentText);
		this.versionText = versionText;
		this.contentText = contentText;
	}

	/**
	 * @param content release notes of the new version
	 */
	public void setContent(String content) {
		contentText.setText(content);
	}

	public void setVersion(String version) {
		versionText.setText("发现新版本：" + version);
	}
}
