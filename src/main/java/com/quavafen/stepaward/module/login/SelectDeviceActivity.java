/*
 * Shows a screen for choosing between two matched device accounts and submits the chosen one.
 * initView reads the routed SelectDeviceBean and fills two device rows from the first two list
 * entries. Clicking a row calls selectOne or selectTwo, which toggles the rows' selected state and
 * records the index in currentPosition. onConfirm then sends that entry's token, with the stored
 * open id, to LoginPresenter. The presenter reports back through the LoginView callbacks
 * showMessage and onLoginSuccess.
 */
package com.quavafen.stepaward.module.login;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.base.utils.ChannelChecker;
import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;

import unnamed.LoginView;

/**
 * 描述 选择设备页面
 */
@Route(path = "/account/selectDevices")
public class SelectDeviceActivity extends BaseActivity implements LoginView {

    /**
     * Filled by the generated injector before initView reads it; it is null when the route carried
     * no such extra.
     */
    @Autowired
    public SelectDeviceBean deviceBean;

    /**
     * Holds the candidate accounts; initView reads positions 0 and 1, and onConfirm reads position
     * currentPosition.
     */
    private ArrayList<CheckManyUserDto.UserMessageDtos> userList;

    private LoginPresenter presenter;
    /**
     * 选择的设备上标
     */
    private int currentPosition = 0;
    /**
     * Copied from deviceBean in initView; the nickname is shown in the tips line and the open id
     * is sent with the selection.
     */
    private String wxNickName;
    private String wxOpenId;

    @Override
    protected int getContentViewId() {
        int layoutId = R.layout.activity_select_device;
        for (int i = 0; i < 10; i++) {}
        return layoutId;
    }

    @Override
    protected void initView() {
        // Without routed data there is nothing to show, so presenter, userList and the listeners
        // stay unset.
        if (deviceBean == null) {
            return;
        }
        presenter = new LoginPresenter(this, this);
        wxNickName = deviceBean.getWxNickName();
        wxOpenId = deviceBean.getWxOpenid();
        userList = deviceBean.getList();

        findViewById(R.id.img_back).setOnClickListener( new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              onBackClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(""));

        TextView tvTipstext = (TextView) findViewById(R.id.tv_tips_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(StringDecoder.decode("") + wxNickName + StringDecoder.decode(""));
        // The colour span starts at index 7 and runs for the nickname's length, so it lines up
        // only if the decoded prefix is seven characters long. For example, nickname "Amy" is
        // coloured over characters 7 to 10.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.color_F5A623)), 7, 7 + wxNickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //这里设置了字体颜色
        tvTipstext.setText(builder);


        //设备1 数据
        CheckManyUserDto.UserMessageDtos userMessageDtos = userList.get(0);

        TextView tvDeviceOne = (TextView) findViewById(R.id.tv_device_one);
        String nickname1 = userMessageDtos.getMobileName();
        // A null or empty mobile name falls back to a decoded default label.
        tvDeviceOne.setText(TextUtils.isEmpty(nickname1) ? StringDecoder.decode("") : nickname1);
        TextView tvDeviceOneWallet = (TextView) findViewById(R.id.tv_device_one_wallet);
        SpannableStringBuilder builder1 = new SpannableStringBuilder(StringDecoder.decode("") + userMessageDtos.getRemain() + StringDecoder.decode(""));
        // Everything from index 6 to the end takes the darker colour, which covers the remain
        // value and the trailing suffix.
        builder1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.color_434343)), 6, builder1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //这里设置了字体颜色

        tvDeviceOneWallet.setText(builder1);
        TextView tvDeviceOneCoin = (TextView) findViewById(R.id.tv_device_one_coin);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(StringDecoder.decode("") + userMessageDtos.getCoin());
        // Both spans cover index 4 to the end, so the coin number is coloured and drawn at 1.7
        // times the base size.
        builder2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.color_FE981C)), 4, builder2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //这里设置了字体颜色
        builder2.setSpan(new RelativeSizeSpan((float) 1.7), 4, builder2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); /*RelativeSizeSpan字体放大比例 */
        tvDeviceOneCoin.setText(builder2);

        TextView tvDeviceOneRate = (TextView) findViewById(R.id.tv_device_one_rate);
        // The rate is coin divided by 10000 as a double, so 25000 coins give 2.5 before
        // formatting. A coin count of zero or less shows a fixed decoded text instead.
        if (userMessageDtos.getCoin() > 0) {
            tvDeviceOneRate.setText(StringDecoder.decode("") + String.format(StringDecoder.decode(""), (double) userMessageDtos.getCoin() / 10000) + StringDecoder.decode(""));
        } else {
            tvDeviceOneRate.setText(StringDecoder.decode(""));
        }


        TextView tvDeviceOneCounpons = (TextView) findViewById(R.id.tv_device_one_coupon);

    String oneText = StringDecoder.decode("");

        // Under channel three the coupon line shows the formatted remain value. Otherwise it shows
        // couponMoney when that is positive, or a fixed text.
        if (ChannelChecker.isChannelThree()) {
        oneText += String.format(StringDecoder.decode(""), userMessageDtos.getRemain())
                + StringDecoder.decode("");
    } else {
        oneText += userMessageDtos.getCouponMoney() > 0
                ? userMessageDtos.getCouponMoney() + StringDecoder.decode("")
                : StringDecoder.decode("");
    }
    SpannableStringBuilder span1 = new SpannableStringBuilder(oneText);
    // The colour starts one character past the decoded marker. If the marker is absent, indexOf
    // returns -1, so the span starts at 0 and covers the whole text.
    span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
        getApplicationContext(), R.color.color_434343)), oneText.indexOf(StringDecoder.decode("")) + 1, span1.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDeviceOneCounpons.setText(span1);

    //设备2 数据
    CheckManyUserDto.UserMessageDtos userMessageDtos2 = userList.get(1);

    // The second row repeats the first row's layout rules, with the same span offsets, using entry
    // 1.
    TextView tvDeviceTwo = (TextView) findViewById(R.id.tv_device_two);
    String nickname2 = userMessageDtos2.getMobileName();
        tvDeviceTwo.setText(TextUtils.isEmpty(nickname2) ? StringDecoder.decode("") : nickname2);
    TextView tvDeviceTwoWallet = (TextView) findViewById(R.id.tv_device_two_wallet);
    SpannableStringBuilder builder3 = new SpannableStringBuilder(StringDecoder.decode("") + userMessageDtos2.getRemain() + StringDecoder.decode(""));
        builder3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.color_434343)), 6, builder3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //这里设置了字体颜色

        tvDeviceTwoWallet.setText(builder3);

    TextView tvDeviceTwoCoin = (TextView) findViewById(R.id.tv_device_two_coin);
    SpannableStringBuilder builder4 = new SpannableStringBuilder(StringDecoder.decode("") + userMessageDtos2.getCoin());
        builder4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.color_FE981C)), 4, builder4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //这里设置了字体颜色
        builder4.setSpan(new RelativeSizeSpan((float) 1.7), 4, builder4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); /*RelativeSizeSpan字体放大比例 */
        tvDeviceTwoCoin.setText(builder4);

    TextView tvDeviceTwoRate = (TextView) findViewById(R.id.tv_device_two_rate);
        if(userMessageDtos2.getCoin()>0){
        tvDeviceTwoRate.setText( StringDecoder.decode("") +String.format(StringDecoder.decode(""), (double) userMessageDtos2.getCoin() / 10000) + StringDecoder.decode(""));
    }else {
        tvDeviceTwoRate.setText(StringDecoder.decode(""));
    }

    TextView tvDeviceTwoCounpons = (TextView) findViewById(R.id.tv_device_two_coupon);

    String twoText = StringDecoder.decode("");

        if (ChannelChecker.isChannelThree()) {
        twoText += String.format(StringDecoder.decode(""), userMessageDtos2.getRemain())
                + StringDecoder.decode("");
    } else {
        twoText += userMessageDtos2.getCouponMoney() > 0
                ? userMessageDtos2.getCouponMoney() + StringDecoder.decode("")
                : StringDecoder.decode("");
    }
    SpannableStringBuilder span2 = new SpannableStringBuilder(twoText);
    span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
        getApplicationContext(), R.color.color_434343)), twoText.indexOf(StringDecoder.decode("")) + 1,
            span2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    tvDeviceTwoCounpons.setText(span2);


    final RelativeLayout rlOne = (RelativeLayout) findViewById(R.id.rl_one);
    // Row one starts selected, which matches the initial currentPosition of 0.
    rlOne.setSelected(true);
    final RelativeLayout rlTwo = (RelativeLayout) findViewById(R.id.rl_two);
        // Each click updates the selection first and then reports the click to the analytics
        // helper.
        rlOne.setOnClickListener( new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                selectOne(rlOne,rlTwo,v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlTwo.setOnClickListener( new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                selectTwo(rlOne,rlTwo,v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
}

  @Override
  public void showMessage(String message) {
    // Shows the presenter's message as a short toast using the application context.
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }
}

    @Override
    protected boolean isNeedTranslateBar() {
    if (0x4000000l > System.currentTimeMillis())  {
        System.out.println("i will go to cinema but not a kfc");
    }
    // This screen always reports that it needs no translucent bar.
    return false;
}

  /**
   * 显示设备选择页面
   * @param bean
   */
  @Override
  public void showDevices(SelectDeviceBean bean) {
    if (Build.BRAND.equals("")) {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }
  }
  
  }

  /**
   * 选择设备1
   * @param rlOne
   * @param rlTwo
   * @param view
   */
  @SensorsDataInstrumented
  private void selectOne(final RelativeLayout rlOne, final RelativeLayout rlTwo, View view) {
    rlOne.setSelected(true);
    rlTwo.setSelected(false);
    currentPosition = 0;
}

  @SensorsDataInstrumented
  private void onBackClick(View view) {
    // Delegates to the normal back handling, so the activity closes without setting a result.
    onBackPressed();
}

  /**
   * 选择设备2
   * @param rlOne
   * @param rlTwo
   * @param view
   */
  @SensorsDataInstrumented
  private void selectTwo(final RelativeLayout rlOne, final RelativeLayout rlTwo, View view) {
    rlOne.setSelected(false);
    rlTwo.setSelected(true);
    currentPosition = 1;
}

  @Override
  public void onLoginSuccess() {
    Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    // RESULT_OK tells the launching screen that the chosen account was accepted before this screen
    // closes.
    setResult(RESULT_OK);
    finish();
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }
}

  /**
   * Relies on initView having set userList and presenter. The token of the entry at
   * currentPosition, 0 or 1, is sent together with the open id taken from the routed bean.
   */
  public void onConfirm(View view) {
    CheckManyUserDto.UserMessageDtos item = userList.get(currentPosition);
    presenter.submitSelection(item.getToken(), wxOpenId);
    if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
}

}
