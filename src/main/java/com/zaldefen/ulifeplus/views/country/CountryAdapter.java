/*
 * Binds each SortModel to a padded, full-width TextView that reads the name, two spaces, then the
 * code. setData swaps the whole list and redraws every row. getPositionForSection scans from the
 * top for the first row under a letter, so it finds the head of a section only when the list is
 * sorted by sort letters.
 */
package com.zaldefen.ulifeplus.views.country;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Country rows ("name code") for the picker; a tap reports the row's position.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {
    private final Context context;
    private List<SortModel> data;
    private OnItemClickListener listener;

    public CountryAdapter(Context context, List<SortModel> data) {
        this.context = context;
        // The list is kept, not copied, and may be null; only getItemCount allows for null.
        this.data = data;
    }

    public void setData(List<SortModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public SortModel getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first position whose sort letters start with the given letter, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < data.size(); i++) {
            // section is a character code: 'B', which is 66, matches sort letters starting with
            // "b" or "B" after toUpperCase.
            if (data.get(i).sortLetters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12 dp in pixels: at density 2 this is 24.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SortModel model = data.get(position);
        ((TextView) holder.itemView).setText(model.name + "  " + model.code);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Read at click time rather than at bind time, so the position stays right
                    // after rows move; a row that has already been removed gives
                    // RecyclerView.NO_POSITION.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
