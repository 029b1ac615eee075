/*
 * Exposes step-counter drop data to other modules as an ARouter service; each method gets the
 * DropUtils instance for the given context and either adds drops or reads the current drop count.
 * The medal drawable and medal name are both derived from that same current count.
 */
package com.obbevan.stepcounter.router

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.obbevan.stepcounter.utils.DropUtils
import unnamed.IModuleStepService

/**
 * Callers look up this implementation through ARouter by this path string.
 */
@Route(path = "/step/IModuleStepService")
class ModuleStepService : IModuleStepService {
    override fun init(context: Context?) {
        //如果不用重写在这里面写个空实现即可
    }

    override fun addDrop(mContext: Context) {
        // Each call adds a fixed 10 to the count that DropUtils keeps.
        DropUtils.getInstance(mContext).addDrop(10)
    }

    override fun getDropDrawable(mContext: Context): Drawable {
        val dropUtils = DropUtils.getInstance(mContext)
        // The medal is picked from the current count, so it reflects every earlier addDrop.
        return dropUtils.getMadelByDrop(dropUtils.dropNumber)
    }

    override fun getDropNum(mContext: Context): Int {
        return DropUtils.getInstance(mContext).dropNumber
    }

    override fun getMadelNameByDrop(mContext: Context): String {
        val dropUtils = DropUtils.getInstance(mContext)
        return dropUtils.getMadelNameByDrop(dropUtils.dropNumber)
    }

}
