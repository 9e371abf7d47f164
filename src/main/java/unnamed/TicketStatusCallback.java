package unnamed;

import com.zaltatix.selfcare.classes.fragment.drawer.ticket.TicketStatusFragment;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.BaseResponse;

import org.json.JSONObject;

/**
 * Result of the ticket status request that TicketStatusFragment sends; on success the stored list
 * is the server's and the cards are built again from it.
 */
public final class TicketStatusCallback implements BaseResponse<JSONObject>
{
    public final TicketStatusFragment fragment;

    public TicketStatusCallback(TicketStatusFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean error, Boolean requestsBlocked)
    {
        fragment.dismissProgressDialog();
        if (requestsBlocked)
        {
            return;
        }
        if (error)
        {
            Global.saveBoolean("isGenericError", false);
            CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
        }
        else if (fragment.getView() != null)
        {
            fragment.cardCells.clear();
            fragment.setupViews(fragment.getView());
        }
    }
}
