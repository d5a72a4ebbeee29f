/*
 * Runnable that moves both the OrderFragment view pager and its tab indicator to the same
 * position, keeping the two in step when it runs.
 */
package com.melleria.linmen.fragment;

final class OrderPageSwitchTask implements Runnable {

	final OrderFragment fragment;
	private final int position;

	OrderPageSwitchTask(OrderFragment fragment, final int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void run() {
		fragment.viewPager.setCurrentItem(position);
		fragment.tabIndicator.setCurrentItem(position);

	}

}
