/*
 * Help screen with a banner ad above a swipeable pager of two hint images. The TabLayout is bound
 * to the pager, so it builds one tab per page and follows swipes.
 */
package com.example.liteforwhatsapp.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.liteforwhatsapp.R;
import com.example.liteforwhatsapp.adapter.CustomPageAdapter;
import com.example.liteforwhatsapp.loadintertialads;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class HowToUseActivity extends AppCompatActivity {

    ViewPager viewPager;
    CustomPageAdapter myCustomPagerAdapter;

    //List of images
    int images[] = {
            R.drawable.hint_img_1,
            R.drawable.hint_img_2
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LinearLayout lnadmobBanner=findViewById(R.id.lnadmobBanner);

        AdView adView = loadintertialads.getInstance().banner(HowToUseActivity.this);
        lnadmobBanner.addView(adView);

        viewPager = findViewById(R.id.viewPager);

        // The adapter gets the images array, whose order is the page order: the first hint image
        // comes first.
        myCustomPagerAdapter = new CustomPageAdapter(HowToUseActivity.this, images);
        viewPager.setAdapter(myCustomPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Tabs are taken from the adapter's pages; passing true also rebuilds them when the
        // adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
    }


}
