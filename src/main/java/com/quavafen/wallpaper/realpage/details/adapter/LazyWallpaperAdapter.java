/*
 * Feeds a RecyclerView with wallpaper records and picks one of two lazy item layouts for each
 * record. getItemViewType maps the record type to a view type. createHolder inflates the matching
 * layout, the holder finds the wallpaper view inside it, and bindItem hands the record to that
 * view. setRecords replaces the whole list and triggers a full rebind.
 */
package com.quavafen.wallpaper.realpage.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;

import java.util.ArrayList;
import java.util.List;

public class LazyWallpaperAdapter extends RecyclerView.Adapter {

    private final Context context;
    private int viewMode;
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    public LazyWallpaperAdapter(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }

    // Record type 1 uses the dynamic layout (view type 2), record type 2 the static one (view type 1).
    @Override
    public int getItemViewType(int position) {
        // Any other record type falls back to the base default of 0. For 0, createHolder inflates
        // the static layout while the holder looks up the dynamic view ID.
        if (records.get(position).getType() == 1) {
            return 2;
        } else if (records.get(position).getType() == 2) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    static class WallpaperViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as the WallpaperItemCallback interface, so binding works the same for both
         * layouts. Only view type 1 resolves the static view ID.
         */
        private final WallpaperItemCallback wallpaperView;

        public WallpaperViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                wallpaperView = itemView.findViewById(R.id.staticWallpaperView);
            } else {
                wallpaperView = itemView.findViewById(R.id.dynamicWallpaperView);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because createHolder is the only place that builds holders for this
        // adapter.
        attachHolder((WallpaperViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder baseViewHolder = (WallpaperViewHolder) holder;
        bindItem(baseViewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        // The list is kept by reference, not copied, so later changes by the caller appear on the
        // next bind. notifyDataSetChanged makes every visible row rebind.
        this.records = records;
        notifyDataSetChanged();
    }

    public void bindItem(@NonNull WallpaperViewHolder holder, int position) {
        // findViewById returns null when the inflated layout lacks the looked-up ID, and such
        // holders are left unbound.
        if (holder.wallpaperView == null) {
            return;
        }
        WallPaperSourceBean.RecordsBean item = records.get(position);
        holder.wallpaperView.bindData(item, 2);
    }

    public void attachHolder(@NonNull WallpaperViewHolder holder) {
        // Adds nothing to the default attach handling; onViewAttachedToWindow routes through this
        // hook.
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    public WallpaperViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 2) {
            // The parent supplies layout params, but attachToRoot is false because RecyclerView
            // attaches item views itself.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_dynamic_lazy, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_static_lazy, parent, false);
        }

        return new WallpaperViewHolder(itemView, viewType);
    }
}
