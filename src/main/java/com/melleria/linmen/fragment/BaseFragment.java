/*
 * Base for the app's fragments, providing a title bar, an empty-state view and a full-screen
 * progress overlay. Subclasses call initTitle and initEmptyViews on their root view. showEmpty
 * needs initEmptyViews to have run first, while hideEmpty tolerates it not having run. The
 * progress overlay is added to the activity's content rather than to the fragment's layout.
 * onActivityCreated loads the order-status labels into static strings that every fragment shares.
 */
package com.melleria.linmen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.linmen.util.ViewUtils;
import com.yizhonggroup.linmencn.R;

public class BaseFragment extends Fragment {

    /**
     * These labels are static, so all fragments and other classes read the same values. They stay
     * empty until some fragment's onActivityCreated has run.
     */
    public static String orderToService = "";
    public static String orderClose = "";
    public static String orderFinish = "";
    public static String orderToPay = "";
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private ImageView emptyIcon;
    protected TextView titleView;
    private ImageView leftButton;
    /**
     * Holds the most recently added overlay and stays null until the first showProgress.
     */
    protected View progressView;

    public final void showEmpty(int stringId) {
        this.emptyText.setText(stringId);
        this.emptyText.setVisibility(View.VISIBLE);
        this.emptyIcon.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void initTitle(int stringId, View root) {
        this.titleView = ((TextView) root.findViewById(R.id.middle_title));
        this.leftButton = ((ImageView) root.findViewById(R.id.left_button));
        this.titleView.setText(stringId);
        this.leftButton.setVisibility(View.GONE);
    }

    /**
     * Each call hides the previous overlay, then inflates a fresh one and adds it over the whole
     * window. Only the newest is kept in progressView, so hideProgress affects just that one.
     */
    protected final void showProgress(FragmentActivity activity) {
        if (activity != null) {
            ViewUtils.setVisible(this.progressView, View.INVISIBLE);

            this.progressView = LayoutInflater.from(activity).inflate(
                    R.layout.view_progressbar, null);
            // An alpha of 153 out of 255 leaves the backdrop about 60% opaque, dimming the content
            // behind the spinner.
            this.progressView.findViewById(R.id.bar_lay_bg)
                    .getBackground().setAlpha(153);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(this.progressView, params);
        }
        // With a null activity nothing is inflated or shown, and the call does nothing.
        if (activity != null) ViewUtils.setVisible(this.progressView, View.VISIBLE);
    }

    protected final void hideProgress() {
        // This only hides the overlay; it stays in the activity's view tree.
        ViewUtils.setVisible(this.progressView, View.GONE);
    }

    public final void initEmptyViews(View root) {
        this.emptyText = ((TextView) root.findViewById(R.id.empty_txt));
        this.emptyIcon = ((ImageView) root.findViewById(R.id.empty_icon));
        this.emptyLayout = ((LinearLayout) root
                .findViewById(R.id.item_empty_root));
    }

    /**
     * getResources needs the fragment to be attached. That holds when this runs from
     * onActivityCreated.
     */
    void initOrderStrings() {
        orderToService = getResources().getString(R.string.order_to_service);
        orderClose = getResources().getString(R.string.order_close);
        orderFinish = getResources().getString(R.string.order_finish);
        orderToPay = getResources().getString(R.string.order_to_pay);
    }

    public final void hideEmpty() {
        // Each view is checked for null, so this is a no-op before initEmptyViews.
        if (this.emptyText != null && this.emptyIcon != null
                && this.emptyLayout != null) {
            this.emptyText.setVisibility(View.GONE);
            this.emptyIcon.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initOrderStrings();
    }
}
