/*
 * Opens drawer screens that only display data and checks what they show. Each test signs in, opens
 * a screen through openFromDrawer, and waits for its list to bind at least one row. Text checks
 * read every visible TextView under the list. Count checks read the adapter's count, which covers
 * rows that were never laid out.
 */
package com.zaltatix.selfcare.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drawer screens that show what the app holds and send nothing. */
public class DrawerScreensTest extends DrawerTestCase {
    /**
     * Walks the view tree depth-first and adds each visible TextView's text followed by a newline.
     * A TextView inside a hidden group is skipped, because isShown is false for it. For example, a
     * row with a label and a value yields "label\nvalue\n".
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Returns only once at least one row is bound, because the list fills after the reply
        // arrives on the main looper.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void profileShowsTheCustomer() {
        Activity profile = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_pers_info);
        assertEquals("Alice Tan", ((TextView) profile.findViewById(R.id.txt_profile_name)).getText().toString());
        String shown = texts(list(profile, R.id.rv_profile));
        assertTrue(shown, shown.contains(ALICE));
        // The number may appear either raw or in its formatted form, so either one passes.
        assertTrue(shown, shown.contains("60123000001") || shown.contains("+6012-3000001"));
    }

    @Test
    public void settingsShowTheAppVersion() {
        Activity settings = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_settings);
        String shown = texts(list(settings, R.id.rv_settings));
        // The rows must hold both the app_version label and the "4.11" value.
        assertTrue(shown, shown.contains(settings.getString(R.string.app_version)) && shown.contains("4.11"));
    }

    @Test
    public void whatsNewListsItsRows() {
        Activity whatsNew = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_whats_new);
        // getItemCount counts the whole adapter, so 5 is the full list and not only the rows on
        // screen.
        assertEquals(5, list(whatsNew, R.id.rv_whats_new).getAdapter().getItemCount());
    }

    @Test
    public void ordersListsItsRows() {
        Activity orders = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_orders);
        // Also an adapter count: all 20 orders, including any rows scrolled off screen.
        assertEquals(20, list(orders, R.id.rv_orders).getAdapter().getItemCount());
    }
}
