package com.obraren.toolmodularui

import com.google.gson.reflect.TypeToken
import com.obraren.toolmodularui.bean.ModularBean

/**
 * @desc 本类是处理泛型转换的问题:转换成List<ModularBean>
 */
class ModularBeanListToken : TypeToken<MutableList<ModularBean>>()
