package com.zaltatix.selfcare.account;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.onesignal.OneSignal;
import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends DrawerTestCase {
    @Test
    public void anOpenedPushShowsTheNotifications() throws Exception {
        signIn(ALICE, ALICE_PASSWORD);
        JSONObject push = new JSONObject().put("title", "Your bill is ready").put("body", "Pay by the 21st.");
        // A push that only arrives opens nothing.
        OneSignal.deliverNotification(push, false);
        idle();
        assertNull(shadowOf(app()).peekNextStartedActivity());

        OneSignal.deliverNotification(push, true);
        FragmentActivity notifications = startNext();
        assertNotNull(notifications.getSupportFragmentManager().findFragmentByTag("notifications"));
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
