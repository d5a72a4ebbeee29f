/*
 * Hosts a single ShopFragment, built with the byte value 0, in content_layout.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melleria.linmen.fragment.ShopFragment;
import com.yizhonggroup.linmencn.R;

public class SellerListActivity extends BaseActivity {
	
	private FragmentManager fragmentManager;
	private  FragmentTransaction transaction;
	private ShopFragment shopFragment;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seller_list);
		
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		shopFragment = new ShopFragment((byte) 0);
		// replace removes any fragment already in content_layout, leaving only this ShopFragment
		// there.
		transaction.replace(R.id.content_layout, shopFragment);
		transaction.commit();
		
	}
}
