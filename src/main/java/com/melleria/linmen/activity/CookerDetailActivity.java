/*
 * Shows one cook's profile from the CookerBean passed in the launching intent under "bean": head
 * image, name, star rating, level and an HTML introduction. All the work happens in onCreate, and
 * if the extra is missing the views keep whatever the layout gives them.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melleria.linmen.model.CookerBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

public class CookerDetailActivity extends BaseActivity {
	
	private CookerBean cooker;
	private ImageView headImage;
	private TextView nameView, introView, levelView;
	private RatingBar praiseBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cooker_detail);
		cooker = (CookerBean) this.getIntent().getSerializableExtra("bean");
		headImage = (ImageView) findViewById(R.id.cooker_head_img);
		nameView = (TextView) findViewById(R.id.cooker_name);
		praiseBar = (RatingBar) findViewById(R.id.cooker_praise);
		introView = (TextView) findViewById(R.id.cooker_indroduce);
		levelView = (TextView) findViewById(R.id.cook_level);
		if (cooker != null) {
			ImageLoaderUtil.displayImage(headImage,
					R.drawable.icon_chushimorentouxiang,
					cooker.getCookimage());
			nameView.setText(cooker.getCookname());
			praiseBar.setRating(CommonUtils.parseFloatSafe(cooker.getStarlevel()));
			levelView.setText(cooker.getCooklevel());
			// The about text is parsed as HTML, so its markup shows as styled text instead of as
			// literal tags.
			introView.setText(Html.fromHtml(cooker.getAbout()));
		}
	}
}
