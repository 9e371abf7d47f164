package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;

/**
 * Back or a tap outside a CustomDialog. The types that CustomDialog.isCancellable refuses come
 * back at once, so only their buttons close them; CustomDialog.logTag names the type shown.
 */
public class OnDismissCancelListener implements DialogInterface.OnCancelListener
{
    @Override
    public void onCancel(DialogInterface dialog)
    {
        FabricAnalytics.logDismissDialog();
        if (!CustomDialog.isCancellable(DialogType.valueOf(CustomDialog.logTag)))
        {
            ((Dialog) dialog).show();
        }
    }
}
