package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

/**
 * The X on the sign-in form goes back to the start screen.
 */
public class CancelButtonClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public CancelButtonClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        LoginFragment.returnToSignIn(fragment, view);
        LoginFragment.clearFragmentTextView(fragment, LoginFragment.getEmailErrorText(fragment));
    }
}
