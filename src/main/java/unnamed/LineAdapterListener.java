package unnamed;

import com.zaltatix.selfcare.classes.fragment.line.LineFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;

/**
 * The line tab's side of its adapters: edit add-ons fetches the line's services first, and
 * LineRetrieveServicesHandler opens the edit screen once they have arrived.
 */
public class LineAdapterListener implements CustomAdapter.CustomAdapterInterface
{
    public final LineFragment fragment;

    public LineAdapterListener(LineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void goToEditAddOnPage(String accountNumber)
    {
        // The adapters carry the line's msisdn as their account number.
        LineFragment.msisdn = accountNumber;
        LineFragment.accessRetrieveServices(fragment);
    }

    @Override
    public void goToSwitchProductPage(String productType)
    {
        // Switching product is not offered from a line tab.
    }
}
