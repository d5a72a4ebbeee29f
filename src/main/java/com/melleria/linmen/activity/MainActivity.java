/*
 * Runs the app's five-tab main screen: a view pager, a bottom row of five text tabs, and five
 * fragments kept in the support fragment manager under fixed tags. onCreate reads the starting tab
 * and a version-check flag from the intent, wires the pager and tab listeners, reuses any fragment
 * already registered under its tag or adds a new one, hides all five and commits in one
 * transaction. onResume then calls selectTab with currentItem, so the tab highlight and the pager
 * page both follow that field. The back key exits through LinMenApplication.exitApp only when
 * pressed twice within 2000 ms.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.fragment.HomeFragment;
import com.melleria.linmen.fragment.MessageFragment;
import com.melleria.linmen.fragment.MyInfoFragment;
import com.melleria.linmen.fragment.OrderFragment;
import com.melleria.linmen.fragment.ShopFragment;
import com.melleria.linmen.util.AppUpdater;
import com.melleria.linmen.view.ControlScrollViewPager;
import com.yizhonggroup.linmencn.R;

public class MainActivity extends BaseActivity {

    private ControlScrollViewPager viewPager;
    /**
     * One object serves as both the pager's adapter and its page-change listener.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * 最后按下返回键的时间
     */
    private long lastBackPressTime = 0;

    private TextView homeTabZero;
    private TextView homeTabOne;
    private TextView homeTabTwo;
    private TextView homeTabThree;
    private TextView homeTabFour;

    private LinearLayout bottomLayout;
    /**
     * Index of the tab shown on resume, 0 to 4 in the order of the tab views; taken from the
     * "currentItem" extra in onCreate.
     */
    public int currentItem = 0;
    /**
     * Slot order matches the tab order: 0 home, 1 shop, 2 order, 3 message, 4 my info.
     */
    Fragment[] fragments = new Fragment[5];
    HomeFragment homeFragment;
    ShopFragment shopFragment;
    OrderFragment orderFragment;
    MessageFragment messageFragment;
    MyInfoFragment myFragment;
    boolean checkVersion = false;
    private int pendingTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the content, so this
        // call cannot move below it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Uses the field's own value, 0, as the default when the extra is absent.
        currentItem = getIntent().getIntExtra("currentItem", currentItem);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false for a missing key, so a plain launch skips the update
            // check.
            checkVersion = extras.getBoolean("check_version");
        }
        viewPager = (ControlScrollViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new MainPagerAdapter(MainActivity.this, getSupportFragmentManager());
        // Swiping is turned off, so page changes are driven from the tab row through selectTab.
        viewPager.disableScroll();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pagerAdapter);

        bottomLayout = (LinearLayout) findViewById(R.id.fl_bottom_layout);
        homeTabZero = (TextView) findViewById(R.id.home_tab_zero_txt);
        homeTabOne = (TextView) findViewById(R.id.home_tab_one_txt);
        homeTabTwo = (TextView) findViewById(R.id.home_tab_two_txt);
        homeTabThree = (TextView) findViewById(R.id.home_tab_three_txt);
        homeTabFour = (TextView) findViewById(R.id.home_tab_four_txt);
        homeTabZero.setOnClickListener(new TabZeroClickListener(this));
        homeTabOne.setOnClickListener(new TabOneClickListener(this));
        homeTabTwo.setOnClickListener(new TabTwoClickListener(this));
        homeTabThree.setOnClickListener(new TabThreeClickListener(this));
        homeTabFour.setOnClickListener(new TabFourClickListener(this));

        homeFragment = new HomeFragment();
        shopFragment = new ShopFragment();
        orderFragment = new OrderFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyInfoFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        // After the system recreates the activity, the fragment manager has already restored
        // fragments under these tags; fetching them by tag keeps a second copy from being added on
        // top. The tags here must match the ones used in the add calls below.
        homeFragment = (HomeFragment) manager.findFragmentByTag("cloud_home_tab");
        shopFragment = (ShopFragment) manager.findFragmentByTag("commuity_tab");
        orderFragment = (OrderFragment) manager.findFragmentByTag("discover_tab");
        messageFragment = (MessageFragment) manager.findFragmentByTag("message");
        myFragment = (MyInfoFragment) manager.findFragmentByTag("my_tab");

        // Null means no restored instance exists, so a new fragment is created and added under its
        // tag in the shared transaction.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.view_pager, homeFragment, "cloud_home_tab");
        }

        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            fragmentTransaction.add(R.id.view_pager, shopFragment, "commuity_tab");
        }

        if (orderFragment == null) {
            orderFragment = new OrderFragment();
            fragmentTransaction.add(R.id.view_pager, orderFragment, "discover_tab");
        }

        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            fragmentTransaction.add(R.id.view_pager, messageFragment, "message");
        }

        if (myFragment == null) {
            myFragment = new MyInfoFragment();
            fragmentTransaction.add(R.id.view_pager, myFragment, "my_tab");
        }

        fragments[0] = homeFragment;
        fragments[1] = shopFragment;
        fragments[2] = orderFragment;
        fragments[3] = messageFragment;
        fragments[4] = myFragment;

        // All five start hidden, whether restored or new; none is made visible in this method.
        fragmentTransaction.hide(homeFragment);
        fragmentTransaction.hide(shopFragment);
        fragmentTransaction.hide(orderFragment);
        fragmentTransaction.hide(messageFragment);
        fragmentTransaction.hide(myFragment);
        // commitAllowingStateLoss does not throw if state was already saved, and
        // executePendingTransactions runs the transaction now, so the fragments are attached
        // before onResume calls selectTab.
        fragmentTransaction.commitAllowingStateLoss();
        manager.executePendingTransactions();

        if (checkVersion) {
            new AppUpdater().checkUpdate(this, true);
        }
    }

    /**
     * Highlights the tab first and then moves the pager; both use the same index, 0 to 4.
     */
    public final void selectTab(int index) {
        updateTabSelection(index);
        viewPager.setCurrentItem(index);
    }

    /**
     * For 0 to 4 exactly one tab ends up selected; any other value leaves every tab's state
     * unchanged.
     */
    public final void updateTabSelection(int index){
        switch (index) {
            case 0:
                homeTabZero.setSelected(true);
                homeTabOne.setSelected(false);
                homeTabTwo.setSelected(false);
                homeTabThree.setSelected(false);
                homeTabFour.setSelected(false);
                break;
            case 1:
                homeTabZero.setSelected(false);
                homeTabOne.setSelected(true);
                homeTabTwo.setSelected(false);
                homeTabThree.setSelected(false);
                homeTabFour.setSelected(false);
                break;
            case 2:
                homeTabZero.setSelected(false);
                homeTabOne.setSelected(false);
                homeTabTwo.setSelected(true);
                homeTabThree.setSelected(false);
                homeTabFour.setSelected(false);
                break;
            case 3:
                homeTabZero.setSelected(false);
                homeTabOne.setSelected(false);
                homeTabTwo.setSelected(false);
                homeTabThree.setSelected(true);
                homeTabFour.setSelected(false);
                break;
            case 4:
                homeTabZero.setSelected(false);
                homeTabOne.setSelected(false);
                homeTabTwo.setSelected(false);
                homeTabThree.setSelected(false);
                homeTabFour.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at time t shows the toast and stores t; a second press at t+1500
            // exits, while one at t+2500 shows the toast again and stores the new time.
            if ((currentTime - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
                // Returning true consumes the key, so the base class does not finish the activity
                // on the first press.
                return true;
            } else {//用户退出处理
                LinMenApplication.exitApp();
            }
        }

        // Reached for other keys and after exitApp on the second back press.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the highlight and page are reapplied from whatever currentItem
        // holds at that moment.
        selectTab(currentItem);
    }

    /**
     * Exposes the flag read from the "check_version" extra.
     */
    public final boolean isVersionCheckRequested() {
        return checkVersion;
    }

    /**
     * Public wrappers that pass straight to the base class's loading indicator.
     */
    public final void showProgress() {
        showLoading();
    }

    public final void hideProgress() {
        hideLoading();
    }
}
