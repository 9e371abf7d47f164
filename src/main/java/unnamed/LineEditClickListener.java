package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.line.LineFragment;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;

/**
 * The pencil beside the line's name. No request edits a line's alias, so the tap is only logged.
 */
public class LineEditClickListener implements View.OnClickListener
{
    public final LineFragment fragment;

    public LineEditClickListener(LineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.sharedInstance().logEvent(FabricAnalytics.EventKey.kEDIT_ALIAS);
    }
}
