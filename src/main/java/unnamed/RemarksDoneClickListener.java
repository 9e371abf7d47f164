package unnamed;

import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.ticket.TicketDetailsFragment;

public final class RemarksDoneClickListener implements View.OnClickListener
{
    public final TicketDetailsFragment fragment;

    public RemarksDoneClickListener(TicketDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Back to the ticket list this screen was opened from.
        fragment.getActivity().finish();
    }
}
