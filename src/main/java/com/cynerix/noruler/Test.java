/*
 * Reads the first stored user record through SQLiteHelper and returns it as "sex,name,userID".
 */
package com.cynerix.noruler;

import android.database.Cursor;

import com.cynerix.noruler.app.NoRulerApplication;
import com.cynerix.noruler.app.SQLiteHelper;

public class Test {
    public SQLiteHelper helper;


    public   Test(){
        helper=new SQLiteHelper(NoRulerApplication.getGlobalContext());
    }



    public String getAddInfo() {
        String name="";
        String sex="";
        String userID="";
        Cursor cursor = helper.serachInfo();
        // Only the first row is read. With no rows, all three stay "" and the result is ",,".
        if (cursor.moveToNext()) {
            userID = cursor.getString(0);
            name = cursor.getString(1);
            sex = cursor.getString(2);

        }
        cursor.close();
        String info=sex+","+name+","+userID;
        System.out.println("fanhui"+info);
        System.out.println("infoValue"+info);
        System.out.println("infoValue"+info);
        return info;

    }

}
