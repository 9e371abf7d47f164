/*
 * Walks a change-of-plan request from start to finish as the first seed user. It goes from a
 * dashboard card through the intro and line-selection screens, past two validation dialogs, to
 * confirmation and success, and then to the ticket list and a ticket's details. Each screen is
 * opened with startNext after the app has started it, so every step relies on the one before
 * having launched the next screen.
 */
package com.zaltatix.selfcare.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangePlanTest extends DrawerTestCase {
    /**
     * Casts the found view to TextView, so an id that belongs to another kind of view fails here.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void asksForAChangeOfPlanAndTracksTheTicket() {
        Activity main = signIn(ALICE, ALICE_PASSWORD);
        RecyclerView dashboard = main.findViewById(R.id.rv_dashboard);
        // The list binds its holders only after the dashboard data has arrived and been laid out.
        // Until then the holder at position 2 (the banner card) is null, and clicking it would
        // throw.
        waitFor(() -> dashboard.findViewHolderForAdapterPosition(2) != null);
        dashboard.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity intro = startNext();
        click(intro, R.id.btn_start);
        Activity select = startNext();

        // Nothing chosen, then the terms not accepted: each has its own message.
        tap(select, R.id.btn_change_of_plan_next);
        // With no line chosen, next must stop at the line-selection error before it checks the
        // terms.
        dialogShown(DialogType.kERROR_LINE_SELECTION);
        dialogButton(R.id.btn_dialog_ok);
        RecyclerView lines = select.findViewById(R.id.rv_line_selection);
        // Three rows are expected. The assert below shows that tapping the first row checks both
        // of the others.
        waitFor(() -> lines.getChildCount() == 3);
        lines.getChildAt(0).performClick();
        idle();
        assertTrue(((CheckBox) lines.getChildAt(1)).isChecked() && ((CheckBox) lines.getChildAt(2)).isChecked());
        tap(select, R.id.btn_change_of_plan_next);
        // With lines chosen but the terms box unticked, the next check in order is the terms
        // dialog.
        dialogShown(DialogType.kTERMS_AND_CONDITIONS);
        dialogButton(R.id.btn_dialog_ok);

        ((CheckBox) select.findViewById(R.id.cb_terms_and_conditions)).setChecked(true);
        type(select, R.id.txtbox_enquiry, "Move both lines to a bigger plan");
        tap(select, R.id.btn_change_of_plan_next);
        // The confirmation message must name both lines that the first row selected.
        String confirm = dialogShown(DialogType.kCONFIRMATION_MSISDN);
        assertTrue(confirm, confirm.contains("60123000001") && confirm.contains("60123000002"));
        dialogButton(R.id.btn_dialog_ok);
        // Success comes only after the submit reply reaches the main looper, so the test polls the
        // dialog's log tag instead of checking it once.
        waitFor(() -> DialogType.kSUCCESS_CHANGE_PLAN.toString().equals(CustomDialog.logTag));
        dialogShown(DialogType.kSUCCESS_CHANGE_PLAN);
        dialogButton(R.id.btn_dialog_ok);

        // The ticket is listed in track tickets, and its details open from there.
        Activity tickets = startNext();
        RecyclerView list = tickets.findViewById(R.id.rv_ticket_status);
        waitFor(() -> list.getChildCount() == 1);
        // The seeded list must hold exactly one ticket, and its lower text starts with the "ID:
        // W-" prefix.
        assertTrue(text(tickets, R.id.txt_body_lower).startsWith("ID: W-"));
        assertEquals("Open", text(tickets, R.id.txt_body_upper));
        click(tickets, R.id.btn_lower_right);
        Activity details = startNext();
        // The details screen shows the bare id, so adding the "ID: " prefix must reproduce the
        // list row's lower text.
        assertEquals(text(tickets, R.id.txt_body_lower), "ID: " + text(details, R.id.ticket_id));
        assertEquals("Move both lines to a bigger plan", text(details, R.id.enquiry_details));
        assertTrue(text(details, R.id.ticket_remarks).contains("60123000001"));
        click(details, R.id.btn_remarks_done);
        // Done closes the details screen. The test only checks that it is finishing, without
        // returning to the list.
        assertTrue(details.isFinishing());
    }
}
