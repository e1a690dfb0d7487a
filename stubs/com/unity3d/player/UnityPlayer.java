/*
 * Stand-in for the Unity engine's player (a host that is not rebuilt here). It holds only what
 * UBridge calls: the activity that the engine sets when the game starts, and the message channel
 * to the game's scripts. No game runs here to receive a message, so each one is logged.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // This only logs, unlike Unity, which calls the named object's method.
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}
