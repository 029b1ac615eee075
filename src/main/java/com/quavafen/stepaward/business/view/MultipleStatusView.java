/*
 * Switches one RelativeLayout between content, empty or loading, and no-network states. Content
 * comes from the XML children, or from an optional content layout that is added once. The empty
 * and no-network views are inflated on first use and kept. Their ids are stored in addedViewIds:
 * showContent hides those views and shows every other child, while the other show methods make
 * only their one view visible. Detaching removes the state views and clears the ids, so the next
 * show call inflates them again.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.stepaward.business.R;

import java.util.ArrayList;

public class MultipleStatusView extends RelativeLayout {
    private static final String DECODED_STRING = StringDecoder.decode("");
    private static final LayoutParams matchParentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private final LayoutInflater inflater;
    /**
     * Ids of the state views added so far. updateChildVisibility hides exactly these, which is how
     * content is told apart from state views.
     */
    private final ArrayList<Integer> addedViewIds = new ArrayList<>();
    private int emptyLayoutId;
    private int errorLayoutId;
    private int loadingLayoutId;
    private int noNetworkLayoutId;
    private int contentLayoutId;
    private View.OnClickListener retryClickListener;
    private int viewStatus;
    /**
     * The view's id is set to its layout resource id, so showChildById and addedViewIds can find
     * it later by that number.
     */
    private View inflateView(int layoutId) {
        View view = inflater.inflate(layoutId, null);
        view.setId(layoutId);
        return view;
    }

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        emptyLayoutId = a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.business_list_empty_view);
        errorLayoutId = a.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.business_error_view);
        loadingLayoutId = a.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.business_loading_view);
        noNetworkLayoutId = a.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.business_no_network_view);
        // -1 means no content layout. In that case the XML children alone are the content.
        contentLayoutId = a.getResourceId(R.styleable.MultipleStatusView_contentView, -1);
        a.recycle();
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are attached, so the view starts in the content state with
        // those children visible.
        showContent();
    }

    public int getViewStatus() {
        return viewStatus;
    }

    private void updateChildVisibility() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Example: an XML child with id R.id.list stays VISIBLE, while the inflated empty
            // view, whose id is the empty layout id and is in the list, goes GONE.
            child.setVisibility(addedViewIds.contains(child.getId()) ? GONE : VISIBLE);
        }
    }

    private void showChildById(int id) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                child.setVisibility(VISIBLE);
            } else {
                // The content view is hidden here too, since its id never matches a state view's
                // id.
                child.setVisibility(GONE);
            }
        }
    }

    private void removeViews(View... views) {
        if (views == null) {
            return;
        }
        // A null array or null entries are skipped. An exception is printed and swallowed, and any
        // views after it in the array are not removed.
        try {
            for (View view : views) {
                if (view != null) {
                    removeView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;

    private void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public final void showContent() {
        // Status codes used here are 0 content, 1 empty (also set by showLoading) and 4 no
        // network.
        viewStatus = 0;
        if (contentView == null && contentLayoutId != -1) {
            contentView = inflater.inflate(contentLayoutId, null);
            // The content view is added only once, at index 0, so RelativeLayout draws it beneath
            // children added later.
            addView(contentView, 0, matchParentParams);
        }
        updateChildVisibility();
    }

    public final void showNoNetwork() {
        showNoNetworkLayout(noNetworkLayoutId, matchParentParams);
    }

    public final void showLoading() {
        // Goes through the empty-layout path with the loading layout id, so viewStatus reads 1
        // afterwards.
        showEmptyLayout(loadingLayoutId, matchParentParams);
    }

    public final void showEmptyLayout(int layoutId, ViewGroup.LayoutParams layoutParams) {
        // Once a view is stored, no new inflation happens and layoutId is ignored.
        View view = emptyView != null ? emptyView : inflateView(layoutId);
        showEmptyView(view, layoutParams);
    }

    public final void showEmptyView(
      View emptyView,
      ViewGroup.LayoutParams layoutParams) {
        checkNotNull(emptyView, StringDecoder.decode(""));
        checkNotNull(layoutParams, StringDecoder.decode(""));
        viewStatus = 1;
        // Only the first view passed in is adopted and registered. Later calls ignore their
        // argument and show the stored view.
        if ((this.emptyView == null)) {
            this.emptyView = emptyView;
            addedViewIds.add(this.emptyView.getId());
            addView(this.emptyView, 0, layoutParams);
        }
        showChildById(this.emptyView.getId());
    }

    public final void showNoNetworkLayout(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = noNetworkView != null ? noNetworkView : inflateView(layoutId);
        showNoNetworkView(view, layoutParams);
    }

    public final void showNoNetworkView(
      View noNetworkView,
      ViewGroup.LayoutParams layoutParams) {
        checkNotNull(noNetworkView, StringDecoder.decode(""));
        checkNotNull(layoutParams, StringDecoder.decode(""));
        viewStatus = 4;
        if ((this.noNetworkView == null)) {
            this.noNetworkView = noNetworkView;
            // The retry listener is attached only when the view is first adopted. A listener set
            // after that reaches the view only after a detach forces a new inflation.
            View retryView = this.noNetworkView.findViewById(R.id.no_network_retry_view);
            if (retryClickListener != null && retryView != null) {
                retryView.setOnClickListener(retryClickListener);
            }

            addedViewIds.add(this.noNetworkView.getId());
            addView(this.noNetworkView, 0, layoutParams);
        }
        showChildById(this.noNetworkView.getId());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The content view is not removed, so it survives detaching. The state views are dropped
        // and rebuilt on the next show call.
        removeViews(loadingView, emptyView, errorView, noNetworkView);
        loadingView = emptyView = errorView = noNetworkView = null;
        if (addedViewIds != null) {
            addedViewIds.clear();
        }
        retryClickListener = null;
    }

    public void setOnRetryClickListener(OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }
}
