package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * "Edit add-on" under the line's current add-ons.
 */
public class EditAddOnClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;

    public EditAddOnClickListener(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logEditAddOnTap();
        // A processing or terminated account gets its own dialog instead.
        if (Global.isFeatureAccessible(1))
        {
            adapter.adapterInterface.goToEditAddOnPage(adapter.accountNumber);
        }
    }
}
