/*
 * A RecyclerView adapter that draws each topic as a radio button and keeps the single choice in
 * the shared store rather than in itself. Binding reads the stored index, and a tap writes it and
 * redraws every row.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.utility.Global;

import java.util.List;

/**
 * The live chat topics as a single-choice list. The chosen index is saved as "selectedEnquiry",
 * which the start request reads to pick the topic label.
 */
public final class EnquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    public final List<?> options;

    public EnquiryAdapter(List<?> options)
    {
        this.options = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The layout's root must be an AppCompatRadioButton, because onBindViewHolder casts
        // itemView to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button_custom, parent, false);
        return new RecyclerView.ViewHolder(view)
        {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        AppCompatRadioButton option = (AppCompatRadioButton) holder.itemView;
        option.setText(options.get(position).toString());
        // Only the row matching the stored index is checked. For example, a stored 2 checks the
        // third row and leaves the others unchecked.
        option.setChecked(position == Global.getIntValue("selectedEnquiry"));
        // The tag carries the position to onClick, which receives only the view.
        option.setTag(position);
        option.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        Global.saveInt("selectedEnquiry", (Integer) view.getTag());
        // Rebinding unchecks the topic chosen before.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return options.size();
    }
}
