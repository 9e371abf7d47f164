package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.widget.RadioGroup;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;

/**
 * Keeps the choice of a radio list dialog in CustomDialog: its index in idTypeIndex (the ids are
 * the option indices) and its text in selectedValue, and highlights the chosen option.
 */
public class OptionCheckListener implements RadioGroup.OnCheckedChangeListener
{
    public final String[] options;

    public OptionCheckListener(String[] options)
    {
        this.options = options;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        CustomDialog.selectedOption.setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorTertiary));
        CustomDialog.idTypeIndex = checkedId;
        CustomDialog.selectedValue = options[checkedId];
        CustomDialog.selectedOption = (AppCompatRadioButton) group.getChildAt(checkedId);
        CustomDialog.selectedOption.setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
    }
}
