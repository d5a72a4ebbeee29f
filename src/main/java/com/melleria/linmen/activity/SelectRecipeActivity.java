/*
 * Lets the user pick dishes from one business. A left fragment lists recipe types, a right
 * fragment lists dishes, and a bottom bar shows the cart's total price, dish count and order
 * button. A popup holds the full cart list. requestCart posts to the cart endpoint and
 * ShopCartCallback handles the reply, while computeTotal, updateTotals, refreshCart and resetCart
 * turn the shared fields shopCartList, totalCost and count into view state. Both order buttons are
 * enabled only while the total reaches minCost. The popup is built the first time togglePopup
 * runs.
 */
package com.melleria.linmen.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.CartAdapter;
import com.melleria.linmen.adapter.ResultListener;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.fragment.LeftRecipeTypeFragment;
import com.melleria.linmen.fragment.RecipeTypeSelectListener;
import com.melleria.linmen.fragment.RightRecipeFragment;
import com.melleria.linmen.model.CartBean;
import com.melleria.linmen.model.ShopCartBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * @Description:订便当
 *
 */
@SuppressWarnings("deprecation")
public class SelectRecipeActivity extends BaseActivity implements ResultListener,RecipeTypeSelectListener{
	RightRecipeFragment rightFragment;
	private LeftRecipeTypeFragment leftFragment;
	
	/**订便当页面*/
	private RelativeLayout selectRecipeLayout;
	private TextView allPriceView;//总价view
	private Button lowestPriceButton;
	private TextView shopcartNumView;
	private ImageView shopcartImage;
	
	/**当前购物车中的菜单id拼接成的字符串*/
	StringBuilder cartIds;
	/**
	 * Both cart-change callbacks set this to true.
	 */
	boolean refreshRequired = false;//是否需要刷新
	String businessId = "";
	String shopName = "";
	/**
	 * Holds the type last passed to onRecipeTypeSelected.
	 */
	private String currentRecipeType = "所有";
	/**
	 * Arrives as a string in the "minCost" extra and is parsed with parseFloatSafe on each
	 * comparison.
	 */
	private String minCost = "";
	List<ShopCartBean> shopCartList ;
	/**
	 * totalCost and count feed both the bottom bar and the popup. count is zeroed only by
	 * resetCart, and computeTotal adds to it.
	 */
	float totalCost = 0.0f;
	int count;
	View positionView;
	PopupWindow popupWindow;
	private TextView popAllPriceView;
	private TextView popNumView;
	private Button popLowestPriceButton;
	private ListView cartListView;
	private CartAdapter cartAdapter;
	private Button clearButton;//清空按钮
	
	/**
	 * 设置最低点餐金额文字
	 */
	private void showMinPrice(Button button) {
		// The min_price_to_order format receives minCost as a float.
		button.setText(String.format(getResources().getString(R.string.min_price_to_order), CommonUtils.parseFloatSafe(minCost)));
	}
	
    /**
     * 如果当前购物车总价不小于起送价,则更新按钮可点状态
     * @param button
     */
    private void updateOrderButton(Button button,float price){
    	// Example: with minCost "20", a price of 19.5 disables the button and shows the
    	// minimum-price text, while 20 or more enables it with the to_order label.
    	if(price >= CommonUtils.parseFloatSafe(minCost)){
    		button.setEnabled(true);
    		button.setText(R.string.to_order);
    	}else{
    		button.setEnabled(false);
    		showMinPrice(button);
    	}
    }
    
    /**
     * 设置背景及窗口透明度并显示弹窗
     */
    private void showPopup(View locationView){
    	// The translucent black background lets the popup dismiss on outside touches, and the
    	// activity window is dimmed to half alpha while it shows.
    	ColorDrawable background = new ColorDrawable(0xB0000000);
		popupWindow.setBackgroundDrawable(background);
		CommonUtils.setWindowAlpha(this, 0.5f);
		popupWindow.showAsDropDown(locationView);
    }
	
	/**
	 * 初始化窗口
	 */
	final void initPopup() {
		// Inflation, view lookups and listeners happen only on the first call. Focus,
		// outside-touch and dismiss settings are applied again on every call.
		if (popupWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View contentView = layoutInflater.inflate(R.layout.popview_select_recipe, null);
	        popAllPriceView =  (TextView) contentView.findViewById(R.id.shopcart_all_price);//总价view
	        popLowestPriceButton = (Button) contentView.findViewById(R.id.lowest_price_to_book);//按钮
	        popNumView = (TextView) contentView.findViewById(R.id.shopcart_num);
	        cartListView = (ListView) contentView.findViewById(R.id.cart_list);//购物车列表
	        Button hidePop = (Button) contentView.findViewById(R.id.btn_hiden_pop);
	        clearButton = (Button) contentView.findViewById(R.id.btn_clear_pop);
	        showMinPrice(popLowestPriceButton);
	        initEmpytView(contentView);
	        // refreshCart uses the popup views found above, so it must run after those lookups.
	        // With a null shopCartList it shows the empty views.
	        refreshCart();
	        hidePop.setOnTouchListener(new SelectRecipePopupTouchListener(this));
	        clearButton.setOnTouchListener(new SelectRecipeNextTouchListener(this));
	        // The popup's order button shares the same touchListener instance as the main order
	        // button.
	        popLowestPriceButton.setOnTouchListener(touchListener);
	        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new SelectRecipeDismissListener(this));
	}
	
	/**
	 * 显示窗口（未初始化时先初始化）
	 * @param view
	 */
	final void togglePopup(View view) {
		// Both branches end by showing the popup, so this always opens it rather than closing it.
		if (popupWindow != null) {
			showPopup(view);
		} else {
			initPopup();
			showPopup(view);
		}
	}
	
	/**
	 * 切换类型
	 */
	@Override
	public final void onRecipeTypeSelected(String recipeType) {
		// The right list reloads from page 1 for the new type, and the type is then kept in
		// currentRecipeType.
		rightFragment.loadRecipes(recipeType, 1, true, false);
		currentRecipeType = recipeType;
	}
	
	public final String getBusinessId() {
		return businessId;
	}

	/**
	 * Shows the cart's shop name, kept in shopName, as the title.
	 */
	static void updateCartTitle(SelectRecipeActivity activity) {
		activity.titleView.setText(activity.shopName);
	}
	
	/**
	 * 下单按钮触摸事件
	 */
	View.OnTouchListener touchListener = new SelectRecipeSubmitTouchListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_recipe);
		setTitleText(R.string.select_recipe);
		// The business id arrives in the "data" extra and is sent with every cart request.
		businessId = getIntent().getStringExtra("data");
		minCost = getIntent().getStringExtra("minCost");
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        leftFragment = new LeftRecipeTypeFragment();
        rightFragment = new RightRecipeFragment();
        transaction.add(R.id.left_content_layout, leftFragment,"leftfragment");
        transaction.add(R.id.right_content_layout, rightFragment,"rightfragment");
        // commit is asynchronous, so the fragments are attached only after onCreate returns.
        transaction.commit();
        
        selectRecipeLayout = (RelativeLayout) findViewById(R.id.select_recipe_lay);
        allPriceView =  (TextView) findViewById(R.id.shopcart_all_price);//总价view
        lowestPriceButton = (Button) findViewById(R.id.lowest_price_to_book);
        shopcartImage = (ImageView) findViewById(R.id.select_recipe_shopcart_img);
        shopcartNumView = (TextView) findViewById(R.id.shopcart_num);
        positionView = findViewById(R.id.view_position);
        showMinPrice(lowestPriceButton);
        shopcartImage.setOnClickListener(new SelectRecipeClickListener(this));
        shopcartImage.setOnTouchListener(new  SelectRecipeTouchListener(this));
        lowestPriceButton.setOnTouchListener(touchListener);
		// The cart is fetched only after all bar views are found, because the reply updates them.
		requestCart();
	}
	
	/**
	 * 刷新推荐菜页面
	 */
	@Override
	public final void onCartChangedInPopup() {
		// Both changes set refreshRequired and fetch the cart again. Only a change made in the cart
		// popup also refreshes the right fragment's adapter.
		refreshRequired = true;
		rightFragment.refreshAdapter();
		requestCart();
	}

	/**
	 * 菜品列表中增减后刷新购物车
	 */
	@Override
	public final void onCartChangedInList() {
		refreshRequired = true;
		requestCart();
	}
	
	/**
	 * 初始化/重置购物车列表
	 */
	final void resetCart() {
		// Puts the bar in the empty state: zero count, zero total and a disabled order button.
		// Popup parts are touched only if the popup has been built.
		totalCost = 0.0f;
		count = 0;
		shopCartList = null;
		shopcartNumView.setText("0");
		String allPrice = String.format(getResources().getString(R.string.service_yun_num), totalCost);
		allPriceView.setText(allPrice);
		clearPopupList();
		updateOrderButton(lowestPriceButton,totalCost);
		if(popLowestPriceButton != null){
			updateOrderButton(popLowestPriceButton,totalCost);
		}
	}

	/**
	 * 清空弹窗中的购物车列表
	 */
	final void clearPopupList() {
		// cartListView stays null until initPopup runs, so before that only the order-button
		// branch below can apply.
		if (cartListView != null) {
			cartListView.setAdapter(null);
			popNumView.setText("0");
			String allPrice = String.format(getResources().getString(R.string.service_yun_num), totalCost);
			if(popAllPriceView != null){
				popAllPriceView.setText(allPrice);
			}
		}
		if (popLowestPriceButton != null) {
			updateOrderButton(popLowestPriceButton,totalCost);
			// updateOrderButton may enable the button (for example when minCost is 0), but
			// setEnabled(false) then forces it off, and focus moves to the clear button.
			popLowestPriceButton.setEnabled(false);
			popLowestPriceButton.clearFocus();
			clearButton.requestFocus();
		}
	}

	/**
	 * 计算总价
	 * @return
	 */
	public final float computeTotal() {
		float allPrice = 0.0f;//总价
		cartIds = new StringBuilder();
		// Only the first ShopCartBean is read. shopCartList must be non-null and non-empty here,
		// or get(0) throws.
		ShopCartBean shopCartBean = shopCartList.get(0);//数据
		
		for (int i = 0; i < shopCartBean.getCartlist().size(); i++) {
			CartBean cartBean = shopCartBean.getCartlist().get(i);//一个菜品
			int recipenum = CommonUtils.parseIntSafe(cartBean.getRecipenum());//菜品数量
			float wages = CommonUtils.parseFloatSafe(cartBean.getWages());
			// Example: items (id 7, num "2", wages "3.5") and (id 9, num "1", wages "10") give
			// cartIds "7,2|9,1", return 17.0 and add 3 to count. The raw recipenum string is
			// appended, while the sum uses the parsed value.
			cartIds.append(cartBean.getRecipeid()).append(",").append(cartBean.getRecipenum());
			if (i != shopCartBean.getCartlist().size() - 1) {//不是最后一个的话,以|为分隔符
				cartIds.append("|");
			}
			allPrice += recipenum * wages;
			count += recipenum;
		}
		
		return allPrice;
	}
    
	
	/**
	 * 更新总价菜单数量view
	 */
	final void updateTotals() {
		// Reads the totalCost and count fields rather than computeTotal's return value, so the
		// caller must store that value first.
		String totalStr = String.format(getResources().getString(R.string.service_yun_num), totalCost);
		allPriceView.setText(totalStr);
		shopcartNumView.setText(String.valueOf(count));
		updateOrderButton(lowestPriceButton,totalCost);
	}
	
	/**
	 * 刷新购物车列表 
	 */
	final void refreshCart() {
		// Uses the popup views without null checks, so it must only run after initPopup has found
		// them.
		if (shopCartList == null) {
			showEmptyIcon();
			showEmptyText();
			cartListView.setVisibility(View.GONE);
		} else {
			updateOrderButton(popLowestPriceButton,totalCost);
			String totalStr = String.format(getResources().getString(R.string.service_yun_num), totalCost);
			popAllPriceView.setText(totalStr);
			
			// The popup's count badge is hidden when the cart holds nothing.
			if(count >0){
				popNumView.setVisibility(View.VISIBLE);
			}else{
				popNumView.setVisibility(View.GONE);
			}
			popNumView.setText(String.valueOf(count));
			
			List<CartBean> cartList = shopCartList.get(0).getCartlist();//当前商家所有菜单的列表
			if(cartList != null && cartList.size() > 0){
				hideEmptyViews();
				// The old adapter is detached before a new CartAdapter is built on the current
				// cart list. The activity itself is passed as the listener for cart changes.
				cartListView.setAdapter(null);
				cartAdapter = new CartAdapter(this, cartList, SelectRecipeActivity.this);
				cartListView.setAdapter(cartAdapter);
				cartListView.setVisibility(View.VISIBLE);
			}else{
				cartListView.setVisibility(View.GONE);
				showEmptyIcon();
				showEmptyText();
			}
		}
	}
	
	
	/**
	 * Fetches the cart of this business with signed parameters, and ShopCartCallback handles the
	 * reply.
	 */
	public final void requestCart() {
		RequestParams requestParams = new RequestParams();
		List params = CommonUtils.getBaseParams();
		params.add(new BasicNameValuePair("businessid", businessId));
		requestParams.addBodyParameter(CommonUtils.signParams(params));// 签名
		HttpUtil httpUtil = new HttpUtil();
		httpUtil.send(HttpMethod.POST, ServerUrls.cartInfoUrl, requestParams, new ShopCartCallback(SelectRecipeActivity.this));
	}
	
	//清空购物车
		public final void clearCart() {
			RequestParams requestParams = new RequestParams();
			List params = CommonUtils.getBaseParams();
			// The request sends deleteall=1 and no businessid. ClearCartCallback handles the
			// reply.
			params.add(new BasicNameValuePair("deleteall", "1"));
			requestParams.addBodyParameter(CommonUtils.signParams(params));
			new HttpUtil().send(HttpMethod.POST,
					ServerUrls.cartDeleteUrl, requestParams, new ClearCartCallback(
							SelectRecipeActivity.this));
		}

	/**
	 * 显示加载框
	 */
	public final void showProgress() {
		// Exposes BaseActivity's loading dialog to the callback classes.
		showLoading();
	}

	/**
	 * 隐藏加载框
	 */
	public final void hideProgress() {
		hideLoading();
	}

	
}
