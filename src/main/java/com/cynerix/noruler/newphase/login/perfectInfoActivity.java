package com.cynerix.noruler.newphase.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynerix.noruler.newphase.HomePagertActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Completes the profile after a social sign-in (extra userId): the telephone, checked with a code
 * as on the forgot-password screen, is saved through UserSetting/EditLoginTelephone, then the home
 * screen opens.
 */
public class perfectInfoActivity extends ForgetActivity {
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        etPassword.setVisibility(View.GONE);
    }

    @Override
    protected void submit(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("Telephone", phone);
        post("UserSetting/EditLoginTelephone", map, "保存成功");
    }

    @Override
    protected void finished() {
        startActivity(new Intent(this, HomePagertActivity.class).putExtra("source", "login"));
        finish();
    }
}
