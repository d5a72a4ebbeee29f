/*
 * Shows the review tab for a seller. onAttach reads the seller id from the host
 * SellerDetailActivity, onCreateView finds the pull-to-refresh list, and onActivityCreated
 * requests page 1 and then sets the item click listener. SellerPraiseCallback fills listView and
 * adapter, which are package-private so that the callback can write them.
 */
package com.melleria.linmen.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.adapter.PraiseAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ClassName:SellerPraiseFragment</br> Function: 商家评价.</br>
 */
public final class SellerPraiseFragment extends BaseFragment {

    /**
     * Receives a PraiseAdapter from SellerPraiseCallback once a page arrives.
     */
    PullToRefreshListView listView;

    private String businessId;

    PraiseAdapter adapter;

    /**
     * Page counter passed to evaluatePage, reset to 1 each time the activity is created.
     */
    private int pageNo = 1;

    private int totalCount = 0;

    /**
     * The host must be a SellerDetailActivity. Its getBusinessId result is used as the business
     * id for every page request.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            businessId = ((SellerDetailActivity) activity).getBusinessId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_praise, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.seller_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resetting before the load makes a recreated view start again from the first page.
        pageNo = 1;
        evaluatePage(pageNo);

        // The listener is set right after the request is sent; the list has no items until the
        // response arrives.
        listView.setOnItemClickListener(new SellerPraiseItemClickListener(this));
    }

    /**
     * 加载商家评价
     */
    private void evaluatePage(int pageNo) {
        // The parameter shadows the pageNo field, so the page sent is the argument, not the field.
        String url = ServerUrls.evaluateListUrl;

        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        List<NameValuePair> paramsList = CommonUtils.getBaseParams();
        paramsList.add(new BasicNameValuePair("businessid", businessId));
        paramsList.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
        // Page size is fixed at 100 reviews per request.
        paramsList.add(new BasicNameValuePair("pagesize", String.valueOf(100)));
        params.addBodyParameter(paramsList);

        HttpUtil httpUtils = new HttpUtil();
        // Each request gets a new SellerPraiseCallback, whose success replaces the list adapter.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new SellerPraiseCallback(this));
    }
}
