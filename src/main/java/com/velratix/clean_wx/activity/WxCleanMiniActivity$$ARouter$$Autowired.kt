/*
 * Injects WxCleanMiniActivity's fields for ARouter: inject casts the target and copies one string
 * intent extra into its source field, keeping the current value when that extra is absent.
 */
package com.velratix.clean_wx.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.step_obraren.StringDecoder

class `WxCleanMiniActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or not a WxCleanMiniActivity.
        val substitute = target as WxCleanMiniActivity
        substitute.source = substitute.intent.getStringExtra(StringDecoder.decode("")) ?: substitute.source
    }
}
