/*
 * Transparent picker overlay that draws a translucent border image over each view a ViewCollector
 * reports. updateBorders clears existing children, then collects on the current thread's Looper,
 * and its callback adds one ImageView per result, sized and placed from that result's width,
 * height and location.
 */
package com.bytedance.applog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.applog.R;
import com.bytedance.applog.picker.Picker;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class PickerBorderView extends BasePickerView {

    public final Rect borderRect;
    @Override
    public void updateBorders() {
        // Clearing first stops repeated calls from stacking duplicate borders.
        removeAllViews();
        ViewCollector.Callback callback = new ViewCollector.Callback() {
            @Override
            public void onCollected(FileLister appView, List<NodeInfo> params, List<FileLister> result) {
                for (FileLister borderInfo : result) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageResource(R.drawable.picker_border);
                    // Margins from location[0] and location[1] set x and y from this layout's
                    // top-left, so location {40, 120} puts the border 40 px right and 120 px down.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(borderInfo.width, borderInfo.height);
                    lp.leftMargin = borderInfo.location[0];
                    lp.topMargin = borderInfo.location[1];
                    imageView.setAlpha(0.4f);
                    imageView.setTag(borderInfo);
                    addView(imageView, lp);
                }
            }
        };
        ViewCollector collector = new ViewCollector();
        collector.collect(callback, Looper.myLooper(), false);
    }
    public int pickerIndex;

    public PickerBorderView(Application application, Picker picker) {
        super(application, picker);
        setBackgroundColor(Color.TRANSPARENT);

        this.borderRect = new Rect();
        this.borderViews = new ArrayList();
    }
    public final ArrayList<View> borderViews;
}
