/*
 * Opens PublicWebviewActivity on the service agreement section of a fixed page, with page code 4,
 * when clicked.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.View;

final class RegisterServiceAgreementListener implements View.OnClickListener {

    private final RegisterActivity activity;

    RegisterServiceAgreementListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent( activity, PublicWebviewActivity.class );
        // Value read by PublicWebviewActivity under pageCodeKey; the linbao listener uses 5.
        intent.putExtra( PublicWebviewActivity.pageCodeKey, 4 );
        intent.putExtra( "data", "http://www.foodapp.example/about.html#Service" );
        activity.startActivity( intent );
    }

}
