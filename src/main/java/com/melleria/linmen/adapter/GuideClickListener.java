/*
 * Handles taps on guide pages, and only a tap on the last page does anything. It opens the main
 * screen with check_version set to true, then finishes the guide activity so Back does not return
 * to it.
 */
package com.melleria.linmen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melleria.linmen.activity.MainActivity;

final class GuideClickListener implements View.OnClickListener {
	
	final GuidePagerAdapter adapter;       
    private final int position;
    
    GuideClickListener(GuidePagerAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
    }

	public void onClick(View v) {
		// With 3 pages, only position 2 matches.
		if(position == adapter.pages.size() - 1){
		   Intent mainIntent = new Intent(adapter.activity, MainActivity.class);  
		   Bundle bundle = new Bundle();
		   bundle.putBoolean("check_version",true);
		   mainIntent.putExtras(bundle);
		   adapter.activity.startActivity(mainIntent);  
		   adapter.activity.finish();
		}
	}
	
}
