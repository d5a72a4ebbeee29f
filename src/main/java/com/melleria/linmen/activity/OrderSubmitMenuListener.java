/*
 * Starts SelectMenuActivity on click, handing it OrderSubmitActivity's costResponse under the
 * "bean" extra.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click to select a recipe.
 *
 */
final class OrderSubmitMenuListener implements View.OnClickListener {

    private final OrderSubmitActivity activity;

    OrderSubmitMenuListener(final OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent(activity, SelectMenuActivity.class);
        intent.putExtra( "bean", activity.costResponse );
        // Plain startActivity, so no request code is set and no result comes back to this screen.
        activity.startActivity(intent);
    }

}
