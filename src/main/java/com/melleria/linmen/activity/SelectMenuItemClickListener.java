/*
 * Item-click listener for SelectMenuActivity; onItemClick ignores the tapped position and takes no
 * action.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.AdapterView;

final class SelectMenuItemClickListener implements AdapterView.OnItemClickListener
{
    final SelectMenuActivity activity;

    SelectMenuItemClickListener(SelectMenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView <?> parent, View view, int position, long id)
    {
    }

}
