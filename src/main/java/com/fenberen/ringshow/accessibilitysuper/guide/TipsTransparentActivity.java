package com.fenberen.ringshow.accessibilitysuper.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.test.rommatch.R;

import unnamed.ActivityCleaner;
import unnamed.StyleNode;

/**
 * A see-through tip over a settings page: which item to switch on (the kit's accessibility
 * service, or the rule's permission). A tap closes it; the repair screens close it when they end.
 */
public class TipsTransparentActivity extends Activity {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ACCESSIBILITY = "accessibility";

    public static void launch(Context context, StyleNode node, boolean isAccessibility) {
        Intent intent = new Intent(context, TipsTransparentActivity.class);
        intent.putExtra(EXTRA_NAME, node.getName());
        intent.putExtra(EXTRA_ACCESSIBILITY, isAccessibility);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_toast_layout);
        TextView tips = findViewById(R.id.tips_textview);
        tips.setText(getIntent().getBooleanExtra(EXTRA_ACCESSIBILITY, false)
                ? getString(R.string.accessibility_name) : getIntent().getStringExtra(EXTRA_NAME));
        findViewById(R.id.root).setOnClickListener(v -> finish());
        ActivityCleaner.getInstance().add(this);
    }
}
