package com.zaltatix.selfcare.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;

import com.onesignal.OneSignal;
import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.helper.AuthHelper;
import com.zaltatix.selfcare.classes.utility.database.model.AuthEntity;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session around the login screen: what the launcher does for a signed-in user, push
 * registration, the token refresh behind requests, logout, and the dialogs that end a session.
 */
public class SessionTest extends DrawerTestCase {

    /** Starts the app again, as tapping its icon does, and waits for the screen it opens. */
    private Activity startAgain() {
        // Launching only queues the next screen's start, so the wait makes sure an intent is
        // pending before startNext takes it and returns whichever screen the launcher chose.
        launch();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return startNext();
    }

    private static void waitForDialog(DialogType type) {
        // The wait needs both the type tag and isShowing, so it ends only once a dialog of that
        // type is actually on screen.
        waitFor(() -> CustomDialog.logTag.equals(type.toString()) && CustomDialog.currentDialog.isShowing());
    }

    /**
     * The login screen is a FragmentContainerActivity with kLOGIN as the drawer fragment and no
     * user signed in, and all three must hold.
     */
    private static void assertLoginScreen(Activity activity) {
        assertTrue(activity instanceof FragmentContainerActivity);
        assertEquals(FragmentContainerActivity.fragments.kLOGIN, Global.drawerFragment);
        assertFalse(LoginModel.isUserLoggedIn());
    }

    /** Types the email on a fresh login screen and taps next. */
    private Activity verifyUsername() {
        launch();
        Activity login = startNext();
        type(login, R.id.email, ALICE);
        // Tapping next sends the username, and the maintenance and new-version tests wait for the
        // server's answer as a dialog after this step.
        click(login, R.id.img_next_login);
        return login;
    }

    @Test
    public void signedInStartGoesStraightToTheMainPage() {
        signIn(ALICE, ALICE_PASSWORD);

        // A second launch after signing in must skip the login screen entirely.
        assertTrue(startAgain() instanceof MainPageActivity);
    }

    @Test
    public void signInRegistersTheDeviceForPushOnce() {
        signIn(ALICE, ALICE_PASSWORD);
        waitForDialog(DialogType.kPUSH_NOTIFICATION_ONESIGNAL);
        // No token reaches the server until the user accepts the OneSignal prompt, and pressing OK
        // is what starts the registration request.
        assertTrue(StandInServer.pushTokens().isEmpty());
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> !StandInServer.pushTokens().isEmpty());
        // A one-element array lets the callback store the player id, because a lambda cannot
        // assign a local variable.
        String[] playerId = new String[1];
        OneSignal.idsAvailable((userId, registrationId) -> playerId[0] = userId);

        // The first recorded registration must carry alice's email, the account code 300100001,
        // the OneSignal player id and the app's saved UUID.
        JSONObject registration = StandInServer.pushTokens().get(0);
        assertEquals(ALICE, registration.optString("email"));
        assertEquals("300100001", registration.optString("acctCode"));
        assertEquals(playerId[0], registration.optString("token"));
        assertEquals(LoginModel.getSavedUuid(), registration.optString("uuid"));
        // Once the CALL_PUSH_TOKEN flag has cleared, the registration counts as done, so the
        // relaunch must not send another and the count stays at 1.
        waitFor(() -> !Global.getBooleanValue(LoginFragment.CALL_PUSH_TOKEN));
        startAgain();
        assertEquals(1, StandInServer.pushTokens().size());
    }

    @Test
    public void pushNotAllowedIsNotRegisteredNorAskedAgain() {
        signIn(ALICE, ALICE_PASSWORD);
        waitForDialog(DialogType.kPUSH_NOTIFICATION_ONESIGNAL);
        Dialog asked = CustomDialog.currentDialog;
        dialogButton(R.id.btn_dialog_cancel);

        startAgain();
        // Cancelling must leave no token on the server, and after relaunching currentDialog is
        // still the cancelled instance, so the prompt was not shown again.
        assertSame(asked, CustomDialog.currentDialog);
        assertTrue(StandInServer.pushTokens().isEmpty());
    }

    @Test
    public void logOutEndsOnLoginWithTheMainPageGone() {
        MainPageActivity main = (MainPageActivity) signIn(ALICE, ALICE_PASSWORD);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // Logout goes straight through the drawer's listener with the nav_logout menu item and is
        // then confirmed in the kLOGOUT dialog.
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_logout));
        waitForDialog(DialogType.kLOGOUT);
        dialogButton(R.id.btn_dialog_ok);

        // The main page finishes and RootActivity is restarted with FLAG_ACTIVITY_CLEAR_TOP, so
        // the existing root comes back instead of a new one stacking on top. Going back reaches
        // that root, which then opens the login screen.
        assertTrue(main.isFinishing());
        Intent root = shadowOf(app()).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        assertTrue((root.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(returnToPrevious() instanceof RootActivity);
        assertLoginScreen(startNext());
        // Logout also drops the cached customer details.
        assertNull(CustomerDetailsModel.customerDetails());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRepeated() {
        signIn(ALICE, ALICE_PASSWORD);
        String token = LoginModel.getToken();
        StandInServer.expireAccessTokens();

        assertTrue(startAgain() instanceof MainPageActivity);
        assertNotEquals(token, LoginModel.getToken());
    }

    @Test
    public void tokenPastItsExpiryIsRefreshedBeforeSending() {
        signIn(ALICE, ALICE_PASSWORD);
        // The same token and refresh token are saved again with an expiry set 120000 ms, two
        // minutes, before now.
        AuthEntity auth = LoginModel.getAuthEntity();
        // The server still takes this token: only the refresh before sending replaces it.
        AuthHelper.sharedInstance(app()).saveAuth(new AuthEntity(0, auth.getToken(),
                new Date(System.currentTimeMillis() - 120000).toString(), auth.getRefreshToken()));

        assertTrue(startAgain() instanceof MainPageActivity);
        assertNotEquals(auth.getToken(), LoginModel.getToken());
    }

    @Test
    public void revokedTokenEndsTheSession() {
        signIn(ALICE, ALICE_PASSWORD);
        // With every token revoked, the refresh itself fails, so the app shows
        // kREFRESH_TOKEN_FAILED with the revoked_token text and OK leads back to a login screen.
        StandInServer.revokeAllTokens();
        launch();

        waitForDialog(DialogType.kREFRESH_TOKEN_FAILED);
        assertEquals(app().getString(R.string.revoked_token), dialogShown(DialogType.kREFRESH_TOKEN_FAILED));
        dialogButton(R.id.btn_dialog_ok);
        assertLoginScreen(startNext());
    }

    @Test
    public void maintenanceEndsOnAFreshLoginScreen() {
        // The maintenance message set here appears verbatim in the dialog. OK then finishes the
        // login screen and restarts RootActivity, whose next screen is a fresh login screen.
        StandInServer.setMaintenance("Back at 6 am");
        Activity login = verifyUsername();

        waitForDialog(DialogType.kSERVER_MAINTENANCE);
        assertEquals("Back at 6 am", dialogShown(DialogType.kSERVER_MAINTENANCE));
        dialogButton(R.id.btn_dialog_ok);
        assertTrue(login.isFinishing());
        Intent root = shadowOf(app()).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        returnToPrevious();
        assertLoginScreen(startNext());
    }

    @Test
    public void newVersionOpensTheStorePage() {
        // A minimum version of 4.12 makes the app demand an update. OK then opens a VIEW intent
        // for result whose id query parameter is the given package, with CustomDialog.NEW_VERSION
        // as the request code.
        StandInServer.setMinimumAppVersion("4.12", "com.zaltatix.selfcare.next");
        Activity login = verifyUsername();

        waitForDialog(DialogType.kNEW_VERSION);
        dialogButton(R.id.btn_dialog_ok);
        ShadowActivity.IntentForResult store = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals("com.zaltatix.selfcare.next", store.intent.getData().getQueryParameter("id"));
        assertEquals(CustomDialog.NEW_VERSION, store.requestCode);
    }

    @Test
    public void deniedStoragePermissionLeadsToTheAppSettings() {
        // With storage denied, opening login asks for the permission, and Robolectric records that
        // request as a started intent with the REQUEST_PERMISSIONS action.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        Activity login = startNext();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app()).getNextStartedActivity().getAction());

        // No system dialog answers under Robolectric, so the denial is delivered by calling
        // onRequestPermissionsResult directly with the app's REQUEST_WRITE_CODE.
        login.onRequestPermissionsResult(Global.REQUEST_WRITE_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        dialogShown(DialogType.kPERMISSION_DENIED);
        dialogButton(R.id.btn_dialog_ok);
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent's data URI must name the app's own package as its scheme-specific
        // part.
        assertEquals(app().getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
