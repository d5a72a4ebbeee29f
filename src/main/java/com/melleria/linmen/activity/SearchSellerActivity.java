/*
 * Lets the user search sellers by name. onCreate sets the search hint and attaches editor-action,
 * back and item-click listeners, each holding this activity. searchSeller posts the keyword with
 * type "user" and the stored city to the business endpoint, and SearchSellerCallback handles the
 * reply.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SearchSellerActivity extends BaseActivity {
	EditText keywordInput;
	PullToRefreshListView sellerList;
	private ImageView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_seller);
		keywordInput = (EditText) findViewById(R.id.search_key_word);
		cancelButton = (ImageView) findViewById(R.id.btn_cancle);
		String hint = getResources().getString(R.string.intput_seller_name);
		keywordInput.setHint(hint);
		sellerList = (PullToRefreshListView) findViewById(R.id.seller_list);
		keywordInput.setOnEditorActionListener(new SearchSellerEditorListener(this));
		cancelButton.setOnClickListener(new SearchSellerBackListener(this));
		sellerList.setOnItemClickListener(new SellerItemClickListener(this));
	}

	/**
	 * The key is sent as given, with no empty check. The city is read from the PersistentData
	 * singleton each time this runs, so it follows the latest stored city.
	 */
	public final void searchSeller(String key) {
		RequestParams param = new RequestParams();
		List params = CommonUtils.getBaseParams();
		params.add(new BasicNameValuePair("type", "user"));
		params.add(new BasicNameValuePair("keyword", key));
		params.add(new BasicNameValuePair("city", PersistentData.getInstance().getCityName()));
		param.addBodyParameter(params);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.businessUrl, param, new SearchSellerCallback(this));
	}
}
