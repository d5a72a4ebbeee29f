/*
 * List adapter for cart entries. Each row shows a recipe title, ingredient fee, service fee and
 * count, with add and minus buttons. The button listeners call addRecipe or reduceRecipe, which
 * post a signed request to the cart add or cart delete endpoint. The response goes to
 * CartAddRecipeCallback or CartReduceRecipeCallback, each built with this adapter. The
 * ResultListener passed to the constructor is kept in a package-visible field.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.CartBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *@Description 购物车菜品列表适配器
 */
public final class CartAdapter extends BaseAdapter {

	Context context;

	/** 当前购物车的信息 */
	private List<CartBean> carts;

	/** 回调接口 */
	ResultListener listener;

	public CartAdapter(Context context, List<CartBean> carts, ResultListener listener) {
		this.carts = carts;
		this.context = context;
		this.listener = listener;
	}

	private CartBean getCart(int position) {
		return carts.get(position);
	}

	/** 添加食材的请求 */
	public final void addRecipe(String recipeid, String recipenum) {

		RequestParams params = new RequestParams();

		List<NameValuePair> baseNameValuePairs = CommonUtils.getBaseParams();
		// recipeid and recipenum are appended before signParams is called, so they are part of the
		// list passed to it along with the base parameters.
		baseNameValuePairs.add(new BasicNameValuePair("recipeid", recipeid));
		baseNameValuePairs.add(new BasicNameValuePair("recipenum", recipenum));
		// The pairs returned by signParams become the POST body.
		params.addBodyParameter(CommonUtils.signParams(baseNameValuePairs));

		new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.cartAddUrl, params, new CartAddRecipeCallback(this));
	}

	/** 减少食材指令 */
	public final void reduceRecipe(String recipeid, String recipenum) {
		RequestParams params = new RequestParams();

		List<NameValuePair> baseNameValuePairs = CommonUtils.getBaseParams();
		baseNameValuePairs.add(new BasicNameValuePair("recipeid", recipeid));
		baseNameValuePairs.add(new BasicNameValuePair("recipenum", recipenum));
		// Same parameter layout as addRecipe; only the endpoint and the callback differ.
		params.addBodyParameter(CommonUtils.signParams(baseNameValuePairs));

		new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.cartDeleteUrl, params, new CartReduceRecipeCallback(this));
	}

	@Override
	public final int getCount() {
		return carts.size();
	}

	@Override
	public final Object getItem(int position) {
		return getCart(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_popview_select_recipe_adapter, null);
			holder = new CartViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.rcecipe_title);
			holder.ingredientsFee = (TextView) convertView.findViewById(R.id.rcecipe_fee);
			holder.serviceFee = (TextView) convertView.findViewById(R.id.service_fee);
			holder.count = (TextView) convertView.findViewById(R.id.recipe_num);
			holder.addButton = (ImageView) convertView.findViewById(R.id.btn_add);
			holder.minusButton = (ImageView) convertView.findViewById(R.id.btn_minus);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}
		CartBean bean = getCart(position);
		if (bean != null) {
			holder.title.setText(bean.getRecipetitle());
			// Fees arrive as text and go through parseFloatSafe before filling the format
			// resource, so the format receives a number rather than a string.
			String material = String.format(context.getResources().getString(R.string.recipe_many_pe_piece), CommonUtils.parseFloatSafe(bean.getIngredientsfee()));
			holder.ingredientsFee.setText(material);
			String price = String.format(context.getResources().getString(R.string.service_many_piece), CommonUtils.parseFloatSafe(bean.getWages()));
			holder.serviceFee.setText(price);
			holder.count.setText(bean.getRecipenum());
			// New listeners are attached on every bind so a recycled row's buttons act on its
			// current CartBean. If bean is null, the row keeps its previous content and listeners.
			holder.addButton.setOnClickListener(new AddRecipeListener(this, bean));
			holder.minusButton.setOnClickListener(new ReduceRecipeListener(this, bean));
		}

		return convertView;
	}
}
