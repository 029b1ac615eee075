/*
 * Builds a permission guide overlay from one inflated layout that holds three alternative panels,
 * normal, vivo and hw. The constructor caches the child views and writes the host app's name into
 * the texts. setLogoDrawable, setPermissionName and setVivoMode fill in content or choose a panel,
 * and each returns the view so calls chain. advanceStep switches to the hw panel and uses the
 * stepIndex field to fill that panel on first use, then flip between its two groups. setVivoMode
 * resets that field, so the next advanceStep fills the hw panel again.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.rommatch.R;
import com.test.rommatch.util.RomInfoManager;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AppInfoUtil;
import unnamed.ColorUtil;

public class GuideToastView extends FrameLayout {

    private View normalLayout;
    private View vivoLayout;
    private View hwLayout;
    private TextView contentView;
    private ImageView logoView;
    private ImageView logoTipsView;
    private TextView appNameTipsView;
    private TextView appNameView;
    private TextView permissionNameTipsView;
    private TextView permissionNameView;


    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes this FrameLayout the parent of the layout's root,
        // so the findViewById calls below find the inflated children and must come after this
        // line.
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);

        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);
        contentView = findViewById(R.id.content);
        logoView = findViewById(R.id.logo);
        logoTipsView = findViewById(R.id.logo_tips);
        appNameTipsView = findViewById(R.id.appNameTips);
        appNameView = findViewById(R.id.appName);
        permissionNameTipsView = findViewById(R.id.permissionNameTips);
        permissionNameView = findViewById(R.id.permissionName);

        // The app's own label, looked up by its package name, sits between two decoded strings in
        // the tips line and appears alone in appNameView.
        String appName = AppInfoUtil.getAppName(context, context.getPackageName());
        appNameTipsView.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        appNameView.setText(appName);
    }

    public GuideToastView setLogoDrawable(Drawable logoDrawable) {
        logoView.setImageDrawable(logoDrawable);
        logoTipsView.setImageDrawable(logoDrawable);
        return this;
    }

    public GuideToastView setVivoMode(boolean vivoMode) {
        // Resetting to 0 makes the next advanceStep rebuild the hw panel's texts, icon and
        // switches instead of only toggling groups.
        stepIndex = 0;

        // The hw panel is hidden here in both modes, so after this call only the normal or the
        // vivo panel is shown.
        hwLayout.setVisibility(View.GONE);

        if(vivoMode) {
            normalLayout.setVisibility(View.GONE);
            vivoLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            vivoLayout.setVisibility(View.GONE);
        }

        return this;
    }

    public GuideToastView setPermissionName(CharSequence permissionName) {
        // One name feeds three views: the plain content line, a tips line wrapped in decoded text,
        // and the standalone name view.
        contentView.setText(permissionName);
        permissionNameTipsView.setText(StringDecoder.decode("") + permissionName + StringDecoder.decode(""));
        permissionNameView.setText(permissionName);
        return this;
    }
    /**
     * 0 means the hw panel has not been filled since creation or the last setVivoMode. 2 means
     * group1 is showing and the next call shows group2, and 1 means the reverse.
     */
    private int stepIndex = 0;

    // The first call fills in the hw guide; later calls switch between its two groups.
    public GuideToastView advanceStep() {
        // The other two panels are hidden first, so the hw panel ends up showing whichever mode
        // was active before.
        normalLayout.setVisibility(View.GONE);
        vivoLayout.setVisibility(View.GONE);
        hwLayout.setVisibility(View.VISIBLE);

        if (stepIndex == 0) {
            String appName = AppInfoUtil.getAppName(getContext(), getContext().getPackageName());
            Drawable appImg = AppInfoUtil.getAppIcon(getContext(), getContext().getPackageName());
            TextView textView = findViewById(R.id.tips_tv1);
            String tipText = StringDecoder.decode("") + appName + StringDecoder.decode("");
            // Both markers are first occurrences found by indexOf in the whole assembled text, app
            // name included.
            int keyBegin = tipText.indexOf(StringDecoder.decode(""));
            int keyEnd = tipText.indexOf(StringDecoder.decode(""));

            // If either marker is missing, indexOf returns -1 and the text is set without styling.
            if (keyBegin >= 0 && keyEnd >= 0) {
                SpannableString spannableString = new SpannableString(tipText);
                ForegroundColorSpan span = new ForegroundColorSpan(ColorUtil.toColorInt(RomInfoManager.getInstance().getHighlightColor()));
                // The color starts one character past the first marker, so the marker itself stays
                // plain, and stops just before the second marker; with markers at 3 and 10,
                // characters 4 through 9 are colored.
                spannableString.setSpan(span, keyBegin + 1, keyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(tipText);
            }

            String tipText2 = StringDecoder.decode("");
            TextView textView2 = findViewById(R.id.tips_tv2);
            SpannableString spannableString2 = new SpannableString(tipText2);
            ForegroundColorSpan span2 = new ForegroundColorSpan(ColorUtil.toColorInt(RomInfoManager.getInstance().getHighlightColor()));
            // Exactly one character, at offset 8, is colored, and there is no marker check here,
            // so the decoded text must be at least 9 characters long.
            spannableString2.setSpan(span2, 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString2);

            TextView textViewAppName = findViewById(R.id.tv_app_name);
            ImageView imageViewAppIcon = findViewById(R.id.iv_app_icon);
            textViewAppName.setText(appName);
            imageViewAppIcon.setImageDrawable(appImg);


            ((Switch)findViewById(R.id.switch_btn_1)).setChecked(false);
            ((Switch)findViewById(R.id.switch_btn_2)).setChecked(true);
            ((Switch)findViewById(R.id.switch_btn_3)).setChecked(true);
            ((Switch)findViewById(R.id.switch_btn_4)).setChecked(true);

            ((Switch)findViewById(R.id.switch_btn_1)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );
            ((Switch)findViewById(R.id.switch_btn_2)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );
            ((Switch)findViewById(R.id.switch_btn_3)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );
            ((Switch)findViewById(R.id.switch_btn_4)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );

            // After the fill, group1 is shown and stepIndex jumps to 2. Successive calls then show
            // group1, group2, group1 and so on through the branches below.
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            stepIndex = 2;
        } else if (stepIndex == 1) {
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            stepIndex = 2;
        } else if(stepIndex == 2) {
            // From state 2, group2 replaces group1 and stepIndex becomes 1, so the next call goes
            // back to group1.
            hwLayout.findViewById(R.id.group1).setVisibility(View.GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.VISIBLE);
            stepIndex = 1;
        }
        return this;
    }

}
