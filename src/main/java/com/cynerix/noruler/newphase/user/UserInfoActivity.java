/*
 * Runs the signed-in user's profile screen. On create and on every restart it fetches the name and
 * photo for the userId stored in shared preferences. It fills a fixed nine-row settings list, and
 * itemClick maps each row position to a screen or an action. A picture delivered to
 * onActivityResult or onPhotoCropped is shown with Glide, Base64-encoded by imageToBase64 and
 * posted by uploadImg. The WeChat and QQ rows authorize through the UMeng share API and pass an id
 * taken from the returned map to binding, while logging out clears the preferences and opens the
 * login screen.
 */
package com.cynerix.noruler.newphase.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.HomePagertActivity;
import com.cynerix.noruler.newphase.adapter.SettingAdapter;
import com.cynerix.noruler.newphase.login.LoginUserActivity;
import com.cynerix.noruler.newphase.setting.AboutAppActivity;
import com.cynerix.noruler.newphase.setting.ChangePasswordActivity;
import com.cynerix.noruler.newphase.setting.OpinionFeedbackActivity;
import com.cynerix.noruler.newphase.setting.SystemBulletinActivity;
import com.cynerix.noruler.newphase.setting.UpdateUserNameActivity;
import com.cynerix.noruler.ui.base.BaseActivity;
import com.cynerix.noruler.utils.CleanMessageUtil;
import com.cynerix.noruler.utils.CustomFontTextView;
import com.cynerix.noruler.utils.GlideUtil;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.cynerix.noruler.utils.ImageUtil;
import com.cynerix.noruler.utils.PhotoUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心Activity
 */
public class UserInfoActivity extends BaseActivity implements ImageUtil.CropHandler {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_appName)
    CustomFontTextView tvAppName;
    @BindView(R.id.lvSetting)
    ListView lvSetting;
    @BindView(R.id.layout_logout)
    RelativeLayout layoutLogout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_title_info)
    LinearLayout layoutTitleInfo;
    @BindView(R.id.layout_bottom_logout)
    LinearLayout layoutBottomLogout;

    /**
     * Adapter over list; both are created once in addData.
     */
    private SettingAdapter adapter;
    private List<Map<String, Object>> list;
    //PopupWindow
    private PhotoUtils photoUtils;
    //拍照后的裁剪照片文件名字
    private String Filename;
    //onActivityResult 结果处理
    private final int PHOTO_REQUEST_CUT = 3;
    /**
     * Matched against requestCode in onActivityResult together with PHOTO_REQUEST_GALLERY.
     */
    private final int PHOTO_REQUEST_TAKEPHOTO = 1;
    private final int PHOTO_REQUEST_GALLERY = 2;
    //sharedpreferences
    private SharedPreferences sharedPreferences;
    //用户UserId
    private String userId;

    // 每次调用获取用户的信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView so the views exist, and must precede addData, which
        // sets an adapter on lvSetting.
        ButterKnife.bind(this);
        photoUtils = new PhotoUtils(this);
        sharedPreferences = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
        // Falls back to an empty string when no id is stored, and getinfo then posts that empty
        // userId.
        userId = sharedPreferences.getString(ConfigApp.userId, "");
        addData();
        getinfo(userId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a settings screen: the name or photo may have changed.
        getinfo(userId);
    }

    /**
     * Posts userId to the lookup endpoint and expects a JSON array back; its first object supplies
     * UserName for the title, shown as "个人中心-" plus the name, and ImgUrl, which is appended to
     * youcaiImgIp to build the photo address.
     */
    public void getinfo(String userId) {
        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/GetUserByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("个人信息的返回值", result);
                try {
                    // An empty array or a missing key throws JSONException, which is only printed;
                    // steps after the failing one are skipped, so the title can be updated while
                    // the photo is not.
                    JSONArray array = new JSONArray(result);
                    JSONObject object = array.getJSONObject(0);
                    String userName = object.getString("UserName");
                    if (userName != null) {
                        tvAppName.setText("个人中心-" + userName);
                    } else {
                        tvAppName.setText("个人中心");
                    }
                    String imageurl = object.getString("ImgUrl");

                    GlideUtil.loaderImage(HttpUtilsForXutils.youcaiImgIp + imageurl, ivPhoto);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failure, cancellation and completion are all ignored, so a failed fetch
            // leaves the screen as it was without telling the user.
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
     * Supplies this activity as the context required by ImageUtil.CropHandler.
     */
    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * A cancelled or failed crop gives the user no feedback.
     */
    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {

    }

    /**
     * Builds nine rows whose order itemClick depends on: 0 nickname, 1 photo, 2 WeChat, 3 QQ, 4
     * password, 5 bulletin, 6 feedback, 7 about, 8 clear cache. Each row map holds a Chinese
     * "left" label and a two-line English "right" label. Inserting or moving a row shifts every
     * later position, so itemClick must change with it.
     */
    public void addData() {
        list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("left", "修改昵称");
        map.put("right", "Change\nnickname");
        list.add(map);
        Map<String, Object> map7 = new HashMap<>();
        map7.put("left", "修改头像");
        map7.put("right", "Change\nphoto");
        list.add(map7);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("left", "绑定微信");
        map1.put("right", "WeChat\nbinding");
        list.add(map1);
        Map<String, Object> map9 = new HashMap<>();
        map9.put("left", "绑定QQ");
        map9.put("right", "QQ\nbinding");
        list.add(map9);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("left", "修改密码");
        map2.put("right", "Change\npassword");
        list.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("left", "系统公告");
        map3.put("right", "System\nbulletin");
        list.add(map3);
        Map<String, Object> map4 = new HashMap<>();
        map4.put("left", "意见反馈");
        map4.put("right", "Opinion\nfeedback");
        list.add(map4);
        Map<String, Object> map5 = new HashMap<>();
        map5.put("left", "关于我们");
        map5.put("right", "About\nus");
        list.add(map5);
        Map<String, Object> map6 = new HashMap<>();
        map6.put("left", "清除缓存");
        map6.put("right", "Clear\ncache");
        list.add(map6);
        adapter = new SettingAdapter(this, list);
        lvSetting.setAdapter(adapter);
    }

    @OnItemClick(R.id.lvSetting)
    public void itemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Dispatch uses only the position i, which matches the order rows were added in addData;
        // any position outside 0 to 8 does nothing.
        if (i == 0) {
            Intent intent = new Intent(this, UpdateUserNameActivity.class);
            startActivity(intent);
        } else if (i == 1) {
            //修改头像
            photoUtils.backgroundAlpha(0.5f);
            // The window is dimmed to half alpha before the photo popup is shown, and the popup is
            // anchored to layoutLogout.
            photoUtils.Popupwindow(layoutLogout);
        } else if (i == 2) {
            WXlogin();
        } else if (i == 3) {
            QQlogin();
        } else if (i == 4) {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
        } else if (i == 5) {
            Intent intent = new Intent(this, SystemBulletinActivity.class);
            startActivity(intent);
        } else if (i == 6) {
            Intent intent = new Intent(this, OpinionFeedbackActivity.class);
            startActivity(intent);
        } else if (i == 7) {
            Intent intent = new Intent(this, AboutAppActivity.class);
            startActivity(intent);
        } else if (i == 8) {
            // The success toast follows directly; no result from clearAllCache is checked.
            CleanMessageUtil.clearAllCache(this);
            Toast.makeText(this, "缓存清除成功", Toast.LENGTH_SHORT).show();
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("kaishi", "kaishi");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.d("success", "success");
            // The result map is turned into its toString text and split on commas, and the piece
            // at index 10 is split on '='. The text after the first '=' becomes the number bound
            // with type 2, so a piece such as " key=value" gives "value". Fewer than eleven pieces
            // would throw IndexOutOfBoundsException.
            String qqinfo = map.toString();
            // Any map text containing "unionid" anywhere counts as usable; otherwise only a
            // failure toast is shown.
            if (qqinfo.contains("unionid")) {
                String[] split = qqinfo.split(",");
                ArrayList<String> arrayList1 = new ArrayList<String>();
                for (int i1 = 0; i1 < split.length; i1++) {
                    arrayList1.add(split[i1]);
                }
                String openid = arrayList1.get(10);
                String[] number = openid.split("=");
                Log.d("openid的值", number[1]);
                binding(userId, number[1], 2);
            } else {
                Toast.makeText(UserInfoActivity.this, "获取信息失败!", Toast.LENGTH_SHORT).show();
            }
        }

        // Errors and cancellations are only logged, with nothing shown to the user.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d("error", "error");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d("quxiao", "quxiao");
        }
    };

    private UMAuthListener WXumAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("授权开始的回调", "授权开始的回调");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("授权成功", "授权成功");
            String wxinfo = data.toString();
            if (wxinfo.contains("unionid")) {
                String[] split = wxinfo.split(",");
                ArrayList<String> arrayList = new ArrayList<String>();
                for (int i1 = 0; i1 < split.length; i1++) {
                    arrayList.add(split[i1]);
                }
                // Same parsing as the QQ listener, but it takes the piece at index 7 and binds
                // with type 1, so at least eight comma-separated pieces are needed.
                String openid1 = arrayList.get(7);
                String[] number1 = openid1.split("=");
                Log.d("openid的值", number1[1]);
                binding(userId, number1[1], 1);
            } else {
                Toast.makeText(UserInfoActivity.this, "获取信息失败!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("error", "error");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("quxiao", "quxiao");
        }
    };

    /**
     * Asks for authorization before user info is fetched, then requests WeChat platform info; the
     * result arrives asynchronously at WXumAuthListener.
     */
    public void WXlogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.isOpenShareEditActivity(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(UserInfoActivity.this, SHARE_MEDIA.WEIXIN, WXumAuthListener);
    }

    /**
     * Same setup as WXlogin, but for QQ; the result arrives at umAuthListener.
     */
    public void QQlogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.isOpenShareEditActivity(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(UserInfoActivity.this, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * Posts the user id, the platform id and type (1 from the WeChat listener, 2 from the QQ
     * listener). A body of exactly "1" shows success, any other body shows failure, and network
     * errors show nothing.
     */
    public void binding(String userid, String number, int type) {
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/UpdateUser";
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("number", number);
        map.put("type", type);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("绑定的返回值", result);
                if (result.equals("1")) {
                    Toast.makeText(UserInfoActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserInfoActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.iv_photo, R.id.layout_logout, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //头像修改
            case R.id.iv_photo:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_logout:
                //点击清除数据,重新登陆账户
                sharedPreferences = getSharedPreferences(ConfigApp.appName, MODE_PRIVATE);
                // clear wipes every key in this preference file, the stored user id included, and
                // commit writes synchronously before the login screen opens.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                //退出当前页面
                Intent intent1 = new Intent(UserInfoActivity.this, LoginUserActivity.class);
                startActivity(intent1);
                // Finishing removes this screen from the back stack, so pressing back from login
                // does not return here.
                finish();
                HomePagertActivity homePagertActivity = new HomePagertActivity();
                homePagertActivity.finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only PHOTO_REQUEST_TAKEPHOTO and PHOTO_REQUEST_GALLERY are handled; any other request
        // code passes through with no effect.
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:

                //选择照片的时候也会调用该方法
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(UserInfoActivity.this, "取消了拍照", Toast.LENGTH_LONG).show();
                } else {
                    // resultCode的值是 -1
                    Filename = getPhotoFileName();
                    File file = photoUtils.getPhotographInfo(data);

                    // The preview is shown before encoding and upload, so it appears even if the
                    // upload later fails.
                    Glide.with(this).load(file).dontAnimate().into(ivPhoto);
                    String imgString = imageToBase64(file.toString()); //将图片文件转化为字节数组字符串，并对其进行Base64编码处理
                    //上传数据到服务器
                    //图片上传
                    uploadImg(imgString, Filename, userId);
                }

                break;
            case PHOTO_REQUEST_GALLERY:
                // Backing out of the gallery hands back no picture.
                if (resultCode != RESULT_OK) {
                    break;
                }
                Filename = getPhotoFileName();
                // Here the generated name goes to getAlbumInfophoto as well as to uploadImg, still
                // ending in ".jpg".
                File file = photoUtils.getAlbumInfophoto(data, Filename);
                Log.d("图片的路径", file.toString());
                Glide.with(this).load(file).dontAnimate().into(ivPhoto);
                String resultInfo = imageToBase64(file.toString());
                uploadImg(resultInfo, Filename, userId);
                break;
        }

    }

    /**
     * Reads the whole file into a buffer sized by available() and returns it as Base64 text;
     * Base64.DEFAULT inserts line breaks into long output. It returns null for a null or empty
     * path, and also when an IOException occurs, for example when the file is missing.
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
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on the failure path as well.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    @Override
    public void onPhotoCropped(Bitmap bitmap, int requestCode) {
        // Codes 127 and 128 run identical steps: save the bitmap as a JPEG under Pictures/noRuler,
        // show it, encode it and upload it. Any other code is ignored, and any exception along the
        // way is only printed.
        switch (requestCode) {
            case 127:
                try {
                    Filename = getPhotoFileName();
                    //将裁好的照片存入SD卡做缓存
                    File toSaveFile = saveFile(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noRuler", Filename);
                    Log.d("aaa", toSaveFile.toString());
                    // If the saved file is absent, nothing is shown or uploaded.
                    if (toSaveFile.exists()) {
                        Log.d("存在", "存在");
                        Glide.with(this).load(toSaveFile).dontAnimate().into(ivPhoto);
                        Log.d("编码的值", imageToBase64(toSaveFile.toString()));
                        String imgString = imageToBase64(toSaveFile.toString());
                        Log.d("文件的名", Filename);
                        // getPhotoFileName always ends in ".jpg", so dropping the last four
                        // characters leaves the bare timestamp name sent to the server.
                        String filename = Filename.substring(0, Filename.length() - 4);
                        //上传图片到服务器
                        uploadImg(imgString, filename, userId);

                    } else {
                        Log.d("不存在", "不存在");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 128:
                try {

                    // Same steps as case 127; a change to one case has to be repeated in the
                    // other.
                    Filename = getPhotoFileName();
                    //将裁好的照片存入SD卡做缓存
                    File toSaveFile = saveFile(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noRuler", Filename);
                    Log.d("aaa", toSaveFile.toString());
                    if (toSaveFile.exists()) {
                        Log.d("存在", "存在");
                        Glide.with(this).load(toSaveFile).dontAnimate().into(ivPhoto);
                        Log.d("编码的值", imageToBase64(toSaveFile.toString()));
                        String imgString = imageToBase64(toSaveFile.toString());
                        Log.d("文件的名", Filename);
                        String filename = Filename.substring(0, Filename.length() - 4);
                        //上传图片到服务器
                        uploadImg(imgString, filename, userId);

                    } else {
                        Log.d("不存在", "不存在");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the Base64 image as a form parameter with ImgTypeID fixed at "1", along with the file
     * name and user id, posting directly through xUtils. A body of "0" means failure; any other
     * body, even empty text, is reported as success, and network errors show nothing.
     */
    public void uploadImg(String images, String fileName, String UserID) {
        String url = HttpUtilsForXutils.youcaiIP + "/CreateBeauty/UpdateUserHead";
        RequestParams rp = new RequestParams(url);
        //图片类型
        rp.addParameter("ImgTypeID", "1");
        //起目标文件名称
        rp.addParameter("fileName", fileName);
        //用户ID
        rp.addParameter("UserID", UserID);
        //上传图片
        rp.addParameter("images", images);


        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("图片上传的返回值", result);
                if (result.equals("0")) {
                    Toast.makeText(UserInfoActivity.this, "头像上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserInfoActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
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

    //保存方法
    private static File saveFile(Bitmap bm, String path, String fileName) throws IOException {
    /*Bitmap可以理解为位图，像素图，就是有多少个像素合成的图，他和jpg或png不一样，他需要系统去解码才能产生像素图，所以Bitmap对象占用的内存可能会由于设备的分辨率不同产生的倍数，而造成在不同的设备上图片看起来大小不一样。*/

        File dirFile = new File(path);
        // mkdir creates only the last directory level, so the public Pictures directory must
        // already exist for the file to be written.
        if (!dirFile.exists()) {   //判断指定的文件夹是否存在！
            dirFile.mkdir();   //为true 表示创建文件夹
        }
        File myCaptureFile = new File(path, fileName);  //新建文件
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));  //文件输出流
        // The output is always JPEG, matching the ".jpg" name from getPhotoFileName; quality 80
        // out of 100 trades file size for fidelity.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);    //compress(压缩格式，文件质量，输出流)
        bos.flush();   //缓存流里面的数据，写入到磁盘上的文件
        bos.close();   //关闭输出流
        return myCaptureFile;  //返回一个File文件
    }

    /**
     * Formats the current time in the default time zone, keeping the quoted prefix literally,
     * which gives a name of the form noRuler_Andrid_yyyyMMdd_HHmmss.jpg. Two calls within the same
     * second yield the same name, so saveFile would overwrite the earlier file.
     */
    private String getPhotoFileName() {
        //Date date 为设置一个时间
        Date date = new Date(System.currentTimeMillis());
        //规定时间的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("'noRuler_Andrid'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

}
