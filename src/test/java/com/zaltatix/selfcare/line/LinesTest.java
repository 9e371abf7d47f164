/*
 * Drives a line's tab on the main page, its edit add-on screen and its phone settings, and checks
 * them against StandInServer's scripted accounts. lineTab selects a pager page, finds the visible
 * LineFragment and waits until its phone-settings card lists five rows. card and list reach into
 * the tab's outer and inner recycler views, and row polls a list for a row by its text.
 * tapEditAddOn, buy and confirmAndWait form the purchase flow that HistoryTest also uses: tap,
 * confirm in the dialog, then wait for the loading dialog to close and the expected result dialog
 * to show. Tests that depend on timing or tokens set them on StandInServer before acting.
 */
package com.zaltatix.selfcare.line;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.fragment.line.EditAddonFragment;
import com.zaltatix.selfcare.classes.fragment.line.LineFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.SimDetailsModel;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A line's tab, its edit add-on screen and its phone settings, against the stand-in: alice's first
 * line 60123000001 has Call Waiting and Mobile Data 1GB (640 of 1024 MB used); chandra's line is
 * suspended.
 */
public class LinesTest extends DrawerTestCase {
    /**
     * The number of the signed-in customer's first line, shown on page 1; the APN tests read its
     * activation code from StandInServer.
     */
    static final String LINE = "60123000001";

    /** Shows the main page's tab at page and waits until its cards and lists are drawn. */
    public static LineFragment lineTab(Activity main, int page) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page);
        // Lets the page change settle before the fragments' visible hints are read.
        idle();
        LineFragment shown = null;
        // Neighbouring pages are kept ready too, so the visible hint, not mere presence, picks the
        // shown tab; if several match, the last one wins.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LineFragment && fragment.getUserVisibleHint()) {
                shown = (LineFragment) fragment;
            }
        }
        LineFragment tab = shown;
        // Card 2 is the phone settings card, and five rows means the tab is bound; the card stays
        // null until its holder is laid out.
        waitFor(() -> card(tab, 2) != null && list(card(tab, 2)).getChildCount() == 5);
        return tab;
    }

    public static View card(LineFragment tab, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out yet, and
        // that null is passed on to the caller.
        RecyclerView.ViewHolder holder = ((RecyclerView) tab.rootView.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static RecyclerView list(View card) {
        return card.findViewById(R.id.recycler_view);
    }

    /** The row of the list that names the text, once drawn. */
    static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda hand the matching row out.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row matches when either its upper-left or its centre-left text equals text
                // exactly.
                if (text.equals(text(row, R.id.txt_left_upper)) || text.equals(text(row, R.id.txt_left_center))) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Edit add-on under the tab's current add-ons: the line's services are fetched, the edit screen starts. */
    public static void tapEditAddOn(LineFragment tab) {
        // Card 1 lists the current add-ons, and its last row holds the edit button.
        RecyclerView current = list(card(tab, 1));
        current.getChildAt(current.getChildCount() - 1).findViewById(R.id.btn_solo).performClick();
        // Returns once an activity start is queued; startNext then takes that activity.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    RecyclerView editAddOns(LineFragment tab) {
        tapEditAddOn(tab);
        return startNext().findViewById(R.id.recycler_view);
    }

    /** Buys the add-on of the edit screen's list, as confirmed in its dialog. */
    public static void buy(RecyclerView services, String name) {
        // The right-centre view of an add-on row is the control that buys it; the confirmation
        // dialog must name the add-on.
        row(services, name).findViewById(R.id.txt_right_center).performClick();
        idle();
        assertTrue(dialogShown(DialogType.kCONFIRMATION_EDIT_ADD_ON).contains(name));
        confirmAndWait(DialogType.kSUCCESS_EDIT_ADD_ON);
    }

    /** Confirms the dialog on screen and waits for the edit screen's requests to end in a dialog. */
    static void confirmAndWait(DialogType result) {
        dialogButton(R.id.btn_dialog_ok);
        // The result dialog alone is not enough: EditAddonFragment's loading dialog must also be
        // gone, so no request is still running.
        waitFor(() -> CustomDialog.logTag.equals(result.toString()) && !EditAddonFragment.loadingDialog.isShowing());
        dialogShown(result);
    }

    @Test
    public void lineTabShowsTheLineItsBalancesAndAddOns() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);

        // Page 1 is the first line's tab.
        LineFragment tab = lineTab(main, 1);

        assertEquals("Mobile Postpaid 80", text(tab.rootView, R.id.txt_nickname));
        assertEquals(Global.formatMsisdn(LINE), text(tab.rootView, R.id.txt_line_number));
        // The balances come in their own reply, which may follow the add-on list's.
        waitFor(() -> ((ViewPager) card(tab, 0).findViewById(R.id.view_pager)).getAdapter().getCount() > 0);
        ViewPager balances = card(tab, 0).findViewById(R.id.view_pager);
        // The line has a single balance, so the balances pager has one page.
        assertEquals(1, balances.getAdapter().getCount());
        assertEquals("Mobile Data 1GB", text(balances.getChildAt(0), R.id.txt_top_left_upper));
        // The balance left is 1024 MB minus 640 MB used, which gives 384 MB and is shown with one
        // decimal.
        assertEquals(app().getString(R.string.balance_left) + " 384.0MB", text(balances.getChildAt(0), R.id.txt_bottom_left_upper));
        View callWaiting = row(list(card(tab, 1)), "Call Waiting");
        assertEquals(app().getString(R.string.enabled), text(callWaiting, R.id.txt_right_center));

        // The next line's tab, made ready beside it, shows its own line.
        LineFragment next = (LineFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2");
        // A FragmentPagerAdapter tags its fragments android:switcher:pagerId:position; position 2
        // is the second line, which is bound before it is shown.
        assertEquals(Global.formatMsisdn("60123000002"), text(next.rootView, R.id.txt_line_number));
    }

    @Test
    public void buyingAnAddOnChangesTheLinesBalancesAndAddOns() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        RecyclerView services = editAddOns(lineTab(main, 1));

        buy(services, "Mobile Data 500MB");
        // A successful purchase sets the flag that makes purchase history fetch again.
        assertTrue(Global.getBooleanValue("shouldCallAddonPurchaseHis"));

        // Back to the main page; the tab is looked up again and waited on until a second balance,
        // the bought add-on's, shows beside the first.
        top().get().onBackPressed();
        returnToPrevious();
        LineFragment tab = lineTab(main, 1);
        waitFor(() -> ((ViewPager) card(tab, 0).findViewById(R.id.view_pager)).getAdapter().getCount() == 2);
        row(list(card(tab, 1)), "Mobile Data 500MB");
    }

    @Test
    public void aBoughtOneAtATimeAddOnTakesNoTap() {
        // switchAccount picks the broadband product and account 300200002.
        Activity broadband = switchAccount(signIn(BEN, BEN_PASSWORD), R.string.switch_mobile_broadband, "300200002");
        RecyclerView services = editAddOns(lineTab(broadband, 1));

        buy(services, "Personal WiFi 1-day");
        // Dismissed, so the row can be read and tapped again.
        CustomDialog.currentDialog.dismiss();
        View added = row(services, "Personal WiFi 1-day").findViewById(R.id.txt_right_center);
        // A one-at-a-time add-on that is already bought reads as added, and tapping it leaves the
        // last dialog tag on success, so no confirmation opens.
        assertEquals(app().getString(R.string.btn_added), ((TextView) added).getText().toString());
        added.performClick();
        idle();
        assertEquals(DialogType.kSUCCESS_EDIT_ADD_ON.toString(), CustomDialog.logTag);
    }

    @Test
    public void subscribingAndUnsubscribingAVas() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        RecyclerView services = editAddOns(lineTab(main, 1));

        // The switches start in the state the server sent: international direct dial is off here,
        // and Call Waiting is on.
        SwitchCompat idd = row(services, "International direct dial").findViewById(R.id.switch_right_center);
        assertFalse(idd.isChecked());
        idd.performClick();
        idle();
        assertTrue(dialogShown(DialogType.kCONFIRMATION_EDIT_ADD_ON).startsWith("Subscribe"));
        confirmAndWait(DialogType.kSUCCESS_EDIT_ADD_ON);
        assertTrue(((SwitchCompat) row(services, "International direct dial").findViewById(R.id.switch_right_center)).isChecked());

        CustomDialog.currentDialog.dismiss();
        row(services, "Call Waiting").findViewById(R.id.switch_right_center).performClick();
        idle();
        assertTrue(dialogShown(DialogType.kCONFIRMATION_EDIT_ADD_ON).startsWith("Unsubscribe"));
        confirmAndWait(DialogType.kSUCCESS_EDIT_ADD_ON);
        // The success text differs for an unsubscribe.
        assertTrue(dialogShown(DialogType.kSUCCESS_EDIT_ADD_ON).contains("unsubscribed"));
        assertFalse(((SwitchCompat) row(services, "Call Waiting").findViewById(R.id.switch_right_center)).isChecked());

        // Cancelling a confirmation puts the switch back.
        CustomDialog.currentDialog.dismiss();
        SwitchCompat waiting = row(services, "Call Waiting").findViewById(R.id.switch_right_center);
        waiting.performClick();
        idle();
        // Cancelling sends no request, and the row's switch, read again, must be off as it was
        // before the click.
        dialogButton(R.id.btn_dialog_cancel);
        assertFalse(((SwitchCompat) row(services, "Call Waiting").findViewById(R.id.switch_right_center)).isChecked());
    }

    /** Subscribes roaming on the edit screen and opens the payment page its deposit asks for. */
    PaymentActivity subscribeRoaming(RecyclerView services) {
        // Roaming needs a deposit: the amount dialog shows RM 300.00, and its OK opens
        // PaymentActivity.
        row(services, "International Roaming").findViewById(R.id.switch_right_center).performClick();
        idle();
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> CustomDialog.logTag.equals(DialogType.kDEPOSIT_NEEDED_IR.toString()));
        assertEquals("RM 300.00", dialogText(R.id.txt_dialog_description));
        dialogButton(R.id.btn_dialog_ok);
        return startNext();
    }

    @Test
    public void roamingNeedsADepositPaidOnThePaymentPage() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        RecyclerView services = editAddOns(lineTab(main, 1));

        PaymentActivity payment = subscribeRoaming(services);
        // The deposit path marks itself with IR_PAY_REQUEST_CODE in the static
        // PaymentActivity.requestCode.
        assertEquals(PaymentActivity.IR_PAY_REQUEST_CODE, PaymentActivity.requestCode);
        String link = payment.getIntent().getStringExtra("link");
        // The page link ends with the reference number the app stored from the reply.
        assertTrue(link.endsWith("ecomRefNo=" + Global.getStringValue("ecomRefNo")));

        // Left unpaid and asked again: the page is the new reply's.
        payment.onBackPressed();
        returnToPrevious();
        String again = subscribeRoaming(services).getIntent().getStringExtra("link");
        // The second link differs from the first and ends with the newly stored reference, so the
        // earlier page is not reused.
        assertTrue(again, !again.equals(link) && again.endsWith("ecomRefNo=" + Global.getStringValue("ecomRefNo")));
    }

    /** APN settings on the tab's phone settings, then its Request: the dialog that follows. */
    static void requestApn(LineFragment tab, DialogType result) {
        // The APN row is found by its header title in card 2, and its request dialog names the
        // formatted line number.
        row(list(card(tab, 2)), app().getString(R.string.apn_settings_header_title)).performClick();
        idle();
        assertTrue(dialogShown(DialogType.kREQUEST_APN).contains(Global.formatMsisdn(LINE)));
        dialogButton(R.id.btn_dialog_ok);
        // The progress dialog must also be gone, so result is the final dialog of the request.
        waitFor(() -> CustomDialog.logTag.equals(result.toString()) && !CustomDialog.progressDialog.isShowing());
    }

    static void enterTac(String tac) {
        ((EditText) CustomDialog.currentDialog.findViewById(R.id.txt_input_value)).setText(tac);
        // Submits the code and waits for its check request to finish.
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> !CustomDialog.progressDialog.isShowing());
    }

    @Test
    public void apnSettingsByActivationCode() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        LineFragment tab = lineTab(main, 1);
        // No waiting time is required between code requests in this test.
        StandInServer.setTacIntervalSeconds(0);

        requestApn(tab, DialogType.kINPUT_TAC);
        String tac = StandInServer.activationCode(LINE);
        // Guarantees a wrong code: 111111 if the real one happens to be 000000, otherwise 000000.
        enterTac(tac.equals("000000") ? "111111" : "000000");
        dialogShown(DialogType.kGENERAL_ERROR);
        // A wrong code leaves the stored code in place.
        assertEquals(tac, StandInServer.activationCode(LINE));

        CustomDialog.currentDialog.dismiss();
        requestApn(tab, DialogType.kINPUT_TAC);
        enterTac(StandInServer.activationCode(LINE));
        // A correct code is used up on the server, and the dialog closes.
        assertNull(StandInServer.activationCode(LINE));
        assertFalse(CustomDialog.currentDialog.isShowing());
    }

    @Test
    public void apnActivationCodeRequestLimits() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        LineFragment tab = lineTab(main, 1);

        // With the default interval, a second request straight after the first gets the interval
        // dialog.
        requestApn(tab, DialogType.kINPUT_TAC);
        CustomDialog.currentDialog.dismiss();
        requestApn(tab, DialogType.kTAC_INTERVAL);
        dialogButton(R.id.btn_dialog_ok);

        // With the interval turned off, requests go through until the third one after this point
        // shows the limit dialog.
        StandInServer.setTacIntervalSeconds(0);
        requestApn(tab, DialogType.kINPUT_TAC);
        CustomDialog.currentDialog.dismiss();
        requestApn(tab, DialogType.kINPUT_TAC);
        CustomDialog.currentDialog.dismiss();
        requestApn(tab, DialogType.kMAXIMUM_TAC_REQUEST);
        // The flags are consumed: another failure is not taken for a limit.
        assertFalse(SimDetailsModel.isShowMaxTacRequestError());
    }

    @Test
    public void simPukAndPinAndSmsCentre() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        LineFragment tab = lineTab(main, 1);
        RecyclerView settings = list(card(tab, 2));

        // The PUK is fetched from the server and shown in its own dialog.
        row(settings, app().getString(R.string.sim_puk_header_title)).performClick();
        waitFor(() -> CustomDialog.logTag.equals(DialogType.kSIM_PUK.toString()) && CustomDialog.currentDialog.isShowing());
        assertEquals("13000001", dialogText(R.id.txt_dialog_detail));
        dialogButton(R.id.btn_dialog_ok);

        // The SIM details are stored now: the PIN shows at once, with no request.
        row(settings, app().getString(R.string.sim_pin_header_title)).performClick();
        dialogShown(DialogType.kSIM_PIN);
        assertEquals("0001", dialogText(R.id.txt_dialog_detail));
        dialogButton(R.id.btn_dialog_ok);

        row(settings, app().getString(R.string.sms_center_header_title)).performClick();
        dialogShown(DialogType.kSMS_CENTER);
    }

    @Test
    public void buyingOnASuspendedLineFails() {
        Activity main = signIn(CHANDRA, CHANDRA_PASSWORD);
        RecyclerView services = editAddOns(lineTab(main, 1));

        // The line is suspended, so after confirmation the purchase fails with a general error and
        // the history flag stays unset.
        row(services, "Mobile Data 500MB").findViewById(R.id.txt_right_center).performClick();
        idle();
        confirmAndWait(DialogType.kGENERAL_ERROR);
        assertFalse(Global.getBooleanValue("shouldCallAddonPurchaseHis"));
    }

    @Test
    public void revokedSessionDuringASubscriptionLeavesOnlyItsDialog() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        RecyclerView services = editAddOns(lineTab(main, 1));
        // Every token is revoked after the screen is up, so the next request fails and so does the
        // token refresh.
        StandInServer.revokeAllTokens();

        row(services, "International direct dial").findViewById(R.id.switch_right_center).performClick();
        idle();
        confirmAndWait(DialogType.kREFRESH_TOKEN_FAILED);
        // Nothing was subscribed, so the switch is back off.
        assertFalse(((SwitchCompat) row(services, "International direct dial").findViewById(R.id.switch_right_center)).isChecked());
    }
}
