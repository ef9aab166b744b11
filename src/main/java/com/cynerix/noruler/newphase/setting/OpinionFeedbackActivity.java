/*
 * Sends the user's feedback text to the backend form UserSetting/InsertOpinion through
 * HttpUtilsForXutils.Submit, tagged with the signed-in user's id from the app preferences, and
 * closes the screen once the backend answers "1". The back arrow and the confirm button share one
 * click handler.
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
 * Feedback: the text is saved through UserSetting/InsertOpinion; an empty text is refused.
 */
public class OpinionFeedbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Trimming means text of only spaces counts as empty and is refused below, so no request
        // is sent.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入您的意见", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The id is read at click time; with no stored id the empty string is posted.
        map.put("userId", getSharedPreferences(ConfigApp.appName, MODE_PRIVATE).getString(ConfigApp.userId, ""));
        map.put("content", content);
        // finish runs only on the answer "1"; on any other answer or a network error the screen
        // stays open with the text kept, so the user can retry.
        HttpUtilsForXutils.Submit(this, "UserSetting/InsertOpinion", map, "提交成功", "提交失败", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
