/*
 * Checks how the permission helper maps its two integer tags to the storage and microphone
 * permissions, using Robolectric's shadows of the application, activity and package manager. Each
 * test starts from a fresh launch. Grants and rationale flags are set on the shadows. Results are
 * read back as the last permission dialog requested, the next activity started for a result and
 * the messages sent to Unity.
 */
package com.valdanex.virtualbestfriend;

import static com.valdanex.virtualbestfriend.Launch.sentToUnity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserPermisionsHelperTest {

    /**
     * The helper's own tags. Each is expected back unchanged as the request code of the permission
     * dialog or the settings screen.
     */
    private static final int STORAGE = UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST;
    private static final int MICROPHONE = UserPermisionsHelper.sPERMISSIONS_MICROPHONE_REQUEST_CONST;

    private UnityPlayerActivity activity;
    private UserPermisionsHelper helper;

    @Before
    public void launch() throws Exception {
        activity = Launch.unityPlayerActivity();
        helper = activity.userPermisionsHelper;
    }

    /**
     * Checks only the most recent request, and expects exactly one permission in it.
     */
    private void assertDialogAskedFor(String permission, int tag) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        assertEquals(tag, request.requestCode);
    }

    // CheckIfUserPermmisionGranted

    @Test
    public void grantedOnlyWhenAndroidGrantedThePermission() {
        // Only storage is granted, so the microphone tag must answer false.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(helper.CheckIfUserPermmisionGranted(STORAGE));
        assertFalse(helper.CheckIfUserPermmisionGranted(MICROPHONE));
    }

    @Test
    public void anyOtherTagIsNeverGranted() {
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // 1999 matches neither tag and is refused even with both permissions granted.
        assertFalse(helper.CheckIfUserPermmisionGranted(1999));
    }

    // RequestUserPermission

    @Test
    public void theFirstRequestAsksForTheSystemDialog() {
        helper.RequestUserPermission(STORAGE);
        assertDialogAskedFor(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE);
        // With no earlier refusal, the request goes straight to the system dialog and nothing is
        // sent to Unity.
        assertTrue(sentToUnity().isEmpty());
    }

    @Test
    public void afterARefusalUnityShowsTheFirstDialogThenTheSecond() {
        // A true rationale flag means Android has seen a refusal. Unity is then told to show its
        // first dialog, and a refused-once flag is stored under the prefix followed by the tag.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        helper.RequestUserPermission(MICROPHONE);
        assertEquals(Collections.singletonList("Komunikacija.PrikaziPrviDijalog(microphone)"), sentToUnity());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX" + MICROPHONE, false));

        // With the rationale flag cleared but the stored flag still set, Unity gets its second
        // dialog and no system dialog is requested.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        helper.RequestUserPermission(MICROPHONE);
        assertEquals(Arrays.asList("Komunikacija.PrikaziPrviDijalog(microphone)",
                "Komunikacija.PrikaziDrugiDijalog(microphone)"), sentToUnity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void anyOtherTagAsksForNothing() {
        helper.RequestUserPermission(1999);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(sentToUnity().isEmpty());
    }

    @Test
    public void pozoviPermisijuAsksForTheSystemDialogAtOnce() {
        // These calls go to the system dialog at once, each with its own tag, with no refusal
        // check in between.
        helper.PozoviPermisijuExternalStorage("");
        assertDialogAskedFor(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE);
        helper.PozoviPermisijuMicrophone("");
        assertDialogAskedFor(Manifest.permission.RECORD_AUDIO, MICROPHONE);
    }

    // GoToSettings...

    @Test
    public void goToSettingsOpensTheAppsDetailsWithTheTag() {
        helper.GoToSettingsExternalStorage("");
        assertSettingsStartedWith(STORAGE);
        helper.GoToSettingsMicrophone("");
        assertSettingsStartedWith(MICROPHONE);
    }

    private void assertSettingsStartedWith(int tag) {
        // Started activities are taken in order, so storage is checked first and microphone
        // second.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // "package:" followed by the app's package name opens the details screen of this app.
        assertEquals("package:com.valdanex.virtualbestfriend", intent.getDataString());
        assertEquals(tag, started.requestCode);
    }
}
