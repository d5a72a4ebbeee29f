/*
 * Starts a seller search from SearchSellerActivity's keyword field when the IME search action
 * fires or Enter is pressed down, passing the trimmed text to searchSeller.
 */
package com.melleria.linmen.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melleria.linmen.util.ToastUtil;

final class SearchSellerEditorListener implements TextView.OnEditorActionListener
{
    final SearchSellerActivity activity;

    SearchSellerEditorListener(SearchSellerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN))
        {
            final String keyWord = activity.keywordInput.getText().toString()
                .trim();
            // Input of only whitespace trims to empty and gets the prompt toast instead of a
            // search.
            if (TextUtils.isEmpty(keyWord))
            {
                ToastUtil.showToast("请输入搜索的关键字");
            }
            else
            {
                //搜索商户
                activity.searchSeller(keyWord);
            }
            return true;
        }
        // Other actions, and the Enter key-up, return false so the editor handles them normally.
        return false;
    }
}
