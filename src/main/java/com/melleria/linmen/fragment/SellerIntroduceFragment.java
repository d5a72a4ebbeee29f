/*
 * Shows a seller's details tab: phone, address, opening hours, promotions and cooks. onAttach
 * reads the business id and bean once from the host SellerDetailActivity, and onCreateView fills
 * the static fields from that bean. onActivityCreated sends two POST requests whose callbacks fill
 * the rest: PromotionListCallback calls showPromotions, and CookerListCallback writes cookerInfo
 * and cookerGrid directly. The host must be a SellerDetailActivity.
 */
package com.melleria.linmen.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.model.PromotionBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ClassName:SellerIntroduceFragment</br> Function: 卖家介绍.</br>
 */
public final class SellerIntroduceFragment extends BaseFragment {
    private TextView sellerTel;
    private TextView sellerAddress;
    private TextView sellerWorkTime;
    private LinearLayout preferentialList;
    /**
     * Package-private so CookerListCallback can append the cook count to this heading and bind the
     * grid below.
     */
    TextView cookerInfo;
    GridView cookerGrid;
    private String businessId;
    private BusinessBean business;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Read only here, so later changes in the activity are not seen by this fragment.
            businessId = ((SellerDetailActivity) activity).getBusinessId();
            business = ((SellerDetailActivity) activity).getBusiness();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_introduce, null);
        sellerTel = (TextView) view.findViewById(R.id.seller_tel);
        sellerAddress = (TextView) view.findViewById(R.id.seller_address);
        sellerWorkTime = (TextView) view.findViewById(R.id.seller_work_time);
        preferentialList = (LinearLayout) view.findViewById(R.id.preferential_list);
        cookerInfo = (TextView) view.findViewById(R.id.cooker_info);
        cookerGrid = (GridView) view.findViewById(R.id.cooker_grid);
        // Without a business bean the three text fields keep their layout text; the requests below
        // still run with businessId.
        if (business != null) {
            sellerTel.setText(business.getContactsmobile());
            sellerAddress.setText(business.getMarketaddress());
            // Hours show as start and end joined by "~", e.g. "09:00~21:00"; a null part is
            // appended by StringBuilder as "null".
            sellerWorkTime.setText(new StringBuilder().append(business.getStarttime()).append("~").append(business.getEndtime()).toString());
        }
        // Set before any data arrives; taps only occur once CookerListCallback has attached an
        // adapter.
        cookerGrid.setOnItemClickListener(new CookerItemClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 读取商家可享受的优惠信息
        String url = ServerUrls.promotionUrl;

        // Both requests start from CommonUtils.getBaseParams and add the seller id as
        // "businessid".
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        List<NameValuePair> paramsList = CommonUtils.getBaseParams();
        paramsList.add(new BasicNameValuePair("businessid", businessId));
        params.addBodyParameter(paramsList);

        HttpUtil httpUtils = new HttpUtil();
        // The two requests run independently, with no order between their replies; each callback
        // updates only its own part of the screen.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new PromotionListCallback(this));

        // 读取大厨列表
        String cookerUrl = ServerUrls.cookUrl;

        com.lidroid.xutils.http.RequestParams cookerParams = new com.lidroid.xutils.http.RequestParams();
        List<NameValuePair> cookerParamsList = CommonUtils.getBaseParams();
        cookerParamsList.add(new BasicNameValuePair("businessid", businessId));
        // The cook request also sends type "user", which the promotion request does not.
        cookerParamsList.add(new BasicNameValuePair("type", "user"));
        cookerParams.addBodyParameter(cookerParamsList);

        HttpUtil cookerHttpUtils = new HttpUtil();
        cookerHttpUtils.send(HttpRequest.HttpMethod.POST, cookerUrl, cookerParams, new CookerListCallback(this));
    }

    /**
     * PromotionListCallback shows its progress on the host activity, so the progress is hidden
     * here in case that request is still running when the fragment stops.
     */
    @Override
    public void onStop() {
        ((SellerDetailActivity) getActivity()).hideProgress();
        super.onStop();
    }

    final void showPromotions(List<PromotionBean> promotionList) {
        // Existing rows are removed first, so a second call replaces the promotion list instead of
        // adding to it.
        preferentialList.removeAllViews();
        for (int i = 0; i < promotionList.size(); i++) {
            PromotionBean promotion = promotionList.get(i);
            // Each promotion gets its own inflated row, with only its name filled in.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_promotion_list, null);
            TextView promotionName = (TextView) view.findViewById(R.id.promotion_name);
            promotionName.setText(promotion.getPromotionname());
            preferentialList.addView(view);
        }
    }
}
