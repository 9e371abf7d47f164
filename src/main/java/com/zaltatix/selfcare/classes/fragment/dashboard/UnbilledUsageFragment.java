/*
 * Lists the unbilled usage of the selected account. onCreate reads the account's unbilled lines,
 * keeps their count, builds one two-row cell per line and sets the toolbar title. setupViews
 * writes a summary of the line count and the total unbilled amount, then binds the cells to the
 * list. setupViews relies on the count and cells that onCreate filled.
 */
package com.zaltatix.selfcare.classes.fragment.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.UnbilledLine;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

public class UnbilledUsageFragment extends BaseFragment {
    /**
     * Card-type ordinals, one entry per unbilled line, in list order.
     */
    public ArrayList<Integer> lineCells = new ArrayList<>();

    public int lineCount = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_unbilled_usage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FabricAnalytics.logUnbilledUsage();

        List<UnbilledLine> unbilledLines = MasterAPIModel.unbilledLines(SwitchModel.getSelectedAccountNo());
        // The lookup must return a non-null list; an empty list leaves the count at 0 and no
        // cells.
        this.lineCount = unbilledLines.size();
        if (unbilledLines.size() > 0) {
            for (UnbilledLine l : unbilledLines) {
                // Every line adds the same card type, so the list's length always equals
                // lineCount.
                this.lineCells.add(CustomAdapter.CARD_CELL.kTWOROWS.ordinal());
            }
        }

        Global.disableToolbarTouch(getActivity());
        CustomTextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
        // The title string is lowercased before display.
        if (toolbarTitle != null)
            toolbarTitle.setText(getResources().getString(R.string.unbilled_usage).toLowerCase());
    }

    @Override
    public void setupViews(View v) {

        // line(s) summary
        String line = lineCount <= 1 ? Global.currentContext.getString(R.string.line) : Global.currentContext.getString(R.string.lines);
        // The total comes from a separate lookup, not from summing the line list. The result reads
        // like "3 lines / <total label> <amount>".
        String lineAndUsage = lineCount + " " + line + " / " + Global.currentContext.getString(R.string.total_unbilled_usage) + " " + Global.formatUnbilledAmount(MasterAPIModel.getTotalUnbilledUsageAmt(SwitchModel.getSelectedAccountNo()));

        TextView lineCountTextView = v.findViewById(R.id.txt_line_count);
        lineCountTextView.setText(lineAndUsage);

        //set up adapter
        CustomAdapter adapter = new CustomAdapter(this.lineCells, CustomAdapter.PAGE.kUNBILLED_USAGE);
        RecyclerView unbilledUsageRV = v.findViewById(R.id.rv_unbilled_usage);
        unbilledUsageRV.setHasFixedSize(true);
        unbilledUsageRV.setAdapter(adapter);
        unbilledUsageRV.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
