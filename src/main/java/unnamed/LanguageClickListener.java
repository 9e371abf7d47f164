package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.Localization;

public final class LanguageClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;

    public LanguageClickListener(CustomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // The row offers English, the one language the app's texts come in; applying it redraws
        // the settings in it.
        Global.languageChoice.setLanguage(Localization.ENGLISH);
        Global.languageChoice.updateLanguage();
        adapter.notifyDataSetChanged();
    }
}
