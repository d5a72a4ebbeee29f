/*
 * Lists the listed recipes of one business inside a SellerDetailActivity. onAttach reads the
 * business id from the host, and onActivityCreated posts a single request for page 1 to recipeUrl.
 * SellerRecipeCallback turns the reply into the adapter and totalPages. The list opens recipe
 * details on tap and shows a no-more toast when its last row comes into view.
 */
package com.melleria.linmen.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.adapter.RecipeListAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class SellerRecipeFragment extends BaseFragment {

    PullToRefreshListView listView;
    private String businessId;
    RecipeListAdapter adapter;
    /**
     * Always 1 here, and each onActivityCreated sends page 1 again.
     */
    private int pageNo = 1;
    int totalPages = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageNo = 1;
        RequestParams params = new RequestParams();
        List<NameValuePair> paramsList = CommonUtils.getBaseParams();
        // businessId was read in onAttach, which runs before onActivityCreated, so a host that
        // supplied an id has already done so.
        paramsList.add(new BasicNameValuePair("businessid", businessId));
        paramsList.add(new BasicNameValuePair("putaway", "上架"));
        paramsList.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
        // A page size of 200 fetches up to 200 recipes in this one request, and this fragment
        // requests no further pages.
        paramsList.add(new BasicNameValuePair("pagesize", String.valueOf(200)));

        params.addBodyParameter(paramsList);

        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.recipeUrl, params, new SellerRecipeCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity != null) {
            // The string returned by getBusinessId() on the host SellerDetailActivity becomes
            // businessid. Any other host type throws ClassCastException here.
            businessId = ((SellerDetailActivity) activity).getBusinessId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recipe_list, null);
        listView = (PullToRefreshListView)rootView.findViewById(R.id.reciper_list);
        // Mode.BOTH enables pulling from either end of the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(new RecipeItemClickListener(this));
        listView.setOnLastItemVisibleListener(new NoMoreListener(this));
        return rootView;
    }
}
