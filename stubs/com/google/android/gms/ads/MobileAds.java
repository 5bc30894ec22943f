// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. There is no ad server behind it, so it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
