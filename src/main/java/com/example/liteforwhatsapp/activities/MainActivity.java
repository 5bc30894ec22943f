/*
 * Builds the home screen. It fixes the screen to portrait and puts a banner from the shared
 * loadintertialads instance into its slot. It then wires three buttons so that each starts its own
 * screen with a plain intent, without going through the interstitial.
 */
package com.example.liteforwhatsapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.liteforwhatsapp.R;
import com.example.liteforwhatsapp.loadintertialads;
import com.google.android.gms.ads.AdView;

/**
 * Home: a banner and one button for each of the app's screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LinearLayout lnadmobBanner = findViewById(R.id.lnadmobBanner);
        // The banner comes back with its load already requested, so adding it to the layout is the
        // only step left here.
        AdView adView = loadintertialads.getInstance().banner(MainActivity.this);
        lnadmobBanner.addView(adView);

        findViewById(R.id.btnopenwhatsapp).setOnClickListener(opens(OpenWhatsappActivity.class));
        findViewById(R.id.btnsendbynumber).setOnClickListener(opens(SendByNumberActivity.class));
        findViewById(R.id.btnhowtouse).setOnClickListener(opens(HowToUseActivity.class));
    }

    /**
     * Makes one listener per target class. The class is captured, so each button keeps its own
     * screen. The intent uses MainActivity.this because inside the anonymous class "this" is the
     * listener.
     */
    private View.OnClickListener opens(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        };
    }
}
