/*
 * Maps each tab position to a new fragment: position 0 to the dashboard, any other position to a
 * line fragment created with that position. The tab count and the titles both come from mainPages
 * alone.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.fragment.line.LineFragment;

import java.util.List;

/**
 * The main page's tabs: page 0 is the overview, page i the line at index i-1. Titles are the
 * entries of CustomerDetailsModel.getMainPages.
 */
public class MainPageFragmentPagerAdapter extends FragmentPagerAdapter
{
    public final List<String> mainPages;

    public MainPageFragmentPagerAdapter(FragmentManager fragmentManager, List<String> mainPages)
    {
        super(fragmentManager);
        this.mainPages = mainPages;
    }

    @Override
    public Fragment getItem(int position)
    {
        if (position == 0)
        {
            return DashboardFragment.newInstance();
        }
        // The position is passed unchanged, e.g. tab 2 passes 2, which by the tab scheme is the
        // line at index 1.
        return LineFragment.newInstance(position);
    }

    @Override
    public int getCount()
    {
        // The tab count is the title count, so the first entry of mainPages is the overview's
        // title.
        return mainPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return mainPages.get(position);
    }
}
