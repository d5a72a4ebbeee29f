/*
 * Shows a web page in a WebView, with a title chosen by a page-type code. onCreate reads the type
 * from the pageCodeKey extra and the URL from "data", then sets the title for types 1 to 5. It
 * configures the WebView for JavaScript, DOM storage, network-only loading and pinch zoom, with
 * the default zoom picked from screen density. For type 3 it first appends the app credentials to
 * the URL, and for a logged-in user it also adds the access token and a signature. The back key
 * steps back through the page history before leaving the screen.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class PublicWebviewActivity extends BaseActivity {
  private WebView webView;
  /**
   * Built during field initialisation with this activity and attached after loadUrl is called.
   */
  private WebViewClient webViewClient = new PublicWebviewClient(PublicWebviewActivity.this);

  /**
   * Callers use this as the extra name for the page type; onCreate reads the type under the same
   * key.
   */
  public static String pageCodeKey = "key_page_code";
  int pageType = 0; //页面类型，决定标题；3 时会在url后追加签名参数
  private int pendingState = 0;
  private String pageUrl = "";	 //需要显示的url

  ProgressBar pageProgressBar; //进度条


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_public_webview);
    // With no extra, the current value 0 is kept; it matches no case below, so no title is set.
    pageType = getIntent().getIntExtra(pageCodeKey, this.pageType);//H5页面类型
    pageUrl = getIntent().getStringExtra("data");//H5页面URL
    switch (this.pageType) {
      case 1:
        setTitleText(R.string.seller_join_in);
        break;
      case 2:
        setTitleText(R.string.help_centre);
        break;
      case 3:
        setTitleText(R.string.promotion);
        break;
      case 4:
        setTitleText(R.string.register_promise);
        break;
      case 5:
        setTitleText(R.string.insurance_promise);
        break;
      default:
        break;
    }

    pageProgressBar = (ProgressBar) findViewById(R.id.pb);
    pageProgressBar.setMax(100);
    webView = (WebView) findViewById(R.id.common_webview);
    // clearCache(true) also removes the cached files on disk, and LOAD_NO_CACHE below makes every
    // load fetch from the network.
    webView.clearCache(true);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    // The application cache is capped at 8 × 1024 × 1024 bytes, which is 8 MB, and kept in the
    // app's cache directory.
    webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
    webSettings.setAppCachePath(getApplicationContext().getCacheDir()
        .getAbsolutePath());
    webSettings.setAllowFileAccess(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int density = dm.densityDpi;
    // Low density maps to CLOSE, medium to MEDIUM and high to FAR; any other density keeps the
    // WebView's default zoom.
    if (density == DisplayMetrics.DENSITY_LOW) {
      webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
    } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
      webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    } else if (density == DisplayMetrics.DENSITY_HIGH) {
      webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    }
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(true);

    // A page URL u becomes u?app_user=…&app_key=…, and for a logged-in user the token and
    // signature follow as further pairs.
    if (pageType == 3) {
      String url = pageUrl;
      // An empty or null URL gets no parameters and is loaded as it is.
      if (!TextUtils.isEmpty(url)) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("?");
        urlBuilder.append("app_user").append("=").append(ServerUrls.appUser).append("&");
        urlBuilder.append("app_key").append("=").append(ServerUrls.appKey);
        if (LinMenApplication.getInstance().isLoggedIn()) {
          List<NameValuePair> signParams = CommonUtils.getBaseParams();
          urlBuilder.append("&").append("access_token").append("=").append(LinMenApplication.getInstance().getToken()).append("&");
          // The signature is computed from the base parameter list alone, not from the query
          // string built here.
          String signature = CommonUtils.getSignature(signParams);
          urlBuilder.append("signature").append("=").append(signature);
        }
        url += urlBuilder.toString();
      }
      pageUrl = url;
    }
    webView.loadUrl(pageUrl);
    webView.setWebViewClient(webViewClient);
    webView.setWebChromeClient(new PublicWebviewChromeClient(PublicWebviewActivity.this));
  }


  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // While the WebView has history, the back key goes to the previous page and is consumed; only
    // on the first page does it reach the default handling, which leaves the screen.
    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
      if (webView.canGoBack()) {
        webView.goBack();//返回上一页面
        return true;
      } else {
        return super.onKeyDown(keyCode, event);//直接退出
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
