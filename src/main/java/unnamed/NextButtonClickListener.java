package unnamed;

import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * Checks the address and asks the server whether the user exists. The button stays disabled
 * until verifyUsername or its callback enables it again.
 */
public class NextButtonClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public NextButtonClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logLoginNextTapped();
        if (!Global.isValidEmail(LoginFragment.getEmailEditText(fragment).getText().toString()))
        {
            LoginFragment.showErrorMessage(fragment, R.string.invalid_email);
            return;
        }
        LoginFragment.getNextButton(fragment).setEnabled(false);
        LoginFragment.requestUsernameVerification(fragment);
    }
}
