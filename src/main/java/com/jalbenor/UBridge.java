/*
 * Groups static methods for the Unity runtime; most answer queries with fixed values, while the ad
 * methods forward to Ads and report results to the "__mtapplication__" object through
 * UnityPlayer.UnitySendMessage. Interstitials report show and hide one after the other before the
 * ad is requested. Rewarded ads report nothing until onRewardVideoComplete runs. The identity
 * field caches a per-install UUID stored in default SharedPreferences, and TapticImpact maps a
 * level to a vibration strength. GetUDID and TapticImpact read UnityPlayer.currentActivity, so it
 * must be set before either is called.
 */
package com.jalbenor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.crazy.craft.Ads;
import com.unity3d.player.UnityPlayer;

import java.util.UUID;

public class UBridge {

    /**
     * Cached device id, null until GetUDID first runs and reused after that.
     */
    private static String identity;

    public static boolean IsLeaderboardSupported() {
        return false;
    }

    public static void ShowLeaderboard() {
    }

    public static void ReportAchievement(long value, String s) {
    }

    public static void ReportScoreToLeaderboard(long score, String s) {
    }

    public static void ShowAchievement() {
    }

    public static void SendEmail(String to, String subject, String body) {//发送邮件
    }

    public static void MoreGameClick() {

    }

    public static boolean IsIapSupported() {
        return false;
    }

    public static void RequestBuy(String productId) {

    }

    public static void AnalyticsCustomSingleParam(String event, String param) {

    }

    public static void CheckSubscriptionStatus() {

    }

    public static void Login() {

    }

    public static void SyncNetIapProducts(String tmp) {

    }


    public static void RateByUrl() {

    }

    public static void QuitApp() {

    }

    public static void FBShareText(String text, String extra) {

    }

    public static void FBShareImage(String image, String extra) {

    }

    public static void ReYunTrackEvent(String name) {

    }

    /**
     * 查询是否需要展示更多游戏按钮
     */
    public static boolean IsNeedShowMoreGame() {
        return false;
    }

    public static void ShowBanner(boolean showmore, String pos) {

    }

    public static void HideBanner() {
    }

    public static void ShowGifAds(int type, int aid, int gid, float timeToClose) {

    }

    public static void HideGifAds() {

    }

    public static void UmengLevelStart(String levelId) {//关卡开始

    }

    public static void UmengLevelFinish(String levelId) {//通关

    }

    public static void UmengLevelFail(String levelId) {  //失败

    }

    public static void UmengSetUserLevel(int task_level) { //设置任务等级

    }

    /**
     * Only the "chapter_start" event does anything, and it shows the banner; calling equals on the
     * literal keeps a null event from throwing.
     */
    public static void AnalyticsCustom(String event, String param) {
        if ("chapter_start".equals(event)) {
            Ads.displayBanner();
        }
    }

    /**
     * Always reports an ad as available, whatever the tag.
     */
    public static boolean IsStaticInterstitialAdAvailableForTag(String tag) {
        return true;
    }

    public static void ShowStaticInterstitialAdForTag(String tag) {

    }

    public static boolean IsInterstitialAdAvailableForTag(String tag) {
        return true;
    }

    /**
     * Both the show and hide callbacks are sent before Ads.showInterstitial is called, so the game
     * side carries on at once; the tag is ignored.
     */
    public static void ShowInterstitialAdForTag(String tag) {
        UnityPlayer.UnitySendMessage("__mtapplication__", "callback_didShowAdWithTag", "");
        UnityPlayer.UnitySendMessage("__mtapplication__", "callback_didHideAdWithTag", "");
        Ads.showInterstitial("game");
    }

    public static boolean IsIncentivizedAdAvailableForTag(String tag) {
        // The answer depends only on Ads.isRewardReady, not on the tag.
        return Ads.isRewardReady();
    }

    public static void ShowIncentivizedAdForTag(String tag) {
        Ads.showRewardVideo();
    }

    /**
     * Show and hide are reported in every case, but the complete callback is sent only when
     * success is true, so on failure the receiver never gets a completion.
     */
    public static void onRewardVideoComplete(boolean success) {
        UnityPlayer.UnitySendMessage("__mtapplication__", "callback_didShowAdWithTag", "");
        UnityPlayer.UnitySendMessage("__mtapplication__", "callback_didHideAdWithTag", "");
        if (success) {
            UnityPlayer.UnitySendMessage("__mtapplication__", "callback_didCompleteAdWithTag", "");
        }
    }


    public static void TapticImpact(int level) {
        // 0、1、2 对应递增的振幅，其他等级使用默认振幅 (-1)
        int amplitude = VibrationEffect.DEFAULT_AMPLITUDE;
        // For example, level 1 gives amplitude 150 for a 20 ms pulse.
        if (level == 0) {
            amplitude = 50;
        } else if (level == 1) {
            amplitude = 150;
        } else if (level == 2) {
            amplitude = 255;
        }

        Vibrator vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26; older devices get a plain 20 ms vibration with
            // no strength control.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, amplitude));//O震动的时间与强度
            } else {
                vibrator.vibrate(20);
            }
        }
    }

    public static String GetChannel() {
        return "lightgame";
    }

    /**
     * On the first call the id is read from key "_mtudid_", and if it is absent a random UUID is
     * created and saved with apply, which writes in the background while the value is returned at
     * once.
     */
    public static String GetUDID() {
        if(identity == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity);
            identity = prefs.getString("_mtudid_", null);
            if(identity == null) {
                identity = UUID.randomUUID().toString();
                prefs.edit().putString("_mtudid_",identity).apply();
            }
        }
        return identity;
    }
}
