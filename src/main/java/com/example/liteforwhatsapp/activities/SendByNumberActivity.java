/*
 * Opens a WhatsApp chat with a prefilled message. The user types a number, or picks a contact, and
 * a message. The button shows a full-screen ad through the helper, and in the callback builds a
 * wa.me link from both fields. Picking a contact fills the number field just as
 * OpenWhatsappActivity does: plus signs and spaces are stripped, and a 10-digit number gets 91 in
 * front. Each resume toggles the soft keyboard, and the options menu comes from the flags
 * resource.
 */
package com.example.liteforwhatsapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.liteforwhatsapp.R;
import com.example.liteforwhatsapp.loadintertialads;

public class SendByNumberActivity extends AppCompatActivity {


    /**
     * message holds the text to send; editText holds the phone number.
     */
    EditText message,editText;
    RelativeLayout button;
    ImageView imgcontactpick;
    FrameLayout frameLayout;
    TextView txtplus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_by_number);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        frameLayout = findViewById(R.id.framelayout);
        // Places a native ad into the frame layout.
        loadintertialads.getInstance().showNative(this, frameLayout,200);

        txtplus = findViewById(R.id.txtplus);
        button = findViewById(R.id.button);
        editText = findViewById(R.id.editText);
        imgcontactpick = findViewById(R.id.imgcontactpick);
        message = findViewById(R.id.message);

        imgcontactpick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // Request code 1 ties this pick to the case in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadintertialads.getInstance().showfullscreenads(SendByNumberActivity.this, new loadintertialads.MyCallbackreturn() {
                    @Override
                    public void callbackCallreturn() {
                        String m = message.getText().toString();
                        String url = "https://wa.me/" + editText.getText().toString() + "/?text=" + Uri.encode(m);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.flags, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A null result Intent throws here and lands in the catch, so the number
                        // field is left as it was.
                        Uri contactData = data.getData();

                        // Only the NUMBER column is requested, so column 0 below is the phone
                        // number.
                        Cursor c = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                        if (c != null) {
                            if (c.moveToNext()) //its better to use moveToFirst and process only first contact
                            {
                                String phNumber = c.getString(0);
                                String Contary = getResources().getConfiguration().locale.getCountry();
                                // For example "+1 555 0100" becomes "15550100": eight digits, so
                                // it is kept without a prefix.
                                phNumber = phNumber.replace("+", "");
                                phNumber = phNumber.replaceAll(" ", "");

                                // A single digit or a 10-digit number gets 91 in front; every
                                // other number goes in as it is.
                                if (phNumber.matches("^[0-9]$") || phNumber.length() == 10) {
                                    editText.setText("91" + phNumber);
                                } else {

                                    if (phNumber.equals("91")) {
                                        editText.setText(phNumber);
                                    } else if (phNumber.startsWith("91")) {
                                        editText.setText(phNumber);
                                    } else if (!phNumber.startsWith("91")) {
                                        editText.setText(phNumber);
                                    }

                                }

                                // The locale's country code is logged and plays no part in the
                                // number.
                                Log.e("Contary", Contary);
                            }
                            c.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so this screen stays on the back stack under a new MainActivity.
        startActivity(new Intent(SendByNumberActivity.this, MainActivity.class));
    }

    @Override
    protected void onResume() {
        // toggleSoftInput flips the keyboard: it shows it if hidden and hides it if shown, so each
        // resume reverses the current state. This runs before super.onResume.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        super.onResume();
    }
}
