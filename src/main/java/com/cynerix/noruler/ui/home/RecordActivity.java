/*
 * Lets a user change the phone number on their account after proving they can receive a code at
 * it. Tapping the code area checks the number's format, makes a random six-digit code and
 * remembers it with the number, then starts a countdown and posts both to the SMS endpoint. The
 * confirm button compares the typed code and number with those remembered values, and only on a
 * match posts the change to the server. A reply of "1" finishes with result 11 and the new number.
 * Cancel and the back key finish with result 11 and an empty number.
 */
package com.cynerix.noruler.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cynerix.noruler.R;
import com.cynerix.noruler.utils.CountDownTimerUtils;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RecordActivity extends Activity {

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzheng)
    EditText etYanzheng;
    @BindView(R.id.tv_yanzhen)
    TextView tvYanzhen;
    @BindView(R.id.latout_yanzheng)
    RelativeLayout latoutYanzheng;
    @BindView(R.id.layout_contet)
    RelativeLayout layoutContet;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_Sure)
    Button btSure;
    @BindView(R.id.iv_bar)
    ImageView iv_bar;

    /**
     * Created once in onCreate and started again on each code request.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * code and codePhone form the expected pair for confirm. Both stay null until a valid number
     * is submitted, so confirming before that always fails the code check.
     */
    private String code;
    private String codePhone;
    private String phone;
    private  String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_user_phone);
        //生成ButterKnife实例
        ButterKnife.bind(this);
        // The launching intent must carry extras. Without them getExtras returns null and the next
        // line throws.
        Bundle bundle = this.getIntent().getExtras();
        phone = bundle.getString("phone");
        userid = bundle.getString("userid");
        // Runs for 60000 ms in total with a 1000 ms step.
        countDownTimerUtils = new CountDownTimerUtils(tvYanzhen, latoutYanzheng, this, 60000, 1000);
        // The second argument caps how many times an animated drawable loops, here 5000.
        Glide.with(this).load(R.drawable.tar).into(new GlideDrawableImageViewTarget(iv_bar, 5000));

    }

    @OnClick({R.id.latout_yanzheng, R.id.bt_cancel, R.id.bt_Sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.latout_yanzheng:
                if (isMobileNO(etPhone.getText().toString())) {
                    // six-digit verification code, 100000..999999
                    code = (new SecureRandom().nextInt(900000) + 100000) +"";
                    codePhone = etPhone.getText().toString();
                    // The label text gates the request: the timer starts and the SMS goes out only
                    // when it reads "获取验证码" (get code) or "重新获取验证码" (get code again). With any
                    // other text, code and codePhone are still replaced above, but no message is
                    // sent.
                    if (tvYanzhen.getText().toString().equals("获取验证码")) {
                        countDownTimerUtils.start();
                        sendSMS(etPhone.getText().toString(), code);
                    } else if (tvYanzhen.getText().toString().equals("重新获取验证码")) {
                        countDownTimerUtils.start();
                        sendSMS(etPhone.getText().toString(), code);
                    }

                } else {
                    Toast.makeText(RecordActivity.this, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_cancel:
                Intent intent_cancel = new Intent();
                intent_cancel.putExtra("phone", "");
                // Cancel reports the same result code 11 as a successful change, so the caller can
                // tell them apart only by the empty "phone" extra.
                setResult(11, intent_cancel);
                finish();
                break;
            case R.id.bt_Sure:
                if (etPhone.getText().toString().length() > 0 && etYanzheng.getText().toString().length() > 0) {
                    // The number must also equal the one the code was sent to. Editing the number
                    // after requesting a code makes confirm fail until a new code is requested for
                    // it.
                    if (etYanzheng.getText().toString().equals(code) && etPhone.getText().toString().equals(codePhone)) {
                        updatePhone(userid, etPhone.getText().toString());
                    } else {
                        Toast.makeText(RecordActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RecordActivity.this, "请输入完整", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void updatePhone(String userId, String Telephone) {
        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/EditLoginTelephone";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("Telephone", Telephone);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("修改手机号的返回值", result);
                // Only the literal body "1" counts as success. Any other body keeps the screen
                // open with a failure toast.
                if (result.equals("1")) {
                    Toast.makeText(RecordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    Intent intent_sure = new Intent();
                    // The number is read back from the field at reply time, not taken from the
                    // Telephone argument.
                    intent_sure.putExtra("phone", etPhone.getText().toString());
                    setResult(11, intent_sure);
                    finish();
                } else {
                    Toast.makeText(RecordActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(RecordActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, and it ends the screen exactly like
        // cancel. Repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent_cancel = new Intent();
            intent_cancel.putExtra("phone", "");
            setResult(11, intent_cancel);
            finish();
            //拦截系统返回键事件即可
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
* 验证手机格式
*/
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits: 13 plus any digit, 15 plus a digit other than 4, or 18 plus 0
        // or 2 to 9, followed by eight digits. For example "13812345678" passes, while
        // "15412345678" and "17012345678" fail.
        String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[0,2-9]))\\d{8}$";


        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    public void sendSMS(String userPhone, String code) {
        String url = HttpUtilsForXutils.youcaiIP + "sms/SendSMS";
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", userPhone);
        map.put("code", code);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply must be a JSON object with a "Code" field. "OK" means the SMS was
                    // sent; otherwise its "Message" text is shown as it is.
                    if (jsonObject.getString("Code").equals("OK")) {
                        Toast.makeText(RecordActivity.this, "短信验证码发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RecordActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RecordActivity.this, "短信验证码发送失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(RecordActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
