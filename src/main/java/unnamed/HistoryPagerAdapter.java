/*
 * Gives the history screen's pager two pages, each built by its fragment's newInstance factory
 * when the pager asks for it. Each tab's title comes from string resources through the app's
 * current context.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.drawer.history.BillFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.history.PurchaseFragment;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * The history screen's tabs: bills, then purchases.
 */
public class HistoryPagerAdapter extends FragmentPagerAdapter
{
    public HistoryPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Any position other than 0 gives the purchases page, and getCount keeps positions to 0
        // and 1.
        if (position == 0)
        {
            return BillFragment.newInstance();
        }
        return PurchaseFragment.newInstance();
    }

    @Override
    public int getCount()
    {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Global.currentContext must already be set when the tab strip asks for titles.
        return Global.currentContext.getString(position == 0 ? R.string.history_tab_bills : R.string.history_tab_purchases);
    }
}
