/*
 * Splash screen that waits 200 milliseconds, reads a stored login flag, and opens either the home
 * screen or the login screen before closing itself. The delayed task sits on a Handler that
 * onDestroy empties, so leaving the screen before the delay ends starts nothing.
 */
package com.meltenex.pkdg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;

public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initImmersionBar();

        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing flag reads as false, so a first launch goes to the login screen.
                boolean isLogin = SPUtils.getBoolean(SPUtils.getDefaultSharedPreferences(),"user_islogin",false);
                if(isLogin){
                    startActivity(new Intent(LoadingActivity.this,HomeActivity.class).putExtra("type","1"));
                    finish();
                }else {
                    startActivity(new Intent(LoadingActivity.this, LoginActivity.class));
                    finish();
                }
            }
        },200);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }


    private Handler mHandler;

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed start.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }
}
