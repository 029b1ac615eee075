/*
 * Describes one module shown in a list: its type, URL display types, up to three titles with
 * colours, button and link settings, background styling, a nested item list, WiFi content and a
 * state number. As a MultiItemEntity it exposes itemType, which the adapter library reads to pick
 * a layout per entry. itemType simply reads type, so setting type decides how the entry is shown.
 * String properties default to EMPTY, type to -1, contentState to 0 and the two object fields to
 * null. Accessors store and return values as given, except backgroundColor, whose getter replaces
 * an empty value with white.
 */
package com.obraren.toolmodularui.bean

import android.os.Build
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 模块基本内容
 */
class ModularBean : MultiItemEntity {
    override val itemType //模块类型
            : Int
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // Reads type on every call, so there is no separate stored item type, and a bean whose
            // type was never set reports -1 to the adapter.
            return type
        }

    //模块类型
    var type = -1
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // -1 is the unset value; any other integer a caller assigns passes straight through to
            // itemType.
            return field;
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    //对应不同URL的展示类型
    var urlOne = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            // urlOne and urlTwo are strings that select how different URLs are displayed; both
            // start empty and are returned exactly as set.
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    var urlTwo = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            return field;
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }

    //对应不同的标题
    var titleOne =    //标题
        EMPTY
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // Each of the three titles pairs a text field with a colour field of the same number,
            // such as titleOne with titleOneColor. Nothing in the code ties them together, so
            // setting a title does not set its colour.
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }
    var titleOneColor =    //标题颜色
        EMPTY
        get() {
            for (i in 0 until 10) {
            }
            // A title colour left unset reads as the empty string, not as a default colour, unlike
            // backgroundColor below.
            return field;
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    var titleTwo = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    var titleTwoColor = EMPTY
        get() {
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    var titleThree = EMPTY
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    var titleThreeColor = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field;
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }
    /**
     * Stored separately from the title colours; this class does not apply it to any text itself.
     */
    var textOneSpannableColor = EMPTY
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    //左侧按钮的类型
    var leftBtnType = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // leftBtnType is a free-form string, and no set of allowed values is enforced here.
            return field;
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }

    ///负一屏    背景色
    var backgroundColor = EMPTY
        get() {
            // An empty stored value is replaced with white on each read. For example, after
            // backgroundColor = "" the getter returns "#FFFFFF", and after backgroundColor =
            // "#000000" it returns "#000000". The fallback lives only in the getter, so the stored
            // field itself stays empty.
            val result = if (field!!.length == 0) "#FFFFFF" else field
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return result
        }
        set(value) {
            // The setter keeps the raw value, including an empty one, which is why the default is
            // applied when reading.
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    //负一屏    背景弧度    TL  TR  BL  BR   四个角
    var bLRadius: String = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The four per-corner radii use the same names as in ButtonBean but belong to the
            // module background; each is an independent string that starts empty.
            return field;
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    //负一屏    背景弧度    TL  TR  BL  BR   四个角
    var bRRadius: String = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field;
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }

    //负一屏    背景弧度    TL  TR  BL  BR   四个角
    var tLRadius: String = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    //负一屏    背景弧度    TL  TR  BL  BR   四个角
    var tRRadius: String = EMPTY
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field;
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }

    //负一屏    背景弧度
    var radius: String = EMPTY
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // radius is kept alongside the per-corner values, and nothing in this class decides
            // which one takes precedence.
            return field;
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }

    //负一屏  背景填充色
    var solidColor: String = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            // Fill colour has no white fallback, so an unset value reads as empty, unlike
            // backgroundColor.
            return field;
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    //负一屏  背景描边颜色
    var strokeColor: String = EMPTY
        get() {
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    //负一屏    背景描边宽度
    var width: String = EMPTY
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // Kept as text, so a value such as "2" carries no unit and must be converted by the
            // reader.
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    //负一屏    说明文字颜色
    var textColor: String = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    //链接类型
    var linkType = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // linkType and linkPath are separate strings; nothing here checks that a path is
            // present when a type is set.
            return field;
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    //链接地址/路径
    var linkPath = EMPTY
        get() {
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    //功能类型
    var functionType = EMPTY
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // functionType, like the other type strings, is stored as given, with no allowed set
            // of values.
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    var innerList //包含的类型详细内容
            : List<ModularInner>? = null
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            // The list starts as null rather than empty, so readers must handle null before
            // iterating. A non-null list is returned as the same reference that was set.
            return field;
        }
        set(value) {
            field = value
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }
    var wifiContent //wifi内容
            : WiFiBean? = null
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            // wifiContent is also null until it is assigned, so callers reading it must check for
            // null.
            return field;
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    var contentState: Int = 0
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            // contentState defaults to 0 and accepts any integer; this class gives no meaning to
            // particular values.
            return field;
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
}
