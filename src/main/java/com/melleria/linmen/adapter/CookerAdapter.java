/*
 * Lists cooks with photo, name and star rating, optionally as a single-choice list. The selectable
 * flag, fixed at construction, decides whether each row shows a radio image. setSelectedPosition
 * records which row draws it checked, and getView compares each position with that index while
 * binding.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melleria.linmen.model.CookerBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class CookerAdapter extends BaseAdapter {
	private Context context;
	private List<CookerBean> cookers;
	/**
	 * This never changes after construction, which is why the radio image's visibility is set only
	 * when a row is first inflated.
	 */
	private boolean selectable;
	/**
	 * The value -1 matches no position, so no row starts checked.
	 */
	private int selectedPosition = -1;

	public CookerAdapter(Context context, List<CookerBean> cookers,
			boolean selectable) {
		super();
		this.cookers = cookers;
		this.context = context;
		this.selectable = selectable;
	}

	private CookerBean getCooker(int position) {
		return cookers.get(position);
	}

	/**
	 * This only stores the index; rows already on screen show the new check after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public int getCount() {
		return this.cookers.size();
	}

	public Object getItem(int position) {
		return getCooker(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CookerViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_cooker_grid_adapter, null);
			holder = new CookerViewHolder(this);
			holder.cookerImage = ((ImageView) convertView
					.findViewById(R.id.image_cooker));
			holder.cookerName = ((TextView) convertView
					.findViewById(R.id.cooker_name));
			holder.cookerRating = ((RatingBar) convertView
					.findViewById(R.id.cooker_praise));
			// 标识
			holder.selectImage = ((ImageView) convertView
					.findViewById(R.id.select_cooker_radiobutton));
			if(selectable){
				holder.selectImage.setVisibility(View.VISIBLE);
			}else{
				holder.selectImage.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (CookerViewHolder) convertView.getTag();
		}
		CookerBean cooker = getCooker(position);
		if (cooker != null) {
			ImageLoaderUtil.displayImage(holder.cookerImage,
					R.drawable.icon_chushimorentouxiang, cooker.getCookimage());
			holder.cookerName.setText(cooker.getCookname());
			// The star level arrives as a string and goes through CommonUtils.parseFloatSafe
			// before it reaches the rating bar.
			holder.cookerRating.setRating(CommonUtils.parseFloatSafe(cooker
					.getStarlevel()));
			if(selectable){
				// Both images are set on every bind, so a recycled row never keeps a stale checked
				// mark.
				if(position == selectedPosition){
					holder.selectImage
							.setImageResource(R.drawable.btn_raidiobutton_normal_checkd);
				}else{
					holder.selectImage
							.setImageResource(R.drawable.btn_raidiobutton_normal);
				}
			}
		}
		return convertView;
	}
}
