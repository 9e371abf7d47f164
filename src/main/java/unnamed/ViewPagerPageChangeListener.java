/*
 * Keeps the login screen's tab row in step with its pager: whenever the pager settles on a page,
 * the tab at that index is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

/**
 * Moves the onboarding dots to the page shown.
 */
public class ViewPagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    public final LoginFragment fragment;

    public ViewPagerPageChangeListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position)
    {
        // The tab layout needs at least as many tabs as the pager has pages, since getTabAt
        // returns null for an index it lacks.
        LoginFragment.getTabLayout(fragment).getTabAt(position).select();
    }
}
