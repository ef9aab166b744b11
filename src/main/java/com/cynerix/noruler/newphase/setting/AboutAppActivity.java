/*
 * Shows either the about page or the terms page, chosen by the "title" extra, with the version
 * taken from BuildConfig.
 */
package com.cynerix.noruler.newphase.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynerix.noruler.BuildConfig;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;

/**
 * About the app (or, with extra title "用户服务条款", the terms of service): the app's name and
 * version.
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Without the extra the title falls back to "关于我们". Any title other than the exact terms
        // text shows the app name as content.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "关于我们" : title);
        ((TextView) findViewById(R.id.tv_content)).setText("用户服务条款".equals(title) ? R.string.user_terms : R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("V" + BuildConfig.VERSION_NAME);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
