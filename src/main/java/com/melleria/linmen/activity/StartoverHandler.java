/*
 * Handles the splash delay message by choosing the next screen. Because dispatchMessage itself is
 * overridden, every message delivered here starts navigation, whatever its content. On first
 * launch the guide opens; otherwise the main screen opens with check_version set to true. The
 * splash is then finished so it leaves the back stack.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melleria.linmen.storage.PersistentData;

/**
 * 启动页跳转处理
 */
final class StartoverHandler extends Handler {
	final StartoverActivity activity;

	StartoverHandler( final StartoverActivity instance ){
		activity = instance;
	}

	@Override
	public final void dispatchMessage( final Message msg ){
		if( PersistentData.getInstance().isFirstAPK() ){
			final Intent guideIntent = new Intent( activity, GuideActivity.class );
			activity.startActivity( guideIntent );
		} else{
			final Intent mainIntent = new Intent( activity, MainActivity.class );
			final Bundle extras = new Bundle();
			extras.putBoolean( "check_version", true );
			mainIntent.putExtras( extras );
			activity.startActivity( mainIntent );
		}

		activity.finish();
	}
}
