/*
 * Holds one memo row and fills it from a Memo with a category icon, the title, the formatted
 * update date and a lock image. The root layout of the row is looked up once, so the adapter can
 * recolour its background on every bind. Each bind sets the visibility of both the title and the
 * lock, because a recycled holder may still be in the other state.
 */
package com.zensavan.simplememo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.util.DateFormatter;
import com.zensavan.simplememo.util.IconResolver;

public class MemoViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout layout;

    public MemoViewHolder(View v) {
        super(v);
        layout = (RelativeLayout) v.findViewById(R.id.memo_item_layout);
    }

    public void bind(Memo memo) {
        ImageView icon = (ImageView) itemView.findViewById(R.id.category_image);
        TextView title = (TextView) itemView.findViewById(R.id.title_text);
        TextView date = (TextView) itemView.findViewById(R.id.date_text);
        ImageView lock = (ImageView) itemView.findViewById(R.id.lock_image);
        // The label is shifted by one, so label 0 uses icon index 1; this matches the category
        // dialog, where row 0 is the extra no-category entry.
        icon.setImageResource(IconResolver.getCategoryIcon(memo.label+1));
        title.setText(memo.title);
        date.setText(DateFormatter.formatDate(itemView.getContext(), memo.updateDate));
        lock.setImageResource(R.drawable.ic_lock_black);


        // Secret memos hide their title and show a lock instead
        if(memo.isSecret()){
            title.setVisibility(View.GONE);
            lock.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.VISIBLE);
            lock.setVisibility(View.GONE);
        }
    }
}
