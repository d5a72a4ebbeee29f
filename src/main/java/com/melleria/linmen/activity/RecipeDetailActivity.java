/*
 * Shows the details of one recipe and lets the user add or remove it from the cart. onCreate finds
 * every view and attaches the add, minus and page-change listeners, each built around this
 * activity. It then posts a recipe lookup, keyed by the recipe id or else the business id, and
 * hands the reply to a callback that also holds this activity. bindRecipe fills the banner, its
 * indicator dots, the name, rating, attributes, ingredient lines and prices from the first recipe
 * of a RecipeListResponse. addToCart and removeFromCart each send a signed request for one unit of
 * a recipe id.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.BannerPagerAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.FoodBean;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.model.RecipeListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.DensityUtil;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RecipeDetailActivity extends BaseActivity {

	/**
	 * Sent in the lookup only when the recipeId extra is empty; getStringExtra overwrites the ""
	 * start value, with null when the extra is absent.
	 */
	private String businessId = "";
	String recipeId = "";
	private AutoScrollViewPager bannerPager;
	BannerPagerAdapter bannerAdapter;
	protected int pageIndex;
	LinearLayout pointGroup;
	/**
	 * Becomes true once the first indicator dot is added in bindRecipe.
	 */
	boolean pointsAdded = false;
	private TextView recipeName;
	private RatingBar recipePraise;
	private TextView recipeTip0;
	private TextView recipeTip1;
	private TextView recipeTip2;
	private TextView recipeTip3;
	private LinearLayout detailAttrLayout;
	private TextView recipeIntroduce;
	private TextView foodContent;
	private TextView foodPrice;
	private TextView servicePrice;
	private ImageView addButton;
	int count = 0;
	private ImageView minusButton;
	TextView recipeNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe_detail);
		setTitleText(R.string.food_detail);
		bannerPager = (AutoScrollViewPager) findViewById(R.id.viewpager);
		pointGroup = (LinearLayout) findViewById(R.id.point_group);
		recipeName = (TextView) findViewById(R.id.recipe_name);
		recipePraise = (RatingBar) findViewById(R.id.recipe_praise);
		recipeTip0 = (TextView) findViewById(R.id.recipe_tip_0);
		recipeTip1 = (TextView) findViewById(R.id.recipe_tip_1);
		recipeTip2 = (TextView) findViewById(R.id.recipe_tip_2);
		recipeTip3 = (TextView) findViewById(R.id.recipe_tip_3);
		detailAttrLayout = (LinearLayout) findViewById(R.id.detail_attr_lay);
		recipeIntroduce = (TextView) findViewById(R.id.recipe_indroduce);
		foodContent = (TextView) findViewById(R.id.food_content);
		foodPrice = (TextView) findViewById(R.id.food_price);
		servicePrice = (TextView) findViewById(R.id.service_price);
		recipeNum = (TextView) findViewById(R.id.recipe_num);
		addButton = (ImageView) findViewById(R.id.btn_add);
		minusButton = (ImageView) findViewById(R.id.btn_minus);
		addButton.setOnClickListener(new RecipeDetailAddClickListener(this));
		minusButton.setOnClickListener(new RecipeDetailMinusClickListener(this));
		bannerPager.setOnPageChangeListener(new RecipeDetailPageChangeListener(this));
		businessId = getIntent().getStringExtra("businessId");
		recipeId = getIntent().getStringExtra("recipeId");
		RequestParams param = new RequestParams();
		List params = CommonUtils.getBaseParams();
		// TextUtils.isEmpty treats both null and "" as empty, so a missing or blank recipeId falls
		// back to the business id. The two keys are never sent together.
		if (TextUtils.isEmpty(recipeId)) {
			params.add(new BasicNameValuePair("businessid", businessId));
		} else {
			params.add(new BasicNameValuePair("recipeid", recipeId));
		}
		// Unlike the cart requests, this list is added without passing through
		// CommonUtils.signParams.
		param.addBodyParameter(params);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.recipeAltUrl, param, new RecipeListHttpCallback(this));
	}

	/**
	 * Uses only element 0 of the response list; a null or empty list leaves every view as it was.
	 * Call it after onCreate, because it relies on the views found there.
	 */
	public final void bindRecipe(RecipeListResponse data) {
		List<RecipeBean> recipeBeans = data.getList();
		if (null != recipeBeans && recipeBeans.size() > 0) {
			RecipeBean recipe = recipeBeans.get(0);
			bannerAdapter = new BannerPagerAdapter(RecipeDetailActivity.this);
			bannerAdapter.enableLoop();
			bannerAdapter.setImages(recipe.getImagelist());
			bannerPager.setAdapter(bannerAdapter);
			bannerPager.d();
			bannerPager.startAutoScroll();
			// The pager is moved to imageCount × 50 and then straight back to 0; for 3 images that
			// is item 150, then item 0.
			bannerPager.setCurrentItem(bannerAdapter.getImageCount() * 50);
			bannerPager.setCurrentItem(0);
			int imgCount = bannerAdapter.getImageCount();
			// Adds one dot per banner image, with a 20 px right margin. Only the first dot is
			// enabled, so the point_bg drawable can show it in its enabled state. pointGroup is
			// not cleared first, so each further call appends another full set of dots.
			for (int j = 0; j < imgCount; j++) {
				ImageView img = new ImageView(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.rightMargin = 20;
				img.setLayoutParams(layoutParams);
				img.setBackgroundResource(R.drawable.point_bg);
				if (j == 0) {
					img.setEnabled(true);
				} else {
					img.setEnabled(false);
				}
				pointGroup.addView(img);
				pointsAdded = true;
			}
			recipeName.setText(recipe.getRecipetitle());
			float star = CommonUtils.parseFloatSafe(recipe.getStarlevel());
			recipePraise.setRating(star);
			recipeIntroduce.setText(recipe.getDescription());
			String tip = recipe.getAttribute();
			showAttributes(tip);
			List<FoodBean> foodList = recipe.getFoodlist();
			// Changes this LayoutParams object in place; its height is only set when ingredients
			// exist.
			RelativeLayout.LayoutParams foodParams = (RelativeLayout.LayoutParams) foodContent.getLayoutParams();
			StringBuilder foodSb = new StringBuilder();
			if (null != foodList && foodList.size() > 0) {
				int foodSize = foodList.size();
				// The text box gets one 16 dp line per ingredient; for example, 4 ingredients give
				// a height of 4 × the pixel value of 16 dp. Both margins become 10 px.
				int lineHeight = DensityUtil.dip2px(this, 16.0F);
				foodParams.height = foodSize * lineHeight;
				foodParams.topMargin = 10;
				foodParams.bottomMargin = 10;
				for (int index = 0; index < foodList.size(); index++) {
					FoodBean foodBean = foodList.get(index);
					// Each ingredient becomes a line of the form "name  amountunit", with two
					// spaces after the name and none between amount and unit, ending in a newline.
					foodSb.append(foodBean.getFoodname()).append("  ").append(foodBean.getFoodamount())
							.append(foodBean.getFoodunit()).append("\n");
				}
			}
			// With no ingredients, this sets empty text and leaves the height as it was.
			foodContent.setText(foodSb.toString());
			// Both prices are the R.string.yun prefix followed directly by the raw fee string.
			foodPrice.setText(getResources().getString(R.string.yun) + recipe.getIngredientsfee());
			servicePrice.setText(getResources().getString(R.string.yun) + recipe.getWages());
		}
	}

	/**
	 * Spreads a comma-separated attribute string over at most four tip views. For "a,b,c,d,e",
	 * tips a to d are shown and e is dropped. Views whose index is missing keep their earlier
	 * visibility, and an empty string hides the whole attribute row.
	 */
	private void showAttributes(String tip) {
		if (!TextUtils.isEmpty(tip)) {
			if (tip.indexOf(",") != -1) {
				detailAttrLayout.setVisibility(View.VISIBLE);
				// String.split drops trailing empty pieces, so "a,b," gives two tips.
				String[] tips = tip.split(",");
				if (null != tips && tips.length > 0) {
					for (int i = 0; i < tips.length; i++) {
						if (i == 0) {
							recipeTip0.setText(tips[i]);
							recipeTip0.setVisibility(View.VISIBLE);
						} else if (i == 1) {
							recipeTip1.setText(tips[i]);
							recipeTip1.setVisibility(View.VISIBLE);
						} else if (i == 2) {
							recipeTip2.setText(tips[i]);
							recipeTip2.setVisibility(View.VISIBLE);
						} else if (i == 3) {
							recipeTip3.setText(tips[i]);
							recipeTip3.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				// A single attribute with no comma only sets the text. It changes no visibility,
				// so the row and recipeTip0 stay as the layout or an earlier call left them.
				recipeTip0.setText(tip);
			}
		} else {
			detailAttrLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Always asks for a quantity of 1, whatever the counter shows. The base parameters are signed
	 * before being added as the body.
	 */
	public final void addToCart(String id) {
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("recipeid", id));
		paramList.add(new BasicNameValuePair("recipenum", String.valueOf(1)));
		params.addBodyParameter(CommonUtils.signParams(paramList));
		new HttpUtil().send(HttpMethod.POST, ServerUrls.cartAddUrl, params, new AddToCartCallback(this));
	}

	/**
	 * Mirrors addToCart, but posts to the cart-delete URL, again with a quantity of "1".
	 */
	public final void removeFromCart(String id) {
		RequestParams params = new RequestParams();
		List paramList = CommonUtils.getBaseParams();
		paramList.add(new BasicNameValuePair("recipeid", id));
		paramList.add(new BasicNameValuePair("recipenum", "1"));
		params.addBodyParameter(CommonUtils.signParams(paramList));
		new HttpUtil().send(HttpMethod.POST, ServerUrls.cartDeleteUrl, params, new RemoveFromCartCallback(this));
	}
}
