/*
 * Runs the wallet screen: a balance row, a recharge row and a list of payment promotions. onCreate
 * fetches the promotions once with PayPromotionCallback; onResume fetches user info on every
 * resume with WalletUserInfoCallback, so the balance is reloaded each time the screen comes back.
 * showBalance formats userBean's balance into the balance view, and recharge posts a recharge
 * amount to rechargeAddUrl.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyWalletActivity extends BaseActivity {

    private TextView balanceText;
    ListView promotionList;
    private RelativeLayout balanceLayout, chargeLayout;
    /**
     * Null until set; showBalance does nothing while it is null.
     */
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setTitleText(R.string.my_wallet);
        balanceText = (TextView) findViewById(R.id.my_balance);
        balanceLayout = (RelativeLayout) findViewById(R.id.balance_lay);
        chargeLayout = (RelativeLayout) findViewById(R.id.charge_lay);
        promotionList = (ListView) findViewById(R.id.pay_promotion_list);
        balanceLayout.setOnClickListener(new MyWalletFianceClickListener(this));
        chargeLayout.setOnClickListener(new MyWalletRechargeClickListener(this));
        promotionList.setOnItemClickListener(new PromotionItemClickListener(this));
        // Promotions are requested once per activity creation, not on each resume.
        RequestParams promotionParams = new RequestParams();
        List<NameValuePair> promotionCommonParams = CommonUtils.getBaseParams();
        List<NameValuePair> signedPromotionParams = CommonUtils.signParams(promotionCommonParams);
        promotionParams.addBodyParameter(signedPromotionParams);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST,
                      ServerUrls.payPromotionUrl,
                      promotionParams,
                      new PayPromotionCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the balance request follows
        // the promotion request.
        RequestParams params = new RequestParams();
        List<NameValuePair> commonParams = CommonUtils.getBaseParams();
        List<NameValuePair> signedParams = CommonUtils.signParams(commonParams);
        params.addBodyParameter(signedParams);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.userInfoUrl, params, new WalletUserInfoCallback(this));
    }

    final void showBalance() {
        if (userBean != null) {
            // The balance string goes through CommonUtils.parseFloatSafe before it is formatted
            // with the yun_num pattern.
            String balance = String.format(getResources().getString(R.string.yun_num), CommonUtils.parseFloatSafe(userBean.getBalance()));
            balanceText.setText(balance);
        }
    }

    /**
     * Only rechargeAmount is sent. promotion and amount go to the callback alone.
     */
    public final void recharge(String rechargeAmount, String promotion, String amount) {
        RequestParams params = new RequestParams();
        List<NameValuePair> commonParams = CommonUtils.getBaseParams();
        // Added before signParams runs, so the amount is part of the list handed to signing.
        commonParams.add(new BasicNameValuePair("rechargeamount", rechargeAmount));
        List<NameValuePair> signedParams = CommonUtils.signParams(commonParams);
        params.addBodyParameter(signedParams);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST,
                      ServerUrls.rechargeAddUrl,
                      params, new ChargeOrderCallback(this, promotion, amount));
    }
}
