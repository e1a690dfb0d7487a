/*
 * Checks the bridge between the game and the Android platform under Robolectric by reading what it
 * leaves behind. Each test starts with a new activity and a cleared identity field. Messages to
 * the game and requests to the ad library are read back from ShadowLog in order, vibrations from
 * ShadowVibrator, and the device id from default preferences.
 */
package com.jalbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;
import android.preference.PreferenceManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UBridgeTest {

    /**
     * Each message to the game is logged as object.method(message), and these carry an empty
     * message.
     */
    private static final String SHOW = "UnityPlayer: __mtapplication__.callback_didShowAdWithTag()";
    private static final String HIDE = "UnityPlayer: __mtapplication__.callback_didHideAdWithTag()";
    private static final String COMPLETE = "UnityPlayer: __mtapplication__.callback_didCompleteAdWithTag()";

    @Before
    public void startGame() {
        // The static field stays set from one test to the next, so a device id made earlier would
        // otherwise leak into the id tests.
        ReflectionHelpers.setStaticField(UBridge.class, "identity", null);
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the game and the ad library received, in order. */
    private static List<String> received() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the lines logged by UnityPlayer.UnitySendMessage and by Ads, dropping
            // framework output.
            if (item.tag.equals("UnityPlayer") || item.tag.equals("Ads")) {
                messages.add(item.tag + ": " + item.msg);
            }
        }
        return messages;
    }

    @Test
    public void deviceIdIsMadeOnceAndKeptInPreferences() {
        String id = UBridge.GetUDID();
        assertEquals(id, UBridge.GetUDID());
        // The id is stored under "_mtudid_", which is how the second call returns the same value.
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity)
                .getString("_mtudid_", null));
    }

    @Test
    public void deviceIdKeptByAnEarlierLaunchIsReused() {
        // commit writes synchronously, so the value is already stored when GetUDID reads it.
        PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity).edit()
                .putString("_mtudid_", "kept-id").commit();
        assertEquals("kept-id", UBridge.GetUDID());
    }

    /** The steps of the last vibration. */
    private static List<?> vibrated() {
        // ShadowVibrator keeps the segments of the most recent effect in a static field, read here
        // by reflection.
        return ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
    }

    @Test
    public void hapticsVibrateTwentyMillisecondsAtTheLevelsAmplitude() {
        UBridge.TapticImpact(1);
        StepSegment step = (StepSegment) vibrated().get(0);
        assertEquals(20, step.getDuration());
        // StepSegment holds amplitude as a fraction, so level 1's 150 of 255 is about 0.588.
        assertEquals(150 / 255f, step.getAmplitude(), 0.001f);
        UBridge.TapticImpact(7);
        // Level 7 falls back to the default amplitude.
        assertEquals(VibrationEffect.DEFAULT_AMPLITUDE, ((StepSegment) vibrated().get(0)).getAmplitude(), 0f);
    }

    @Test
    public void hapticsDoNothingWithoutAVibrator() {
        Vibrator vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        ((ShadowVibrator) Shadow.extract(vibrator)).setHasVibrator(false);
        UBridge.TapticImpact(2);
        // Passes only while nothing has vibrated yet in this test.
        assertTrue(vibrated().isEmpty());
    }

    @Test
    public void platformAnswers() {
        assertEquals("lightgame", UBridge.GetChannel());
        assertFalse(UBridge.IsLeaderboardSupported());
        assertFalse(UBridge.IsIapSupported());
        assertFalse(UBridge.IsNeedShowMoreGame());
    }

    @Test
    public void onlyChapterStartShowsTheBanner() {
        UBridge.AnalyticsCustom("level_end", "3");
        assertTrue(received().isEmpty());
        UBridge.AnalyticsCustom("chapter_start", "3");
        // "level_end" sends nothing, while "chapter_start" asks for a banner.
        assertEquals(Arrays.asList("Ads: banner"), received());
    }

    @Test
    public void interstitialTellsTheGameThenAsksForTheGamePlacement() {
        assertTrue(UBridge.IsInterstitialAdAvailableForTag("pause"));
        UBridge.ShowInterstitialAdForTag("pause");
        // Show and hide reach the game before the ad library is asked for placement "game", even
        // though the tag was "pause".
        assertEquals(Arrays.asList(SHOW, HIDE, "Ads: interstitial game"), received());
    }

    @Test
    public void finishedRewardVideoCompletes() {
        UBridge.onRewardVideoComplete(true);
        assertEquals(Arrays.asList(SHOW, HIDE, COMPLETE), received());
    }

    @Test
    public void unwatchedRewardVideoDoesNotComplete() {
        assertFalse(UBridge.IsIncentivizedAdAvailableForTag("reward"));
        UBridge.ShowIncentivizedAdForTag("reward");
        // Ads.showRewardVideo logs its request, then reports the video as not watched, so the game
        // gets show and hide but no completion.
        assertEquals(Arrays.asList("Ads: reward video", SHOW, HIDE), received());
    }
}
