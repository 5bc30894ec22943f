/*
 * Opens a WhatsApp chat for a typed or picked phone number through a wa.me link. The button runs
 * the full-screen ad helper and builds the link in its callback from whatever the number field
 * holds at that moment. The contact picker answers in onActivityResult under request code 1. There
 * the number from the first row loses its plus signs and spaces, and a 10-digit number gets a 91
 * prefix before it fills the field. The back arrow and the back key both start a new MainActivity
 * without finishing this one.
 */
package com.example.liteforwhatsapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.liteforwhatsapp.R;
import com.example.liteforwhatsapp.loadintertialads;

public class OpenWhatsappActivity extends AppCompatActivity {

    ImageView imgback;
    RelativeLayout button3;
    EditText editText1;
    ImageView imgcontactpick;
    FrameLayout frameLayout;
    TextView txtplus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_whatsapp);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        txtplus = findViewById(R.id.txtplus);
        button3 = findViewById(R.id.button3);
        editText1 = findViewById(R.id.editText1);
        imgback = findViewById(R.id.imgback);
        imgcontactpick = findViewById(R.id.imgcontactpick);
        frameLayout = findViewById(R.id.framelayout);

        // Places a native ad into the frame layout.
        loadintertialads.getInstance().showNative(this, frameLayout, 200);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays beneath the new MainActivity.
                startActivity(new Intent(OpenWhatsappActivity.this, MainActivity.class));
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadintertialads.getInstance().showfullscreenads(OpenWhatsappActivity.this, new loadintertialads.MyCallbackreturn() {
                    @Override
                    public void callbackCallreturn() {
                        String url = "https://wa.me/" + editText1.getText().toString();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

            }
        });

        imgcontactpick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone content type limits the picker to entries with a phone number; request
                // code 1 is what onActivityResult matches.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If no Intent came back, data is null, and the NullPointerException
                        // thrown here is caught below, leaving the field unchanged.
                        Uri contactData = data.getData();

                        // The projection holds only the NUMBER column, so getString(0) reads the
                        // phone number.
                        Cursor c = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                        if (c != null) {
                            if (c.moveToNext()) //its better to use moveToFirst and process only first contact
                            {
                                String phNumber = c.getString(0);
                                // The country code is only logged, never used to build the number.
                                String Contary = getResources().getConfiguration().locale.getCountry();
                                // For example "+91 98765 43210" becomes "919876543210". Dashes and
                                // parentheses are kept.
                                phNumber = phNumber.replace("+", "");
                                phNumber = phNumber.replaceAll(" ", "");

                                // The pattern matches only a single digit. A single digit or a
                                // 10-digit number such as "9876543210" gets the 91 prefix, giving
                                // "919876543210".
                                if (phNumber.matches("^[0-9]$") || phNumber.length() == 10) {
                                    editText1.setText("91" + phNumber);
                                } else {

                                    // All three branches set the same text, so any other number
                                    // enters the field unchanged.
                                    if (phNumber.equals("91")) {
                                        editText1.setText(phNumber);
                                    } else if (phNumber.startsWith("91")) {
                                        editText1.setText(phNumber);
                                    } else if (!phNumber.startsWith("91")) {
                                        editText1.setText(phNumber);
                                    }

                                }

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
        // super is not called, so this activity is not finished and a new MainActivity opens on
        // top of it.
        startActivity(new Intent(OpenWhatsappActivity.this, MainActivity.class));
    }
}
