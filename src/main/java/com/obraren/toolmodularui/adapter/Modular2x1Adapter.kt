package com.obraren.toolmodularui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.toolmodularui.bean.ModularInner

/**
 * 2*1 1号、2号模板
 */
class Modular2x1Adapter(layoutResId: Int, data: List<ModularInner>?) :
        BaseQuickAdapter<ModularInner, BaseViewHolder>(layoutResId, data) {

    public override fun convert(helper: BaseViewHolder, item: ModularInner) {
        bindCell(helper, item)
    }
}
