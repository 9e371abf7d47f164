/*
 * Shows a charges breakdown for the currently selected account. onCreate logs an analytics event,
 * reads the account's main usage balance and latest bill into fields, locks toolbar touch and sets
 * the toolbar title. setupViews then fills a three-row list, wires the payment button and writes
 * the outstanding amount and the bill and due dates. setupViews reads the fields that onCreate
 * fills, so it depends on onCreate having run first.
 */
package com.zaltatix.selfcare.classes.fragment.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.utility.database.model.UsageBalance;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;

import unnamed.ChargesBreakdownClickListener;

public class ChargesBreakdownFragment extends BaseFragment {
    /**
     * Filled in onCreate from the selected account; setupViews dereferences both without a null
     * check, so each lookup must return an object.
     */
    public UsageBalance usageBalance;
    public BillDetail billDetail;

    /**
     * Built once per fragment with a reference to this instance, and attached to the payment
     * button in setupViews.
     */
    public View.OnClickListener makePaymentListener = new ChargesBreakdownClickListener(this);

    @Override
    public int getLayout() {
        return R.layout.fragment_charges_breakdown;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FabricAnalytics.logChargesBreakDown();

        // Both lookups use the account selected at creation time; a later account switch is not
        // reflected in these fields until the fragment is created again.
        usageBalance = MasterAPIModel.mainBalance(SwitchModel.getSelectedAccountNo());
        billDetail = MasterAPIModel.latestBill(SwitchModel.getSelectedAccountNo());

        Global.disableToolbarTouch(getActivity());
        CustomTextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
        // The title view belongs to the host activity, so it may be absent; the check skips
        // setting the title rather than failing.
        if (toolbarTitle != null)
            toolbarTitle.setText(R.string.charges_breadown);
    }

    @Override
    public void setupViews(View v) {
        RecyclerView rvChargesBreakdown = v.findViewById(R.id.rv_charges_breakdown);
        rvChargesBreakdown.setHasFixedSize(true);
        ArrayList<Integer> cells = new ArrayList<>();

        // fixed number of breakdown cells
        int reps = 3;


        for(int i = 0; i < reps; i++) {
            // The list holds card-type ordinals, one per row, so the row count comes from the
            // list's size: three rows, all of the same type.
            cells.add(CustomAdapter.CARD_CELL.kRECYCLERVIEW.ordinal());
        }

        CustomAdapter adapter = new CustomAdapter(cells, CustomAdapter.PAGE.kCHARGES_BREAKDOWN);
        rvChargesBreakdown.setAdapter(adapter);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        rvChargesBreakdown.setLayoutManager(manager);

        //load make payment button
        Button btnMakePayment = v.findViewById(R.id.btn_make_payment);

        //load view for total outstanding value
        TextView txtTotalOutstandingValue = v.findViewById(R.id.txt_total_outstanding_value);

        //load views for bill date and pay by
        TextView txtBillDate = v.findViewById(R.id.txt_bill_date);
        TextView txtPayBy = v.findViewById(R.id.txt_pay_by);

        //add make payment button click listener
        btnMakePayment.setOnClickListener(makePaymentListener);

        //set total outstanding value
        txtTotalOutstandingValue.setText(Global.formatAmount(usageBalance.getLeftBalance(), true));

        //set bill date and pay by
        String billDateStr = txtBillDate.getText().toString();
        String payByStr = txtPayBy.getText().toString();
        // Dates arrive as yyyyMMdd and are shown as dd MMM yyyy; a null date appends a single dash
        // instead, giving the label followed by "-".
        String formattedBillDateStr = billDateStr.concat((billDetail.getBillDate() != null) ? Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", billDetail.getBillDate()) : "-");
        String formattedDueDateStr = payByStr.concat((billDetail.getDueDate() != null) ? Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", billDetail.getDueDate()) : "-");
        txtBillDate.setText(formattedBillDateStr);
        txtPayBy.setText(formattedDueDateStr);
    }
}
