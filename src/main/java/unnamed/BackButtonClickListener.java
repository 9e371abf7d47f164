/*
 * Click handler for the back button on the password page. It logs the tap, empties the password
 * field and its error text, then returns the fragment to the email page.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;

/**
 * Back on the password page returns to the email page and forgets the password typed.
 */
public class BackButtonClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public BackButtonClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logLoginPasswordBackButtonClicked();
        LoginFragment.clearFragmentEditText(fragment, LoginFragment.getPasswordEditText(fragment));
        LoginFragment.clearFragmentTextView(fragment, LoginFragment.getPasswordErrorText(fragment));
        // The clearing happens before the page change, so the password page is empty if it is
        // shown again.
        LoginFragment.showPreviousScreen(fragment);
    }
}
