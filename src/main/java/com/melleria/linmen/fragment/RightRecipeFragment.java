/*
 * Shows a paged, filterable list of recipes for the business chosen in a SelectRecipeActivity
 * host. loadRecipes records the style, shows it in the header text and posts one page of ten
 * listed recipes to recipeUrl. RecipeListCallback then writes recipeAdapter and totalPages back
 * into this fragment. The first page loads with a progress dialog once the activity is created,
 * and RecipeRefreshListener requests later pages when the list is pulled from its end.
 */
package com.melleria.linmen.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.RecipeAdapter;
import com.melleria.linmen.adapter.ResultListener;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 菜谱列表
 *
 */

public final class RightRecipeFragment extends BaseFragment {

    PullToRefreshListView listView;
    RecipeAdapter recipeAdapter;
    String style = "所有";
    /**
     * Current page, moved by RecipeRefreshListener and passed explicitly into loadRecipes.
     */
    int pageNo = 1;
    int totalPages;

    private TextView styleTextView;

    ResultListener host;
    SelectRecipeActivity activity;


    /**
     * Sets every shown count back to "0" after the cart was cleared.
     */
    public void clearCounts() {
        if (recipeAdapter != null) {
            for (int i = 0; i < recipeAdapter.getCount(); i++) {
                recipeAdapter.getRecipe(i).setRecipenum("0");
            }
            recipeAdapter.notifyDataSetChanged();
        }
    }

    public void refreshAdapter() {
        if(recipeAdapter != null) {
            recipeAdapter.loadShopCarts();
        }
    }

    /**
     * showLoading chooses the progress dialog over the pull indicator, and appendMode adds the
     * page to the existing rows instead of replacing them; both flags go to RecipeListCallback.
     */
    public void loadRecipes(String style, int pageNo, boolean showLoading, boolean appendMode) {
        this.style = style;
        // styleTextView exists only after onCreateView, so this method must not run before the
        // view is created.
        styleTextView.setText(style);
        RequestParams params = new RequestParams();
        List<NameValuePair> paramsList = CommonUtils.getBaseParams();
        paramsList.add(new BasicNameValuePair("putaway", "上架"));
        // The string returned by the host activity's getBusinessId() is sent as businessid.
        String businessId = activity.getBusinessId();
        paramsList.add(new BasicNameValuePair("businessid", businessId));
        // An empty style is left out of the request altogether rather than sent as an empty value.
        if(!TextUtils.isEmpty(this.style)) {
            paramsList.add(new BasicNameValuePair("style", this.style));
        }
        paramsList.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
        // Pages hold ten recipes, so page 3 covers items 21 to 30.
        paramsList.add(new BasicNameValuePair("pagesize", String.valueOf(10)));
        params.addBodyParameter(paramsList);

        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.recipeUrl, params, new RecipeListCallback(this, showLoading, appendMode));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadRecipes(style, pageNo, true, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        System.out.println("RightFragment--->onAttach");
        // The host must implement ResultListener and be a SelectRecipeActivity, or these casts
        // throw ClassCastException.
        host = (ResultListener)activity;
        this.activity = (SelectRecipeActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.fragment_recipe_content_list, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.reciper_list);
        // Only pulling from the end is enabled, and RecipeRefreshListener treats that gesture as a
        // request for the next page.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        styleTextView = (TextView) rootView.findViewById(R.id.recipe_style);

        listView.setOnItemClickListener(new EmptyItemClickListener(this));
        listView.setOnRefreshListener(new RecipeRefreshListener(this));

        return rootView;
    }
}
