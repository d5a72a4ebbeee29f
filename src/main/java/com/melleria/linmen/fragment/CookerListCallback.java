/*
 * Loads the list of cooks for SellerIntroduceFragment. onStart shows the fragment's progress
 * dialog. onSuccess hides it, parses the body and, on a "success" status with at least one cook,
 * appends the count to the heading and binds a CookerAdapter to the grid. Any other status shows
 * the server message as a toast, and failures only hide the progress.
 */
package com.melleria.linmen.fragment;

import com.google.gson.Gson;
import com.melleria.linmen.adapter.CookerAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.CookerBean;
import com.melleria.linmen.model.CookerListResponse;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;

import java.util.List;

/**
 * Fills the cook heading and grid of a SellerIntroduceFragment from the parsed JSON in
 * responseInfo.result.
 */
final class CookerListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    CookerListCallback(SellerIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    private final SellerIntroduceFragment fragment;

    @Override
    public void onStart() {
        this.fragment.showProgress(this.fragment.getActivity());

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {

        CommonUtils.checkFragment(this.fragment);
        String url = ServerUrls.cookUrl;
        new StringBuilder().append(url).append(" response.result ===>>>").append(responseInfo.result);
        // isAdded guards every view update; once the fragment is detached, the response is dropped
        // and the progress is not hidden here.
        if (fragment.isAdded()) {
            fragment.hideProgress();
            CookerListResponse response = new Gson().fromJson(responseInfo.result, CookerListResponse.class);
            if (response != null) {
                if ("success".equals(response.getStatus())) {
                    List<CookerBean> copkerList = response.getList();
                    // An empty or missing list leaves the heading and grid unchanged and shows no
                    // message.
                    if (copkerList != null && copkerList.size() > 0) {
                        // The count is appended to the current heading text, so a heading "Cooks"
                        // with three entries becomes "Cooks(3)"; a second successful response
                        // appends again, giving "Cooks(3)(3)".
                        fragment.cookerInfo.setText(fragment.cookerInfo.getText().toString() + "(" + copkerList.size() + ")");
                        CookerAdapter adapter = new CookerAdapter(fragment.getActivity(), copkerList, false);
                        fragment.cookerGrid.setAdapter(adapter);
                        // The grid height is recomputed from its children only after the adapter
                        // is set, because the measurement needs the adapter's items.
                        CommonUtils.setGridViewHeightBasedOnChildren(fragment.cookerGrid);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // 获取数据出错
                    ToastUtil.showToast(response.getMessage());
                }

            }
        }
    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.checkFragment(this.fragment);
        // 失败
        this.fragment.hideProgress();
    }
}
