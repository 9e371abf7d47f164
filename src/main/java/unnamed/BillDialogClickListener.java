/*
 * Click handler built for each card with its adapter position and its target screen. The position
 * decides whether a tap edits the credit limit or opens that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * The lower right button of a dashboard card: the credit limit card edits the limit, the others
 * open their detail screen.
 */
public class BillDialogClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    public final int position;
    public final FragmentContainerActivity.fragments drawerFragment;

    public BillDialogClickListener(CustomAdapter adapter, int position, FragmentContainerActivity.fragments drawerFragment)
    {
        this.adapter = adapter;
        this.position = position;
        this.drawerFragment = drawerFragment;
    }

    @Override
    public void onClick(View view)
    {
        // CARD.fromPosition maps the adapter position to a card kind, so one listener class serves
        // every card.
        if (CustomAdapter.CARD.fromPosition(position) == CustomAdapter.CARD.kCREDIT_LIMIT)
        {
            FabricAnalytics.logEditCreditLimitTap();
            // Feature 1 gates the credit-limit edit; when it is not accessible, the tap is only
            // logged.
            if (Global.isFeatureAccessible(1))
            {
                adapter.requestCreditLimitList();
            }
        }
        else
        {
            // The shared drawerFragment is set just before the container starts, so the screen it
            // opens is this card's.
            Global.drawerFragment = drawerFragment;
            Global.currentContext.startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
        }
    }
}
