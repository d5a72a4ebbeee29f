/*
 * Shows the user's saved addresses. onCreateView reads the editable and selectable flags back from
 * the arguments, finds the add-address row and the list, and hands this fragment to the click
 * listeners for both. Each time the fragment resumes, it either requests the address list from the
 * server or, when nobody is logged in, shows the empty page. The server response goes to
 * AddressRequestCallback, which also receives this fragment.
 */
package com.melleria.linmen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.adapter.AddressAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * editable and selectable are given when the fragment is created and kept in its arguments, so
 * that the no-argument constructor that the system uses to restore it finds them again.
 */
public final class AddressListFragment extends BaseFragment {

	private LinearLayout addAddressLayout;
	
	AddressAdapter adapter;
	/**
	 * 列表
	 */
	ListView addressList;
	/**
	 * 是否选择地址
	 */
	boolean selectable;

	/**
	 * 是否可以编辑
	 */
	private boolean editable;

	public AddressListFragment() {
		super();
	}

	public AddressListFragment(boolean editable, boolean selectable) {
		super();
		this.editable = editable;
		this.selectable = selectable;
		Bundle args = new Bundle();
		args.putBoolean("editable", editable);
		args.putBoolean("selectable", selectable);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The flags are read again every time the view is created and overwrite the fields, so
		// both constructors end up with the same values here.
		editable = getArguments().getBoolean("editable");
		selectable = getArguments().getBoolean("selectable");
		View rootView = inflater.inflate(R.layout.fragment_address_list, null);
		addAddressLayout = (LinearLayout) rootView
				.findViewById(R.id.add_address_lay);
		addressList = (ListView) rootView.findViewById(R.id.my_address_list);
		// 初始化空白页
		initEmptyViews(rootView);
		addAddressLayout.setOnClickListener(new AddAddressClickListener(this));
		
		addressList.setOnItemClickListener(new AddressEmptyItemClickListener(this));
		return rootView;
	}
	
	public void onResume() {
		super.onResume();
		// This check runs on every resume, so the list is requested again whenever the user comes
		// back to this screen.
		if (LinMenApplication.getInstance().isLoggedIn()) {
			com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
			List<NameValuePair> paramsList = CommonUtils.getBaseParams();
			paramsList.add(new BasicNameValuePair("orderby", "editdate"));
			// orderby is added before signing, so it is covered by the signature; any extra
			// parameter has to be added above this line as well.
			params.addBodyParameter(CommonUtils.signParams(paramsList));
			HttpUtil httpUtil = new HttpUtil();
			httpUtil.send(HttpRequest.HttpMethod.POST,
					ServerUrls.addressListUrl, params,
					new AddressRequestCallback(this));
		} else {
			// When logged out, no request is sent and the empty page shows the no-address text.
			showEmpty(R.string.no_address);
		}
	}

	public final boolean isEditable() {
		return editable;
	}

}
