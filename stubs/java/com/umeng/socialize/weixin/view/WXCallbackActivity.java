package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for the social sign-in service's WeChat callback screen (the service is not rebuilt
 * here): it only finishes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
