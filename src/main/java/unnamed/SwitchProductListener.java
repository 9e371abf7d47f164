/*
 * Answers the product list adapter's callbacks. A chosen product type is logged as a broadband or
 * mobile tap, and then FragmentContainerActivity starts on the account list with that type as an
 * extra. The add-on callback of the same interface is left empty.
 */
package unnamed;

import android.content.Intent;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.drawer.SwitchProductFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

/**
 * The product list's host: a chosen product type opens the list of its accounts.
 */
public final class SwitchProductListener implements CustomAdapter.CustomAdapterInterface
{
    public final SwitchProductFragment fragment;

    public SwitchProductListener(SwitchProductFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void goToEditAddOnPage(String accountNumber)
    {
        // The product list has no add-ons.
    }

    @Override
    public void goToSwitchProductPage(String productType)
    {
        // Only LARGE_SCREEN counts as broadband; every other type is logged as mobile.
        if (productType.equals(SwitchModel.LARGE_SCREEN))
        {
            FabricAnalytics.logSwitchBroadbandTap();
        }
        else
        {
            FabricAnalytics.logSwitchMobileTap();
        }
        // The container picks its screen from Global.drawerFragment, so this is set before the
        // activity starts.
        Global.drawerFragment = FragmentContainerActivity.fragments.kSWITCH_ACCOUNT;
        Intent intent = new Intent(fragment.getActivity(), FragmentContainerActivity.class);
        // The chosen type reaches the account list through this extra.
        intent.putExtra("selectedProductType", productType);
        fragment.startActivity(intent);
    }
}
