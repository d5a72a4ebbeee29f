/*
 * Lists cash coupons in a pull-to-refresh list with three status tabs. loadTickets posts the
 * signed base parameters plus an optional business id, the status text, a page number and a fixed
 * page size of 10 to couponsUrl, and CashTicketListCallback receives the loading and append flags.
 * When the screen is opened with a business id the tab row is hidden, so only the initial not-used
 * status is queried. pageNo and validStatus are shared state: switchTab resets the page to 1 and
 * changes the status before reloading.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.TicketAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyCashTicketActivity extends BaseActivity {
    PullToRefreshListView ticketList;
    TicketAdapter ticketAdapter;
    TextView notUseTab;
    TextView hasUseTab;
    TextView overdueTab;
    View notUseLine;
    View hasUseLine;
    View overdueLine;
    /**
     * One-based page number, reset to 1 on every tab switch.
     */
    int pageNo = 1;
    /**
     * From the "data" extra; null or empty means no business filter and a visible tab row.
     */
    private String businessId;
    /**
     * Holds the text of a string resource, which is sent as-is as the "valid" parameter, so it
     * depends on that resource's wording.
     */
    String validStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ticket);
        setTitleText(R.string.my_cash_ticket);
        businessId = getIntent().getStringExtra("data");
        validStatus = getResources().getString(R.string.not_use);
        ticketList = (PullToRefreshListView) findViewById(R.id.my_ticket_list);
        // BOTH enables pulling down and pulling up; both gestures go to PullRefreshListener.
        ticketList.setMode(PullToRefreshBase.Mode.BOTH);
        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.tab_lay);
        if (TextUtils.isEmpty(businessId)) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // The tab views use generic ids and get their labels here.
        notUseTab = (TextView) findViewById(R.id.btn_menu);
        notUseLine = findViewById(R.id.btn_menu_line);
        notUseTab.setText(R.string.not_use);
        hasUseTab = (TextView) findViewById(R.id.btn_indroduce);
        hasUseLine = findViewById(R.id.btn_indroduce_line);
        hasUseTab.setText(R.string.has_use);
        overdueTab = (TextView) findViewById(R.id.btn_praise);
        overdueLine = findViewById(R.id.btn_praise_line);
        overdueTab.setText(R.string.overdue);
        ticketList.setOnRefreshListener(new PullRefreshListener(this));
        ticketList.setOnItemClickListener(new CashTicketItemClickListener(this));
        notUseTab.setOnClickListener(new CashTicketTabOneClickListener(this));
        hasUseTab.setOnClickListener(new CashTicketTabTwoClickListener(this));
        overdueTab.setOnClickListener(new CashTicketTabThreeClickListener(this));
        pageNo = 1;
        // First load: page 1, loading indicator shown, results replace rather than append.
        loadTickets(pageNo, true, false, validStatus);
    }

    /**
     * 切换券状态标签（1 未使用，2 已使用，3 已过期）并重新加载
     */
    void switchTab(int tab) {
        switch (tab) {
            case 1:
                notUseTab.setSelected(true);
                hasUseTab.setSelected(false);
                overdueTab.setSelected(false);
                notUseLine.setVisibility(View.VISIBLE);
                hasUseLine.setVisibility(View.GONE);
                overdueLine.setVisibility(View.GONE);
                pageNo = 1;
                validStatus = getResources().getString(R.string.not_use);
                loadTickets(pageNo, true, false, validStatus);
                break;
            case 2:
                notUseTab.setSelected(false);
                hasUseTab.setSelected(true);
                overdueTab.setSelected(false);
                notUseLine.setVisibility(View.GONE);
                hasUseLine.setVisibility(View.VISIBLE);
                overdueLine.setVisibility(View.GONE);
                pageNo = 1;
                validStatus = getResources().getString(R.string.has_use);
                loadTickets(pageNo, true, false, validStatus);
                break;
            case 3:
                notUseTab.setSelected(false);
                hasUseTab.setSelected(false);
                overdueTab.setSelected(true);
                notUseLine.setVisibility(View.GONE);
                hasUseLine.setVisibility(View.GONE);
                overdueLine.setVisibility(View.VISIBLE);
                pageNo = 1;
                validStatus = getResources().getString(R.string.overdue);
                loadTickets(pageNo, true, false, validStatus);
                break;
            default:
                break;
        }
    }

    /**
     * The pageNo parameter hides the field of the same name, so callers must keep the field in
     * step. Example: switchTab(2) calls loadTickets(1, true, false, has-used text), sending pageno
     * "1" and pagesize "10".
     */
    public final void loadTickets(final int pageNo, final boolean showLoading, final boolean appendResult, String valid) {
        RequestParams params = new RequestParams();
        List<NameValuePair> commonParams = CommonUtils.getBaseParams();
        // businessid is sent only when a non-empty id came in the intent.
        if (!TextUtils.isEmpty(businessId)) {
            commonParams.add(new BasicNameValuePair("businessid", businessId));
        }
        commonParams.add(new BasicNameValuePair("valid", valid));
        commonParams.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
        commonParams.add(new BasicNameValuePair("pagesize", String.valueOf(10)));
        // Signing runs after every parameter has been added, so the signed list includes them all.
        List<NameValuePair> signedParams = CommonUtils.signParams(commonParams);
        params.addBodyParameter(signedParams);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST,
                      ServerUrls.couponsUrl,
                      params,
                      new CashTicketListCallback(this, showLoading, appendResult));
    }
}
