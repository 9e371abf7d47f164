package unnamed;

import com.onesignal.OneSignal;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.ConnectionUtil;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.PushTokenModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import org.json.JSONObject;

/**
 * Registers this device's push player id for the selected account. Once the server has it, the
 * login screen's request (shouldCallPushToken) is done; a failure leaves it for the next start.
 * Nothing is shown either way.
 */
public class PushTokenCallback implements OneSignal.IdsAvailableHandler, BaseResponse<JSONObject>
{
    @Override
    public void idsAvailable(String userId, String registrationId)
    {
        PushTokenModel.preparePushTokenParams(SwitchModel.getSelectedAccountNo(), userId, LoginModel.getSavedUuid(), "register", ConnectionUtil.getNetworkClass(Global.currentContext));
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kPUSH_TOKEN, PushTokenModel.getPushTokenParams(), this);
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        if (!error && !requestsBlocked)
        {
            Global.saveBoolean(LoginFragment.CALL_PUSH_TOKEN, false);
        }
    }
}
