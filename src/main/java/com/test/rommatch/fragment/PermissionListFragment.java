package com.test.rommatch.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberen.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.fenberen.ringshow.accessibilitysuper.model.PermissionRuleModel;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionStateHelper;
import com.test.rommatch.util.RomInfoManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.StyleNode;

/**
 * The permissions to open (those given, else the ROM's rules of one type, 0 for all) with their
 * state, and the one-key open that runs their rules. It opens by itself in the list's auto mode.
 */
public class PermissionListFragment extends Fragment {
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_TYPE = "type";
    private static final String ARG_ONE_KEY = "one_key";

    private final ArrayList<AutoPermission> permissions = new ArrayList<>();
    private PermissionProgressAdapter adapter;

    public static PermissionListFragment newInstance(ArrayList<AutoPermission> permissions, boolean oneKey) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PERMISSIONS, permissions);
        args.putBoolean(ARG_ONE_KEY, oneKey);
        PermissionListFragment fragment = new PermissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PermissionListFragment newInstanceForType(int type, boolean oneKey) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_ONE_KEY, oneKey);
        PermissionListFragment fragment = new PermissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A new list starts a new one-key open.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PermissionStateHelper.setStage(PermissionStateHelper.STAGE_IDLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_auto_fix_view, container, false);
        adapter = new PermissionProgressAdapter(permissions);
        RecyclerView list = view.findViewById(R.id.rv_permission_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        View oneKey = view.findViewById(R.id.tv_repair);
        oneKey.setVisibility(requireArguments().getBoolean(ARG_ONE_KEY) ? View.VISIBLE : View.GONE);
        oneKey.setOnClickListener(v -> openAll());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (((PermissionListActivity) requireActivity()).isAutoMode()
                && PermissionStateHelper.getStage() == PermissionStateHelper.STAGE_IDLE) {
            openAll();
        }
    }

    /**
     * States change in settings while the list is away.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadPermissions();
        notifyListChanged();
    }

    public void reloadPermissions() {
        Context context = RomInfoManager.getInstance().getContext();
        ArrayList<AutoPermission> given = requireArguments().getParcelableArrayList(ARG_PERMISSIONS);
        List<AutoPermission> fresh = new ArrayList<>();
        if (given != null && !given.isEmpty()) {
            for (AutoPermission p : given) {
                fresh.add(new AutoPermission(p.getType(), p.getTitle(), p.getIcon(), stateOf(context, p.getType())));
            }
        } else {
            int type = requireArguments().getInt(ARG_TYPE);
            List<StyleNode> rules = PermissionRuleModel.getInstance().getRules();
            for (int i = 0; rules != null && i < rules.size(); i++) {
                StyleNode node = rules.get(i);
                if (type == 0 || node.getFlags() == type) {
                    fresh.add(new AutoPermission(node.getFlags(), node.getName(), node.getIconRes(context),
                            stateOf(context, node.getFlags())));
                }
            }
        }
        permissions.clear();
        permissions.addAll(fresh);
    }

    public void notifyListChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static int stateOf(Context context, int type) {
        return PermissionHelper.isPermissionGranted(context, type) ? AutoPermission.STATE_DONE : AutoPermission.STATE_PENDING;
    }

    private void openAll() {
        final PermissionListActivity activity = (PermissionListActivity) requireActivity();
        final List<StyleNode> nodes = new ArrayList<>();
        List<StyleNode> rules = PermissionRuleModel.getInstance().getRules();
        for (AutoPermission p : permissions) {
            for (int i = 0; rules != null && p.getState() != AutoPermission.STATE_DONE && i < rules.size(); i++) {
                if (rules.get(i).getFlags() == p.getType()) {
                    nodes.add(rules.get(i));
                    break;
                }
            }
        }
        PermissionStateHelper.setStage(PermissionStateHelper.STAGE_RUNNING);
        activity.showProcessFragment();
        activity.updateProgress(0, nodes.size());
        new PermissionFixManager(activity, nodes, new PermissionFixManager.FixCallback() {
            private int done;

            @Override
            public void onSinglePermissionFixStart(StyleNode node) {
                setState(node.getFlags(), AutoPermission.STATE_PROCESSING);
            }

            @Override
            public void onSinglePermissionFixed(StyleNode node, boolean success, int permissionId) {
                setState(permissionId, success ? AutoPermission.STATE_DONE : AutoPermission.STATE_PENDING);
                activity.updateProgress(++done, nodes.size());
            }

            @Override
            public void onActionExecute(int action) {
            }

            @Override
            public void onFixFinished(boolean allFixSuccess) {
                PermissionStateHelper.setStage(PermissionStateHelper.STAGE_DONE);
                if (allFixSuccess) {
                    activity.finishWithResult(true);
                } else {
                    activity.refreshListFragment();
                }
            }
        }).start();
    }

    private void setState(int type, int state) {
        for (AutoPermission p : permissions) {
            if (p.getType() == type) {
                p.setState(state);
            }
        }
        notifyListChanged();
    }
}
