/*
 * Handles the server reply for the address list shown in an AddressListFragment. onStart shows the
 * owner's progress overlay, and both onSuccess and onFailure hide it again. A success parses the
 * JSON body with Gson into an AddressResponse: a "success" status fills the list, and any other
 * status shows the no-address empty view.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.adapter.AddressAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.AddressResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

final class AddressRequestCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	AddressRequestCallback(AddressListFragment addressListFragment) {
		
		this.owner = addressListFragment;
	}

	final AddressListFragment owner;

	@Override
	public final void onLoading(long total, long current,
			boolean isUploading) {
	}

	@Override
	public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		CommonUtils.checkFragment(this.owner);
		this.owner.hideProgress();
		new StringBuilder(String.valueOf(ServerUrls.addressListUrl))
				.append(" responseInfo result>>>")
				.append(responseInfo.result).toString();
		AddressResponse response = new Gson()
				.fromJson(responseInfo.result, AddressResponse.class);
		// Gson returns null for an empty body. In that case the overlay is hidden but neither the
		// list nor the empty view changes.
		if (response != null) {
			if ("success".equals(response.getStatus())) {
				this.owner.hideEmpty();
				// A new adapter is built for every successful reply. The edit and select modes are
				// then copied onto it from the owner's current state, so the list matches the
				// fragment's mode.
				this.owner.adapter = new AddressAdapter(this.owner.getActivity(),
						response.getList());
				this.owner.addressList.setAdapter(this.owner.adapter);
				this.owner.adapter.setModifyMode(this.owner.isEditable());
				this.owner.adapter.setSelectMode(this.owner.selectable);
			}
			else
				this.owner.showEmpty(R.string.no_address);
		}
	}

	@Override
	public final void onStart() {
		this.owner.showProgress(this.owner.getActivity());
	}

	@Override
	public final void onFailure(String msg) {
		CommonUtils.checkFragment(this.owner);
		this.owner.hideProgress();
		ToastUtil.showToast(msg);
		// On failure the error text is shown as a toast and the empty view replaces the list, even
		// if earlier data was on screen.
		this.owner.showEmpty(R.string.no_address);
	}
}
