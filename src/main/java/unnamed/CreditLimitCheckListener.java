/*
 * Keeps CustomDialog's shared selection in step with the radio group. Each change restores the
 * previous option's colour, records the newly checked button and stores the matching limit as text
 * for the confirm step.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.widget.RadioGroup;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;

import java.util.List;

/**
 * The credit limit chooser: the checked option is highlighted and its limit (radio id = index in
 * creditList) becomes CustomDialog.creditLimitTier.
 */
public class CreditLimitCheckListener implements RadioGroup.OnCheckedChangeListener
{
    public final List<Integer> creditList;

    public CreditLimitCheckListener(List<Integer> creditList)
    {
        this.creditList = creditList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // selectedOption must already hold a button when the first change arrives, because the old
        // option is recoloured before it is replaced.
        CustomDialog.selectedOption.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.textColorTertiary));
        CustomDialog.selectedOption = (AppCompatRadioButton) group.findViewById(checkedId);
        CustomDialog.selectedOption.setTextColor(ContextCompat.getColor(Global.getCurrentContext(), R.color.textColorSecondary));
        // The checked id is used directly as a list index, so radio ids must run from 0 to size-1;
        // e.g. id 2 with creditList [500, 1000, 2000] stores "2000".
        CustomDialog.creditLimitTier = String.valueOf(creditList.get(checkedId));
    }
}
