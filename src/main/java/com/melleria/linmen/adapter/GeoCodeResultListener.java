/*
 * Handles Baidu map geocoder results for an AddressAdapter, whose context must be a
 * CommonAddressActivity because both callbacks cast it to hide its progress indicator first. A
 * successful forward geocode stores latitude and longitude on the adapter, writes them as strings
 * into the current address's coordsx and coordsy, and passes that address to returnSelected. A
 * null or failed result of either kind shows a long toast and returns.
 */
package com.melleria.linmen.adapter;

import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melleria.linmen.activity.CommonAddressActivity;

final class GeoCodeResultListener implements OnGetGeoCoderResultListener {
	final AddressAdapter owner;

	GeoCodeResultListener(AddressAdapter addressAdapter) {
		owner = addressAdapter;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		((CommonAddressActivity) owner.context).hideProgress();
		if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR)) {
			Toast.makeText(owner.context, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}

		this.owner.latitude = result.getLocation().latitude;
		owner.longitude = result.getLocation().longitude;
		owner.currentAddress.setCoordsx(String.valueOf(owner.latitude));
		owner.currentAddress.setCoordsy(String.valueOf(owner.longitude));
		owner.returnSelected(owner.currentAddress);
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		((CommonAddressActivity) owner.context).hideProgress();
		if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR)) {
			Toast.makeText(owner.context, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}
		
	}
}
