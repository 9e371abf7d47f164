/*
 * Opens one ticket's details when its row is tapped. The tap is logged, the container activity is
 * pointed at the details screen, and the activity starts with the row's list position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

public final class TicketDetailClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    /**
     * Index of the ticket in the list, fixed when the listener is created for a row.
     */
    public final int position;

    public TicketDetailClickListener(CustomAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        FabricAnalytics.logViewTicketDetails();
        // The details screen is the one the container shows for kCHANGE_OF_PLANS_REMARKS; it reads
        // the ticket's place in the list from "position".
        Global.drawerFragment = FragmentContainerActivity.fragments.kCHANGE_OF_PLANS_REMARKS;
        // The intent is built and started from Global.currentContext rather than from the clicked
        // view.
        Intent intent = new Intent(Global.currentContext, FragmentContainerActivity.class);
        intent.putExtra("position", position);
        Global.currentContext.startActivity(intent);
    }
}
