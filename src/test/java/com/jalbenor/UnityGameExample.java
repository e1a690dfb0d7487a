package com.jalbenor;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity engine's part: sets the player's activity as the engine does when the game
 * starts, then calls UBridge in one session as the game's scripts do. Run it with
 * {@code mvn -q test -Dtest=UnityGameExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void playOneSession() {
        // This must come first, because UBridge reads this activity as it would once the engine
        // had started.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Prints the stubs' log lines, so the game messages and ad requests appear among the
        // println output.
        ShadowLog.stream = System.out;

        System.out.println("GetUDID: " + UBridge.GetUDID());
        System.out.println("GetChannel: " + UBridge.GetChannel());
        UBridge.AnalyticsCustom("chapter_start", "1");
        if (UBridge.IsInterstitialAdAvailableForTag("game")) {
            UBridge.ShowInterstitialAdForTag("game");
        }
        System.out.println("IsIncentivizedAdAvailableForTag: " + UBridge.IsIncentivizedAdAvailableForTag("reward"));
        // The ad is shown even when it is unavailable. The stub then reports it as not watched.
        UBridge.ShowIncentivizedAdForTag("reward");
        UBridge.TapticImpact(1);
        System.out.println("TapticImpact(1) done");
    }
}
