package com.melleria.linmen.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells of a new app version: its version name, its release notes, and buttons to download it or
 * to go on without it.
 */
public class UpdateDialog extends Dialog {

	public Button confirmButton;

	public Button cancelButton;

	private TextView versionText;

	private TextView contentText;

	public UpdateDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16.0F * context.getResources().getDisplayMetrics().density + 0.5F);
		root.setPadding(padding, padding, padding, padding);

		versionText = new TextView(context);
		root.addView(versionText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		contentText = new TextView(context);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		contentParams.topMargin = padding;
		root.addView(contentText, contentParams);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = new Button(context);
		cancelButton.setText("以后再说");
		confirmButton = new Button(context);
		confirmButton.setText("立即更新");
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonsParams.topMargin = padding;
		root.addView(buttons, buttonsParams);

		setContentView(root);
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
