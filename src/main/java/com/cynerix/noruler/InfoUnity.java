/*
 * A shared static store that passes data between callers and the rest of the app: body angles,
 * user info, body-size and bone JSON strings, a float list and a face ID. Each setter overwrites a
 * static field and the paired getter returns it, so any instance sees values written through any
 * other, and the last write wins. setSize and setBodySize write the same field, so getSizeforUnity
 * and getBodySize return identical values. SendBonesJson and SaveHeadID also persist their input
 * to the database row whose ID is kept in SharedPreferences.
 */
package com.cynerix.noruler;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;

import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.app.NoRulerApplication;
import com.cynerix.noruler.newphase.PagerThreeFragment;

import java.util.ArrayList;
import java.util.List;

public class InfoUnity {
    private static String jsonString;
    private static String string;
    private static String bodysizeinfo = "";
    public static String sizeinfo;
    public static boolean isdebug = false;
    private static String infojiaodu = "0,0";
    private String sexunity;
    private String nameunity;
    private String userIDunity;
    private static List<Float> listFloat = new ArrayList<>();
    private static String FloatString = "";

    public static String faceInfo = "NoChangeFace";//获取脸部fbx更换的ID

    public static boolean isFirst = false;//接收unity是否加载完成
    public static boolean isIsFirstTwo = false;

    public static String bonesJson = "";//接收骨骼的值


    /**
     * Shows int casting order. With a = 1234.56 after abs, b casts first and then multiplies,
     * giving 1234 * 100 = 123400. c multiplies first and then truncates, so it keeps the two
     * decimals.
     */
    public static void main(String[] args) {
        double a = InfoUnity.a;
        a = Math.abs(a);
        int b = (int) a * 100;
        int c = (int) (a * 100);
        System.out.println("b的值是" + b);
        System.out.println("c的值是" + c);
        System.out.println("b的值是" + a);
    }

    public static double a = -1234.56;

    //=============接收身体角度==================
    public String getJiao(String frontAngle, String sideAngle) {
        // Stored as "front,side", e.g. "30,90"; the field starts as "0,0" until this runs.
        infojiaodu = frontAngle + "," + sideAngle;
        System.out.println("角度的值" + infojiaodu);
        return infojiaodu;
    }


    public String setinfo(String name, String UserSex, String userID, boolean istrue, int frontAngle, int sideAngle) {
        nameunity = name;
        sexunity = UserSex;
        userIDunity = userID;
        // Field order is sex, name, userID, flag, front, side, e.g. "M,A,7,true,0,90". getinfo
        // returns null until this has run once.
        string = sexunity + "," + nameunity + "," + userIDunity + "," + istrue + "," + frontAngle + "," + sideAngle;
        System.out.println("fanhui" + string);
        return string;
    }

    public String getinfo() {
        System.out.println("getinfo" + string);
        return string;
    }

    //拍照生成的数据
    public void setSize(String content) {
        System.out.println("拍照生成的数据content" + content);
        bodysizeinfo = "";
        bodysizeinfo = content;
        System.out.println("拍照生成的数据bodysize" + bodysizeinfo);
        System.out.println(bodysizeinfo);
    }

    //拍照生成的数据，返回到unity
    public String getSizeforUnity() {
        System.out.println("拍照unity的数据" + bodysizeinfo);
        return bodysizeinfo;
    }
//---------------------------------------------------------------------------------------------------------------

    /**
     * 查询数据
     */
    public void setBodySize(String content) {
        // setSize writes the same field, so whichever setter ran last decides what both getters
        // return.
        bodysizeinfo = "";
        System.out.println("查询得到的数据" + content);
        bodysizeinfo = content;

    }

    /**
     * 查询数据，返回到unity
     */
    public String getBodySize() {
        System.out.println("查询unity的数据" + bodysizeinfo);
        return bodysizeinfo;
    }

//----------------------------------------------------------------------------------------


    /**
     * 骨骼数据
     */
    public void SetBonesJson(String content) {
        // Shared with SendBonesJson; the later call replaces the earlier value.
        bonesJson = "";
        System.out.println("查询骨骼的数据" + content);
        bonesJson = content;

    }

    /**
     * 骨骼数据，返回到unity
     */
    public String GetBonesJson() {
        System.out.println("查询unity的数据" + bonesJson);
        return bonesJson;
    }

    //------------------------------------------------------------------------------------------------------------
    //是否调整了数据
    public void getDebug(boolean debug) {
        // Despite the name, this stores the flag that getIsdebug returns.
        System.out.println("是否调整完整" + debug);
        isdebug = debug;
    }


    public boolean getIsdebug() {
        System.out.println("获取" + isdebug);
        return isdebug;
    }


    //----------------------------接收unity中json格式的值---------------------------------------------------------------
    public List<Float> infojson() {
        System.out.println("json的返回值List" + listFloat.toString());
        // Returns the live list itself, not a copy, so the next UpdateSizeInfo swaps in a new list
        // and does not clear this one.
        return listFloat;
    }

    //===========================接收unity中的数据===========================================================================
    public void UpdateSizeInfo(float[] args) {
        System.out.println("arg的值" + args.length + "条");
        // A fresh list replaces the old one rather than appending, so each call reflects only the
        // latest array. A null array throws at args.length.
        listFloat = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            listFloat.add(args[i]);
        }
        System.out.println("json的返回值" + listFloat.toString());
    }


    //----------------------------------------------------------------------------------------------------------------
    public void SendString(String args) {
        faceInfo = args;
    }

    public String getFaceInfo() {
        return faceInfo;
    }

    //---------------------------------
    //接收骨骼帧数
    public void SendBonesJson(String jsonStringBones) {
        bonesJson = jsonStringBones;
        System.out.println("骨骼传过来的返回值" + jsonStringBones);

        SharedPreferences preferences = NoRulerApplication.getGlobalContext().
                getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        // Falls back to "" when no user size ID has been saved, and that empty ID is still passed
        // to updateVolume.
        String useridvalue = preferences.getString(ConfigApp.userSizeId, "");
        System.out.println("userSizeId的值" + useridvalue);
        PagerThreeFragment pagerThreeFragment = new PagerThreeFragment();
        // sqlEscapeString wraps the text in single quotes and doubles inner quotes, so a'b becomes
        // 'a''b'. This keeps the JSON intact as one SQL literal in the assignment.
        String changevalue = "breastWide=" + DatabaseUtils.sqlEscapeString(jsonStringBones);
        pagerThreeFragment.updateVolume(changevalue, useridvalue, "");

    }

    //将头部ID的获取存进数据库中-----------------------------------------------------------------------------------
    public void SaveHeadID(String ImageId) {
        System.out.println("判断是否进来" + ImageId);
        SharedPreferences preferences = NoRulerApplication.getGlobalContext().
                getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        String useridvalue = preferences.getString(ConfigApp.userSizeId, "");
        PagerThreeFragment pagerThreeFragment = new PagerThreeFragment();
        String changevalue = "imgid=" + DatabaseUtils.sqlEscapeString(ImageId);
        System.out.println("ImageId" + "'" + ImageId + "'");
        pagerThreeFragment.updateVolume(changevalue, useridvalue, "");
        SharedPreferences.Editor editor = preferences.edit();
        // After the head ID is saved, the pending-face flags are reset; commit writes
        // synchronously before returning.
        editor.putString(ConfigApp.isFace, "false");
        editor.putString(ConfigApp.FaceImage, "");
        editor.commit();

    }

}
