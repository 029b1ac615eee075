/*
 * Groups the library's string constants by purpose. These are in-app route paths, service endpoint
 * paths relative to a base URL, ad position ids, analytics event names and analytics property
 * keys. Each nested interface acts as a namespace, so callers refer to values such as
 * IChargeConstant.CHARGE.UPDATE_CHARGE.
 */
package com.obbevan.chargelibrary.constants;

/**
 * 类描述： 充电的一些常量
 *
 */
public interface IChargeConstant {

    /**
     * Route paths for the reward and reminder screens.
     */
    interface Router {

        String CHARGE_REWARD = "/chargelibrary/reward";

        String CHARGE_REMINDER = "/chargelibrary/reminder";
    }

    /**
     * Endpoint paths without host. The first two use one service prefix and the rest use another.
     */
    interface CHARGE {
        String USER_CHARGE_INFO = "tool-activity-service/api/userCharge/getUserChargeInfo";

        String UPDATE_CHARGE = "tool-activity-service/api/userCharge/updateCharge";

        // 发放充电悬浮球奖励
        String RECEIVE_CHARGE_AWARD = "tool-step-service/api/userCharge/receiveCoin";

        String PUSH_AWARD_INFO = "tool-step-service/api/userCharge/pushAwardInfo";

        // 获取充电分流ab
        String GET_CHARGE_AB = "tool-step-service/api/common/jbbStepChargeAb";

        String GET_CHARGE_REMINDER_AB = "tool-step-service/api/userCharge/queryChargeAbValue";
    }


    /**
     * Ad position ids kept as strings.
     */
    interface AD {
        // 激励视频
        String AD_VIDEO_POSITION_578 = "578";
        // 信息流
        String AD_FLOW_POSITION_579 = "579";

    }


    /**
     * Event names passed to the analytics layer.
     */
    interface SAEventConsts {
        // 充电关闭统计
        String CHARGE_OUT_WINDOW = "charge_out_window";

        // 充电领金币弹框统计
        String CHARGE_GET_COIN_WINDOW = "charge_get_coin_window";

        // 充电推送
        String CHARGE_PUSH = "charge_push";


    }

    /**
     * Property keys attached to those analytics events.
     */
    interface SAPropertyConsts {
        // 充电金币数
        String COIN_COUNT = "coin_count";
        // 窗口名称
        String WINDOW_NAME = "window_name";
        // 充电签到窗口事件
        String CHECK_IN_WINDOW_EVENT = "check_in_window_event";

        // 窗口类型
        String WINDOW_TYPE = "window_type";
    }

}
