/*
 * Handles the reply to the TAC request. It closes both the shared progress dialog and the dialog
 * that sent the request before choosing which dialog, if any, follows.
 */
package unnamed;

import android.app.Dialog;

import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.SimDetailsModel;

import org.json.JSONObject;

/**
 * After an APN activation code (TAC) was requested: the TAC input follows, or the dialog for too
 * many requests (code 700) or too early a request (code 701). Those flags are consumed here.
 */
public class ActivationCodeCallback implements BaseResponse<JSONObject>
{
    public final Dialog dialog;

    public ActivationCodeCallback(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        // The null and showing checks let this run even when either dialog is already gone.
        if (CustomDialog.progressDialog != null && CustomDialog.progressDialog.isShowing())
        {
            CustomDialog.progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }

        // A blocked request ends here with no new dialog, after both dialogs have been closed.
        if (requestsBlocked)
        {
            return;
        }
        if (!error)
        {
            CustomDialog.showDialog(DialogType.kINPUT_TAC);
        }
        else if (SimDetailsModel.isShowMaxTacRequestError())
        {
            SimDetailsModel.setShowMaxTacRequestError(false);
            CustomDialog.showDialog(DialogType.kMAXIMUM_TAC_REQUEST);
        }
        else if (SimDetailsModel.isShowTacInterval())
        {
            SimDetailsModel.setShowTacInterval(false);
            CustomDialog.showDialog(DialogType.kTAC_INTERVAL);
        }
        else
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
    }
}
