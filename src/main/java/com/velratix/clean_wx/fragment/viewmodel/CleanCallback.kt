package com.velratix.clean_wx.fragment.viewmodel

import com.dfz.zenletra.PermissionGuideHelper
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo

/** Takes a cleaned entry out of the view model's junk list and shows the list again. */
class CleanCallback(private val viewModel: WxCleanViewModel) : PermissionGuideHelper.CleanCallback {
    override fun onCleaned(id: Int, cleaned: Boolean) {
        if (!cleaned) return
        val list = viewModel.garbageListLiveData.value ?: return
        for (info in list) {
            if (info is WxZeroLevelGarbageInfo) {
                info.subItems?.removeAll { it.id == id }
                info.junkSize = info.subItems?.filter { it.isChecked }?.sumOf { it.totalSize } ?: 0L
            }
        }
        viewModel.garbageListLiveData.postValue(list)
    }
}
