/*
 * Changes a user's nickname. The field starts with the nickName extra, and the confirm button
 * posts the trimmed name with the user id to UserSetting/UpdateUserName. On the backend's "1" the
 * name is also stored in the preferences before the screen closes.
 */
package com.cynerix.noruler.newphase.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.util.HashMap;
import java.util.Map;

/**
 * Edit nickname: the new name (extra nickName shown first) is saved through
 * UserSetting/UpdateUserName for the user of extra userId, or of the prefs without it.
 */
public class UpdateUserNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_name);
        etName = (EditText) findViewById(R.id.et_name);
        // An explicit userId extra wins; without it the signed-in user's id from the preferences
        // is used, or "" when none is stored.
        userId = getIntent().getStringExtra("userId");
        if (userId == null) {
            userId = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE).getString(ConfigApp.userId, "");
        }
        // A missing nickName extra leaves the field empty.
        etName.setText(getIntent().getStringExtra("nickName"));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        final String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("UserName", name);
        HttpUtilsForXutils.Submit(this, "UserSetting/UpdateUserName", map, "修改成功", "修改失败", new Runnable() {
            @Override
            public void run() {
                // The stored name changes only after the backend accepted it, so a failed request
                // leaves the preferences as they were; commit writes synchronously before finish.
                getSharedPreferences(ConfigApp.appName, MODE_PRIVATE).edit().putString(ConfigApp.userName, name).commit();
                finish();
            }
        });
    }
}
