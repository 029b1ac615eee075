/*
 * Guide contract: attach to a context, show at a rectangle, cancel, release.
 */
package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.content.Context;
import android.graphics.Rect;

public interface GuideDisplay {
    void show(Rect rect, int guideType);

    void cancel();

    void attach(Context context);

    void release();
}
