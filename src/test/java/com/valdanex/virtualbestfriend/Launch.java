package com.valdanex.virtualbestfriend;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Starts the app as Android does and reads what it sent out, for the tests. */
final class Launch {

    private Launch() {
    }

    /** The launched activity, once its background start-up is done and the main looper idles. */
    static UnityPlayerActivity unityPlayerActivity() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        finishBackgroundWork();
        idle();
        return activity;
    }

    /** Waits for the AsyncTasks run so far, such as IronSource's start-up. */
    static void finishBackgroundWork() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The messages that reached the game's objects, as "object.method(message)". */
    static List<String> sentToUnity() {
        List<String> messages = new ArrayList<>();
        for (String line : logged("Unity")) {
            if (line.startsWith("Komunikacija.")) {
                messages.add(line);
            }
        }
        return messages;
    }

    static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
