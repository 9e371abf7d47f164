/*
 * Click handler for an account row. It passes its fixed product type to the adapter's interface,
 * which opens the switch-product page for that type.
 */
package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;

public final class AccountClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    public final String productType;

    public AccountClickListener(CustomAdapter adapter, String productType)
    {
        this.adapter = adapter;
        this.productType = productType;
    }

    @Override
    public void onClick(View view)
    {
        adapter.adapterInterface.goToSwitchProductPage(productType);
    }
}
