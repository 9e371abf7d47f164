/*
 * Drives the history screen opened from the drawer and checks its bills and purchases tabs against
 * scripted server data. watch() hooks the shared WebService request queue and records each
 * request's tag when it is queued and when it finishes. Tests use those records to count how often
 * a history endpoint was called and to wait for replies. The add-on test buys through LinesTest's
 * public helpers, so the request count and shouldCallAddonPurchaseHis show when purchase history
 * is fetched again.
 */
package com.zaltatix.selfcare.history;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.WebService;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.line.LinesTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The history screen against the stand-in: alice (mobile account) has three bills, the oldest
 * paid, the next partly paid, the newest unpaid, and three carrier-billed purchases, one refunded;
 * ben's broadband account has one add-on purchase. The screen is tall enough for all three bills.
 */
@Config(qualifiers = "h800dp")
public class HistoryTest extends DrawerTestCase {
    /** The tags (API paths) of the requests the app sent, and of those answered, since watch(). */
    private final List<Object> sent = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> answered = Collections.synchronizedList(new ArrayList<>());

    /**
     * Call after signIn so the sign-in requests are not recorded; every call adds one more
     * listener, so two calls in a test would record each request twice.
     */
    private void watch() {
        WebService.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request.getTag());
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.add(request.getTag());
            }
        });
    }

    /**
     * Counts queued requests whose tag equals path, for example 1 after the bills tab has opened
     * once.
     */
    private int count(String path) {
        return Collections.frequency(sent, path);
    }

    /** The cards of the bills tab once drawn. */
    private static RecyclerView bills(Activity history, int count) {
        // Waits until exactly count cards are laid out; the h800dp qualifier leaves room for all
        // three bills, so the laid-out count matches the adapter's.
        RecyclerView cards = history.findViewById(R.id.rv_bill_history);
        waitFor(() -> cards.getChildCount() == count);
        return cards;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Shows the purchases tab and returns its rows (a header, then one a purchase) once drawn. */
    private static RecyclerView purchases(Activity history, int rows) {
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = history.findViewById(R.id.rv_purchase_history);
        // The purchases list holds one child that wraps an inner recycler_view; both levels are
        // waited on so rows are read only once the inner list is bound, for example 4 rows for a
        // header and three purchases.
        waitFor(() -> list.getChildCount() == 1 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_view)).getChildCount() == rows);
        return list.getChildAt(0).findViewById(R.id.recycler_view);
    }

    /**
     * Backs out of the top activity and returns the one that resumes, here the main page.
     */
    private Activity back() {
        top().get().onBackPressed();
        return returnToPrevious();
    }

    @Test
    public void historyOpensOnBillsAndPurchasesFromEachDrawerItem() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        watch();
        for (int item : new int[]{R.id.nav_call_history, R.id.nav_data_usage, R.id.nav_sms_history, R.id.nav_summarized_charges}) {
            Activity history = openFromDrawer(main, item);
            // Taken after the screen opens, so the wait below passes once every bill request sent
            // so far has finished.
            int opened = count("/history/retrievebill");
            TabLayout tabs = history.findViewById(R.id.tabLayout);
            assertEquals(2, tabs.getTabCount());
            assertEquals(app().getString(R.string.history_tab_bills), tabs.getTabAt(0).getText().toString());
            assertEquals(app().getString(R.string.history_tab_purchases), tabs.getTabAt(1).getText().toString());
            // The bills tab asks for the bills each time it opens: the stored ones are drawn once.
            waitFor(() -> Collections.frequency(answered, "/history/retrievebill") == opened);
            // Checked after the reply, when a duplicated set of cards would have shown.
            assertEquals(3, bills(history, 3).getAdapter().getItemCount());
            // Back on the main page, so the next drawer item opens a fresh history screen.
            back();
        }
    }

    @Test
    public void billHistoryShowsEachBillsStatus() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        watch();
        Activity history = openFromDrawer(main, R.id.nav_call_history);

        RecyclerView cards = bills(history, 3);
        // Bill dates follow today's date: the newest card is dated the first of this month, and
        // the paid one shows its payment on the 13th of the month two months back, from
        // minusMonths(2).plusDays(12).
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd MMM yyyy");
        assertEquals(month.format(shown), text(cards.getChildAt(0), R.id.txt_header));
        // Cards run from newest to oldest, so card 0 is the unpaid bill.
        assertEquals("RM 120.00", text(cards.getChildAt(0), R.id.txt_body_upper));
        assertEquals(app().getString(R.string.not_paid), text(cards.getChildAt(0), R.id.txt_body_center));
        assertEquals(app().getString(R.string.partially_paid), text(cards.getChildAt(1), R.id.txt_body_center));
        assertEquals(app().getString(R.string.full_paid_on), text(cards.getChildAt(2), R.id.txt_body_center));
        assertEquals(month.minusMonths(2).plusDays(12).format(shown), text(cards.getChildAt(2), R.id.txt_body_lower));

        // Back from the purchases tab the bills come from the store.
        purchases(history, 4);
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(0);
        bills(history, 3);
        // The count runs from watch(), which started after sign-in, so 1 means only the first
        // opening asked.
        assertEquals(1, count("/history/retrievebill"));
    }

    @Test
    public void receiptOfAPaidBillAndNoneForAnUnpaidOne() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        Activity history = openFromDrawer(main, R.id.nav_call_history);
        RecyclerView cards = bills(history, 3);

        // Card 2 is the oldest, fully paid bill; its lower-right button opens the receipt dialog,
        // which is identified by CustomDialog.logTag.
        cards.getChildAt(2).findViewById(R.id.btn_lower_right).performClick();
        idle();
        assertEquals(DialogType.kVIEW_RECEIPT.toString(), CustomDialog.logTag);
        assertTrue(CustomDialog.currentDialog.isShowing());
        View receipt = CustomDialog.currentDialog.getWindow().getDecorView();
        // The receipt line ends in a space, the letter B and digits.
        assertTrue(text(receipt, R.id.txt_receipt).matches(".* B\\d+"));
        assertEquals("Credit Card", text(receipt, R.id.txt_payment_method));
        assertEquals("RM 120.00", text(receipt, R.id.txt_payment_amount));
        // Cancelled first, so the next dialog check sees the no-receipt dialog and not this one.
        CustomDialog.currentDialog.findViewById(R.id.btn_cancel).performClick();
        idle();

        cards.getChildAt(0).findViewById(R.id.btn_lower_right).performClick();
        idle();
        dialogShown(DialogType.kNO_RECEIPT);
    }

    @Test
    public void mobileAccountsShowCarrierBilledPurchases() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        Activity history = openFromDrawer(main, R.id.nav_call_history);

        // Four rows: the header that names carrier-billed purchases, then the three purchases.
        RecyclerView rows = purchases(history, 4);
        assertEquals(app().getString(R.string.dcb_purchase), text(rows.getChildAt(0), R.id.txt_solo));
        // Row 1 is the refunded purchase: its lower-right label is visible and reads refunded, and
        // the number under its name is the account's first line.
        assertEquals("App store: Music Plus monthly (refund)", text(rows.getChildAt(1), R.id.txt_left_upper));
        assertEquals("+60123000001", text(rows.getChildAt(1), R.id.txt_left_center));
        assertEquals(app().getString(R.string.refunded), text(rows.getChildAt(1), R.id.txt_right_lower));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.txt_right_lower).getVisibility());
        assertEquals("App store: Puzzle Quest", text(rows.getChildAt(3), R.id.txt_left_upper));
    }

    /** ben's broadband account, through the switch product and switch account screens. */
    private Activity broadband(Activity main) {
        // Switch lists two product types; the one labelled mobile broadband is clicked, the single
        // account under it is chosen, and the main page that follows is returned.
        main.findViewById(R.id.btn_switch).performClick();
        Activity products = startNext();
        RecyclerView types = products.findViewById(R.id.rv_switch_product);
        waitFor(() -> types.getChildCount() == 2);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (text(types.getChildAt(i), R.id.txt_body_upper).equals(app().getString(R.string.switch_mobile_broadband))) {
                types.getChildAt(i).performClick();
            }
        }
        Activity accounts = startNext();
        RecyclerView list = accounts.findViewById(R.id.rv_switch_account);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return startNext();
    }

    @Test
    public void addOnPurchasesComeFromTheStoreUntilAnAddOnIsBought() {
        // The switch happens before watch(), so only requests from the history screen are counted.
        Activity main = broadband(signIn(BEN, BEN_PASSWORD));
        watch();
        Activity history = openFromDrawer(main, R.id.nav_summarized_charges);
        RecyclerView rows = purchases(history, 2);
        assertEquals(app().getString(R.string.addon_purchase), text(rows.getChildAt(0), R.id.txt_solo));
        assertEquals("Broadband Data 50GB", text(rows.getChildAt(1), R.id.txt_left_upper));
        back();
        // On the second opening the same two rows come back without a new request, which the count
        // of 1 below confirms.
        purchases(openFromDrawer(main, R.id.nav_summarized_charges), 2);
        back();
        assertEquals(1, count("/history/retrieveaddonpurchase"));

        // Buying on the line's tab marks the purchase history for fetching again.
        LinesTest.tapEditAddOn(LinesTest.lineTab(main, 1));
        // The broadband account's line tab is page 1; buy waits for the success dialog, and back
        // leaves the edit screen.
        LinesTest.buy(startNext().findViewById(R.id.recycler_view), "Personal WiFi 1-day");
        back();
        // Three rows now, with the new purchase first under the header; a second request was sent,
        // and the flag is cleared once the history has been fetched.
        rows = purchases(openFromDrawer(main, R.id.nav_summarized_charges), 3);
        assertEquals("Personal WiFi 1-day", text(rows.getChildAt(1), R.id.txt_left_upper));
        assertEquals(2, count("/history/retrieveaddonpurchase"));
        assertFalse(Global.getBooleanValue("shouldCallAddonPurchaseHis"));
    }
}
