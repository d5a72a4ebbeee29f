/*
 * Shows the list of recipe types for a SelectRecipeActivity host. When attached, it keeps the host
 * both as a RecipeTypeSelectListener and as the activity that supplies the business id. Creating
 * the view wires RecipeTypeItemClickListener to the list and posts a request for recipe
 * attributes. RecipeTypeCallback later fills typeListView and typeAdapter, which the click
 * listener then reads.
 */
package com.melleria.linmen.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.adapter.RecipeTypeAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 菜谱类型列表
 *
 */
public final class LeftRecipeTypeFragment extends com.melleria.linmen.fragment.BaseFragment {

    ListView typeListView;
    RecipeTypeAdapter typeAdapter;
    RecipeTypeSelectListener typeSelectListener;
    private SelectRecipeActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        System.out.println("LeftFragment--->onAttach");
        // Both casts throw ClassCastException unless the host activity implements
        // RecipeTypeSelectListener and is a SelectRecipeActivity.
        typeSelectListener = (RecipeTypeSelectListener) activity;
        this.activity = (SelectRecipeActivity) activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.fragment_recipe_type_list, null);
        typeListView = (ListView) rootView.findViewById(R.id.reciper_list);
        typeListView.setOnItemClickListener(new RecipeTypeItemClickListener(this));

        RequestParams params = new RequestParams();
        List<NameValuePair> paramsList = CommonUtils.getBaseParams();
        // activity is set in onAttach, which the fragment lifecycle runs before onCreateView, so
        // it is non-null here.
        String businessId = activity.getBusinessId();
        paramsList.add(new BasicNameValuePair("businessid", businessId));
        params.addBodyParameter(paramsList);

        new HttpUtil();
        // The callback fills the adapter asynchronously, so typeAdapter stays null until a
        // successful response arrives.
        HttpUtil.send(HttpMethod.POST, ServerUrls.recipeAttributeUrl, params, new RecipeTypeCallback(this));

        return rootView;
    }
}
