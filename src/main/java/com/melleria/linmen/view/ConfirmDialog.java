package com.melleria.linmen.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a message and two buttons. Callers wire the confirm button; the cancel button
 * dismisses the dialog unless a caller gives it another listener.
 */
public class ConfirmDialog extends Dialog {

	public Button confirmButton;

	public Button cancelButton;

	private TextView messageText;

	public ConfirmDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16.0F * context.getResources().getDisplayMetrics().density + 0.5F);
		root.setPadding(padding, padding, padding, padding);

		messageText = new TextView(context);
		messageText.setGravity(Gravity.CENTER);
		messageText.setText(message);
		root.addView(messageText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = new Button(context);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new DialogDismissListener(this));
		confirmButton = new Button(context);
		confirmButton.setText("确定");
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonsParams.topMargin = padding;
		root.addView(buttons, buttonsParams);

		setContentView(root);
	}

	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}
}
