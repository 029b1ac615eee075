/*
 * Fetches the module configuration for a client id over the network and publishes the parsed
 * module list through modules. The response is turned back into JSON and read as a Modular. Its
 * moduleInfo is then parsed as a list of ModularBean, which subclasses may persist in cacheModules
 * before observers see it.
 */
package com.obraren.toolmodularui

import com.blankj.utilcode.util.GsonUtils
import com.obraren.tool.base.live.Live
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.toolmodularui.bean.Modular
import com.obraren.toolmodularui.bean.ModularBean

/**
 * @desc 模块化数据仓库
 */
open class ModularRepository {

    /**
     * 模块信息
     */
    val modules = Live<MutableList<ModularBean>>()

    val clientTabs = Live<MutableList<ModularBean>>()

    fun requestModules(clientFakeId: Int) {
        NetworkClient.create<Any>(RequestFactory.buildUrl("tool-appbase-service/api/fakeTabModule/getClientFakeTabModuleConfig") + "?clientFakeId=${clientFakeId}")
            .execute(object : IResponse<Any> {
                override fun onSuccess(t: Any?) {

                    val fromJson = GsonUtils.fromJson(GsonUtils.toJson(t), Modular::class.java)

                    // A parse failure, like a network failure, publishes an empty list, so the
                    // screen falls back to its empty view.
                    try {
                        val moduleList: MutableList<ModularBean> = GsonUtils.fromJson<MutableList<ModularBean>>(
                            fromJson.moduleInfo,
                            ModularBeanListToken().type
                        )

                        cacheModules(moduleList)

                        modules.value = moduleList

                    } catch (e: Exception) {
                        modules.value = mutableListOf()
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    modules.value = mutableListOf()
                }
            })
    }

    /**
     * Empty hook, called with each successfully parsed list before it is published.
     */
    open fun cacheModules(list: MutableList<ModularBean>) {

    }
}
