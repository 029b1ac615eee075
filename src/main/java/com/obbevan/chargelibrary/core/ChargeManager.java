/*
 * Drives coin accrual while the device is charging or in virtual charge mode. A java.util.Timer
 * ticks at the current grade's interval, adds coins to a pending amount persisted through
 * ChargeDataModel, and periodically hands that amount to the ChargeListener for upload. Battery
 * connect and disconnect events arrive through BatteryObserverHelper and start or stop the timer.
 * startTimerFromConfig must run first, because a zero rate keeps the timer from starting. After
 * each upload the caller must report back through uploadCoinResult, since ticks are skipped until
 * then.
 */
package com.obbevan.chargelibrary.core;

import android.content.Context;

import com.quavafen.stepaward.base.utils.AppStateUtils;
import com.obbevan.chargelibrary.bean.ChargeConfig;
import com.obbevan.chargelibrary.bean.ChargeGrade;
import com.obbevan.chargelibrary.core.listeners.ChargeListener;
import com.obbevan.chargelibrary.core.receiver.ChargeNetStatusReceiver;
import com.obbevan.chargelibrary.core.receiver.ChargeReceiver;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：充电管理器，主要管理充电相关的事件
 *
 */
public class ChargeManager {

    /**
     * Kept for the singleton's lifetime. It is used for receivers, battery level and network
     * checks.
     */
    private Context mContext;

    private ChargeDataModel mDataModel;

    /**
     * Cleared by release, so the next getInstance builds a new manager and registers the receivers
     * again.
     */
    private static ChargeManager mInstance;
    private static final Object LOCK = new Object();

    /**
     * May be null. Every callback checks it first.
     */
    private ChargeListener mChargeListener;

    /**
     * 充电配置
     */
    private ChargeConfig mChargeConfig;
    /**
     * 是否充电中
     */
    private boolean mIsCharging;
    /**
     * 是否虚拟充电
     */
    private boolean mIsVirtualCharging;
    /**
     * 是否成功上传金币
     */
    private boolean mIsUploadCoinSuccess;
    /**
     * 金币定时是否停止
     */
    private volatile boolean mIsStopAddCoinTimer = true;
    /**
     * 当前的充电剩余电量
     */
    private int mBattery;

    /**
     * Set when an upload fails. Ticks are blocked until a successful upload result arrives or the
     * timer restarts.
     */
    private boolean mIsRequestLimit;

    /**
     * Replaced on every start and null while stopped, so at most one timer is live.
     */
    private Timer mAddCoinTimer;
    /**
     * 总共已累计金币
     */
    private float mTotalCoin;
    /**
     * 剩余可执行得到的金币
     */
    private float mRemainCoin;
    /**
     * 当前档位：给金币间隔时间 毫秒单位
     */
    private long mCurrentRateTime;
    /**
     * 当前档位的最大值
     */
    private int mCurrentGradeMaxCoin;

    /**
     * 当前档位索引
     */
    private int mCurrentGradeIndex;

    /**
     * 新增金币的计数，每达到同步间隔才去同步到服务器
     */
    private int mQueenNum;


    /**
     * 是否网络受限
     */
    private volatile boolean mIsNetLimit = false;
    /**
     * 是否到达金币日上限
     */
    private volatile boolean mIsDailyLimit = false;

    /**
     * Construction has side effects: it reads the current charging state, registers both receivers
     * and takes over the battery change listener slot. release undoes the registrations.
     */
    private ChargeManager(Context context) {
        mContext = context;
        mDataModel = new ChargeDataModel(context);
        mIsCharging = AppStateUtils.isCharging(mContext);
        ChargeReceiver.registerChargeReceiver(context);
        ChargeNetStatusReceiver.registerChargeReceiver(context);
        initBatteryChangeListener();
    }

    /**
     * 判断是否改变档位，需要从新启动timer
     */
    private void checkChangeGradeToRestartTimer() {
        try {
            // A max of -1 turns off grade advancement.
            if (mCurrentGradeMaxCoin == -1) {
                return;
            }
            if (mChargeConfig == null || mChargeConfig.getChargeGradeConfigs() == null) {
                return;
            }

            // Example with grades [max 100, rate 10s] and [max 300, rate 20s] at index 0. When the
            // total reaches 100, the max becomes 300, the rate becomes 20000 ms and the index
            // becomes 1. It moves one grade per call and stays at the last grade. The restart runs
            // inside the current tick, and Timer lets a cancelled task finish its run.
            if (mTotalCoin >= mCurrentGradeMaxCoin) {
                List<ChargeGrade> chargeGradeConfigs = mChargeConfig.getChargeGradeConfigs();
                if (mCurrentGradeIndex + 1 < chargeGradeConfigs.size()) {
                    ChargeGrade chargeGrade = mChargeConfig.getChargeGradeConfigs()
                            .get(mCurrentGradeIndex + 1);
                    // 设置新的最高值
                    mCurrentGradeMaxCoin = chargeGrade.getGradeMaxCoin();
                    // 设置新的时间间隔
                    mCurrentRateTime = chargeGrade.getCoinRate() * 1000;
                    // 新的档位
                    ++mCurrentGradeIndex;
                    // 重启计时
                    restartCoinTimer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到新增的金币数
     */
    private synchronized float getIncreaseCoin() {
        if (mDataModel != null) {
            return mDataModel.getAddCoin();
        }
        return 0;
    }

    /**
     * The context is used only by the first call. Later calls ignore the argument.
     */
    public static ChargeManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new ChargeManager(context);
                }
            }
        }
        return mInstance;
    }

    private void initBatteryChangeListener() {
        BatteryObserverHelper.getInstance()
                .setOnBatteryChangeListener(new BatteryObserverHelper.OnBatteryChangeListener() {
                    @Override
                    public void onChange(int battery, boolean isCharging) {
                        // The charging flag is always updated. The listener is told only when the
                        // level differs from the last one passed to it.
                        mIsCharging = isCharging;
                        if (mChargeListener != null && mBattery != battery) {
                            // 上一次的电量和本次电量不一样才进行更新
                            mBattery = battery;
                            mChargeListener.onChargeChange(battery, isCharging);
                        }
                    }

                    @Override
                    public void onConnectPower(int battery) {
                        mIsCharging = true;
                        // With no config loaded yet, the rate is 0 and the restart does nothing.
                        restartCoinTimer();
                        if (mChargeListener != null) {
                            mChargeListener.onChargeChange(battery, true);
                        }
                    }

                    @Override
                    public void onDisconnectPower(int battery) {
                        mIsCharging = false;
                        // Virtual charging keeps the timer running after the cable is removed.
                        if (!mIsVirtualCharging) {
                            stopCoinTimer();
                        }
                        if (mChargeListener != null) {
                            mChargeListener.onChargeChange(battery, false);
                        }
                    }
                });
    }

    private void initCurrentGrade() {
        if (mChargeConfig != null && mChargeConfig.getChargeGradeConfigs() != null) {
            List<ChargeGrade> chargeGradeConfigs = mChargeConfig.getChargeGradeConfigs();
            // 索引从0开始
            mCurrentGradeIndex = -1;
            for (ChargeGrade chargeGrade : chargeGradeConfigs) {
                ++mCurrentGradeIndex;
                if (mCurrentRateTime == chargeGrade.getCoinRate() * 1000) {
                    mCurrentGradeMaxCoin = chargeGrade.getGradeMaxCoin();
                    break;
                }
            }
        }
    }

    /**
     * 设置新增的金币数
     */
    private void setAddCoin(float addCoin) {
        if (mDataModel != null) {
            mDataModel.saveAddCoin(addCoin);
        }
    }

    private void startCoinTimer() {
        // stopCoinTimer also reports any active limit, so a blocked start still notifies the
        // listener.
        if (mIsDailyLimit || (!mIsCharging && !mIsVirtualCharging)) {
            stopCoinTimer();
            return;
        }
        try {
            stopCoinTimer();
            // A rate of 0 means startTimerFromConfig has not run. Returning here also avoids
            // touching a null config.
            if (mCurrentRateTime <= 0) {
                return;
            }
            mIsStopAddCoinTimer = false;
            mIsUploadCoinSuccess = true;
            mIsRequestLimit = false;
            // 判断是否小于一个金币的配置
            final boolean isLessThanOneCoin =
                mChargeConfig.getSyncInterTime() < mChargeConfig.getCoinRate();
            int periodSec =
                isLessThanOneCoin ? mChargeConfig.getSyncInterTime()
                    : (int) (mCurrentRateTime / 1000);

            int periodMsec = periodSec * 1000;
            mAddCoinTimer = new Timer();
            mAddCoinTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // A tick is skipped entirely, crediting nothing, while an upload is awaiting
                    // its result or any limit or stop flag is set.
                    if (!mIsStopAddCoinTimer && (mIsCharging || mIsVirtualCharging)
                        && mIsUploadCoinSuccess && !mIsDailyLimit && !mIsNetLimit
                        && !mIsRequestLimit) {
                        checkChangeGradeToRestartTimer();
                        ++mQueenNum;
                        float addCoin = getIncreaseCoin();
                        if (isLessThanOneCoin) {
                            // 小于一个金币的配置
                            float addCount =
                                mChargeConfig.getSyncInterTime() * 1000f / mCurrentRateTime;
                            addCoin += addCount;
                            mTotalCoin += addCount;
                            // 缓存
                            setAddCoin(addCoin);
                            // With a listener, every fractional tick uploads the pending amount
                            // rounded up and zeroes it. Without one, the amount keeps accumulating
                            // on disk.
                            if (mChargeListener != null) {
                                mChargeListener.uploadCoin(roundUpCoin(addCoin));
                                setAddCoin(0);
                                mIsUploadCoinSuccess = false;
                            }
                            // 剩余金币的小数部分加上本次新增，超过1时才算新增一个金币
                            float delta = mRemainCoin + addCount - (int) mRemainCoin;
                            if (delta > 1) {
                                if (mChargeListener != null) {
                                    mChargeListener
                                        .onAddCoin(1, mCurrentRateTime);
                                }
                                // 清空队列
                                mQueenNum = 0;
                            }
                        } else {
                            // 每个间隔给一个金币
                            addCoin += 1;
                            mTotalCoin += 1;
                            // 缓存
                            setAddCoin(addCoin);
                            if (mChargeListener != null) {
                                mChargeListener.onAddCoin(1, mCurrentRateTime);
                            }
                            // 判断是否达到同步标准
                            if (mQueenNum >= (mChargeConfig.getSyncInterTime() / mChargeConfig
                                .getCoinRate())) {
                                if (mChargeListener != null) {
                                    mChargeListener.uploadCoin(roundUpCoin(addCoin));
                                    setAddCoin(0);
                                    mIsUploadCoinSuccess = false;
                                }
                                // 清空队列
                                mQueenNum = 0;
                            }
                        }
                    }
                }
            }, periodMsec, periodMsec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadCoin() {
        if (mChargeListener != null) {
            // Sends the raw persisted amount without rounding. The amount is cleared whether or
            // not a listener received it.
            mChargeListener.uploadCoin(mDataModel.getAddCoin());
        }
        setAddCoin(0);
    }

    /**
     * 接收网络状态的信息
     */
    public void notifyNetLimit(boolean isLimit) {
        // Only records the flag and notifies. Ticks are skipped while it is set, but the timer
        // keeps running.
        mIsNetLimit = isLimit;
        if (mChargeListener != null) {
            mChargeListener.stopAddCoin(mIsDailyLimit, mIsNetLimit);
        }
    }


    public void release() {
        // The timer is stopped before the flush, so no tick can add coins after the final upload.
        // The singleton is cleared last.
        ChargeReceiver.unRegisterChargeReceiver(mContext);
        ChargeNetStatusReceiver.unRegisterChargeReceiver(mContext);
        stopCoinTimer();
        uploadCoin();
        mInstance = null;
    }

    /**
     * 充电中重启计算
     */
    public synchronized void restartCoinTimer() {
        // Setting the stop flag first makes a tick already in progress fail its guard until
        // startCoinTimer clears the flag again.
        mIsStopAddCoinTimer = true;
        startCoinTimer();
    }

    /**
     * 保留三位
     */
    public float roundUpCoin(float coin) {
        // new BigDecimal(float) keeps the exact binary value. So 0.1f, which is slightly above
        // 0.1, rounds up to 0.101.
        BigDecimal bigDecimal = new BigDecimal(coin);
        return bigDecimal.setScale(3, BigDecimal.ROUND_UP).floatValue();
    }

    public void setOnChargeListener(ChargeListener chargeListener) {
        mChargeListener = chargeListener;
        if (mChargeListener != null) {
            int battery = AppStateUtils.getBatteryLevel(mContext);
            // Pushes the current state at once, then flushes pending coins left from an earlier
            // run to the new listener.
            mChargeListener.onChargeChange(battery, mIsCharging);
        }
        uploadCoin();
    }

    /**
     * 通过充电配置启动计时器
     */
    public void startTimerFromConfig(ChargeConfig chargeConfig) {
        // The config is stored even when null.
        mChargeConfig = chargeConfig;
        if (mChargeConfig == null) {
            return;
        }
        mTotalCoin = mChargeConfig.getChargeTotalCoin();
        // The rate starts from the top-level coinRate. initCurrentGrade then locates the grade
        // that matches it.
        mCurrentRateTime = mChargeConfig.getCoinRate() * 1000;
        mIsDailyLimit = mChargeConfig.getReachLimit();
        // The network limit is taken from current connectivity at config time.
        mIsNetLimit = !AppStateUtils.isNetworkAvailable(mContext);
        if (mIsDailyLimit) {
            if (mChargeListener != null) {
                mChargeListener.stopAddCoin(mIsDailyLimit, mIsNetLimit);
            }
        } else {
            initCurrentGrade();
            startCoinTimer();
        }
    }

    /**
     * 停止充电计时
     */
    public synchronized void stopCoinTimer() {
        if (mAddCoinTimer != null) {
            mAddCoinTimer.cancel();
            mAddCoinTimer.purge();
            mAddCoinTimer = null;
        }

        // Each stop under a daily or network limit reports that limit to the listener.
        if (mIsDailyLimit || mIsNetLimit) {
            if (mChargeListener != null) {
                mChargeListener.stopAddCoin(mIsDailyLimit, mIsNetLimit);
            }
        }
    }

    /**
     * 切换虚拟充电状态
     */
    public void switchVirtualCharge(boolean isCharging) {
        mIsVirtualCharging = isCharging;
        if (mIsVirtualCharging) {
            restartCoinTimer();
        } else {
            // Turning virtual charging off stops accrual only when the device is not really
            // charging.
            if (!mIsCharging) {
                stopCoinTimer();
            }
        }
    }

    /**
     * 上传金币返回的结果
     */
    public void uploadCoinResult(boolean isSuccess, boolean isDailyLimit, float remainCoin) {
        // Reopens ticks. A request failure is passed in the second argument of stopAddCoin, the
        // position other calls use for the network limit.
        mIsUploadCoinSuccess = true;
        mIsDailyLimit = isDailyLimit;
        mIsRequestLimit = !isSuccess;
        if (mChargeListener != null) {
            if (mIsDailyLimit || mIsRequestLimit) {
                mChargeListener.stopAddCoin(mIsDailyLimit, mIsRequestLimit);
            }
            // A remainCoin of 0 counts as "no value", so it never overwrites mRemainCoin or
            // reaches getAllCoin.
            if (0 != remainCoin) {
                mRemainCoin = remainCoin;
                mChargeListener.getAllCoin(mRemainCoin);
            }
        }
    }

    /**
     * 上传金币返回的结果
     */
    public void uploadCoinResult(boolean isSuccess) {
        // Leaves the daily-limit flag as it was, so an earlier limit still stops accrual here.
        mIsUploadCoinSuccess = true;
        mIsRequestLimit = !isSuccess;
        if (mIsDailyLimit || mIsRequestLimit) {
            // 如果服务器请求失败了，或者 金币超额，需要停止金币累计
            if (mChargeListener != null) {
                mChargeListener.stopAddCoin(mIsDailyLimit, mIsRequestLimit);
            }
        }
    }
}
