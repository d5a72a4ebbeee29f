/*
 * Lets the user choose how to pay an existing order and starts the payment. onCreate reads price,
 * order number and payType from the intent, shows the stored balance and wires the radio group,
 * submit button and title back button to listener classes built with this activity. startPayment
 * hands the order to AlipayUtil along with the handler, and checkOrderPaid posts the order number
 * to orderPayUrl, with PayHttpCallback receiving the reply. Both the back key and the title button
 * lead off the screen through navigateAfterPay.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.pay.alipay.AlipayUtil;
import com.melleria.linmen.view.MyRadioGroup;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayActivity extends BaseActivity {
  int payMethod = 0; // 0 balance, 1 Alipay, 2 WeChat

  private RelativeLayout balanceLayout;
  private View balanceLine;

  private MyRadioGroup payTypeGroup;
  private RadioButton remainMoneyRadio, alipayRadio, wechatPayRadio;

  private Button submitButton;
  String orderSn, price;
  /**
   * Keeps the default of 0 when the intent carries no payType extra.
   */
  int payType = 0; //支付类型
  String payMethodName = "";

  @Override
  protected void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_pay);
    setTitleText(R.string.select_pay_type);
    // 需要支付的价格
    price = getIntent().getStringExtra("price");
    // 订单号
    orderSn = getIntent().getStringExtra("ordersn");
    payType = getIntent().getIntExtra("payType", payType);
    payTypeGroup = (MyRadioGroup) findViewById(R.id.pay_type_select_lay);
    remainMoneyRadio = (RadioButton) findViewById(R.id.pay_for_remain_money);
    balanceLayout = (RelativeLayout) this.findViewById(R.id.balance_lay);
    balanceLine = this.findViewById(R.id.balance_lin);
    alipayRadio = (RadioButton) findViewById(R.id.pay_for_alipay);
    wechatPayRadio = (RadioButton) findViewById(R.id.pay_for_wechat_pay);
    // For payType 1 or 4, the balance row and its divider are hidden and Alipay is preselected,
    // with payMethod set to match (1).
    if (payType == 1 || payType == 4) {
      balanceLayout.setVisibility(View.GONE);
      balanceLine.setVisibility(View.GONE);
      alipayRadio.setChecked(true);
      payMethod = 1;
    }
    submitButton = (Button) findViewById(R.id.btn_sure_order);
    //设置左上按钮返回事件;
    leftButton.setOnClickListener(new PayBackClickListener(PayActivity.this));
    payTypeGroup.setOnCheckedListener(new PayMethodRadioListener(PayActivity.this));
    submitButton.setOnClickListener(new PaySubmitListener(PayActivity.this));

    String balance = String.format(getResources().getString(R.string.my_balance), CommonUtils.parseDoubleSafe(PersistentData.getInstance().getBalance()));
    remainMoneyRadio.setText(balance);
    CommonUtils.fetchPayConfig();
  }

  /**
   * Created during field initialisation, so it exists before any call to startPayment passes it to
   * AlipayUtil.
   */
  Handler handler = new PayHandler(PayActivity.this);

  public final void startPayment(String orderNumber, String realSubject, String totalPrice) {
    AlipayUtil.pay(PayActivity.this, handler, orderNumber, realSubject, totalPrice);
  }

  /**
   * Sends only the base parameters plus ordersn, signed together.
   */
  public final void checkOrderPaid(String orderSn) {
    RequestParams params = new RequestParams();
    List<NameValuePair> sortedParams = CommonUtils.getBaseParams();
    sortedParams.add(new BasicNameValuePair("ordersn", orderSn));
    params.addBodyParameter(CommonUtils.signParams(sortedParams));
    new HttpUtil();
    HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.orderPayUrl, params, new PayHttpCallback(PayActivity.this));
  }

  final void leavePayScreen() {
    CommonUtils.navigateAfterPay(payType, PayActivity.this, false);
  }

  @Override
  public boolean onKeyUp(final int keyCode, final KeyEvent event) {
    // leavePayScreen runs when the back key is released, and the event is still passed on to the
    // superclass afterwards.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      leavePayScreen();
    }
    return super.onKeyUp(keyCode, event);
  }
}
