package com.obraren.toolmodularui.bean

/**
 * Collects the modules that a modularBuilderDSL block describes.
 */
class ModularDataBuilder {

    private val beans = mutableListOf<ModularBean>()

    fun builder(): List<ModularBean> = beans
}
