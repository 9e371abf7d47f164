/*
 * Switches the BEN seed user from the default account to a second account. The switch button leads
 * through the product and account screens to a rebuilt main page. The selected product and account
 * are read from SwitchModel's static state both before and after the switch, and the rebuilt
 * page's tabs reflect the new account.
 */
package com.zaltatix.selfcare.account;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SwitchAccountTest extends DrawerTestCase {
    @Test
    public void switchesToTheBroadbandAccount() {
        Activity main = signIn(BEN, BEN_PASSWORD);
        // Right after sign-in, the selected account is the user's first account, "300200001".
        assertEquals("300200001", SwitchModel.getSelectedAccountNo());
        main.findViewById(R.id.btn_switch).performClick();
        Activity products = startNext();
        row(products, R.id.rv_switch_product, products.getString(R.string.switch_mobile_broadband)).performClick();
        Activity accounts = startNext();
        // The broadband product lists a single account for this user.
        assertEquals(1, ((RecyclerView) accounts.findViewById(R.id.rv_switch_account)).getAdapter().getItemCount());
        row(accounts, R.id.rv_switch_account, "300200002").performClick();

        // The main page is built again, for the chosen account, with the switch screens closed.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        // Choosing an account queues a new main page with FLAG_ACTIVITY_CLEAR_TOP, which closes
        // the switch screens above it.
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity rebuilt = startNext();
        // SwitchModel is read again after the rebuild, so it must now hold the new product type
        // and account.
        assertEquals("LS", SwitchModel.getSelectedProductType());
        assertEquals("300200002", SwitchModel.getSelectedAccountNo());
        TabLayout tabs = rebuilt.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Everything but digits is stripped, so a formatted tab label still matches the bare
        // number.
        assertTrue(tabs.getTabAt(1).getText().toString().replaceAll("[^0-9]", "").equals("60323000001"));
    }
}
