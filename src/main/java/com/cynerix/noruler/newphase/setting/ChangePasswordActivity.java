/*
 * Changes the signed-in user's password. The back icon and the confirm button share one click
 * handler, branching on the view id. The confirm button requires both fields, then posts the user
 * id and both passwords through HttpUtilsForXutils.Submit, closing the screen on success.
 */
package com.cynerix.noruler.newphase.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.util.HashMap;
import java.util.Map;

/**
 * Change password: the old and the new password go to UserSetting/UpdatePassword for the
 * signed-in user; an answer "1" means the old one matched and the new one is kept. Extra title,
 * when given, is the screen's title.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etOld;
    private EditText etNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        etOld = (EditText) findViewById(R.id.et_old);
        etNew = (EditText) findViewById(R.id.et_new);
        String title = getIntent().getStringExtra("title");
        // A null extra keeps the title from the layout.
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back returns before any checks, so it never sends anything.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (etOld.getText().length() == 0 || etNew.getText().length() == 0) {
            Toast.makeText(this, "请输入完整", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A missing stored id is sent as an empty string.
        map.put("userId", getSharedPreferences(ConfigApp.appName, MODE_PRIVATE).getString(ConfigApp.userId, ""));
        map.put("oldPassword", etOld.getText().toString());
        map.put("newPassword", etNew.getText().toString());
        // Every answer that is not success shows "原密码不正确", even when the cause is something else.
        HttpUtilsForXutils.Submit(this, "UserSetting/UpdatePassword", map, "修改成功", "原密码不正确", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
