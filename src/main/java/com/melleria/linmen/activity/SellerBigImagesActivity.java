/*
 * Shows a business's images full screen in a non-looping pager. The image list comes from the
 * "beans" extra and the starting page from the "position" extra, which defaults to 0.
 * SellerImagePageListener reacts to page changes, and imageCount holds the number of images for
 * it. Nothing is bound when the response or its list is missing or empty.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melleria.linmen.adapter.BannerAdapter;
import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.model.BusinessImageResponse;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public class SellerBigImagesActivity extends BaseActivity{
	private BusinessImageResponse imageResponse;
	private ViewPager imagePager;
	TextView imageCountView;
	int imageCount ;
	private int startPosition = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_seller_images);
		setTitleText(R.string.seller_photos);
		imagePager = (ViewPager) findViewById(R.id.imgs_viewpager);
		imageCountView = (TextView) findViewById(R.id.img_count);
		SellerImagePageListener pageListener = new SellerImagePageListener(this);
		imagePager.setOnPageChangeListener(pageListener);
		
		imageResponse = (BusinessImageResponse) getIntent().getSerializableExtra("beans");
		
		startPosition = getIntent().getIntExtra("position", startPosition);
		
		if(imageResponse != null){
			List<BusinessImageBean> images = imageResponse.getList();
			if(images != null && images.size() > 0){
				imageCount = images.size();
				BannerAdapter bannerAdapter = new BannerAdapter(this);
				bannerAdapter.setLoop(false);
				bannerAdapter.setImages(images);
				imagePager.setAdapter(bannerAdapter);
				imagePager.setCurrentItem(startPosition);
				// When startPosition is 0, the pager is already on that page and reports no
				// change, so the listener is called directly to set up the first page's state.
				pageListener.onPageSelected(startPosition);
			}
			
		}
	}
}
