/*
 * Shows the signed-in user's name and telephone. It reads the user id from the "Noruler"
 * preferences, posts it to UserSetting/GetUserByUserId, and fills both labels from the first
 * object of the JSON array answer. The telephone row hands the shown number and the id to
 * RecordActivity for a result, and a non-empty new number that comes back replaces the label.
 */
package com.cynerix.noruler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynerix.noruler.R;
import com.cynerix.noruler.ui.base.BaseActivity;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * My account: the signed-in user's name and telephone (UserSetting/GetUserByUserId); the
 * telephone row opens RecordActivity to change it, and its answer is shown on return.
 */
public class UserActivity extends BaseActivity {
    /**
     * Request code for RecordActivity; onActivityResult matches on it.
     */
    private static final int REQUEST_PHONE = 11;
    private TextView tvName;
    private TextView tvPhone;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        // The id is "" when none is stored, and is sent as such.
        userId = getSharedPreferences("Noruler", MODE_PRIVATE).getString("UserID", "");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserActivity.this, RecordActivity.class);
                // Passes the number as currently shown, which is still the layout's own text if
                // the user request has not answered yet.
                intent.putExtra("phone", tvPhone.getText().toString());
                intent.putExtra("userid", userId);
                startActivityForResult(intent, REQUEST_PHONE);
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtilsForXutils.Post(HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserByUserId", map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only element 0 is read. An empty array or a missing key throws
                    // JSONException, which is printed and leaves both labels as they were.
                    JSONObject user = new JSONArray(result).getJSONObject(0);
                    tvName.setText(user.getString("UserName"));
                    tvPhone.setText(user.getString("Telephone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the labels unchanged and shows no message.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RecordActivity answers with code 11 and the new telephone, or "" when nothing changed.
        if (requestCode == REQUEST_PHONE && data != null && data.getStringExtra("phone").length() > 0) {
            tvPhone.setText(data.getStringExtra("phone"));
        }
    }
}
