/*
 * Shows the results of an AI clean scan as a grouped, checkable tree list: categoryType 0 lists
 * one video category with its files, and 1 lists the classified image groups with their pictures.
 * onCreate reads the module and category type from the Intent and takes the matching
 * WxCleanManager2 as dataProvider. It then builds the title bar, title row, four-column tree and
 * bottom buttons, fills the list and registers dataListener. From then on the scan drives the
 * screen through that listener: state changes redraw the title row, refreshes rebuild the tree
 * from dataProvider.stats, and the finish event updates the clean button's size. onDestroy stops
 * the icon animation, unregisters the listener and releases the provider.
 */
package com.qihoo360.mobilesafe.opti.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import clear.sdk.UriFile;
import zenletra.AiClearCache;
import zenletra.AppUtils;
import zenletra.BaseActivity;
import zenletra.ClassifierManager;
import zenletra.ClassifyScheduler;
import zenletra.IntentExtras;
import zenletra.SizeFormatter;
import zenletra.ThemeUtils;
import zenletra.TreeAdapter;
import zenletra.TreeNode;
import zenletra.TreeViewWrapper;
import zenletra.ViewUtils2;
import zenletra.WxCleanManager2;

import com.quavafen.stepaward.R;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;
import com.qihoo.cleandroid.sdk.imageclassfier.entry.o0ooO0oO;
import com.qihoo.cleandroid.sdk.imageclassfier.entry.ImageInfo;
import com.qihoo360.mobilesafe.common.ui.btn.CommonBtnRowA5;
import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonListCellP;
import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;
import com.qihoo360.mobilesafe.common.ui.titlebar.CommonTitleBar2;
import com.qihoo360.mobilesafe.env.ZenleTraApp;
import com.qihoo360.mobilesafe.ui.common.row.CommonListTitleIcon;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AIClearActivity extends BaseActivity implements CommonTreeView.TreeNodeListener
{
    private View emptyView;
    WxCleanManager2 dataProvider;
    private int moduleType;
    TreeViewWrapper treeAdapter;
    /**
     * Scan state shown by the title row. onCreate seeds it from AiClearCache for videos or
     * ClassifierManager for images, and onStateChanged updates it afterwards.
     */
    int viewState;
    private CommonBtnRowA5 bottomButtonRow;
    private CommonListTitleIcon titleRow;
    /**
     * 0 for the video category, 1 for image groups, read from extra_ai_category_type with default
     * 0. It picks the list content, the span sizes, the title text and whether the clean button
     * deletes files.
     */
    int categoryType;
    /**
     * Checked state keyed by "video" or by an image group's key, read when the tree is rebuilt. A
     * missing entry means checked for the video category and unchecked for an image group.
     */
    private final Map<String, Boolean> checkedStates;
    /**
     * Created once in the constructor, so the same instance that onCreate adds is the one
     * onDestroy removes.
     */
    private final WxCleanManager2.ScanCallback dataListener;

    public AIClearActivity() {
        this.checkedStates = new HashMap<String, Boolean>(8);
        this.dataListener = new ScanStateCallback(this);
    }

    /**
     * Each state gets its own display. STATE_SCANNING shows a still icon and the scanned title,
     * STATE_PAUSED a spinning icon and the scanning title, and STATE_FINISHED the finished title
     * with the more link. Any other state leaves the row unchanged. In the still states, the icon
     * depends on ZenleTraApp.isFeatureEnabled.
     */
    void updateTitleRow() {
        if (this.viewState == WxCleanManager2.ScanState.STATE_SCANNING) {
            if (ZenleTraApp.isFeatureEnabled()) {
                this.titleRow.setIcon(2130837709);
            }
            else {
                this.titleRow.setIcon(2130837708);
            }
            this.titleRow.setTitle(this.getString(ZenleTraApp.isInLitePackageList() ? R.string.ai_clear_title_scanned_lite : R.string.ai_clear_title_scanned));
            this.titleRow.setRightTextVisible(false);
            this.titleRow.getIcon().clearAnimation();
        }
        else if (this.viewState == WxCleanManager2.ScanState.STATE_PAUSED) {
            this.titleRow.setIcon(2130837869);
            // Spins 3,600,000 degrees over 10,000,000 ms, which is 360 degrees per second, about
            // the icon's own centre (relative 0.5, 0.5). It repeats without end until
            // clearAnimation runs in another state or in onDestroy.
            final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 3600000.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(10000000L);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setRepeatMode(1);
            this.titleRow.getIcon().startAnimation(rotateAnimation);
            this.titleRow.setTitle(this.getString(R.string.ai_clear_title_scanning));
            this.titleRow.setRightTextVisible(false);
        }
        else if (this.viewState == WxCleanManager2.ScanState.STATE_FINISHED) {
            if (ZenleTraApp.isFeatureEnabled()) {
                this.titleRow.setIcon(2130837709);
            }
            else {
                this.titleRow.setIcon(2130837708);
            }
            this.titleRow.setTitle(this.getString(R.string.ai_clear_title_finished));
            boolean rightTextVisible = true;
            // For videos, the more link shows only when the category holds more items than
            // AiClearCache records as cleaned. With 6 items and 5 recorded it shows; with 5 and 5
            // it is hidden. A null item list also hides it, while image groups always show it.
            if (this.categoryType == 0) {
                final AiClearCategory aiCategory = AiClearCache.getInstance().aiCategory;
                final int size = AiClearCache.getInstance().scanResult.entries.size();
                final CommonListTitleIcon titleRow = this.titleRow;
                if (aiCategory.o0OOOOoO == null || aiCategory.o0OOOOoO.size() <= size) {
                    rightTextVisible = false;
                }
                titleRow.setRightTextVisible(rightTextVisible);
            }
            else {
                this.titleRow.setRightTextVisible(true);
            }
            this.titleRow.setRightText(this.getString(R.string.ai_clear_more));
            this.titleRow.getIcon().clearAnimation();
            this.titleRow.setRightClickListener(new MoreClick(this));
        }
    }

    void updateBottomButton() {
        // A zero size shows the plain clean label; any other size is formatted and appended to it.
        final long size = this.dataProvider.getSize(this.categoryType);
        if (size == 0L) {
            this.bottomButtonRow.setUIRightButtonText(this.getString(R.string.ai_clear_clean));
        }
        else {
            this.bottomButtonRow.setUIRightButtonText(this.getString(R.string.ai_clear_clean) + SizeFormatter.formatSize(size));
        }
    }

    /**
     * With true, the whole tree is rebuilt from dataProvider.stats; with false, only the button is
     * updated and the tree's nodes are cleared.
     */
    void refreshContent(final boolean b) {
        if (b) {
            final WxCleanManager2.CategoryStats stats = this.dataProvider.stats;
            TreeNode root = null;
            TreeNode treeNode;
            // categoryType 0 shows the video category, 1 the classified image groups
            if (this.categoryType == 0 && stats.category != null && stats.category.o0OOOOoO.size() > 0) {
                // The video tree is a root, then one category node checked from checkedStates
                // (default true), then one checked child per item. The classifier job for "video"
                // runs once those nodes exist.
                treeNode = TreeNode.createRoot();
                boolean booleanValue = true;
                if (this.checkedStates.get("video") != null) {
                    booleanValue = this.checkedStates.get("video");
                }
                final TreeNode treeNode2 = new TreeNode(treeNode, stats.category, booleanValue);
                final Iterator<AiClearInfo> iterator = stats.category.o0OOOOoO.iterator();
                while (iterator.hasNext()) {
                    new TreeNode(treeNode2, iterator.next(), true);
                }
                ClassifyScheduler.getInstance().forCategory("video").run();
                root = treeNode;
            }
            else if (this.categoryType == 1 && stats.images != null && stats.images.size() > 0) {
                treeNode = TreeNode.createRoot();
                for (int i = 0; i < stats.images.size(); ++i) {
                    final o0ooO0oO group = stats.images.get(i);
                    // A group missing from checkedStates counts as unchecked. The last group in
                    // the list is always created checked, whatever its stored state.
                    final boolean b2 = this.checkedStates.get(group.key) != null && this.checkedStates.get(group.key);
                    TreeNode treeNode3;
                    if (i == stats.images.size() - 1) {
                        treeNode3 = new TreeNode(treeNode, group, true);
                    }
                    else {
                        treeNode3 = new TreeNode(treeNode, group, b2);
                    }
                    // Building the children under the group's image-list lock stops other code
                    // that synchronizes on that list from changing it mid-iteration.
                    synchronized (group.images) {
                        final Iterator<ImageInfo> iterator2 = group.images.iterator();
                        while (iterator2.hasNext()) {
                            new TreeNode(treeNode3, iterator2.next(), true);
                        }
                    }
                    // Each group's classifier job runs as soon as that group's nodes are added.
                    ClassifyScheduler.getInstance().forCategory(group.key).run();
                }
                root = treeNode;
            }
            else {
                // No data for the chosen category: the tree, title row and button row are hidden,
                // the empty view is shown, and the tree root is left as it was.
                this.treeAdapter.treeView.setVisibility(View.GONE);
                this.titleRow.setVisibility(View.GONE);
                this.bottomButtonRow.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.treeAdapter.setRoot(root);
            this.updateBottomButton();
        }
        else {
            this.updateBottomButton();
            this.treeAdapter.clearNodes();
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils2.setContentView(this, R.layout.ai_clear_activity);
        this.getWindow().setBackgroundDrawable(null);
        SizeFormatter.setStatusBar(this, ThemeUtils.getAlphaColor(this, 100, this.getResources().getColor(AppUtils.resolveResId(this, R.attr.aiClearBackground))), !ThemeUtils.isDarkTheme());
        final Intent intent = this.getIntent();
        // Module type defaults to -1 and category type to 0 when the extras are absent. The module
        // type selects which WxCleanManager2 instance serves this screen.
        this.moduleType = IntentExtras.getInt(intent, "extra_module_type", -1);
        this.categoryType = IntentExtras.getInt(intent, "extra_ai_category_type", 0);
        this.dataProvider = WxCleanManager2.getInstance(this.moduleType);
        final CommonTitleBar2 commonTitleBar2 = (CommonTitleBar2)this.findViewById(2131427365);
        this.titleRow = (CommonListTitleIcon)(Object)this.findViewById(2131427366);
        int n;
        // The starting view state comes from the scan for the chosen category, so the title row is
        // correct before any callback arrives.
        if (this.categoryType == 0) {
            this.viewState = AiClearCache.getInstance().state;
            n = R.string.ai_clear_video_title;
        }
        else {
            this.viewState = ClassifierManager.getInstance().state;
            n = R.string.ai_clear_image_title;
        }
        commonTitleBar2.setTitle(this.getString(n));
        int n2;
        // Dark theme uses white (-1) for the title and tints the back icon white; the light theme
        // takes both from theme attributes.
        if (ThemeUtils.isDarkTheme()) {
            n2 = -1;
        }
        else {
            n2 = this.getResources().getColor(AppUtils.resolveResId(this, R.attr.aiClearTitleColor));
        }
        commonTitleBar2.setBackIconDrawable(ThemeUtils.isDarkTheme() ? SizeFormatter.tint(this.getResources().getDrawable(AppUtils.resolveResId(this, R.attr.aiClearBackIcon)), -1) : this.getResources().getDrawable(AppUtils.resolveResId(this, R.attr.aiClearBackIcon)));
        commonTitleBar2.setTitleColor(n2);
        commonTitleBar2.setBackgroundColor(ThemeUtils.getAlphaColor(this, 100, this.getResources().getColor(AppUtils.resolveResId(this, R.attr.aiClearBackground))));
        this.updateTitleRow();
        this.treeAdapter = new TreeViewWrapper((CommonTreeView)this.findViewById(2131427367));
        this.treeAdapter.setAdapter(new ItemAdapter(this));
        // Four columns; SpanLookup gives full-width rows to groups and one column to each picture.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new SpanLookup(this));
        this.treeAdapter.treeView.setLayoutManager(layoutManager);
        this.treeAdapter.treeView.addItemDecoration(new CommonListCellP.CellDecoration());
        this.treeAdapter.enableStickyHeader();
        this.treeAdapter.setTreeNodeListener(this);
        this.emptyView = this.findViewById(2131427556);
        ((TextView)this.findViewById(2131427558)).setText(this.getText(R.string.ai_clear_empty));
        this.bottomButtonRow = (CommonBtnRowA5)(Object)this.findViewById(2131427368);
        this.updateBottomButton();
        this.bottomButtonRow.setUIRightButtonBackgroundDrawable(ThemeUtils.withAlpha(121, this.getResources().getDrawable(2130837804)));
        if (ThemeUtils.isDarkTheme()) {
            this.bottomButtonRow.setUILeftButtonTextColor(ThemeUtils.getColorOr(100, -7829368));
        }
        this.bottomButtonRow.setUILeftButtonText(this.getString(R.string.ai_clear_cancel));
        this.bottomButtonRow.setUILeftButtonClickListener(new CloseClick(this));
        this.bottomButtonRow.setUIRightButtonText(this.getString(R.string.ai_clear_clean));
        this.bottomButtonRow.setUIRightButtonClickListener(new CleanClick(this));
        this.bottomButtonRow.setUIRightSelectedVisible(false);
        // The tree is filled from the current stats before the listener is registered; later
        // changes arrive through dataListener's callbacks.
        this.refreshContent(true);
        this.dataProvider.addListener(this.dataListener);
        ClassifyScheduler.getInstance();
        ClassifyScheduler.clearCache();
    }

    @Override
    protected void onDestroy() {
        // The icon is null-checked because titleRow may not exist if onCreate stopped early. The
        // listener is removed before the provider is released.
        super.onDestroy();
        if (this.titleRow != null && this.titleRow.getIcon() != null) {
            this.titleRow.getIcon().clearAnimation();
        }
        this.dataProvider.removeListener(this.dataListener);
        this.dataProvider.release();
    }

    /**
     * The rows of the AI-clear list: a group row with its title and size, and an item row with the
     * file name and size.
     */
    private static final class ItemAdapter extends TreeAdapter {
        private final AIClearActivity activity;

        ItemAdapter(AIClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(ViewGroup parent, int viewType) {
            TextView row = new TextView(activity);
            // 12 dp of padding converted to pixels, so at density 2.0 each side gets 24 px.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        @Override
        public void onBindView(View view, TreeNode node) {
            String text = "";
            // The row text depends on the node's data type. A video category shows its item count
            // and total size, a video item its file name and size, and an image group its key and
            // size. Any other node gets an empty row.
            if (node.data instanceof AiClearCategory) {
                AiClearCategory category = (AiClearCategory) node.data;
                text = category.o0OOOOoO.size() + " · " + SizeFormatter.formatSize(category.oo0oO0);
            } else if (node.data instanceof AiClearInfo) {
                AiClearInfo info = (AiClearInfo) node.data;
                text = new File(info.o0oooOoO).getName() + " · " + SizeFormatter.formatSize(info.oo0oO0);
            } else if (node.data instanceof o0ooO0oO) {
                o0ooO0oO group = (o0ooO0oO) node.data;
                text = group.key + " · " + SizeFormatter.formatSize(group.o0OOOOoO);
            }
            ((TextView) view).setText(text);
        }
    }

    /**
     * Column spans of the AI-clear list (4 columns): a group row takes the whole width, and so does
     * each video item; a picture takes one column.
     */
    private static final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final AIClearActivity activity;

        SpanLookup(AIClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getSpanSize(int position) {
            // Looks up the node at this visible position. In the image list, nodes deeper than 1
            // (the pictures) take 1 of the 4 columns, and every other row takes all 4. In the
            // video list every row spans 4.
            TreeNode node = activity.treeAdapter.treeView.nodeAdapter.visibleNodes.get(position);
            return node.depth > 1 && activity.categoryType == 1 ? 1 : 4;
        }
    }

    /**
     * The left button of the AI-clear screen: leaves the screen without cleaning.
     */
    private static final class CloseClick implements View.OnClickListener {
        private final AIClearActivity activity;

        CloseClick(AIClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    /**
     * The clean button of the AI-clear screen: deletes the listed videos not cleaned yet, records
     * them as cleaned, and shows what is left.
     */
    private static final class CleanClick implements View.OnClickListener {
        private final AIClearActivity activity;

        CleanClick(AIClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            WxCleanManager2.CategoryStats stats = activity.dataProvider.stats;
            // Only the video list deletes files here; for image groups the click just rebuilds the
            // tree.
            if (activity.categoryType == 0 && stats.category != null) {
                List<AiClearInfo> cleaned = AiClearCache.getInstance().scanResult.entries;
                for (AiClearInfo info : stats.category.o0OOOOoO) {
                    // Items already in AiClearCache's cleaned list are skipped. An item is
                    // recorded and its size taken off the category total only when the file delete
                    // succeeds, so a failed delete leaves it listed.
                    if (!cleaned.contains(info) && new UriFile(info.o0oooOoO).delete()) {
                        cleaned.add(info);
                        stats.category.oo0oO0 -= info.oo0oO0;
                    }
                }
                // Every recorded item, including ones cleaned earlier, is then removed from the
                // category before the tree is rebuilt.
                stats.category.o0OOOOoO.removeAll(cleaned);
            }
            activity.refreshContent(true);
        }
    }

    /**
     * The "more" text of the AI-clear title row: lists the scan's items again.
     */
    private static final class MoreClick implements View.OnClickListener {
        private final AIClearActivity activity;

        MoreClick(AIClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.refreshContent(true);
        }
    }

    /**
     * Keeps the AI-clear screen in step with the scan: the title follows the state, the list the
     * results, and the clean button the size.
     */
    private static final class ScanStateCallback implements WxCleanManager2.ScanCallback {
        private final AIClearActivity activity;

        ScanStateCallback(AIClearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.refreshContent(true);
        }

        @Override
        public void onStateChanged(int state) {
            // The state is stored first because updateTitleRow reads viewState rather than a
            // parameter.
            activity.viewState = state;
            activity.updateTitleRow();
        }

        @Override
        public void onFinish() {
            // On finish only the button's size is refreshed; the tree changes only through
            // onRefresh.
            activity.updateBottomButton();
        }

        @Override
        public void onStart() {
        }
    }
}
