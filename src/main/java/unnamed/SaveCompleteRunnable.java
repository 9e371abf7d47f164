package unnamed;

import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * Posted by Global.createPDF once the receipt file is written: the receipt closes and the
 * saved-receipt dialog tells the user.
 */
public class SaveCompleteRunnable implements Runnable
{
    @Override
    public void run()
    {
        CustomDialog.currentDialog.dismiss();
        CustomDialog.showDialog(DialogType.kSAVED_RECEIPT);
    }
}
