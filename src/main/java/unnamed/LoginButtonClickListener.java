/*
 * Logs the login tap, then has LoginFragment's static entry point run authentication for the held
 * fragment.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;

public class LoginButtonClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public LoginButtonClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logLoginTapped();
        LoginFragment.requestAuthentication(fragment);
    }
}
