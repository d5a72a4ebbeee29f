/*
 * Builds a title-less dialog in code: a column of text views above a row holding a cancel button
 * and a confirm button. The public constructor makes a single centred message and wires cancel to
 * DialogDismissListener. The package constructor, which UpdateDialog uses, wires neither button.
 * Callers reach the buttons through the public fields to attach listeners, then show the dialog.
 */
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

	public ConfirmDialog(Context context, String message) {
		// The message view comes from a static helper because an argument of this(...) cannot use
		// the instance being built.
		this(context, "取消", "确定", messageView(context, message));
		cancelButton.setOnClickListener(new DialogDismissListener(this));
	}

	/**
	 * Lays the body views out one under another, above a row of the cancel and confirm buttons;
	 * neither button is wired.
	 */
	ConfirmDialog(Context context, String cancelText, String confirmText, TextView... body) {
		super(context);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		// Converts 16 dp to pixels, rounding to the nearest pixel: at density 1.5 this is 24 + 0.5
		// = 24.5, which the cast cuts to 24.
		int padding = (int) (16.0F * context.getResources().getDisplayMetrics().density + 0.5F);
		root.setPadding(padding, padding, padding, padding);

		for (int i = 0; i < body.length; i++) {
			LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only views after the first get a top margin, so the gap between items equals the
			// outer padding.
			if (i > 0) {
				bodyParams.topMargin = padding;
			}
			root.addView(body[i], bodyParams);
		}

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = new Button(context);
		cancelButton.setText(cancelText);
		confirmButton = new Button(context);
		confirmButton.setText(confirmText);
		// Zero width with weight 1 on both buttons splits the row into two equal halves.
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonsParams.topMargin = padding;
		root.addView(buttons, buttonsParams);

		setContentView(root);
	}

	private static TextView messageView(Context context, String message) {
		TextView messageText = new TextView(context);
		messageText.setGravity(Gravity.CENTER);
		messageText.setText(message);
		return messageText;
	}

	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}
}
