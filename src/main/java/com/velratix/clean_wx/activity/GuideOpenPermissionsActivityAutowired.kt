package com.velratix.clean_wx.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.step_obraren.StringDecoder

/**
 * Autowired Annotation auto inject code, It is changed with the modification of annotations.
 * Do not modify this code!!!
 */
class `GuideOpenPermissionsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GuideOpenPermissionsActivity
        substitute.source = substitute.intent.getStringExtra(StringDecoder.decode("")) ?: substitute.source
        substitute.isMini = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.isMini)
    }
}
