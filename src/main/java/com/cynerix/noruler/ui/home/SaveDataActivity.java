/*
 * Collects a name, a height and a gender and hands them back to the caller, together with the
 * "context" text it was started with. Picking a gender through either check box or its row ticks
 * one box, clears the other and writes a record to the local SQLite helper. That record holds the
 * user id from the "Noruler" preferences, the current name text and the gender label. Confirm
 * returns result 111 with all values once a name and a gender are present. Cancel and the back key
 * return 111 with blank name, height and content, but keep any gender already picked.
 */
package com.cynerix.noruler.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.SQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class SaveDataActivity extends Activity {

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzheng)
    EditText etYanzheng;
    @BindView(R.id.layout_shengao)
    LinearLayout layoutShengao;
    @BindView(R.id.cb_bukai_icon)
    CheckBox cbBukaiIcon;
    @BindView(R.id.cb_mingxi_icon)
    CheckBox cbMingxiIcon;
    @BindView(R.id.layout_contet)
    RelativeLayout layoutContet;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_Sure)
    Button btSure;
    @BindView(R.id.iv_bar)
    ImageView iv_bar;
    @BindView(R.id.layout_nan)
    LinearLayout layoutNan;
    @BindView(R.id.layout_nv)
    LinearLayout layoutNv;
    /**
     * Holds the "context" extra from the launching intent, passed back unchanged as "content" on
     * confirm.
     */
    private String Content;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    private boolean sex;
    private String userId;
    private static String nameUnity;
    private static String UserSexUnity;
    private static String UserIDUnity;
    /**
     * Starts empty and becomes "男" (male) or "女" (female) on a gender tap. While it is empty, no
     * "sex" extra is added to any result.
     */
    private String SexUnity = "";
    private SQLiteHelper helper;
    public List<String> jsonList;
    public boolean isTrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_data);
        ButterKnife.bind(this);
        // The launching intent must carry extras, otherwise this line throws.
        Content = this.getIntent().getExtras().getString("context");
        sp = this.getSharedPreferences("Noruler", Context.MODE_PRIVATE);
        editor = sp.edit();
        // An empty id is used if the preferences hold no "UserID" yet.
        userId = sp.getString("UserID", "");
        jsonList = new ArrayList<>();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.cb_bukai_icon, R.id.cb_mingxi_icon, R.id.bt_cancel, R.id.bt_Sure, R.id.layout_nan, R.id.layout_nv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_bukai_icon:
            case R.id.layout_nan:
                // Each tap sets both boxes, so they act as a pair of radio buttons. The sex field
                // is false for male and true for female.
                cbBukaiIcon.setChecked(true);
                cbMingxiIcon.setChecked(false);
                SexUnity = "男";
                sex = false;
                saveSex(sex);
                break;
            case R.id.cb_mingxi_icon:
            case R.id.layout_nv:
                cbBukaiIcon.setChecked(false);
                cbMingxiIcon.setChecked(true);
                SexUnity = "女";
                sex = true;
                saveSex(sex);
                break;
            case R.id.bt_cancel:
                Intent intent_cancel = new Intent();
                intent_cancel.putExtra("name", "");
                intent_cancel.putExtra("height", "");
                if (SexUnity.equals("男")) {
                    intent_cancel.putExtra("sex", "男");
                } else if (SexUnity.equals("女")) {
                    intent_cancel.putExtra("sex", "女");
                }
                intent_cancel.putExtra("content", "");
                setResult(111, intent_cancel);
                finish();
                break;
            case R.id.bt_Sure:
                // && binds tighter than ||, so this reads: the name is non-empty and either a
                // gender is set with the male box checked or the female box is checked. With name
                // "A" and the female box ticked it passes. With an empty name it fails whatever is
                // ticked. Height may be empty.
                if (etPhone.getText().toString().length() > 0 && (!SexUnity.equals("") && cbBukaiIcon.isChecked() || cbMingxiIcon.isChecked())) {
                    Intent intent_sure = new Intent();
                    intent_sure.putExtra("name", etPhone.getText().toString());
                    intent_sure.putExtra("height", etYanzheng.getText().toString());
                    if (SexUnity.equals("男")) {
                        intent_sure.putExtra("sex", "男");
                    } else if (SexUnity.equals("女")) {
                        intent_sure.putExtra("sex", "女");
                    }
                    intent_sure.putExtra("content", Content);
                    setResult(111, intent_sure);
                    finish();

                } else {

                    Toast.makeText(SaveDataActivity.this, "请把信息填写完整", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void saveSex(boolean isSex) {
        // A fresh helper is opened and closed on each call. This local variable hides the helper
        // field.
        SQLiteHelper helper = new SQLiteHelper(this);
        Cursor cursor;
        cursor = helper.serachInfo();
        // When the query returns any rows, deleteInfo runs before the new row is inserted.
        if (cursor.getCount() > 0) {
            helper.deleteInfo();
        }
        // The branch reads the sex field, which onViewClicked sets just before calling. The saved
        // name is whatever the name field holds at that moment, possibly empty.
        if (!sex) {
            helper.insertInfo(userId, etPhone.getText().toString(), "男");
        } else {
            helper.insertInfo(userId, etPhone.getText().toString(), "女");
        }
        // The cursor stays open across the delete and insert and is closed only afterwards, before
        // the helper.
        cursor.close();
        helper.close();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, and it ends the screen exactly as
        // cancel does, including the gender extra.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent_cancel = new Intent();
            intent_cancel.putExtra("name", "");
            intent_cancel.putExtra("height", "");
            if (SexUnity.equals("男")) {
                intent_cancel.putExtra("sex", "男");
            } else if (SexUnity.equals("女")) {
                intent_cancel.putExtra("sex", "女");
            }
            intent_cancel.putExtra("content", "");
            setResult(111, intent_cancel);
            finish();
            //拦截系统返回键事件即可
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
