/*
 * Robolectric tests of SharedPref. Each typed setter round-trips through its getter, and all five
 * values land in the PREF_PROFILE file. Absent keys return the given default. clearlogin empties
 * the file, so FirstActivity shows the intro again instead of going home.
 */
package com.example.liteforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.example.liteforwhatsapp.activities.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedValuesAndDefaults() {
        SharedPref.setBoolean(context, "b", true);
        SharedPref.setInteger(context, "i", 7);
        SharedPref.setString(context, "s", "text");
        SharedPref.setFloat(context, "f", 1.5f);
        // 1L << 40 is 1099511627776, beyond the int range, so this checks that longs are not cut
        // down to int.
        SharedPref.setLong(context, "l", 1L << 40);

        assertTrue(SharedPref.getBoolean(context, "b", false));
        assertEquals(7, SharedPref.getInteger(context, "i", 0));
        assertEquals("text", SharedPref.getString(context, "s", null));
        // A delta of 0 works because 1.5 is exact in binary floating point.
        assertEquals(1.5f, SharedPref.getFloat(context, "f", 0f), 0f);
        assertEquals(1L << 40, SharedPref.getLong(context, "l", 0L));
        // There are five keys, one per setter, all in the PREF_PROFILE file.
        assertEquals(5, context.getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE).getAll().size());
        assertEquals(-1, SharedPref.getInteger(context, "absent", -1));
        assertNull(SharedPref.getString(context, "absent", null));
    }

    @Test
    public void clearloginShowsTheIntroAgain() {
        SharedPref.setBoolean(context, SharedPref.ISDONE, true);
        SharedPref.setString(context, "s", "text");
        SharedPref.clearlogin(context);

        // Both keys are gone, including ISDONE.
        assertTrue(SharedPref.getPreferences(context).getAll().isEmpty());
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // With ISDONE cleared, FirstActivity starts nothing and does not finish, so the intro
        // shows again.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());
    }
}
