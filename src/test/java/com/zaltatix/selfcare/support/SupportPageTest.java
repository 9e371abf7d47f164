/*
 * Checks the support screen's web view against StandInServer. It loads the knowledge-base page
 * with JavaScript on, and shows the fragment's progress dialog while a page loads. Knowledge-base
 * links stay in the page, the ticket-status link opens the tickets screen, and destroying the
 * screen mid-load closes the dialog.
 */
package com.zaltatix.selfcare.support;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportPageTest extends DrawerTestCase {
    @Test
    public void showsTheKnowledgeBaseAndLinksToTickets() {
        FragmentActivity support = openFromDrawer(signIn(ALICE, ALICE_PASSWORD), R.id.nav_support_ticket_status);
        BaseFragment screen = (BaseFragment) support.getSupportFragmentManager().findFragmentByTag("support");
        WebView page = support.findViewById(R.id.web_view);
        // Robolectric's shadow records the URL handed to loadUrl, so the client callbacks below
        // are called by hand.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(StandInServer.url() + "/explore/knowledge-base", url);
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // The spinner shows while a page loads.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, url, null);
        assertTrue(screen.progressDialog.isShowing());
        client.onPageFinished(page, url);
        assertFalse(screen.progressDialog.isShowing());

        // Knowledge-base links stay in the page; the ticket status link opens the account's tickets.
        assertFalse(client.shouldOverrideUrlLoading(page, StandInServer.url() + "/explore/roaming"));
        // True means the client took the link itself and started the tickets screen, which
        // startNext picks up.
        assertTrue(client.shouldOverrideUrlLoading(page, StandInServer.url() + "/explore/ticket-status"));
        FragmentActivity tickets = startNext();
        BaseFragment list = (BaseFragment) tickets.getSupportFragmentManager().findFragmentByTag("track");
        waitFor(() -> !list.progressDialog.isShowing());
        // No seeded account of Alice's has any ticket, so the list shows its empty text.
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.txt_empty_track).getVisibility());

        // Closed by the system in the background while a page loads, the screen takes its spinner with it.
        tickets.onBackPressed();
        returnToPrevious();
        client.onPageStarted(page, url, null);
        top().pause().stop().destroy();
        assertFalse(screen.progressDialog.isShowing());
    }
}
