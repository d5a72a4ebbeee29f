/*
 * List adapter for orders of one status, which is fixed at construction and compared with the
 * BaseFragment status constants. getView fills in the shop, price, cook, meal time, place and cook
 * image, then chooses which button layout to show and sets actionType. Every row's buttons get
 * listeners whether or not they are visible: the single button gets OrderActionListener, the left
 * button a FinishOrderListener, the right button CloseOrderListener, and the detail area
 * OrderDetailListener. finishOrder and closeOrder post a signed order-number request; the response
 * goes to FinishOrderCallback or CloseOrderCallback.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.fragment.BaseFragment;
import com.melleria.linmen.model.OrderBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *@Description 不同状态订单的adapter
 */
public final class OrderAdapter extends BaseAdapter {

	/**
	 * The context must be a MainActivity, because the order callbacks cast it to show and hide
	 * progress.
	 */
	Context context;

	/** 不同状态的订单列表 */
	private List<OrderBean> orders;

	/** 订单的状态（待付款、待服务、已完成、已关闭） */
	private String status;

	/** 按钮点击时执行的操作类型 */
	int actionType = -1;

	public OrderAdapter(Context context, List<OrderBean> orders, String status) {
		this.orders = orders;
		this.context = context;
		this.status = status;
	}

	private OrderBean getOrder(int position) {
		return this.orders.get(position);
	}

	final void finishOrder(String ordersn) {
		RequestParams params = new RequestParams();
		List<NameValuePair> baseNameValuePairs = CommonUtils.getBaseParams();
		baseNameValuePairs.add(new BasicNameValuePair("ordersn", ordersn));
		// ordersn is added before signing, so it is part of the list passed to signParams.
		// closeOrder builds its request the same way.
		params.addBodyParameter(CommonUtils.signParams(baseNameValuePairs));
		new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.orderFinishUrl, params, new FinishOrderCallback(this));
	}

	/** 追加订单数据 */
	public final void addOrders(List<OrderBean> ordersAdd) {
		// Appends in place to the list given to the constructor. It does not call
		// notifyDataSetChanged, so the view redraws only when that is called.
		orders.addAll(ordersAdd);
	}

	final void closeOrder(String ordersn) {
		RequestParams params = new RequestParams();
		List<NameValuePair> baseNameValuePairs = CommonUtils.getBaseParams();
		baseNameValuePairs.add(new BasicNameValuePair("ordersn", ordersn));
		params.addBodyParameter(CommonUtils.signParams(baseNameValuePairs));
		new HttpUtil().send(HttpRequest.HttpMethod.POST, ServerUrls.closeOrderUrl, params, new CloseOrderCallback(this));
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_to_pay, null);
			viewHolder = new OrderHolder(this);
			viewHolder.shopName = (TextView) convertView.findViewById(R.id.seller_name);
			viewHolder.price = (TextView) convertView.findViewById(R.id.order_money);
			viewHolder.cookerName = (TextView) convertView.findViewById(R.id.cooker);
			viewHolder.eatTime = (TextView) convertView.findViewById(R.id.eat_time);
			viewHolder.eatPlace = (TextView) convertView.findViewById(R.id.eat_place);
			viewHolder.cookerImage = (ImageView) convertView.findViewById(R.id.cooker_image);
			viewHolder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.look_detail_lay);
			viewHolder.continueButton = (Button) convertView.findViewById(R.id.btn_go_on_shoping);
			viewHolder.oneButtonLayout = (RelativeLayout) convertView.findViewById(R.id.one_btn_layout);
			viewHolder.leftButton = (Button) convertView.findViewById(R.id.btn_two_left);
			viewHolder.rightButton = (Button) convertView.findViewById(R.id.btn_two_right);
			viewHolder.twoButtonLayout = (RelativeLayout) convertView.findViewById(R.id.two_btn_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderHolder) convertView.getTag();
		}

		OrderBean bean = getOrder(position);
		if (bean != null) {
			String cookerImage = bean.getCookimage();
			viewHolder.shopName.setText(bean.getShopname());
			// Cost is text; parseFloatSafe turns it into the number that the price format resource
			// expects.
			String price = String.format(context.getResources().getString(R.string.cart_all_price), CommonUtils.parseFloatSafe(bean.getCost()));
			viewHolder.price.setText(price);
			viewHolder.cookerName.setText(bean.getCookname());
			viewHolder.eatTime.setText(bean.getMealtime());
			viewHolder.eatPlace.setText(bean.getAddress());
			ImageLoaderUtil.displayImage(viewHolder.cookerImage, R.drawable.chushi, cookerImage);

			Button continueButton = viewHolder.continueButton;
			Button leftButton = viewHolder.leftButton;
			Button rightButton = viewHolder.rightButton;

			RelativeLayout oneLayout = viewHolder.oneButtonLayout;
			RelativeLayout twoLayout = viewHolder.twoButtonLayout;

			// The pay state shows only the single-button layout. The button's own visibility is
			// not set in this branch, so it keeps whatever value it had when the row was last
			// bound.
			if (BaseFragment.orderToPay.equals(status)) {
				twoLayout.setVisibility(View.GONE);
				oneLayout.setVisibility(View.VISIBLE);
				actionType = 1;
				continueButton.setText("");
			} else if (BaseFragment.orderToService.equals(status)) {
				twoLayout.setVisibility(View.VISIBLE);
				oneLayout.setVisibility(View.GONE);
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				leftButton.setText("");
				rightButton.setText("");
				actionType = 2;
			} else if (BaseFragment.orderFinish.equals(status)) {
				twoLayout.setVisibility(View.GONE);
				String evaluateStatus = bean.getEvaluatestatus();
				// When CommonUtils.isEmpty reports no evaluation status, both the single button
				// and its layout are GONE.
				if (!CommonUtils.isEmpty(evaluateStatus)) {
					if ("".equals(evaluateStatus)) {
						oneLayout.setVisibility(View.VISIBLE);
						continueButton.setVisibility(View.VISIBLE);
						actionType = 3;
						continueButton.setText("");
					} else if ("".equals(evaluateStatus)) {
						oneLayout.setVisibility(View.INVISIBLE);
						continueButton.setVisibility(View.INVISIBLE);
					}
				} else {
					oneLayout.setVisibility(View.GONE);
					continueButton.setVisibility(View.GONE);
				}

			} else if (BaseFragment.orderClose.equals(status)) {
				// Closed orders hide both button layouts, which leaves only the detail area
				// clickable.
				actionType = 4;
				twoLayout.setVisibility(View.GONE);
				oneLayout.setVisibility(View.GONE);
			}
			
			// Listeners are replaced on every bind so a recycled row acts on its current order. If
			// bean is null, the row keeps its previous content and listeners.
			continueButton.setOnClickListener(new OrderActionListener(this, bean));
			leftButton.setOnClickListener(new FinishOrderListener(this, bean));
			rightButton.setOnClickListener(new CloseOrderListener(this, bean));
			viewHolder.detailLayout.setOnClickListener(new OrderDetailListener(this, bean));
		}

		return convertView;
	}
}
