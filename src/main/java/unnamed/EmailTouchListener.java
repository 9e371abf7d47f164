package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;

/**
 * The first touch on the email field turns the start screen into the sign-in form: the pager,
 * version and contact link give way to the toolbar and the next button. LoginFragment.returnToSignIn
 * undoes it.
 */
public class EmailTouchListener implements View.OnTouchListener
{
    public final LoginFragment fragment;

    public EmailTouchListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP && LoginFragment.getViewPagerLayout(fragment).getVisibility() == View.VISIBLE)
        {
            FabricAnalytics.logLoginEmailScreen();
            LoginFragment.hideFragmentView(fragment, LoginFragment.getViewPagerLayout(fragment));
            LoginFragment.hideFragmentView(fragment, LoginFragment.getVersionText(fragment));
            LoginFragment.hideFragmentView(fragment, LoginFragment.getSocialLoginLayout(fragment));
            LoginFragment.showViewWithToolbar(fragment, LoginFragment.getNextButtonLayout(fragment));
            LoginFragment.getSignInText(fragment).setText(R.string.email_address);
            LoginFragment.getEmailEditText(fragment).setHint("");
        }
        // The field still takes the touch, so it gets focus and the keyboard.
        return false;
    }
}
