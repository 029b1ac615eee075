/*
 * Starts step counting through SensorStepUtils and sends out each reading. When a reading arrives
 * on a new day, today's count is first reset or corrected. The result then goes to an optional
 * listener, to EventBus, to MessageBus for the notification and to a widget refresh broadcast.
 * startStepCount unregisters any earlier listener before init, so repeated calls do not stack
 * listeners.
 */
package com.obbevan.stepcounter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.core.bus.MessageBus;
import com.obbevan.stepcounter.bean.Step;
import com.obbevan.stepcounter.bean.StepEvent;
import com.obbevan.stepcounter.bean.StepSupportEvent;
import com.obbevan.stepcounter.utils.SensorStepUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class StepCounterHelper {


    /**
     * 计算日期相差天数
     *
     * @param currentTime 当前时间戳
     * @param preTime 上一次的时间戳
     * @return 当天日期-上一次日期
     */
    private static int calculateDays(long currentTime, long preTime) {
        // One Calendar is reused for both timestamps, so each year and day is read before the next
        // setTimeInMillis call.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(currentTime);
        int currentYear = cal1.get(Calendar.YEAR);
        int currentDay = cal1.get(Calendar.DAY_OF_YEAR);
        cal1.setTimeInMillis(preTime);
        int preYear = cal1.get(Calendar.YEAR);
        int preDay = cal1.get(Calendar.DAY_OF_YEAR);

        // Example: previous reading on Dec 30, 2023 (day 364), current reading on Jan 2, 2024 (day
        // 2); Dec 31, 2023 is day 365, so passDay is 1 and the result is 3. In the same year, days
        // 50 and 45 give 5.
        if (currentYear != preYear) {
            int passDay = 0;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                // Parsing Dec 31 of the previous year gives that year's last day number, 365 or
                // 366, so leap years are counted.
                Date date = simpleDateFormat.parse(preYear + "1231");
                if (date != null) {
                    cal1.setTime(date);
                    passDay = cal1.get(Calendar.DAY_OF_YEAR) - preDay;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return currentDay + passDay;
        } else {
            return currentDay - preDay;
        }
    }

    /**
     * True only during local hour 00, because "HH" is the 24-hour field.
     */
    public static boolean isMidnight() {
        long currentMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String s = simpleDateFormat.format(currentMillis);
        int i = Integer.parseInt(s);
        if (i == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static void saveStepNum(int stepNum, Context context) {
        SensorStepUtils.getInstance(context).saveStepNum(stepNum);
    }


    public static void startStepCount(Context context, OnStepCounterListener onStepCounterListener) {

        // Drops any listener from an earlier call before init registers a new one.
        SensorStepUtils.getInstance(context).unregisterListener(context);
        SensorStepUtils.getInstance(context).init(context, new SensorStepUtils.StepListener() {
            @Override
            public void onInit(boolean isSupport) {
                if (onStepCounterListener != null) {
                    onStepCounterListener.onInit(isSupport);
                }
                StepSupportEvent supportEvent = new StepSupportEvent();
                supportEvent.setIsSupportStep(isSupport);
                // The support result is also posted to EventBus for subscribers that did not pass
                // a listener.
                EventBus.getDefault().post(supportEvent);
            }

            @Override
            public void onStepChange(Step step) {
                // A preTime on an earlier day means the day has rolled over since the last saved
                // reading.
                if (!SensorStepUtils.getInstance(context).isTheSameDay(step.getPreTime())) {
                    // During hour 00 the count restarts at 0, so steps from before midnight stay
                    // with the previous day.
                    if (isMidnight()) {
                        SensorStepUtils.getInstance(context).saveStepNum(0);
                        step.setTodayStepNum(0);

                    } else {//校准
                        // Outside hour 00, the steps since the last reading are split evenly over
                        // the days passed; abs keeps the count positive if preTime is later than
                        // currentTime.
                        int days = Math.abs(calculateDays(step.getCurrentTime(), step.getPreTime()));
                        if (days != 0) {// 不能除0，否则异常崩溃
                            //平均分配到可能经过的天数中
                            int averageStep = (step.getSensorStepNum() - step.getPreStepNum()) / days;
                            // Clamps to 0 when the sensor total is below the previous one.
                            averageStep = Math.max(averageStep, 0);
                            SensorStepUtils.getInstance(context).saveStepNum(averageStep);
                            step.setTodayStepNum(averageStep);
                        }
                    }

                }
                // Only the current values are copied; preTime and preStepNum do not reach
                // subscribers.
                StepEvent stepEvent = new StepEvent();
                stepEvent.setCurrentTime(step.getCurrentTime());
                stepEvent.setSensorTimestamp(step.getSensorTimestamp());
                stepEvent.setTodayStepNum(step.getTodayStepNum());
                stepEvent.setSensorStepNum(step.getSensorStepNum());

                Intent intent = new Intent();
                intent.setAction("com.obraren.widget.refresh");
                intent.putExtra("stepNum", step.getTodayStepNum());
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    //Android 8.0之后，隐式广播可能无法被接收，需指定接收组件
                    String className = "com.zensaza.toolwidgets.widgets.StepProgressWidget";
                    // The component is looked up in this app's own package.
                    ComponentName componentName = new ComponentName(AppUtils.getAppPackageName(), className);
                    intent.setComponent(componentName);
                }
                // The widget broadcast is sent before the listener and EventBus are notified.
                context.sendBroadcast(intent);

                if (onStepCounterListener != null) {
                    onStepCounterListener.onStepChange(stepEvent);
                }
                //发送给前台界面
                EventBus.getDefault().post(stepEvent);
                //给通知栏步数用
                MessageBus.post("step_notify", String.valueOf(step.getTodayStepNum()));
                String message = "发送步数给通知栏：" + step.getTodayStepNum();

            }
        });

    }


    /**
     * Callbacks passed to startStepCount; each receives the same data that is also posted on
     * EventBus.
     */
    public interface OnStepCounterListener {
        void onStepChange(StepEvent stepEvent);

        void onInit(boolean isSupport);
    }


}
