/*
 * Turns a tapped suggestion in SearchAddressActivity into a result. A suggestion with a point
 * whose latitude is nonzero is written into the search box and returned as addressName, lat and
 * lng with RESULT_OK, then the activity closes; otherwise a toast is shown and the activity stays
 * open.
 */
package com.melleria.linmen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.melleria.linmen.util.ToastUtil;

final class SearchAddressItemClickListener implements
        android.widget.AdapterView.OnItemClickListener
{
    final SearchAddressActivity activity;

    SearchAddressItemClickListener(SearchAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView <?> parent, View view,
        int position, long id)
    {
        final SuggestionInfo info = activity.suggestions.get(position);
        // A latitude of exactly 0 counts as no location, so a point with latitude 0 is refused as
        // well.
        if (null != info && null != info.pt && info.pt.latitude != 0)
        {
            activity.searchInput.setText(info.key);
            final Intent data = new Intent();
            data.putExtra("addressName", info.key);
            data.putExtra("lat", info.pt.latitude);
            data.putExtra("lng", info.pt.longitude);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        else
        {
            ToastUtil.showToast("无效地址");
        }
    }
}
