package com.zaltatix.selfcare.support;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactUsTest extends DrawerTestCase {
    /**
     * Works for any TextView, which covers the EditText fields as well as the labels showing a
     * picked option or an error.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the option at index in the picker that the row opens. */
    private static void pick(Activity screen, int rowId, int index) {
        // The row click opens a single-choice dialog, where index is the zero-based child position
        // in its radio group, and OK confirms the choice.
        click(screen, rowId);
        ((RadioButton) CustomDialog.optionGroup.getChildAt(index)).performClick();
        dialogButton(R.id.btn_dialog_ok);
    }

    @Test
    public void submitsTheFormFromTheDrawer() throws Exception {
        Activity form = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_contact_us);
        // The contact block offers the customer service number in the dialer.
        click(form, R.id.ll_contact_info);
        // The dialer intent's data is tel: followed by the contact_us_hotline string.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + form.getString(R.string.contact_us_hotline), dial.getDataString());
        type(form, R.id.edit_name, "Alice Tan");
        type(form, R.id.edit_contact, "60123000001");
        // The IC number takes its mask as it is typed.
        type(form, R.id.edit_id_number, "900101145678");
        // The 12 typed digits come back grouped 6-2-4 with dashes, and this masked form is also
        // what the server receives.
        assertEquals("900101-14-5678", text(form, R.id.edit_id_number));
        type(form, R.id.edit_email_address, ALICE);
        // Product option 1, enquiry type option 1 and details option 2 are sent as LS, Technical
        // enquiry and Device set-up.
        pick(form, R.id.rl_product_of_interest, 1);
        pick(form, R.id.rl_enquiry_type, 1);
        pick(form, R.id.rl_enquiry_details, 2);
        assertEquals("Device set-up", text(form, R.id.txt_enquiry_details));
        type(form, R.id.edit_enquiry, "My phone gets no data.");
        tap(form, R.id.btn_submit);
        waitFor(() -> !StandInServer.supportForms().isEmpty() && DialogType.kSUCCESS_SUPPORT_FORM.toString().equals(CustomDialog.logTag));
        dialogShown(DialogType.kSUCCESS_SUPPORT_FORM);
        JSONObject sent = StandInServer.supportForms().get(0);
        assertEquals("900101-14-5678", sent.getString("idNumber"));
        assertEquals("LS", sent.getString("productType"));
        assertEquals("Technical enquiry", sent.getString("enquiryType"));
        assertEquals("Device set-up", sent.getString("enquiryDetails"));
    }

    @Test
    public void checksTheFieldsBeforeSending() {
        Activity form = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_contact_us);
        // An empty submit shows kSUPPORT_US_ERROR_FIELDS with errors under name, ID number and
        // email.
        tap(form, R.id.btn_submit);
        dialogShown(DialogType.kSUPPORT_US_ERROR_FIELDS);
        assertEquals("Please enter your full name.", text(form, R.id.txt_error_name));
        assertEquals("Please enter your id number.", text(form, R.id.txt_error_id_number));
        assertEquals("Please enter your email address.", text(form, R.id.txt_error_email_address));
        dialogButton(R.id.btn_dialog_ok);

        // Typing clears a field's error; a bad email and a short IC number are refused.
        type(form, R.id.edit_name, "Alice Tan");
        assertEquals("", text(form, R.id.txt_error_name));
        type(form, R.id.edit_contact, "60123000001");
        // Seven digits are too short for the IC mask, so the ID error stays, and alice@ gets the
        // invalid_email text.
        type(form, R.id.edit_id_number, "9001011");
        type(form, R.id.edit_email_address, "alice@");
        type(form, R.id.edit_enquiry, "Hello");
        tap(form, R.id.btn_submit);
        dialogShown(DialogType.kSUPPORT_US_ERROR_FIELDS);
        assertEquals(form.getString(R.string.invalid_email), text(form, R.id.txt_error_email_address));
        assertEquals("Please enter your id number.", text(form, R.id.txt_error_id_number));
        assertEquals("", text(form, R.id.txt_error_name));

        // Another ID type takes the number as typed and clears it when chosen.
        dialogButton(R.id.btn_dialog_ok);
        // ID type option 1 is sent as Passport. Choosing it empties the number, which is then kept
        // exactly as typed without the mask.
        pick(form, R.id.rl_id_type, 1);
        assertEquals("", text(form, R.id.edit_id_number));
        type(form, R.id.edit_id_number, "A12345678");
        type(form, R.id.edit_email_address, ALICE);
        // A blank enquiry passes the screen's own check; the server refuses it.
        type(form, R.id.edit_enquiry, " ");
        tap(form, R.id.btn_submit);
        waitFor(() -> DialogType.kGENERAL_ERROR.toString().equals(CustomDialog.logTag));
        dialogButton(R.id.btn_dialog_ok);
        assertTrue(StandInServer.supportForms().isEmpty());
        type(form, R.id.edit_enquiry, "Hello");
        tap(form, R.id.btn_submit);
        waitFor(() -> DialogType.kSUCCESS_SUPPORT_FORM.toString().equals(CustomDialog.logTag));
        List<JSONObject> forms = StandInServer.supportForms();
        assertEquals(1, forms.size());
        assertEquals("Passport", forms.get(0).optString("idType"));
        assertEquals("A12345678", forms.get(0).optString("idNumber"));
    }

    @Test
    public void opensFromLoginAndGoesBackToLogin() {
        // Here the form is opened from the login screen without signing in.
        launch();
        Activity login = startNext();
        click(login, R.id.ll_contact_us);
        Activity form = startNext();
        assertTrue(form.findViewById(R.id.btn_submit).isShown());
        pick(form, R.id.rl_enquiry_type, 1);
        form.onBackPressed();
        assertTrue(form.isFinishing());
        // Back finishes the form and returns to the very same login instance, which is compared by
        // identity.
        assertTrue(returnToPrevious() == login);
        // Back on the login screen stays there.
        login.onBackPressed();
        assertFalse(login.isFinishing());
        assertTrue(((EditText) login.findViewById(R.id.email)).isShown());

        // Left with another enquiry type, the form opens again on the general type and its details.
        click(login, R.id.ll_contact_us);
        Activity again = startNext();
        // Details option 1 under the general type reads Add-ons.
        pick(again, R.id.rl_enquiry_details, 1);
        assertEquals("General enquiry", text(again, R.id.txt_enquiry_type));
        assertEquals("Add-ons", text(again, R.id.txt_enquiry_details));
    }
}
