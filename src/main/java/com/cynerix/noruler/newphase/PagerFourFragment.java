/*
 * Hosts an embedded Unity player next to panels that show, edit and analyse one body-measurement
 * record fetched from the server. onStart reads the stored type flag and picks a path. Add and
 * some update flows start a three-second timer and wait for Unity data from AddSizeInfo or
 * UpdateSizeInfo. The face flow registers a record through getUnity3d. Other update flows write
 * stored values through updateBodyData. Any other flag queries the default record with getDefault,
 * which feeds Unity, the text panels, the BMI, body-fat and ratio analysis, recommendSize and
 * getBodyData. Static fields such as type, body, isFirstTime, argbody, listFloat and userSizeId
 * hold state between the data callbacks and the handler.
 */
package com.cynerix.noruler.newphase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.app.NoRulerApplication;
import com.cynerix.noruler.newphase.adapter.DataDateilsAdapter;
import com.cynerix.noruler.newphase.adapter.RoleAdapter;
import com.cynerix.noruler.newphase.adapter.RoleDetailsAdapter;
import com.cynerix.noruler.ui.camera.CameraFaceActivity;
import com.cynerix.noruler.utils.AlgorithmUtils;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.cynerix.noruler.utils.PhotoUtils;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 数据fragment
 */
public class PagerFourFragment extends Fragment {
    /**
     * Unity view for the current fragment view; onCreateView builds a new one and adds it to
     * layout_four, and onDestroyView quits it, so each view owns exactly one player.
     */
    private UnityPlayer myUnityPlayer;
    private LinearLayout layout_unity;
    /**
     * Request code for CameraFaceActivity; only for this code does onActivityResult read a
     * fileName extra and look for the picture in the noruler folder under public Pictures.
     */
    private static final int REQUEST_THUMBNAIL = 203;
    /**
     * Request code for the gallery pick; only for this code does onActivityResult resolve the
     * returned content Uri to a file path through MediaStore.
     */
    private static final int IMAGE = 204;
    @BindView(R.id.layout_four)
    LinearLayout layoutFour;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
    @BindView(R.id.layout_jiexi)
    RelativeLayout layoutJiexi;
    @BindView(R.id.layout_one)
    RelativeLayout layoutOne;
    @BindView(R.id.layout_two)
    RelativeLayout layoutTwo;
    @BindView(R.id.layout_three)
    RelativeLayout layoutThree;
    @BindView(R.id.layout_four_item)
    RelativeLayout layoutFourItem;
    /**
     * Latest array given to AddSizeInfo. It is static, so it outlives the view; handler case 2
     * hands it to updateUnity3d, which reads indexes 0 through 23 and so needs at least 24 values.
     */
    private static float[] argbody;
    @BindView(R.id.layout_fenshen_view)
    LinearLayout layoutFenshenView;
    @BindView(R.id.layout_liangti_view)
    LinearLayout layoutLiangtiView;
    @BindView(R.id.layout_size_view)
    LinearLayout layoutSizeView;
    @BindView(R.id.layout_xingti_view)
    LinearLayout layoutXingtiView;
    @BindView(R.id.layout_line_share)
    RelativeLayout layoutLineShare;
    @BindView(R.id.layout_line_fenshen)
    RelativeLayout layoutLineFenshen;
    @BindView(R.id.layout_line_clothing)
    RelativeLayout layoutLineClothing;
    @BindView(R.id.layout_line_choose)
    RelativeLayout layoutLineChoose;
    @BindView(R.id.layout_fenshen)
    RelativeLayout layoutFenshen;
    @BindView(R.id.tv_xingtai)
    TextView tvXingtai;
    @BindView(R.id.tv_xingtai_details)
    TextView tvXingtaiDetails;
    @BindView(R.id.tv_xiongyaobi)
    TextView tvXiongyaobi;
    @BindView(R.id.tv_xiongyaobi_details)
    TextView tvXiongyaobiDetails;
    @BindView(R.id.tv_xiongyaobi_info)
    TextView tvXiongyaobiInfo;
    @BindView(R.id.tv_tizhilv)
    TextView tvTizhilv;
    @BindView(R.id.tv_tizhilv_details)
    TextView tvTizhilvDetails;
    @BindView(R.id.tv_tizhilv_info)
    TextView tvTizhilvInfo;
    @BindView(R.id.tv_BMI)
    TextView tvBMI;
    @BindView(R.id.tv_BMI_details)
    TextView tvBMIDetails;
    @BindView(R.id.tv_BMI_info)
    TextView tvBMIInfo;
    @BindView(R.id.tv_height)
    TextView tvHeight;                              //身高
    @BindView(R.id.tv_shoulder)
    TextView tvShoulder;                            //体重
    @BindView(R.id.tv_bust)
    TextView tvBust;                                //胸围
    @BindView(R.id.tv_waist)
    TextView tvWaist;                               //腰围
    @BindView(R.id.tv_hipline)
    TextView tvHipline;                             //臀围
    @BindView(R.id.layout_data)
    RelativeLayout layoutData;                      //数据
    /**
     * Chooser built by Popupwindow; kept in a field so the three button listeners can dismiss it.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.iv_boolean_show)
    ImageView ivBooleanShow;
    @BindView(R.id.iv_update_icon)                  //更改模特
    ImageView ivUpdateIcon;
    /**
     * Adapter for the eight fixed role rows from addRole; setcurrentItem marks the row the user
     * tapped.
     */
    private RoleAdapter adapter;                    //角色列表
    @BindView(R.id.lv_role)
    ListView lvRole;
    /**
     * Static and reloaded from preferences in every onCreateView, so all instances share the last
     * value read; addRoleDetails, getDefault, getUnity3d, updateUnity3d and the update callbacks
     * send it as the account key.
     */
    private static String userId = "";              //用户id
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.iv_takeup_role)
    ImageView ivTakeupRole;
    @BindView(R.id.iv_takeupDetails_role)
    ImageView ivTakeupDetailsRole;
    @BindView(R.id.iv_takeup)
    ImageView ivTakeup;
    @BindView(R.id.iv_details_takeup)
    ImageView ivDetailsTakeup;
    @BindView(R.id.layout_user_dateils)
    LinearLayout layoutUserDateils;                 //上部分信息
    @BindView(R.id.layout_line)
    LinearLayout layoutLine;                         //线
    @BindView(R.id.lvInfo)
    ListView lvInfo;
    @BindView(R.id.lv_bodydata)
    ListView lvBodydata;
    @BindView(R.id.layout_size)
    RelativeLayout layoutSize;
    /**
     * Adapter for the measurement menu built in addVolume, whose row 0 is the summary entry and
     * rows 1 to 7 are single measurements.
     */
    private RoleAdapter adapterData;
    /**
     * Static id of the size record being shown; getDefault overwrites it with the default record's
     * id, and the edit button and handler case 3 read it when they open or write that record.
     */
    private static String userSizeId = "";           //用户尺寸id
    @BindView(R.id.layout_body_one_info)             //服装修改大小
    LinearLayout layoutBodyOneInfo;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.et_value2)
    EditText etValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.et_value3)
    EditText etValue3;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.et_value4)
    EditText etValue4;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.et_value5)
    EditText etValue5;
    List<Float> arg = new ArrayList<>();
    /**
     * Static copy of the stored flow flag, refreshed in every onStart. Handler case 2,
     * updateBodyData and updateBodyData's success callback write false only to preferences, not to
     * this field, so callbacks that finish later still see the flow that started them.
     */
    private static String type = "";
    /**
     * Handshake flag: AddSizeInfo raises it when new body values belong to an add or full update,
     * and handler case 2, polling every three seconds, acts once and lowers it.
     */
    private static boolean isFirstTime = false;

    /**
     * Values from the last UpdateSizeInfo call; handler case 3 waits until the list is non-empty,
     * reads from index 1 on, then clears it so later ticks do nothing.
     */
    private static List<Float> listFloat = new ArrayList<>();

    /**
     * Each timer only posts messages to handler, because TimerTask code runs on the timer's own
     * background thread, not the main thread that owns the views. A cancelled Timer cannot be
     * scheduled again, so every poll creates a new one.
     */
    private Timer timerMessage, timer, timerupdate;                              //定时器
    private TimerTask taskMessage, task, taskupdate;
    @BindView(R.id.layout_body_info)
    LinearLayout layoutBodyInfo;                    //基本信息
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;                            //名字信息
    @BindView(R.id.tv_Name)
    TextView tvName;                                //名字
    @BindView(R.id.tv_details_writer)
    TextView tvDetailsWriter;                       //说明
    @BindView(R.id.tv_china)
    TextView tvChina;                               //尺码
    @BindView(R.id.tv_china_jinshen)
    TextView tvChinaJinshen;                       //中国修身型
    @BindView(R.id.tv_china_shushi)
    TextView tvChinaShushi;                        //中国舒适型
    @BindView(R.id.tv_usa)
    TextView tvUsa;
    @BindView(R.id.tv_USA_jinshen)
    TextView tvUSAJinshen;
    @BindView(R.id.tv_USA_shushi)
    TextView tvUSAShushi;
    @BindView(R.id.tv_guoji)
    TextView tvGuoji;
    @BindView(R.id.tv_inter_jinshen)
    TextView tvInterJinshen;
    @BindView(R.id.tv_inter_shushi)
    TextView tvInterShushi;
    @BindView(R.id.tv_xiazhuang_china_jinshen)
    TextView tvXiazhuangChinaJinshen;
    @BindView(R.id.tv_xiazhuang_china_shushi)
    TextView tvXiazhuangChinaShushi;
    @BindView(R.id.tv_xiazhuang_USA_jinshen)
    TextView tvXiazhuangUSAJinshen;
    @BindView(R.id.tv_xiazhuang_USA_shushi)
    TextView tvXiazhuangUSAShushi;
    @BindView(R.id.tv_xiazhuang_inter_jinshen)
    TextView tvXiazhuangInterJinshen;
    @BindView(R.id.tv_xiazhuang_inter_shushi)
    TextView tvXiazhuangInterShushi;
    @BindView(R.id.tv_details_gray)
    TextView tvDetailsGray;                         //备注
    @BindView(R.id.layout_data_update)
    LinearLayout layoutDataUpdate;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.layout_one_details)
    LinearLayout layoutOneDetails;
    @BindView(R.id.tv_tradition)
    TextView tvTradition;                          //传统肩宽
    @BindView(R.id.tv_tradition_value)
    TextView tvTraditionValue;
    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.tv_tradition1)
    TextView tvTradition1;
    @BindView(R.id.tv_tradition1_value)
    TextView tvTradition1Value;
    @BindView(R.id.tv_tradition2)
    TextView tvTradition2;
    @BindView(R.id.tv_tradition2_value)
    TextView tvTradition2Value;
    @BindView(R.id.tv_tradition3)
    TextView tvTradition3;
    @BindView(R.id.tv_tradition3_value)
    TextView tvTradition3Value;
    @BindView(R.id.tv_tradition4)
    TextView tvTradition4;
    @BindView(R.id.tv_tradition4_value)
    TextView tvTradition4Value;

    @BindView(R.id.layout_data_correct)
    LinearLayout layoutDataCorrect;                 //修改
    @BindView(R.id.lv_bodyDetails)
    ListView lvBodyDetails;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.layout_update_one)
    LinearLayout layoutUpdateOne;
    @BindView(R.id.layout_update_two)
    LinearLayout layoutUpdateTwo;
    @BindView(R.id.layout_update_three)
    LinearLayout layoutUpdateThree;
    @BindView(R.id.tv_key1)
    TextView tvKey1;
    @BindView(R.id.tv_key2)
    TextView tvKey2;
    @BindView(R.id.tv_key3)
    TextView tvKey3;
    @BindView(R.id.tv_nametr)
    TextView tvNameTr;
    @BindView(R.id.iv_adjustment)
    ImageView ivAdjustment;
    @BindView(R.id.tv_key4)
    TextView tvKey4;
    @BindView(R.id.iv_orange_shou_size)
    ImageView ivOrangeShouSize;       //衣橱服装调整上面的橙色箭头
    @BindView(R.id.iv_orange_shou_four)
    ImageView ivOrangeShouFour;       //解析服装上面的橙色箭头
    @BindView(R.id.tv_key5)
    TextView tvKey5;
    /**
     * Stored Body flag, read in onStart's update path; true or all means new body values will come
     * through AddSizeInfo, while any other value makes onStart write the stored set string at
     * once.
     */
    private static String body = "";                //判断是否进行了模型调整

    /**
     * Static so that the expanded or collapsed state of layoutBodyOneInfo carries over to the next
     * view; true means collapsed, onCreateView applies it and the layout_info click flips it.
     */
    private static boolean isShow = false;

    /**
     * Raw sex field of the last record from getDefault; bt_save and onActivityResult turn true, or
     * 男, into Male and anything else into Female.
     */
    private String userShowsex = "";                //用户性别
    /**
     * Chosen measurement, 0 for shoulder through 6 for leg length, the same order as the listMap
     * rows; addVolume sets it to the menu row minus one and it stays -1 until then. dataChange,
     * bt_save and handler case 3 branch on it, and a value outside 0 to 6 matches none of their
     * branches.
     */
    private int position = -1;
    private InfoUnity infoUnity;
    /**
     * Detail rows filled by getBodyData, seven per record in the order shoulder, bust, waist, hip,
     * arm, thigh, leg; it is empty while a request is in flight because getBodyData clears it
     * before posting.
     */
    private List<Map<String, Object>> listMap;      //尺寸信息的集合
    /**
     * Category from the latest CalculationBMI call; it keeps its old value when no range matches.
     */
    String BMIString = "";
    /**
     * Body-fat category from the latest CalculationBodyfatrate call; like BMIString it keeps its
     * old value when no range matches.
     */
    String BodyrateValue = "";
    private DataDateilsAdapter dataAdapter;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_four, container, false);
        Log.d("four", "进来");
        // userId must be set here, before addRoleDetails below sends its first request with it.
        SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        userId = sp.getString(ConfigApp.userId, "");     //用户id
        // The player is created with the activity and added to layout_four, the same view that
        // ButterKnife binds to layoutFour a line later.
        myUnityPlayer = new UnityPlayer(getActivity());
        layout_unity = (LinearLayout) view.findViewById(R.id.layout_four);
        layout_unity.addView(myUnityPlayer);
        // Binding has to come before addRole, addVolume and the isShow block, because all of them
        // use bound views.
        unbinder = ButterKnife.bind(this, view);
        infoUnity = new InfoUnity();
        // Created before addRoleDetails, whose response callback appends to this list, and before
        // any role click clears it.
        list_role_details = new ArrayList<>();
        // Must exist before the first getBodyData response adds rows, and before addVolume's click
        // listener checks its size.
        listMap = new ArrayList<>();                                        //尺寸信息的集合
        addRole();
        // Group id 1 is the first role row, so the initial detail list shows the records for the
        // role labelled 自己.
        addRoleDetails(userId, 1);
        addVolume();
        // When isShow is true the panel is hidden and the expand icon is shown; when false the
        // panel is shown with the collapse icon.
        if (isShow) {
            layoutBodyOneInfo.setVisibility(View.GONE);                     //服装修改大小
            ivBooleanShow.setImageDrawable(getResources().getDrawable(R.mipmap.tanchuicon));
        } else {
            layoutBodyOneInfo.setVisibility(View.VISIBLE);                  //服装修改大小
            ivBooleanShow.setImageDrawable(getResources().getDrawable(R.mipmap.shouqiicon));
        }

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d("on生命周期", "onstart");
        Log.d("拍完照会进来吗", "onStart");
        SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        Log.d("拍完照会进来吗", "onHiddenChanged");
        // The flag is read on every start, so a value written by another screen before coming back
        // here decides which path runs.
        type = sp.getString(ConfigApp.type, "");        //模型的type
        Log.d("istrueType的值", type);

        // For a new record the fragment polls until AddSizeInfo has delivered the body values and
        // raised isFirstTime; handler case 2 then saves them through updateUnity3d.
        if (type.trim().equals("add")) {                //新增数据

            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            };
            // The first tick comes after one second, then every three seconds, until handler case
            // 2 or onStop cancels the timer.
            timer.schedule(task, 1000, 3000);
        } else if (type.trim().equals("face")) {
            // The face flow registers a new size record straight away, sending image id 0, without
            // waiting for measurements from Unity.
            getUnity3d("0");
        } else if (type.equals("update")) {            //修改数据
            body = sp.getString(ConfigApp.Body, "");
            Log.d("body的值", body);
            // Both true and all use the same polling as the add flow, because the new body values
            // will arrive later through AddSizeInfo.
            if (body.equals("true") || body.equals("all")) {
                timer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(task, 1000, 3000);
            } else {
                // With no new body values to wait for, the stored set string is written at once
                // against the stored size record id.
                userSizeId = sp.getString(ConfigApp.userSizeId, "");    //尺寸id
                String setvalue = sp.getString(ConfigApp.setValue, "");
                Log.d("setvalue的值", setvalue);
                updateBodyData(setvalue, userSizeId);
            }
        } else {
            //查询
            Log.d("进来search", "进来search");
            // InfoUnity.isIsFirstTwo is static, so only the first query after it is cleared sends
            // ChangeHuman with change as its fifth field; later queries send false in that field.
            boolean info = InfoUnity.isIsFirstTwo;
            // After onActivityResult has set states to ok, the next start here resets it and
            // queries with no, which refreshes the panels but sends nothing to Unity.
            if (states.equals("")) {
                if (!info) {
                    InfoUnity.isIsFirstTwo = true;
                    getDefault(userId, "", "change");  //查询用户信息
                } else {
                    getDefault(userId, "", "修改");
                }
            } else {
                states = "";
                getDefault(userId, "", "no");  //查询用户信息
            }
        }
    }


    //弹出一个小窗口
    public void showMessage() {
        // Shown before a face photo is taken or picked; only the 确定 button, which sits in the
        // negative slot, goes on to the camera or album chooser.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("温馨提示");//标题
        alert.setIcon(R.mipmap.logoorange);
        alert.setMessage("拍照或者选择照片之前请保证:" + "\n" + "1." + "光照充足均匀" + "\n" +
                "2." + "五官没有遮挡" + "\n" +
                "3." + "面部正面扫描" + "\n" +
                "4." + "表情放松自然" + "\n" + "如果你都做到了," +
                "那就摆出证件照的样子开始吧");
        alert.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alert.create().dismiss();
                Popupwindow();
            }
        });
        alert.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alert.create().dismiss();
            }
        });
        alert.create().show();
    }


    //生命周期停止
    @Override
    public void onStop() {
        super.onStop();
        // All three polls stop here so their tasks cannot post to handler while the fragment is
        // stopped; onStart and bt_save build new timers when polling is needed again.
        if (timerMessage != null) {
            timerMessage.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (timerupdate != null) {
            timerupdate.cancel();
        }
    }

    //刷新 定时器
    public void refurbish() {
        // Posts message 1 every three seconds after a one-second delay; handler case 1 does
        // nothing, so this timer runs until onStop cancels timerMessage.
        timerMessage = new Timer();
        taskMessage = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timerMessage.schedule(taskMessage, 1000, 3000);
    }


    //头像及拍照

    //弹出一个小窗口
    public void Popupwindow() {
        // The chooser layout is inflated again on every call, so each popup has its own listeners;
        // the photo and album buttons dismiss it before starting their activity.
        final View view = View.inflate(getActivity(), R.layout.item_firm_info_popupwindow, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_b);
        // The width and height given here stay in force after setContentView replaces the content
        // on the next line.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//参数为1.视图 2.宽 3.高
        popupWindow.setContentView(view);  //设置视图

        TextView texthotograph = (TextView) view.findViewById(R.id.tvphotograph);  //拍照
        TextView textphoto = (TextView) view.findViewById(R.id.tvPhoto);          //相册
        TextView textCancel = (TextView) view.findViewById(R.id.tvCancel);        //取消
        /*拍照*/
        texthotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                FacePhoto();


            }
        });
        /*相册*/
        textphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                FaceAlbum();
            }
        });
        /*取消*/
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
          /*设置可触摸*/
        popupWindow.setTouchable(true);
       /*设置背景（只有设置了背景 外部点击才有响应）*/
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
          /*设置外部可点击*/
        popupWindow.setOutsideTouchable(true);
          /*设置可以获取点击*/
        popupWindow.setFocusable(true);
          /*设置以来的父视图 开始弹出的位置*/
        popupWindow.showAtLocation(lvRole, Gravity.BOTTOM, 0, 0);
        // backgroundAlpha sets the alpha of the whole activity window; passing 1f makes it fully
        // opaque again however the chooser was closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * The attributes belong to the activity's window, so the change covers every view in it, not
     * only this fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    public void FacePhoto() {
        // The camera screen's result is read in onActivityResult under REQUEST_THUMBNAIL, which
        // takes the picture's name from the fileName extra.
        Intent intent = new Intent(getActivity(), CameraFaceActivity.class);
        startActivityForResult(intent, REQUEST_THUMBNAIL);
    }

    public void FaceAlbum() {
        // ACTION_PICK on the external images table returns the chosen picture as a content Uri in
        // the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE);
    }

    /**
     * Set to ok when a photo result arrives; onStart's query path reads it once and then clears
     * it.
     */
    private String states = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, as when the user backs out of the camera or gallery, ends
        // handling here.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_THUMBNAIL) {
            if (data == null) {
                return;
            } else {
                try {
                    // Marks that a photo came back, so the next onStart refreshes with no instead
                    // of sending ChangeHuman again.
                    states = "ok";
                    String fileName = data.getStringExtra("fileName");
                    // The file is looked up by name in the noruler folder under the public
                    // Pictures directory.
                    String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler/" + fileName;
                    File file = new File(filePath);
                    Log.d("aaa", file.toString());
                    // The whole file is read and Base64 encoded; imageToBase64 returns null
                    // instead of throwing when the read fails.
                    String faceImage = imageToBase64(file.toString());
                    NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                    String userSex = userShowsex;
                    String sex = "";
                    if (userSex.equals("男") || userSex.equals("true")) {
                        sex = "Male";
                    } else {
                        sex = "Female";
                    }
                    Log.d("性别的值fourpaizhao", sex);
                    Log.d("图片的值", faceImage);
                    // Unity finds the receiver by name: the object entrance and its ReceiveImage
                    // method get the encoded picture as a string.
                    UnityPlayer.UnitySendMessage("entrance", "ReceiveImage", faceImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == IMAGE) {
            if (data == null) {
                return;
            } else {
                states = "ok";
                // The content Uri is resolved through the MediaStore DATA column, using the first
                // cursor row, to get a file path.
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                String imagePath = c.getString(columnIndex);
                // The picture is decoded whole, passed through PhotoUtils.comp, then saved as a
                // JPEG named by getPhotoFileName before it is read back and encoded.
                Bitmap bm = BitmapFactory.decodeFile(imagePath);
                Bitmap bitmapSmall = PhotoUtils.comp(bm);
                String ImageName = getPhotoFileName();

                try {
                    File file = saveFile(bitmapSmall, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noRuler", ImageName);
                    Log.d("aaa", file.toString());
                    String faceImage1 = imageToBase64(file.toString());
                    SharedPreferences sharedPreferences = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                    String type = sharedPreferences.getString(ConfigApp.type, "");
                    String userSex = userShowsex;
                    Log.d("userSex的值", userSex);
                    String sex = "";
                    if (userSex.equals("男") || userSex.equals("true")) {
                        sex = "Male";
                    } else {
                        sex = "Female";
                    }
                    Log.d("性别的值fourxiangce", sex);
                    Log.d("图片的值", faceImage1);
                    // Same receiver as the camera branch, so both sources reach Unity in the same
                    // form.
                    UnityPlayer.UnitySendMessage("entrance", "ReceiveImage", faceImage1);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The cursor is closed after the try, so it is closed after an IOException as well
                // as on success.
                c.close();

            }
        }
    }


    /**
     * 获取图片的base64编码
     *
     * @param path 图片路径
     * @return 图片的base64编码
     */
    public static String imageToBase64(String path) {
        // An empty or null path returns null without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The array is sized from available() and filled by a single read call; Base64.DEFAULT
        // breaks the encoded text into lines of 76 characters.
        try {
            is = new FileInputStream(path);
//创建一个字符流大小的数组。
            data = new byte[is.available()];
//写入数组
            is.read(data);
//用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null whenever an IOException occurred, so callers get null instead of an exception.
        return result;
    }


    /**
     * 保存图片
     *
     * @param bm       图片
     * @param path     保存目录
     * @param fileName 文件名
     * @throws IOException
     */
    private static File saveFile(Bitmap bm, String path, String fileName)
            throws IOException {
        // mkdir creates only the last folder, so the parent must exist already; a file with the
        // same name is overwritten, since FileOutputStream truncates it.
        File dirFile = new File(path);
        if (!dirFile.exists()) {            //如果不存在  就创建此文件夹
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos); //将图片压缩到流中  ，quality - 压缩的数据  保存大小
        bos.flush();//将压缩的流  刷到文件中
        bos.close();//最后关流
        // The returned File points at the JPEG just written, which onActivityResult reads back for
        // encoding.
        return myCaptureFile;
    }

    //根据系统时间生成图片名称
    private String getPhotoFileName() {
        // The pattern yyyyMMddHHmmss plus .jpg always gives 18 characters, so callers can cut the
        // name at fixed offsets.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(date) + ".jpg";
    }


    /**
     * 拍照新增人员
     */

    public void getUnity3d(String imgid) {
        // Registers a new size record: height and weight from preferences, every body-shape field
        // as 0, identity, sex and group from preferences, and the given image id.
        JSONObject jsonObject = new JSONObject();
        SharedPreferences sharedPreferences = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        String hight = sharedPreferences.getString(ConfigApp.height, "");
        String width = sharedPreferences.getString(ConfigApp.weight, "");
        // The stored height must be an integer string; parsing happens before the try, so an empty
        // or decimal value throws NumberFormatException to the caller.
        int heightValue = Integer.parseInt(hight);
        try {
            // The stored height is multiplied by ten, so 170 becomes 1700, the scale that
            // getDefault shows in millimetres.
            jsonObject.put("height", heightValue * 10);
            jsonObject.put("weight", width);
            // Each body-shape field is sent as 0; only height, weight, identity, sex, group and
            // image id carry real values.
            jsonObject.put("shoulder", 0);
            jsonObject.put("neck", 0);
            jsonObject.put("brachium", 0);
            jsonObject.put("chest1", 0);
            jsonObject.put("bust", 0);
            jsonObject.put("chest2", 0);
            jsonObject.put("waise1", 0);
            jsonObject.put("waist", 0);
            jsonObject.put("waise2", 0);
            jsonObject.put("abdomen1", 0);
            jsonObject.put("abdomen", 0);
            jsonObject.put("abdomen2", 0);
            jsonObject.put("highhip", 0);
            jsonObject.put("hipline", 0);
            jsonObject.put("lowerhip", 0);
            jsonObject.put("thigh1", 0);
            jsonObject.put("thigh", 0);
            jsonObject.put("thigh2", 0);
            jsonObject.put("arm1", 0);
            jsonObject.put("armc", 0);
            jsonObject.put("arm2", 0);
            jsonObject.put("abdomenLower", 0);
            jsonObject.put("pelvis", 0);
            jsonObject.put("lPectoral", 0);
            jsonObject.put("lwaist", 0);
            jsonObject.put("lgluteus", 0);
            jsonObject.put("lthighbend", 0);
            jsonObject.put("lshldrbend", 0);
            jsonObject.put("lshldrtwist", 0);
            jsonObject.put("head", 0);
            jsonObject.put("lowerfacerig", 0);
            jsonObject.put("chin", 0);
            jsonObject.put("gluteuswide", 0);
            jsonObject.put("thighwide", 0);
            jsonObject.put("crushwide", 0);

            SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
            String userName = sp.getString(ConfigApp.name, "");
            String userSex = sp.getString(ConfigApp.sex, "");
            String groupId = sp.getString(ConfigApp.groudId, "");      //分组id
            String faceImage = sp.getString(ConfigApp.FaceImage, "");
            String userName1 = sp.getString(ConfigApp.userName, "");
            jsonObject.put("userid", userId);                      //用户id
            long timeImg = System.currentTimeMillis();                          //长整型毫秒数
            // The file name is 18 characters, so substring(4, 14) drops the year and the extension
            // and leaves the ten MMddHHmmss digits; both calls give names of that same length.
            String time = getPhotoFileName().substring(4, getPhotoFileName().length() - 4);

            // A blank stored name is replaced by that timestamp, so the record always has a full
            // name.
            if (userName.trim().equals("")) {                                   //用户姓名
                jsonObject.put("fullname", time);
            } else {
                jsonObject.put("fullname", userName);
            }
            // Only the exact string 男 gives 1; anything else, including an empty preference, gives
            // 0.
            if (userSex.equals("男")) {                                   //用户性别
                jsonObject.put("sex", "1");
            } else {
                jsonObject.put("sex", "0");
            }
            jsonObject.put("collar", "0");
            jsonObject.put("cervicalvertebra", "0");
            jsonObject.put("lowwaist", "0");
            jsonObject.put("frontwaist", "0");
            jsonObject.put("afterwaist", "0");
            jsonObject.put("shoulderhight", "0");
            jsonObject.put("leghight", "0");
            jsonObject.put("breaslength", "0");
            jsonObject.put("breastwide", "0");
            jsonObject.put("underchestlength", "0");
            jsonObject.put("waistlenggth", "0");
            jsonObject.put("bellywide", "0");
            jsonObject.put("groupingid", groupId);

            jsonObject.put("imgid", imgid);
            // The record is sent with isdefaule true; message 12138 then loads the default record
            // through getDefault.
            jsonObject.put("isdefaule", true);
            Log.d("参数的值", jsonObject.toString());
            String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/InsertUserSize";
            RequestParams rp = new RequestParams(url);
            rp.setAsJsonContent(true);
            rp.setBodyContent(jsonObject.toString());
            x.http().post(rp, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("参数的值", result);
                    // The body is parsed as an integer and a positive value counts as success; a
                    // non-numeric body throws NumberFormatException inside this callback.
                    if (Integer.parseInt(result) > 0) {
                        Log.d("插入成功", "插入成功");
                        // Through handler case 12138 this calls getDefault with 图片, which uploads
                        // the stored face image against the default record.
                        Messagevalue(12138);

                        SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                        String userSex = sp.getString(ConfigApp.sex, "");
                        String faceImg = sp.getString(ConfigApp.FaceImage, "");
                        String isface = sp.getString(ConfigApp.isFace, "");
                        SharedPreferences.Editor editor = sp.edit();
                        // The stored flag is reset to false so the next onStart takes the query
                        // path.
                        editor.putString(ConfigApp.type, "false");
                        editor.commit();
                        Log.d("faceImage的值", faceImg);
                        Log.d("isface的值", isface);
                        // The face image goes to Unity only when one is stored and isFace is the
                        // string true.
                        if (!faceImg.equals("") && isface.equals("true")) {
                            String sex = "";
                            if (userSex.equals("男")) {
                                sex = "Male";
                            } else {
                                sex = "Female";
                            }
                            Log.d("性别的值", sex);
                            Log.d("图片的值", faceImg);
                            UnityPlayer.UnitySendMessage("entrance", "ReceiveImage", faceImg);

                        }

                    } else {
                        Toast.makeText(getActivity(), "添加用户失败", Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler was built with the no-argument constructor, so it runs on the looper of the
     * thread that created the fragment; posting here puts the work on that thread.
     */
    public void Messagevalue(int result) {
        Message message = new Message();
        message.what = result;
        handler.sendMessage(message);
    }

    //修改的用户信息
    public void updateUnity3d(String userSizeId, float[] arg) {
        // Turns Unity's value array into the comma-separated key=value list that updateBodyData
        // sends as set; an empty array sends nothing.
        int size = arg.length;
        String setvalue = "";
        try {
            if (size > 0) {
                // Indexes 0 to 23 are read, so a non-empty array with fewer than 24 values throws
                // ArrayIndexOutOfBoundsException, which the catch below swallows. For example
                // arg[0] = 1700.0 and arg[1] = 60.0 start the string with
                // height=1700.0,weight=60.0.
                setvalue = setvalue + "height=" + arg[0] + "," +
                        "weight=" + arg[1] + ",shoulder=" + arg[2] + "," +
                        "neck=" + arg[3] + "," +
                        "brachium=" + arg[4] + "," +
                        "chest1=" + arg[5] + "," +
                        "bust=" + arg[6] + "," +
                        "chest2=" + arg[7] + "," +
                        "waise1=" + arg[8] + "," +
                        "waist=" + arg[9] + "," +
                        "waise2=" + arg[10] + "," +
                        "abdomen1=" + arg[11] + "," +
                        "abdomen=" + arg[12] + "," +
                        "abdomen2=" + arg[13] + "," +
                        "highhip=" + arg[14] + "," +
                        "hipline=" + arg[15] + "," +
                        "lowerhip=" + arg[16] + "," +
                        "thigh1=" + arg[17] + "," +
                        "thigh=" + arg[18] + "," +
                        "thigh2=" + arg[19] + "," +
                        "arm1=" + arg[20] + "," +
                        "armc=" + arg[21] + "," +
                        "arm2=" + arg[22] + "," +
                        "leghight=" + arg[23];

                SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                String userName = sp.getString(ConfigApp.name, "");
                String userSex = sp.getString(ConfigApp.sex, "");
                String groupId = sp.getString(ConfigApp.groudId, "");      //分组id
                String faceImage = sp.getString(ConfigApp.FaceImage, "");
                String userName1 = sp.getString(ConfigApp.userName, "");
                long timeImg = System.currentTimeMillis();                          //长整型毫秒数
                String time = getPhotoFileName().substring(4, getPhotoFileName().length() - 4);

                // As in getUnity3d, a blank name becomes the MMddHHmmss timestamp.
                if (userName.trim().equals("")) {                                   //用户姓名
                    userName = time;
                } else {
                    userName = userName;
                }
                if (userSex.equals("男")) {                                   //用户性别
                    userSex = "1";
                } else {
                    userSex = "0";
                }
                // The name is the only quoted value, and any single quote is doubled, so a'b is
                // sent as 'a''b'; sex is 1 only for the stored string 男.
                setvalue = setvalue + "," + "UserID=" + userId + "," +
                        "fullname='" + userName.replace("'", "''") + "'," +
                        "sex=" + userSex + "," +
                        "groupingid=" + groupId;

                // The write goes to the record id passed in, which handler case 2 reads from
                // preferences.
                updateBodyData(setvalue, userSizeId);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 尺寸默认数据的查询(unity传值)
     *
     * @param usersizeid 尺寸id
     */
    public void searchUnity(final String usersizeid) {
        // Loads one size record by id, sends it to Unity as a ChangeHuman message, stores its bone
        // values in infoUnity, fills the summary panels and analysis, then reloads the detail
        // rows.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSize";  //查询单个
        Map<String, Object> map = new HashMap<>();
        map.put("usersize", usersizeid);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("默认数据的返回值", result);
                try {
                    JSONArray jsonarray = new JSONArray(result);
                    // Only the first array element is used; an empty array throws JSONException,
                    // which the catch at the end handles by logging and leaving the views
                    // unchanged.
                    JSONObject jsonObject = jsonarray.getJSONObject(0);
                    String sex = jsonObject.getString("sex");
                    String userId = jsonObject.getString("UserID");
                    jsonObject.getString("UsersizeID");
                    String ImgID = jsonObject.getString("ImgID");              //图片id
                    String Fullname = jsonObject.getString("Fullname");        //用户姓名
                    String weight = jsonObject.getString("weight");            //体重
                    String height = jsonObject.getString("height");            //身高
                    String usersex = "";
                    String msg = "";
                    if (sex.equals("true")) {
                        usersex = "Male";
                    } else {
                        usersex = "Female";
                    }
                    // The height is truncated toward zero, so 1705.6 becomes 1705.
                    int heightint = (int) Double.parseDouble(height);
                    Log.d("身高的整形", heightint + "");
                    // The message has eight comma-separated fields: sex, name, user id, size id,
                    // false, height, weight, image id; a comma inside the name would add an extra
                    // field.
                    msg = usersex + "," + Fullname + "," + userId + "," + usersizeid + "," + "false" + "," + heightint + "," + weight + "," + ImgID;
                    Log.d("msg的值_four_search", msg);
                    UnityPlayer.UnitySendMessage("entrance", "ChangeHuman", msg);

                    final String abdomenLower = jsonObject.getString("abdomenLower");//腹围
                    String pelvis = jsonObject.getString("pelvis");//下腹围
                    String lPectoral = jsonObject.getString("lPectoral");//胸长
                    String lwaist = jsonObject.getString("lwaist");//胸下围
                    String lGluteus = jsonObject.getString("lGluteus");//臀长
                    String lThighBend = jsonObject.getString("lThighBend");//腿围
                    String lShldrBend = jsonObject.getString("lShldrBend");//弓背
                    String lShldrTwist = jsonObject.getString("lShldrTwist");//溜肩
                    String head = jsonObject.getString("head");//头高
                    String lowerFaceRig = jsonObject.getString("lowerFaceRig");//兔牙
                    String Chin = jsonObject.getString("Chin");//双下颚

                    // Collects the bone values plus height and weight; the lwaist value is stored
                    // under the key waist.
                    JSONObject JObject = new JSONObject();
                    JObject.put("abdomenLower", abdomenLower);
                    JObject.put("pelvis", pelvis);
                    JObject.put("lPectoral", lPectoral);
                    JObject.put("waist", lwaist);
                    JObject.put("lGluteus", lGluteus);
                    JObject.put("lThighBend", lThighBend);
                    JObject.put("lShldrBend", lShldrBend);
                    JObject.put("lShldrTwist", lShldrTwist);
                    JObject.put("head", head);
                    JObject.put("lowerFaceRig", lowerFaceRig);
                    JObject.put("Chin", Chin);
                    JObject.put("hight", height);
                    JObject.put("weight", weight);

                    // The object is wrapped in brackets so setBodySize receives a one-element JSON
                    // array as text.
                    String info = "[" + JObject.toString() + "]";
                    infoUnity.setBodySize(info);

                    int GroupingID = jsonObject.getInt("GroupingID");

                    String Shoulder = jsonObject.getString("Shoulder");        //肩宽
                    String Bust = jsonObject.getString("Bust");                //胸围
                    String waist = jsonObject.getString("waist");              //腰围
                    String Hipline = jsonObject.getString("Hipline");          //臀围
                    String CreateTime = jsonObject.getString("CreateTime");    //时间

                    String userSex = "";
                    if (sex.equals("true")) {
                        userSex = "男";
                    } else {
                        userSex = "女";
                    }
                    String str = null;
                    //创建时间
                    try {
                        // The server time must look like 2-digit-fraction ISO text matching
                        // yyyy-MM-dd'T'HH:mm:ss.SS; it is shown as the date alone with a trailing
                        // space, and on a parse failure str stays null so the second line reads
                        // null.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                        SimpleDateFormat sd = new SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SS");
                        Date date = sd.parse(CreateTime);
                        str = sdf.format(date);
                        Log.d("str的值", str);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String GroupName = "";
                    //判断是属于哪一个组
                    switch (GroupingID) {
                        case 1:
                            GroupName = "我";
                            break;
                        case 2:
                            GroupName = "老爸";
                            break;
                        case 3:
                            GroupName = "老妈";
                            break;
                        case 4:
                            GroupName = "他&她";
                            break;
                        case 5:
                            GroupName = "子&女";
                            break;
                        case 6:
                            GroupName = "亲属";
                            break;
                        case 7:
                            GroupName = "朋友";
                            break;
                        case 8:
                            GroupName = "其他";
                            break;
                        default:
                            break;
                    }
                    // Height, bust, waist and hips are shown in millimetres and weight in
                    // kilograms, each truncated to an integer.
                    double aa = Double.parseDouble(height);
                    int bb = (int) aa;
                    int cc = (int) Double.parseDouble(weight);
                    int dd = (int) Double.parseDouble(Bust);
                    int ee = (int) Double.parseDouble(waist);
                    int ff = (int) Double.parseDouble(Hipline);
                    Log.d("aa的值", aa + "" + bb + cc);
                    tvHeight.setText("身高 Height " + bb + "mm");  //身高
                    tvShoulder.setText("体重 Weight " + cc + "kg");    //体重
                    tvBust.setText("胸围 Bust " + dd + "mm");
                    tvWaist.setText("腰围 Waist " + ee + "mm");
                    tvHipline.setText("臀围 Hipline " + ff + "mm");
                    tvName.setText(GroupName);                      //用户组名称
                    Log.d("名字的值", Fullname.length() + "个字符");
                    // Names longer than eight characters are cut to their first eight before
                    // display.
                    if (Fullname.length() > 8) {
                        Fullname = Fullname.substring(0, 8);
                    }
                    tvUserInfo.setText(Fullname + "\n" + str);
                    // Units are converted for showBody: height 1700 mm becomes 1.7 m, and waist
                    // 700 mm and bust 880 mm become 70 and 88 cm.
                    double hh = aa / 1000;
                    showBody(Double.parseDouble(weight), hh, (Double.parseDouble(waist) / 10), userSex, Double.parseDouble(Bust) / 10);
                    // recommendSize takes the raw millimetre values and the sex as 男 or 女; it
                    // returns twelve strings, empty where no range matched.
                    List<String> list = recommendSize("", aa, (Double.parseDouble(Bust)), (Double.parseDouble(waist)), userSex);
                    Log.d("list.get(3)的返回值", list.get(3).toString());
                    // Indexes 0 to 2 fill the fitted tops row and 3 to 5 the comfort tops row; for
                    // bottoms the fitted row takes 9 to 11 and the comfort row 6 to 8.
                    tvChinaJinshen.setText(list.get(0).toString());
                    tvChinaShushi.setText(list.get(3).toString());
                    tvUSAJinshen.setText(list.get(1).toString());
                    tvUSAShushi.setText(list.get(4).toString());
                    tvInterJinshen.setText(list.get(2).toString());
                    tvInterShushi.setText(list.get(5).toString());

                    tvXiazhuangChinaJinshen.setText(list.get(9).toString());
                    tvXiazhuangChinaShushi.setText(list.get(6).toString());
                    tvXiazhuangUSAJinshen.setText(list.get(10).toString());
                    tvXiazhuangUSAShushi.setText(list.get(7).toString());
                    tvXiazhuangInterJinshen.setText(list.get(11).toString());
                    tvXiazhuangInterShushi.setText(list.get(8).toString());
                    // Reloads the seven detail rows for the same record; the empty type keeps the
                    // detail panel as it is.
                    getBodyData(usersizeid, "");          //获取用户的身材数据

                } catch (JSONException e) {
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

    @OnClick({R.id.layout_info, R.id.bt_cancel, R.id.iv_update_icon, R.id.layout_fenshen, R.id.layout_data, R.id.layout_size,
            R.id.layout_jiexi, R.id.iv_takeup_role, R.id.iv_takeupDetails_role, R.id.iv_take_bodyup_fenshen, R.id.iv_takeup, R.id.bt_save, R.id.layout_data_correct,
            R.id.iv_details_takeup, R.id.iv_orange_shou_size, R.id.iv_orange_shou_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips isShow and shows or hides layoutBodyOneInfo to match, with the icon that fits
            // the new state.
            case R.id.layout_info://收起
                if (!isShow) {
                    layoutBodyOneInfo.setVisibility(View.GONE);//服装调整扩张
                    ivBooleanShow.setImageDrawable(getResources().getDrawable(R.mipmap.tanchuicon));
                    isShow = true;
                } else {
                    layoutBodyOneInfo.setVisibility(View.VISIBLE);//服装调整
                    ivBooleanShow.setImageDrawable(getResources().getDrawable(R.mipmap.shouqiicon));
                    isShow = false;
                }
                break;
            // Returns to the basic info panel and closes the edit panel, the detail list and the
            // single-measurement view.
            case R.id.bt_cancel:                //取消
                layoutBodyInfo.setVisibility(View.VISIBLE);
                layoutDataUpdate.setVisibility(View.GONE);
                lvBodyDetails.setVisibility(View.GONE);
                layoutOneDetails.setVisibility(View.GONE);
                break;
            // Opens the edit panel for the current position; dataChange reads listMap, so
            // getBodyData must have finished first.
            case R.id.layout_data_correct:       //修改
                layoutBodyInfo.setVisibility(View.VISIBLE);
                layoutDataUpdate.setVisibility(View.VISIBLE);
                lvBodyDetails.setVisibility(View.GONE);
                layoutOneDetails.setVisibility(View.GONE);
                dataChange();
                break;
            // Passes the current static size id so the next screen edits the record being shown
            // here.
            case R.id.iv_update_icon:         //更改数据
                Intent intent = new Intent(getActivity(), HomePagertActivity.class);
                intent.putExtra("source", "修改");
                intent.putExtra("userSizeId", userSizeId);
                startActivity(intent);
                break;
            // Each of the four tab cases shows its own panel and indicator line, gives its tab the
            // orange background and greys the other three; a new tab has to update all of these
            // views together.
            case R.id.layout_fenshen:         //分身
                layoutUserDateils.setVisibility(View.INVISIBLE);
                layoutLine.setVisibility(View.VISIBLE);
                layoutFenshenView.setVisibility(View.VISIBLE);
                layoutLiangtiView.setVisibility(View.GONE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutOne.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.orange_bottom_backgroud));
                layoutTwo.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutThree.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutFourItem.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutLineShare.setVisibility(View.GONE);
                layoutLineFenshen.setVisibility(View.VISIBLE);
                layoutLineClothing.setVisibility(View.GONE);
                layoutLineChoose.setVisibility(View.GONE);
                break;
            // Besides switching tabs, this hides layoutBodyInfo so the measurement panel opens
            // with no detail view showing.
            case R.id.layout_data:           //传统尺寸
                layoutBodyInfo.setVisibility(View.INVISIBLE);
                layoutLine.setVisibility(View.VISIBLE);
                layoutFenshenView.setVisibility(View.GONE);
                layoutLiangtiView.setVisibility(View.VISIBLE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutTwo.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.orange_bottom_backgroud));
                layoutOne.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutThree.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutFourItem.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutLineShare.setVisibility(View.GONE);
                layoutLineFenshen.setVisibility(View.GONE);
                layoutLineClothing.setVisibility(View.VISIBLE);
                layoutLineChoose.setVisibility(View.GONE);
                break;
            case R.id.layout_size:           //衣橱
                layoutLine.setVisibility(View.VISIBLE);
                layoutFenshenView.setVisibility(View.GONE);
                layoutLiangtiView.setVisibility(View.GONE);
                layoutSizeView.setVisibility(View.VISIBLE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutThree.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.orange_bottom_backgroud));
                layoutTwo.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutOne.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutFourItem.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutLineShare.setVisibility(View.GONE);
                layoutLineFenshen.setVisibility(View.GONE);
                layoutLineClothing.setVisibility(View.GONE);
                layoutLineChoose.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_jiexi:         //解析
                layoutLine.setVisibility(View.VISIBLE);
                layoutFenshenView.setVisibility(View.GONE);
                layoutLiangtiView.setVisibility(View.GONE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.VISIBLE);
                layoutFourItem.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.orange_bottom_backgroud));
                layoutTwo.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutThree.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutOne.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutLineShare.setVisibility(View.VISIBLE);
                layoutLineFenshen.setVisibility(View.GONE);
                layoutLineClothing.setVisibility(View.GONE);
                layoutLineChoose.setVisibility(View.GONE);
                break;
            // Hides every tab panel and indicator line and greys all four tabs, leaving only the
            // Unity view.
            case R.id.iv_takeup_role:           //角色收起
                layoutUserDateils.setVisibility(View.INVISIBLE);
                layoutLine.setVisibility(View.GONE);
                layoutFenshenView.setVisibility(View.GONE);
                layoutLiangtiView.setVisibility(View.GONE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutFourItem.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutTwo.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutThree.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutOne.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutLineShare.setVisibility(View.GONE);
                layoutLineFenshen.setVisibility(View.GONE);
                layoutLineClothing.setVisibility(View.GONE);
                layoutLineChoose.setVisibility(View.GONE);
                break;
            // Keeps the role panel open but hides the upper record details; it does not change tab
            // backgrounds.
            case R.id.iv_takeupDetails_role:        //分身收起
                layoutUserDateils.setVisibility(View.INVISIBLE);
                layoutLine.setVisibility(View.VISIBLE);
                layoutFenshenView.setVisibility(View.VISIBLE);
                layoutLiangtiView.setVisibility(View.GONE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutUserDateils.setVisibility(View.INVISIBLE);
                break;
            // Collapses the measurement tab and greys every tab, like the role collapse.
            case R.id.iv_takeup:                //传统收起

                layoutBodyInfo.setVisibility(View.INVISIBLE);
                layoutLine.setVisibility(View.GONE);
                layoutFenshenView.setVisibility(View.GONE);
                layoutLiangtiView.setVisibility(View.GONE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutFourItem.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutTwo.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutThree.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutOne.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.dark_grey_backgroud));
                layoutLineShare.setVisibility(View.GONE);
                layoutLineFenshen.setVisibility(View.GONE);
                layoutLineClothing.setVisibility(View.GONE);
                layoutLineChoose.setVisibility(View.GONE);
                break;
            // Reopens the measurement tab panel without changing tab backgrounds.
            case R.id.iv_details_takeup:         //传统详细数据
                layoutBodyInfo.setVisibility(View.INVISIBLE);
                layoutLine.setVisibility(View.VISIBLE);
                layoutFenshenView.setVisibility(View.GONE);
                layoutLiangtiView.setVisibility(View.VISIBLE);
                layoutSizeView.setVisibility(View.GONE);
                layoutXingtiView.setVisibility(View.GONE);
                layoutBodyInfo.setVisibility(View.INVISIBLE);
                break;
            // Hides only the wardrobe panel and its line and greys that one tab.
            case R.id.iv_orange_shou_size:      //衣橱箭头隐藏
                layoutSizeView.setVisibility(View.GONE);
                layoutLine.setVisibility(View.GONE);
                layoutLineChoose.setVisibility(View.GONE);
                layoutThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_grey_backgroud));
                break;
            // Hides only the analysis panel and its line and greys that one tab.
            case R.id.iv_orange_shou_four:      //解析箭头隐藏
                layoutXingtiView.setVisibility(View.GONE);
                layoutLine.setVisibility(View.GONE);
                layoutLineShare.setVisibility(View.GONE);
                layoutFourItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_grey_backgroud));
                break;

            /**
             * 修改数据
             */
            case R.id.bt_save:          //修改数据数据
                // The position picks the bone name and the input is appended after an underscore:
                // position 2 with input 3 sends waist_3. A position outside 0 to 6 leaves value
                // empty, and it is still sent.
                String value = "";
                if (position == 0) {
                    value = "abdomenLower_" + etValue.getText().toString().trim();
                } else if (position == 1) {
                    value = "chest_" + etValue.getText().toString().trim();
                } else if (position == 2) {
                    value = "waist_" + etValue.getText().toString().trim();
                } else if (position == 3) {
                    value = "lGluteus_" + etValue.getText().toString().trim();
                } else if (position == 4) {
                    value = "lShldrTwist_" + etValue.getText().toString().trim();
                } else if (position == 5) {
                    value = "lThighBend_" + etValue.getText().toString().trim();
                } else if (position == 6) {
                    value = "lThighTwist_" + etValue.getText().toString().trim();
                }
                // The field is cleared right away, so the value cannot be sent twice by pressing
                // save again.
                etValue.setText("");
                String userSex = "";
                // Only the raw sex value true maps to Male; here 男 is not checked.
                if (userShowsex.equals("true")) {
                    userSex = "Male";
                } else {
                    userSex = "Female";
                }
                Log.d("修改的值", value);
                // Unlike the other calls, the receiving object is named by sex, Male or Female,
                // and its SingleBoneAdjust method gets the value.
                UnityPlayer.UnitySendMessage(userSex, "SingleBoneAdjust", value);

                // Any earlier poll is stopped first so only one timer delivers message 3 at a
                // time.
                if (timerupdate != null) {
                    timerupdate.cancel();
                    timerupdate = null;
                    taskupdate = null;
                }
                timerupdate = new Timer();
                taskupdate = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                };
                // Polls every three seconds until UpdateSizeInfo has filled listFloat; handler
                // case 3 then saves the changed values.
                timerupdate.schedule(taskupdate, 1000, 3000);
                break;
            default:
                break;
        }
    }


    //Handler
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only refurbish posts this message, and it needs no action.
                case 1:
                    break;
                // Acts on the first tick after AddSizeInfo has raised isFirstTime; earlier ticks
                // do nothing and the timer keeps running.
                case 2:                                                 //新增人员
                    Log.d("istrue的值", isFirstTime + "调整完整");
                    if (isFirstTime) {
                        // The timer is stopped and the flag lowered before saving, so later ticks
                        // cannot save the same values twice.
                        timer.cancel();
                        isFirstTime = false;
                        Log.d("istrue的值", isFirstTime + "调整完整");
                        Log.d("type的值", type);
                        if (type.trim().equals("add") ||
                                type.equals("update")) {                        //新建数据
                            SharedPreferences sh = NoRulerApplication.getGlobalContext().
                                    getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sh.edit();              //编辑文件
                            String userSizeId = sh.getString(ConfigApp.userSizeId, "");
                            // Only the stored flag is reset; the static type keeps its value so
                            // updateBodyData's success callback still follows the add or update
                            // path.
                            editor.putString(ConfigApp.type, "false");
                            editor.commit();                                    //提交修改
                            Log.d("拍照调整完整", "拍照调整完整");
                            // The size id comes from preferences, not the static field, and
                            // argbody holds the array from AddSizeInfo.
                            updateUnity3d(userSizeId, argbody);
                        } else if (type.equals("face")) {
                        }
                    }
                    break;
                // Acts once UpdateSizeInfo has put values in listFloat; the position picks which
                // of those values are written and under which keys.
                case 3:                                                         //修改数据

                    // listString is the same list object as the static listFloat, so clearing it
                    // below also empties listFloat.
                    List<Float> listString = listFloat;
                    Log.d("listString的值", listString.toString());
                    if (listString.size() > 0) {
                        // The timer is cancelled as soon as values are present, so there is no
                        // retry even if building the string throws.
                        timerupdate.cancel();
                        Log.d("listString的值", listString.toString());
                        try {
                            String json = "";
                            // Index 0 is never read; values start at index 1. For position 4,
                            // indexes 1 and 2 give brachium=<v1>,lshldrtwist=<v2>.
                            if (position == 0) {
                                float shoulder = listString.get(1);
                                float abdomenLower = listString.get(2);
                                float bust = listString.get(3);
                                float chest1 = listString.get(4);
                                float chest2 = listString.get(5);
                                json = "shoulder=" + shoulder + "," + "abdomenLower=" + abdomenLower
                                        + "," + "bust=" + bust + "," + "chest1=" + chest1 + "," + "chest2=" + chest2;
                            } else if (position == 1) {
                                float bust = listString.get(1);
                                float chest1 = listString.get(2);
                                float chest2 = listString.get(3);
                                float lPectoral = listString.get(4);
                                json = "bust=" + bust + "," + "chest1=" + chest1
                                        + "," + "chest2=" + chest2 + "," + "lPectoral=" + lPectoral;
                            } else if (position == 2) {
                                float waist = listString.get(1);
                                float waise1 = listString.get(2);
                                float waise2 = listString.get(3);
                                float lwaist = listString.get(4);
                                float abdomen = listString.get(5);
                                float abdomen1 = listString.get(6);
                                float abdomen2 = listString.get(7);

                                json = "waist=" + waist + "," + "waise1=" + waise1
                                        + "," + "waise2=" + waise2 + ","
                                        + "lwaist=" + lwaist + "," + "abdomen=" +
                                        abdomen + "," + "abdomen1=" + abdomen1 + "," + "abdomen2=" + abdomen2;

                            } else if (position == 3) {
                                float hipline = listString.get(1);
                                float highhip = listString.get(2);
                                float lowerhip = listString.get(3);
                                float lgluteus = listString.get(4);
                                json = "hipline=" + hipline + "," + "highhip=" + highhip
                                        + "," + "lowerhip=" + lowerhip + ","
                                        + "lgluteus=" + lgluteus;

                            } else if (position == 4) {
                                float brachium = listString.get(1);
                                float lshldrtwist = listString.get(2);
                                json = "brachium=" + brachium + "," + "lshldrtwist=" + lshldrtwist;

                            } else if (position == 5) {
                                float thigh = listString.get(1);
                                float thigh1 = listString.get(2);
                                float thigh2 = listString.get(3);
                                float lThighBend = listString.get(4);
                                json = "thigh=" + thigh + "," + "thigh1=" + thigh1
                                        + "," + "thigh2=" + thigh2 + ","
                                        + "lThighBend=" + lThighBend;

                            } else if (position == 6) {
                                // For leg length only index 1 is sent, as leghight.
                                json = "leghight=" + String.valueOf(listString.get(1));
                            }
                            // Clearing before the write means a failed request is not sent again
                            // from this data.
                            listString.clear();
                            // The target is the static userSizeId, the record getDefault loaded
                            // last.
                            updateBodyData(json, userSizeId);

                    } catch (Exception e)

                    {
                        // A list shorter than the chosen branch needs throws
                        // IndexOutOfBoundsException; it lands here after the timer was already
                        // cancelled.
                        e.printStackTrace();
                    }

                }
                break;
                // Posted by getUnity3d after a record was created; the 图片 mode uploads the stored
                // face image for the new default record.
                case 12138:
                    getDefault(userId, "", "图片");
                    break;

            }
        }
    };


    /**
     * 修改尺寸数据
     *
     * @param setvalue
     */
    public void updateBodyData(String setvalue, String usersizeid) {
        // Posts a JSON body with set, a comma-separated key=value list, and usersizeid; the
        // success callback then chooses the follow-up from the static type and stored preferences.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/UpdateUserSizeByUsersizeID";
        RequestParams rp = new RequestParams(url);
        rp.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("set", setvalue);
            jsonObject.put("usersizeid", usersizeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rp.setBodyContent(jsonObject.toString());
        Log.d("参数的值", jsonObject.toString());
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("修改数据的返回值", result);

                // Only the exact body 1 counts as success; anything else refreshes the panels and
                // shows a failure toast.
                if (result.equals("1")) {                                        //修改成功
                    Log.d("type的值", type);


                    // Update flow: the stored flag is reset first so the next onStart takes the
                    // query path.
                    if (type.equals("update")) {        //修改用户数据
                        SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();              //编辑文件
                        editor.putString(ConfigApp.type, "false");
                        editor.commit();                                    //提交修改
                        String body = sp.getString(ConfigApp.Body, "");

                        boolean isFace = sp.getBoolean(ConfigApp.booleanFace, false);
                        String isface = sp.getString(ConfigApp.isFace, "flast");
                        // Body true is cleared after use, while all stays stored for later update
                        // flows.
                        if (body.equals("true")) {
                            editor.putString(ConfigApp.Body, "");
                            editor.commit();
                        }
                        // booleanFace chooses between sending the stored face image with an upload
                        // through getDefault 图片, and a plain refresh with info, which sends
                        // nothing to Unity.
                        if (isFace) {
                            String faceImg = sp.getString(ConfigApp.FaceImage, "");
                            String userSex = sp.getString(ConfigApp.sex, "");
                            String sex = "";
                            Log.d("faceImg的值", faceImg);
                            Log.d("性别的值", userSex);
                            // Both the true/false and 男/女 forms are accepted; sex is only logged,
                            // the image is sent regardless.
                            if (userSex.equals("false") || userSex.equals("女")) {
                                sex = "Female";
                            } else if (userSex.equals("true") || userSex.equals("男")) {
                                sex = "Male";
                            }

                            Log.d("性别传给unity的值", sex);
                            UnityPlayer.UnitySendMessage("entrance", "ReceiveImage", faceImg);
                            getDefault(userId, "", "图片");

                        } else {
                            getDefault(userId, "", "info");        //  获取默认数据
                        }


                    } else if (type.trim().equals("add") ||
                            type.trim().equals("face")) {       //新建数据
                        Log.d("判断是否进来", "true");
                        SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();              //编辑文件
                        editor.putString(ConfigApp.type, "false");
                        editor.commit();                                    //提交修改
                        String userSex = sp.getString(ConfigApp.sex, "");
                        String faceImg = sp.getString(ConfigApp.FaceImage, "");
                        String isface = sp.getString(ConfigApp.isFace, "");
                        boolean isFace = sp.getBoolean(ConfigApp.booleanFace, false);
                        Log.d("faceImage的值", faceImg);
                        Log.d("isface的值", isface);
                        Log.d("booleanFace的值", isFace + "");
                        // Both a stored image and an isFace value of true are needed; otherwise
                        // only the panels refresh.
                        if (!faceImg.equals("") && isface.equals("true")) {

                            String sex = "";
                            if (userSex.equals("男")) {
                                sex = "Male";
                            } else {
                                sex = "Female";
                            }
                            Log.d("性别的值", sex);
                            Log.d("图片的值", faceImg);
                            UnityPlayer.UnitySendMessage("entrance", "ReceiveImage", faceImg);
                            getDefault(userId, "", "图片");        //获取默认数据

                        } else {
                            getDefault(userId, "", "info");                        //  获取默认数据
                        }
                        if (type.equals("face")) {
                        }
                    } else {
                        // Any other flow still refreshes the panels from the default record.
                        getDefault(userId, "", "info");                        //  获取默认数据
                    }

                } else {
                    // The failure path refreshes too, so the panels show what the server holds
                    // rather than the rejected values.
                    getDefault(userId, "", "info");                        //  获取默认数据

                    Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors only show a toast; the panels are not refreshed.
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //修改数据变化
    public void dataChange() {
        // Fills the edit panel with the current values for position, reading listMap at that
        // index, so getBodyData must have filled it; with -1 no branch runs.
        Log.d("listMap的集合长度", listMap.size() + "条" + "\n" + listMap.toString());
        // Shoulder, arm length and leg length have a single value, so the second and third edit
        // rows are hidden for positions 0, 4 and 6.
        if (position == 0) {
            tvNameTr.setText("传统肩宽");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            layoutUpdateTwo.setVisibility(View.GONE);
            layoutUpdateThree.setVisibility(View.GONE);
        } else if (position == 1) {
            layoutUpdateTwo.setVisibility(View.VISIBLE);
            layoutUpdateThree.setVisibility(View.VISIBLE);
            tvNameTr.setText("传统胸围");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            tvName1.setText("无尺胸围1");
            tvValue2.setText(listMap.get(position).get("tr1value").toString());
            tvName2.setText("无尺胸围2");
            tvValue3.setText(listMap.get(position).get("tr2value").toString());
        } else if (position == 2) {
            layoutUpdateTwo.setVisibility(View.VISIBLE);
            layoutUpdateThree.setVisibility(View.VISIBLE);
            tvNameTr.setText("传统腰围");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            tvName1.setText("无尺腰围1");
            tvValue2.setText(listMap.get(position).get("tr1value").toString());
            tvName2.setText("无尺腰围2");
            tvValue3.setText(listMap.get(position).get("tr2value").toString());
        } else if (position == 3) {
            layoutUpdateTwo.setVisibility(View.VISIBLE);
            layoutUpdateThree.setVisibility(View.VISIBLE);
            tvNameTr.setText("传统臀围");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            tvName1.setText("无尺臀围1");
            tvValue2.setText(listMap.get(position).get("tr1value").toString());
            tvName2.setText("无尺臀围2");
            tvValue3.setText(listMap.get(position).get("tr2value").toString());
        } else if (position == 4) {
            tvNameTr.setText("传统臂长");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            layoutUpdateTwo.setVisibility(View.GONE);
            layoutUpdateThree.setVisibility(View.GONE);
        } else if (position == 5) {
            layoutUpdateTwo.setVisibility(View.VISIBLE);
            layoutUpdateThree.setVisibility(View.VISIBLE);
            tvNameTr.setText("传统腿围");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            tvName1.setText("无尺腿围1");
            tvValue2.setText(listMap.get(position).get("tr1value").toString());
            tvName2.setText("无尺腿围2");
            tvValue3.setText(listMap.get(position).get("tr2value").toString());
        } else if (position == 6) {
            tvNameTr.setText("传统腿长");
            tvValue.setText(listMap.get(position).get("trvalue").toString());
            layoutUpdateTwo.setVisibility(View.GONE);
            layoutUpdateThree.setVisibility(View.GONE);
        }
    }

    //体型解析
    public void showBody(double weight, double height, double size, String sex, double chest) {
        //BMI指数
        List<String> listBmi = CalculationBMI(weight, height);
        // Expects weight in kg, height in m and waist and bust in cm. For 60 kg, 1.7 m, waist 70,
        // bust 88 and 女: BMI 20.8 is 正常, body fat about 19.98 is 低, the ratio 0.795 is 标准, and
        // AnalysisBody gives 标准.
        tvBMI.setText("BMI指数   " + AlgorithmUtils.getDouble(Double.parseDouble(listBmi.get(0))));
        tvBMIDetails.setText(listBmi.get(2));

        //体脂率
        List<String> listBodyfatrate = CalculationBodyfatrate(size, weight, sex);
        // Reuses the waist in cm; the rate can be negative for small waists and then falls in the
        // lowest band.
        tvTizhilv.setText("体脂率   " + AlgorithmUtils.getDouble(Double.parseDouble(listBodyfatrate.get(0))) + "%");
        tvTizhilvDetails.setText(listBodyfatrate.get(2));

        //腰胸比
        List<String> listratio = CalculationWaisttochestratio(size, chest, sex);
        // The same waist value is divided by the bust in cm.
        tvXiongyaobi.setText("腰胸比   " + AlgorithmUtils.getDouble(Double.parseDouble(listratio.get(0))));
        tvXiongyaobiDetails.setText(listratio.get(2));


        //体型解析
        List<String> listbody = AnalysisBody(listBmi.get(1), listBodyfatrate.get(1));
        // The shape uses only the two category labels, not the waist-to-bust ratio.
        tvXingtai.setText(listbody.get(0));
        tvXingtaiDetails.setText(listbody.get(1));
    }


    //BMI
    private List<String> listBMI;

    /**
     * Returns value, category and advice text in that order. For 60 kg at 1.7 m, 60 / 2.89 is
     * about 20.76, which lies in 18.5 to 24 and gives 正常.
     */
    public List<String> CalculationBMI(double weight, double height) {
        listBMI = new ArrayList<>();
        // With zero height and non-zero weight the result is Infinity and lands in 肥胖; with both
        // zero it is NaN, no branch matches, BMIString keeps its earlier value and the advice text
        // stays empty.
        double BMI = weight / (height * height);
        String BMIValue = String.valueOf(BMI);
        String BMIDateils = "";
        if (BMI < 18.5) {
            BMIString = "偏瘦";
            BMIDateils = "体重偏瘦，您的体脂值偏低，";
        } else if (BMI >= 18.5 && BMI < 24) {
            BMIString = "正常";
            BMIDateils = "体重正常，您的体脂值在平均水平";
        } else if (BMI >= 24 && BMI < 25) {
            BMIString = "偏胖";
            BMIDateils = "体重偏重，偏重的原因通常有两种，体脂型偏重和肌肉型偏重";
        } else if (BMI >= 25) {
            BMIString = "肥胖";
            BMIDateils = "体重较重，超重的原因通常有两种，体脂型超重和肌肉型超重";
        }
        listBMI.add(BMIValue);
        listBMI.add(BMIString);
        listBMI.add(BMIDateils);
        return listBMI;
    }

    //体脂率
    private List<String> listBody;

    /**
     * Estimated fat is 0.74 × waist minus (0.082 × weight plus 34.89 for 女, 44.74 otherwise), as a
     * percentage of weight. For waist 70, weight 60, 女: 51.8 − 39.81 = 11.99, so 19.98 %, just
     * under 20 and therefore 低.
     */
    public List<String> CalculationBodyfatrate(double waist, double weight, String sex) {
        listBody = new ArrayList<>();
        double a = waist * 0.74;
        double b;
        // Any sex other than the exact string 女 uses the second constant and the second set of
        // bands.
        if (sex.equals("女")) {
            b = weight * 0.082 + 34.89;
        } else {
            b = weight * 0.082 + 44.74;
        }
        double Fat = a - b;
        double Bodyrate = (Fat / weight) * 100;
        String BodyretaString = String.valueOf(Bodyrate);
        String BodyrateDatils = "";
        if (sex.equals("女")) {
            if (Bodyrate < 20) {
                BodyrateValue = "低";
                BodyrateDatils = "体脂率偏低，建议调整作息时间，合理安排膳食。\n如果您是健身达人，那么非常棒。";

            } else if (Bodyrate >= 20 && Bodyrate < 30) {
                BodyrateValue = "标准";
                BodyrateDatils = "体脂率标准，继续保持，不要松懈。";
            } else if (Bodyrate >= 30 && Bodyrate < 35) {
                BodyrateValue = "偏高";
                BodyrateDatils = "体脂率偏高，建议多做有氧运动，如慢跑、快走等。";
            } else if (Bodyrate >= 35) {
                BodyrateValue = "高";
                BodyrateDatils = "体脂率偏高，建议控制饮食油脂摄取，多做有氧运功，多做力量训练。";
            }
        } else {
            if (Bodyrate < 10) {
                BodyrateValue = "低";
                BodyrateDatils = "体脂率偏低，建议调整作息时间，合理安排膳食。\n如果您是健身达人，那么非常棒。";
            } else if (Bodyrate >= 10 && Bodyrate < 20) {
                BodyrateValue = "标准";
                BodyrateDatils = "体脂率标准，继续保持，不要松懈。";
            } else if (Bodyrate >= 20 && Bodyrate < 25) {
                BodyrateValue = "偏高";
                BodyrateDatils = "体脂率偏高，建议多做有氧运动，如慢跑、快走等。";
            } else if (Bodyrate >= 25) {
                BodyrateValue = "高";
                BodyrateDatils = "体脂率偏高，建议控制饮食油脂摄取，多做有氧运功，多做力量训练。";
            }
        }

        listBody.add(BodyretaString);
        listBody.add(BodyrateValue);
        listBody.add(BodyrateDatils);
        return listBody;
    }

    //腰胸比
    private List<String> listWaist;

    /**
     * Returns ratio, category and advice. For women 0.79 to 0.86 inclusive is 标准; for men only
     * 0.81 to 0.82 inclusive. For a sex that is neither 男 nor 女 both texts stay empty.
     */
    public List<String> CalculationWaisttochestratio(double waist, double chest, String sex) {
        listWaist = new ArrayList<>();
        double ratio = waist / chest;
        String ratioValue = String.valueOf(ratio);
        String ratioString = "";
        String ratioDateils = "";
        //腰胸比，女性0.86以上
        if (sex.equals("女")) {
            if (ratio < 0.79) {
                ratioString = "体态丰满";
                ratioDateils = "腰胸比偏小体态丰满。";
            } else if (ratio >= 0.79 && ratio <= 0.86) {
                ratioString = "标准";
                ratioDateils = "腰胸比在正常范围，继续保持";
            } else if (ratio > 0.86) {
                ratioString = "体态性感";
                ratioDateils = "腰胸比偏大，体态性感。";
            }

        }
        //腰胸比，男性0.82以上
        else if (sex.equals("男")) {
            if (ratio < 0.81) {
                ratioString = "体态健壮";
                ratioDateils = "腰胸比偏小，体态健硕。";
            } else if (ratio >= 0.81 && ratio <= 0.82) {
                ratioString = "标准";
                ratioDateils = "腰胸比在正常范围，继续保持";
            } else if (ratio > 0.82) {
                ratioString = "体态柔美";
                ratioDateils = "腰胸比偏大，体态柔美。";
            }

        }

        listWaist.add(ratioValue);
        listWaist.add(ratioString);
        listWaist.add(ratioDateils);
        return listWaist;
    }


    //体型解析
    public List<String> AnalysisBody(String BMIString, String BodyfatrateValue) {
        // Reads a 4 by 4 table: 偏瘦 gives 消瘦 for low or standard fat and 隐形肥胖 for higher; 正常 gives
        // 标准 or 隐形肥胖; 偏胖 and 肥胖 give 肌肉型肥胖 or 肥胖. Unknown labels return two empty strings.
        String shapeType = "";
        String shapeTypeDateils = "";
        if (BMIString.equals("偏瘦")) {
            if (BodyfatrateValue.equals("低")) {
                shapeType = "消瘦";
                shapeTypeDateils = "你的体重要撑得起自己的梦想，多吃一点吧~\n心疼小主，要大补喽~\n";
            } else if (BodyfatrateValue.equals("标准")) {
                shapeType = "消瘦";
                shapeTypeDateils = "你的体重要撑得起自己的梦想，多吃一点吧~\n心疼小主，要大补喽~\n";
            } else if (BodyfatrateValue.equals("偏高")) {
                shapeType = "隐形肥胖";
                shapeTypeDateils = "噢，你好像有个假的完美身材，记得营养健康与运动更配哟，换回真美身材！";
            } else if (BodyfatrateValue.equals("高")) {
                shapeType = "隐形肥胖";
                shapeTypeDateils = "噢，你好像有个假的完美身材，记得营养健康与运动更配哟，换回真美身材！";
            }
        } else if (BMIString.equals("正常")) {
            if (BodyfatrateValue.equals("低")) {
                shapeType = "标准";
                shapeTypeDateils = "哎呦，不错噢。你就是传说中的衣架子身材吧！\n哇噢！你就是堪称行走的黄金身材哟！\n重大发现：黄金身材女主诞生！\n小主，太崇拜你了，理想型身材，继续保持哟！\n";
            } else if (BodyfatrateValue.equals("标准")) {
                shapeType = "标准";
                shapeTypeDateils = "哎呦，不错噢。你就是传说中的衣架子身材吧！\n哇噢！你就是堪称行走的黄金身材哟！\n重大发现：黄金身材女主诞生！\n小主，太崇拜你了，理想型身材，继续保持哟！\n";
            } else if (BodyfatrateValue.equals("偏高")) {
                shapeType = "隐形肥胖";
                shapeTypeDateils = "噢，你好像有个假的完美身材，记得营养健康与运动更配哟，换回真美身材！";
            } else if (BodyfatrateValue.equals("高")) {
                shapeType = "隐形肥胖";
                shapeTypeDateils = "噢，你好像有个假的完美身材，记得营养健康与运动更配哟，换回真美身材！";
            }
        } else if (BMIString.equals("偏胖")) {
            if (BodyfatrateValue.equals("低")) {
                shapeType = "肌肉型肥胖";
                shapeTypeDateils = "亲爱的，不要让肌肉毁了你完美身材哟~";
            } else if (BodyfatrateValue.equals("标准")) {
                shapeType = "肌肉型肥胖";
                shapeTypeDateils = "亲爱的，不要让肌肉毁了你完美身材哟~";
            } else if (BodyfatrateValue.equals("偏高")) {
                shapeType = "肥胖";
                shapeTypeDateils = "噢，亲爱的，减肥是最保险的整容术。是时候行动啦！";
            } else if (BodyfatrateValue.equals("高")) {
                shapeType = "肥胖";
                shapeTypeDateils = "噢，亲爱的，减肥是最保险的整容术。是时候行动啦！";
            }
        } else if (BMIString.equals("肥胖")) {
            if (BodyfatrateValue.equals("低")) {
                shapeType = "肌肉型肥胖";
                shapeTypeDateils = "亲爱的，不要让肌肉毁了你完美身材哟~";
            } else if (BodyfatrateValue.equals("标准")) {
                shapeType = "肌肉型肥胖";
                shapeTypeDateils = "亲爱的，不要让肌肉毁了你完美身材哟~";
            } else if (BodyfatrateValue.equals("偏高")) {
                shapeType = "肥胖";
                shapeTypeDateils = "噢，亲爱的，减肥是最保险的整容术。是时候行动啦！";
            } else if (BodyfatrateValue.equals("高")) {
                shapeType = "肥胖";
                shapeTypeDateils = "噢，亲爱的，减肥是最保险的整容术。是时候行动啦！";
            }
        }

        // The list always has two elements, shape then advice, as showBody expects.
        List<String> list = new ArrayList<>();
        list.add(shapeType);
        list.add(shapeTypeDateils);

        return list;
    }

    /**
     * 角色数据
     */
    private List<Map<String, Object>> list_role;
    /**
     * Records of the chosen role, appended by addRoleDetails' response and cleared by each role
     * tap.
     */
    private List<Map<String, Object>> list_role_details;
    /**
     * Rebuilt on every role response, so its list always points at list_role_details.
     */
    private RoleDetailsAdapter roleDetailsAdapter;

    /**
     * The eight roles match GroupingID 1 to 8 in order, so list position plus one is the group id
     * sent to the server.
     */
    public void addRole() {
        list_role = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", 1);
        map.put("role", "自己 Me");
        map.put("choose", "对号");
        list_role.add(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("roleId", 2);
        map1.put("role", "老爸 Father");
        map1.put("choose", "对号");
        list_role.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("roleId", 3);
        map2.put("role", "老妈 Mother");
        map2.put("choose", "对号");
        list_role.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("roleId", 4);
        map3.put("role", "他&她 Spouse");
        map3.put("choose", "对号");
        list_role.add(map3);
        Map<String, Object> map4 = new HashMap<>();
        map4.put("roleId", 5);
        map4.put("role", "子&女 Children");
        map4.put("choose", "对号");
        list_role.add(map4);
        Map<String, Object> map5 = new HashMap<>();
        map5.put("roleId", 6);
        map5.put("role", "亲属 Relatives");
        map5.put("choose", "对号");
        list_role.add(map5);
        Map<String, Object> map6 = new HashMap<>();
        map6.put("roleId", 7);
        map6.put("role", "朋友 Friend");
        map6.put("choose", "对号");
        list_role.add(map6);
        Map<String, Object> map7 = new HashMap<>();
        map7.put("roleId", 8);
        map7.put("role", "其他 Someone else");
        map7.put("choose", "对号");
        list_role.add(map7);
        adapter = new RoleAdapter(getActivity(), list_role);
        lvRole.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tap marks the row, shows the detail area, clears the old records and loads the group
        // position + 1: the third row requests group 3.
        lvRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("校色的值", "角色的值");
                adapter.setcurrentItem(position);
                adapter.notifyDataSetChanged();
                layoutUserDateils.setVisibility(View.VISIBLE);
                list_role_details.clear();
                addRoleDetails(userId, position + 1);
            }
        });
    }

    //角色详细信息
    public void addRoleDetails(final String userId, int Groupid) {
        // Lists all size records of one user and group; each response appends rows to
        // list_role_details, which the tap handler cleared beforehand.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByGroupingID";
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("groupid", Groupid);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("角色详细信息的返回值", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Each element becomes a row holding its size id, name and creation time; an
                    // empty array leaves the list empty but still installs a new adapter.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String UsersizeID = jsonObject.getString("UsersizeID");
                        String Fullname = jsonObject.getString("Fullname");
                        String CreateTime = jsonObject.getString("CreateTime");
                        String isDefault = jsonObject.getString("isdefault");
                        Log.d("创建时间", CreateTime);
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("roleId", UsersizeID);
                        map1.put("roleName", Fullname);
                        map1.put("roleDate", CreateTime);

                        list_role_details.add(map1);
                    }

                    roleDetailsAdapter = new RoleDetailsAdapter(getActivity(), list_role_details);
                    lvInfo.setAdapter(roleDetailsAdapter);
                    roleDetailsAdapter.notifyDataSetChanged();
                    // Tapping a record makes it the default through updateDefault, whose success
                    // reloads and sends it to Unity.
                    lvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            updateDefault(userId, list_role_details.get(position).get("roleId").toString());     //修改默认值
                        }
                    });

                } catch (JSONException e) {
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

    /**
     * 查询默认人员信息
     *
     * @param userId
     */

    public void getDefault(final String userId, final String type, final String change) {
        // Loads the user's default size record, stores its id, feeds Unity depending on change,
        // fills every summary panel and analysis, then loads the detail rows. change may be
        // change, 修改, 图片, info or no; only the first three talk to Unity or upload.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByDefault";  //查询默认数据

        RequestParams rp = new RequestParams(url);
        rp.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userId);
            rp.setBodyContent(jsonObject.toString());
            x.http().post(rp, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("用户的默认信息", result);
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        // Only the first element is used; an empty array throws JSONException,
                        // caught below, and nothing is updated.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // The id goes both to the static field and to preferences, where handler
                        // case 2 and onStart read it later.
                        userSizeId = jsonObject.getString("UsersizeID");  //用户尺寸id
                        int GroupingID = jsonObject.getInt("GroupingID");
                        SharedPreferences.Editor editor = NoRulerApplication.getGlobalContext()
                                .getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE).edit();
                        editor.putString(ConfigApp.userSizeId, userSizeId);
                        editor.commit();
                        String Shoulder = jsonObject.getString("Shoulder");        //肩宽
                        String Bust = jsonObject.getString("Bust");                //胸围
                        String waist = jsonObject.getString("waist");              //腰围
                        String Hipline = jsonObject.getString("Hipline");          //臀围
                        final String CreateTime = jsonObject.getString("CreateTime");    //时间
                        final String weight = jsonObject.getString("weight");

                        final String userId = jsonObject.getString("UserID");
                        final String userSizeId = jsonObject.getString("UsersizeID");
                        final String ImgId = jsonObject.getString("ImgID");
                        final String gluteusWide = jsonObject.getString("gluteusWide");
                        final String thighwide = jsonObject.getString("thighwide");
                        final String crushwide = jsonObject.getString("crushwide");
                        final String jsonBody = jsonObject.getString("breastWide");
                        Log.d("breastWide", jsonBody);
                        // The breastWide field is handed to infoUnity as a bones JSON text.
                        infoUnity.SetBonesJson(jsonBody);
                        // Kept for later use by bt_save and onActivityResult when they choose Male
                        // or Female.
                        userShowsex = jsonObject.getString("sex");
                        final String userSex = userShowsex;
                        final String Fullname = jsonObject.getString("Fullname");
                        final String height;

                        // For one specific full name the height is fixed at 1700 instead of read
                        // from the record.
                        if (Fullname.equals("小黑")) {
                            height = "1700";
                        } else {
                            height = jsonObject.getString("height");
                        }
                        String usersex = "";
                        if (userSex.equals("true")) {
                            usersex = "Male";
                        } else {
                            usersex = "Female";
                        }
                        int heightint = (int) Double.parseDouble(height);
                        String msg = "";
                        Log.d("msg的值", change);
                        Log.d("ImgId的值", ImgId);
                        String ImageId = "";
                        // The text null, the value 0 and an empty string all become an empty image
                        // id in the Unity message.
                        if (ImgId.equals("null") || ImgId.equals("0") || ImgId == "") {
                            ImageId = "";
                        } else {
                            ImageId = ImgId;
                        }
                        // change is sent in the fifth field; 修改 sends false there, as searchUnity
                        // does.
                        if (change.equals("change")) {
                            msg = usersex + "," + Fullname + "," + userId + "," + userSizeId + "," + change + "," + heightint + "," + weight + "," + ImageId;
                            UnityPlayer.UnitySendMessage("entrance", "ChangeHuman", msg);
                        } else if (change.equals("修改")) {
                            msg = usersex + "," + Fullname + "," + userId + "," + userSizeId + "," + "false" + "," + heightint + "," + weight + "," + ImageId;
                            UnityPlayer.UnitySendMessage("entrance", "ChangeHuman", msg);
                        } else if (change.equals("图片")) {//上传图片
                            SharedPreferences sp1 = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                            String faceImage = sp1.getString(ConfigApp.FaceImage, "");
                            String faceImageName = sp1.getString(ConfigApp.FaceImageName, "");
                            // Uploads the stored face image as image type 14 against the record
                            // just loaded; the stored image name must have at least four
                            // characters.
                            InserUserImgByImgty(faceImage, faceImageName, userId, "14", userSizeId);

                        }
                        Log.d("msg的值_four_getDefault", msg);
                        final String abdomenLower = jsonObject.getString("abdomenLower");//腹围
                        String pelvis = jsonObject.getString("pelvis");//下腹围
                        String lPectoral = jsonObject.getString("lPectoral");//胸长
                        String lwaist = jsonObject.getString("lwaist");//胸下围
                        String lGluteus = jsonObject.getString("lGluteus");//臀长
                        String lThighBend = jsonObject.getString("lThighBend");//腿围
                        String lShldrBend = jsonObject.getString("lShldrBend");//弓背
                        String lShldrTwist = jsonObject.getString("lShldrTwist");//溜肩
                        String head = jsonObject.getString("head");//头高
                        String lowerFaceRig = jsonObject.getString("lowerFaceRig");//兔牙
                        String Chin = jsonObject.getString("Chin");//双下颚

                        String userSex1 = "";
                        if (userSex.equals("true")) {
                            userSex1 = "男";
                        } else {
                            userSex1 = "女";
                        }
                        String str = null;
                        //创建时间
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                            SimpleDateFormat sd = new SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss.SS");
                            Date date = sd.parse(CreateTime);
                            str = sdf.format(date);
                            Log.d("str的值", str);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String GroupName = "";
                        //判断是属于哪一个组
                        switch (GroupingID) {
                            case 1:
                                GroupName = "我";
                                break;
                            case 2:
                                GroupName = "老爸";
                                break;
                            case 3:
                                GroupName = "老妈";
                                break;
                            case 4:
                                GroupName = "他&她";
                                break;
                            case 5:
                                GroupName = "子&女";
                                break;
                            case 6:
                                GroupName = "亲属";
                                break;
                            case 7:
                                GroupName = "朋友";
                                break;
                            case 8:
                                GroupName = "其他";
                                break;
                            default:
                                break;
                        }
                        // Same display and unit conversion as searchUnity: millimetres for
                        // lengths, kilograms for weight, truncated to integers.
                        double aa = Double.parseDouble(height);
                        int bb = (int) aa;
                        int cc = (int) Double.parseDouble(weight);
                        int dd = (int) Double.parseDouble(Bust);
                        int ee = (int) Double.parseDouble(waist);
                        int ff = (int) Double.parseDouble(Hipline);
                        Log.d("aa的值", aa + "" + bb + cc);
                        tvHeight.setText("身高 Height " + bb + "mm");  //身高
                        tvShoulder.setText("体重 Weight " + cc + "kg");    //体重
                        tvBust.setText("胸围 Bust " + dd + "mm");
                        tvWaist.setText("腰围 Waist " + ee + "mm");
                        tvHipline.setText("臀围 Hipline " + ff + "mm");
                        tvName.setText(GroupName);                      //用户组名称
                        // Unlike searchUnity, the full name is shown without cutting it to eight
                        // characters.
                        tvUserInfo.setText(Fullname + "\n" + str);
                        double hh = aa / 1000;
                        // Heights in mm are divided by 1000 and waist and bust by 10, so showBody
                        // works in m and cm.
                        showBody(Double.parseDouble(weight), hh, (Double.parseDouble(waist) / 10), userSex1, Double.parseDouble(Bust) / 10);
                        List<String> list = recommendSize("", aa, (Double.parseDouble(Bust)), (Double.parseDouble(waist)), userSex1);
                        Log.d("list.get(3)的返回值", list.get(3).toString());
                        tvChinaJinshen.setText(list.get(0).toString());
                        tvChinaShushi.setText(list.get(3).toString());
                        tvUSAJinshen.setText(list.get(1).toString());
                        tvUSAShushi.setText(list.get(4).toString());
                        tvInterJinshen.setText(list.get(2).toString());
                        tvInterShushi.setText(list.get(5).toString());

                        tvXiazhuangChinaJinshen.setText(list.get(9).toString());
                        tvXiazhuangChinaShushi.setText(list.get(6).toString());
                        tvXiazhuangUSAJinshen.setText(list.get(10).toString());
                        tvXiazhuangUSAShushi.setText(list.get(7).toString());
                        tvXiazhuangInterJinshen.setText(list.get(11).toString());
                        tvXiazhuangInterShushi.setText(list.get(8).toString());
                        // type is passed unchanged; 修改 makes getBodyData open the
                        // single-measurement panel for the current position.
                        getBodyData(userSizeId, type);          //获取用户的身材数据

                        SharedPreferences sp = NoRulerApplication.getGlobalContext().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                        String bodyImageFront = sp.getString(ConfigApp.baseFront, "");
                        String bodyImageSide = sp.getString(ConfigApp.baseSide, "");
                        String typeFront = sp.getString(ConfigApp.baseFrontName, "");
                        String typeSide = sp.getString(ConfigApp.baseSideName, "");


                    } catch (JSONException e) {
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

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 身材图片上传
     */
    public void InserUserImgByImgty(String images, String fileName, String userid, String imgty, String usersizeid) {
        // Posts one Base64 image with its name, owner, type and record id; a body containing a dot
        // counts as success.
        try {
            String url = HttpUtilsForXutils.youcaiIP + "UserSetting/InserUserImgByImgty";
            RequestParams rp = new RequestParams(url);
            rp.setAsJsonContent(true);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("images", images);
            // The last four characters, such as .jpg, are removed; a name shorter than four
            // characters throws StringIndexOutOfBoundsException, which the JSONException catch
            // does not handle.
            jsonObject.put("fileName", fileName.substring(0, fileName.length() - 4));
            jsonObject.put("userid", userid);
            jsonObject.put("imgtype", imgty);
            jsonObject.put("usersizeid", usersizeid);
            rp.setBodyContent(jsonObject.toString());
            x.http().post(rp, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("上传图片的返回值", result);
                    // A returned text with a dot counts as success, and only then are the matching
                    // stored images removed.
                    if (result.contains(".")) {
                        SharedPreferences sh = NoRulerApplication.getGlobalContext().getSharedPreferences
                                (ConfigApp.appName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sh.edit();
                        // Type 15 clears the stored side image and its name, type 16 the front
                        // image; other types, including 14, leave preferences alone.
                        if (imgty.equals("15")) {
                            editor.remove(ConfigApp.baseSide);
                            editor.remove(ConfigApp.baseSideName);
                            editor.commit();
                        } else if (imgty.equals("16")) {
                            editor.remove(ConfigApp.baseFront);
                            editor.remove(ConfigApp.baseFrontName);
                            editor.commit();
                        }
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 量体数据
     */
    private List<Map<String, Object>> list_volume;

    /**
     * Row 0 opens the full detail list, and rows 1 to 7 open one measurement each, mapped to
     * listMap index row − 1.
     */
    public void addVolume() {
        list_volume = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("role", "数据一览 Data list");
        list_volume.add(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("role", "肩宽 Shoulder width");
        list_volume.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("role", "胸围 Bust");
        list_volume.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("role", "腰围 The waist");
        list_volume.add(map3);
        Map<String, Object> map4 = new HashMap<>();
        map4.put("role", "臀围 Hipline");
        list_volume.add(map4);
        Map<String, Object> map5 = new HashMap<>();
        map5.put("role", "臂长 Arm length");
        list_volume.add(map5);
        Map<String, Object> map8 = new HashMap<>();
        map8.put("role", "腿围 Thigh");
        list_volume.add(map8);
        Map<String, Object> map9 = new HashMap<>();
        map9.put("role", "腿长 Leg length");
        list_volume.add(map9);

        adapterData = new RoleAdapter(getActivity(), list_volume);
        lvBodydata.setAdapter(adapterData);
        adapterData.notifyDataSetChanged();

        lvBodydata.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterData.setcurrentItem(position);
                adapterData.notifyDataSetChanged();
                Log.d("身体角色的返回值", "身体角色的返回值");
                // Taps do nothing until getBodyData has filled listMap, so an in-flight reload
                // cannot be indexed.
                if (listMap != null && listMap.size() > 0) {
                    if (position == 0) {

                        layoutBodyInfo.setVisibility(View.VISIBLE);
                        lvBodyDetails.setVisibility(View.VISIBLE);
                        layoutOneDetails.setVisibility(View.GONE);
                        layoutDataUpdate.setVisibility(View.GONE);
                    } else {
                        // Only rows 1 to 7 change position; tapping row 0 keeps the previous one,
                        // which later edits still use.
                        PagerFourFragment.this.position = position - 1;

                        layoutBodyInfo.setVisibility(View.VISIBLE);
                        lvBodyDetails.setVisibility(View.GONE);
                        layoutDataUpdate.setVisibility(View.GONE);
                        layoutOneDetails.setVisibility(View.VISIBLE);
                        // Single-value measurements hide the second and third lines; two-value
                        // ones show them with the extra values.
                        if (position == 1) {
                            tvTradition.setText("传统肩宽");
                            tvTraditionValue.setText(listMap.get(0).get("trvalue").toString());
                            tvTradition1.setVisibility(View.GONE);
                            tvTradition1Value.setVisibility(View.GONE);
                            tvTradition2.setVisibility(View.GONE);
                            tvTradition2Value.setVisibility(View.GONE);
                            tvDetailsWriter.setText("身体站直，手臂自然下垂，测量双肩顶点间的距离");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_shoulder));
                        } else if (position == 2) {
                            tvTradition1.setVisibility(View.VISIBLE);
                            tvTradition1Value.setVisibility(View.VISIBLE);
                            tvTradition2.setVisibility(View.VISIBLE);
                            tvTradition2Value.setVisibility(View.VISIBLE);
                            tvTradition.setText("传统胸围");
                            tvTraditionValue.setText(listMap.get(1).get("trvalue").toString());
                            tvTradition1.setText("无尺胸围1");
                            tvTradition1Value.setText(listMap.get(1).get("tr1value").toString());
                            tvTradition2.setText("无尺胸围2");
                            tvTradition2Value.setText(listMap.get(1).get("tr2value").toString());
                            tvDetailsWriter.setText("身体站直，经由胸部最高点水平测量一圈");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_chest));
                        } else if (position == 3) {
                            tvTradition1.setVisibility(View.VISIBLE);
                            tvTradition1Value.setVisibility(View.VISIBLE);
                            tvTradition2.setVisibility(View.VISIBLE);
                            tvTradition2Value.setVisibility(View.VISIBLE);
                            tvTradition.setText("传统腰围");
                            tvTraditionValue.setText(listMap.get(2).get("trvalue").toString());
                            tvTradition1.setText("无尺腰围1");
                            tvTradition1Value.setText(listMap.get(2).get("tr1value").toString());
                            tvTradition2.setText("无尺腰围2");
                            tvTradition2Value.setText(listMap.get(2).get("tr2value").toString());
                            tvDetailsWriter.setText("肚脐上2cm，贴身测量一圈");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_waist));
                        } else if (position == 4) {
                            tvTradition1.setVisibility(View.VISIBLE);
                            tvTradition1Value.setVisibility(View.VISIBLE);
                            tvTradition2.setVisibility(View.VISIBLE);
                            tvTradition2Value.setVisibility(View.VISIBLE);
                            tvTradition.setText("传统臀围");
                            tvTraditionValue.setText(listMap.get(3).get("trvalue").toString());
                            tvTradition1.setText("无尺臀围1");
                            tvTradition1Value.setText(listMap.get(3).get("tr1value").toString());
                            tvTradition2.setText("无尺臀围2");
                            tvTradition2Value.setText(listMap.get(3).get("tr2value").toString());
                            tvDetailsWriter.setText("双腿靠拢站直，经由臀部最高点水平测量一圈\n");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_hipline));
                        } else if (position == 5) {
                            tvTradition.setText("传统臂长");
                            tvTraditionValue.setText(listMap.get(4).get("trvalue").toString());
                            tvTradition1.setVisibility(View.GONE);
                            tvTradition1Value.setVisibility(View.GONE);
                            tvTradition2.setVisibility(View.GONE);
                            tvTradition2Value.setVisibility(View.GONE);
                            tvDetailsWriter.setText("身体站直，手臂自然下垂，测量肩顶点到手腕的长度\n");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_arml));
                        } else if (position == 6) {
                            tvTradition1.setVisibility(View.VISIBLE);
                            tvTradition1Value.setVisibility(View.VISIBLE);
                            tvTradition2.setVisibility(View.VISIBLE);
                            tvTradition2Value.setVisibility(View.VISIBLE);
                            tvTradition.setText("传统腿围");
                            tvTraditionValue.setText(listMap.get(5).get("trvalue").toString());
                            tvTradition1.setText("无尺腿围1");
                            tvTradition1Value.setText(listMap.get(5).get("tr1value").toString());
                            tvTradition2.setText("无尺腿围2");
                            tvTradition2Value.setText(listMap.get(5).get("tr2value").toString());
                            tvDetailsWriter.setText("贴身绕大腿最粗处一圈\n");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_thign));
                        } else if (position == 7) {
                            tvTradition.setText("传统腿长");
                            tvTraditionValue.setText(listMap.get(6).get("trvalue").toString());
                            tvTradition1.setVisibility(View.GONE);
                            tvTradition1Value.setVisibility(View.GONE);
                            tvTradition2.setVisibility(View.GONE);
                            tvTradition2Value.setVisibility(View.GONE);
                            tvDetailsWriter.setText("从脚后跟到两腿交汇处的高度\n");
                            ivDetails.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_leg));
                        }
                    }
                }
            }
        });
    }

    //体型适应标准
    /**
     * @param types       体形标准
     * @param height1     身高
     * @param totalChest1 胸围
     * @param totalWaist1 腰围
     * @param Sex         性别
     */

    public List<String> recommendSize(String types, double height1, double totalChest1, double totalWaist1, String Sex) {
        // Returns twelve size strings: tops fitted (China, US, international), tops comfort,
        // bottoms comfort, bottoms fitted. Tops depend on sex, height and bust; bottoms only on
        // waist. Any unmatched range leaves its strings empty.
        String ch = "";
        String us = "";
        String inte = "";
        String chs = "";
        String uss = "";
        String intes = "";
        String chss = "";
        String usss = "";
        String intess = "";
        String chsss = "";
        String usssss = "";
        String intessss = "";
        Log.d("sex的值", Sex);
        // Inputs are truncated to whole millimetres before the range checks, so 1729.9 counts as
        // 1729.
        int Height = (int) height1;
        int totalChest = (int) totalChest1;
        int totalWaist = (int) totalWaist1;
        Log.d("身高的值", Height + "");
        Log.d("胸围的值", totalChest + "");
        Log.d("腰围的值", totalWaist + "");
        // Sex must be exactly 男 or 女; any other value leaves all six top sizes empty.
        if ("男".equals(Sex)) {
            if (Height >= 1630 && Height < 1680) {
                // In this first band a bust below 820 matches nothing, and 851 to 859 takes the
                // first branch because it is checked first.
                if (totalChest >= 820 && totalChest < 860) {
                    ch = "165/80A";
                    us = "46";
                    inte = "S";
                    chs = "165/80A";
                    uss = "46";
                    intes = "S";


                } else if (totalChest > 850) {
                    ch = "165/80A";
                    us = "46";
                    inte = "S";
                    chs = "170/84A";
                    uss = "48";
                    intes = "M";


                }
            } else if (Height >= 1680 && Height < 1730) {
                // In the other male bands the else covers both smaller and larger busts. For 1750
                // mm and a bust of 920: 175/88A, 50, L fitted and 180/92A, 52, XL comfort.
                if (totalChest >= 860 && totalChest < 900) {
                    ch = "170/84A";
                    us = "48";
                    inte = "M";
                    chs = "175/88A";
                    uss = "50";
                    intes = "L";


                } else {
                    ch = "175/88A";
                    us = "50";
                    inte = "L";
                    chs = "180/92A";
                    uss = "52";
                    intes = "XL";


                }
            } else if (Height >= 1730 && Height < 1780) {
                if (totalChest >= 900 && totalChest < 940) {
                    ch = "175/88A";
                    us = "50";
                    inte = "L";
                    chs = "180/92A";
                    uss = "52";
                    intes = "XL";


                } else {
                    ch = "180/92A";
                    us = "52";
                    inte = "XL";
                    chs = "185/96A";
                    uss = "54";
                    intes = "XXL";


                }
            } else if (Height >= 1780 && Height < 1830) {
                if (totalChest >= 940 && totalChest < 980) {
                    ch = "180/92A";
                    us = "52";
                    inte = "XL";
                    chs = "185/96A";
                    uss = "54";
                    intes = "XXL";


                } else {
                    ch = "185/96A";
                    us = "54";
                    inte = "XXL";
                    chs = "190/100A";
                    uss = "56";
                    intes = "XXXL";

                }
            } else if (Height >= 1830 && Height < 1880) {
                if (totalChest >= 980 && totalChest < 1030) {
                    ch = "185/96A";
                    us = "54";
                    inte = "XXL";
                    chs = "190/100A";
                    uss = "56";
                    intes = "XXXL";


                } else {
                    ch = "190/100A";
                    us = "56";
                    inte = "XXXL";
                    chs = "190/100A";
                    uss = "56";
                    intes = "XXXL";

                }
            } else if (Height >= 1880 && Height <= 1920) {
                if (totalChest >= 1030 && totalChest < 1080) {
                    ch = "190/100A";
                    us = "56";
                    inte = "XXXL";
                    chs = "190/100A";
                    uss = "56";
                    intes = "XXXL";


                } else {
                    ch = "190/100A";
                    us = "56";
                    inte = "XXXL";
                    chs = "190/100A";
                    uss = "56";
                    intes = "XXXL";

                }
            }
        } else if ("女".equals(Sex)) {
            // Female bands run from 1530 to 1760 inclusive; heights outside give empty top sizes.
            if (Height >= 1530 && Height < 1580) {
                if (totalChest >= 790 && totalChest < 830) {
                    ch = "155/82A";
                    us = "36";
                    inte = "S";
                    chs = "160/86A";
                    uss = "38";
                    intes = "M";

                } else {
                    ch = "160/86A";
                    us = "38";
                    inte = "M";
                    chs = "160/90B";
                    uss = "40";
                    intes = "M";

                }
            } else if (Height >= 1580 && Height < 1630) {
                if (totalChest >= 830 && totalChest < 870) {
                    ch = "160/86A";
                    us = "38";
                    inte = "M";
                    chs = "160/90B";
                    uss = "40";
                    intes = "M";

                } else {
                    ch = "160/90B";
                    us = "40";
                    inte = "M";
                    chs = "170/94A";
                    uss = "40";
                    intes = "L";

                }
            } else if (Height >= 1630 && Height < 1680) {
                if (totalChest >= 870 && totalChest < 910) {
                    ch = "160/90B";
                    us = "40";
                    inte = "M";
                    chs = "170/94A";
                    uss = "40";
                    intes = "L";

                } else {
                    ch = "170/94A";
                    us = "40";
                    inte = "L";
                    chs = "170/98B";
                    uss = "40";
                    intes = "L";

                }
            } else if (Height >= 1680 && Height < 1720) {
                if (totalChest >= 910 && totalChest < 950) {
                    ch = "170/94A";
                    us = "40";
                    inte = "L";
                    chs = "170/98B";
                    uss = "40";
                    intes = "L";

                } else {
                    ch = "170/98B";
                    us = "40";
                    inte = "L";
                    chs = "175/102B";
                    uss = "44";
                    intes = "XL";

                }
            } else if (Height >= 1720 && Height < 1740) {
                if (totalChest >= 950 && totalChest < 990) {
                    ch = "170/98B";
                    us = "40";
                    inte = "L";
                    chs = "175/102B";
                    uss = "44";
                    intes = "XL";

                } else {
                    ch = "170/98B";
                    us = "40";
                    inte = "L";
                    chs = "175/102B";
                    uss = "44";
                    intes = "XL";

                }
            } else if (Height >= 1740 && Height <= 1760) {
                if (totalChest >= 990 && totalChest < 1040) {
                    ch = "170/98B";
                    us = "40";
                    inte = "L";
                    chs = "175/102B";
                    uss = "44";
                    intes = "XL";

                } else {
                    ch = "170/98B";
                    us = "40";
                    inte = "L";
                    chs = "175/102B";
                    uss = "44";
                    intes = "XL";

                }
            }
        }
        // Waists from 600 up to but not including 970 are covered. For 720: 165/72A, 29, 29 go to
        // indexes 6 to 8 and 165/70A, 28, 28 to indexes 9 to 11.
        if (totalWaist >= 600 && totalWaist < 640) {
            chss = "155/62A";
            usss = "26";
            intess = "26";
            chsss = "155/62A";
            usssss = "26";
            intessss = "26";
        } else if (totalWaist >= 640 && totalWaist < 670) {
            chss = "160/64A";
            usss = "27";
            intess = "27";
            chsss = "155/62A";
            usssss = "26";
            intessss = "26";
        } else if (totalWaist >= 670 && totalWaist < 700) {
            chss = "165/70A";
            usss = "28";
            intess = "28";
            chsss = "160/64A";
            usssss = "27";
            intessss = "27";
        } else if (totalWaist >= 700 && totalWaist < 740) {
            chss = "165/72A";
            usss = "29";
            intess = "29";
            chsss = "165/70A";
            usssss = "28";
            intessss = "28";
        } else if (totalWaist >= 740 && totalWaist < 770) {
            chss = "170/74A";
            usss = "30";
            intess = "30";
            chsss = "165/72A";
            usssss = "29";
            intessss = "29";
        } else if (totalWaist >= 770 && totalWaist < 800) {
            chss = "170/76A";
            usss = "31";
            intess = "31";
            chsss = "170/74A";
            usssss = "30";
            intessss = "30";
        } else if (totalWaist >= 800 && totalWaist < 860) {
            chss = "175/80A";
            usss = "32";
            intess = "32";
            chsss = "170/76A";
            usssss = "31";
            intessss = "31";
        } else if (totalWaist >= 860 && totalWaist < 900) {
            // From 860 up, all three systems get plain numbers rather than China height/waist
            // codes.
            chss = "34";
            usss = "34";
            intess = "34";
            chsss = "32";
            usssss = "32";
            intessss = "32";
        } else if (totalWaist >= 900 && totalWaist < 940) {
            chss = "36";
            usss = "36";
            intess = "36";
            chsss = "34";
            usssss = "34";
            intessss = "34";
        } else if (totalWaist >= 940 && totalWaist < 970) {
            chss = "38";
            usss = "38";
            intess = "38";
            chsss = "36";
            usssss = "36";
            intessss = "36";
        }
        // The order here fixes the index mapping the callers use when filling their text views.
        List<String> listSize = new ArrayList<>();
        listSize.add(ch);
        listSize.add(us);
        listSize.add(inte);
        listSize.add(chs);
        listSize.add(uss);
        listSize.add(intes);
        listSize.add(chss);
        listSize.add(usss);
        listSize.add(intess);
        listSize.add(chsss);
        listSize.add(usssss);
        listSize.add(intessss);
        return listSize;
    }

    /**
     * 修改默认数据
     *
     * @param userid
     */

    public void updateDefault(final String userid, String usersizeid) {

        // Makes the chosen record the user's default; the server answers the text null on success.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/UpdateUserSizeByIsdefault";
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("usersizeid", usersizeid);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("设为默认的返回值", result);
                // Only the literal body null counts as success, after which getDefault with change
                // reloads the record and sends it to Unity.
                if (result.equals("null")) {
                    Toast.makeText(getActivity(), "默认人体模型设置成功!", Toast.LENGTH_SHORT).show();
                    getDefault(userid, "", "change");
                } else {
                    Toast.makeText(getActivity(), "默认人体模型设置失败!", Toast.LENGTH_SHORT).show();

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

    /**
     * 身体数据获取
     *
     * @param usersize
     */

    public void getBodyData(String usersize, final String type) {
        // Loads one record and builds listMap from it, then installs a new DataDateilsAdapter on
        // the detail list.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSize";
        Map<String, Object> map = new HashMap<>();
        map.put("usersize", usersize);
        // The list is emptied before the request, so while it is in flight addVolume ignores taps.
        listMap.clear();
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("身体数据的返回值", result);
                try {
                    JSONArray jsonarray = new JSONArray(result);
                    // Each record adds seven rows, so several records would give listMap a length
                    // that is a multiple of seven, with position indexing the first record's rows.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                        String Bust = jsonObject.getString("Bust");
                        String chest1 = jsonObject.getString("chest1");
                        String chest2 = jsonObject.getString("chest2");
                        String Shoulder = jsonObject.getString("Shoulder");
                        String waist = jsonObject.getString("waist");
                        String waise1 = jsonObject.getString("waise1");
                        String waise2 = jsonObject.getString("waise2");
                        String highhip = jsonObject.getString("highhip");
                        String lowerhip = jsonObject.getString("lowerhip");
                        String Hipline = jsonObject.getString("Hipline");
                        String brachium = jsonObject.getString("brachium");
                        String thigh1 = jsonObject.getString("thigh1");
                        String thigh2 = jsonObject.getString("thigh2");
                        String thigh = jsonObject.getString("thigh");
                        String legHight = jsonObject.getString("legHight");
                        Map<String, Object> map = new HashMap<>();
                        map.put("tr", "传统肩宽");
                        map.put("trvalue", Shoulder);
                        map.put("tr1", "");
                        map.put("tr1value", "");
                        map.put("tr2", "");
                        map.put("tr2value", "");
                        listMap.add(map);
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("tr", "传统胸围");
                        map1.put("trvalue", Bust);
                        map1.put("tr1", "无尺胸围1");
                        map1.put("tr1value", chest1);
                        map1.put("tr2", "无尺胸围2");
                        map1.put("tr2value", chest2);
                        listMap.add(map1);
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("tr", "传统腰围");
                        map2.put("trvalue", waist);
                        map2.put("tr1", "无尺腰围1");
                        map2.put("tr1value", waise1);
                        map2.put("tr2", "无尺腰围2");
                        map2.put("tr2value", waise2);
                        listMap.add(map2);
                        Map<String, Object> map3 = new HashMap<>();
                        map3.put("tr", "传统臀围");
                        map3.put("trvalue", Hipline);
                        map3.put("tr1", "传统臀围1");
                        map3.put("tr1value", highhip);
                        map3.put("tr2", "传统臀围2");
                        map3.put("tr2value", lowerhip);
                        listMap.add(map3);
                        Map<String, Object> map4 = new HashMap<>();
                        map4.put("tr", "传统臂长");
                        map4.put("trvalue", brachium);
                        map4.put("tr1", "");
                        map4.put("tr1value", "");
                        map4.put("tr2", "");
                        map4.put("tr2value", "");
                        listMap.add(map4);
                        Map<String, Object> map5 = new HashMap<>();
                        map5.put("tr", "传统腿围");
                        map5.put("trvalue", thigh);
                        map5.put("tr1", "无尺腿围1");
                        map5.put("tr1value", thigh1);
                        map5.put("tr2", "无尺腿围2");
                        map5.put("tr2value", thigh2);
                        listMap.add(map5);
                        Map<String, Object> map6 = new HashMap<>();
                        map6.put("tr", "传统腿长");
                        map6.put("trvalue", legHight);
                        map6.put("tr1", "");
                        map6.put("tr1value", "");
                        map6.put("tr2", "");
                        map6.put("tr2value", "");
                        listMap.add(map6);
                        dataAdapter = new DataDateilsAdapter(listMap, getActivity());
                        lvBodyDetails.setAdapter(dataAdapter);
                        adapter.notifyDataSetChanged();
                        // With 修改 the single-measurement panel opens at once for the current
                        // position through dataChange.
                        if (type.equals("修改")) {
                            dataChange();
                            layoutBodyInfo.setVisibility(View.VISIBLE);
                            layoutDataUpdate.setVisibility(View.GONE);
                            lvBodyDetails.setVisibility(View.GONE);
                            layoutOneDetails.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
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

    /**
     * Stores the body array and, for add or an update with Body all or true, raises isFirstTime so
     * handler case 2 saves it on its next tick. In the face flow the array is stored but the flag
     * is left alone.
     */
    public void AddSizeInfo(float[] arg) {
        System.out.println("type的值" + type);
        // arg[1] is read for this log, so the array needs at least two values.
        System.out.println(arg.length + arg[1]);
        argbody = arg;
        if (type.equals("add")) {
            isFirstTime = true;
        } else if (type.equals("face")) {
        } else if (type.equals("update")) {
            if (body.equals("all")
                    || body.equals("true")) {
                isFirstTime = true;

            }
        }
    }

    /**
     * Copies the array into a new list assigned to the static listFloat, which handler case 3
     * polls; an empty array gives an empty list, so the poll keeps waiting.
     */
    public void UpdateSizeInfo(float[] arg) {
        System.out.println("arg的值" + arg.length + "条");
        // Building a new list instead of adding to the old one keeps values from an earlier call
        // out of this one.
        listFloat = new ArrayList<>();
        for (int i = 0; i < arg.length; i++) {
            listFloat.add(arg[i]);
        }
        System.out.println("json的返回值" + listFloat.toString());
    }

    @Override
    public void onDestroyView() {
        // The player is shut down along with the view.
        super.onDestroyView();
        // onCreateView makes a new player for the next view.
        myUnityPlayer.quit();
        // Releases the ButterKnife view references; views are bound again in the next
        // onCreateView.
        unbinder.unbind();
    }
}
