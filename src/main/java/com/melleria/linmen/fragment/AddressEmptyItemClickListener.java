/*
 * Item click listener for AddressListFragment's address list; it keeps the fragment reference, but
 * a click does nothing.
 */
package com.melleria.linmen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping an item in the address list does nothing; the body is empty.
 */
final class AddressEmptyItemClickListener implements AdapterView.OnItemClickListener {
    AddressEmptyItemClickListener(AddressListFragment fragment) {
        this.listFragment = fragment;
    }

    private final AddressListFragment listFragment;

    /**
     * Position and id are ignored, so no tap selects or opens an address.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

}
