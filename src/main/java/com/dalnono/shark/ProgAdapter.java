/*
 * Feeds a list of ProgItem objects into a RecyclerView: each row shows the item's title and a
 * cover image loaded by Glide from its cover URL, and tapping a row reports that item to the
 * listener given at construction. The list stays null, and the view empty, until setProgramData
 * supplies one.
 */
package com.dalnono.shark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProgAdapter extends RecyclerView.Adapter<ProgAdapter.ProgViewHolder>  {
    private Context context;
    private List<ProgItem> progList;
    private ProgItemClickListener mClickListener;

    public ProgAdapter(Context context, ProgItemClickListener listener) {
        this.context = context;
        mClickListener = listener;
    }

    @Override
    public ProgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.prog_item, parent, false);

        return new ProgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgViewHolder holder, int position) {
        // The item is captured in the click lambda at bind time, so a recycled row reports
        // whichever item it was last bound to.
        ProgItem progItem = progList.get(position);
        holder.progTitle.setText(progItem.getProgTitle());
        String imgURL = progItem.getProgCover();
        Glide.with(context).load(imgURL).into(holder.progImageView);
        holder.itemView.setOnClickListener(view -> {
            mClickListener.onProgramItemClick(progItem);
        });
    }

    public ProgItem getItem(int position) {
        return progList.get(position);
    }

    @Override
    public int getItemCount() {
        // Covers the time before setProgramData has run, when progList is still null.
        return progList == null ? 0 : progList.size();
    }

    public void setProgramData(List<ProgItem> data) {
        // A null argument keeps the current list yet still triggers a full redraw; a non-null list
        // is stored by reference, not copied.
        if(data != null) {
            this.progList = data;
        }
        notifyDataSetChanged();
    }

    public interface ProgItemClickListener {
        void onProgramItemClick(ProgItem clickedProgItem);
    }

    class ProgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prog_name)
        TextView progTitle;

        @BindView(R.id.iv_poster)
        ImageView progImageView;

        public ProgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // to make marquee effect work
            itemView.setOnFocusChangeListener((v, hasFocus) -> {
                // Selected follows focus, so only the focused row's title scrolls.
                if (hasFocus) {
                    progTitle.setSelected(true);
                } else {
                    progTitle.setSelected(false);
                }
            });
        }
    }
}
