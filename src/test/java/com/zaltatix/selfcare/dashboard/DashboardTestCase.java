package com.zaltatix.selfcare.dashboard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.DrawerTestCase;
import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;


/**
 * Reaches the overview's cards and the dialog on top, for the dashboard and payment tests.
 * Card positions: 0 outstanding bill, 1 make payment, 2 banner, 3 load more, 4 credit limit,
 * 5 unbilled usage.
 */
public abstract class DashboardTestCase extends DrawerTestCase {

    /** Signs in and waits until the overview shows the outstanding bill it expects. */
    protected MainPageActivity overview(String email, String password, String outstanding) {
        MainPageActivity main = (MainPageActivity) signIn(email, password);
        waitFor(() -> cardText(main, 0, R.id.txt_body_upper).equals(outstanding));
        return main;
    }

    protected static View card(Activity main, int position) {
        RecyclerView cards = main.findViewById(R.id.rv_dashboard);
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static String cardText(Activity main, int position, int id) {
        View card = card(main, position);
        return card == null ? "" : ((TextView) card.findViewById(id)).getText().toString();
    }

    protected static void clickCard(Activity main, int position, int id) {
        card(main, position).findViewById(id).performClick();
        idle();
    }

    /** Taps load more and waits for the credit limit card. */
    protected static void loadMore(Activity main) {
        clickCard(main, 3, R.id.btn_solo);
        waitFor(() -> card(main, 4) != null && card(main, 4).getVisibility() == View.VISIBLE);
    }

    /** Waits until a dialog of the type is on screen. */
    protected static void waitForDialog(DialogType type) {
        waitFor(() -> type.toString().equals(CustomDialog.logTag) && CustomDialog.currentDialog.isShowing());
    }
}
