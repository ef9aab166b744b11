/*
 * Collects body-measurement input (front, side and optional face photos, plus height, weight and
 * sex) and hands it to PerfectBodyActivity. The type string set through setType picks the mode:
 * under "修改" onStart loads the default size record and stored images from the server, otherwise
 * the fields start empty. Photo results arrive in onActivityResult, which shows them, stores them
 * as Base64 in SharedPreferences and raises the front, side or fase flag. onViewClicked combines
 * those flags with the text fields to choose the extras, and showResults derives measurement rows
 * from the height and uploads them first.
 */
package com.cynerix.noruler.newphase;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.Unbinder;

import com.garrazo.sdk.Processor;
import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.user.PerfectBodyActivity;
import com.cynerix.noruler.service.CourseActivity;
import com.cynerix.noruler.ui.camera.MainActivityInfo;
import com.cynerix.noruler.utils.CustomFontTextView;
import com.cynerix.noruler.utils.GlideUtil;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.cynerix.noruler.utils.PhotoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

public class PagerThreeFragment extends Fragment {

    /**
     * Set when MainActivityInfo returns data for request 101 (front) or 102 (side), and reset only
     * in onCreateView under type "量体"; the side button and layout_new both branch on these.
     */
    private boolean front = false;
    private boolean side = false;
    private String istrue = "";
    private Handler handler;
    /**
     * Set by either face-photo path, camera thumbnail or gallery pick; it selects the "face" and
     * "bodyandface" routes and is passed as isface when updating.
     */
    private boolean fase = false;
    private TimerTask task;

    //PopupWindow弹出的对话框
    private PopupWindow popupWindow;
    /**
     * Compared with "量体" and "修改"; any other value skips the flag reset in onCreateView but
     * otherwise follows the same paths as "量体" in onStart and onViewClicked.
     */
    private String type = "";
    /**
     * Read from preferences in onStart, overwritten by getUserInfo's response, and re-read from
     * preferences by showResults just before uploading.
     */
    private String userSizeId = "";
    private String userId = "";
    /**
     * Filled only by getUserInfo and forwarded only from the "修改" branch of layout_new; empty
     * until that request succeeds.
     */
    String Fullname = "";
    String GroupingID = "";

    private boolean isFirstTime ;
    private Timer timer;
    private List<String> jsonList;

    private PagerFourFragment pagerFour;
    SharedPreferences sharedPreferences;
    /**
     * Id of the server image whose ImgTypeID is "14" (the one loaded into ivFace); forwarded as
     * ImgId when updating.
     */
    private String ImgID = "";
    /**
     * Rebuilt by every showResults call as the flattened first four values of each row; its order
     * is the order of the uploaded volume list.
     */
    private List<Integer> listData = new ArrayList<>();
    /**
     * Full URLs (image host plus ImgUrl) of the server images of type "16" and "15"; both empty
     * makes the front button send from "量体" and keeps the "修改" side button behind the front check.
     */
    private String Imagefront = "";
    private String Imageside = "";
    /**
     * Set on every onActivityResult and cleared in onCreateView, onPause and onStop; while true,
     * onStart does not reload the server images over the views.
     */
    private boolean fromActivityResult = false;
    public String typeInfo = "";
    public static Bitmap bitmapFront;
    public static Bitmap bitmapSide;
    private InfoUnity infoUnity ;
    /**
     * Request code for the camera capture in doBackup; its onActivityResult branch reads the
     * thumbnail from the "data" extra.
     */
    public static final int REQUEST_THUMBNAIL = 203;

    /**
     * These fields are assigned by the generated PagerThreeFragment$$ViewBinder during
     * ButterKnife.bind and nulled by unbind, so they are usable only between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.tv_appName)
    CustomFontTextView tvAppName;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.layout_front)
    RelativeLayout layoutFront;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_face_text)
    ImageView ivFaceText;
    @BindView(R.id.layout_face)
    RelativeLayout layoutFace;
    @BindView(R.id.iv_side)
    ImageView ivSide;
    @BindView(R.id.iv_cemian)
    ImageView ivCemian;
    @BindView(R.id.layout_side)
    RelativeLayout layoutSide;
    @BindView(R.id.iv_Course)
    ImageView ivCourse;
    @BindView(R.id.iv_jiaochen)
    ImageView ivJiaochen;
    @BindView(R.id.layout_Course)
    RelativeLayout layoutCourse;
    @BindView(R.id.tv_left_one)
    TextView tvLeftOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tv_left_two)
    TextView tvLeftTwo;
    @BindView(R.id.tv_right_two)
    TextView tvRightTwo;
    @BindView(R.id.tv_left_three)
    TextView tvLeftThree;
    @BindView(R.id.tv_right_three)
    TextView tvRightThree;
    @BindView(R.id.layout_new)
    RelativeLayout layoutNew;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    /**
     * Set by ButterKnife.bind; onDestroyView calls unbind on it, so onCreateView must have run
     * first.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_three, container, false);
        // Must come right after inflation, because everything below and every click handler reads
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Kept as a field because onStart and onActivityResult reuse it, which makes onStart
        // depend on onCreateView having run first.
        sharedPreferences = getActivity().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        userId = sharedPreferences.getString(ConfigApp.userId, "");
        Log.d("type的值", type);

        if (fromActivityResult){
            fromActivityResult = false;
        }

        // Starting a new measurement clears the photo flags and stores the literal string "null"
        // as the size id, which showResults uploads against until another write to
        // ConfigApp.userSizeId replaces it.
        if (type.equals("量体")) {
            front = false;
            side = false;
            fase = false;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(ConfigApp.userSizeId, "null");
            editor.commit();
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    // 设置页面类型（量体/修改）
    public void setType(String typeInfo) {
        // Only effective before onCreateView and onStart read type; a later call changes behaviour
        // from the next onStart and for subsequent clicks.
        this.type = typeInfo;
    }

    public String getType() {
        return type;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-read on each start so a value written by getUserInfo or onCreateView is picked up.
        userSizeId = sharedPreferences.getString(ConfigApp.userSizeId, "");
        Log.d("userSizeId的值", userSizeId);
        if (type.equals("修改")) {
            pagerFour = new PagerFourFragment();
            // getUserInfo and getImageInfo run concurrently; getImageInfo uses the id just read
            // from preferences, not the one getUserInfo's response later stores.
            getUserInfo();

            Log.d("fromActivityResult的值",""+fromActivityResult);
            if (!fromActivityResult) {
                Log.d("图片","数据库");
                getImageInfo(userSizeId);
            }


        } else {
            // Outside "修改" mode height and weight are emptied on every start, so values typed
            // before leaving the page are gone on return.
            etWeight.setText("");
            etHeight.setText("");
        }
    }

    public void getUserInfo() {
        // Posts the user id and fills sex, height and weight from the first element of the
        // returned JSON array.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByDefault";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userId);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("默认数据的返回值", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Only the first record is used; an empty array or a missing key raises
                    // JSONException, which is caught before any view is changed.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    userSizeId = jsonObject.getString("UsersizeID");
                    Fullname = jsonObject.getString("Fullname");
                    String sex = jsonObject.getString("sex");
                    String height = jsonObject.getString("height");
                    String weight = jsonObject.getString("weight");
                    GroupingID = jsonObject.getString("GroupingID");

                    // Only the exact string "false" maps to 女; any other value, including "true"
                    // or an empty string, shows 男.
                    if (sex.equals("false"))
                        tvRightThree.setText("女");
                    else
                        tvRightThree.setText("男");
                    // The server height is divided by 10 and truncated for display: "1705" → 170.5
                    // → "170", while weight "65" is shown as "65.0".
                    float heightshow = Float.parseFloat(height) / 10;

                    float weightshow = Float.parseFloat(weight);
                    Log.d("身高的值", heightshow + "cm");
                    Log.d("体重的值", weightshow + "kg");
                    etWeight.setText("" + weightshow);
                    etHeight.setText("" + (int) heightshow);

                    // Persists the server's id and sex so the next onStart and showResults read
                    // them.
                    SharedPreferences sp = getActivity().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(ConfigApp.userSizeId, userSizeId);
                    editor.putString(ConfigApp.sex, sex);
                    editor.commit();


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

    @Override
    public void onPause() {
        super.onPause();
        Log.d("生命周期","onPause");
        // Cleared on pause and stop, so only a result delivered after that suppresses the next
        // onStart reload.
        fromActivityResult = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("生命周期","onstop");
        fromActivityResult = false;
    }

    /**
     * Posts the size id and walks every returned image by ImgTypeID: "14" goes to ivFace and
     * ImgID, "15" to ivSide and Imageside, "16" to ivFront and Imagefront. Other types are
     * ignored, and a later record of the same type overwrites an earlier one.
     */
    public void getImageInfo(final String userSizeId) {
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserImgByImgType";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usersizeid", userSizeId);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("获取图片的返回值", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String ImgTypeID = jsonObject.getString("ImgTypeID");
                        if (ImgTypeID.equals("14")) {

                            ImgID = jsonObject.getString("ImgID");

                            String ImgUrl = jsonObject.getString("ImgUrl");
                            GlideUtil.loaderImage(HttpUtilsForXutils.youcaiImgIp + ImgUrl, ivFace);
                        } else if (ImgTypeID.equals("15")) {

                            String ImgUrl = jsonObject.getString("ImgUrl");
                            GlideUtil.loaderImage(HttpUtilsForXutils.youcaiImgIp + ImgUrl, ivSide);
                            Imageside = HttpUtilsForXutils.youcaiImgIp + ImgUrl;

                        } else if (ImgTypeID.equals("16")) {

                            String ImgUrl = jsonObject.getString("ImgUrl");
                            GlideUtil.loaderImage(HttpUtilsForXutils.youcaiImgIp + ImgUrl, ivFront);
                            Imagefront = HttpUtilsForXutils.youcaiImgIp + ImgUrl;

                        }
                    }

                } catch (JSONException e) {
                    // A failure on one record ends the loop there, while images already loaded
                    // stay shown.
                    e.printStackTrace();
                }catch (Exception e){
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.layout_front, R.id.layout_face, R.id.layout_side, R.id.layout_Course, R.id.layout_new, R.id.layout_sex})
    public void onViewClicked(View view) {
        // Handles the six containers wired by the view binder; layout_face and layout_sex only
        // open dialogs, and the rest start activities.
        switch (view.getId()) {
            case R.id.layout_front:
                // 正面照点击事件跳转
                Intent intent_front = new Intent(getActivity(), MainActivityInfo.class);

                intent_front.putExtra("posture", "front");

                // The capture screen is told "量体" when no server body photos were loaded,
                // otherwise the current type; for example, type "修改" with only Imagefront set
                // still sends "修改".
                if (Imagefront.equals("") && Imageside.equals("")) {
                    intent_front.putExtra("from", "量体");
                } else {

                    intent_front.putExtra("from", type);
                }
                intent_front.putExtra("imageFront", Imagefront);
                intent_front.putExtra("imageSide", Imageside);
                startActivityForResult(intent_front, 101);
                break;
            case R.id.layout_face:
                // 拍摄人脸头部照点击事件跳转
                showMessage();
                break;
            case R.id.layout_side:
                // 侧面照点击事件跳转
                // 先判断 如果是修改的话 就不需要判断正面照片 否则需要判断
                if (type.equals("修改") && !Imageside.equals("") && !Imagefront.equals("")) {
                    Intent intent_side = new Intent(getActivity(), MainActivityInfo.class);
                    intent_side.putExtra("posture", "side");
                    intent_side.putExtra("from", type);
                    intent_side.putExtra("imageFront", Imagefront);
                    intent_side.putExtra("imageSide", Imageside);
                    startActivityForResult(intent_side, 102);
                } else {
                    if (front) {
                        Intent intent_side = new Intent(getActivity(), MainActivityInfo.class);
                        intent_side.putExtra("posture", "side");
                        intent_side.putExtra("from", "量体");
                        intent_side.putExtra("imageFront", Imagefront);
                        intent_side.putExtra("imageSide", Imageside);
                        startActivityForResult(intent_side, 102);
                    } else {
                        Toast.makeText(getActivity(), "请先拍摄正面照片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.layout_Course:
                // 使用教程点击事件跳转
                Intent intent_course = new Intent(getActivity(), CourseActivity.class);
                startActivity(intent_course);
                break;
            case R.id.layout_sex:
                PopupwindowSex();
                break;
            case R.id.layout_new:
                // 生成量体信息 判断信息是否填写完全
                if (type.equals("修改")) {
                    // The update route always starts PerfectBodyActivity with request 103, unless
                    // a photo flag is set and height is empty.
                    Intent intent = new Intent(getActivity(), PerfectBodyActivity.class);
                    intent.putExtra("height", etHeight.getText().toString());
                    intent.putExtra("type", type);
                    intent.putExtra("weight", etWeight.getText().toString());
                    intent.putExtra("sex", tvRightThree.getText().toString());
                    intent.putExtra("info", "");

                    // 判断参数
                    if (!front && !side) {
                        intent.putExtra("body", "false");
                    } else {
                        // A photo was taken: the height is read as a number, so it must be filled in.
                        if (etHeight.getText().toString().length() == 0) {
                            Toast.makeText(getActivity(), "请先把信息填写完整", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // 修改模式下身高显示为整数形式，如 "170"
                        String info = showResults((int) Float.parseFloat(etHeight.getText().toString()));
                        InfoUnity infoUnity = new InfoUnity();
                        infoUnity.setSize(info);
                        // "all" marks a new face photo plus body photos, "true" body photos only.
                        if (fase) {
                            intent.putExtra("body", "all");
                        } else {
                            intent.putExtra("body", "true");
                        }
                    }
                    // Fullname, GroupingID and ImgID come from getUserInfo and getImageInfo and
                    // are still empty if those requests have not returned.
                    intent.putExtra("where", "update");
                    intent.putExtra("fullName", Fullname);
                    intent.putExtra("groupId",GroupingID);
                    intent.putExtra("isface",fase);
                    intent.putExtra("ImgId",ImgID);
                    startActivityForResult(intent, 103);

                } else {

                    Log.d("身高的长度", "" + etHeight.getText().toString().length());
                    Log.d("体重的长度", "" + etWeight.getText().toString().length());
                    Log.d("性别的长度", "" + tvRightThree.getText().toString().length());

                    // Height, weight and the sex label must all be non-empty; otherwise only a
                    // toast is shown and nothing is stored.
                    if (etHeight.getText().toString().length() > 0 && etWeight.getText().toString().length() > 0 && tvRightThree.getText().toString().length() > 0) {
                        // 缓存到share中
                        SharedPreferences sp = getActivity().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString(ConfigApp.height, etHeight.getText().toString());
                        editor.putString(ConfigApp.weight, etWeight.getText().toString());
                        editor.putString(ConfigApp.sex, tvRightThree.getText().toString());

                        //判断跳转
                        if (front && side && !fase) {
                            Log.d("where", "body");
                            Log.d("fase的值",""+fase);
                            // fase is false in this branch, so isFace is always written as
                            // "false".
                            if (fase) {
                                editor.putString(ConfigApp.isFace, "true");
                            }else {
                                editor.putString(ConfigApp.isFace, "false");
                            }
                            // Integer.parseInt needs a whole number: "170" gives showResults(170),
                            // while "170.5" throws NumberFormatException.
                            String info = showResults(Integer.parseInt(etHeight.getText().toString()));
                            InfoUnity infoUnity = new InfoUnity();
                            infoUnity.setSize(info);
                            Intent intent = new Intent(getActivity(), PerfectBodyActivity.class);
                            intent.putExtra("height", etHeight.getText().toString());
                            intent.putExtra("weight", etWeight.getText().toString());
                            intent.putExtra("sex", tvRightThree.getText().toString());
                            intent.putExtra("info", info);
                            intent.putExtra("type", type);
                            intent.putExtra("where", "body");
                            startActivityForResult(intent, 103);

                        } else if (!front && !side && fase) {
                            Log.d("where", "face");
                            editor.putString(ConfigApp.isFace, "true");
                            Intent intent = new Intent(getActivity(), PerfectBodyActivity.class);
                            intent.putExtra("height", etHeight.getText().toString());
                            intent.putExtra("weight", etWeight.getText().toString());
                            intent.putExtra("sex", tvRightThree.getText().toString());
                            intent.putExtra("info", "");
                            intent.putExtra("type", type);
                            intent.putExtra("where", "face");
                            startActivityForResult(intent, 103);
                        } else if (front && side && fase) {
                            // fase is true in this branch, so isFace is always "true".
                            if (fase) {
                                editor.putString(ConfigApp.isFace, "true");
                            }else {
                                editor.putString(ConfigApp.isFace, "false");
                            }
                            String info = showResults(Integer.parseInt(etHeight.getText().toString()));
                            InfoUnity infoUnity = new InfoUnity();
                            infoUnity.setSize(info);
                            Intent intent = new Intent(getActivity(), PerfectBodyActivity.class);
                            intent.putExtra("height", etHeight.getText().toString());
                            intent.putExtra("weight", etWeight.getText().toString());
                            intent.putExtra("sex", tvRightThree.getText().toString());
                            intent.putExtra("info", info);
                            intent.putExtra("type", type);
                            intent.putExtra("where", "bodyandface");
                            startActivityForResult(intent, 103);
                        }

                        // The commit runs after startActivityForResult in the same click, so all
                        // the edits above are saved together.
                        editor.commit();
                    } else {
                        Toast.makeText(getActivity(), "请先把信息填写完整", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }
   /**
    * Sends the JSON body {"set": setvalue, "usersizeid": usersizeid} to the update endpoint; the
    * response is only logged and errors are ignored, so callers get no result back.
    */
   public void updateVolume(String setvalue, String usersizeid, String one) {
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/UpdateUserSizeByUsersizeID";
        RequestParams rp = new RequestParams(url);
        rp.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("set", setvalue);
            jsonObject.put("usersizeid", usersizeid);
            rp.setBodyContent(jsonObject.toString());
            Log.d("修改的参数", jsonObject.toString());
            x.http().post(rp, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("修改的返回值", result);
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

    public void showMessage() {
        // Shows capture tips before the face photo; only the button labelled 确定, set as the
        // negative button, goes on to the photo-source popup.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("温馨提示");
        alert.setIcon(R.mipmap.logoorange);
        alert.setMessage("拍照或者选择照片之前请保证:\n1.光照充足均匀\n2.五官没有遮挡\n3.面部正面扫描\n4.表情放松自然\n如果你都做到了,那就摆出证件照的样子开始吧");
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

    /**
     * A bottom popup offering camera, gallery or cancel; each option dismisses it before acting,
     * and the photo returns through onActivityResult under REQUEST_THUMBNAIL or IMAGE.
     */
    public void Popupwindow() {
        View view = View.inflate(getActivity(), R.layout.item_firm_info_popupwindow, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_b);
        // 加载popupWindow的布局文件
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        TextView texthotograph = (TextView) view.findViewById(R.id.tvphotograph);
        TextView textphoto = (TextView) view.findViewById(R.id.tvPhoto);
        TextView textCancel = (TextView) view.findViewById(R.id.tvCancel);
        // 照相按钮点击事件
        texthotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                FacePhoto();
            }
        });
        // 相册按钮点击事件
        textphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                FaceAlbum();
            }
        });
        // 取消按钮点击事件
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //  设置pop的出现位置
        popupWindow.showAtLocation(layoutFace, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //Popupwindo消失的监听方法
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    private void FacePhoto() {

        //检查权限
        if (checkPermissionAllGranted(new String[] {Manifest.permission.CAMERA}))
        {
            // With CAMERA already granted the camera opens at once; otherwise the request goes out
            // and onRequestPermissionsResult continues the flow.
            doBackup();
        }else{

            //请求权限
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CODE);
        }
    }
    /**
     * 检查是否拥有指定的所有权限
     */
    private boolean checkPermissionAllGranted(String[] permissions)
    {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }


    // 申请权限回调接口
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSION_REQUEST_CODE){
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            // A denial opens a dialog that links to the app's settings page instead of asking
            // again.
            if (isAllGranted){
                // 如果所有的权限都授予了, 则启动相机
               doBackup();
            }else{
                // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                openAppDetails();
            }
        }
    }



    /**
     * 启动相机拍摄人脸照片
     */
    private void doBackup() {

        //告诉启动另外一个程序，是想获取图片的
        Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
        // The capture action carries no output location, so the camera app returns only a small
        // bitmap in the "data" extra, which onActivityResult saves itself.
        startActivityForResult(intent1, REQUEST_THUMBNAIL);
    }


    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("修改头像需要访问相机，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI selects this app's detail page in system settings, and the flags
                // keep that screen out of this app's task, history and recents.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    /**
     * Sets the host window's alpha, from 0.0 (fully transparent) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Reuses the photo-source layout with its first two options relabelled 男 and 女; the choice
     * goes into tvRightThree, which layout_new checks and forwards as "sex".
     */
    public void PopupwindowSex() {
        View view = View.inflate(getActivity(), R.layout.item_firm_info_popupwindow, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_b);
        // 加载popupWindow的布局文件
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        TextView texthotograph = (TextView) view.findViewById(R.id.tvphotograph);
        TextView textphoto = (TextView) view.findViewById(R.id.tvPhoto);
        TextView textCancel = (TextView) view.findViewById(R.id.tvCancel);
        texthotograph.setText("男");
        textphoto.setText("女");
        // 男按钮点击事件
        texthotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvRightThree.setText("男");
            }
        });
        // 女按钮点击事件
        textphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvRightThree.setText("女");
            }
        });
        // 取消按钮点击事件
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //  设置pop的出现位置
        popupWindow.showAtLocation(layoutFace, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //Popupwindo消失的监听方法
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Opens the gallery picker over external images; the chosen item's content URI returns to
     * onActivityResult under IMAGE.
     */
    public void FaceAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE);
    }

    /**
     * Kept distinct from 101, 102, 103 and REQUEST_THUMBNAIL so onActivityResult can tell the
     * gallery pick apart.
     */
    private static final int IMAGE = 204;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("生命周期", "onActivityResult");
        Log.d("图片", "本地");
        // resultCode is never checked; only requestCode and a non-null data choose a branch.
        fromActivityResult = true;
        if (requestCode == 101 && data != null) {
            // 接收正面照的返回值
            front = true;

            // front was raised before this file check, so a missing file still counts as a front
            // photo while nothing is shown or stored.
            String fileName = data.getStringExtra("fileName");
            // MainActivityInfo returns only a file name, and the image is expected under the
            // public Pictures/noruler directory.
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler/" + fileName;
            File mfile = new File(filePath);

            if (mfile.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(filePath);
                ivFront.setImageBitmap(bm);

                // Stored as Base64 together with the file name, replacing any earlier front photo
                // in preferences.
                String baseFront = imageToBase64(mfile.toString());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(ConfigApp.baseFront, baseFront);
                editor.putString(ConfigApp.baseFrontName,fileName);
                editor.commit();
            }

        } else if (requestCode == 102 && data != null) {
            // 接收侧面照返回值
            side = true;
            // Same handling as the front branch for the side photo: side is set before the file
            // check, and the image goes to the baseSide keys.
            String fileName = data.getStringExtra("fileName");
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler/" + fileName;
            File mfile = new File(filePath);
            if (mfile.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(filePath);
                ivSide.setImageBitmap(bm);

                String baseSide = imageToBase64(mfile.toString());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(ConfigApp.baseSide, baseSide);
                editor.putString(ConfigApp.baseSideName,fileName);
                editor.commit();
            }
        } else if (requestCode == REQUEST_THUMBNAIL && data != null) {

            try {
                Bundle bundle = data.getExtras();
                //获取相机返回的数据，并转换为图片格式
                Bitmap bitmap = (Bitmap) bundle.get("data");

                String fileName = getPhotoFileName();
                String url = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler";

                // The thumbnail is first written as JPEG under Pictures/noruler, because
                // imageToBase64 reads from a path; if this throws, fase stays unchanged and
                // nothing is stored.
                saveFile(bitmap, url, fileName);
                fase = true;
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler/" + fileName;
                File mfile = new File(filePath);
                ivFace.setImageBitmap(bitmap);
                String faceImage = imageToBase64(mfile.toString());
                SharedPreferences sp = getActivity().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(ConfigApp.FaceImage, faceImage);
                editor.putString(ConfigApp.FaceImageName,fileName);
                editor.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == IMAGE && data != null) {
            // 从相册选取的人脸照片
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            // Turns the picked URI into a file path through the MediaStore DATA column, then
            // decodes the full file for display.
            Cursor c = getActivity().getContentResolver().query(selectedImage,
                    filePathColumns, null, null, null);
            c.moveToFirst();
            // fase is set before the save below, so a failed save still counts as a face photo
            // while FaceImage is not updated.
            fase = true;
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.getString(columnIndex);
            c.close();
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            ivFace.setImageBitmap(bm);
            // PhotoUtils.comp's bitmap is the one saved and encoded, while the view shows the full
            // decode.
            Bitmap bitmapSmall = PhotoUtils.comp(bm);
            String ImageName = getPhotoFileName();
            try {
                // This copy goes into Pictures/noRuler under a name from getPhotoFileName.
                File file = saveFile(bitmapSmall, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noRuler", ImageName);
                Log.d("aaa", file.toString());
                ivFace.setImageBitmap(bm);
                String faceImage = imageToBase64(file.toString());
                SharedPreferences sp = getActivity().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(ConfigApp.FaceImage, faceImage);
                editor.putString(ConfigApp.FaceImageName, ImageName);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the file's bytes as Base64 text, or null for a null or empty path or on a read
     * error; Base64.DEFAULT breaks the output into newline-terminated lines.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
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

        // Callers store this value in preferences as is, including null.
        return result;
    }

    // 计算量体结果并上传
    String showResults(int x) { //x指身高
        // Both lists are reset so each call reflects only the latest height.
        jsonList = new ArrayList<>();
        listData.clear();
        // 调用量体算法

        Map<String, Object> results;
        // Processor.results takes the height as an int and returns a map whose "data" is a list of
        // int rows with at least four values, and whose "shoulder", "chest" and "crotch" are ints;
        // the casts below throw if these types differ.
        results = Processor.results(x);

        List<int[]> data;
        int shoulder;
        int chest;
        int crotch;
        data = (List<int[]>) results.get("data");
        shoulder = (int) results.get("shoulder");
        chest = (int) results.get("chest");
        crotch = (int) results.get("crotch");
        Log.d("数组的值", data.toString());
        // Each row becomes one JSON object holding the three shared measures, height ×10 and the
        // row's four values; for example x = 170 and row [a,b,c,d] give "height":1700,
        // "altitude":a, "Facewidth":b, "Leftwidth":c, "rightwidth":d.
        for (int i = 0; i < data.size(); i++) {

            listData.add(data.get(i)[0]);
            listData.add(data.get(i)[1]);
            listData.add(data.get(i)[2]);
            listData.add(data.get(i)[3]);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shoulder", shoulder);
                jsonObject.put("crotch", crotch);
                jsonObject.put("chest", chest);
                // ×10 restores the scale that getUserInfo divides out when it displays the
                // server's height.
                jsonObject.put("height", x * 10);

                jsonObject.put("altitude", data.get(i)[0]);
                jsonObject.put("Facewidth", data.get(i)[1]);
                jsonObject.put("Leftwidth", data.get(i)[2]);
                jsonObject.put("rightwidth", data.get(i)[3]);
                jsonList.add(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("list的值", listData.toString() + listData.size() + "条");
        // Joins listData with commas and drops the trailing one: rows [1,2,3,4] and [5,6,7,8] give
        // volume='1,2,3,4,5,6,7,8'. An empty data list leaves keyvalue empty, and substring(0, -1)
        // then throws StringIndexOutOfBoundsException.
        String keyvalue = "";
        for (int i = 0; i < listData.size(); i++){
            keyvalue += listData.get(i)+",";
        }
        keyvalue = "volume='"+keyvalue.substring(0,keyvalue.length()-1)+"'";
        // The record may have been created after onStart read its id.
        userSizeId = sharedPreferences.getString(ConfigApp.userSizeId, userSizeId);
        // The upload is asynchronous, so the JSON list is returned for the info extra before the
        // server answers.
        updateVolume(keyvalue,userSizeId,"");
        Log.d("值", jsonList.toString());
        return jsonList.toString();
    }
    /**
     * mkdir creates only the last directory level; the bitmap is written as JPEG at quality 80 and
     * replaces any file with the same name.
     */
    private static File saveFile(Bitmap bm, String path, String fileName)
            throws IOException {

        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }
    /**
     * Quoted text in the pattern is literal, so the name is that prefix, then the date and the
     * time to the second, then ".jpg"; two calls in the same second return the same name, and the
     * later save overwrites the earlier.
     */
    public String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'noRuler_Andrid'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Shows the root view when the menu is made visible and sets it to GONE otherwise; before
     * onCreateView, or once the view is gone, only the superclass flag changes.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }
}
