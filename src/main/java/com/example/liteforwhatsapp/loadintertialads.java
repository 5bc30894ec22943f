package com.example.liteforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One shared instance over the ads SDK: loads the interstitial, makes the banners and fills the ad
 * frames. Before a screen goes on, it shows the interstitial if one is loaded and runs the
 * callback once that is closed, or runs the callback at once if none is loaded.
 */
public class loadintertialads {

    private static loadintertialads instance;

    InterstitialAd interstitialAd;
    // The callback of the interstitial that is showing, run when it is closed.
    Runnable onClosed;

    public interface MyCallback {
        void callbackCall();
    }

    public interface MyCallbackreturn {
        void callbackCallreturn();
    }

    public static loadintertialads getInstance() {
        if (instance == null) {
            instance = new loadintertialads();
        }
        return instance;
    }

    public void loadintertialads(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next one before the screen goes on.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                onClosed.run();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public AdView banner(Activity activity) {
        return adView(activity, AdSize.BANNER);
    }

    public void showNative(Activity activity, FrameLayout frameLayout, int height) {
        frameLayout.addView(adView(activity, new AdSize(AdSize.FULL_WIDTH, height)));
    }

    public void displayInterstitial(Activity activity, MyCallback myCallback) {
        show(myCallback::callbackCall);
    }

    public void showfullscreenads(Activity activity, MyCallbackreturn myCallbackreturn) {
        show(myCallbackreturn::callbackCallreturn);
    }

    private void show(Runnable callback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            onClosed = callback;
            interstitialAd.show();
        } else {
            callback.run();
        }
    }

    private AdView adView(Activity activity, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
