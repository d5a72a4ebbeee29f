/*
 * Opens CookerDetailActivity for the cook tapped in SellerIntroduceFragment's grid, passing the
 * adapter's item as the "bean" extra.
 */
package com.melleria.linmen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melleria.linmen.activity.CookerDetailActivity;
import com.melleria.linmen.model.CookerBean;

final class CookerItemClickListener implements AdapterView.OnItemClickListener {
            CookerItemClickListener(final SellerIntroduceFragment fragment) {
                this.fragment = fragment;
            }

            private final SellerIntroduceFragment fragment;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the grid's adapter to hold CookerBean items, as the CookerAdapter
                // set by CookerListCallback is given.
                CookerBean cooker = (CookerBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(this.fragment.getActivity(), CookerDetailActivity.class);
                // putExtra accepts the bean only because CookerBean is Serializable or Parcelable.
                intent.putExtra("bean", cooker);
                this.fragment.startActivity(intent);

            }
        }
