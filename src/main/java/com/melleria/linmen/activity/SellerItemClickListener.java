/*
 * Opens SellerDetailActivity for the tapped seller in SearchSellerActivity's list, passing the
 * row's business id as the businessId extra.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.model.BusinessBean;

final class SellerItemClickListener implements
        android.widget.AdapterView.OnItemClickListener
{
    final SearchSellerActivity activity;

    SellerItemClickListener(SearchSellerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView <?> parent, View view,
        int position, long id)
    {
        // The row is cast to BusinessBean and used with no null check, so the list's adapter must
        // supply business items.
        final BusinessBean item = (BusinessBean) parent
            .getItemAtPosition(position);
        final Intent intent = new Intent(activity, SellerDetailActivity.class);
        intent.putExtra("businessId", item.getBusinessid());
        activity.startActivity(intent);
    }
}
