/*
 * Click handler that holds one fixed DialogType per card. A tap shows that dialog through the
 * static CustomDialog, whatever the card's current state.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * The info icon of a dashboard card shows the card's tooltip dialog.
 */
public class CardActionClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    public final DialogType dialogType;

    public CardActionClickListener(CustomAdapter adapter, DialogType dialogType)
    {
        this.adapter = adapter;
        this.dialogType = dialogType;
    }

    @Override
    public void onClick(View view)
    {
        CustomDialog.showDialog(dialogType);
    }
}
