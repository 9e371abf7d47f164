package com.zaltatix.selfcare.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.activity.PaymentActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.factory.DataFactory;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.dashboard.DashboardTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying the bill, changing the credit limit and saving a receipt against the stand-in, whose
 * payment page reports every payment unpaid unless a test switches it to paid. alice owes
 * RM 190.00, has a RM 300 limit and needs no deposit; ben's first account (RM 200) needs one.
 */
public class PaymentTest extends DashboardTestCase {

    @Test
    public void payBillUnpaidEndsInTheFailedDialog() throws Exception {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");

        PaymentActivity payment = payFromOverview(main, "50.00");
        returnFromPaymentPage(payment, main);

        waitForDialog(DialogType.kFAILED_PAYMENT);
        assertEquals("RM 190.00", cardText(main, 0, R.id.txt_body_upper));
    }

    @Test
    public void payBillAmountChecks() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");
        clickCard(main, 1, R.id.btn_solo);
        EditText amount = CustomDialog.currentDialog.findViewById(R.id.txt_input_value);
        assertEquals("190.00", amount.getText().toString());

        // Empty: the dialog's own check, no request.
        amount.setText("");
        dialogButton(R.id.btn_dialog_ok);
        assertEquals(View.VISIBLE, CustomDialog.inputErrorView.getVisibility());
        assertTrue(CustomDialog.currentDialog.isShowing());

        // Over the maximum: the stand-in refuses it and the dialog shows why.
        amount.setText("6000.00");
        dialogButton(R.id.btn_dialog_ok);
        String exceeded = app().getString(R.string.payment_amount_exceeded);
        waitFor(() -> CustomDialog.inputErrorView.getText().toString().equals(exceeded));
        assertEquals(View.VISIBLE, CustomDialog.inputErrorView.getVisibility());
        assertTrue(CustomDialog.currentDialog.isShowing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void payBillPaidShowsTheReceiptAndTheNewBalance() throws Exception {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");

        payAndShowReceipt(main, "50.00");

        assertTrue(dialogText(R.id.txt_receipt).matches(".* T\\d+"));
        assertEquals("RM 50.00", dialogText(R.id.txt_payment_amount));
        waitFor(() -> cardText(main, 0, R.id.txt_body_upper).equals("RM 140.00"));
    }

    @Test
    public void payBillAfterSwitchingAccountsAsksAboutTheChosenAccount() throws Exception {
        MainPageActivity main = overview(BEN, BEN_PASSWORD, "RM 95.50");
        returnFromPaymentPage(payFromOverview(main, "7.77"), main);
        waitForDialog(DialogType.kFAILED_PAYMENT);
        dialogButton(R.id.btn_dialog_ok);

        // The stand-in knows a payment's status only for the account it was made for.
        MainPageActivity switched = switchAccount(main, R.string.switch_mobile, "300200003");
        waitFor(() -> cardText(switched, 0, R.id.txt_body_upper).startsWith("RM"));
        returnFromPaymentPage(payFromOverview(switched, "7.77"), switched);

        waitForDialog(DialogType.kFAILED_PAYMENT);
    }

    @Test
    public void paymentReceiptOpensWithNoStoredStatus() {
        signIn(ALICE, ALICE_PASSWORD);
        // A new process gets the main page back with the start intent it had after a payment,
        // but not the payment status, which is held in memory only.
        DataFactory.sharedInstance(app()).paymentStatus = null;
        top().pause().stop();
        stack.add(Robolectric.buildActivity(MainPageActivity.class, new Intent(app(), MainPageActivity.class).putExtra("resultCode", 1)).setup());

        waitForDialog(DialogType.kSUCCESS_PAYMENT);
        assertEquals("", dialogText(R.id.txt_payment_amount));
    }

    @Test
    public void payBillStatusErrorEndsInTheGeneralError() throws Exception {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");
        PaymentActivity payment = payFromOverview(main, "50.00");

        // A payment reference the stand-in doesn't know: the status request fails.
        Global.saveString("ecomRefNo", "SC-unknown");
        returnFromPaymentPage(payment, main);

        waitForDialog(DialogType.kGENERAL_ERROR);
    }

    @Test
    @Config(shadows = NativePdfWriter.class)
    public void saveReceiptWritesAPdf() throws Exception {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");
        payAndShowReceipt(main, "50.00");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        dialogButton(R.id.btn_save_receipt);

        waitForDialog(DialogType.kSAVED_RECEIPT);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SelfCare");
        File[] saved = folder.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".pdf") && saved[0].length() > 0);
    }

    @Test
    public void creditLimitWithoutDepositIsRaised() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");
        loadMore(main);

        chooseCreditLimit(main, 1);
        dialogShown(DialogType.kCONFIRMATION_CREDIT_LIMIT);
        dialogButton(R.id.btn_dialog_ok);

        waitForDialog(DialogType.kSUCCESS_CREDIT_LIMIT);
        assertTrue(dialogText(R.id.txt_dialog_body_title).contains("RM 500.00"));
        // The card and the next choice start from the new limit.
        waitFor(() -> cardText(main, 4, R.id.txt_body_upper).equals("RM 500.00"));
    }

    @Test
    public void creditLimitWithDepositOpensThePaymentPage() throws Exception {
        MainPageActivity main = overview(BEN, BEN_PASSWORD, "RM 95.50");
        loadMore(main);

        chooseCreditLimit(main, 0);
        dialogShown(DialogType.kDEPOSIT_NEEDED_CREDIT_LIMIT);
        assertEquals("RM 100", dialogText(R.id.txt_dialog_description));
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        PaymentActivity payment = startNext();
        assertEquals(PaymentActivity.UPDATE_CREDIT_LIMIT_REQUEST_CODE, PaymentActivity.requestCode);

        returnFromPaymentPage(payment, main);

        waitForDialog(DialogType.kFAILED_CREDIT_LIMIT);
    }

    /**
     * Robolectric has no native PDF writer (PdfDocument's natives are missing from its runtime):
     * this one writes a one-line PDF header per page, enough for the app's file to be written.
     */
    @Implements(PdfDocument.class)
    public static class NativePdfWriter {
        private int pages;

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return 1;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
            pages++;
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            out.write(("%PDF-1.4 pages " + pages + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /** Edit credit limit on the credit limit card, pick the option at index and confirm. */
    private static void chooseCreditLimit(Activity main, int index) {
        clickCard(main, 4, R.id.btn_lower_right);
        waitForDialog(DialogType.kCHOOSE_CREDIT_LIMIT);
        RadioGroup options = CustomDialog.currentDialog.findViewById(R.id.rg_dialog);
        ((AppCompatRadioButton) options.getChildAt(index)).setChecked(true);
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> !DialogType.kCHOOSE_CREDIT_LIMIT.toString().equals(CustomDialog.logTag));
    }

    /** Make payment on the overview with the amount: the payment page opens. */
    private PaymentActivity payFromOverview(MainPageActivity main, String amount) {
        clickCard(main, 1, R.id.btn_solo);
        ((EditText) CustomDialog.currentDialog.findViewById(R.id.txt_input_value)).setText(amount);
        dialogButton(R.id.btn_dialog_ok);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        PaymentActivity payment = startNext();
        assertEquals(PaymentActivity.PAY_BILL_REQUEST_CODE, PaymentActivity.requestCode);
        return payment;
    }

    /** Pays on the stand-in's page, switched to paid, and waits for the receipt. */
    private void payAndShowReceipt(MainPageActivity main, String amount) throws Exception {
        PaymentActivity payment = payFromOverview(main, amount);
        StandInServer.setPaymentsSucceed(true);
        returnFromPaymentPage(payment, main);
        waitForDialog(DialogType.kSUCCESS_PAYMENT);
    }

    /**
     * Follows the payment page's return link as its WebView would (Robolectric's WebView loads no
     * page), then hands the activity's result back to the screen that opened it.
     */
    private void returnFromPaymentPage(PaymentActivity payment, Activity caller) throws Exception {
        WebView web = PaymentActivity.getWebView(payment);
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        String html;
        try (InputStream in = page.openStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(page, link.group(1)).toString());
        waitFor(payment::isFinishing);
        int result = shadowOf(payment).getResultCode();
        returnToPrevious();
        shadowOf(caller).receiveResult(payment.getIntent(), result, null);
        idle();
    }
}
