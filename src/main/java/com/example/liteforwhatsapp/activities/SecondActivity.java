/*
 * Shows the second intro step: portrait orientation, a banner in lnadmobBanner, and a btn2
 * handler. The handler goes through loadintertialads.displayInterstitial, so ThirdActivity starts
 * after the interstitial is closed, or at once when none is loaded.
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
import com.example.liteforwhatsapp.loadintertialads;
import com.google.android.gms.ads.AdView;

/**
 * The intro's second step: a banner and a button that, through the interstitial, opens ThirdActivity.
 */
public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LinearLayout lnadmobBanner = findViewById(R.id.lnadmobBanner);
        AdView adView = loadintertialads.getInstance().banner(SecondActivity.this);
        lnadmobBanner.addView(adView);

        RelativeLayout btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start is put in the callback rather than done here. If an interstitial is
                // showing, ThirdActivity opens only when closing it runs the callback; otherwise
                // the callback runs before displayInterstitial returns.
                loadintertialads.getInstance().displayInterstitial(SecondActivity.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                        // Nothing finishes this screen, so SecondActivity stays under
                        // ThirdActivity.
                        startActivity(new Intent(SecondActivity.this, ThirdActivity.class));
                    }
                });
            }
        });
    }
}
