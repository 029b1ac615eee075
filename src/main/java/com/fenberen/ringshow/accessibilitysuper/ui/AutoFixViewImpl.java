package com.fenberen.ringshow.accessibilitysuper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.fenberen.ringshow.main.PermissionItemAdapter;
import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionItem;
import unnamed.StyleNode;

/**
 * Lists the ROM's rules with their state in the given container; rows follow the fix callbacks.
 */
public class AutoFixViewImpl implements AutoFixView {
    private final Context context;
    private final PermissionItemAdapter adapter = new PermissionItemAdapter();
    private final List<PermissionItem> items = new ArrayList<>();
    private ViewGroup container;
    private View content;
    private Callback callback;

    public AutoFixViewImpl(Context context, int mode) {
        this.context = context;
        adapter.setMode(mode);
    }

    @Override
    public void attach(View container) {
        this.container = (ViewGroup) container;
        content = LayoutInflater.from(context).inflate(R.layout.layout_auto_fix_view, this.container, false);
        this.container.addView(content);
        RecyclerView list = content.findViewById(R.id.rv_permission_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        content.findViewById(R.id.tv_repair).setOnClickListener(v -> {
            if (callback != null) {
                callback.onRepairRequested();
            }
        });
        adapter.setOnItemClickListener((item, pos) -> {
            if (callback != null) {
                callback.onItemRepair(item, pos);
            }
        });
        List<StyleNode> nodes = SdkConfig.getInstance(context).getNodes();
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            StyleNode node = nodes.get(i);
            items.add(new PermissionItem(node, node.getIconRes(context),
                    PermissionHelper.isPermissionGranted(context, node.getFlags())));
        }
        adapter.setItems(items);
    }

    @Override
    public void setMode(int mode) {
        adapter.setMode(mode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        if (container != null) {
            container.removeView(content);
        }
        callback = null;
    }

    @Override
    public void onSinglePermissionFixStart(StyleNode node) {
        PermissionItem item = itemOf(node);
        if (item != null) {
            item.loading = true;
            adapter.setItems(items);
        }
    }

    @Override
    public void onSinglePermissionFixed(StyleNode node, boolean success, int permissionId) {
        PermissionItem item = itemOf(node);
        if (item != null) {
            item.loading = false;
            item.setFixed(success);
            adapter.setItems(items);
        }
    }

    @Override
    public void onActionExecute(int action) {
    }

    @Override
    public void onFixFinished(boolean allFixSuccess) {
        if (callback != null) {
            callback.onFinished(allFixSuccess);
        }
    }

    private PermissionItem itemOf(StyleNode node) {
        for (PermissionItem item : items) {
            if (item.getNode() == node) {
                return item;
            }
        }
        return null;
    }
}
