/*
 * List adapter for saved addresses, bound to a CommonAddressActivity; it drives that activity's
 * progress display, result and finish by casting the context. Each row shows a name, mobile number
 * and address, plus a button labelled modify or select according to modifyMode, and that button's
 * clicks go to an AddressItemClickListener for the row. geocode starts an asynchronous Baidu
 * lookup of an address within the stored city, and the results go to the GeoCodeResultListener
 * held in geoListener. returnSelected hands the chosen address, latitude and longitude back to the
 * calling activity.
 */
package com.melleria.linmen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.melleria.linmen.activity.CommonAddressActivity;
import com.melleria.linmen.model.AddressBean;
import com.melleria.linmen.storage.PersistentData;
import com.yizhonggroup.linmencn.R;

import java.util.List;

/**
 *@Description 地址列表适配器
 */
public final class AddressAdapter extends BaseAdapter {

	Context context;

	/** 地址列表实体类 */
	private List<AddressBean> addresses;

	/** 是否修改地址 */
	boolean modifyMode;

	/** 是否选择地址 */
	boolean selectMode;

	/** 选中的地址 */
	AddressBean currentAddress;

	/**
	 * returnSelected sends latitude and longitude as "lat" and "lng"; both stay 0.0 until
	 * assigned.
	 */
	double latitude;

	double longitude;

	GeoCoder geoCoder = null;

	OnGetGeoCoderResultListener geoListener = new GeoCodeResultListener(this);

	public AddressAdapter(Context context, List<AddressBean> addresses) {
		this.addresses = addresses;
		this.context = context;

		/** 百度地图的地理编码 */
		geoCoder = GeoCoder.newInstance();
		// The listener is registered only once, here, so every geocode call on this coder reports
		// to the same GeoCodeResultListener.
		geoCoder.setOnGetGeoCodeResultListener(geoListener);


	}

	/** 获取地址信息 */
	private AddressBean getAddress(int position) {
		return addresses.get(position);
	}

	/** 返回当前选中的地址 */
	final void returnSelected(AddressBean bean) {
		Intent intent = new Intent();
		intent.putExtra("addressBean", bean);
		intent.putExtra("addressName", bean.getAddress());
		intent.putExtra("lat",latitude);
		intent.putExtra("lng",longitude);
		((CommonAddressActivity) context).setResult(Activity.RESULT_OK, intent);
		((CommonAddressActivity) context).finish();
	}

	/** 根据地址获取经纬度 */
	final void geocode(String name) {

		String city = PersistentData.getInstance().getCityName();

		((CommonAddressActivity) context).showProgress();
		geoCoder.geocode(new GeoCodeOption().city(city).address(name));
	}

	public final void setModifyMode(boolean mode) {
		modifyMode = mode;
		notifyDataSetChanged();
	}

	public final void setSelectMode(boolean mode) {
		selectMode = mode;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return addresses.size();
	}

	@Override
	public final Object getItem(int position) {
		return getAddress(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		AddressViewHolder holder;
		//inflate(int resource, ViewGroup root)
		//inflate()这个方法带有两个参数，第一个参数是要加载的布局文件，第二个参数是指给该布局的外部再嵌套一层父布局，
		//如果不需要就直接传null。

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_address,null);
			holder = new AddressViewHolder(this);
			holder.firstText = (TextView) convertView.findViewById(R.id.receiver_name);
			holder.secondText = (TextView) convertView.findViewById(R.id.mobile_phone);
			holder.thirdText = (TextView) convertView.findViewById(R.id.address);
			holder.fourthText = (TextView) convertView.findViewById(R.id.btn_use_address);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		AddressBean data = getAddress(position);
		if (data != null) {
			holder.firstText.setText(data.getName());
			holder.secondText.setText(data.getUsermobile());
			holder.thirdText.setText(data.getAddress());

			if (modifyMode) {
				holder.fourthText.setText(R.string.modify);
			} else {
				holder.fourthText.setText(R.string.select);
			}

			// A new listener is attached on every bind, so a recycled row acts on its current
			// address. If data is null, the row keeps the text and listener from its previous use.
			holder.fourthText.setOnClickListener(new AddressItemClickListener(this, data));
		}
		return convertView;
		//通过上面的缓存方式，重复利用已经初始化完成的布局，即convertView
	}
}
