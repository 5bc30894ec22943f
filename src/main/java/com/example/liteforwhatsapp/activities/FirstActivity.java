/*
 * First-launch screen: it starts interstitial loading and the ads SDK, then reads the ISDONE flag.
 * When the flag is false it sets the flag and builds a banner plus a button that shows an
 * interstitial and then opens SecondActivity. Otherwise it jumps straight to MainActivity and
 * closes itself. The flag is written as soon as the screen is built, so a later launch skips to
 * MainActivity even if the user never tapped the button.
 */
package com.example.liteforwhatsapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.liteforwhatsapp.R;
import com.example.liteforwhatsapp.SharedPref;
import com.example.liteforwhatsapp.loadintertialads;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FirstActivity extends AppCompatActivity {

    /**
     * Holds the flag read in onCreate; false when the key has never been written.
     */
    boolean ISDONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Interstitial loading starts on both paths, before the flag is checked.
        loadintertialads.getInstance().loadintertialads(this);

        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));


        ISDONE = SharedPref.getBoolean(FirstActivity.this, SharedPref.ISDONE, false);
        if (!ISDONE) {
            initView();
        } else {
            // initView is not called on this path, so this screen is finished and back leaves
            // the app from the home screen.
            startActivity(new Intent(FirstActivity.this, MainActivity.class));
            finish();
        }
    }

    public void initView() {
        // Set before the views are wired, so only this first visit shows the intro.
        SharedPref.setBoolean(FirstActivity.this, SharedPref.ISDONE, true);

        LinearLayout lnadmobBanner = findViewById(R.id.lnadmobBanner);
        AdView adView = loadintertialads.getInstance().banner(FirstActivity.this);
        lnadmobBanner.addView(adView);

        RelativeLayout btn1 = findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the ad helper calls back; FirstActivity is not
                // finished, so back returns to it.
                loadintertialads.getInstance().displayInterstitial(FirstActivity.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(FirstActivity.this, SecondActivity.class));
                    }
                });
            }
        });


    }


}
