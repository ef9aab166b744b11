/*
 * Collects a name and a family-group choice for a measured person, then on "next" saves profile
 * values to the app's SharedPreferences and sends a comma-separated measurement message to the
 * Unity scene object "entrance". onCreate reads height, weight, sex, info, where and type from the
 * intent extras, plus stored ids and measurement values, and addData fills the eight-entry grid.
 * onViewClicked picks the Unity method and message layout from the where extra and, for "update",
 * from the body extra. It then commits the editor, opens HomePagertActivity and finishes. The
 * extras must be present, because a missing one throws when it is first used.
 */
package com.cynerix.noruler.newphase.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.HomePagertActivity;
import com.cynerix.noruler.newphase.adapter.PerfectAdapter;
import com.cynerix.noruler.utils.CustomFontTextView;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("ALL")
public class PerfectBodyActivity extends BaseActivity {

    @BindView(R.id.layout_next)
    RelativeLayout layoutNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_appName)
    CustomFontTextView tvAppName;
    @BindView(R.id.et_newPass)
    EditText etNewPass;
    private SharedPreferences sharedPreferences;
    private String info = "";
    private String groupId = "";
    private String type = "";
    private String FullName = "";
    private String GroupId = "";
    private String userId, where;
    /**
     * Zero-based grid index passed to PerfectAdapter. It stays -1 unless type is "修改", in which
     * case it is groupId minus one.
     */
    private int Positionchoose = -1;
    private String height, weight, sex;
    private List<Map<String, Object>> list;
    private PerfectAdapter adapter;
    @BindView(R.id.gvPerfect)
    GridView gvPerfect;
    @BindView(R.id.etInfo)
    EditText etInfo;
    private Timer timer;
    private TimerTask timerTask;
    private Handler handler;
    private boolean isface = false;
    private String ImgId = "";
    /**
     * Read from preferences in onCreate and placed as the fifth field of the body messages and of
     * the update CreatFace message.
     */
    private String userSizeId = "0";
    /**
     * Set only when type is "修改". The empty default sends every other "update" click down the
     * final else branch.
     */
    private String body ="";
    /**
     * Time-based name, used only when the name field is left empty.
     */
    String time = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_body);
        ButterKnife.bind(this);

        // The same preferences file is reopened in onViewClicked.
        sharedPreferences = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
        userId = sharedPreferences.getString(ConfigApp.userId, "");
        userSizeId = sharedPreferences.getString(ConfigApp.userSizeId, "0");
        // getExtras() must not return null here, or the next line throws NullPointerException.
        Bundle bundle = this.getIntent().getExtras();
        height = bundle.getString("height");
        weight = bundle.getString("weight");
        sex = bundle.getString("sex");
        info = bundle.getString("info");
        where = bundle.getString("where");
        type = bundle.getString("type");
        // A null type throws here. Only the "修改" path restores the name, group, face flag, image
        // id and body choice.
        if (type.equals("修改")) {
            FullName = bundle.getString("fullName");
            GroupId = bundle.getString("groupId");
            etNewPass.setText(FullName);
            // Maps the 1-based group id to the grid index. For example, groupId "3" gives 2, the
            // third entry, whose id is "3". A non-numeric groupId throws NumberFormatException.
            Positionchoose = Integer.parseInt(GroupId) - 1;
            isface = bundle.getBoolean("isface");
            ImgId =  bundle.getString("ImgId");
            body =  bundle.getString("body");
            Log.d("isface的值",""+isface);
        }
        // Runs after Positionchoose is set, so the adapter receives the restored selection.
        addData();

        String angele = sharedPreferences.getString("angele", "");
        String bottomValue = sharedPreferences.getString("bottomValue", "");
        String topValue = sharedPreferences.getString("topValue", "");
        String bodyValue = sharedPreferences.getString("bodyValue", "");
        String jiajiao = sharedPreferences.getString("jiajiao", "");
        // Builds a text summary of the stored measurements and the info extra. Keys that are
        // absent appear as empty strings.
        etInfo.setText("焦距 3.5\n" + "倾斜角度" + angele + "\n" + "夹角" + jiajiao + "\n"
                + "头比例" + topValue + "\n" + "脚比例" + bottomValue + "\n" + "身体高度" + bodyValue + "\n" + info);
        // The summary is filled but the field is hidden, so it never shows on screen.
        etInfo.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void addData() {
        // Eight maps with ids "1" to "8" in list order, so each entry's index is its id minus one.
        // Every entry starts with check set to the string "false".
        list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", "1");
        map.put("check", "false");
        map.put("name", "自己");
        list.add(map);
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("id", "2");
        map1.put("check", "false");
        map1.put("name", "老爸");
        list.add(map1);
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("id", "3");
        map2.put("check", "false");
        map2.put("name", "老妈");
        list.add(map2);
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("id", "4");
        map3.put("check", "false");
        map3.put("name", "他or她");
        list.add(map3);
        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("id", "5");
        map4.put("check", "false");
        map4.put("name", "子or女");
        list.add(map4);
        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("id", "6");
        map5.put("check", "false");
        map5.put("name", "亲属");
        list.add(map5);
        Map<String, Object> map6 = new HashMap<String, Object>();
        map6.put("id", "7");
        map6.put("check", "false");
        map6.put("name", "朋友");
        list.add(map6);
        Map<String, Object> map7 = new HashMap<String, Object>();
        map7.put("id", "8");
        map7.put("check", "false");
        map7.put("name", "其他");
        list.add(map7);

        AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag must be a PerfectAdapter.ViewHolder. A tap only toggles its
                // checkbox and does not change the maps in list.
                PerfectAdapter.ViewHolder holder = (PerfectAdapter.ViewHolder) view.getTag();
                holder.cbinfo.toggle();
            }
        };



        // The adapter gets the restored choice, or -1 when nothing is being edited.
        adapter = new PerfectAdapter(this, list,Positionchoose);
        gvPerfect.setAdapter(adapter);
        // Single-choice mode lets the GridView track at most one checked position.
        gvPerfect.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        adapter.notifyDataSetChanged();
        gvPerfect.setOnItemClickListener(listItemClickListener);

    }


    @OnClick({R.id.iv_back, R.id.layout_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_next:

                SharedPreferences share = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
                SharedPreferences.Editor edit = share.edit();
                // A non-empty field becomes the stored name. Otherwise a name is built from the
                // current time.
                if (etNewPass.getText().toString().length() > 0) {
                    edit.putString(ConfigApp.name, etNewPass.getText().toString());
                } else {
                    // getPhotoFileName returns 14 digits plus ".jpg", which is 18 characters.
                    // substring(4, 14) therefore drops the year and the extension and keeps ten
                    // digits: month, day, hour, minute and second. Calling it twice is harmless
                    // because the length never changes.
                    time = getPhotoFileName().substring(4, getPhotoFileName().length() - 4);
                    edit.putString(ConfigApp.name, time);
                }

                edit.putString(ConfigApp.sex, sex);

                String setvalue = "";

                String userSex = "";
                String msg = "";

                // sex must not be null. Any value other than "女" is sent as Male.
                if (sex.equals("女")) {
                    userSex = "Female";
                } else {
                    userSex = "Male";
                }

                // height must be an integer string. "170" gives 1700, while a decimal such as
                // "170.5" throws NumberFormatException before anything is saved.
                int heightInt = Integer.parseInt(height) * 10;
                // where chooses the Unity call. "body" and "bodyandface" call CreatHuman, "face"
                // calls CreatFace, and "update" calls ModificationBody or CreatFace. Any other
                // value sends nothing but still saves the name and sex and moves on. A null where
                // throws here.
                if (where.equals("body")) {
                    Log.d("where的值", "body");
                    edit.putString(ConfigApp.type, "add");
                    edit.putString(ConfigApp.type, "add");

                    String angele = sharedPreferences.getString("frontAngle", "");

                    String sideAngle = sharedPreferences.getString("sideAngle", "");
                    String bottomValue = sharedPreferences.getString("bottomValue", "");
                    String topValue = sharedPreferences.getString("topValue", "");
                    String bodyValue = sharedPreferences.getString("bodyValue", "");
                    String jiajiao = sharedPreferences.getString("jiajiao", "");
                    System.out.println("焦距 3.5\n" + "倾斜角度" + angele + "\n" + "夹角" + jiajiao + "\n"
                            + "头比例" + topValue + "\n" + "脚比例" + bottomValue + "\n" + "身体高度" + bodyValue + "\n" + info);

                    Log.d("msg的值_Bod_body", "" + msg);
                    // Twelve comma-separated fields whose order the receiver depends on: sex,
                    // height, weight, user id, size id, a flag (false here), included angle, front
                    // angle, side angle, top, bottom and body values. A comma inside any value
                    // would shift every later field.
                    msg = userSex + "," + heightInt + "," + weight + "," + userId + ","
                            +userSizeId+","+ false + "," + jiajiao + "," + angele + "," + sideAngle  + ","
                            + topValue + "," + bottomValue + "," + bodyValue;

                    // Sends the message to method CreatHuman on the Unity object "entrance".
                    UnityPlayer.UnitySendMessage("entrance", "CreatHuman", msg);
                    Log.d("msg的值_Bod_body", "" + msg);

                } else if (where.equals("face")) {
                    Log.d("where的值", "face");
                    // Only this path also stores height and weight in preferences.
                    edit.putString(ConfigApp.type, "face");
                    edit.putString(ConfigApp.height, height);
                    edit.putString(ConfigApp.weight, weight);
                    // Six fields, with the size id fixed at "0" and the flag set to true.
                    msg = userSex + "," + heightInt + "," + weight + ","
                            + userId + "," + "0" +"," + true;
                    Log.d("msg的值_Bod_face", "" + msg);
                    UnityPlayer.UnitySendMessage("entrance", "CreatFace", msg);
                    Log.d("msg的值_Bod_face", "" + msg);
                } else if (where.equals("update")) {

                    edit.putString(ConfigApp.type, "update");

                    // setvalue uses the group id read from preferences, not the groupId extra.
                    String groudId = sharedPreferences.getString(ConfigApp.groudId, "");
                    // body is "" unless the activity was opened with type "修改", so a plain update
                    // falls through to the final else branch.
                    if (body.equals("true")) {

                          // Stores the body choice so later screens can tell which update kind
                          // ran.
                          edit.putString(ConfigApp.Body, body);

                        String angele = sharedPreferences.getString("frontAngle", "");
                        String sideAngle = sharedPreferences.getString("sideAngle", "");
                        String bottomValue = sharedPreferences.getString("bottomValue", "");
                        String topValue = sharedPreferences.getString("topValue", "");
                        String bodyValue = sharedPreferences.getString("bodyValue", "");
                        String jiajiao = sharedPreferences.getString("jiajiao", "");
                        System.out.println("焦距 3.5\n" + "倾斜角度" + angele + "\n" + "夹角" + jiajiao + "\n"
                                + "头比例" + topValue + "\n" + "脚比例" + bottomValue + "\n" + "身体高度" + bodyValue + "\n" + info);

                        Log.d("msg的值_Bod_body", "" + msg);
                        msg = userSex + "," + heightInt + "," + weight + "," + userId + ","
                                +userSizeId+","+ false + "," + jiajiao + "," + angele + "," + sideAngle  + ","
                                + topValue + "," + bottomValue + "," + bodyValue;

                        Log.d("msg的值_Bod_update", "" + msg);

                        UnityPlayer.UnitySendMessage("entrance", "ModificationBody", msg);
                        Log.d("msg的值_Bod_body", "" + msg);


                        // setvalue is still empty at this point on every click, so this block
                        // always runs.
                        if (setvalue.equals("")) {
                            // The result looks like
                            // height=1700,weight=60,GroupingID=2,Fullname='name'. The name is
                            // wrapped in single quotes, each quote in it doubled, and the text is
                            // stored under ConfigApp.setValue together with the isface flag.
                            setvalue += "height=" + heightInt + ",weight=" + weight + ",GroupingID=" + groudId + ",Fullname=" + "'" + etNewPass.getText().toString().replace("'", "''") + "'";
                            edit.putBoolean(ConfigApp.booleanFace, isface);
                            Log.d("isface的值是", isface + "");
                            edit.putString(ConfigApp.setValue, setvalue);
                        }
                    } else if (body.equals("all")) {

                        edit.putString(ConfigApp.Body, body);

                        String angele = sharedPreferences.getString("frontAngle", "");
                        String sideAngle = sharedPreferences.getString("sideAngle", "");
                        String bottomValue = sharedPreferences.getString("bottomValue", "");
                        String topValue = sharedPreferences.getString("topValue", "");
                        String bodyValue = sharedPreferences.getString("bodyValue", "");
                        String jiajiao = sharedPreferences.getString("jiajiao", "");
                        System.out.println("焦距 3.5\n" + "倾斜角度" + angele + "\n" + "夹角" + jiajiao + "\n"
                                + "头比例" + topValue + "\n" + "脚比例" + bottomValue + "\n" + "身体高度" + bodyValue + "\n" + info);

                        Log.d("msg的值_Bod_body", "" + msg);
                        // Same twelve-field layout as the body message, except the sixth field is
                        // true.
                        msg = userSex + "," + heightInt + "," + weight + "," + userId + ","
                                +userSizeId+","+ true + "," + jiajiao + "," + angele + "," + sideAngle  + ","
                                + topValue + "," + bottomValue + "," + bodyValue;

                        Log.d("msg的值_Bod_update", "" + msg);

                        UnityPlayer.UnitySendMessage("entrance", "ModificationBody", msg);
                        Log.d("msg的值_Bod_body", "" + msg);
                        if (setvalue.equals("")) {
                            // Quotes in the name are doubled, so a name typed as it's is stored as
                            // 'it''s'.
                            setvalue += "height=" + heightInt + ",weight=" + weight + ",GroupingID=" + groudId + ",Fullname=" + "'" + etNewPass.getText().toString().replace("'", "''") + "'";
                            edit.putBoolean(ConfigApp.booleanFace, isface);
                            Log.d("isface的值是", isface + "");
                            edit.putString(ConfigApp.setValue, setvalue);
                        }
                    } else {
                        edit.putString(ConfigApp.Body, body);
                        // Six fields ending in "false", sent to CreatFace instead of
                        // ModificationBody, together with the user's size id.
                        msg = userSex + "," + heightInt + "," + weight + ","
                                + userId +"," + userSizeId + "," + "false";
                        Log.d("msg的值_Bod_update", "" + msg);
                        UnityPlayer.UnitySendMessage("entrance", "CreatFace", msg);

                        if (setvalue.equals("")) {
                            setvalue += "height=" + heightInt + ",weight=" + weight + ",GroupingID=" + groudId + ",Fullname=" + "'" + etNewPass.getText().toString().replace("'", "''") + "'";
                            edit.putBoolean(ConfigApp.booleanFace, isface);
                            Log.d("isface的值是", isface + "");
                            edit.putString(ConfigApp.setValue, setvalue);
                        }

                    }

                } else if (where.equals("bodyandface")) {
                    Log.d("where的值", "body");
                    // Sends the same twelve-field CreatHuman message as the "body" path and also
                    // saves type "add".
                    edit.putString(ConfigApp.type, "add");
                    String angele = sharedPreferences.getString("frontAngle", "");
                    String sideAngle = sharedPreferences.getString("sideAngle", "");
                    String bottomValue = sharedPreferences.getString("bottomValue", "");
                    String topValue = sharedPreferences.getString("topValue", "");
                    String bodyValue = sharedPreferences.getString("bodyValue", "");
                    String jiajiao = sharedPreferences.getString("jiajiao", "");
                    System.out.println("焦距 3.5\n" + "倾斜角度" + angele + "\n" + "夹角" + jiajiao + "\n"
                            + "头比例" + topValue + "\n" + "脚比例" + bottomValue + "\n" + "身体高度" + bodyValue + "\n" + info);

                    msg = userSex + "," + heightInt + "," + weight + "," + userId + ","
                            + userSizeId+","+ false + "," + jiajiao + "," + angele + "," + sideAngle  + ","
                            + topValue + "," + bottomValue + "," + bodyValue;

                    Log.d("msg的值_Bod_body", "" + msg);
                    UnityPlayer.UnitySendMessage("entrance", "CreatHuman", msg);
                    Log.d("msg的值_Bod_body", "" + msg);
                }
                // commit writes synchronously, so every value above is saved before
                // HomePagertActivity starts and reads preferences.
                edit.commit();

                Intent intent = new Intent(PerfectBodyActivity.this, HomePagertActivity.class);
                intent.putExtra("source", "拍照");
                startActivity(intent);
                // Finishing removes this screen, so going back from the home screen does not
                // return here.
                finish();
                break;
        }
    }

    /**
     * 使用当前系统时间作为照片的名称
     */
    private String getPhotoFileName() {
        // Formats the current time as yyyyMMddHHmmss, always 14 digits, and appends ".jpg". The
        // substring in onViewClicked depends on this fixed length.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(date) + ".jpg";
    }
}
