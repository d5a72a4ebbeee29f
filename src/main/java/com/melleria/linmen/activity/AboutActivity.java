/*
 * Shows the about screen: sets the shared title bar, then fills the version label with "android ",
 * the version name from AppUpdater and a trailing Chinese version suffix.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.melleria.linmen.util.AppUpdater;
import com.yizhonggroup.linmencn.R;

public class AboutActivity extends BaseActivity {

    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitleText(R.string.about);
        versionText = (TextView) findViewById(R.id.version_name);
        String versionLabel = "android " + AppUpdater.getVersionName(this) + " 版本";
        versionText.setText(versionLabel);
    }
}
