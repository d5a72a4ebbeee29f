/*
 * Holds one suggestion row's name and location TextViews for reuse.
 */
package com.melleria.linmen.adapter;

import android.widget.TextView;

final class SuggestionViewHolder {
	TextView addressName;
	TextView addressCity;
}
