/*
 * Opens SellerDetailActivity for the seller tapped in ShopFragment's list, passing that seller's
 * id under "businessId".
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.model.BusinessBean;

final class SellerItemClickListener implements AdapterView.OnItemClickListener {
    
    SellerItemClickListener(final ShopFragment fragment) {
        this.fragment = fragment;
    }
    
    private final ShopFragment fragment;
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    
        // The cast needs the list's adapter to hold BusinessBean items, as the ShopListAdapter
        // built by ShopListCallback is given.
        BusinessBean business = (BusinessBean) parent.getItemAtPosition(position);
        
        Intent intent = new Intent(this.fragment.getActivity(), SellerDetailActivity.class);
        // Only the id is passed, not the bean itself.
        intent.putExtra("businessId", business.getBusinessid());
        this.fragment.startActivity(intent);
    }
}
