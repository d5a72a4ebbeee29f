/*
 * Mirrors web page load progress and, for one page type, the page title onto
 * PublicWebviewActivity's views.
 */
package com.melleria.linmen.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PublicWebviewChromeClient extends WebChromeClient {

    private final PublicWebviewActivity activity;

    PublicWebviewChromeClient(final PublicWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged ( WebView view, int newProgress ) {
        activity.pageProgressBar.setProgress( newProgress );
        // At 100 the bar is hidden; any lower value shows it again, so a new load after a finished
        // one brings the bar back.
        if ( newProgress == 100 ) {
            activity.pageProgressBar.setVisibility( View.GONE );
        }
        else {
            if ( activity.pageProgressBar.getVisibility() == View.GONE ) {
                activity.pageProgressBar.setVisibility( View.VISIBLE );
            }
            activity.pageProgressBar.setProgress( newProgress );
        }
        super.onProgressChanged( view, newProgress );
    }

    @Override
    public void onReceivedTitle ( WebView view, String title ) {
        super.onReceivedTitle( view, title );
        // Only pageType 3 takes the document title; other types leave titleView unchanged here.
        if ( activity.pageType == 3 ) {
            activity.titleView.setText( title );
        }
    }

}
