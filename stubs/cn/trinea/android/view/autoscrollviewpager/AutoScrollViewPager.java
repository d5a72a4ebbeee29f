// Stand-in for trinea's AutoScrollViewPager: a support-v4 ViewPager that, once started, moves to the
// next page every interval through a main-thread Handler and wraps to the first page after the last.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Touching the pager does not pause scrolling here, unlike the library pager, which by default
 * stops auto-scroll while touched.
 */
public class AutoScrollViewPager extends ViewPager {

	private static final long INTERVAL_MILLIS = 1500;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
			handler.postDelayed(this, INTERVAL_MILLIS);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, INTERVAL_MILLIS);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(scrollTask);
	}

	/** A setup call of the app that takes no value; it changes nothing here. */
	public void d() {
	}

	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		setCurrentItem(next >= count ? 0 : next);
	}
}
