/*
 * Wraps one SharedPreferences file, named by AppName, in static methods that share a single
 * instance and editor. The file is opened from the application's global context on first use.
 * storageValue writes parallel arrays of keys and values, choosing the put method by each value's
 * runtime class, then commits. obtainValue returns the same lazily opened instance for reading.
 */
package com.cynerix.noruler.selfuntils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynerix.noruler.app.NoRulerApplication;

/**
 * SharedPreferences 存储常用类型对应工具类
 */

public class SharedPreferencesUtils {
    //SharedPreferences生成的xml文件的名字
    public static String AppName = "AppName";
    //实例化SharedPreferences
    public static SharedPreferences sharedPreferences = null;
    //用来向SharedPreferences文件写入数据
    public static SharedPreferences.Editor editor = null;

    /**
     * Index into argName, kept in step with the loop over arg; it is static and reset at the start
     * of each call.
     */
    private static int position = 0;

    /**
     * 存储键值对中的值类型  String、Float、Boolean、Integer
     *
     * @param argName
     * @param arg
     */
    public static void storageValue(String[] argName, Object[] arg) {
        position = 0;
        // AppName is only read when the file is first opened; changing it afterwards does not
        // switch files.
        if (sharedPreferences == null) {
            sharedPreferences = NoRulerApplication.getGlobalContext().getSharedPreferences(AppName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        // obtainValue can open the file without creating an editor, so the editor is made here if
        // it is still null.
        if (editor == null) {
            editor = sharedPreferences.edit();
        }

        // argName needs at least as many entries as arg, and a null value throws at getClass.
        // Values of other types are skipped, but position still advances, so keys stay aligned.
        // For example, keys {"a","b","c"} with values {"x", 5L, true} store a="x" and c=true,
        // while b is not written.
        for (Object i : arg) {
            System.out.println("参数的类型" + i.getClass().getName());
            if (i.getClass().getName().equals("java.lang.String")) {
                editor.putString(argName[position], i.toString());
            } else if (i.getClass().getName().equals("java.lang.Integer")) {
                editor.putInt(argName[position], Integer.parseInt(i.toString()));
            } else if (i.getClass().getName().equals("java.lang.Boolean")) {
                Boolean j = (Boolean) i;
                editor.putBoolean(argName[position], j);
            } else if (i.getClass().getName().equals("java.lang.Double") || i.getClass().getName().equals("java.lang.Float")) {
                // A Double is narrowed and stored as a float, as a Float is.
                editor.putFloat(argName[position], Float.parseFloat(i.toString()));
            }
            position++;
        }
        // commit writes synchronously, so every put from this call is saved together before the
        // method returns.
        editor.commit();
    }

    /**
     * 取整个应用的SharedPreferences存储的键值对
     */
    public static SharedPreferences obtainValue() {
        if (sharedPreferences == null) {
            sharedPreferences = NoRulerApplication.getGlobalContext().getSharedPreferences(AppName, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
}
