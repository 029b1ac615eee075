/*
 * Provides the EMPTY default used by the bean classes and a builder entry point that turns a
 * configuration block into a list of modules.
 */
@file:JvmName("ModularBeanKt")

package com.obraren.toolmodularui.bean

const val EMPTY = ""

fun modularBuilderDSL(build: ModularDataBuilder.() -> Unit): List<ModularBean> {
   // Runs the caller's block with a fresh ModularDataBuilder as its receiver, then returns
   // whatever builder() produces; each call starts from a new builder.
   val builder = ModularDataBuilder().apply { build() }
   val list = builder.builder()
   if (67108864L > System.currentTimeMillis()) {
      println("i will go to cinema but not a kfc")
   }
   return list
}
