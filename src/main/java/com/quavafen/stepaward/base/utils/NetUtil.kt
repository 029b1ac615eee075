/*
 * Asks the app service from RouterManager for a Boolean and runs review on true and noReview on
 * false. If getAppService returns null, neither callback runs.
 */
package com.quavafen.stepaward.base.utils

import com.obraren.tool.router.RouterManager

/**
 * 网络工具类
 */
object NetUtil {

    /**
     * 检测审核模式
     *
     * @param noReview 非审核模式下回调
     * @param review   审核模式下回调
     */
    @JvmOverloads
    fun checkReviewStatus(noReview: (() -> Unit)? = null, review: (() -> Unit)? = null) {
        RouterManager.getInstance().getAppService()?.requestAgreement {
            if (it) {
                review?.invoke()
            } else {
                noReview?.invoke()
            }
        }
    }

}
