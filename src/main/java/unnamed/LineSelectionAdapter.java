package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's lines as ticks, after an "all my lines" row at index 0 (the list from
 * CustomerDetailsModel.getMsisdnBySelectedAccNo). The picks are static so that the next step can
 * read them; SelectPlanFragment clears them on every visit.
 */
public final class LineSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    /** The ticked lines' msisdns, without the "all my lines" row. */
    public static final List<String> selectedLines = new ArrayList<>();
    /** The ticked rows by position, 0 included when every line is ticked. */
    public static final List<Integer> checkedLines = new ArrayList<>();

    public final List<String> lines;

    public LineSelectionAdapter(List<String> lines)
    {
        this.lines = lines;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        CheckBox box = new AppCompatCheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box)
        {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(position == 0 ? lines.get(0) : Global.formatMsisdn(lines.get(position)));
        box.setChecked(checkedLines.contains(position));
        box.setTag(position);
        box.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return lines.size();
    }

    /**
     * Ticks or unticks the tapped row. "All my lines" ticks or unticks every line, and it shows
     * ticked exactly when every line is.
     */
    @Override
    public void onClick(View view)
    {
        Integer position = (Integer) view.getTag();
        boolean check = !checkedLines.contains(position);
        if (position == 0)
        {
            checkedLines.clear();
            for (int i = 0; check && i < lines.size(); i++)
            {
                checkedLines.add(i);
            }
        }
        else
        {
            checkedLines.remove(Integer.valueOf(0));
            if (check)
            {
                checkedLines.add(position);
            }
            else
            {
                checkedLines.remove(position);
            }
            if (checkedLines.size() == lines.size() - 1)
            {
                checkedLines.add(0);
            }
        }
        selectedLines.clear();
        for (int i = 1; i < lines.size(); i++)
        {
            if (checkedLines.contains(i))
            {
                selectedLines.add(lines.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
