/*
 * Drives the login screen opened from the launcher through onboarding, two-step sign-in, the
 * forgot-email and forgot-password dialogs, and contact us, against StandInServer's customers.
 * login() launches the app and returns the activity it starts. enter and waitForDialog work the
 * shared CustomDialog, whose logTag and currentDialog identify the dialog on screen. A sign-in
 * ends by finishing login and starting MainPageActivity, whose drawer header names the customer.
 */
package com.zaltatix.selfcare.login;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen from the launcher, against the stand-in's customers (alice: NRIC
 * 900101-14-5678; ben: passport A12345678).
 */
public class LoginTest extends DrawerTestCase {

    /**
     * launch opens the launcher, which starts the login screen as its next activity.
     */
    private Activity login() {
        launch();
        return startNext();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void enter(String value) {
        ((EditText) CustomDialog.currentDialog.findViewById(R.id.txt_input_value)).setText(value);
        dialogButton(R.id.btn_dialog_ok);
    }

    private static void waitForDialog(DialogType type) {
        // Both checks are needed, because logTag alone can be left over from an earlier dialog
        // that is already closed.
        waitFor(() -> CustomDialog.logTag.equals(type.toString()) && CustomDialog.currentDialog.isShowing());
    }

    @Test
    public void startShowsTheLoginScreen() {
        Activity login = login();

        assertTrue(login instanceof FragmentContainerActivity);
        assertNotNull(((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("login"));
        // Back is ignored on login.
        login.onBackPressed();
        assertFalse(login.isFinishing());

        // Turned, the screen comes back once, not over a second copy of itself.
        FragmentActivity turned = (FragmentActivity) top().recreate().get();
        // After recreate only one fragment is attached, so the login fragment was restored and not
        // added a second time.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void onboardingPagesMoveTheDots() {
        Activity login = login();
        ViewPager pager = login.findViewById(R.id.view_pager_login);

        assertEquals(4, pager.getAdapter().getCount());
        // The pager opens on its last page, index 3 of 4, and the dot tabs follow each page
        // change.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, ((TabLayout) login.findViewById(R.id.tab_layout_login)).getSelectedTabPosition());
        pager.setCurrentItem(0);
        idle();
        assertEquals(0, ((TabLayout) login.findViewById(R.id.tab_layout_login)).getSelectedTabPosition());
        pager.setCurrentItem(2);
        idle();
        assertEquals(2, ((TabLayout) login.findViewById(R.id.tab_layout_login)).getSelectedTabPosition());
    }

    @Test
    public void signInTakesTheUsernameThenThePassword() {
        Activity login = login();
        EditText email = login.findViewById(R.id.email);
        // A bare ACTION_UP on the email field is enough to swap the onboarding pager for the input
        // view and its next button.
        email.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(login.findViewById(R.id.view_nextButton).isShown());
        assertFalse(login.findViewById(R.id.rl_view_pager).isShown());

        // An empty email fails the local check without any request.
        click(login, R.id.img_next_login);
        assertEquals(app().getString(R.string.invalid_email), text(login, R.id.txt_email_error_msg));
        type(login, R.id.email, "nobody@mail.example");
        click(login, R.id.img_next_login);
        // A well-formed but unknown email fails only when the server replies, and the next button
        // is enabled again for another try.
        waitFor(() -> text(login, R.id.txt_email_error_msg).equals(app().getString(R.string.invalid_username)));
        assertTrue(login.findViewById(R.id.img_next_login).isEnabled());

        type(login, R.id.email, ALICE);
        click(login, R.id.img_next_login);
        // A known username reveals the password field.
        waitFor(() -> login.findViewById(R.id.password).isShown());
        type(login, R.id.password, "Alice0000");
        click(login, R.id.img_login);
        // For a wrong password, the server's reply sets the password error.
        waitFor(() -> text(login, R.id.txt_password_error_msg).equals(app().getString(R.string.invalid_password)));

        type(login, R.id.password, ALICE_PASSWORD);
        click(login, R.id.img_login);
        // Login finishes, the activity under it resumes, and only after that is the main page
        // started, which the wait catches.
        waitFor(login::isFinishing);
        returnToPrevious();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity main = startNext();
        assertTrue(main instanceof MainPageActivity);
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Alice Tan", text(header, R.id.txt_name));
    }

    /**
     * A View overload of text, used for the drawer header and for dialog decor views.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void forgotEmailShowsTheEmailOfAnNric() {
        Activity login = login();
        click(login, R.id.btn_forgot_email);
        dialogShown(DialogType.kSELECTION_FORGOT_EMAIL);
        dialogButton(R.id.btn_dialog_ok);

        dialogShown(DialogType.kINPUT_FORGOT_EMAIL);
        EditText id = CustomDialog.currentDialog.findViewById(R.id.txt_input_value);
        id.setText("900101145678");
        // The field formats the 12 digits as an NRIC: 900101145678 shows as 900101-14-5678.
        assertEquals("900101-14-5678", id.getText().toString());
        dialogButton(R.id.btn_dialog_ok);

        waitForDialog(DialogType.kSUCCESS_FORGOT_EMAIL);
        // The success dialog shows the customer's sign-in email as its title.
        assertEquals(ALICE, text(CustomDialog.currentDialog.getWindow().getDecorView(), R.id.txt_dialog_description_title));
    }

    @Test
    public void forgotPasswordSendsTheResetLink() {
        Activity login = login();
        click(login, R.id.btn_forgot_password);
        dialogShown(DialogType.kINPUT_FORGOT_PASSWORD);
        enter(BEN);

        waitForDialog(DialogType.kSUCCESS_FORGOT_PASSWORD);
    }

    @Test
    public void forgotCredentialErrors() {
        Activity login = login();
        // An unknown passport number.
        click(login, R.id.btn_forgot_email);
        ((RadioGroup) CustomDialog.currentDialog.findViewById(R.id.rg_dialog)).check(1);
        dialogButton(R.id.btn_dialog_ok);
        // The passport choice changes the input dialog's message to passport_message.
        assertEquals(app().getString(R.string.passport_message), dialogShown(DialogType.kINPUT_FORGOT_EMAIL));
        enter("A00000000");
        waitForDialog(DialogType.kERROR_FORGOT_EMAIL);
        // The error dialog's OK is pressed, so the next flow starts with no dialog open.
        dialogButton(R.id.btn_dialog_ok);

        // A malformed email stays in its dialog; an unknown one gets the error dialog.
        click(login, R.id.btn_forgot_password);
        // A malformed email is caught inside the input dialog, which stays open and shows its
        // error.
        enter("ben@mail");
        TextView error = CustomDialog.currentDialog.findViewById(R.id.txt_input_error);
        assertTrue(error.isShown());
        assertEquals(app().getString(R.string.invalid_email), error.getText().toString());
        // A well-formed unknown email goes to the server and comes back as the error dialog.
        enter("nobody@mail.example");
        waitForDialog(DialogType.kERROR_FORGOT_PASSWORD);
    }

    @Test
    public void contactUsFromLoginComesBackToLogin() {
        Activity login = login();
        click(login, R.id.ll_contact_us);
        Activity contact = startNext();
        assertNotNull(((FragmentActivity) contact).getSupportFragmentManager().findFragmentByTag("contact_us"));

        contact.onBackPressed();
        // Back from contact us resumes the same login instance, and Global.drawerFragment is set
        // back to kLOGIN.
        assertSame(login, returnToPrevious());
        assertEquals(FragmentContainerActivity.fragments.kLOGIN, Global.drawerFragment);
        login.onBackPressed();
        // Back is still ignored after the return.
        assertFalse(login.isFinishing());
    }
}
