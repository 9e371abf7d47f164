package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import org.json.JSONObject;

/**
 * Replaces the input dialog with the result (the email found) or the error dialog. A lost
 * connection is shown in the input dialog itself, which stays open for another try.
 * ForgotPasswordCallback does the same with the forgot-password dialogs.
 */
public class ForgotUsernameCallback implements BaseResponse<JSONObject>
{
    public final Dialog dialog;
    public final DialogType errorType;
    public final DialogType successType;

    public ForgotUsernameCallback(Dialog dialog)
    {
        this(dialog, DialogType.kERROR_FORGOT_EMAIL, DialogType.kSUCCESS_FORGOT_EMAIL);
    }

    public ForgotUsernameCallback(Dialog dialog, DialogType errorType, DialogType successType)
    {
        this.dialog = dialog;
        this.errorType = errorType;
        this.successType = successType;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        CustomDialog.progressDialog.dismiss();
        if (requestsBlocked)
        {
            dialog.dismiss();
        }
        else if (error && LoginModel.hasNoConnection)
        {
            LoginModel.hasNoConnection = false;
            CustomDialog.inputErrorView.setText(R.string.no_connection);
            CustomDialog.inputErrorView.setVisibility(View.VISIBLE);
        }
        else if (error && Global.getBooleanValue("isGenericError"))
        {
            Global.saveBoolean("isGenericError", false);
            dialog.dismiss();
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else
        {
            dialog.dismiss();
            CustomDialog.showDialog(error ? errorType : successType);
        }
    }
}
