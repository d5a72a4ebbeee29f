/*
 * Drives the home screen: a pull-to-refresh recommendation list whose header holds an
 * auto-scrolling ad banner, its indicator dots and shortcut icons. With a network at start it
 * begins locating, and the location, city-list and request callbacks are each handed this
 * fragment. refreshCity then chooses which city's recommendations to request by POST. Without a
 * network, two CityDataLoadTask runs start instead. The parse methods turn JSON replies into
 * adapters, and cacheResponse passes replies to a writer thread. Fields such as cityName, pageNo,
 * pageCount and needRefresh are shared by these helpers, and a connectivity receiver starts
 * locating again when the network returns.
 */
package com.melleria.linmen.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.adapter.AdvBannerAdapter;
import com.melleria.linmen.adapter.RecommendListAdapter;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.AdvBean;
import com.melleria.linmen.model.AdvResponse;
import com.melleria.linmen.model.RecommandListBean;
import com.melleria.linmen.model.RecommandListResponse;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.DiskCache;
import com.melleria.linmen.util.HttpUtil;
import com.melleria.linmen.util.LocationHelper;
import com.melleria.linmen.util.ToastUtil;
import com.melleria.linmen.view.ConfirmDialog;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Must be attached to a MainActivity, because onAttach casts the host and both onCreate and
 * refreshCity use it.
 */
public final class HomeFragment extends BaseFragment {
    TextView cityText;
    private TextView searchText;
    private ImageView rightButton;

    private AutoScrollViewPager advPager;
    LinearLayout pointGroup;
    private ListView listView;
    PullToRefreshListView refreshListView;  // 推荐列表的动态刷新视图
    RecommendListAdapter recommendAdapter;  // 推荐列表适配器
    AdvBannerAdapter advAdapter;  // 顶部广告的适配器
    LocationHelper locationHelper;
    MainActivity activity;
    DiskCache diskCache;
    private NetChangeReceiver netChangeReceiver;
    private ImageView nearbyShop;
    private ImageView rightNowOrder;

    private boolean loaded = false;
    int advCount = 4;  // 广告条目的个数
    boolean pointsShown = false;  // 是否指示点被显示了
    String cityName = "杭州市";  // 城市的名字
    String latitude = "";
    String longitude = "";
    int pageNo = 1;  // 起始页为1
    int pageCount = 0;  // 总的页数
    protected int selectedPoint;
    List<AdvBean> advList;  // 广告列表

    /**
     * Created once with the fragment, so every startLocating call reports to this same listener.
     */
    HomeLocationListener locationCallback = new HomeLocationListener(this);  // 定位回调接口

    boolean needRefresh = false;  // 初始值为false，需要刷新的时候在置为true
    boolean networkLost = false;  // 初始条件下网络是可用的，按照正常逻辑处理

    /**
     * 更新显示广告
     *
     * @param resultList
     */
    void showAdvertisements(List<AdvBean> resultList) {
        // Detaching the old adapter first clears the pages built from the previous ad list before
        // the new looped adapter is set.
        advPager.setAdapter(null);
        advAdapter = new AdvBannerAdapter(getActivity());
        advAdapter.enableLoop();
        advAdapter.setAdvs(resultList);
        advPager.setAdapter(advAdapter);
        advPager.d();
        advPager.startAutoScroll();
        // Starting at fifty times the ad count puts the pager far from position 0 and on a
        // multiple of the count; with 4 ads it opens at position 200.
        advPager.setCurrentItem(advAdapter.getAdvCount() * 50);

        // 显示指示点（白色的小点点）
        pointGroup.removeAllViews();
        for (int count = advAdapter.getAdvCount(), i = 0; i < count; i++) {
            ImageView image = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 20;
            image.setLayoutParams(params);
            image.setBackgroundResource(R.drawable.point_bg);
            // Dot 0 starts enabled and the rest disabled, so with 3 ads the row begins as on, off,
            // off.
            if (i == 0) {
                image.setEnabled(true);
            } else {
                image.setEnabled(false);
            }
            pointGroup.addView(image);
            // Set inside the loop, so an adapter with no ads leaves pointsShown unchanged.
            pointsShown = true;
        }
    }

    /**
     * 显示一个打电话的对话框
     */
    public void showCallDialog() {
        String tel = getResources().getString(R.string.dial_tel);
        String phone = getResources().getString(R.string.customer_phone_show);
        String time = getResources().getString(R.string.work_time);
        // The dialog text is the dial label followed by the phone number on one line, with working
        // hours on the next.
        String message = tel + phone + "\n" + time;
        ConfirmDialog callDialog = new ConfirmDialog(getActivity(), message);
        if (!callDialog.isShowing()) {
            callDialog.show();
        }
        // The confirm text and click handler are set after show(), and the listener receives this
        // dialog instance.
        callDialog.setConfirmText(getResources().getString(R.string.call_tel));
        callDialog.confirmButton.setOnClickListener(new CallServiceClickListener(this, callDialog));
    }

    /**
     * 更新城市的广告
     *
     * @param city
     */
    public void loadAdvByCity(String city) {
        RequestParams params = new RequestParams();
        // The shared base parameters are extended with the city and sent as the POST body; the
        // reply goes to AdvRequestCallback together with this fragment.
        List paramsList = CommonUtils.getBaseParams();
        paramsList.add(new BasicNameValuePair("city", city));
        params.addBodyParameter(paramsList);
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.advertisementUrl, params, new AdvRequestCallback(this));
    }

    /**
     * Writes a response to the disk cache under key, on a separate thread.
     *
     * @param key
     * @param value
     */
    public void cacheResponse(String key, String value) {
        // An empty or null value is ignored and no thread is started.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        new HomeCacheWriteThread(this, key, value).start();
    }

    /**
     * 获得推荐列表
     *
     * @param city     城市名称
     * @param pageNo   起始页，从第一页开始
     */
    public void loadRecommendList(String city, boolean showDiag, int pageNo, boolean isLoadMore) {
        RequestParams params = new RequestParams();
        List paramsList = CommonUtils.getBaseParams();
        paramsList.add(new BasicNameValuePair("city", city));
        paramsList.add(new BasicNameValuePair("pageno", String.valueOf(pageNo)));
        // Pages are fixed at 10 items. The pageNo argument is sent rather than the field, so
        // callers set the field themselves before calling.
        paramsList.add(new BasicNameValuePair("pagesize", String.valueOf(10)));
        params.addBodyParameter(paramsList);
        new HttpUtil();
        // showDiag and isLoadMore are not used here; they are only forwarded to the callback along
        // with the city.
        HttpUtil.send(HttpMethod.POST, ServerUrls.homepageAdUrl, params, new RecommendRequestCallback(this, showDiag, isLoadMore, city));
    }

    /**
     * 展现滚动推荐列表
     *
     * @param result
     */
    final void parseRecommendList(String result) {
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, and the next check turns that into a
        // silent return.
        RecommandListResponse response = gson.fromJson(result,
                RecommandListResponse.class);
        if (response == null) {
            return;
        }
        if ("success".equals(response.getStatus())) {
            // The page count is updated on every successful reply, even when the page holds no
            // items.
            this.pageCount = CommonUtils.parseIntSafe(response.getPagecount());
            List<RecommandListBean> list = response.getList();
            // An empty or missing list keeps the current adapter; a non-empty one is replaced by a
            // new adapter holding only this reply's items.
            if (list != null && list.size() > 0) {
                // 设置商家推荐的数据
                recommendAdapter = new RecommendListAdapter(getActivity(),
                        list);
                refreshListView.setAdapter(recommendAdapter);
            }
        } else {
            // Any status other than success shows the server's message as a toast.
            ToastUtil.showToast(response.getMessage());
        }
    }

    /**
     * 解析顶部广告的数据
     *
     * @param result 广告请求返回的内容
     */
    final void parseAdvList(String result) {
        Gson gson = new Gson();
        AdvResponse response = gson.fromJson(result, AdvResponse.class);
        if (response == null) {
            return;
        }
        if ("success".equals(response.getStatus())) {
            // advList is stored even when null or empty, but advCount and the banner change only
            // for a non-empty list; a reply with 3 ads sets advCount to 3.
            this.advList = response.getList();
            if (advList != null && advList.size() > 0) {
                advCount = advList.size();
                showAdvertisements(advList);
            }
        } else {
            ToastUtil.showToast(response.getMessage());
        }
    }

    /**
     * 取得原始的城市列表
     *
     * @param cityName 所要加载的城市地理位置
     */
    public void loadCityList(String cityName) {
        RequestParams params = new RequestParams();
        // Only the base parameters are sent; cityName is not part of the request and is handed to
        // the callback instead.
        params.addBodyParameter(CommonUtils.getBaseParams());
        new HttpUtil();
        HttpUtil.send(HttpMethod.POST, ServerUrls.geographyUrl, params, new CityListRequestCallback(this, cityName));
    }

    /**
     * 开始城市定位
     */
    public void startLocating() {
        // The progress indicator appears before locating starts, and the result is delivered to
        // locationCallback.
        showProgress(getActivity());
        this.locationHelper = new LocationHelper();
        this.locationHelper.locate(getActivity(), locationCallback);
    }

    /**
     * 刷新城市
     */
    final void refreshCity() {
        // cityName must be non-null after CommonUtils.identity, because equals is called on it
        // next.
        this.cityName = CommonUtils.identity(cityName);
        // The default city loads at once, with no comparison against the saved city.
        if (this.cityName.equals("杭州市")) {
            pageNo = 1;
            loadRecommendList(cityName, true, pageNo, false);
            cityText.setText(cityName);
        } else {
            PersistentData data = PersistentData.getInstance();
            // The saved name must not be null, since equals is called on it.
            String cachedCity = data.getCityName();  // 上次保存的城市
            // 查找缓存中保存的城市和当前获得的城市是同一个城市
            if (cachedCity.equals(this.cityName)) {
                pageNo = 1;
                loadRecommendList(cityName, true, pageNo, false);
                cityText.setText(cityName);
            } else {
                // A city that differs from the saved one prompts the user only when the activity
                // reports a version check request; otherwise the saved city is used. Example: with
                // 宁波市 saved, 上海市 located and no request, both the list and the title show 宁波市.
                if (activity.isVersionCheckRequested()) {
                    // The located name is copied into a local so the dialog text and the confirm
                    // listener use the same value.
                    final String foundCity = this.cityName;
                    String format = getResources().getString(R.string.location_city);
                    String msgString = String.format(format, foundCity);
                    ConfirmDialog callDialog = new ConfirmDialog(getActivity(), msgString);
                    if (!callDialog.isShowing()) {
                        callDialog.show();
                    }
                    // Both handlers receive the dialog, and the confirm handler also receives the
                    // located city.
                    callDialog.cancelButton.setOnClickListener(new KeepSavedCityClickListener(this, callDialog));
                    callDialog.confirmButton.setOnClickListener(new CitySelectClickListener(this, foundCity, callDialog));
                } else {
                    pageNo = 1;
                    loadRecommendList(cachedCity, true, pageNo, false);
                    cityText.setText(cachedCity);
                }
            }
        }
    }

    /**
     * Marks the located city as one the server serves, so refreshCity runs after the city list.
     */
    final void markNeedRefresh() {
        needRefresh = true;
    }

    /**
     * 重置首页的城市为杭州市，恢复到原始的状态
     */
    final void resetCityToDefault() {
        // The default city is saved and city_changer is broadcast, then page 1 is reloaded and the
        // title is reset.
        PersistentData data = PersistentData.getInstance();
        data.setCityName("杭州市");
        CommonUtils.sendBroadcastAction("city_changer");
        pageNo = 1;
        loadRecommendList("杭州市", true, pageNo, false);
        cityText.setText("杭州市");
    }

    /**
     * 弹出一个框显示当前的城市
     */
    public void showCurrentCity() {
        String message = getResources().getString(R.string.current_city);
        ConfirmDialog callDialog = new ConfirmDialog(getActivity(), message);
        if (!callDialog.isShowing()) {
            callDialog.show();
        }
        // Hiding cancel leaves a single button, which is wired to a dismiss handler.
        callDialog.cancelButton.setVisibility(View.GONE);
        callDialog.confirmButton.setOnClickListener(new DismissClickListener(this, callDialog));
    }

    /**
     * 网络连通变化的处理函数
     */
    public class NetChangeReceiver extends BroadcastReceiver {

        public NetChangeReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // networkLost becomes true only on a lost connection, so locating restarts once per
            // loss and reconnect, and connected broadcasts while already online do nothing.
            // Because the flag starts false, the sticky broadcast delivered at registration does
            // not start a second locate.
            if (LinMenApplication.getInstance().checkNetwork()) {
                // 手机网络连接成功
                // 表示网络从断上转成了连接
                if (networkLost) {
                    networkLost = false;
                    // 网络从断开切换成这在这次连接之前需要刷新推荐列表和广告
                    startLocating();
                }
            } else {
                networkLost = true;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinMenApplication application = LinMenApplication.getInstance();
        // Online, the first step is locating. Offline, two CityDataLoadTask runs start, keyed
        // recommondList and advList.
        if (application.checkNetwork()) {
            // 进行定位
            startLocating();
        } else {
            // 没有网络时加载推荐列表和广告的数据
            CityDataLoadTask dataLoadTask = new CityDataLoadTask(this, "recommondList", false);
            dataLoadTask.execute();
            CityDataLoadTask advLoadTask = new CityDataLoadTask(this, "advList", true);
            advLoadTask.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns at once, whatever the request and result codes are.
        if (data == null) return;
        // 23 为选择城市的请求码
        if (requestCode == 23) {
            // 得到了返回的结果，重点在RESULT_OK
            if (resultCode == Activity.RESULT_OK) {
                cityName = data.getStringExtra("city");
                if (CommonUtils.isEmpty(cityName)) return;
                cityText.setText(cityName);
                PersistentData.getInstance().setCityName(cityName);
                CommonUtils.sendBroadcastAction("city_changer");
                // Both adapters are cleared so the old city's content disappears, but only the
                // recommendation list is reloaded here.
                refreshListView.setAdapter(null);
                advPager.setAdapter(null);
                pageNo = 1;
                loadRecommendList(cityName, true, pageNo, false);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host. This runs before onCreate, which
        // depends on activity being set.
        this.activity = (MainActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_main, null);
        cityText = (TextView)layout.findViewById(R.id.home_titlebar_city);
        searchText = (TextView)layout.findViewById(R.id.home_titlebar_search);
        rightButton = (ImageView)layout.findViewById(R.id.home_titlebar_right_btn);

        // 初始化列表
        refreshListView = (PullToRefreshListView)layout.findViewById(R.id.adv_list);
        // Mode.BOTH allows pulling from both the top and the bottom of the list.
        refreshListView.setMode(Mode.BOTH);

        diskCache = DiskCache.getInstance();
        listView = refreshListView.getRefreshableView();
        listView.setAdapter(null);

        // 添加头部视图
        View headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_main_head, null);
        advPager = (AutoScrollViewPager)headView.findViewById(R.id.ad);
        pointGroup = (LinearLayout)headView.findViewById(R.id.point_group);
        nearbyShop = (ImageView)headView.findViewById(R.id.nearby_shop);
        rightNowOrder = (ImageView)headView.findViewById(R.id.right_now_order);

        // 添加视图
        listView.addHeaderView(headView, null, true);
        listView.setHeaderDividersEnabled(false);

        // 添加监听事件
        advPager.setOnPageChangeListener(new BannerPageListener(this));
        nearbyShop.setOnClickListener(new NearbyShopClickListener(this));
        rightNowOrder.setOnClickListener(new BookNowClickListener(this));
        cityText.setOnClickListener(new SelectCityClickListener(this));
        searchText.setOnClickListener(new SearchClickListener(this));
        refreshListView.setOnRefreshListener(new HomeRefreshListener(this));
        refreshListView.setOnItemClickListener(new RecommendItemClickListener(this));
        rightButton.setOnClickListener(new CallDialogClickListener(this));
        return layout;
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered on the same activity, before
        // super.onDestroy runs.
        activity.unregisterReceiver(netChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused and restarts in onResume.
        advPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        advPager.startAutoScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册网络变化的广播接收器
        this.netChangeReceiver = new NetChangeReceiver();
        // Registration uses the activity stored by onAttach. Because CONNECTIVITY_ACTION is
        // sticky, the receiver is called once right away with the current state.
        activity.registerReceiver(netChangeReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
