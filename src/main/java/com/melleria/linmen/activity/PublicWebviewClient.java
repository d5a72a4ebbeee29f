/*
 * Loads each link the page follows into the same WebView and returns true, so the system does not
 * hand the URL to another app.
 */
package com.melleria.linmen.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PublicWebviewClient extends WebViewClient {

    private final PublicWebviewActivity activity;

    PublicWebviewClient(final PublicWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading ( WebView view, String url ) {
        view.loadUrl( url );

        return true;
    }

}
