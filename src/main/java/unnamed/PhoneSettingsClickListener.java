/*
 * Routes a phone-settings row tap by its dialog type. PUK and PIN either open the SIM details
 * dialog from stored data or first send a SIM details request, whose SimDetailsCallback receives
 * the adapter and type. APN and SMS centre open their dialog directly once CustomDialog.msisdn is
 * set, and each branch logs its own analytics event first.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.LineDetails;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.SimDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

/**
 * A row of the line's phone settings (APN, SIM PUK, SIM PIN, SMS centre). The adapter's account
 * number is the line's msisdn. PUK and PIN come from the SIM details request unless they are
 * stored for the line and still fresh.
 */
public class PhoneSettingsClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    /**
     * The type picks the branch and is passed on to the dialog or the callback, so PUK and PIN
     * share one request path.
     */
    public final DialogType dialogType;

    public PhoneSettingsClickListener(CustomAdapter adapter, DialogType dialogType)
    {
        this.adapter = adapter;
        this.dialogType = dialogType;
    }

    @Override
    public void onClick(View view)
    {
        String msisdn = adapter.accountNumber;

        if (dialogType == DialogType.kSIM_PUK || dialogType == DialogType.kSIM_PIN)
        {
            if (dialogType == DialogType.kSIM_PUK)
            {
                FabricAnalytics.logSimPUKTap();
            }
            else
            {
                FabricAnalytics.logSimPINTap();
            }

            // All three must hold to skip the network: the login token not expired, SIM details
            // stored for this msisdn, and the PUK token flag for this msisdn set. If any one
            // fails, a fresh request is sent.
            if (!LoginModel.isTokenExpired() && SimDetailsModel.simDetails(msisdn) != null && Global.getIsPukTokenRefreshed(msisdn))
            {
                CustomDialog.showSimDetailsDialog(dialogType, msisdn);
            }
            else
            {
                // The line, looked up by the selected account and msisdn, supplies the IMSI and
                // ICCID the request parameters need.
                LineDetails line = CustomerDetailsModel.getLineDetails(SwitchModel.getSelectedAccountNo(), msisdn);
                SimDetailsModel.prepareSimDetailsParams(SwitchModel.getSelectedAccountNo(), line.getImsi(), line.getIccid(), msisdn);
                // The prepare call builds the parameters inside SimDetailsModel and this call
                // reads them back, so the two must stay in this order.
                String params = SimDetailsModel.getSimDetailsParams(SimDetailsModel.SIM_REQUEST.kPUK_PIN);

                // The spinner is shown only if the adapter has one and it is not already up.
                if (adapter.progressDialog != null && !adapter.progressDialog.isShowing())
                {
                    adapter.progressDialog.show();
                }
                Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kSIM_DETAILS, params, new SimDetailsCallback(adapter, dialogType));
            }
        }
        else
        {
            // Every type other than PUK or PIN lands here, and any type other than kREQUEST_APN is
            // logged as an SMS centre tap.
            if (dialogType == DialogType.kREQUEST_APN)
            {
                FabricAnalytics.logApnSettingsDIALOG();
            }
            else
            {
                FabricAnalytics.logSMSCenterTap();
            }
            // The APN dialog names the line and requests its activation code for this msisdn.
            CustomDialog.msisdn = msisdn;
            CustomDialog.showDialog(dialogType);
        }
    }
}
