/*
 * Starts payment on click, passing the activity's serviceSn and serviceAmount along with 4 to
 * CommonUtils.startPayActivity.
 */
package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.CommonUtils;

final class FreeSevicePayClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		// serviceAmount holds the service amount stored by FreeSevicePayLoadCallback.
		CommonUtils.startPayActivity(activity.serviceSn, activity.serviceAmount, 4);
	}

	FreeSevicePayClickListener(FreeSevicePayActivity activity)
	{
	    this.activity = activity;
	}

	final FreeSevicePayActivity activity;
}
