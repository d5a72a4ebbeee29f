/*
 * Collects a review of an order and posts it to the order-evaluation endpoint: a star rating for
 * the shop, one for the cook and one for each recipe, plus a text comment. onCreate reads the
 * OrderBean from the "bean" Intent extra, fills the names and the cook image, and inflates one
 * rated row per recipe into recipePraiseList. It also seeds recipeRatings with each row bar's
 * starting value. The rating-bar and save-button listeners are built with this activity.
 * checkContent validates the text, and submitPraise builds the signed request from the current
 * field values and sends it with OrderPraiseCallback.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.OrderBean;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.view.RoundImageView;
import com.yizhonggroup.linmencn.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

public class OrderPraiseActivity extends BaseActivity {
	
	/// 订单评价
	private RatingBar sellerRatingBar;
	private RatingBar cookerRatingBar;
	private TextView sellerNameText;
	private TextView cookerNameText;
	private RoundImageView cookerImage;
	private Button saveButton;
	EditText praiseContentEdit;
	private LinearLayout recipePraiseList;
	
	private OrderBean orderBean;
	
	/**
	 * Rating per recipe id, filled in onCreate and read by submitPraise. Rows that share an id
	 * share one entry, and the later row overwrites the earlier one.
	 */
	Map<String, Float> recipeRatings = new HashMap<String, Float>();
	/**
	 * 商家星级
	 */
	int shopStarLevel;
	
	/**
	 * 厨师星级
	 */
	int cookerStarLevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_praise);
		setTitleText(R.string.praise);

		praiseContentEdit = (EditText) findViewById(R.id.praise_content);
		sellerRatingBar = (RatingBar) findViewById(R.id.seller_praise);
		sellerNameText = (TextView) findViewById(R.id.seller_name);
		
		cookerRatingBar = (RatingBar) findViewById(R.id.cooker_praise);
		cookerImage = (RoundImageView) findViewById(R.id.cooker_img);
		cookerNameText = (TextView) findViewById(R.id.cooker);
		recipePraiseList = (LinearLayout) findViewById(R.id.recipe_praise_list);
		
		saveButton = (Button) findViewById(R.id.btn_save_praise);
	
		// Seeded from the bar's initial rating so a value exists even if the user never touches
		// the bar. The cast drops any fraction, so 3.5 becomes 3.
		shopStarLevel = (int) sellerRatingBar.getRating();
		sellerRatingBar.setOnRatingBarChangeListener(new OrderPraiseShopScoreListener(this));
		
		cookerStarLevel = (int) cookerRatingBar.getRating();
		cookerRatingBar.setOnRatingBarChangeListener(new OrderPraiseCookerScoreListener(this));
		
		saveButton.setOnClickListener(new OrderPraiseSubmitClickListener(this));
		
		this.orderBean = (OrderBean) getIntent().getSerializableExtra("bean");
		
		if (orderBean != null) {
			sellerNameText.setText(orderBean.getShopname());
			cookerNameText.setText(orderBean.getCookname());
			ImageLoaderUtil.displayImage(cookerImage, R.drawable.chushi, orderBean.getCookimage());

			List<RecipeBean> recipeBeanList = orderBean.getRecipelist();
			// Cleared before rows are added, so the list holds only this order's recipes.
			recipePraiseList.removeAllViews();
			int recipeBeanListSize = recipeBeanList.size();
			for (int i = 0; i < recipeBeanListSize; i++) {
				RecipeBean recipeBean = recipeBeanList.get(i);
				// Inflated without a parent, so the row root's layout_ attributes are not applied
				// and the row gets the container's default params when added.
				View recipeItemView = LayoutInflater.from(this).inflate(R.layout.item_order_praise, null);
				TextView recipeNameText = (TextView) recipeItemView.findViewById(R.id.recipe_name);
				RatingBar itemRatingBar = (RatingBar) recipeItemView.findViewById(R.id.recipe_praise);
				recipeNameText.setText(recipeBean.getRecipetitle());
				recipeRatings.put(recipeBean.getRecipeid(), itemRatingBar.getRating());
				itemRatingBar.setOnRatingBarChangeListener(new RecipeRatingChangeListener(this, recipeBean));
				recipePraiseList.addView(recipeItemView);
			}
		}
		
	}

	@Override
	protected void onDestroy() {
		CommonUtils.hideKeyboard(this, praiseContentEdit);
		super.onDestroy();
	}
	
	/**
	 * Checks the trimmed text. Empty text fails, and so does text under six characters: "  abcde "
	 * trims to five characters and is rejected. Each failure shows a toast and returns false.
	 */
	final boolean checkContent() {
		boolean isValid = true;
		
		String content = praiseContentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.showToast("评价内容不能为空");
			isValid = false;
		} else if(content.length() < 6) {
			ToastUtil.showToast("评价内容不能小于6个字符");
			isValid = false;
		}
		
		return isValid;
	}
	
	/**
	 * Builds and posts the review. It does not call checkContent itself, and it dereferences
	 * orderBean, so the bean extra must have been present.
	 */
	public final void submitPraise() {
		RequestParams requestParams = new RequestParams();
		List<BasicNameValuePair> baseParams = CommonUtils.getBaseParams();

		// Encodes recipeRatings as id,score| pairs with scores truncated to int. For example,
		// {a:4.0, b:3.5} gives "a,4|b,3|" with a trailing bar. Pair order follows HashMap
		// iteration, and an empty map gives an empty string.
		StringBuilder recipestarlevelstrBuilder = new StringBuilder();
		if (!recipeRatings.isEmpty()) {
			Set<Entry<String, Float>> entrySet = recipeRatings.entrySet();
			for (Entry<String, Float> entry : entrySet) {
				float ratingValue = entry.getValue();
				recipestarlevelstrBuilder.append(entry.getKey()).append(",").append((int)ratingValue).append("|");
			}
		}
		
		String recipestarlevelStr = recipestarlevelstrBuilder.toString();
		
		baseParams.add(new BasicNameValuePair("ordersn", orderBean.getOrdersn())); // 订单编号
		// The untrimmed text is sent, so surrounding whitespace that checkContent ignored is
		// included.
		baseParams.add(new BasicNameValuePair("content", praiseContentEdit.getText().toString())); // 评价内容
		baseParams.add(new BasicNameValuePair("recipestarlevel", recipestarlevelStr)); // 菜品评价     菜品ID,分数|菜品ID,分数|菜品ID,分数
		baseParams.add(new BasicNameValuePair("shopstarlevel", String.valueOf(shopStarLevel))); // 商家评价
		baseParams.add(new BasicNameValuePair("cookstarlevel", String.valueOf(cookerStarLevel))); // 厨师评价
		
		// The list handed to signParams already holds the base parameters and every review field,
		// and its result becomes the request body.
		requestParams.addBodyParameter(CommonUtils.signParams(baseParams));
		
		HttpUtil http = new HttpUtil();
		http.send(HttpMethod.POST, ServerUrls.orderEvaluateUrl, requestParams, new OrderPraiseCallback(this));
	}
	
}
