/*
 * Builds each onboarding page's view in code from the JSON object at the pager's position,
 * attaches it to the pager's container itself and returns that same view as the page's key.
 * Because the key is the view, the identity check and the removal on destroy both work on it, and
 * the page count follows the array's length.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The onboarding pages of the login screen, one per entry of login_pager_data.json, each showing
 * its title above its description.
 */
public class LoginPagerAdapter extends PagerAdapter
{
    /**
     * Entries are read as JSON objects with title and description strings; optString gives an
     * empty string for a missing key, so a page without one shows a blank line.
     */
    public final JSONArray pages;

    public LoginPagerAdapter(JSONArray pages)
    {
        this.pages = pages;
    }

    @Override
    public int getCount()
    {
        // A null array gives zero pages, so the pager shows nothing.
        return pages == null ? 0 : pages.length();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        JSONObject page = pages.optJSONObject(position);
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The same 16 dp padding on all four sides, converted to pixels by Global.convertDPtoInt.
        layout.setPadding(Global.convertDPtoInt(16), Global.convertDPtoInt(16), Global.convertDPtoInt(16), Global.convertDPtoInt(16));

        CustomTextView title = new CustomTextView(container.getContext(), null);
        title.setText(page.optString("title"));
        // Only the title is enlarged; the description keeps its default size.
        title.setTextSize(20);
        layout.addView(title);

        CustomTextView description = new CustomTextView(container.getContext(), null);
        description.setText(page.optString("description"));
        layout.addView(description);

        // The adapter, not the pager, attaches the page; destroyItem undoes this by removing the
        // same view.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // Holds because instantiateItem returns the layout itself as the key.
        return view == object;
    }
}
