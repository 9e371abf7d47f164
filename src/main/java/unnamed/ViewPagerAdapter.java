/*
 * Builds one card page per AddOnBalance. instantiateItem inflates card_custom_page, fills it from
 * the balance at that position and adds it to the container, returning the page itself as the key.
 * isViewFromObject matches by identity, and destroyItem removes the page again. The page count
 * follows the list's current size.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnBalance;

import java.util.List;

/**
 * The line tab's add-on balances, one page each: name, description, the share left as a bar, the
 * balance left and the expiry.
 */
public class ViewPagerAdapter extends PagerAdapter
{
    public final CustomAdapter.CustomAdapterInterface adapterInterface;
    public final List<AddOnBalance> addOnBalances;
    public final String msisdn;

    public ViewPagerAdapter(CustomAdapter.CustomAdapterInterface adapterInterface, List<AddOnBalance> addOnBalances, String msisdn)
    {
        this.adapterInterface = adapterInterface;
        this.addOnBalances = addOnBalances;
        this.msisdn = msisdn;
    }

    @Override
    public int getCount()
    {
        // The pager reads this as it lays out, so the list must not change without
        // notifyDataSetChanged.
        return addOnBalances.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the page View itself, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // attachToRoot is false so the page is added only once, by addView below.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.card_custom_page, container, false);
        AddOnBalance balance = addOnBalances.get(position);

        ((TextView) page.findViewById(R.id.txt_top_left_upper)).setText(balance.getName());
        ((TextView) page.findViewById(R.id.txt_top_left_center)).setText(balance.getDescription());
        // leftPercent is a whole number from 0 to 100.
        ((ProgressBar) page.findViewById(R.id.progress_bar)).setProgress((int) Double.parseDouble(balance.getLeftPercent()));
        // A space joins the label and the amount; for example, a leftBal of 2GB gives the
        // balance_left text, a space, then 2GB.
        String balanceLeft = container.getContext().getString(R.string.balance_left) + " " + balance.getLeftBal();
        ((TextView) page.findViewById(R.id.txt_bottom_left_upper)).setText(balanceLeft);
        // An empty expiry leaves the lower line as the layout has it; otherwise valid_until is
        // joined to the date with no space added.
        if (!balance.getExpDate().isEmpty())
        {
            ((TextView) page.findViewById(R.id.txt_bottom_left_lower)).setText(container.getContext().getString(R.string.valid_until) + balance.getExpDate());
        }

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // The object is the page returned by instantiateItem, so casting it to View and removing
        // it undoes that call.
        container.removeView((View) object);
    }
}
