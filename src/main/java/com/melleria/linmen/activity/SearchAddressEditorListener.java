/*
 * Handles editor actions on SearchAddressActivity's search box. Every action first hides the
 * keyboard. A search action asks the suggestion search for matches of the typed text within
 * activity.city. Send and null actions only print the field text.
 */
package com.melleria.linmen.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.melleria.linmen.util.CommonUtils;

final class SearchAddressEditorListener implements TextView.OnEditorActionListener
{
    final SearchAddressActivity activity;

    SearchAddressEditorListener(SearchAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId,
        KeyEvent event)
    {
        CommonUtils.hideKeyboard(activity.context, activity.searchInput);
        switch (actionId)
        {
        case EditorInfo.IME_ACTION_SEND:
            System.out
                .println("action send for email_content: " + view.getText());
            break;

        case EditorInfo.IME_ACTION_SEARCH:
            activity.suggestionSearch
                .requestSuggestion((new SuggestionSearchOption())
                    .keyword(activity.searchInput.getText().toString())
                    .city(activity.city));
            break;

        case EditorInfo.IME_NULL:
            System.out.println("null for default_content: " + view.getText());
            break;

        default:
            break;
        }
        // Returning true for every action, including ones not handled here, keeps the editor from
        // running its own default action.
        return true;
    }
}
