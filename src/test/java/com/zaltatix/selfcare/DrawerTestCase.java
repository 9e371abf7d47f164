package com.zaltatix.selfcare;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens reached from the main page's drawer, and the app's dialogs on them.
 */
public abstract class DrawerTestCase extends AppTestCase {
    /** Taps a drawer item on the main page and opens the screen it starts. */
    protected <T extends Activity> T openFromDrawer(Activity main, int itemId) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        ((MainPageActivity) main).onNavigationItemSelected(navigation.getMenu().findItem(itemId));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return startNext();
    }

    /** The row of the list that shows the text. */
    protected static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_body_upper)).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Switches to the account under the product (a string id) with the switch button; returns the rebuilt main page. */
    protected <T extends Activity> T switchAccount(Activity main, int product, String account) {
        main.findViewById(R.id.btn_switch).performClick();
        Activity products = startNext();
        row(products, R.id.rv_switch_product, products.getString(product)).performClick();
        Activity accounts = startNext();
        row(accounts, R.id.rv_switch_account, account).performClick();
        return startNext();
    }

    /** The text of a view of the dialog on screen. */
    protected static String dialogText(int id) {
        return ((TextView) CustomDialog.currentDialog.findViewById(id)).getText().toString();
    }

    /** Asserts that the dialog on screen is of the given type and returns its message. */
    protected static String dialogShown(DialogType type) {
        assertEquals(type.toString(), CustomDialog.logTag);
        assertTrue(type + " is not showing", CustomDialog.currentDialog.isShowing());
        return ((TextView) CustomDialog.currentDialog.findViewById(R.id.txt_dialog_body_title)).getText().toString();
    }

    /**
     * Taps a view guarded by Global.preventMultipleClicks as a user would, well after the last
     * guarded tap (the guard's time is static and outlives a test).
     */
    protected static void tap(Activity activity, int id) {
        Global.mLastClickTime = SystemClock.elapsedRealtime() - 1000;
        click(activity, id);
    }

    /** Presses back, which is guarded the same way on some screens. */
    protected static void back(Activity activity) {
        Global.mLastClickTime = SystemClock.elapsedRealtime() - 1000;
        activity.onBackPressed();
        idle();
    }

    /** Taps a button (R.id.btn_dialog_ok or btn_dialog_cancel) of the dialog on screen. */
    protected static void dialogButton(int id) {
        View button = CustomDialog.currentDialog.findViewById(id);
        button.performClick();
        idle();
    }
}
