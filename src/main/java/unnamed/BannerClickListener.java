/*
 * Banner click handler that opens FragmentContainerActivity on the change-of-plan screen. It sets
 * the shared Global.drawerFragment first, the same way RootActivity.showLogin opens the login
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * The dashboard banner leads to the change of plan introduction.
 */
public class BannerClickListener implements View.OnClickListener
{
    public final CustomAdapter.BannerHolder holder;
    public final CustomAdapter adapter;

    public BannerClickListener(CustomAdapter.BannerHolder holder, CustomAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logBannerButtonClicked();
        // The container is told which screen to show only through this shared field, so it must be
        // set before startActivity.
        Global.drawerFragment = FragmentContainerActivity.fragments.kCHANGE_OF_PLANS;
        Global.currentContext.startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
    }
}
