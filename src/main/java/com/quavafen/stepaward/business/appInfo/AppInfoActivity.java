/*
 * Hides a diagnostic info panel until a code typed into a text field matches the brand code from
 * the app config, then shows the channel, cached token, two flags, device id and version name.
 * Whether the panel is unlocked is read from preferences through checkInfo and cached for the rest
 * of the process in the static sDisplayInfo. A switch mirrors a boolean string kept in
 * preferences, and while FeatureFlags.isFeatureEnabled() is true it is forced on and touches only
 * show a toast. initView registers the listeners first and only then decides whether refreshUi
 * fills the panel.
 */
package com.quavafen.stepaward.business.appInfo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.activity.BaseBindActivity;
import com.quavafen.stepaward.base.utils.UserInfoStore;
import com.quavafen.stepaward.base.utils.PrefsHelper;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.stepaward.business.databinding.LayoutActivityAppInfoBinding;
import com.obraren.tool.utils.FeatureFlags;

import unnamed.AppPrefs;
import unnamed.AppManagerHolder;
import unnamed.ChannelUtils;
import com.test.rommatch.util.DeviceInfo;

@Route(path = "/mine/AppInfoActivity")
public class AppInfoActivity extends BaseBindActivity<LayoutActivityAppInfoBinding> implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {


	/**
	 * Last known switch state, shared by every instance of this screen; refreshUi loads it from
	 * preferences and onCheckedChanged overwrites it.
	 */
	private static boolean sChecked;
	/**
	 * Set once refreshUi has run, so a later instance in the same process shows the info panel
	 * without reading preferences again.
	 */
	private static boolean sDisplayInfo;
	/**
	 * Read once when the class loads; onSubmitClicked accepts only an exact, case-sensitive match
	 * with this value.
	 */
	private static final String sTodayNumber = AppManagerHolder.getInstance().getAppConfig().getBrandCode();
	/**
	 * The switch value loaded from preferences in refreshUi, used to show a toast only when the
	 * user moves the switch away from it; it stays false if refreshUi never ran.
	 */
	private boolean checkedOrigin = false;

	/**
	 * Treats the screen as unlocked whenever the stored string is non-empty; the content is not
	 * compared with the brand code again.
	 */
	private boolean checkInfo() {
		String saved = PrefsHelper.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		String label = StringDecoder.decode("") + saved;
		boolean hasInfo = !TextUtils.isEmpty(saved);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return hasInfo;
	}

	/**
	 * Builds one line per entry, a label followed by its value and a newline; the builder is
	 * passed straight to setText as a CharSequence.
	 */
	private StringBuilder buildInfo() {
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode("")).append(ChannelUtils.decode(getApplicationContext())).append("\n");
		builder.append(StringDecoder.decode("")).append(AppPrefs.getCachedToken()).append("\n");
		builder.append(StringDecoder.decode("")).append(AppPrefs.getLoadedFlag()).append("\n");
		builder.append(StringDecoder.decode("")).append(AppPrefs.getSceneEnabled()).append("\n");
		builder.append(StringDecoder.decode("")).append(AppManagerHolder.getInstance().getAppConfig().getDeviceId()).append("\n");
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return builder;
	}

	/**
	 * onTouch consumes touches and calls performClick itself on release, which is why the
	 * accessibility lint is suppressed here.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void registerListener() {
		viewBinding.submitButton.setOnClickListener(this);
		viewBinding.switchView.setOnCheckedChangeListener(this);
		viewBinding.switchView.setOnTouchListener(this);
		viewBinding.tipButton.setOnClickListener(this);
		viewBinding.titleBar.setBackClickListener(this::onBackClicked);
	}

	/**
	 * Swaps the input panel for the info panel, fills in the text and reloads the switch from
	 * preferences.
	 */
	private void refreshUi() {
		sDisplayInfo = true;
		viewBinding.panelView.setVisibility(View.GONE);
		viewBinding.infoPanel.setVisibility(View.VISIBLE);
		viewBinding.infoText.setText(buildInfo());

		String ver = StringDecoder.decode("") + DeviceInfo.getVersionName(this);
		viewBinding.versionText.setText(ver);

		String stored = PrefsHelper.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		// Boolean.parseBoolean yields true only for "true" in any case, so a missing or other
		// stored value gives false.
		checkedOrigin = sChecked = Boolean.parseBoolean(stored);
		// Listeners are already registered, so if this changes the switch state it fires
		// onCheckedChanged, which writes the value back to preferences.
		viewBinding.switchView.setChecked(FeatureFlags.isFeatureEnabled() || sChecked);
		for (int i = 0; i < 10; i++) {
		}
	}

	private boolean validateNumber(String number) {
		boolean result = sTodayNumber.equals(number);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return result;
	}

	@Override
	protected void initView() {
		if (FeatureFlags.isFeatureEnabled()) {
			viewBinding.switchView.setChecked(true);
			viewBinding.switchView.setClickable(false);
		}
		registerListener();

		// The static flag short-circuits the preference read for instances after the first unlock.
		boolean show = sDisplayInfo || checkInfo();
		if (show) {
			refreshUi();
		}
	}

	@Override
	protected void initData() {

	}

	protected LayoutActivityAppInfoBinding inflateBinding(@NonNull LayoutInflater inflater) {
		LayoutActivityAppInfoBinding binding = LayoutActivityAppInfoBinding.inflate(inflater);
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return binding;
	}

	@Override
	protected ViewBinding createViewBinding(@NonNull LayoutInflater inflater) {
		LayoutActivityAppInfoBinding binding = inflateBinding(inflater);
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return binding;
	}

	@Override
	@SensorsDataInstrumented
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		sChecked = isChecked;
		viewBinding.switchView.setChecked(isChecked);
		PrefsHelper.putString(StringDecoder.decode(""), StringDecoder.decode(""), isChecked ? StringDecoder.decode("") : StringDecoder.decode(""));
		if (isChecked != checkedOrigin) {
			ToastUtils.showSingleToast(this, StringDecoder.decode(""));
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

		if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {

		if (v == viewBinding.submitButton) {
			onSubmitClicked();
		} else if (v == viewBinding.tipButton) {
			ToastUtils.showSingleToast(this, StringDecoder.decode(""));
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		for (int i = 0; i < 10; i++) {
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == viewBinding.switchView && FeatureFlags.isFeatureEnabled()) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				ToastUtils.showSingleToast(this, StringDecoder.decode(""));
			}
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("i am a java");
			}
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.performClick();
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return true;
	}

	@SensorsDataInstrumented
	private void onBackClicked(View view) {
		finish();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * If already unlocked this only refreshes; otherwise the trimmed input, for example " ab12 "
	 * becoming "ab12", must equal the brand code. On a match the user info is saved and the brand
	 * code stored so checkInfo returns true from then on; empty or wrong input only shows a toast.
	 */
	private void onSubmitClicked() {

		if (checkInfo()) {
			refreshUi();
		} else {
			String inputValue = viewBinding.codeInput.getText().toString().trim();
			if (!TextUtils.isEmpty(inputValue) && validateNumber(inputValue)) {
				UserInfoStore.saveUserInfo(this);
				PrefsHelper.putString(StringDecoder.decode(""), StringDecoder.decode(""), sTodayNumber);
				refreshUi();
			} else {
				ToastUtils.showSingleToast(this, StringDecoder.decode(""));
			}
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
}
