/*
 * Robolectric tests of the two chat screens. Each test types a number, clicks send and checks the
 * VIEW intent's wa.me link. The contact picker is driven by taking the started-for-result intent,
 * registering a one-row cursor for the picked URI on the shadow content resolver, and feeding a
 * result back. A back press on either screen is checked to start MainActivity.
 */
package com.example.liteforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.liteforwhatsapp.activities.MainActivity;
import com.example.liteforwhatsapp.activities.OpenWhatsappActivity;
import com.example.liteforwhatsapp.activities.SendByNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The fake cursor is registered under this same URI that the result carries as its data, so a
     * query on the result's data finds that row.
     */
    static final Uri PICKED = Uri.parse("content://com.android.contacts/data/phones/1");

    @Test
    public void openChatSendsChatLink() {
        Activity activity = Robolectric.buildActivity(OpenWhatsappActivity.class).setup().get();
        // The frame already has a child right after setup, so the screen fills its ad frame while
        // it is created.
        assertTrue(((ViewGroup) activity.findViewById(R.id.framelayout)).getChildCount() > 0);
        ((EditText) activity.findViewById(R.id.editText1)).setText("919876543210");
        activity.findViewById(R.id.button3).performClick();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The typed digits follow wa.me/ unchanged.
        assertEquals("https://wa.me/919876543210", chat.getDataString());
        // assertOpens takes the next started intent out of the queue, so the back-press check
        // below sees only its own start.
        IntroTest.assertOpens(activity, R.id.imgback, MainActivity.class);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendMessageSendsEncodedText() {
        SendByNumberActivity activity = Robolectric.buildActivity(SendByNumberActivity.class).setup().get();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // The send screen raises the soft keyboard as it is created.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The menu must be accepted, so onCreateOptionsMenu has to return true.
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
        ((EditText) activity.findViewById(R.id.editText)).setText("919876543210");
        ((EditText) activity.findViewById(R.id.message)).setText("hi there & you");
        activity.findViewById(R.id.button).performClick();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Spaces become %20 and the ampersand becomes %26, so the ampersand cannot split the text
        // parameter; the parameter follows a slash after the number.
        assertEquals("https://wa.me/919876543210/?text=hi%20there%20%26%20you", chat.getDataString());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedContactFillsNumber() {
        // The same picked row, a local number with a space, fills both screens alike: the space is
        // dropped and 91 is put in front.
        assertEquals("919876543210", pick(Robolectric.buildActivity(OpenWhatsappActivity.class).setup().get(), R.id.editText1, "98765 43210"));
        assertEquals("919876543210", pick(Robolectric.buildActivity(SendByNumberActivity.class).setup().get(), R.id.editText, "98765 43210"));
    }

    @Test
    public void pickedNumberRules() {
        Activity activity = Robolectric.buildActivity(OpenWhatsappActivity.class).setup().get();
        // A number that starts with + keeps its own code: "+91 98765 43210" gives 919876543210,
        // not 91 twice.
        assertEquals("919876543210", pick(activity, R.id.editText1, "+91 98765 43210"));
        // Without a +, 91 is prefixed even to a single digit: "7" gives 917.
        assertEquals("917", pick(activity, R.id.editText1, "7"));
        // "+1 555 0100" gives 15550100, so the + and the spaces are dropped and no 91 is added.
        assertEquals("15550100", pick(activity, R.id.editText1, "+1 555 0100"));

        // A cancelled pick, or one with no data, leaves the number as it is.
        activity.findViewById(R.id.imgcontactpick).performClick();
        // This one request is reused for both results below.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result is ignored even though it carries the picked URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent().setData(PICKED));
        activity.findViewById(R.id.imgcontactpick).performClick();
        // An OK result with no intent at all must not change the field.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        // The field still holds the last successful pick.
        assertEquals("15550100", ((EditText) activity.findViewById(R.id.editText1)).getText().toString());
    }

    /** Picks a contact whose phone row holds number, as the contact picker hands it back. */
    static String pick(Activity activity, int numberField, final String number) {
        activity.findViewById(R.id.imgcontactpick).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started with request code 1 and asks only for phone rows.
        assertEquals(1, request.requestCode);
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, request.intent.getType());

        shadowOf(activity.getContentResolver()).setCursor(PICKED, new BaseCursor() {
            boolean read;

            @Override
            public boolean moveToNext() {
                // This is true on the first call only. !read is true, and the assignment read =
                // true also yields true. On later calls !read short-circuits to false, so the
                // cursor has exactly one row.
                return !read && (read = true);
            }

            @Override
            public String getString(int column) {
                // Every column returns the number, so it does not matter which column the activity
                // reads.
                return number;
            }
        });
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        // The field is read after the result has been delivered above.
        return ((EditText) activity.findViewById(numberField)).getText().toString();
    }
}
