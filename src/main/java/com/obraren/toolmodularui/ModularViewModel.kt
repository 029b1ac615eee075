/*
 * Forwards data requests to a repository made by the open createRepository hook and exposes that
 * repository's live lists. Click handlers publish a link path on navigationEvent only when the
 * link type is "1"; other link types are ignored.
 */
package com.obraren.toolmodularui

import androidx.lifecycle.ViewModel

import com.obraren.tool.base.live.Live
import com.obraren.toolmodularui.bean.ModularBean
import com.obraren.toolmodularui.bean.ModularInner

/**
 * @desc 模块化ViewModel，负责网络请求、创建Repository
 */
open class ModularViewModel : ViewModel() {

    /**
     * Because modules and tabModules read repository in their initializers, the repository is
     * created while this view model is being constructed.
     */
    private val repositoryLazy = lazy { createRepository() }
    private val repository: ModularRepository get() = repositoryLazy.value

    open fun createRepository(): ModularRepository {
        return ModularRepository()
    }

    fun requestData(clientFakeId: Int = -100) {
        repository.requestModules(clientFakeId)
    }


    open fun onModuleClick(data: Pair<ModularInner, Int>) {
        val modularInner = data.first
        if (modularInner.linkType == "1") {
            navigationEvent.value = modularInner.linkPath
        }
    }

    open fun onBeanClick(data: ModularBean) {
        if (data.linkType == "1") {
            navigationEvent.value = data.linkPath
        }
    }

    /**
     * 模块信息
     */
    val modules: Live<MutableList<ModularBean>> = repository.modules

    val tabModules: Live<MutableList<ModularBean>> = repository.clientTabs

    /**
     * 界面跳转事件
     */
    val navigationEvent = Live<String>()

    companion object
}
