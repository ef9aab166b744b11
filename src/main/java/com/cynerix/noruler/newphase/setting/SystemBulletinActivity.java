/*
 * Lists the system notices. On opening it posts to UserSetting/GetBulletin with no parameters,
 * turns each element of the JSON array answer into one three-line text row, and shows the rows in
 * a plain ListView in the order received. tv_empty stands in for the list while it has no rows.
 */
package com.cynerix.noruler.newphase.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.utils.DateAppUtils;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices: the ones the backend holds (UserSetting/GetBulletin), newest first; none shows
 * tv_empty.
 */
public class SystemBulletinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_bulletin);
        final ListView lvBulletin = (ListView) findViewById(R.id.lv_bulletin);
        // AdapterView shows the empty view while there is no adapter or the adapter is empty, so
        // it also covers the wait for the answer and a failed request, when no adapter is ever
        // set.
        lvBulletin.setEmptyView(findViewById(R.id.tv_empty));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HttpUtilsForXutils.Post(HttpUtilsForXutils.youcaiIP + "UserSetting/GetBulletin", null, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<String> notices = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject notice = array.getJSONObject(i);
                        // Each row is Title, Content and the date alone; for example, CreateTime
                        // "2017-12-18T10:20:30" gives "2017-12-18" as the third line. A missing
                        // key throws.
                        notices.add(notice.getString("Title") + "\n" + notice.getString("Content") + "\n"
                                + DateAppUtils.normelDate(notice.getString("CreateTime")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse error too, so rows parsed before a bad element still show.
                lvBulletin.setAdapter(new ArrayAdapter<>(SystemBulletinActivity.this, android.R.layout.simple_list_item_1, notices));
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
