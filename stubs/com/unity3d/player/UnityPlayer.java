package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Unity's player view, not the engine: an empty view in the activity's place. What
 * reaches the game is written to the log under the tag "Unity", so a run shows it.
 */
public class UnityPlayer extends FrameLayout {

    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        // The engine's view takes the keys and touches, so it can hold the focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void pause() {
        Log.i(TAG, "player paused");
    }

    public void resume() {
        Log.i(TAG, "player resumed");
    }

    public void quit() {
        Log.i(TAG, "player quit");
    }

    /** Delivers a message to a game object's method, one log line: gameObject.method(message). */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
    }
}
