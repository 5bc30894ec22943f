// Stand-in for Google's Mobile Ads SDK (see MobileAds): the ad's events. With no ad server, none
// is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
