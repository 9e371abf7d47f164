/*
 * Next button on the select-plan screen. After a double-tap guard and hiding the keyboard, it
 * checks that lines are chosen and then that the terms are accepted. Only then does it prepare the
 * ticket and ask the user to confirm the MSISDNs.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.changeplan.SelectPlanFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.model.ChangePlanModel;

import java.util.ArrayList;
import java.util.List;

public final class ChangePlanNextClickListener implements View.OnClickListener
{
    public final SelectPlanFragment fragment;

    public ChangePlanNextClickListener(SelectPlanFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // A tap that the guard rejects returns before mLastClickTime is updated.
        if (Global.preventMultipleClicks())
        {
            return;
        }
        Global.mLastClickTime = SystemClock.elapsedRealtime();
        SelectPlanFragment.hideKeyboard(view);
        // selectedLines is static and shared with the line list. An empty selection shows the
        // line-selection error first, even when the terms box is also unchecked.
        if (LineSelectionAdapter.selectedLines.isEmpty())
        {
            CustomDialog.showDialog(DialogType.kERROR_LINE_SELECTION);
        }
        else if (!fragment.termsCheckBox.isChecked())
        {
            CustomDialog.showDialog(DialogType.kTERMS_AND_CONDITIONS);
        }
        else
        {
            // The confirmation's OK has no fragment, so the request's lines and enquiry are kept
            // in ChangePlanModel now; the dialog sorts its own copy of the lines.
            List<String> lines = new ArrayList<>(LineSelectionAdapter.selectedLines);
            // The enquiry text is read at tap time, so edits made after this point are not part of
            // the ticket.
            ChangePlanModel.prepareCreationOfTicketParams(lines, fragment.enquiryBox.getText().toString());
            CustomDialog.showConfirmMsisdn(DialogType.kCONFIRMATION_MSISDN, new ArrayList<>(lines), "");
        }
    }
}
