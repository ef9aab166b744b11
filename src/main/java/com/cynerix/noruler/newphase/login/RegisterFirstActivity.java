/*
 * Registers an account: the three fields are checked for content, then posted to Login/Register
 * through HttpUtilsForXutils.Submit, which is given the success and failure texts and a Runnable
 * that closes the screen.
 */
package com.cynerix.noruler.newphase.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.util.HashMap;
import java.util.Map;

/**
 * Register: account name, password and telephone posted to Login/Register. An answer "1" returns
 * to the login screen; anything else stays here with a toast.
 */
public class RegisterFirstActivity extends BaseActivity {
    private EditText etName;
    private EditText etPassword;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_first);
        etName = (EditText) findViewById(R.id.et_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPhone = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.bt_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // Only emptiness is checked, so a field holding just spaces passes and is sent as typed.
        if (etName.getText().length() == 0 || etPassword.getText().length() == 0 || etPhone.getText().length() == 0) {
            Toast.makeText(this, "请输入完整", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        map.put("password", etPassword.getText().toString());
        map.put("Telephone", etPhone.getText().toString());
        // The Runnable only runs on the success answer. On any other answer the typed values stay
        // for another try.
        HttpUtilsForXutils.Submit(this, "Login/Register", map, "注册成功", "注册失败", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
