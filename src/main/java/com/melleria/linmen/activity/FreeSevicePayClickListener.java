package com.melleria.linmen.activity;

import android.view.View;

import com.melleria.linmen.util.CommonUtils;

final class FreeSevicePayClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View pay)
	{
		// dateText holds the service amount stored by FreeSevicePayLoadCallback, not a date.
		CommonUtils.startPayActivity(activity.serviceSn, activity.dateText, 4);
	}

	FreeSevicePayClickListener(FreeSevicePayActivity activity)
	{
	    this.activity = activity;
	}

	final FreeSevicePayActivity activity;
}
