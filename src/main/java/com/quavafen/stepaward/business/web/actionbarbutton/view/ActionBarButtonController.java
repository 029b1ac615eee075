package com.quavafen.stepaward.business.web.actionbarbutton.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.stepaward.business.web.WebViewHelper;
import com.quavafen.stepaward.business.web.actionbarbutton.data.ActionBarButtonList;

/** Puts a page's title-bar buttons into the bar; a tap runs the button's script in the page. */
public class ActionBarButtonController {

    private final Context context;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void bind(ActionBarButtonList list, LinearLayout container, WebView webView) {
        container.removeAllViews();
        if (list == null || list.getButtons() == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        for (ActionBarButtonList.ActionBarButton button : list.getButtons()) {
            TextView view = new TextView(container.getContext());
            view.setText(button.getText());
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> WebViewHelper.runScript(webView, button.getCallback()));
            container.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
