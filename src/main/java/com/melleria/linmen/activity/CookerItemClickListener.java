/*
 * Stores the tapped cook in SelectCookerActivity.selectedCooker and, if the adapter exists, marks
 * that row as selected and redraws the grid.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.model.CookerBean;

final class CookerItemClickListener implements AdapterView.OnItemClickListener
{
    final SelectCookerActivity activity;

    CookerItemClickListener(SelectCookerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView <?> parent, View view, int position, long id)
    {
        final CookerBean item = (CookerBean) parent
            .getItemAtPosition(position);
        activity.selectedCooker = item;
        // cookerAdapter stays null until the cook list loads; the choice is still stored before
        // then.
        if (null != activity.cookerAdapter)
        {
            activity.cookerAdapter.setSelectedPosition(position);
            activity.cookerAdapter.notifyDataSetChanged();
        }
    }
}
