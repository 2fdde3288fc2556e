/*
 * Binds a RecyclerView grid in which positions 0 to data.size()-1 are media cells and position
 * data.size() is the add cell, when there is one. getItemCount and getItemViewType both derive
 * from data.size() and selectMax, so they stay consistent as data changes. A media cell's delete
 * button edits data in place and sends the matching removal and insertion notices. Taps are passed
 * to OnItemClickListener, and deletes are reported to OnItemChildClickListener afterwards.
 */
package com.dorromex.arglobeshop.utils.oss;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorromex.arglobeshop.R;
import com.dorromex.arglobeshop.databinding.GvFilterImageBinding;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked media with a trailing "add" cell while fewer than selectMax are picked. The
 * adapter keeps its own copy of the list it is given: callers refill it through getData() and keep
 * theirs in step (the child-click listener reports each delete).
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final LayoutInflater inflater;
    private final ArrayList<LocalMedia> data;
    /**
     * Cap on media before the add cell disappears; with 9 media and the default of 9, the grid
     * shows 9 cells and no add cell.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public GridImageAdapter(Context context, List<LocalMedia> result) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>(result);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Told of each delete: the position removed, before the caller's own list changes. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra cell while below the cap: 8 media with selectMax 9 give 9 cells, the last
        // being the add cell.
        return data.size() < selectMax ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() exists only when getItemCount added the extra cell, so TYPE_ADD is
        // only returned for a real add cell.
        return position == data.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GvFilterImageBinding b = holder.binding;
        // Both cell types share one layout, so the add cell hides the delete and duration views
        // that a media cell shows.
        if (getItemViewType(position) == TYPE_ADD) {
            b.fiv.setImageResource(R.mipmap.fabu_ico_upload);
            b.ivDel.setVisibility(View.GONE);
            b.tvDuration.setVisibility(View.GONE);
            b.getRoot().setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.openPicture();
            });
            return;
        }
        LocalMedia media = data.get(position);
        String mimeType = media.getMimeType();
        boolean video = PictureMimeType.isHasVideo(mimeType);
        boolean audio = PictureMimeType.isHasAudio(mimeType);
        b.ivDel.setVisibility(View.VISIBLE);
        b.ivDel.setOnClickListener(v -> {
            // The position is read at tap time, because earlier deletes may have shifted it since
            // binding. NO_POSITION or an index past the data means the holder no longer maps to an
            // item.
            int index = holder.getAbsoluteAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= data.size()) return;
            // A full list shows no add cell, so after a removal one must be inserted. Example:
            // selectMax 9, 9 items, deleting index 3 leaves 8 items, removes cell 3 and inserts
            // the add cell at 8.
            boolean wasFull = data.size() >= selectMax;
            data.remove(index);
            notifyItemRemoved(index);
            if (wasFull) notifyItemInserted(data.size());
            // The listener receives the removed index after the adapter's own data has already
            // dropped it.
            if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(holder, index, v);
        });
        // Duration is shown for video and audio only, with an icon matching the kind.
        b.tvDuration.setVisibility(video || audio ? View.VISIBLE : View.GONE);
        b.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                audio ? R.drawable.ps_ic_audio : R.drawable.ps_ic_video, 0, 0, 0);
        b.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        if (audio) {
            b.fiv.setImageResource(R.drawable.ps_audio_placeholder);
        } else {
            String path = media.getAvailablePath();
            // A content-scheme path of uncropped, uncompressed media is parsed to a Uri so Glide
            // resolves it as content; otherwise the path string is loaded directly.
            Glide.with(b.fiv.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                            ? Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.color.app_color_f6)
                    .into(b.fiv);
        }
        b.getRoot().setOnClickListener(v -> {
            // The position is read at tap time for the same reason as in the delete handler.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        /** The "add" cell was tapped. */
        void openPicture();

        void onItemClick(View v, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(RecyclerView.ViewHolder holder, int position, View view);
    }
}
