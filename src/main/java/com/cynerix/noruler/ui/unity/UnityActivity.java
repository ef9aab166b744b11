/*
 * Hosts a Unity player under a loading overlay until infoUnity.getIsdebug() returns true. onCreate
 * reads the intent extras and fills an InfoUnity with user details and the angles stored in the
 * "Noruler" preferences. It then starts a body-size request whose reply becomes JSON array text
 * for InfoUnity, and adds the player view. A background thread rotates loading texts every ten
 * seconds while a Timer polls through a main-thread Handler every three seconds. Once polling
 * succeeds, the shared flag stops both, and the data button opens an editable size popup backed by
 * two server calls. The other two buttons hand over to UserInfoActivity and finish.
 */
package com.cynerix.noruler.ui.unity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.ui.home.UserInfoActivity;
import com.cynerix.noruler.utils.DateAppUtils;
import com.cynerix.noruler.utils.DensityUtil;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.cynerix.noruler.utils.PhotoUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class UnityActivity extends UnityPlayerActivity {
    /**
     * Assigned only in onCreate, so other code can reach the running instance statically.
     */
    public static Activity unityactity = null;
    String userId;
    String name;
    private Handler handler;
    private Timer timer;
    private TimerTask task;
    private PopupWindow popupWindow;
    private LinearLayout line;
    private String title;
    /**
     * Turns true on the first poll where infoUnity.getIsdebug() is true. It gates the data popup
     * in onViewClicked and decides whether onRestart resumes polling.
     */
    private boolean istrue = false;
    /**
     * Copied from the "istrue" extra into istrueUnity and passed on through setinfo.
     */
    private boolean istrueforpaizhao;
    private String userSex;
    /**
     * These six values (userSizeId through highhip) come from the latest getData reply. updateinfo
     * sends them back unchanged because the popup has no inputs for them, and they stay null until
     * that reply arrives.
     */
    private String userSizeId;
    private String weight;
    private String frontwaist;
    private String lowwaist;
    private String afterwaist;
    private String highhip;
    private String sex;
    private InfoUnity infoUnity;
    /**
     * Keeps the textTask loop alive; it is cleared when polling succeeds or in onDestroy.
     */
    private boolean flag = true;
    /**
     * These static copies are shared by every instance and are overwritten by each onCreate.
     */
    private static String nameUnity;
    private static String UserIDUnity;
    private static boolean istrueUnity;
    private static String UserSexUnity;
    /**
     * Written by getBodyData as one-element JSON array text.
     */
    private static String sizeinfo;
    private List<Date> listDate;
    private List<String> listString;
    PhotoUtils photoUtils;
    private UnityPlayer myUnityPlayer;

    @BindView(R.id.layout_unity)
    RelativeLayout layoutUnity;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout_fugai)
    RelativeLayout layoutFugai;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.footbar)
    LinearLayout footbar;
    @BindView(R.id.iv_xiangji)
    ImageView ivXiangji;
    /**
     * Holds the "content" preference in "拍照" mode, and the fixed text "查看" otherwise.
     */
    private String contentUnity;
    LinearLayout layoutButton;
    RelativeLayout layoutTitle;
    TextView tvUser;

    Button btCancel;
    Button btSure;
    /**
     * The twelve inputs and two buttons are assigned by init each time the popup opens, and
     * updateinfo reads them afterwards.
     */
    EditText etInput1;
    EditText etInput2;
    EditText etInput3;
    EditText etInput4;
    EditText etInput5;
    EditText etInput6;
    EditText etInput7;
    EditText etInput8;
    EditText etInput9;
    EditText etInput10;
    EditText etInput11;
    EditText etInput12;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unity);
        // Runs the generated binder first, so ivGif and tvContent are set before Glide and
        // textTask use them.
        ButterKnife.bind(this);
        unityactity = this;
        photoUtils = new PhotoUtils(UnityActivity.this);
        myUnityPlayer = new UnityPlayer(this);
        infoUnity = new InfoUnity();


        // The launching intent must carry extras, including a non-null "title": getExtras gives
        // null when there are none, and title.equals below dereferences the title.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        userId = bundle.getString("userID");
        title = bundle.getString("title");
        userSex = bundle.getString("userSex");
        istrueforpaizhao = bundle.getBoolean("istrue");
        istrueUnity = istrueforpaizhao;


        // The second argument caps how many times the animated drawable loops, here 500.
        Glide.with(this).load(R.drawable.ccc).into(new GlideDrawableImageViewTarget(ivGif, 500));
        textTask();


        SharedPreferences spf = getSharedPreferences("Noruler", MODE_PRIVATE);
        // Two modes. "拍照" takes the user id from the extra and passes the stored "content" to
        // setSize. Any other title reads "UserID" from preferences and never calls setSize.
        if (title.equals("拍照")) {
            UserIDUnity = userId;
            nameUnity = name;
            contentUnity = spf.getString("content", "");

            infoUnity.setSize(contentUnity);

            UserSexUnity = userSex;

        } else {
            UserIDUnity = spf.getString("UserID", "");
            nameUnity = name;
            UserSexUnity = userSex;

            contentUnity = "查看";

        }


        // Both angles default to 0 when they were never stored.
        int frontAngle = spf.getInt("frontAngle", 0);
        int sideAngle = spf.getInt("sideAngle", 0);

        infoUnity.setinfo(nameUnity, UserSexUnity, UserIDUnity, istrueUnity, frontAngle, sideAngle);

        listDate = new ArrayList<>();
        listString = new ArrayList<>();
        // The request is asynchronous, so its reply may arrive after the player has started.
        getBodyData(userId, name);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        LinearLayout ll = (LinearLayout) findViewById(R.id.line);

        ll.addView(myUnityPlayer);

        // The Handler is created on the main thread, so handleMessage runs there and may touch
        // views even though the Timer fires on its own thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1:
                        istrue = infoUnity.getIsdebug();
                        Log.d("istrue的值", istrue + "调整完整");
                        if (istrue) {
                            // Cancelling stops further polls, and clearing flag ends the textTask
                            // thread the next time its loop checks flag.
                            timer.cancel();
                            flag = false;

                            // Reveals the Unity layout and removes the covering layout in one
                            // step.
                            layoutUnity.setVisibility(View.VISIBLE);
                            layoutFugai.setVisibility(View.GONE);

                            if (title.equals("拍照")) {
                                Log.d("拍照的值", "paizhao");
                            }
                            Log.d("istrue的值", "为true");
                        } else {

                            Log.d("istrue的值", "为false");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // The first poll comes after 1000 ms and then every 3000 ms, for example at 1 s, 4 s and 7
        // s.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 3000);

    }

    /**
     * Cycles loading texts into tvContent: a background thread sends an index every ten seconds,
     * and a Handler created on the calling thread applies the text.
     */
    public void textTask()
    {
        List<String> list=new ArrayList<String>();
        list.add("精彩即将呈现");
        list.add("排队等候.....");
        list.add("快马加鞭，策.....\n");
        list.add("客官，您要的马上来。");
        list.add("细胞翻新中......\n");
        list.add("数据统计ing\n");
        list.add("时间是看不见也摸不到的\n");
        list.add("给时间一点时间\n");

        // Built on the thread that calls textTask (the main thread from onCreate), so setText runs
        // on that thread.
        final Handler handler=new Handler(){

            @Override
            public void handleMessage(Message msg) {

                tvContent.setText(list.get(msg.arg1).toString());
                super.handleMessage(msg);
            }
        };

        new Thread(new Runnable() {

            // Tracing the index: it is sent as 0, 1 … 6; after 6 it becomes 7, fails index<7, and
            // restarts at 0.
            int index=0;
            public void run() {

                // flag is read only at the top of the loop, so the thread exits up to ten seconds
                // after flag is cleared.
                while(flag)
                {
                    android.os.Message msg = new android.os.Message();

                    msg.arg1=index;
                    handler.sendMessage(msg);

                    index++;
                    if(!(index<7)){

                        index=0;
                    }

                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * The generated ViewBinder wires these three ids to this method.
     */
    @OnClick({R.id.iv_user, R.id.iv_data, R.id.iv_xiangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user:


                // Any open UserInfoActivity is finished through its static reference before a new
                // one starts, and this screen closes too.
                if (UserInfoActivity.activity != null) {
                    UserInfoActivity.activity.finish();
                }

                Intent intent = new Intent(UnityActivity.this, UserInfoActivity.class);
                intent.putExtra("title","");
                startActivity(intent);
                finish();

                break;
            case R.id.iv_data:
                // The popup opens only after polling has succeeded; until then a toast is shown
                // instead.
                if (istrue) {
                    Popupwindow(name, userId);
                } else {
                    Toast.makeText(UnityActivity.this, "数据正在调整，请稍后点击", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_xiangji:
                // Opens UserInfoActivity with title "拍照" and finishes, without closing an existing
                // UserInfoActivity first.
                Intent intent_xiangji = new Intent(UnityActivity.this, UserInfoActivity.class);
                intent_xiangji.putExtra("title","拍照");
                startActivity(intent_xiangji);

                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // flag is also cleared here so the text thread stops even if polling never succeeded.
        if (myUnityPlayer != null)
            myUnityPlayer.quit();
        flag = false;
        super.onDestroy();
    }


    /**
     * Builds the size popup and fills it from the server. Cancel dismisses it, and Sure posts the
     * edits through updateinfo, which dismisses it on success.
     */
    public void Popupwindow(String name, String userId) {

        View view = View.inflate(this, R.layout.sizelayout, null);
        LinearLayout layout_B = (LinearLayout) view.findViewById(R.id.layout_b);

        // The popup spans the full width and is 400 dp tall, converted to pixels by DensityUtil;
        // the whole inflated view then replaces layout_B as its content.
        popupWindow = new PopupWindow(layout_B, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 400));
        popupWindow.setContentView(view);

        // init must run before getData, so the reply's setText calls reach this popup's inputs.
        init(view);
        getData(userId, name);

        popupWindow.setTouchable(true);

        // A background drawable is set because outside-touch dismissal of a PopupWindow depends on
        // one on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // footbar only supplies the window token; the popup is placed at the bottom of that
        // window.
        popupWindow.showAtLocation(footbar, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Resets the window alpha to 1f whenever the popup closes, whichever way it is
                // dismissed.
                photoUtils.backgroundAlpha(1f);
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        btSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is passed along so the success path in updateinfo can dismiss it.
                updateinfo(popupWindow);
            }
        });

    }

    /**
     * 初始化
     *
     * @param view
     */
    public void init(View view) {
        etInput1 = (EditText) view.findViewById(R.id.et_input_1);
        etInput2 = (EditText) view.findViewById(R.id.et_input_2);
        etInput3 = (EditText) view.findViewById(R.id.et_input_3);
        etInput4 = (EditText) view.findViewById(R.id.et_input_4);
        etInput5 = (EditText) view.findViewById(R.id.et_input_5);
        etInput6 = (EditText) view.findViewById(R.id.et_input_6);
        etInput7 = (EditText) view.findViewById(R.id.et_input_7);
        etInput8 = (EditText) view.findViewById(R.id.et_input_8);
        etInput9 = (EditText) view.findViewById(R.id.et_input_9);
        etInput10 = (EditText) view.findViewById(R.id.et_input_10);
        etInput11 = (EditText) view.findViewById(R.id.et_input_11);
        etInput12 = (EditText) view.findViewById(R.id.et_input_12);
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btSure = (Button) view.findViewById(R.id.bt_Sure);
    }

    /**
     * 获得弹框内容数据
     *
     * @param userId
     * @param name
     */
    public void getData(String userId, String name) {
        // Same endpoint and parameters as getBodyData, with UsersizeID 0.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByUserIdFullname";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("Fullname", name);
        map.put("UsersizeID", 0);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("查询的返回值", result);
                try {
                    // The reply must be a JSON array. Every pass reads element 0, so the inputs
                    // show the first record, and an empty array leaves them blank.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String createTiem = jsonObject.getString("CreateTime");
                        DateAppUtils.normelDate(createTiem);

                        String int_height = jsonObject.getString("height");
                        String int_neck = jsonObject.getString("neck");
                        String int_collar = jsonObject.getString("collar");
                        String int_bust = jsonObject.getString("Bust");
                        String int_waist = jsonObject.getString("waist");
                        String int_abdomen = jsonObject.getString("abdomen");
                        String int_cervicalvertebra = jsonObject.getString("cervicalvertebra");
                        String int_breasLength = jsonObject.getString("breasLength");
                        String int_afterwaist = jsonObject.getString("afterwaist");
                        String int_highhip = jsonObject.getString("highhip");
                        String int_thigh = jsonObject.getString("thigh");
                        String int_crus = jsonObject.getString("crus");

                        String int_Hipline = jsonObject.getString("Hipline");
                        String int_lowerhip = jsonObject.getString("lowerhip");


                        // Inputs 1–12 map to height, neck, collar, bust, waist, abdomen,
                        // cervicalvertebra, breasLength, Hipline, lowerhip, thigh and crus.
                        // updateinfo reads them back in this same mapping.
                        etInput1.setText(int_height);
                        etInput2.setText(int_neck);
                        etInput3.setText(int_collar);
                        etInput4.setText(int_bust);
                        etInput5.setText(int_waist);
                        etInput6.setText(int_abdomen);
                        etInput7.setText(int_cervicalvertebra);
                        etInput8.setText(int_breasLength);
                        etInput9.setText(int_Hipline);
                        etInput10.setText(int_lowerhip);
                        etInput11.setText(int_thigh);
                        etInput12.setText(int_crus);

                        // These values have no inputs and are kept only so updateinfo can send
                        // them back.
                        weight = jsonObject.getString("weight");
                        frontwaist = jsonObject.getString("Frontwaist");
                        userSizeId = jsonObject.getString("UsersizeID");
                        lowwaist = jsonObject.getString("Lowwaist");
                        afterwaist = int_afterwaist;
                        highhip = int_highhip;
                        sex = jsonObject.getString("UserSex");

                        String shoulderHight = jsonObject.getString("shoulderHight");
                        String legHight = jsonObject.getString("legHight");
                        String breastWide = jsonObject.getString("breastWide");
                        String underChestLength = jsonObject.getString("UnderChestLength");
                        String waistLenggth = jsonObject.getString("waistLenggth");

                        String bellyWide = jsonObject.getString("bellyWide");
                        String gluteusWide = jsonObject.getString("gluteusWide");
                        String thighwide = jsonObject.getString("thighwide");
                        String crushwide = jsonObject.getString("crushwide");

                    }
                } catch (JSONException e) {
                    // A missing key makes getString throw, which ends filling at that point;
                    // inputs set before it keep their text.
                    e.printStackTrace();
                }
            }

            // Errors and cancellation are ignored, so the popup stays open with blank inputs.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 传递数据给Unity的方法
     *
     * @param userId
     * @param name
     */
    public void getBodyData(String userId, String name) {

        // Same request as getData, but the reply feeds InfoUnity instead of the popup.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByUserIdFullname";

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("Fullname", name);
        map.put("UsersizeID", 0);

        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                Log.d("查询的返回值", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // An empty array leaves sizeinfo unchanged and calls nothing on InfoUnity.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        // weight must be numeric here, since getInt throws otherwise. It is then
                        // turned back into text, so 60 becomes "60".
                        int weight = jsonObject.getInt("weight");
                        String shoulderHight = jsonObject.getString("shoulderHight");
                        String legHight = jsonObject.getString("legHight");
                        String breasLength = jsonObject.getString("breasLength");
                        String breastWide = jsonObject.getString("breastWide");
                        String UnderChestLength = jsonObject.getString("UnderChestLength");
                        String waistLenggth = jsonObject.getString("waistLenggth");
                        String bellyWide = jsonObject.getString("bellyWide");
                        String gluteusWide = jsonObject.getString("gluteusWide");
                        String thighwide = jsonObject.getString("thighwide");
                        String crushwide = jsonObject.getString("crushwide");


                        String string_weight = weight + "";
                        JSONObject json = new JSONObject();
                        json.put("shoulderHight", shoulderHight);
                        json.put("legHight", legHight);
                        json.put("breasLength", breasLength);
                        json.put("breastWide", breastWide);
                        json.put("UnderChestLength", UnderChestLength);
                        json.put("waistLenggth", waistLenggth);
                        json.put("bellyWide", bellyWide);
                        json.put("gluteusWide", gluteusWide);
                        json.put("thighwide", thighwide);
                        json.put("crushwide", crushwide);
                        json.put("weight", string_weight);

                        // The object is wrapped in brackets to form one-element array text, for
                        // example [{"shoulderHight":…,"weight":"60"}].
                        sizeinfo = "[" + json.toString() + "]";

                        // A new InfoUnity is used here, not the infoUnity field set up in
                        // onCreate.
                        InfoUnity infoUnity = new InfoUnity();
                        infoUnity.setBodySize(sizeinfo);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
    protected void onStart() {
        super.onStart();
    }

    /**
     * Polling that onStop cancelled starts again on return, as in onCreate, until Unity reports
     * ready.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!istrue) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            timer.schedule(task, 1000, 3000);
        }
    }

    /**
     * Timer.cancel is permanent, so onRestart makes a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Back closes the screen, and onDestroy quits the player; other keys are handled as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends the edited inputs together with the hidden values kept by getData. The popup closes
     * only when the server replies "1"; an error shows a network error, cancellation is ignored.
     */
    public void updateinfo(final PopupWindow popupWindow) {

        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/UpdateUserSize";

        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        map.put("height", etInput1.getText().toString());
        // These kept values are null if getData's reply has not arrived or failed.
        map.put("weight", weight);
        map.put("neck", etInput2.getText().toString());                   //脖颈
        map.put("collar", etInput3.getText().toString());
        map.put("cervicalvertebra", etInput7.getText().toString());       //颈椎
        map.put("bust", etInput4.getText().toString());                   //胸围
        map.put("waist", etInput5.getText().toString());                  //腰围
        map.put("abdomen", etInput6.getText().toString());                //腹围
        map.put("frontwaist", frontwaist);
        map.put("breasLength", etInput8.getText().toString());            //胸长
        map.put("afterwaist", afterwaist);
        map.put("hipline", etInput9.getText().toString());                //臀围
        map.put("lowwaist", lowwaist);
        map.put("highhip", highhip);
        map.put("lowerhip", etInput10.getText().toString());
        map.put("thigh", etInput11.getText().toString());                //大腿围
        map.put("crus", etInput12.getText().toString());                 //小腿围
        map.put("userSizeId", userSizeId);
        map.put("Fullname", name);

        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("修改数据的返回值", result);
                // Only an exact "1" counts as success; any other reply leaves the popup open with
                // a failure toast.
                if (result.equals("1")) {
                    Toast.makeText(UnityActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(UnityActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(UnityActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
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
