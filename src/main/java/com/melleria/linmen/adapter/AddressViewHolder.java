/*
 * Holds the four text views of one address row, so they are looked up once and then reused.
 */
package com.melleria.linmen.adapter;

import android.widget.TextView;

final class AddressViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	
	final AddressAdapter adapter;
	
	AddressViewHolder(AddressAdapter adapter){
		this.adapter = adapter;
	}
}
