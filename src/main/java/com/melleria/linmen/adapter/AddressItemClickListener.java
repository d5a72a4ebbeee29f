/*
 * Handles a tap on one address row. In modify mode it opens the address editor with the tapped
 * address as the "addressBean" extra. Otherwise the address becomes the adapter's current address,
 * and then it is either geocoded in select mode or handed back through returnSelected.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.view.View;

import com.melleria.linmen.activity.AddAddressActivity;
import com.melleria.linmen.model.AddressBean;

/**
 * item点击事件监听器
 *
 */
final class AddressItemClickListener implements View.OnClickListener {
	
	final AddressAdapter adapter;

	private final AddressBean address;
	
	AddressItemClickListener(AddressAdapter adapter, AddressBean address) {
		this.adapter = adapter;
        this.address = address;
    }
	
	public void onClick(View v) {
		// Modify mode is checked first, so it wins when select mode is also set.
		if(adapter.modifyMode){
			Intent addIntent = new Intent(adapter.context, AddAddressActivity.class);
			addIntent.putExtra("addressBean", address);
			adapter.context.startActivity(addIntent);
		}else{
			// This is set before either branch, so the adapter already holds the tapped address
			// when geocode or returnSelected runs.
			adapter.currentAddress = address;
			if (adapter.selectMode) {
				adapter.geocode(address.getAddress());
			} else {
				adapter.returnSelected(address);
			}
		}
	}
	
};
