/*
 * Checks how a push is handled when the app is already signed in. A push that only arrives is
 * shown as a dialog over the current screen and starts nothing. A push that is opened starts the
 * notifications screen, and its dialog is shown there. A "fundingStatus" of "zerodr" changes the
 * dialog's button so that it leads to the settings screen. Each step reads CustomDialog's static
 * current dialog, so it checks the dialog that the previous step left on screen.
 */
package com.zaltatix.selfcare.account;

import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.onesignal.OneSignal;
import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends DrawerTestCase {
    @Test
    public void aPushShowsItsTitleAndBodyAndAnOpenedOneTheNotifications() throws Exception {
        // Signs in first so that the app is on the main page when the push comes.
        signIn(ALICE, ALICE_PASSWORD);
        JSONObject push = new JSONObject().put("title", "Your bill is ready").put("body", "Pay by the 21st.");
        // A push that only arrives opens nothing; the app shows it where it is.
        OneSignal.deliverNotification(push, false);
        idle();
        // No activity may be queued, which proves that the arriving push opened nothing.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // The body becomes the dialog's message and the title becomes its header.
        assertEquals("Pay by the 21st.", dialogShown(DialogType.kPUSH_NOTIFICATION));
        assertEquals("Your bill is ready", dialogText(R.id.txt_dialog_header_title));
        assertEquals(app().getString(R.string.okay), dialogText(R.id.btn_dialog_ok));
        dialogButton(R.id.btn_dialog_ok);

        // put changes the same JSONObject in place, so the title is replaced, the body is kept and
        // additionalData is added. The second argument, true, marks this push as opened.
        OneSignal.deliverNotification(push.put("title", "Data roaming").put("additionalData", new JSONObject().put("fundingStatus", "zerodr")), true);
        FragmentActivity notifications = startNext();
        assertNotNull(notifications.getSupportFragmentManager().findFragmentByTag("notifications"));
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        // The notifications list holds 20 rows, counted from the adapter.
        assertEquals(20, list.getAdapter().getItemCount());
        // The opened one is shown on the screen it opened, and "zerodr" leads to the settings.
        dialogShown(DialogType.kPUSH_NOTIFICATION);
        // The dialog's context wraps the notifications activity, so this proves the dialog sits on
        // the screen the push opened.
        assertSame(notifications, ((ContextWrapper) CustomDialog.currentDialog.getContext()).getBaseContext());
        assertEquals("Data roaming", dialogText(R.id.txt_dialog_header_title));
        assertEquals(app().getString(R.string.goto_settings), dialogText(R.id.btn_dialog_ok));
        dialogButton(R.id.btn_dialog_ok);
        // Tapping the settings button starts another screen, which must host the fragment tagged
        // "settings".
        FragmentActivity settings = startNext();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("settings"));
    }
}
