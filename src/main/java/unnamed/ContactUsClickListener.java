/*
 * Click handler on the login screen. It logs the tap and opens the contact form in a new
 * FragmentContainerActivity started from the login fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * Opens the contact form above the login screen. LoginFragment.onResume puts kLOGIN back when the
 * form closes.
 */
public class ContactUsClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;

    public ContactUsClickListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logContactusClicked();
        // The shared drawerFragment value is set before startActivity, the same order every other
        // opener of FragmentContainerActivity in these listeners follows.
        Global.drawerFragment = FragmentContainerActivity.fragments.kCONTACT_US;
        fragment.startActivity(new Intent(fragment.getActivity(), FragmentContainerActivity.class));
    }
}
