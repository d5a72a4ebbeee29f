/*
 * Shows a business's photos in a grid. The business id comes from the "bean" extra or, failing
 * that, the "mBusinessId" extra, and is posted to the image-list endpoint, with
 * SellerImagesCallback handling the reply. Taps on grid items go to SellerImagesItemClickListener.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.BusinessImageBean;
import com.melleria.linmen.model.BusinessImageResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SellerImagesActivity extends BaseActivity{
	GridView imageGrid;
	BusinessImageResponse imageResponse;
	private String businessId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seller_images);
		setTitleText(R.string.seller_photos);
		imageGrid = (GridView) findViewById(R.id.images_gridview);
		imageGrid.setOnItemClickListener(new SellerImagesItemClickListener(this));
		BusinessImageBean imageBean = (BusinessImageBean) getIntent().getSerializableExtra("bean");
        // The bean's id wins when present. With neither extra set, businessId is null when the
        // request is built.
        if(imageBean != null){
        	businessId = imageBean.getBusinessid();
        }else{
        	businessId = getIntent().getStringExtra("mBusinessId");
        }
		RequestParams requestParams = new RequestParams();
		List params = CommonUtils.getBaseParams();
		params.add(new BasicNameValuePair("businessid", businessId));
		// The parameters go into the body without signParams.
		requestParams.addBodyParameter(params);
		new HttpUtil().send(HttpMethod.POST, ServerUrls.imageListUrl, requestParams, new SellerImagesCallback(SellerImagesActivity.this));
	}
}
