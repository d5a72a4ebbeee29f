/*
 * Hosts five order-list pages in a ViewPager with a tab indicator, one child fragment per order
 * state, each with a title taken from string resources. Broadcasts named send_to_finish and
 * send_to_close, and a stored pay-success flag read when the view is built, each move the pager to
 * a page by index after a one-second delay. The child fragments are created once per instance and
 * reused when the view is rebuilt. Login state, checked on every resume, decides whether the pager
 * and tabs or an empty message are shown.
 */
package com.melleria.linmen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.storage.PersistentData;
import com.yizhonggroup.linmencn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单主页面，加载具体的子订单页面
 */
public final class OrderFragment extends BaseFragment {
    ViewPager viewPager;
    TabPageIndicator tabIndicator;
    List<String> titles = new ArrayList<String>();  // 标题列表
    List<Fragment> fragments = new ArrayList<Fragment>();  // Fragment
    /**
     * Each child fragment is built lazily in onCreateView and kept, so a recreated view reuses the
     * same instances.
     */
    private Fragment hasSelectFragment = null;
    private Fragment toPayFragment = null;
    private Fragment toServiceFragment = null;
    private Fragment finishFragment = null;
    private Fragment closeFragment = null;
    // 接受服务完成的广播
    private SwithPageToFinishBraodCast finishReceiver = new SwithPageToFinishBraodCast();
    // 接受已经取消订单的广播
    private SwithPageToCloseBraodCast closeReceiver = new SwithPageToCloseBraodCast();

    /**
     * 切换到指定的页面
     *
     * @param page 所要显示的页面
     */
    public void switchToPage(int page) {
        // A new Handler is made on each call, on the calling thread's looper. The one-second delay
        // means a call made inside onCreateView runs after the view has been returned.
        Handler handler = new Handler();
        handler.postDelayed(new OrderPageSwitchTask(this, page), 1000);
    }

    public class SwithPageToFinishBraodCast extends BroadcastReceiver {

        public SwithPageToFinishBraodCast() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 3 is the finished page in the adding order used by onCreateView.
            switchToPage(3);
        }
    }

    public class SwithPageToCloseBraodCast extends BroadcastReceiver {

        public SwithPageToCloseBraodCast() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 4 is the closed page in the same adding order.
            switchToPage(4);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_order, null);
        TextView middleTitle = (TextView)layout.findViewById(R.id.middle_title);
        ImageView leftButton = (ImageView)layout.findViewById(R.id.left_button);
        initEmptyViews(layout);
        leftButton.setVisibility(View.GONE);
        middleTitle.setText(R.string.order);
        if (hasSelectFragment == null)
            hasSelectFragment = new OrderHasSelectFragment();
        if (toPayFragment == null)
            toPayFragment = new OrderToPayFragment();
        if (toServiceFragment == null)
            toServiceFragment = new OrderWaitServiceFragment();
        if (finishFragment == null)
            finishFragment = new OrderFinishFragment();
        if (closeFragment == null)
            closeFragment = new OrderCloseFragment();
        // Adding order fixes the page indexes: 0 selected, 1 to pay, 2 to service, 3 finished, 4
        // closed. switchToPage callers and the pay flag rely on it. A recreated view starts the
        // lists again.
        fragments.clear();
        titles.clear();
        fragments.add(hasSelectFragment);
        fragments.add(toPayFragment);
        fragments.add(toServiceFragment);
        fragments.add(finishFragment);
        fragments.add(closeFragment);
        // 得到题目
        titles.add(getResources().getString(R.string.order_has_select));
        titles.add(getResources().getString(R.string.order_to_pay));
        titles.add(getResources().getString(R.string.order_to_service));
        titles.add(getResources().getString(R.string.order_finish));
        titles.add(getResources().getString(R.string.order_close));
        OrderPagerAdapter adapter = new OrderPagerAdapter(this, getFragmentManager(), fragments);
        viewPager = (ViewPager)layout.findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(1);  // 但只缓存一屏左右个Fragment
        viewPager.setAdapter(adapter);
        tabIndicator = (TabPageIndicator)layout.findViewById(R.id.indicator);
        // The indicator is bound after the adapter is set, because the indicator needs an adapter
        // on the pager to build its tabs.
        tabIndicator.setViewPager(viewPager);
        // 先看看是否有支付成功的标志存在，
        // 如果有再根据标志切换到相应的页面然后再置空
        PersistentData persistentData = PersistentData.getInstance();
        String flag = persistentData.getValue("flag_pay_success");
        if (!TextUtils.isEmpty(flag)) {
            // Flag "1" opens page 2 (to service), "0" opens page 1 (to pay), and any other
            // non-empty value opens page 0. The flag is then set to the empty string so it acts
            // only once.
            int index = 0;
            if ("1".equals(flag)) {
                index = 2;
            } else if ("0".equals(flag)) {
                index = 1;
            }
            switchToPage(index);
            persistentData.putValue("flag_pay_success", "");
        }
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate are unregistered after super.onDestroy, so
        // getActivity must still return the host here.
        getActivity().unregisterReceiver(closeReceiver);
        getActivity().unregisterReceiver(finishReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LinMenApplication application = LinMenApplication.getInstance();
        // Checked on each resume, so logging in or out elsewhere switches between the pages and
        // the empty message when the user returns.
        if(application.isLoggedIn()){
            hideEmpty();
            viewPager.setVisibility(View.VISIBLE);
            tabIndicator.setVisibility(View.VISIBLE);
        }else{
            showEmpty(R.string.no_orders);
            viewPager.setVisibility(View.GONE);
            tabIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once in onCreate and unregistered in onDestroy, both on the host activity.
        getActivity().registerReceiver(closeReceiver, new IntentFilter("send_to_close"));
        getActivity().registerReceiver(finishReceiver, new IntentFilter("send_to_finish"));
    }

    @Override
    final void initOrderStrings() {
        orderToService = getResources().getString(R.string.order_to_service);
        orderClose = getResources().getString(R.string.order_close);
        orderFinish = getResources().getString(R.string.order_finish);
        orderToPay = getResources().getString(R.string.order_to_pay);
    }
}
