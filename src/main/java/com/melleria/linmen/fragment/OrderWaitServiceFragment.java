/*
 * Lists the logged-in user's orders whose status is the order_to_service string, using
 * LazyLoadFragment's loadData hook to fetch them. loadData posts userid and orderstatus to
 * orderInfoUrl and hands the reply to OrderWaitServiceCallback. That callback writes adapter and
 * reads orderStatus and listView from this fragment. onCreateView creates the pull-to-refresh list
 * and attaches OrderStateRefreshListener to it.
 */
package com.melleria.linmen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.adapter.OrderAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class OrderWaitServiceFragment extends LazyLoadFragment {

    /**
     * Reset to 1 at the start of each logged-in load.
     */
    private int pageNo = 1;
    String orderStatus;
    OrderAdapter adapter;
    PullToRefreshListView listView;

    @Override
    protected void loadData() {
        // When no user is logged in, no request is made and the list keeps its current contents.
        if(LinMenApplication.getInstance().isLoggedIn()) {
            pageNo = 1;
            RequestParams params = new RequestParams();
            List<NameValuePair> paramsList = CommonUtils.getBaseParams();
            PersistentData.getInstance().getLogonId();
            paramsList.add(new BasicNameValuePair("userid", PersistentData.getInstance().getUserId()));
            // The order_to_service resource string is both sent as orderstatus and stored in
            // orderStatus, so the callback's adapter gets the same value.
            orderStatus = this.getActivity().getResources().getString(R.string.order_to_service);
            paramsList.add(new BasicNameValuePair("orderstatus", orderStatus));
            // Unlike the recipe requests, this parameter list is signed before it is passed on.
            List signedParams = CommonUtils.signParams(paramsList);
            params.addBodyParameter(signedParams);

            new HttpUtil();
            HttpUtil.send(HttpMethod.POST, ServerUrls.orderInfoUrl, params, new OrderWaitServiceCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_state, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.order_list);
        // Mode.BOTH lets the list be pulled from the start and from the end, and both gestures go
        // to OrderStateRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new OrderStateRefreshListener(this, listView));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
