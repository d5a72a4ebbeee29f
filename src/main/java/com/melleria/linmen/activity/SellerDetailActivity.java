/*
 * Business detail page. onCreate starts a location lookup and requests the business's image list,
 * and SellerDetailImageCallback handles the reply, which showBanner turns into an auto-scrolling
 * banner with dot indicators. requestDetail posts the business id, "user" type and coordinates to
 * the business endpoint for SellerDetailBusinessCallback. Three tabs (menu, introduction, praise)
 * swap fragments into content_layout through switchTab, which also updates each tab's selected
 * state and underline.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.BannerAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.fragment.SellerIntroduceFragment;
import com.melleria.linmen.fragment.SellerPraiseFragment;
import com.melleria.linmen.fragment.SellerRecipeFragment;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.model.BusinessImageResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.LocationHelper;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.view.StickyScrollView;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SellerDetailActivity extends BaseActivity {
	private StickyScrollView scrollView;
	private AutoScrollViewPager bannerPager;
	LinearLayout pointGroup;
	BannerAdapter bannerAdapter;
	
	
	TextView sellerNameView;
	RatingBar praiseBar;
	TextView introduceView;
	TextView distanceView;
	TextView menuButton;
	View menuLine;
	TextView introduceButton;
	View introduceLine;
	TextView praiseButton;
	View praiseLine;
	
	/**
	 * 切换标签页(1菜单 2商家介绍 3好评)
	 */
	static void switchTab(SellerDetailActivity activity, int tab) {
		// A committed transaction cannot be reused, so each switch starts a new one.
		activity.transaction = activity.fragmentManager.beginTransaction();
		switch (tab) {
		case 1:
			activity.menuButton.setSelected(true);
			activity.introduceButton.setSelected(false);
			activity.praiseButton.setSelected(false);
			activity.menuLine.setVisibility(View.VISIBLE);
			activity.introduceLine.setVisibility(View.GONE);
			activity.praiseLine.setVisibility(View.GONE);
			// Each tab's fragment is created once and then reused. A tab value other than 1, 2 or
			// 3 commits an empty transaction and changes nothing.
			if (activity.menuFragment == null) {
				activity.menuFragment = new SellerRecipeFragment();
			}
			activity.transaction.replace(R.id.content_layout, activity.menuFragment);
			break;
		case 2:
			activity.menuButton.setSelected(false);
			activity.introduceButton.setSelected(true);
			activity.praiseButton.setSelected(false);
			activity.menuLine.setVisibility(View.GONE);
			activity.introduceLine.setVisibility(View.VISIBLE);
			activity.praiseLine.setVisibility(View.GONE);
			if (activity.introduceFragment == null) {
				activity.introduceFragment = new SellerIntroduceFragment();
			}
			activity.transaction.replace(R.id.content_layout, activity.introduceFragment);
			break;
		case 3:
			activity.menuButton.setSelected(false);
			activity.introduceButton.setSelected(false);
			activity.praiseButton.setSelected(true);
			activity.menuLine.setVisibility(View.GONE);
			activity.introduceLine.setVisibility(View.GONE);
			activity.praiseLine.setVisibility(View.VISIBLE);
			if (activity.praiseFragment == null) {
				activity.praiseFragment = new SellerPraiseFragment();
			}
			activity.transaction.replace(R.id.content_layout, activity.praiseFragment);
			break;
		default:
			break;
		}
		activity.transaction.commit();
	}
	
	public final void showBanner(BusinessImageResponse imageResponse) {
		List<BusinessImageBean> beans = imageResponse.getList();
		// Only the first five images are shown. Example: eight images become items 0 to 4.
		if(beans != null && beans.size() > 5){
			beans = beans.subList(0, 5);
		}
		bannerAdapter = new BannerAdapter(this);
		bannerAdapter.setLoop(true);
		bannerAdapter.setImages(beans);
		bannerPager.setAdapter(bannerAdapter);
		
		bannerPager.d();
		// Auto-scroll starts only when there is more than one image.
		if(beans != null && beans.size() > 1){
			bannerPager.startAutoScroll();
		}
		int imageCount = 	bannerAdapter.getImageCount();
		// Example: with 5 images, the pager is first moved to item 250 and then to item 0.
		int startPosition = 50*imageCount;
		bannerPager.setCurrentItem(startPosition);
		bannerPager.setCurrentItem(0);
		// One dot is added per image, and only the first is enabled. Dots are appended, and
		// pointGroup is not cleared here.
		for (int i = 0; i < imageCount; i++) {
				ImageView point = new ImageView(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.rightMargin = 20;
				point.setLayoutParams(layoutParams);
				point.setBackgroundResource(R.drawable.point_bg);
				if (i == 0) {
					point.setEnabled(true);
				} else {
					point.setEnabled(false);
				}
				pointGroup.addView(point);
				hasPoints = true;
		}
	}
	private  Button goToCartButton;
	
	
    protected int pointIndex;
    FragmentManager fragmentManager;
	FragmentTransaction transaction;
	SellerRecipeFragment menuFragment;
	SellerIntroduceFragment introduceFragment;
	SellerPraiseFragment praiseFragment;
    
    
	String businessId = "";//商家id
    private List<Fragment> fragments = new ArrayList<Fragment>();
    BusinessBean business ;//获取到的当前商家数据对象
    
    public final String getBusinessId() {
		return businessId;
	}
	
	boolean hasPoints = false;
	public final BusinessBean getBusiness(){
		return business;
	}
	LocationHelper locator; //位置帮助类
    /**
     * Sent as coordsx and coordsy by requestDetail. They are empty strings until assigned.
     */
    String coordsX = "";
    String coordsY = "";
	
    /**
     * 请求商家详情
     */
    public final void requestDetail() {
    	RequestParams requestParams = new RequestParams();
    	List params = CommonUtils.getBaseParams();
    	params.add(new BasicNameValuePair("businessid",businessId));
    	params.add(new BasicNameValuePair("type", "user"));
    	params.add(new BasicNameValuePair("coordsx",coordsX));
    	params.add(new BasicNameValuePair("coordsy",coordsY));
    	// The list goes into the body as built, without the signParams step used by the cart
    	// requests.
    	requestParams.addBodyParameter(params);
    	
    	HttpUtil httpUtil = new HttpUtil();
    	httpUtil.send(HttpMethod.POST, ServerUrls.businessUrl, requestParams, new SellerDetailBusinessCallback(SellerDetailActivity.this));
    }
    
    
    
    public final void showProgress() {
    	showLoading();
    }
    public final void hideProgress() {
    	hideLoading();
    }
    
    /**
     * Created as a field initializer, so it exists before onCreate passes it to the locator.
     */
    SellerDetailLocationListener locationListener = new SellerDetailLocationListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seller_detail);
		setTitleText(R.string.seller_detail);
		businessId = getIntent().getStringExtra("businessId");
		scrollView = (StickyScrollView) findViewById(R.id.my_scroll);
		bannerPager = (AutoScrollViewPager) findViewById(R.id.viewpager);
		pointGroup = (LinearLayout) findViewById(R.id.point_group);
		sellerNameView = (TextView) findViewById(R.id.seller_name);
		praiseBar = (RatingBar) findViewById(R.id.seller_praise);
		introduceView = (TextView) findViewById(R.id.seller_indroduce);
		distanceView = (TextView) findViewById(R.id.seller_distance);
		menuButton = (TextView) findViewById(R.id.btn_menu);
		menuLine = findViewById(R.id.btn_menu_line);
		introduceButton = (TextView) findViewById(R.id.btn_indroduce);
		introduceLine = findViewById(R.id.btn_indroduce_line);
		praiseButton = (TextView) findViewById(R.id.btn_praise);
		praiseLine = findViewById(R.id.btn_praise_line);
		goToCartButton = (Button) findViewById(R.id.btn_go_to_cart);
		fragmentManager = getSupportFragmentManager();
		// The menu tab is loaded first, and the fragment is stored in menuFragment so that
		// switchTab(1) reuses it.
		transaction = fragmentManager.beginTransaction();
		menuFragment = new SellerRecipeFragment();
		transaction.replace(R.id.content_layout,menuFragment);
		transaction.commit();
		
		menuButton.setOnClickListener(new SellerDetailTab1ClickListener(this));
		introduceButton.setOnClickListener(new SellerDetailTab2ClickListener(this));
		praiseButton.setOnClickListener(new SellerDetailTab3ClickListener(this));
		bannerPager.setOnPageChangeListener(new SellerDetailPageChangeListener(this));
		goToCartButton.setOnTouchListener(new SellerDetailTouchListener(this));
		
		// The loading dialog is shown before the location lookup starts.
		showLoadingWithTip("定位中..");
		locator = new LocationHelper();
		locator.startLocation(this, locationListener);
		// With an empty business id, only a toast is shown and no image request is made, but the
		// location lookup has already started.
		if (CommonUtils.isEmpty(businessId)) {
			ToastUtil.showToast("id不能为空");
		} else {
			RequestParams requestParams = new RequestParams();
			List params = CommonUtils.getBaseParams();
			params.add(new BasicNameValuePair("businessid", businessId));
			requestParams.addBodyParameter(params);
			// This request uses xUtils' HttpUtils directly rather than the HttpUtil used by
			// requestDetail.
			new HttpUtils().send(HttpMethod.POST, ServerUrls.imageListUrl, requestParams, new SellerDetailImageCallback(SellerDetailActivity.this));
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Auto-scroll is stopped while the activity is not visible.
		bannerPager.stopAutoScroll();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Starts again what onStop stopped, for a banner of more than one image as above.
		if (bannerAdapter != null && bannerAdapter.getImageCount() > 1)
			bannerPager.startAutoScroll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// locator is assigned in onCreate and is stopped here.
		locator.stop();
	}
	
}
