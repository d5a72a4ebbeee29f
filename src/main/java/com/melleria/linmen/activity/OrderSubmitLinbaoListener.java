/*
 * Opens PublicWebviewActivity on click with page code 5 and a fixed page address in the "data"
 * extra, without waiting for a result.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click to open the linbao page.
 *
 */
final class OrderSubmitLinbaoListener implements View.OnClickListener {

    private final OrderSubmitActivity activity;

    OrderSubmitLinbaoListener(final OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent(activity, PublicWebviewActivity.class);
        // PublicWebviewActivity reads this value under pageCodeKey; the service agreement listener
        // passes 4 instead.
        intent.putExtra( PublicWebviewActivity.pageCodeKey, 5 );
        intent.putExtra( "data", "http://www.foodapp.example/linbao.html");
        activity.startActivity(intent);
    }

}
