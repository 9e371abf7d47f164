package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;

public final class ThemeClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;

    public ThemeClickListener(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // The app has one theme, the light one the row shows; there is nothing to switch to.
    }
}
