/*
 * Runs a tap-the-packets game: twenty packet images are laid out in a container, and tapping
 * packet 0 starts a one-second countdown timer and drops the rest down the screen. Each tap
 * disables that packet, raises clickCount and shows 10 coins per tap. The round ends when the
 * countdown reaches zero or when all 20 packets are tapped, and either path calls requestAward,
 * whose flag lets the request go out once. A successful award response opens a dialog, a failure
 * closes the screen, and a result for request code 109 posts an event and finishes.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespAwardInfo;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.RedPacketRainApi;
import unnamed.RedPacketRainEvent;

@Route(path = "/rain/packet")
public class RedPacketRainActivity extends BaseActivity{
    private RelativeLayout packetContainer;
    private TextView countdownView;
    private TickerView coinView;
    private Timer timer;
    /**
     * Set once packet 0 is tapped; until then, taps on other packets only get click tracking.
     */
    private boolean started;
    /**
     * Number of packets tapped, at most 20 since each packet stops being clickable after its first
     * tap; also sent with the award request.
     */
    private int clickCount = 0;
    /**
     * Seconds left, shown by countdownTask and decremented after each tick; forced to 0 when all
     * packets are tapped so that the next tick ends the round.
     */
    private int countdownSeconds = 10;
    private LinearLayout guideGroup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_red_packet_rain;
    }

    @Override
    protected void initView() {
        packetContainer = (RelativeLayout) findViewById(R.id.rl_container);
        countdownView = (TextView) findViewById(R.id.tv_countdown);
        coinView = (TickerView) findViewById(R.id.tv_coin_reward);
        guideGroup = (LinearLayout) findViewById(R.id.guide_group);

        int packetHeight = getResources().getDimensionPixelOffset(R.dimen.base_dp_86);
        int titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.base_dp_150);
        // If packetRows + 1 packet heights don't fit in the screen height minus the 150dp offset,
        // fewer rows start on screen. Example: packet 258px, screen 1600px, offset 450px gives
        // 6*258=1548 > 1150, so rows drop to 3.
        if ((packetRows + 1) * packetHeight > ScreenUtils.getAppScreenHeight() - titleBarHeight) {
            packetRows = 3;
        }
        // Packet i starts (packetRows - i) heights down, so with 5 rows packet 0 sits lowest at
        // 5h, packet 4 at 1h, and packets 5 to 19 sit at or above the top and stay hidden until
        // dropPackets.
        for (int i = 0; i < 20; i++) {
            ImageView packetView = new ImageView(this);
            packetView.setImageResource(R.drawable.icon_red_packet_rain);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, packetHeight);
            packetView.setTranslationY((packetRows - i) * packetHeight);
            if (i > packetRows - 1) {
                packetView.setVisibility(View.INVISIBLE);
            }
            // Packet 0 is the start button: it is fixed on the right with a 64dp margin and given
            // an id, while the others cycle right, left, center by i % 3.
            if (i == 0) {
                packetView.setId(R.id.iv_red_packet_rain);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.base_dp_64), 0);
            } else {
                int rule = i % 3;
                if (rule == 0) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else if (rule == 1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
            }

            // Add order matters: packet 0 becomes child 0 and the finger added below becomes child
            // 1, which dropPackets relies on.
            packetContainer.addView(packetView, layoutParams);

            if (i == 0) {
                // 首次显示需要增加提示手指点击动画
                guideGroup.setTranslationY(packetView.getTranslationY()+ packetHeight + getResources().getDimensionPixelOffset(R.dimen.base_dp_24));
                guideGroup.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                guideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ImageView guideFingerIv = new ImageView(packetView.getContext());
                guideFingerIv.setId(R.id.iv_red_packet_rain_guide);
                guideFingerIv.setImageResource(R.drawable.icon_red_packet_rain_finger);
                // The finger sits 0.7 packet heights into packet 0, aligned right like it.
                guideFingerIv.setTranslationY(packetView.getTranslationY() + packetHeight * 0.7f);
                packetContainer.addView(guideFingerIv, guideParams);

                // Moves two properties of the finger 50 from their current values, 500 ms each
                // way, reversing forever until the finger is hidden.
                ObjectAnimator guideAnim = ObjectAnimator.ofPropertyValuesHolder(guideFingerIv,
                        PropertyValuesHolder.ofFloat(StringDecoder.decode(""), guideFingerIv.getTranslationY(), guideFingerIv.getTranslationY() - 50),
                        PropertyValuesHolder.ofFloat(StringDecoder.decode(""), guideFingerIv.getTranslationX(), guideFingerIv.getTranslationX() - 50));
                guideAnim.setDuration(500);
                guideAnim.setRepeatCount(ObjectAnimator.INFINITE);
                guideAnim.setRepeatMode(ObjectAnimator.REVERSE);
                guideAnim.start();

            }

            // Copy of i, so each lambda keeps the index of its own packet.
            final int finalPosition = i;
            packetView.setOnClickListener(v -> onPacketClicked(finalPosition, v));
        }
        // A tracking failure only prints a stack trace; the layout is already built.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""),StringDecoder.decode(""));
            EventTracker.track(StringDecoder.decode(""),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private boolean awardRequested = false;
    /**
     * Runs on the Timer thread, so each run hands its work to the UI thread because it touches
     * views.
     */
    private final TimerTask countdownTask = new TimerTask() {
        private void updateCountdown() {
            // With countdownSeconds at 10, the first tick at time 0 shows 10, so 0 appears about
            // ten seconds later, on the eleventh tick.
            countdownView.setText(countdownSeconds + StringDecoder.decode(""));
            // At zero the timer stops, the packets and the finger are removed and the award is
            // requested; the decrement below still runs, leaving -1.
            if (countdownSeconds <= 0) {
                timer.cancel();
                packetContainer.removeAllViews();
                countdownView.setText(StringDecoder.decode(""));
                requestAward();
            }
            countdownSeconds--;
        }

        @Override
        public void run() {
            runOnUiThread(this::updateCountdown);

        }
    };

    /**
     * The flag means one request goes out even though both the countdown end and the all-tapped
     * path can call this.
     */
    private void requestAward() {
        if(awardRequested){
            return;
        }
        awardRequested = true;
        // Sends clickCount; success shows the dialog with the multiple and coin from the response,
        // and failure toasts the message and closes the screen.
        RedPacketRainApi.requestAward(clickCount, new IResponse<RespAwardInfo>() {
            @Override
            public void onSuccess(RespAwardInfo data) {
                showAward(data);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
                RedPacketRainActivity.this.finish();
            }

            public void showAward(RespAwardInfo data) {
                new TimeOutDialog(RedPacketRainActivity.this)
                        .showWithRewards(data.getMultiple(), data.getCoin());
            }
        });
    }

    /**
     * Rows of packets visible before the start; initView lowers it to 3 on short screens before
     * any packet is placed.
     */
    private int packetRows = 5;

    /**
     * Plays on a tapped packet: over 500 ms it moves one property 300 further and takes two others
     * from 1 to 0.
     */
    private void animatePacketFall(View clickedPacket) {
        clickedPacket.clearAnimation();
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(clickedPacket,
                PropertyValuesHolder.ofFloat(StringDecoder.decode(""), clickedPacket.getTranslationY(), clickedPacket.getTranslationY() + 300),
                PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 1F, 0F),
                PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 1F, 0F));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the tap that brings clickCount to 20 ends the round early; zeroing the
                // countdown makes the next tick remove the views, and its requestAward call is
                // then skipped by the flag.
                if (clickCount == 20) {
                    countdownSeconds = 0;
                    requestAward();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    @SensorsDataInstrumented
    private void onPacketClicked(int position, View v) {
        // Before the start only packet 0 counts; taps on other packets are tracked and otherwise
        // ignored.
        if (position != 0 && !started) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        clickCount++;
        // Disabling the view stops a packet from being counted twice.
        v.setClickable(false);
        if (position == 0) {
            started = true;
            packetContainer.findViewById(R.id.iv_red_packet_rain_guide).setVisibility(View.GONE);
            findViewById(R.id.guide_group).setVisibility(View.GONE);
            dropPackets();

            // The single countdownTask field is scheduled only here, and packet 0 is already
            // unclickable, so it is scheduled once; the first tick runs at once, then every 1000
            // ms.
            timer = new Timer();
            timer.schedule(countdownTask, 0, 1000);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""),StringDecoder.decode(""));
                EventTracker.track(StringDecoder.decode(""),jsonObject);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        animatePacketFall(v);

        // Coins shown are 10 per tap, so 7 taps show 70.
        coinView.setText((10 * clickCount) + "");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""),StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""),clickCount);
            EventTracker.track(StringDecoder.decode(""),jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dropPackets() {
        // Starts at 1 to skip packet 0, which is child 0; the finger is skipped by its id.
        for (int i = 1; i < packetContainer.getChildCount(); i++) {
            View packet = packetContainer.getChildAt(i);
            if (packet.getId() == R.id.iv_red_packet_rain_guide) {
                // 跳过提示手指
                continue;
            }
            packet.setVisibility(View.VISIBLE);
            int packetToBottomY = (int) packet.getTranslationY();
            int winHeight = ScreenUtils.getAppScreenHeight();
            ValueAnimator va = ValueAnimator.ofInt(packetToBottomY, winHeight);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(animation -> packet.setTranslationY((int) animation.getAnimatedValue()));
            // Each packet falls linearly from its offset to the screen height at a fixed 0.6 px
            // per ms: a packet at -860 on a 1920 px screen gets (1920+860)/0.6, about 4633 ms.
            va.setDuration((long) ((winHeight - packetToBottomY) / 0.6f));
            va.start();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 109, whatever its resultCode, notifies event bus subscribers
        // and ends the game screen.
        if (requestCode == 109) {
            EventBus.getDefault().post(new RedPacketRainEvent());
            finish();
        }
    }

    /**
     * Not calling super keeps the back key from closing the screen, so the screen only closes
     * through the award callbacks or onActivityResult.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
