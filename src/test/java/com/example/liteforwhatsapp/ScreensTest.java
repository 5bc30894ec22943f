/*
 * Robolectric tests of the home screen, the how-to screen and the shared ad helper. Each home
 * button starts its own screen. The how-to pager has one page and one tab per hint image, and the
 * two stay in step. loadintertialads returns one instance, fills the ad frame at 200 dp and, with
 * no interstitial loaded, runs both kinds of callback at once.
 */
package com.example.liteforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.liteforwhatsapp.activities.HowToUseActivity;
import com.example.liteforwhatsapp.activities.MainActivity;
import com.example.liteforwhatsapp.activities.OpenWhatsappActivity;
import com.example.liteforwhatsapp.activities.SendByNumberActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void homeOpensEachScreen() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntroTest.assertBanner(home);
        IntroTest.assertOpens(home, R.id.btnopenwhatsapp, OpenWhatsappActivity.class);
        IntroTest.assertOpens(home, R.id.btnsendbynumber, SendByNumberActivity.class);
        IntroTest.assertOpens(home, R.id.btnhowtouse, HowToUseActivity.class);
    }

    @Test
    public void howToUseHasAPageAndTabPerImage() {
        Activity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        IntroTest.assertBanner(activity);
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        // There are two pages, one per hint image.
        assertEquals(2, viewPager.getAdapter().getCount());
        // The pager's children are the adapter's ImageViews, each checked by the drawable resource
        // it was made from.
        assertEquals(R.drawable.hint_img_1, shadowOf(((ImageView) viewPager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.hint_img_2, shadowOf(((ImageView) viewPager.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(2, tabLayout.getTabCount());

        viewPager.setCurrentItem(1);
        // Moving the pager selects the matching tab, so the tab layout follows the pager.
        assertEquals(1, tabLayout.getSelectedTabPosition());
    }

    @Test
    public void adsFillTheirSlotsAndGoOnAtOnce() {
        // Both calls return the same object.
        assertSame(loadintertialads.getInstance(), loadintertialads.getInstance());
        Activity activity = Robolectric.buildActivity(OpenWhatsappActivity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout frameLayout = activity.findViewById(R.id.framelayout);
        // With an unspecified measure, the height is the minimum that AdView.setAdSize set: 200 dp
        // times the density. For example, at density 2 that is 400 px.
        frameLayout.getChildAt(0).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(Math.round(200 * density), frameLayout.getChildAt(0).getMeasuredHeight());

        // An array lets the lambdas set the flags while the reference stays effectively final.
        final boolean[] wentOn = new boolean[2];
        loadintertialads.getInstance().displayInterstitial(activity, () -> wentOn[0] = true);
        loadintertialads.getInstance().showfullscreenads(activity, () -> wentOn[1] = true);
        // Both flags are already set here because InterstitialAd.isLoaded returns false, so show
        // runs each callback directly.
        assertEquals("[true, true]", java.util.Arrays.toString(wentOn));
    }
}
