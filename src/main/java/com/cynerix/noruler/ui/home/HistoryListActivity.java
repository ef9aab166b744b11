/*
 * Lists the user's measurement records fetched from a server and lets the user open one in
 * UnityActivity, mark one as default, delete one, or add a record through HeightActivity. Data
 * comes in through addSizeList, which onStart runs each time the screen becomes visible, so
 * changes made elsewhere show on return. Each response becomes a list of maps that SlideAdapter
 * shares. The adapter's checkbox and delete actions send their own requests and call addSizeList
 * again when they succeed.
 */
package com.cynerix.noruler.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.SQLiteHelper;
import com.cynerix.noruler.ui.base.BaseActivity;
import com.cynerix.noruler.ui.unity.UnityActivity;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.roamer.slidelistview.SlideBaseAdapter;
import com.roamer.slidelistview.SlideListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.lvDemo)
    SlideListView lvDemo;
    @BindView(R.id.layout_hository)
    RelativeLayout layoutHository;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * SlideAdapter's mData is this same list object; its keys are riqi (the record's Fullname),
     * userId, usersizeID, sex, icon and isdefault.
     */
    private List<Map<String, Object>> list;

    private static String UserID = "";
    private static String name = "";
    private static String UserSex = "";
    /**
     * Holds the latest created instance so other screens can reach it; cleared when that instance
     * is destroyed.
     */
    public static Activity activity = null;
    private SlideAdapter adapter;
    private List beSelectedData = new ArrayList();
    private Map<Integer, Boolean> isSelected;
    private SQLiteHelper sqLiteHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        ButterKnife.bind(this);
        //创建该对象后，并传入一个上下文，这个上下文代表了这个活动
        sqLiteHelper = new SQLiteHelper(this);
        activity = this;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the list each time the user returns, for
        // example after adding a record in HeightActivity.
        addSizeList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance registered when an older one is destroyed after it.
        if (activity == this) {
            activity = null;
        }
    }

    public void init() {
        // list must exist before addSizeList's callback fills it; onCreate runs init before
        // onStart starts the first request.
        list = new ArrayList<>();
        tvTitle.setText("量体记录");
    }

    @OnClick({R.id.iv_back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add:
                Intent intent_careme = new Intent(this, HeightActivity.class);
                startActivity(intent_careme);
                break;
        }
    }

    public void addSizeList() {
        SharedPreferences sp = getSharedPreferences("Noruler", MODE_PRIVATE);
        // If UserID is absent, an empty userId is sent; the value is also captured for the
        // item-click handler below.
        final String userId = sp.getString("UserID", "");
        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/GetUserSizeList";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The callback runs after this method has returned. Errors and cancellation do nothing, so
        // whatever list was showing stays.
        HttpUtilsForXutils.Post(url, map, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("数据的返回值", result);
                System.out.println("数据的返回值" + result);
                try {
                    // The body must be a JSON array of objects. A non-array body, or an object
                    // that lacks one of the five keys, throws JSONException, which is only printed
                    // and stops the update part way.
                    JSONArray jsonArray = new JSONArray(result);
                    Log.d("数据的返回值", jsonArray.length() + "条");
                    // Clearing before refilling keeps repeated loads from duplicating rows, since
                    // onStart and each successful update or delete all reload.
                    if (list.size() > 0) {
                        list.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String fullName = jsonObject.getString("Fullname");
                        String UserID = jsonObject.getString("UserID");
                        String UsersizeID = jsonObject.getString("UsersizeID");
                        String UserSex = jsonObject.getString("sex");
                        String isdefault = jsonObject.getString("isdefault");
                        Log.d("记录性别的返回值", UserSex);
                        Log.d("记录姓名的返回值", fullName);
                        Map<String, Object> map = new HashMap<>();
                        map.put("riqi", fullName);
                        map.put("userId", UserID);
                        map.put("usersizeID", UsersizeID);
                        map.put("sex", UserSex);
                        map.put("icon", "no");
                        map.put("isdefault", isdefault);

                        list.add(map);
                    }
                    for (int k = 0; k < list.size(); k++) {
                        Log.d("姓名的返回值", list.get(k).get("riqi").toString());
                    }
                    // A new adapter is built on every response, replacing the previous one on the
                    // list view.
                    adapter = new SlideAdapter(HistoryListActivity.this, list);
                    lvDemo.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Setting the listener on each call replaces the previous one; it reads list when clicked,
        // so it always follows the latest rows.
        lvDemo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SharedPreferences sp = getSharedPreferences("Noruler", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The chosen record's sex and name are saved to preferences before UnityActivity
                // is launched.
                editor.putString("UserSex", list.get(i).get("sex").toString());
                editor.putString("nameforsize", list.get(i).get("riqi").toString());
                editor.commit();
                // deleteInfo runs only when the query found rows, and the cursor is closed in both
                // cases before the chosen record is inserted.
                Cursor cursor = sqLiteHelper.serachInfo();
                if (cursor.getCount() > 0) {
                    sqLiteHelper.deleteInfo();
                }
                cursor.close();
                // Here userId is the id read from preferences, while the extra below uses the
                // record's own userId.
                sqLiteHelper.insertInfo(userId, list.get(i).get("riqi").toString(), list.get(i).get("sex").toString());
                Intent intent = new Intent(HistoryListActivity.this,UnityActivity.class);
                intent.putExtra("name",list.get(i).get("riqi").toString());
                intent.putExtra("userID",list.get(i).get("userId").toString());
                intent.putExtra("title","");
                intent.putExtra("userSex",list.get(i).get("sex").toString());
                intent.putExtra("istrue",false);
                intent.putExtra("content","");
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter for the swipeable list: each row has a front layout and a right-hand back layout.
     */
    class SlideAdapter extends SlideBaseAdapter {
        private Context context;
        ViewHolder holder = null;
        private List<Map<String, Object>> mData;

        public SlideListView.SlideMode getSlideModeInPosition(int position) {
            return super.getSlideModeInPosition(position);
        }

        public SlideAdapter(Context context, List<Map<String, Object>> data) {
            super(context);
            mData = data;
        }

        @Override
        public int getFrontViewId(int position) {
            return R.layout.icon_text_more_gray;
        }

        @Override
        public int getLeftBackViewId(int position) {
            return 0;
        }

        @Override
        public int getRightBackViewId(int position) {
            return R.layout.item_right;
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions get type 0 and odd ones type 1, so position 3 gives 1;
            // getViewTypeCount must stay 2 to cover both.
            return position % 2 == 0 ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            Log.d("list的size", list.size() + "条");
            // The count comes from mData, the same list object the activity refills.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is created on every call, without reusing convertView; holder is
            // overwritten each time, so it refers only to the latest row.
            convertView = createConvertView(position);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.bt_delete = (Button) convertView.findViewById(R.id.bt_delete);
            holder.rg_group = (CheckBox) convertView.findViewById(R.id.rg_group);
            // Only the exact string false leaves the box unchecked; true, False or any other value
            // checks it.
            if (mData.get(position).get("isdefault").equals("false")) {
                holder.rg_group.setChecked(false);
            } else {
                holder.rg_group.setChecked(true);
            }
            Log.d("显示的名称", mData.get(position).get("riqi").toString());
            holder.tv_name.setText(mData.get(position).get("riqi").toString());
            mData.get(position).get("icon").toString();
            // position is final and captured, so each row's handlers act on the record at that
            // index at click time.
            holder.rg_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always sends 1, whatever the box now shows. usersizeID must parse as an int,
                    // or parseInt throws NumberFormatException. A successful update reloads the
                    // list, which redraws the boxes from the server's isdefault values.
                    updateDefault(mData.get(position).get("userId").toString(), 1,
                            Integer.parseInt(mData.get(position).get("usersizeID").toString()));
                }
            });
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog(mData.get(position).get("userId").toString(), mData.get(position).get("riqi").toString(), mData.get(position).get("usersizeID").toString(),position);
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            Button bt_delete;
            CheckBox rg_group;
        }

        /**
         * 将该量体记录设为默认，成功后刷新列表
         */
        public void updateDefault(final String userId, int isdefault, int userSizeId) {
            // On success the whole list is fetched again rather than patched locally.
            String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/UpdateUserSizedefault";
            Map<String, Object> map = new HashMap<>();
            map.put("isdefault", isdefault);
            map.put("userSizeId", userSizeId);
            map.put("userId", userId);
            HttpUtilsForXutils.Post(url, map, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("默认的返回值" + result);
                    addSizeList();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

        /**
         * Shows a confirm dialog naming the record; only its confirm button triggers the delete.
         */
        public void dialog(final String userId, final String Fullname, final String UsersizeID, final int positon) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            final View view = View.inflate(mContext, R.layout.dialog_delete, null);
            alert.setView(view);
            // show returns the displayed dialog, which is kept so both buttons can dismiss it.
            final AlertDialog dialog = alert.show();
            TextView textView = (TextView) view.findViewById(R.id.tv_delete);
            textView.setText("您确定要删除" + Fullname + "的信息吗？");
            final Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
            Button bt_Sure = (Button) view.findViewById(R.id.bt_Sure);

            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            bt_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    adapter.notifyDataSetChanged();
                    // The row stays until deleteUserSize's request succeeds and the reload
                    // replaces the list.
                    deleteUserSize(userId, Fullname, UsersizeID,positon);
                }
            });
        }

        public void deleteUserSize(String userId, String Fullname, String UsersizeID, final int position) {
            // Posts userId, Fullname and UsersizeID.
            String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByUserIdFullname";
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("Fullname", Fullname);
            map.put("UsersizeID", UsersizeID);

            HttpUtilsForXutils.Post(url, map, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // A successful delete reloads from the server; errors and cancellation do
                    // nothing, so the record stays listed.
                    addSizeList();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
