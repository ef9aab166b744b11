/*
 * Runs one body-photo measurement, front or side as the "posture" extra picks. onCreate opens
 * CameraActivity at once, onActivityResult sets up the draggable guide lines, and the button runs
 * process1 or process2 on a worker thread. Each pass maps the lines from screen to bitmap rows,
 * saves the photo and calls Processor.process. Unless the "from" extra is "量体", it first fetches
 * the other posture's stored lines and image from the server and checks those as well. Results
 * pass through static fields (CameraActivity bitmaps and angles, frontData, sideData, forntres,
 * sideres, the image strings). On a pass, lines and images go to the server via updateVolume,
 * insertVolume and InserUserImgByImgty and the activity finishes with 101 (front) or 102 (side);
 * otherwise showPrompt offers a retake.
 */
package com.cynerix.noruler.ui.camera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garrazo.sdk.Processor;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.PagerThreeFragment;
import com.cynerix.noruler.ui.unity.UnityActivity;
import com.cynerix.noruler.utils.GlideUtil;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.cynerix.noruler.utils.PhotoUtils;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the DragLayout listener: clampViewPositionVertical limits where each guide line may be
 * dragged, and onViewPositionChanged reports the line centers back to the layout.
 */
public class MainActivityInfo extends AppCompatActivity implements DragLayout.DragLayoutListener {
    /**
     * Public static reference to the latest instance, set in onCreate; onDestroy clears it only
     * while it still points at that instance.
     */
    public static Activity activity = null;

    /**
     * Request code for every CameraActivity launch here, front and side alike; onActivityResult
     * tells the two apart by the returned "step" extra.
     */
    static final int MEASURE_FRONT = 1;
    static final int MEASURE_SIDE = 2;
    DragLayout dragLayout;
    ImageView imageView;
    EditText textView;
    ProgressDialog dialog;
    /**
     * Draggable guide lines; a front pass reads all four as top, shoulder, crotch and bottom,
     * while a side pass reads only line1 and line4.
     */
    ImageView line1,line2,line3,line4;
    Bitmap bitmap;
    int step=0;
    private static String jsonStringunity;
    private String userName;
    private String userSex;
    private String jsonString;
    private String userId;
    private String userSizeId;
    private float angle;
    private List<String> jsonList;
    /**
     * Static, so the four bitmap rows of the last front pass outlive this instance, and a later
     * side pass in "量体" mode sends them along with the two rows in sideData.
     */
    public static List<Integer> frontData=new ArrayList<>();
    public static List<Integer> sideData=new ArrayList<>();
    private ImageView iv_qian,iv_ce;
    private LinearLayout layout_img;
    private Bitmap bitmapValue = null;
    private String posture = "";
    /**
     * Processor.process results for front and side; 0 is treated as a pass, and -1 is set here
     * when the other posture's stored lines or image can't be had.
     */
    public  static long forntres,sideres;
    private String height,heigt;
    private static Bitmap bitmap_qian,bitmap_ce;
    /**
     * Image strings for each posture: seeded from the intent extras, then replaced by the base64
     * of the photo saved during the matching pass.
     */
    private static String Imagefront = "",Imageside = "";
    /**
     * File names from PhotoUtils.getPhotoFileName for the photos saved by process1 and process2;
     * InserUserImgByImgty uploads them without their last four characters.
     */
    private static String FilefrontName,FilesideName;
    String fileName_yuan = "";

    private String fromInfo = "";//判断是量体还是尺码的标志
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AutoLayoutConifg.getInstance().useDeviceSize();

        SharedPreferences sp = getSharedPreferences(ConfigApp.appName,0);
        userId = sp.getString(ConfigApp.userId,"");
        // The string "null" is the default when no size record id is cached; process2 treats both
        // it and "" as no record, and inserts instead of updating.
        userSizeId = sp.getString(ConfigApp.userSizeId,"null");

        jsonList=new ArrayList<>();
        activity = MainActivityInfo.this;
        imageView = (ImageView) findViewById(R.id.imageView);
        textView = (EditText) findViewById(R.id.textView);
        iv_qian = (ImageView) findViewById(R.id.iv_qian);
        iv_ce = (ImageView) findViewById(R.id.iv_ce);
        layout_img = (LinearLayout) findViewById(R.id.layout_img);

        line1=(ImageView)findViewById(R.id.line1);
        line2=(ImageView)findViewById(R.id.line2);
        line3=(ImageView)findViewById(R.id.line3);
        line4=(ImageView)findViewById(R.id.line4);
        dragLayout =(DragLayout)findViewById(R.id.dragLayout);
        dragLayout.setDragLayoutListener(MainActivityInfo.this);

        Bundle bundle = this.getIntent().getExtras();//接收传入的参数
        posture = bundle.getString("posture");
        fromInfo = bundle.getString("from");
        Imagefront = bundle.getString("imageFront");
        Imageside = bundle.getString("imageSide");
        Log.d("fromInfo的值",fromInfo);
        // The button runs the pass that matches posture; any posture other than "front" or "side"
        // makes it do nothing.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setMaxWidth(imageView.getWidth());
                imageView.setMaxHeight(imageView.getWidth() * 20);
                if (posture.equals("front")) {
                    process1();
                } else if (posture.equals("side")) {
                    process2();
                }
            }
        });

        // Opens the camera right away. Orientation 1 is front and 2 is side, both under request
        // code MEASURE_FRONT, and the "from" extra is passed through.
        if (posture.equals("front")) {
            imageView.setImageBitmap(CameraActivity.frontBitmap);
            startActivityForResult(new Intent(this, CameraActivity.class).putExtra("orientation", 1).putExtra("from",fromInfo), MEASURE_FRONT);
        } else if (posture.equals("side")) {
            imageView.setImageBitmap(CameraActivity.sideBitmap);
            startActivityForResult(new Intent(this, CameraActivity.class).putExtra("orientation", 2).putExtra("from", fromInfo), MEASURE_FRONT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check means destroying an older instance does not wipe the reference a
        // newer one has set.
        if (activity == this) {
            activity = null;
        }
    }
    /*正面测量*/
    void process1(){
        // Indeterminate, non-cancelable progress dialog that stays up until the worker posts back
        // to the UI thread.
        dialog= ProgressDialog.show(MainActivityInfo.this,null,null,true,false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the captured bitmap and its angle from CameraActivity's static fields;
                // bitmapValue keeps this original because bitmap is later replaced by
                // Processor.bitmap.
                angle=CameraActivity.frontAngle;
                bitmap=CameraActivity.frontBitmap;
                bitmapValue = bitmap;
                //圖片保存值
                try {
                    // Saves the photo under the public Pictures directory and caches its base64
                    // under ConfigApp.IamgeFront, so insertVolume and updateVolume can reload it
                    // later; an IOException leaves Imagefront as it was.
                    FilefrontName = PhotoUtils.getPhotoFileName() ;
                    //将照片保存到本地
                    Imagefront = PagerThreeFragment.imageToBase64(PhotoUtils.saveFile(bitmap,
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler", FilefrontName ).toString());
                    SharedPreferences sp = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(ConfigApp.IamgeFront,Imagefront);
                    editor.commit();
                    Log.d("正面照片的返回值",Imagefront);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Maps each line's center from view to bitmap rows, with the bitmap scaled to the
                // view width and centered vertically. Example: view 1080×1800 and bitmap 2160×3840
                // give ratio 0.5, dh 1920 and offsetY 60; line1 at top 100 with height 40 has
                // center 120, so top = (120 + 60) / 0.5 = 360.
                float ratio = (float) imageView.getWidth() / bitmap.getWidth();
                int dh = (int) (bitmap.getHeight() * ratio);
                int offsetY = (dh - imageView.getHeight()) / 2;
                int top = (int) ((line1.getTop() + line1.getHeight() / 2 + offsetY) / ratio);
                int shoulder = (int) ((line2.getTop() + line2.getHeight() / 2 + offsetY) / ratio);
                int crotch = (int) ((line3.getTop() + line3.getHeight() / 2 + offsetY) / ratio);
                int bottom = (int) ((line4.getTop() + line4.getHeight() / 2 + offsetY) / ratio);
                // Replaces the previous pass's rows, so the list always holds exactly these four
                // in order.
                if (frontData.size()>0) {
                    frontData.clear();
                }
                frontData.add(top);
                frontData.add(shoulder);
                frontData.add(crotch);
                frontData.add(bottom);

                // Center of line4 in view pixels, shared by the three preference values below.
                int linevalue = (line4.getTop() + line4.getHeight() / 2);

                // bottomValue is line4's center below the view middle and topValue is line1's
                // bottom edge above it, each as a fraction of view height. With height 1800,
                // linevalue 1500, and line1 at top 100 with height 40: bottomValue = (1500 − 900)
                // / 1800 ≈ 0.333 and topValue = (900 − 140) / 1800 ≈ 0.422.
                float bottomValue = (Float.valueOf(linevalue - imageView.getHeight()/2)) / imageView.getHeight();
                Log.d("bottome的值",""+bottomValue);
                float topValue = (Float.valueOf(imageView.getHeight()/2 - (line1.getTop() + line1.getHeight()))) / imageView.getHeight();
                Log.d("top的值",""+topValue);
                // Ratio of the lower span (middle to line4) to the full span (line1's bottom to
                // line4), scaled by 1720; with the numbers above, 600 / 1360 × 1720 ≈ 758.8. The
                // float division yields infinity or NaN when the two spans meet.
                float bili = (Float.parseFloat( (linevalue - imageView.getHeight()/2) + "") /
                        (linevalue- (line1.getTop() + line1.getHeight()))) * 1720;
                Log.d("比例的值",""+bili);
                //判断测量是尺码还是量体
                SharedPreferences sharedPreferences = getSharedPreferences(ConfigApp.appName,0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bottomValue",bottomValue+"");
                editor.putString("topValue",topValue+"");
                editor.putString("bodyValue",bili+"");
                editor.commit();
                // Both branches run the front check with the same arguments; size mode then also
                // rebuilds the side result from the server.
                if (fromInfo.equals("量体")) {
                    forntres = Processor.process(MainActivityInfo.this,bitmap, top, shoulder, crotch, bottom, angle);
                    Log.d("检测的返回值","" + forntres);
                } else {
                    forntres = Processor.process(MainActivityInfo.this,bitmap, top, shoulder, crotch, bottom, angle);
                    Log.d("检测的返回值","" + forntres);
                    // Fetches the stored side lines on a second thread and joins it at once, so
                    // this worker blocks until searchVolume returns; type "front" makes it return
                    // the side line string, or "" on failure.
                    Theadsearch theadsearch = new Theadsearch(userSizeId,"front");
                    theadsearch.start();
                    try {
                        theadsearch.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String sideList = theadsearch.info;
                    // "360, 3500" splits into two parts, each trimmed before parsing; "" gives one
                    // empty part, which the length check handles. A part that is not an integer
                    // throws NumberFormatException, which is not caught here.
                    String[] sideValue = sideList.split(",");
                    // No side lines stored, or the query failed: the side counts as not measured.
                    if (sideValue.length < 2) {
                        sideres = -1;
                    } else {
                        int topSide = Integer.parseInt(sideValue[0].trim());
                        int bottomSide = Integer.parseInt(sideValue[1].trim());
                        // Loads the side image named by Imageside (the intent extra, unless a side
                        // pass in this process replaced it) through TheadBitmap, joined at once.
                        TheadBitmap theadBitmap = new TheadBitmap(Imageside);
                        theadBitmap.start();
                        try {
                            theadBitmap.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Bitmap bitmapside = theadBitmap.bitmap;
                        // An image that can't be had leaves the side not measured.
                        sideres = bitmapside == null ? -1 : Processor.process(bitmapside, topSide,bottomSide, angle);
                    }
                    // List.toString gives "[360, 700, 1900, 3500]"; stripping the brackets leaves
                    // the comma-separated form that searchVolume hands a later side pass, sent as
                    // frontLine='…'.
                    String frontValue = frontData.toString().substring(1,frontData.toString().length() - 1);
                    String setvalue = "frontLine='" + frontValue + "'";
                    // A front that passes is kept whatever the side gives, as on the side path: the
                    // screen reports it as measured.
                    if (forntres == 0) {
                        // The line update and the front image upload (type "16") are both
                        // asynchronous; this thread does not wait for either.
                        updateVolume(setvalue,userSizeId,"");
                        InserUserImgByImgty(Imagefront, FilefrontName, userId, "16", userSizeId);
                    }
                }

                // The dialog and text view are touched only here, on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Processor.bitmap replaces the shown bitmap, and showResults runs whether
                        // the pass succeeded or not.
                        bitmap = Processor.bitmap;
                        bitmap_qian = bitmap;
                        String info = showResults();
                        Log.d("正面检测的值",info);
                        if (forntres == 0) {
                            Log.d("正面检测完整","正面检测完整");
                            Bitmap2Bytes(bitmapValue);
                            //将其返回
                            Intent intent = new Intent();
                            // The caller gets the saved file name under result code 101 for front.
                            intent.putExtra("fileName",FilefrontName);
                            setResult(101, intent);
                            finish();
                        } else {
                            showPrompt();
                        }
                    }
                });
            }
        }).start();
    }
    /*采集头部和脚部，上传数据*/
    public void insertVolume(String volume,String userid,String frontline,String sideline){
        // Creates a new size record by posting the four fields as a JSON body; on success the
        // callback reads "usersizeid" from the first element of the returned array.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/InserUserSizeByVolume";
        RequestParams rp = new RequestParams(url);
        rp.setAsJsonContent(true);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("volume", volume);
            jsonObject.put("userid",userid);
            jsonObject.put("frontline",frontline);
            jsonObject.put("sideline",sideline);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rp.setBodyContent(jsonObject.toString());

        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("返回的值", result);
                try {
                    // Caching the new id under ConfigApp.userSizeId makes a later pass update this
                    // record rather than insert another. Front ("16") and side ("15") images are
                    // then uploaded against it, with the front reread from where process1 cached
                    // it. A JSON error is only printed, and network errors are ignored.
                    String usersize  = new JSONArray(result).getJSONObject(0).getString("usersizeid");
                    //缓存usersize参数
                    SharedPreferences sp = getSharedPreferences(ConfigApp.appName,0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(ConfigApp.userSizeId,usersize);
                    editor.commit();
                    //图片数据
                    Imagefront = sp.getString(ConfigApp.IamgeFront,"");
                    InserUserImgByImgty(Imagefront, FilefrontName, userid, "16", usersize);
                    InserUserImgByImgty(Imageside, FilesideName, userid, "15", usersize);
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
    /*查询已保存的测量线数据，front 返回侧面线，其余返回正面线*/
    public String searchVolume(String userSizeId,final String type){
        // Blocking lookup through xUtils postSync that takes frontLine and sideLine from the first
        // object of the returned array. Any network or parse failure leaves both as "".
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSize";
        RequestParams rp = new RequestParams(url);
        rp.addBodyParameter("usersize",userSizeId);
        String frontLine = "";
        String sideLine = "";
        Log.d("请求的值",""+rp);
        try {
            String result = x.http().postSync(rp, String.class);
            Log.d("查看的值",result);
            try {
                JSONObject jsonObject = new JSONArray(result).getJSONObject(0);
                frontLine =  jsonObject.getString("frontLine");
                sideLine =  jsonObject.getString("sideLine");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // type names the posture being measured, and the other posture's lines are returned:
        // "front" gives sideLine, anything else gives frontLine.
        if (type.equals("front")) {
            return sideLine;
        }else{
            return frontLine;
        }
    }
    /**
     * Runs searchVolume on its own thread; info stays "" until run finishes, so callers join
     * before reading it.
     */
    class Theadsearch extends Thread {
        String info = "";
        private String userSizeId;
        String type;
        public  Theadsearch(String userSizeId,String type){
            this.userSizeId = userSizeId;
            this.type = type;
        }

        @Override
        public void run() {
            super.run();
            info = searchVolume(userSizeId,type);
        }
    }
    /*保存图片数据*/
    public void InserUserImgByImgty(String images,String fileName,final String userid,final String imgtype,String usersizeid){
        try {
            String url = HttpUtilsForXutils.youcaiIP + "UserSetting/InserUserImgByImgty";
            RequestParams rp = new RequestParams(url);
            rp.setAsJsonContent(true);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("images", images);
            // fileName needs at least four characters, e.g. "photo.jpg" becomes "photo"; a shorter
            // name makes substring throw, and only JSONException is caught here.
            jsonObject.put("fileName",fileName.substring(0,fileName.length()-4));
            jsonObject.put("userid",userid);
            jsonObject.put("imgtype",imgtype);
            jsonObject.put("usersizeid",usersizeid);
            rp.setBodyContent(jsonObject.toString());
            Log.d("添加图片的json",jsonObject.toString());
            x.http().post(rp, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("上传图片的返回值", result);
                    // A reply containing "." counts as success and removes the cached base image
                    // and name for that type: baseSide and baseSideName for "15", baseFront and
                    // baseFrontName for "16". Other types, and failures, leave the cache alone.
                    if (result.contains(".")) {
                        //上传成功就清除本地缓存数据
                        SharedPreferences sh = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sh.edit();
                        if (imgtype.equals("15")) {
                            editor.remove(ConfigApp.baseSide);
                            editor.remove(ConfigApp.baseSideName);
                            editor.commit();
                        } else if (imgtype.equals("16")) {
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
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*修改得到的头部和脚部*/
    public void updateVolume(String setvalue,String usersizeid,final String one){
        // Updates an existing size record with the given set clause through
        // HttpUtilsForXutils.Post. When the third argument is "one", as process2 passes in "量体"
        // mode, both images are also uploaded once the update succeeds; other values only log.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/UpdateUserSizeByUsersizeID";
        Map<String, Object> map = new HashMap<>();
        map.put("set", setvalue);
        map.put("usersizeid", usersizeid);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("修改的返回值", result);
                if (one.equals("one")) {
                    //图片数据
                    SharedPreferences sp = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.commit();
                    // The front image is reread from preferences where process1 cached its base64,
                    // while the side image comes from the static Imageside.
                    Imagefront = sp.getString(ConfigApp.IamgeFront, "");
                    InserUserImgByImgty(Imagefront, FilefrontName, userId, "16", usersizeid);
                    InserUserImgByImgty(Imageside, FilesideName, userId, "15", usersizeid);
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
    /**
     * Encodes the bitmap as PNG, where Android ignores the quality argument.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /*侧面测量*/
    void process2(){
        // Same flow as process1, but for the side photo: it uses CameraActivity.sideBitmap and
        // sideAngle, two lines, and no preference caching of the image.
        dialog= ProgressDialog.show(MainActivityInfo.this,null,null,true,false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                angle=CameraActivity.sideAngle;
                bitmap=CameraActivity.sideBitmap;
                bitmapValue = bitmap;
                try {
                    FilesideName = PhotoUtils.getPhotoFileName() ;
                    //将照片保存到本地
                    Imageside = PagerThreeFragment.imageToBase64(PhotoUtils.saveFile(bitmap,
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler", FilesideName ).toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Same view-to-bitmap mapping as process1, row = (line center + offsetY) / ratio,
                // applied only to line1 (top) and line4 (bottom).
                float ratio = (float) imageView.getWidth() / bitmap.getWidth();
                int dh = (int) (bitmap.getHeight() * ratio);
                int offsetY = (dh - imageView.getHeight()) / 2;
                int top = (int) ((line1.getTop() + line1.getHeight() / 2 + offsetY) / ratio);
                int bottom = (int) ((line4.getTop() + line4.getHeight() / 2 + offsetY) / ratio);
                if (sideData.size() > 0) {
                    sideData.clear();
                }
                sideData.add(top);
                sideData.add(bottom);
                Log.d("头顶的值",top+"");
                Log.d("脚底的值",bottom+"");
                // "量体" mode checks only the side; size mode first rebuilds the front result from
                // the stored front lines and front image.
                if (fromInfo.equals("量体")) {
                    sideres = Processor.process(bitmap, top, bottom, angle);
                } else {
                    Log.d("检测的返回值", "" + sideres);
                    Theadsearch theadsearch = new Theadsearch(userSizeId,"side");
                    theadsearch.start();
                    try {
                        theadsearch.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String frontList = theadsearch.info;
                    // Needs four values, e.g. "360, 700, 1900, 3500"; fewer, including the "" from
                    // a failed lookup, sets forntres to -1.
                    String[] frontValue = frontList.split(",");
                    // No front lines stored, or the query failed: the front counts as not measured.
                    if (frontValue.length < 4) {
                        forntres = -1;
                    } else {
                        int topfront = Integer.parseInt(frontValue[0].trim());
                        int shoulderfront = Integer.parseInt(frontValue[1].trim());
                        int crotchfront = Integer.parseInt(frontValue[2].trim());
                        int bottomfront = Integer.parseInt(frontValue[3].trim());
                        Log.d("值",topfront+","+shoulderfront+","+crotchfront+","+bottomfront);
                        // Loads the front image named by Imagefront through TheadBitmap, joined at
                        // once.
                        TheadBitmap theadBitmap = new TheadBitmap(Imagefront);
                        theadBitmap.start();
                        try {
                            theadBitmap.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Bitmap bitmapfront = theadBitmap.bitmap;
                        // An image that can't be had leaves the front not measured.
                        forntres = bitmapfront == null ? -1
                                : Processor.process(MainActivityInfo.this,bitmapfront, topfront,shoulderfront,crotchfront,bottomfront, angle);
                    }
                    // The side check uses the overload without a Context and with two rows only.
                    sideres = Processor.process(bitmap, top, bottom, angle);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        bitmap = Processor.bitmap;

                        bitmap_ce = bitmap;
                        // Only the side result decides success here; forntres from the size branch
                        // has no effect on it.
                        if (sideres == 0) {
                            String info = showResults();
                            Log.d("侧面检测完整",info);
                            Bitmap2Bytes(bitmapValue);
                            if (fromInfo.equals("量体")) {
                                Log.d("front的值", frontData.toString());
                                Log.d("side的值", sideData.toString());

                                // frontData is static and holds the last front pass in this
                                // process; if none ran, "[]" strips to "".
                                String frontValue = frontData.toString().substring(1, frontData.toString().length() - 1);
                                String sideValue = sideData.toString().substring(1, sideData.toString().length() - 1);
                                Log.d("frontValue的值", frontValue);
                                Log.d("sideValus的值", sideValue);
                                // A cached record id is updated with both lines and then gets both
                                // images; without one, insertVolume creates the record and uploads
                                // the images from its callback.
                                if (!userSizeId.equals("null") && !userSizeId.equals("")) {
                                    String keyvalue = "frontline='" + frontValue + "',sideLine='" + sideValue + "'";
                                    updateVolume(keyvalue, userSizeId, "one");
                                } else {
                                    insertVolume("", userId, frontValue, sideValue);
                                }
                            } else {
                                // Size mode saves only the side line and uploads the side image
                                // (type "15") against the current userSizeId.
                                String sideValue = sideData.toString().substring(1, sideData.toString().length() - 1);
                                String setvalue = "sideLine='" + sideValue + "'";
                                updateVolume(setvalue, userSizeId, "");
                                InserUserImgByImgty(Imageside, FilesideName, userId, "15", userSizeId);
                            }

                            //将其返回
                            Intent intent = new Intent();
                            // The caller gets the saved file name under result code 102 for side.
                            intent.putExtra("fileName",FilesideName);
                            setResult(102, intent);
                            finish();
                        } else {
                            showPrompt();
                        }
                    }
                });
            }
        }).start();
    }

    /*展示测量结果*/
    String showResults(){
        /*检测数据*/
        SharedPreferences sp = getSharedPreferences("Noruler",0);
        // Height is read from a separate preferences file and parsed as whole centimeters; it
        // defaults to "0", and a non-numeric value throws NumberFormatException. Processor.results
        // turns it into shoulder, chest, crotch and a list of int rows.
        height=sp.getString("height","0");
        int heightcm=Integer.parseInt(height);
        Map<String,Object> results = Processor.results(heightcm);
        List<int[]> data = (List<int[]>) results.get("data");
        int shoulder = (int) results.get("shoulder");
        int chest = (int) results.get("chest");
        int crotch = (int) results.get("crotch");
        // Builds one JSON string per data row, and each row must hold at least four ints. height
        // is written as heightcm × 10, so 170 becomes 1700. jsonList is only ever added to, so
        // repeated calls on one instance accumulate rows.
        for (int i=0;i<data.size();i++){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shoulder",shoulder);
                jsonObject.put("crotch",crotch);
                jsonObject.put("chest",chest);
                jsonObject.put("height",heightcm*10);
                jsonObject.put("altitude",data.get(i)[0]);
                jsonObject.put("Facewidth",data.get(i)[1]);
                jsonObject.put("Leftwidth",data.get(i)[2]);
                jsonObject.put("rightwidth",data.get(i)[3]);
                jsonList.add(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Shows shoulder, chest and crotch on their own lines, then each row on its own line; row
        // {1200, 300, 150, 150} reads "1200mm,\t300mm,\t150mm,\t150mm,\t".
        StringBuilder sb=new StringBuilder();
        sb.append(shoulder).append("mm\n");
        sb.append(chest).append("mm\n");
        sb.append(crotch).append("mm\n");
        for (int[] v : data) {
            for (int v1 : v) {
                sb.append(v1).append("mm,\t");
            }
            sb.append("\n");
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(sb.toString());
        return jsonList.toString();
    }

    /**
     * The prompt's button reopens CameraActivity for the same posture under MEASURE_FRONT, without
     * the "from" extra. It then closes this local dialog, not the progress-dialog field.
     */
    public void showPrompt(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.viewprompt,null);
        alert.setView(view);
        final AlertDialog dialog= alert.show();
        RelativeLayout layout_button = (RelativeLayout) view.findViewById(R.id.layout_button);
        layout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posture.equals("front")) {
                    imageView.setImageBitmap(CameraActivity.frontBitmap);
                    startActivityForResult(new Intent(MainActivityInfo.this, CameraActivity.class).putExtra("orientation", 1), MEASURE_FRONT);
                    dialog.dismiss();

                } else if (posture.equals("side")) {
                    imageView.setImageBitmap(CameraActivity.sideBitmap);
                    startActivityForResult(new Intent(MainActivityInfo.this, CameraActivity.class).
                            putExtra("orientation", 2), MEASURE_FRONT);
                    dialog.dismiss();

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result with "step" 1 sets up the front layout (all four lines, setFront(true)),
        // and step 2 the side layout (line1 and line4 only); any other step changes nothing.
        if (requestCode==MEASURE_FRONT&&resultCode==Activity.RESULT_OK) {
            step=data.getIntExtra("step",0);
            if (step==1) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                dragLayout.setFront(true);
                // Each line is passed by its vertical center; getBottom − height/2 and getTop +
                // height/2 both land on the middle of the line view.
                dragLayout.setPosition(line1.getBottom()-line1.getHeight()/2, line2.getTop()+line2.getHeight()/2, line3.getBottom()-line3.getHeight()/2, line4.getTop()+line4.getHeight()/2);
                imageView.setImageBitmap(CameraActivity.frontBitmap);
            }else if (step==2) {
                imageView.setImageBitmap(CameraActivity.sideBitmap);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.VISIBLE);
                dragLayout.setFront(false);
                dragLayout.setPosition(line1.getBottom()-line1.getHeight()/2, line2.getTop()+line2.getHeight()/2, line3.getBottom()-line3.getHeight()/2, line4.getTop()+line4.getHeight()/2);
            }
        }else if (requestCode == 111) {
            //获取到数据
            userName = data.getStringExtra("name");
            userSex = data.getStringExtra("sex");
            String content = data.getStringExtra("content");
            if (!content.equals("")) {
                SharedPreferences sp = getSharedPreferences("Noruler",0);
                String userId = sp.getString("UserID","");
                jsonStringunity = content;
                Intent intent_unity = new Intent(MainActivityInfo.this, UnityActivity.class);
                intent_unity.putExtra("name", userName);
                intent_unity.putExtra("userID",userId);
                intent_unity.putExtra("title","拍照");
                intent_unity.putExtra("userSex", userSex);
                intent_unity.putExtra("istrue", true);
                intent_unity.putExtra("context", content);
                startActivity(intent_unity);
            }else{
                Toast.makeText(MainActivityInfo.this,"你没有保存数据请重新拍照",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads a Bitmap from path through GlideUtil.getImage on its own thread; any exception leaves
     * bitmap null, which process1 and process2 treat as not measured.
     */
    class TheadBitmap extends Thread{
        private String path;
        private Bitmap bitmap;
        public  TheadBitmap(String path){
            this.path = path;
            Log.d("图片的值",path);
        }
        @Override
        public void run() {
            super.run();
            //非主线程操作耗时的操作;要放在主线程更新UI的代码
            try {
                bitmap = GlideUtil.getImage(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCaptureView(View view) {

    }

    @Override
    public void onViewReleased(View view) {

    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        //确定控制范围
        int height = dragLayout.getHeight();
        Log.d("top的值",""+top);
        Log.d("height的值",""+height);
        if (child==line1) {
            Log.d("top1的值",""+Math.max(0, top));
            Log.d("top2的值",""+(height * 180 / 1280));
            Log.d("top3的值",""+Math.min(Math.max(0, top), height * 180 / 1280));
            return Math.min(Math.max(0, top), height * 180 / 1280);
        }else if (child==line2) {
            Log.d("top1的值",""+Math.max(0, top));
            Log.d("top2的值",""+(height * 180 / 1280));
            Log.d("top3的值",""+Math.min(Math.max(0, top), height * 180 / 1280));
            return Math.min(Math.max(height*180/1280, top), height/2);
        }else if (child==line3) {
            return Math.min(Math.max(height/2,top), height*1052/1280);
        }else{
            return Math.min(Math.max(height*1052/1280, top), height-line4.getHeight());
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Runs on every drag step and pushes all four line centers to the layout, so its stored
        // positions follow the drag.
        dragLayout.setPosition(line1.getBottom()-line1.getHeight()/2, line2.getTop()+line2.getHeight()/2,
                line3.getBottom()-line3.getHeight()/2, line4.getTop()+line4.getHeight()/2);
    }
}
