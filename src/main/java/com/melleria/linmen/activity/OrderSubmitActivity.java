/*
 * Builds the order confirmation screen for one business's recipe: the user picks meal time,
 * delivery address, cook and coupon, the screen asks the server for a cost breakdown, and then it
 * posts the order. onCreate reads the business id, name and recipe from the launching intent and
 * starts the cost request. It fills the time and address from cached values, or requests the
 * address list when no address is cached. Picker screens report back through onActivityResult,
 * which sets the shared cooker, address and couponId fields that requestOrderCost and submitOrder
 * read later. Clicks and HTTP responses go to separate listener and callback classes built with
 * this activity, so they reach its package-private fields and final methods.
 */
package com.melleria.linmen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.AddressBean;
import com.melleria.linmen.model.CookerBean;
import com.melleria.linmen.model.OrderCostResponseBean;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.melleria.linmen.util.DatePickerHelper;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.view.MyRadioGroup;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderSubmitActivity extends BaseActivity {
  /**
   * totalCost holds the plain float string that showCostDetails stores, and mealTimeOfDay holds
   * the part of the time text that parseMealTime extracts.
   */
  String mealTimeOfDay, businessId, selectedMealTime, totalCost;
  /**
   * Set from the coupon picker's result; while it is empty, neither request sends a couponsid
   * parameter.
   */
  private String couponId;
  private Button submitButton;
  private MyRadioGroup payTypeGroup;
  private RadioButton remainMoneyRadio, alipayRadio, wechatPayRadio;
  private RelativeLayout eatTimeLayout, eatPlaceLayout, selectCookerLayout, menuDetailLayout, insuranceLayout, ticketLayout;
  private LinearLayout addressLayout;
  TextView eatTimeView;
  private TextView receiverNameView, mobilePhoneView, addressView, sellerView,
      cookerNameView, foodPriceView, serviceFeeView, sellerOffView, ticketAmountView, payAllView;
  private CookerBean cooker; //厨师
  AddressBean address; //地址
  private CheckBox myFoodCheck;
  private ImageView cookerHeadImage;
  PopupWindow timePopup;
  TextView useAddressButton; //默认地址按钮
  LinearLayout useAddressLayout;
  private String recipe, businessName; //下单时候专用参数
  OrderCostResponseBean costResponse;
  int payMethod = -1;

  /**
   * Sent as the "payment" parameter; it starts empty, so an order posted before a method is chosen
   * sends an empty value.
   */
  String paymentType = "";//支付类型

  /**
   * Created during field initialisation, so the handler already exists before onCreate runs.
   */
  private Handler handler = new OrderSubmitPayHandler(OrderSubmitActivity.this);

  //弹出就餐时间选择框
  static void showTimePopup(OrderSubmitActivity activity, View anchor) {
    // The popup is inflated and wired only on first use and is reused afterwards, so the picker
    // keeps its state between openings; the focus and touch settings below are reapplied on every
    // call.
    if (activity.timePopup == null) {
      View popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
          .inflate(R.layout.popview_time_picker, null);
      TextView selectedTimeView = (TextView) popupView.findViewById(R.id.sure_select_time);
      Button confirmButton = (Button) popupView.findViewById(R.id.btn_sure_select);
      new DatePickerHelper(activity).setupPicker(popupView);
      confirmButton.setOnClickListener(new TimeSelectConfirmListener(activity, selectedTimeView));
      activity.timePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    activity.timePopup.setFocusable(true);
    activity.timePopup.setOutsideTouchable(true);
    // Giving the popup a background drawable lets the outside-touch setting take effect, so a tap
    // outside the popup dismisses it.
    activity.timePopup.setBackgroundDrawable(new BitmapDrawable());
    activity.timePopup.showAsDropDown(anchor);
  }

  /**
   * Does nothing if the popup was never created.
   */
  static void dismissTimePopup(OrderSubmitActivity activity) {
    if (activity.timePopup != null) {
      activity.timePopup.dismiss();
    }
  }

  /**
   * Requires cooker and address to be non-null, because both are dereferenced here; validateOrder
   * checks exactly these. Contact name, mobile and address text come from the on-screen views,
   * while contectsphone and area come from the address bean.
   */
  public final void submitOrder() {
    RequestParams params = new RequestParams();
    final List<NameValuePair> sortedParams = CommonUtils.getBaseParams();
    sortedParams.add(new BasicNameValuePair("recipe", recipe));
    sortedParams.add(new BasicNameValuePair("businessid", businessId));
    sortedParams.add(new BasicNameValuePair("mealtime", eatTimeView.getText().toString()));
    // Sends the literal "是" when the own-food box is ticked and "否" otherwise; requestOrderCost
    // uses the same pair, so quote and order agree.
    String isMyFood = myFoodCheck.isChecked() ? "是" : "否";
    sortedParams.add(new BasicNameValuePair("ownfood", isMyFood));
    sortedParams.add(new BasicNameValuePair("payment", paymentType));
    sortedParams.add(new BasicNameValuePair("cookid", cooker.getCookid()));
    sortedParams.add(new BasicNameValuePair("contects", receiverNameView.getText().toString()));
    sortedParams.add(new BasicNameValuePair("address", addressView.getText().toString()));
    sortedParams.add(new BasicNameValuePair("contectsmobile", mobilePhoneView.getText().toString()));
    sortedParams.add(new BasicNameValuePair("contectsphone", address.getPhone()));
    sortedParams.add(new BasicNameValuePair("area", address.getArea()));
    sortedParams.add(new BasicNameValuePair("nick", ""));
    if (!TextUtils.isEmpty(couponId)) {
      sortedParams.add(new BasicNameValuePair("couponsid", couponId));
    }
    // Signing happens after every field has been added; a parameter appended after this line would
    // be left out of the signed body.
    params.addBodyParameter(CommonUtils.signParams(sortedParams));
    new HttpUtil();
    HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.orderAddUrl, params, new OrderSubmitCallback(OrderSubmitActivity.this));
  }

  /**
   * Sends only the fields that affect price (recipe, business, own-food flag and optional coupon),
   * so it has to run again whenever one of them changes. The coupon result in onActivityResult
   * does this. OrderCostCallback receives the reply.
   */
  public final void requestOrderCost() {
    RequestParams params = new RequestParams();
    final List<NameValuePair> sortedParams = CommonUtils.getBaseParams();
    sortedParams.add(new BasicNameValuePair("recipe", recipe));
    sortedParams.add(new BasicNameValuePair("businessid", businessId));
    String isMyFood = myFoodCheck.isChecked() ? "是" : "否";
    sortedParams.add(new BasicNameValuePair("ownfood", isMyFood));
    if (!TextUtils.isEmpty(couponId)) {
      sortedParams.add(new BasicNameValuePair("couponsid", couponId));
    }
    params.addBodyParameter(CommonUtils.signParams(sortedParams));
    new HttpUtil();
    HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.orderCostUrl, params, new OrderCostCallback(OrderSubmitActivity.this));
  }

  /**
   * Every amount is parsed with parseFloatSafe and shown through the yun_num format string. Coupon
   * and promotion amounts are summed across their lists; for example, coupons "5" and "3.5"
   * display as 8.5. The payable total is the server's cost value and is not recomputed from the
   * parts. totalCost keeps it as String.valueOf(float), so "42" becomes "42.0".
   */
  final void showCostDetails(OrderCostResponseBean orderCostResponseBean) {
    String format = getResources().getString(R.string.yun_num);
    float itemCost = CommonUtils.parseFloatSafe(orderCostResponseBean.getIngredientsfee());
    String foodPrice = String.format(format, itemCost);
    foodPriceView.setText(foodPrice);
    float feesValue = CommonUtils.parseFloatSafe(orderCostResponseBean.getWages());
    String serviceFee = String.format(format, feesValue);
    serviceFeeView.setText(serviceFee);
    float allTicketAmount = 0;
    List<OrderCostResponseBean.CouponBean> ticketList = orderCostResponseBean.getCouponslist();
    // A null or empty list leaves the sum at 0, so the row shows a zero amount rather than staying
    // blank.
    if (ticketList != null && ticketList.size() > 0) {
      for (int i = 0; i < ticketList.size(); i++) {
        allTicketAmount += CommonUtils.parseFloatSafe(ticketList.get(i).getCouponsamount());
      }
    }
    String ticketAmount = String.format(format, allTicketAmount);
    ticketAmountView.setText(ticketAmount);

    float allPromotionAmount = 0;
    List<OrderCostResponseBean.PromotionBean> promotionlist = orderCostResponseBean.getPromotionlist();
    if (promotionlist != null && promotionlist.size() > 0) {
      for (int i = 0; i < promotionlist.size(); i++) {
        allPromotionAmount += CommonUtils.parseFloatSafe(promotionlist.get(i).getPromotionamount());
      }
    }
    String sellerOff = String.format(format, allPromotionAmount);
    sellerOffView.setText(sellerOff);
    String allCost = String.format(format, CommonUtils.parseFloatSafe(orderCostResponseBean.getCost()));
    totalCost = String.valueOf(CommonUtils.parseFloatSafe(orderCostResponseBean.getCost()));
    payAllView.setText(allCost);
  }


  /**
   * With cooker set to null, validateOrder refuses to submit until a new cook is picked; the name
   * is cleared and the default head image is restored.
   */
  final void resetCooker() {
    cooker = null;
    cookerNameView.setText(null);
    cookerHeadImage.setImageResource(R.drawable.icon_chushimorentouxiang);
  }

  /**
   * A null address is ignored, and the address block stays GONE, as set in onCreate.
   */
  final void showAddress() {
    if (address != null) {
      addressLayout.setVisibility(View.VISIBLE);
      receiverNameView.setText(address.getName());
      mobilePhoneView.setText(address.getUsermobile());
      addressView.setText(address.getAddress());
    }
  }

  /**
   * Checks run in a fixed order: time, then address, then cook. Only the first failure produces a
   * toast and returns false, so the user sees one message at a time.
   */
  final boolean validateOrder() {
    if (TextUtils.isEmpty(eatTimeView.getText().toString().trim())) {
      ToastUtil.showToast("请设置就餐时间");
      return false;
    }
    if (address == null) {
      ToastUtil.showToast("请选择就餐地址");
      return false;
    }
    if (cooker == null) {
      ToastUtil.showToast("请选择厨师");
      return false;
    }
    return true;
  }

  /**
   * Takes the second space-separated token of the time text, so "day 12:00" gives "12:00". Text
   * with no space leaves mealTimeOfDay unchanged. Any exception, such as text whose only space is
   * at the end, is caught and printed, and the previous value stays.
   */
  public final void parseMealTime() {
    try {
      String mealTime = eatTimeView.getText().toString();
      if (mealTime.indexOf(" ") != -1) {
        String[] split = mealTime.split(" ");
        if (split != null && split.length > 0) {
          mealTimeOfDay = split[1];
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  final void openOrderList() {
    Intent orderIntent = new Intent(this, MainActivity.class);
    // CLEAR_TOP brings an existing MainActivity to the front and removes the activities above it;
    // currentItem 2 chooses the tab it opens on, and finish closes this screen.
    orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    orderIntent.putExtra("currentItem", 2);
    startActivity(orderIntent);
    finish();
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Cancelled results and results without data are ignored, so the current selections stay as
    // they were.
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case 23: //选择厨师
          // If the extra is missing, cooker becomes null while the views keep the previous name,
          // and validateOrder will then ask for a cook again.
          cooker = (CookerBean) data.getSerializableExtra("mCookBean");
          if (cooker != null) {
            cookerNameView.setText(cooker.getCookname());
            ImageLoaderUtil.displayImage(cookerHeadImage, R.drawable.icon_chushimorentouxiang, cooker.getCookimage());
          }
          break;
        case 24: //选择地址
          // showAddress ignores a null bean, so a missing extra leaves the old address on screen
          // while the field becomes null.
          address = (AddressBean) data.getSerializableExtra("addressBean");
          showAddress();
          break;
        case 25: //选择代金券
          couponId = data.getStringExtra("couponId");
          // The cost is fetched again so that the coupon's discount shows up in the breakdown.
          requestOrderCost();
          break;
      }
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_submit);
    setTitleText(R.string.order_submit);
    eatTimeView = (TextView) findViewById(R.id.eat_time);
    eatTimeLayout = (RelativeLayout) findViewById(R.id.eat_time_lay);
    eatPlaceLayout = (RelativeLayout) findViewById(R.id.eat_place_lay);
    addressLayout = (LinearLayout) findViewById(R.id.address_lay);
    // The address block stays hidden until showAddress has a bean to show.
    addressLayout.setVisibility(View.GONE);
    receiverNameView = (TextView) findViewById(R.id.receiver_name);
    mobilePhoneView = (TextView) findViewById(R.id.mobile_phone);
    addressView = (TextView) findViewById(R.id.address);
    useAddressButton = (TextView) findViewById(R.id.btn_use_address);
    useAddressLayout = (LinearLayout) findViewById(R.id.btn_addreess_lay);
    // INVISIBLE rather than GONE keeps the space these views take in the layout.
    useAddressButton.setVisibility(View.INVISIBLE);
    useAddressLayout.setVisibility(View.INVISIBLE);

    sellerView = (TextView) findViewById(R.id.order_seller);
    selectCookerLayout = (RelativeLayout) findViewById(R.id.select_cooker_lay);
    cookerNameView = (TextView) findViewById(R.id.cooker_select);
    cookerHeadImage = (ImageView) findViewById(R.id.cooker_select_head_img);

    menuDetailLayout = (RelativeLayout) findViewById(R.id.menu_detail_lay);
    myFoodCheck = (CheckBox) findViewById(R.id.my_food_check);
    foodPriceView = (TextView) findViewById(R.id.food_all_price);
    serviceFeeView = (TextView) findViewById(R.id.service_all_fee);
    sellerOffView = (TextView) findViewById(R.id.seller_off);
    ticketAmountView = (TextView) findViewById(R.id.my_cash_ticket);
    ticketLayout = (RelativeLayout) findViewById(R.id.my_ticket_lay);
    payAllView = (TextView) findViewById(R.id.pay_all);
    insuranceLayout = (RelativeLayout) findViewById(R.id.insurance_lay);
    insuranceLayout.setVisibility(View.GONE);
    payTypeGroup = (MyRadioGroup) findViewById(R.id.pay_type_select_lay);
    remainMoneyRadio = (RadioButton) findViewById(R.id.pay_for_remain_money);
    alipayRadio = (RadioButton) findViewById(R.id.pay_for_alipay);
    wechatPayRadio = (RadioButton) findViewById(R.id.pay_for_wechat_pay);
    submitButton = (Button) findViewById(R.id.btn_sure_order);

    eatTimeLayout.setOnClickListener(new OrderSubmitPickerClickListener(OrderSubmitActivity.this));
    eatPlaceLayout.setOnClickListener(new AddressPickClickListener(OrderSubmitActivity.this));
    useAddressButton.setOnClickListener(new OrderSubmitAddressListener(OrderSubmitActivity.this));
    selectCookerLayout.setOnClickListener(new OrderSubmitCookerListener(OrderSubmitActivity.this));
    menuDetailLayout.setOnClickListener(new OrderSubmitMenuListener(OrderSubmitActivity.this));
    myFoodCheck.setOnCheckedChangeListener(new OrderSubmitCheckedListener(OrderSubmitActivity.this));
    ticketLayout.setOnClickListener(new OrderSubmitCashTicketListener(OrderSubmitActivity.this));
    insuranceLayout.setOnClickListener(new OrderSubmitLinbaoListener(OrderSubmitActivity.this));
    payTypeGroup.setOnCheckedListener(new PayMethodCheckedListener(OrderSubmitActivity.this));
    submitButton.setOnClickListener(new OrderSubmitClickListener(OrderSubmitActivity.this));
    // The "data" extra carries the business id that both requests send as businessid.
    businessId = getIntent().getStringExtra("data");
    businessName = getIntent().getStringExtra("mBusinessName");
    recipe = getIntent().getStringExtra("recipe");
    sellerView.setText(businessName);
    String balance = String.format(getResources().getString(R.string.my_balance), CommonUtils.parseDoubleSafe(PersistentData.getInstance().getBalance()));
    remainMoneyRadio.setText(balance);
    // The cost request does not depend on time or address, so it can start before those fields are
    // filled.
    requestOrderCost();
    String eatTimeCache = PersistentData.getInstance().getValue("eatTime");
    // A cached "eatTime" value wins; otherwise a default time from CommonUtils is shown.
    if (TextUtils.isEmpty(eatTimeCache)) {
      eatTimeView.setText(CommonUtils.getDefaultEatTime());
    } else {
      eatTimeView.setText(eatTimeCache);
    }
    // This must run after the time text is set, because it parses the view's current text.
    parseMealTime();
    String eatAddressCache = PersistentData.getInstance().getValue("eatAddress");
    // With no cached address, the address list is requested, ordered by editdate, and
    // AddressListCallback handles the reply.
    if (TextUtils.isEmpty(eatAddressCache)) {
      RequestParams params = new RequestParams();
      final List<NameValuePair> sortedParams = CommonUtils.getBaseParams();
      sortedParams.add(new BasicNameValuePair("orderby", "editdate"));
      params.addBodyParameter(CommonUtils.signParams(sortedParams));
      new HttpUtil();
      HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.addressListUrl, params, new AddressListCallback(OrderSubmitActivity.this));
    } else {
      // The cached address is rebuilt from the eatAddress, eatName and eatPhone values. Area and
      // phone are set to empty strings, and those empty values are what submitOrder later sends as
      // area and contectsphone.
      address = new AddressBean();
      String eatAddress = PersistentData.getInstance().getValue("eatAddress");
      address.setAddress(eatAddress);
      String eatName = PersistentData.getInstance().getValue("eatName");
      address.setName(eatName);
      String eatPhone = PersistentData.getInstance().getValue("eatPhone");
      address.setUsermobile(eatPhone);
      address.setArea("");
      address.setPhone("");
      showAddress();//更新UI;
    }
  }

}
