/*
 * Shows a splash screen for three seconds, then opens either the login screen or the home pager
 * and closes itself. onCreate reads a boolean flag from the "Noruler" preferences and starts the
 * timer. When the timer ends, a false flag goes straight to login. A true flag leads to a check of
 * a saved string in a second preferences file, named by ConfigApp. onDestroy cancels the timer, so
 * leaving early starts no next screen.
 */
package com.cynerix.noruler.newphase.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.HomePagertActivity;
import com.cynerix.noruler.newphase.login.LoginUserActivity;

public class WelComeAppActivity extends AppCompatActivity {
    private CountDownTimer splashTimer;
    /**
     * Read once in onCreate, defaulting to true when the key is absent, so a first run goes on to
     * the saved-info check.
     */
    private boolean isfinish;
    private String issave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_come_app);
        SharedPreferences file = getSharedPreferences("Noruler", MODE_PRIVATE);
        isfinish = file.getBoolean("isfinish", true);
        // 3000 ms in total with a tick every 1000 ms; onTick is empty, so only onFinish has an
        // effect.
        splashTimer = new MyCount(3000, 1000);
        splashTimer.start();


    }

    @Override
    protected void onDestroy() {
        // Left before the three seconds end: the timer opens no next screen.
        splashTimer.cancel();
        super.onDestroy();
    }

    // 设置倒计时效果
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (!isfinish){
                Log.d("进来哦","进来哦");
                Intent intent = new Intent(WelComeAppActivity.this, LoginUserActivity.class);
                startActivity(intent);
                // Each branch finishes the splash, so pressing back from the next screen does not
                // return to it.
                finish();
            }else{
                Log.d("进来else","进来else");
                // This is a different preferences file from the one read in onCreate.
                SharedPreferences sharedPreferences = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                String info=sharedPreferences.getString(ConfigApp.configInfo,"");
                Log.d("info的值",info);
                // With the key missing, the empty default fails this match and the user is sent to
                // login; only the exact stored text opens the home pager.
                if (info.equals("保存")){
                    Intent in = new Intent(WelComeAppActivity.this,HomePagertActivity.class);
                    // The home pager is started with the string extra "source" set to "login".
                    in.putExtra("source","login");
                    startActivity(in);
                    finish();
                }else {
                    Intent intent = new Intent(WelComeAppActivity.this, LoginUserActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

}
