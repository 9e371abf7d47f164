package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;

public final class CustomerServiceClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;

    public CustomerServiceClickListener(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // No request stores a newsletter preference; the row only shows the current one.
    }
}
