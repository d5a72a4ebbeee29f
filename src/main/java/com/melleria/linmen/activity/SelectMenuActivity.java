/*
 * Shows the dishes of an order. It takes the recipe list from the "bean" extra (an
 * OrderCostResponseBean) or, failing that, from the "orderBean" extra (an OrderBean), and binds it
 * to the list through RecipeListAdapter. When no non-empty list arrives, it sends the
 * "recipeString" and "businessId" extras to the order-cost endpoint, and SelectMenuCostCallback
 * handles the reply. Item taps go to SelectMenuItemClickListener.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.adapter.RecipeListAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.OrderBean;
import com.melleria.linmen.model.OrderCostResponseBean;
import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SelectMenuActivity extends BaseActivity {
	private String businessId = "";
	private String recipeString = "";
	ListView listView ;
	List<RecipeBean> recipes;
	private OrderCostResponseBean costBean = null;
	private OrderBean orderBean = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_menu);
		setTitleText(R.string.menu_detail);
		listView = (ListView) findViewById(R.id.select_menu_list);
		listView.setOnItemClickListener(new SelectMenuItemClickListener(this));
		costBean = (OrderCostResponseBean)getIntent().getSerializableExtra("bean");
		orderBean = (OrderBean)getIntent().getSerializableExtra("orderBean");
		businessId = getIntent().getStringExtra("businessId");
		recipeString = getIntent().getStringExtra("recipeString");
		
		
		// When both extras are present, the cost bean wins. When neither is present, recipes stays
		// null and the server request below is made instead.
		if(costBean != null){
			recipes = costBean.getRecipelist();
		}else if(orderBean != null){
			recipes = orderBean.getRecipelist();
		}
		if(recipes != null && recipes.size() > 0){
			RecipeListAdapter adapter = new RecipeListAdapter(this, recipes, true);
			listView.setAdapter(adapter);
		}else{
			/**没有菜品列表时,按菜单字符串向服务器计算订单*/
			RequestParams requestParams = new RequestParams();
			List params = CommonUtils.getBaseParams();
			params.add(new BasicNameValuePair("recipe", recipeString));
			params.add(new BasicNameValuePair("businessid", businessId));
			params.add(new BasicNameValuePair("ownfood", "否"));
			// The parameter list is signed with CommonUtils.signParams and then added as the POST
			// body.
			requestParams.addBodyParameter(CommonUtils.signParams(params));
			new HttpUtil().send(HttpMethod.POST, ServerUrls.orderCostUrl, requestParams, new SelectMenuCostCallback(SelectMenuActivity.this));
		}
	}
	
}
