/*
 * Binds a list of memos to RecyclerView rows and tracks which rows are marked, keyed by position
 * rather than by memo. Marked rows get a highlight background, and every tap and long press goes
 * to the one shared listener. Marked memos can be exported, have their notification cancelled and
 * be deleted from storage, and then be dropped from the in-memory list. Because marks are keyed by
 * index, any change to the list leaves each mark on whatever memo now sits at that index.
 */
package com.zensavan.simplememo.adapter;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.MemoExporter;

import java.util.ArrayList;
import java.util.HashMap;

public class MemoAdapter extends RecyclerView.Adapter {

    private ArrayList<Memo> items;
    /**
     * Marked positions; every reader tests only whether a key is present, and uncheck and
     * clearChecked remove keys.
     */
    private HashMap<Integer, Boolean> checked;
    ItemActionListener listener;
    private Context context;

    public MemoAdapter(ArrayList<Memo> items, Context context) {
        super();
        this.items = items;
        this.context = context;
        checked = new HashMap<>();
    }

    public MemoViewHolder createMemoViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_memo, parent, false);
        return new MemoViewHolder(v);
    }

    public void setChecked(int position, boolean on) {
        checked.put(position, on);
        // Rebinds all rows so that every background matches the new marks.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((MemoViewHolder) viewHolder, position);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The default background is set before the highlight is applied, because a recycled holder
     * still carries the colour of the row it showed before.
     */
    public void bindViewHolder(MemoViewHolder holder, int position) {
        holder.bind(items.get(position));
        // New listeners are made on each bind so that the captured position belongs to this row,
        // since holders are reused for other positions.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.item_memo_background));
        if (checked.get(position) != null) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context,
                    android.R.color.holo_blue_light));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemoViewHolder(parent, viewType);
    }

    public void clearChecked() {
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * For each checked memo, cancels its notification (id is the memo id cast to int) and deletes it
     * from the database. The list keeps the memos until removeChecked.
     */
    public void deleteChecked() {
        for (int i=items.size()-1; i>=0; i--) {
            if (checked.get(i) != null) {
                NotificationManagerCompat.from(context).cancel(
                        (int) items.get(i).id);
                MemoDatabaseHelper.deleteMemo(context, items.get(i));
            }
        }
    }

    /**
     * Removes the checked memos from the list. The checked map is left as is and no change is
     * notified.
     */
    public void removeChecked() {
        // Iterate backwards so removing items keeps the remaining indices valid
        for (int i=items.size()-1; i>=0; i--) {
            if (checked.get(i) != null) {
                items.remove(i);
            }
        }
    }

    public boolean isChecked(int position) {
        return checked.get(position) != null;
    }

    public void uncheck(int position) {
        checked.remove(position);
        notifyDataSetChanged();
    }

    public void exportChecked() {
        // Exports each marked memo from the highest position down, with a new exporter made for
        // each memo.
        for (int i=items.size()-1; i>=0; i--) {
            if (checked.get(i) != null) {
                MemoExporter.create(context).exportMemo(items.get(i));
            }
        }
    }

    public boolean hasChecked() {
        // True when any key is present, whatever its value.
        return checked.size() != 0;
    }
}
