/*
 * Robolectric tests of the first-run flow. FirstActivity, the launcher's entry, records the intro
 * as done in SharedPref and leads through Next to SecondActivity. A later launch with the flag set
 * goes straight to MainActivity and finishes. ThirdActivity asks for READ_CONTACTS with code 101:
 * it goes home when the permission is granted then or earlier, and it shows a toast and stays on a
 * denial or an empty result.
 */
package com.example.liteforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.liteforwhatsapp.activities.FirstActivity;
import com.example.liteforwhatsapp.activities.MainActivity;
import com.example.liteforwhatsapp.activities.SecondActivity;
import com.example.liteforwhatsapp.activities.ThirdActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Native graphics mode makes draw() render real pixels, which the PNG in firstLaunch needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroTest {

    /**
     * The application under test, used for the package manager, the shared preferences and the
     * permission grants.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Also the README's start: draws the launcher's first screen to target/FirstActivity.png. */
    @Test
    public void firstLaunch() throws Exception {
        // The intent is resolved from the package's launcher entry, so this checks that
        // FirstActivity is the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();

        // The done flag is already set by the time the first screen is created, so the next launch
        // skips the intro.
        assertTrue(SharedPref.getBoolean(app, SharedPref.ISDONE, false));
        assertBanner(first);
        // The button is a group whose first child is its label.
        assertEquals("Next", ((TextView) ((ViewGroup) first.findViewById(R.id.btn1)).getChildAt(0)).getText());
        View screen = first.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup has laid it out; createBitmap throws
        // on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/FirstActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The click comes last, since it consumes the started intent.
        assertOpens(first, R.id.btn1, SecondActivity.class);
    }

    @Test
    public void laterLaunchOpensHome() {
        SharedPref.setBoolean(app, SharedPref.ISDONE, true);
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // FirstActivity finishes itself after starting home, so it is not left behind
        // MainActivity.
        assertTrue(first.isFinishing());
    }

    @Test
    public void secondStepOpensThird() {
        Activity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertBanner(second);
        assertOpens(second, R.id.btn2, ThirdActivity.class);
    }

    @Test
    public void contactsPermissionGrantedGoesHome() {
        Activity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        assertBanner(third);
        third.findViewById(R.id.btn3).performClick();
        // The permission is requested with code 101, which the result callbacks below reuse.
        assertEquals(101, shadowOf(third).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(third).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is passed straight to the callback with the request's code.
        third.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactsPermissionGrantedBeforeGoesHome() {
        // The permission is granted before creation, so the click goes home with no request in
        // between.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        assertOpens(third, R.id.btn3, MainActivity.class);
    }

    @Test
    public void contactsPermissionDeniedOrInterruptedStays() {
        Activity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        // This is a denied result.
        third.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        // Empty arrays stand for an interrupted request; each of the two results shows the toast,
        // hence the count of 2.
        third.onRequestPermissionsResult(101, new String[0], new int[0]);

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("You must accept permissions. Please go to Setting to allow Permission...", ShadowToast.getTextOfLatestToast());
        // Neither result starts anything.
        assertNull(shadowOf(third).getNextStartedActivity());
    }

    static void assertBanner(Activity activity) {
        // The banner must be the slot's first child.
        assertTrue(((ViewGroup) activity.findViewById(R.id.lnadmobBanner)).getChildAt(0) instanceof AdView);
    }

    static void assertOpens(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the starts
        // that have not been read yet.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
