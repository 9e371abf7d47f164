/*
 * Logs the load-more tap and has the adapter reload its unbilled usage. The adapter decides what
 * is fetched and redrawn.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;

public class LoadMoreClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;

    public LoadMoreClickListener(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logLoadMoreTap();
        adapter.reloadUnbilledUsage();
    }
}
