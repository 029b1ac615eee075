/*
 * Shows a clock overlay on a wallpaper preview. play fills two text views with the current time
 * and date in two fixed formats and makes the view visible, and onPageChanged hides it again. The
 * text is set once per play call, so the clock does not tick on its own.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavafen.wallpaper.R;
import com.obraren.step_obraren.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WallpaperPreviewView extends ConstraintLayout {


    /**
     * Both formats use the default locale. The calendar only supplies the current instant, so its
     * Chinese locale does not change the formatted output.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(""));
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    private Calendar calendar = Calendar.getInstance(Locale.CHINESE);

    public WallpaperPreviewView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WallpaperPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WallpaperPreviewView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only inflates the layout. The text views are looked up again on each play call rather than
     * cached.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_wallpaper_preview, this);
    }

    /** Shows the lock-screen clock (time and date now) over the picture. */
    public void play() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        ((TextView) findViewById(R.id.tv_preview_time)).setText(timeFormat.format(calendar.getTime()));
        ((TextView) findViewById(R.id.tv_preview_date)).setText(dateFormat.format(calendar.getTime()));
        setVisibility(VISIBLE);
    }

    /** Hides the clock when the page is left. */
    public void onPageChanged() {
        setVisibility(GONE);
    }
}
