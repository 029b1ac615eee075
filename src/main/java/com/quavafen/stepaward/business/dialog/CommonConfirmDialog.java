/*
 * Builds a centered confirm dialog whose title, subtitle and button texts are stored by setters
 * and applied only once, in bindContent during onCreate. The setters must therefore be called
 * before the first show; later calls do not update an already created dialog. Button clicks are
 * forwarded to the ConfirmListener, and the dialog does not dismiss itself.
 */
package com.quavafen.stepaward.business.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.stepaward.business.R;

public class CommonConfirmDialog extends BaseCenterDialog implements View.OnClickListener {

    /**
     * Receives button clicks; the caller decides whether to dismiss.
     */
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    private String title;
    private String confirmText;
    private String cancelText;
    private ConfirmListener listener;
	private String subTitle;

	public CommonConfirmDialog(Activity activity) {
        super(activity, R.layout.business_common_confirm_dialog_layout);
    }

    /**
     * A null title, confirm text or cancel text hides that view entirely, so a dialog with only a
     * confirm button is made by leaving cancelText unset.
     */
    private void bindContent(){
        TextView mTitle = findViewById(R.id.business_common_confirm_title);
		TextView mSubTitle = findViewById(R.id.business_common_confirm_subTitle);
		
        TextView mBtnConfirm = findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView mBtnCancel = findViewById(R.id.business_common_confirm_dialog_btn_b);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        if(title != null){
            mTitle.setText(title);
        }else{
            mTitle.setVisibility(View.GONE);
        }
		// Unlike the other fields, a null subtitle keeps its view visible with empty text.
		mSubTitle.setText(subTitle == null ? "" : subTitle);
		
        if(confirmText != null){
            mBtnConfirm.setText(confirmText);
        }else{
            mBtnConfirm.setVisibility(View.GONE);
        }

        if(cancelText != null){
            mBtnCancel.setText(cancelText);
        }else{
            mBtnCancel.setVisibility(View.GONE);
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Buttons are told apart by view id; button a means confirm and button b means cancel, and
        // with no listener set a click only reaches the analytics tracker.
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if(listener != null){
                listener.onConfirm();
            }
        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if(listener != null){
                listener.onCancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Resources resources = getContext().getResources();
        WindowManager.LayoutParams lps = window.getAttributes();
        // Width comes from a fixed dimension resource while height wraps the content.
        lps.width = resources.getDimensionPixelOffset(R.dimen.business_common_confirm_dialog_width);
        lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lps);
        // Runs after the window attributes are set, so the texts are applied each time onCreate
        // runs, using the setter values held at that moment.
        bindContent();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
}
