package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the views of one cook row: the photo, the name, the rating and the radio image that marks
 * the selected cook.
 */
final class CookerViewHolder {
	ImageView cookerImage;// 厨师图片
	TextView cookerName;// 厨师名称
	RatingBar cookerRating;// 厨师评分
	
	ImageView selectImage;//标识

	final CookerAdapter adapter;
	
	CookerViewHolder(CookerAdapter adapter){
		this.adapter = adapter;
	}
}
