/*
 * Stand-in for the ad library (an ad service that is not rebuilt here). It holds only what UBridge
 * calls and logs each request. No ad network is reachable, so no reward video ever loads: a show
 * request ends as one not watched to the end, through the library's callback.
 */
package com.crazy.craft;

import android.util.Log;

import com.jalbenor.UBridge;

public class Ads {

    private static final String TAG = "Ads";

    public static void displayBanner() {
        Log.i(TAG, "banner");
    }

    public static void showInterstitial(String placement) {
        Log.i(TAG, "interstitial " + placement);
    }

    public static boolean isRewardReady() {
        return false;
    }

    public static void showRewardVideo() {
        Log.i(TAG, "reward video");
        UBridge.onRewardVideoComplete(false);
    }
}
