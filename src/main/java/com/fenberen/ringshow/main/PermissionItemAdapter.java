package com.fenberen.ringshow.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionItem;

/**
 * RecyclerView adapter for permission rows. The mode decides whether a row shows a repair button
 * or a status icon.
 */
public class PermissionItemAdapter extends RecyclerView.Adapter<PermissionItemAdapter.ItemViewHolder> {
    private OnItemClickListener listener;
    private List<PermissionItem> items;
    /**
     * Mode 1, and any unknown value, shows the repair button on unfixed rows. Modes 0 and 2 show
     * only an icon.
     */
    private int mode = 1;

    public PermissionItemAdapter() {
        items = new ArrayList<>();
    }

    public interface OnItemClickListener {
        public void onItemClick(PermissionItem item, int pos);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_repairtool_permission_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final PermissionItem item = items.get(position);

        switch (mode) {
            case 0:
            case 2:
                // In modes 0 and 2, loading takes priority over the fixed state: a loading row
                // shows the spinner even if it is fixed.
                if (item.loading) {
                    holder.repairButton.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.statusImage.setImageResource(R.drawable.repair_loading);
                } else if (!item.isFixed()) {
                    holder.repairButton.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.statusImage.setImageResource(R.drawable.repair_caution);
                } else {
                    holder.repairButton.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.statusImage.setImageResource(R.drawable.complete);
                }
                break;

            case 1:
            default:
                if (!item.isFixed()) {
                    holder.repairButton.setVisibility(View.VISIBLE);
                    holder.statusImage.setVisibility(View.GONE);
                } else {
                    holder.repairButton.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                }
                break;

        }

        holder.titleText.setText(item.getTitle());
        holder.iconImage.setImageResource(item.getIconRes());

        // This is the position at bind time. setItems rebinds every row, so it stays current for
        // lists replaced that way.
        final int pos = position;
        // The listener is set again on every bind, so a recycled holder never reports a previous
        // row's item.
        holder.repairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (null != listener) listener.onItemClick(item, pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The constructor already sets items; the null check only guarantees a count of 0.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        // Stable ids are not enabled, so this returns RecyclerView.NO_ID.
        return super.getItemId(i);
    }

    /**
     * Items are copied into the internal list, so later edits to the caller's list only show after
     * another setItems call. A null or empty list clears all rows.
     */
    public void setItems(List<PermissionItem> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconImage;
        TextView repairButton;
        ImageView statusImage;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_text);
            iconImage = (ImageView) itemView.findViewById(R.id.item_icon);
            repairButton = (TextView) itemView.findViewById(R.id.btn_repair);
            statusImage = (ImageView) itemView.findViewById(R.id.repair_success);
        }
    }

    /**
     * This does not notify the adapter, so visible rows keep the old mode until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
