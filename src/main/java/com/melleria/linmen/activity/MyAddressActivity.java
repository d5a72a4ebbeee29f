/*
 * Shows the address list by placing an AddressListFragment in the add_address_content frame,
 * passing it two flags read from the launching intent.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.melleria.linmen.fragment.AddressListFragment;
import com.yizhonggroup.linmencn.R;

public class MyAddressActivity extends CommonAddressActivity {

    private FrameLayout contentLayout;
    AddressListFragment addressFragment;
    private boolean isModify;
    private boolean isNotSearch = false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address);
		setTitleText(R.string.my_address);
        // Both fields start false, so each flag is false when its extra is missing.
        isModify = getIntent().getBooleanExtra("isModify", isModify);
        isNotSearch = getIntent().getBooleanExtra("isNotSearch", isNotSearch);
        contentLayout = (FrameLayout) findViewById(R.id.add_address_content);
        // The two flags go to the fragment in its constructor, in this order.
        addressFragment = new AddressListFragment(isModify, isNotSearch);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.add_address_content, addressFragment);
        // commit() must run before state is saved, which holds during onCreate. A recreated
        // screen gets its restored fragment back and adds none.
        if (savedInstanceState == null)
            transaction.commit();
    }
}
