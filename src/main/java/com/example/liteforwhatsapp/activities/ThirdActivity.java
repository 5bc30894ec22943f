/*
 * Asks for contacts access before moving on. The button checks READ_CONTACTS. If it is missing,
 * the button requests it and the flow continues in onRequestPermissionsResult. If access is
 * already granted, or granted there, an interstitial is shown and MainActivity opens in its
 * callback. A denial only shows a toast, and the user stays here; another tap requests again.
 * hasPermissions counts devices below API 23, a null context or a null list as granted.
 */
package com.example.liteforwhatsapp.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.liteforwhatsapp.R;
import com.example.liteforwhatsapp.loadintertialads;
import com.google.android.gms.ads.AdView;

public class ThirdActivity extends AppCompatActivity {
    /**
     * Assigned on each tap, so it is null until the button is first pressed.
     */
    String[] PERMISSIONS;
    /**
     * Any value works as long as the request and onRequestPermissionsResult use the same one.
     */
    final int REQUEST_PERMISSION_KEY = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        LinearLayout lnadmobBanner=findViewById(R.id.lnadmobBanner);

        AdView adView = loadintertialads.getInstance().banner(ThirdActivity.this);
        lnadmobBanner.addView(adView);

        RelativeLayout btn3 = findViewById(R.id.btn3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one permission is asked for, so grantResults[0] in the result covers it.
                PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};
                if (!hasPermissions(ThirdActivity.this, PERMISSIONS)) {
                    // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSION_KEY.
                    ActivityCompat.requestPermissions(ThirdActivity.this, PERMISSIONS, REQUEST_PERMISSION_KEY);
                } else {
                    loadintertialads.getInstance().displayInterstitial(ThirdActivity.this, new loadintertialads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // MainActivity opens without finishing this screen, so back returns
                            // here.
                            startActivity(new Intent(ThirdActivity.this, MainActivity.class));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_KEY:
                // An empty array means the request was interrupted. Any value other than
                // PERMISSION_GRANTED is a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // The screen stays open; the user can tap the button again to repeat the
                    // request.
                    Toast.makeText(this, "You must accept permissions. Please go to Setting to allow Permission...", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    loadintertialads.getInstance().displayInterstitial(ThirdActivity.this, new loadintertialads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            startActivity(new Intent(ThirdActivity.this, MainActivity.class));
                        }
                    });
                    // Both branches return, so this case never falls through into default.
                    return;
                }
            // Results for any other request code are ignored.
            default:
                return;
        }
    }

    /**
     * Runtime permissions began with API 23; below that they are granted at install time, so the
     * check is skipped.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            // The first permission not granted ends the check.
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Also reached for an empty array, since the loop has nothing to check.
        return true;
    }
}
