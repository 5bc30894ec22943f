// Stand-in for Google's Mobile Ads SDK (see MobileAds): an ad's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final AdSize BANNER = new AdSize(320, 50);

    // Only the height is laid out: the stand-in's slot takes the width that its parent gives it.
    final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
