/*
 * Drives the main page and its overview after sign-in, using the card positions from
 * DashboardTestCase. Most tests start with overview(), which waits for card 0 to show the expected
 * outstanding amount. Cards 4 and 5 exist only after loadMore. Several checks read static flags in
 * Global and in the line and dashboard fragments, and those flags carry state across the steps
 * within one test. The cache test depends on its order of steps: each setUserVisibleHint call
 * decides whether to send a request from the flags set just before it.
 */
package com.zaltatix.selfcare.dashboard;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.fragment.line.LineFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.helper.CustomerDetailsHelper;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The main page and the overview, signed in as the stand-in's customers: alice (one account, two
 * lines, RM 190.00 outstanding, limit RM 300, RM 31.50 unbilled) and chandra (suspended).
 */
public class MainPageTest extends DashboardTestCase {

    @Test
    public void mainPageShowsTabsNameAndStatus() {
        MainPageActivity main = (MainPageActivity) signIn(ALICE, ALICE_PASSWORD);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Three tabs means the overview plus one tab for each of the two lines, and tab 2 is the
        // second line.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Overview", tabs.getTabAt(0).getText().toString());
        assertEquals("60123000002", tabs.getTabAt(2).getText().toString());
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Alice Tan", ((TextView) header.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Active", ((TextView) header.findViewById(R.id.txt_status)).getText().toString());

        // The second line's tab loads that line.
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // Idling runs the load started for page 2, which updates the static LineFragment.msisdn.
        idle();
        assertEquals("60123000002", LineFragment.msisdn);
    }

    @Test
    public void overviewShowsTheOutstandingBill() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");

        // Card 0's header must be the total_outstanding string.
        assertEquals(app().getString(R.string.total_outstanding), cardText(main, 0, R.id.txt_header));
    }

    @Test
    public void loadMoreShowsCreditLimitAndUnbilledCards() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");

        // Cards 4 and 5 exist only after load more. loadMore waits until card 4 is visible.
        loadMore(main);

        assertEquals("RM 300.00", cardText(main, 4, R.id.txt_body_upper));
        // Each card shows its own parts, whichever card's view the list hands it.
        View limit = card(main, 4);
        // The two cards share one layout, so each binding must set its own views' visibility. The
        // limit card hides body_upper_1, while the unbilled card uses it for " / 2 lines". If a
        // binding left a view as it was, a recycled view would show the other card's parts.
        assertFalse(limit.findViewById(R.id.txt_body_upper_1).isShown());
        assertTrue(limit.findViewById(R.id.txt_body_center).isShown() && limit.findViewById(R.id.txt_body_lower).isShown());
        assertTrue(limit.findViewById(R.id.btn_upper_right).isShown() && card(main, 5).findViewById(R.id.btn_upper_right).isShown());
        assertEquals("RM 31.50", cardText(main, 5, R.id.txt_body_upper));
        assertEquals(" / 2 lines", cardText(main, 5, R.id.txt_body_upper_1));
        // After load more has finished, the dashboard's scrolling must no longer be blocked.
        assertFalse(Global.getDashboardScrollingBlocked());
    }

    @Test
    public void chargesBreakdownShowsTheOutstandingBill() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");

        // The lower-right button of card 0 opens the charges breakdown. It must repeat the same
        // amount.
        clickCard(main, 0, R.id.btn_lower_right);
        Activity breakdown = startNext();

        assertEquals("RM 190.00", ((TextView) breakdown.findViewById(R.id.txt_total_outstanding_value)).getText().toString());
    }

    @Test
    public void unbilledUsageShowsEachLine() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");
        loadMore(main);

        clickCard(main, 5, R.id.btn_lower_right);
        Activity unbilled = startNext();

        String summary = ((TextView) unbilled.findViewById(R.id.txt_line_count)).getText().toString();
        // The summary starts with the line count and ends with the unbilled total, for example "2
        // lines … RM 31.50".
        assertTrue(summary, summary.startsWith("2 lines") && summary.endsWith("RM 31.50"));
        RecyclerView rows = unbilled.findViewById(R.id.rv_unbilled_usage);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainPageActivity main = (MainPageActivity) signIn(ALICE, ALICE_PASSWORD);
        // items and screens are parallel arrays, so items[i] must open a screen that hosts a
        // fragment tagged screens[i]. Four items share the "history" screen.
        int[] items = {R.id.nav_pers_info, R.id.nav_call_history, R.id.nav_data_usage, R.id.nav_sms_history,
                R.id.nav_summarized_charges, R.id.nav_whats_new, R.id.nav_support_ticket_status, R.id.nav_contact_us,
                R.id.nav_settings, R.id.nav_live_chat, R.id.nav_orders};
        String[] screens = {"profile", "history", "history", "history", "history", "whats_new", "support", "contact_us",
                "settings", "live_chat", "orders"};

        for (int i = 0; i < items.length; i++) {
            FragmentActivity screen = openFromDrawer(main, items[i]);
            assertNotNull(screens[i], screen.getSupportFragmentManager().findFragmentByTag(screens[i]));
            // Finishing the screen and calling returnToPrevious pops it and resumes the main page,
            // so the next openFromDrawer starts from the main page again.
            screen.finish();
            returnToPrevious();
        }
    }

    @Test
    public void overviewLoadsUseTheCacheUntilItIsStale() {
        MainPageActivity main = overview(ALICE, ALICE_PASSWORD, "RM 190.00");
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>", so this
        // finds page 0, the overview.
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");

        // Fresh cache: shown again without a request.
        dashboard.setUserVisibleHint(true);
        // With a fresh cache, becoming visible again shows no progress dialog, which means no
        // request was sent.
        assertFalse(DashboardFragment.getProgressDialog(dashboard).isShowing());

        // A refreshed token marks the cache stale: the balance is asked for again.
        Global.setIsMasterApiITokenRefreshed(false);
        // Clearing the token-refreshed flag marks the cache stale, so becoming visible now sends a
        // request and shows progress.
        dashboard.setUserVisibleHint(true);
        assertTrue(DashboardFragment.getProgressDialog(dashboard).isShowing());
        waitFor(() -> !DashboardFragment.getProgressDialog(dashboard).isShowing());
        // The reload puts the flag back once the reply has been handled.
        assertTrue(Global.getIsMasterApiITokenRefreshed());

        // Once load more has shown the cards, a pending reload asks for the unbilled balance again.
        loadMore(main);
        // The reloadUnbilledUsage flag only triggers a request after load more has shown the
        // cards. The flag is cleared when the reply has been handled.
        Global.saveBoolean("reloadUnbilledUsage", true);
        dashboard.setUserVisibleHint(true);
        assertTrue(DashboardFragment.getProgressDialog(dashboard).isShowing());
        waitFor(() -> !Global.getBooleanValue("reloadUnbilledUsage"));

        // Load more again with a usable cache shows the cards at once.
        Global.setDashboardScrollingBlocked(true);
        // With a usable cache, load more clears the scrolling block and shows card 4 at once, with
        // no wait.
        clickCard(main, 3, R.id.btn_solo);
        assertFalse(Global.getDashboardScrollingBlocked());
        assertEquals(View.VISIBLE, card(main, 4).getVisibility());
    }

    @Test
    public void suspendedAccountShowsItsStatusAndMayStillPay() {
        // The CHANDRA seed user's overview shows RM 180.00 outstanding, and the header reports a
        // suspended status.
        MainPageActivity main = overview(CHANDRA, CHANDRA_PASSWORD, "RM 180.00");
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Suspended", ((TextView) header.findViewById(R.id.txt_status)).getText().toString());

        // Card 1 is make payment. A suspended account still gets the payment dialog.
        clickCard(main, 1, R.id.btn_solo);

        dialogShown(DialogType.kMAKE_PAYMENT);
    }

    @Test
    public void terminatedAccountMayNotPay() throws Exception {
        MainPageActivity main = overview(CHANDRA, CHANDRA_PASSWORD, "RM 180.00");
        // The stand-in has no terminated account: the stored customer details report one.
        CustomerDetails customer = CustomerDetailsModel.customerDetails();
        // Changes the status of the first account in the stored customer details in place.
        customer.getAccountNoList().getJSONObject(0).put("accountStatus", "ACC_STATUS_TERMINATE_NON_OS");
        // The change is saved back to the database, so the payment tap reads the terminated status
        // from there.
        CustomerDetailsHelper.sharedInstance(main).saveCustomerDetails(customer);

        clickCard(main, 1, R.id.btn_solo);

        // A terminated status shows the terminated dialog in place of the payment dialog.
        dialogShown(DialogType.kTERMINATED);
    }
}
