/*
 * Holds the logo, name and intro views of one business row so BusinessListAdapter reads them from
 * the tag on reuse.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BusinessViewHolder
{
    final BusinessListAdapter adapter;
    /** 头像 */
    ImageView logo;
    /** 店铺名 */
    TextView name;
    /** 店铺介绍 */
    TextView intro;
    
    BusinessViewHolder(BusinessListAdapter businessListAdapter)
    {
        adapter = businessListAdapter;
    }
}
