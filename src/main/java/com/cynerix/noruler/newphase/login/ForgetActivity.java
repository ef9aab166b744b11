/*
 * Resets a password after proving the telephone. Tapping the code area makes a random code, starts
 * the countdown and posts the code to sms/SendSMS. The confirm button compares the typed code with
 * the one kept here, then calls submit, which subclasses override. post and finished are the hooks
 * through which a "1" answer closes the screen.
 */
package com.cynerix.noruler.newphase.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.ui.home.RecordActivity;
import com.cynerix.noruler.utils.CountDownTimerUtils;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Forgot password: the telephone gets a code through sms/SendSMS, the code is checked here, and
 * the new password is posted to Login/ForgetPassword.
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    EditText etPhone;
    EditText etYanzheng;
    EditText etPassword;
    TextView tvYanzhen;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * The last code sent, null until the first send, so confirming before any send fails the code
     * check.
     */
    private String code;
    /**
     * This is the telephone the code was sent to. Editing the number after sending makes the check
     * fail.
     */
    private String codePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etYanzheng = (EditText) findViewById(R.id.et_yanzheng);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvYanzhen = (TextView) findViewById(R.id.tv_yanzhen);
        RelativeLayout layoutYanzheng = (RelativeLayout) findViewById(R.id.latout_yanzheng);
        // The timer is given 60000 and 1000 ms, with the label and the code area.
        countDownTimerUtils = new CountDownTimerUtils(tvYanzhen, layoutYanzheng, this, 60000, 1000);
        layoutYanzheng.setOnClickListener(this);
        findViewById(R.id.bt_Sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String phone = etPhone.getText().toString();
        if (view.getId() == R.id.latout_yanzheng) {
            if (!RecordActivity.isMobileNO(phone)) {
                Toast.makeText(this, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
            } else if (tvYanzhen.getText().toString().equals("获取验证码")) {
                // nextInt(900000) gives 0 to 899999, and adding 100000 gives 100000 to 999999, so
                // the code always has six digits; a draw of 0 gives 100000.
                code = (new SecureRandom().nextInt(900000) + 100000) + "";
                codePhone = phone;
                countDownTimerUtils.start();
                sendSMS(phone, code);
            }
        } else if (phone.isEmpty() || etYanzheng.getText().length() == 0
                || (etPassword.getVisibility() == View.VISIBLE && etPassword.getText().length() == 0)) {
            Toast.makeText(this, "请输入完整", Toast.LENGTH_SHORT).show();
        } else if (!etYanzheng.getText().toString().equals(code) || !phone.equals(codePhone)) {
            Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
        } else {
            submit(phone);
        }
    }

    /** Posts the new password for the checked telephone. */
    protected void submit(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("Telephone", phone);
        map.put("password", etPassword.getText().toString());
        post("Login/ForgetPassword", map, "密码已重置");
    }

    /** Posts to the backend; an answer "1" shows the given text and closes the screen. */
    protected void post(String path, Map<String, Object> map, String done) {
        // The Runnable calls finished() instead of finish(), so a subclass can choose what follows
        // success.
        HttpUtilsForXutils.Submit(this, path, map, done, "提交失败", new Runnable() {
            @Override
            public void run() {
                finished();
            }
        });
    }

    protected void finished() {
        finish();
    }

    private void sendSMS(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("code", code);
        HttpUtilsForXutils.Post(HttpUtilsForXutils.youcaiIP + "sms/SendSMS", map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The SMS reply is a JSON object. A "Code" of "OK" means sent; otherwise its
                    // "Message" is shown.
                    if (jsonObject.getString("Code").equals("OK")) {
                        Toast.makeText(ForgetActivity.this, "短信验证码发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ForgetActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks these keys, is only logged. The countdown
                    // keeps running and the code stays valid.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
