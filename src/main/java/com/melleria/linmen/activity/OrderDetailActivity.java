/*
 * Shows a read-only summary of one order passed in the launching Intent as a serialized OrderBean
 * under the "bean" extra. onCreate binds every view, fills the text fields and the cook's head
 * image from the bean, and formats each money figure with the yun_num pattern. Coupon and
 * promotion amounts are each summed into one total. The menu-detail row is the only control given
 * a click listener, built with this activity. If the extra is absent, every view keeps its layout
 * default.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.linmen.model.OrderBean;
import com.melleria.linmen.model.OrderBean.CouponBean;
import com.melleria.linmen.model.OrderBean.PromotionBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

/**
 * 订单详情页面
 * 
 */
public class OrderDetailActivity extends BaseActivity {

	/**
	 * View references are bound once in onCreate from activity_order_detail and are only written
	 * to afterwards.
	 */
	private TextView mealTimeText;
	private RelativeLayout mealTimeLayout;
	private TextView useAddressButton;
	private TextView receiverNameText;
	private TextView mobilePhoneText;
	private TextView addressText;
	private RelativeLayout cookerSelectLayout;
	private ImageView cookerHeadImage;
	private TextView cookerText;
	private RelativeLayout menuDetailLayout;
	private CheckBox ownFoodCheckBox;
	private TextView foodAllPriceText;
	private TextView serviceFeeText;
	private TextView sellerText;
	private TextView sellerOffText;
	private TextView cashTicketText;
	private TextView payAllText;
	private TextView orderNumberText;
	private TextView orderBookTimeText;
	private TextView orderStateText;
	
	/**
	 * Order being shown; it stays null when the Intent carries no "bean" extra, and then no view
	 * is filled.
	 */
	OrderBean orderBean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		
		setTitleText(R.string.order_detail);
		
		mealTimeText = (TextView) findViewById(R.id.eat_time);
		mealTimeLayout = (RelativeLayout) findViewById(R.id.eat_time_lay);
		
		LinearLayout leftLayout = (LinearLayout) findViewById(R.id.btn_addreess_lay);
		receiverNameText = (TextView) findViewById(R.id.receiver_name);
		mobilePhoneText = (TextView) findViewById(R.id.mobile_phone);
		addressText = (TextView) findViewById(R.id.address);
		useAddressButton = (TextView) findViewById(R.id.btn_use_address);
		// The layout includes address-picking controls. Making them INVISIBLE rather than GONE
		// keeps their space, so the address rows do not shift while the page stays read-only.
		useAddressButton.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.INVISIBLE);
		sellerText = (TextView) findViewById(R.id.order_seller);
		cookerSelectLayout = (RelativeLayout) findViewById(R.id.select_cooker_lay);
		cookerHeadImage = (ImageView) findViewById(R.id.cooker_select_head_img);
		cookerText = (TextView) findViewById(R.id.cooker_select);
		menuDetailLayout = (RelativeLayout) findViewById(R.id.menu_detail_lay);
		ownFoodCheckBox = (CheckBox) findViewById(R.id.my_food_check);
		foodAllPriceText = (TextView) findViewById(R.id.food_all_price);
		serviceFeeText = (TextView) findViewById(R.id.service_all_fee);
		sellerOffText = (TextView) findViewById(R.id.seller_off);
		cashTicketText = (TextView) findViewById(R.id.my_cash_ticket);
		payAllText = (TextView) findViewById(R.id.pay_all);
		orderNumberText = (TextView) findViewById(R.id.order_number);
		orderBookTimeText = (TextView) findViewById(R.id.order_book_time);
		orderStateText = (TextView) findViewById(R.id.order_state);
		
		menuDetailLayout.setOnClickListener(new OrderDetailMenuClickListener(this));
		
		this.orderBean = (OrderBean) getIntent().getSerializableExtra("bean");
		
		if (orderBean != null) {
			mealTimeText.setText(orderBean.getMealtime());
			receiverNameText.setText(orderBean.getContects());
			addressText.setText(orderBean.getAddress());
			mobilePhoneText.setText(orderBean.getContectsmobile());
			sellerText.setText(orderBean.getShopname());
			cookerText.setText(orderBean.getCookname());
			ImageLoaderUtil.displayImage(cookerHeadImage, R.drawable.icon_chushimorentouxiang, orderBean.getCookimage());
			
			// One pattern formats every amount on the page. Each amount from the bean goes through
			// parseFloatSafe to get the float handed to this pattern.
			String yunStrPattern = getResources().getString(R.string.yun_num);
			String foodPrice = String.format(yunStrPattern, CommonUtils.parseFloatSafe(orderBean.getIngredientsfee()));
			foodAllPriceText.setText(foodPrice);
			
			
			// A null or empty value leaves the box unchecked, and so does the literal "否". Any
			// other non-empty value checks it.
			String ownfood = orderBean.getOwnfood();
			boolean isOwnfood = false;
			if (!TextUtils.isEmpty(ownfood)) {
				isOwnfood = !"否".equals(ownfood);
			}
			ownFoodCheckBox.setChecked(isOwnfood);
			// Not clickable, so the box only reflects the order and the user cannot toggle it.
			ownFoodCheckBox.setClickable(false);
			
			String serviceFee = String.format(yunStrPattern, CommonUtils.parseFloatSafe(orderBean.getWages()));
			serviceFeeText.setText(serviceFee);
			
			// Coupons are summed into one figure. For example, amounts "5" and "10.5" give 15.5,
			// and a null or empty list gives 0.
			float allTicketAmount = 0;
			List<CouponBean> couponsList = orderBean.getCouponslist();
			if (couponsList != null && couponsList.size() > 0) {
				for (int i = 0; i < couponsList.size(); i++) {
					allTicketAmount += CommonUtils.parseFloatSafe(couponsList.get(i).getCouponsamount());
				}
			}
			String cashTicketStr = String.format(yunStrPattern, allTicketAmount);
			cashTicketText.setText(cashTicketStr);
			
			
			// Promotions are totalled the same way and shown in the seller-discount row.
			float allPromotionAmount = 0;
			List<PromotionBean> promotionList = orderBean.getPromotionlist();
			if (promotionList != null && promotionList.size() > 0) {
				for (int i = 0; i < promotionList.size(); i++) {
					allPromotionAmount += CommonUtils.parseFloatSafe(promotionList.get(i).getPromotionamount());
				}
			}

			String promotionStr = String.format(yunStrPattern, allPromotionAmount);
			sellerOffText.setText(promotionStr);
			
			// The total paid comes straight from the order's cost rather than from adding the
			// figures above, so the displayed parts need not add up to it.
			String feePrice = String.format(yunStrPattern, CommonUtils.parseFloatSafe(orderBean.getCost()));
			payAllText.setText(feePrice);
			
			orderNumberText.setText(orderBean.getOrdersn());
			orderBookTimeText.setText(orderBean.getOrdertime());
			orderStateText.setText(orderBean.getOrderstatus());
			
			
		}
		
	}

	

}
