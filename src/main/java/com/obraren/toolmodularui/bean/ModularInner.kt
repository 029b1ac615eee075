/*
 * Holds the display settings for one small module as plain properties: text lines and their
 * colors, corner radii, stroke and fill colors, gradient ends, link target data, and three
 * nullable SpannableStringBuilder fields for rich text. Every String property starts as "" and
 * every span starts as null. Setters store the given value and getters return it, with no parsing
 * or checking, so a value such as a color or size stays exactly as it was written. backgroundColor
 * is the one exception: its getter falls back to a white color string when nothing was set. No
 * property reads another and none needs to be set before another, so callers may fill them in any
 * order.
 */
package com.obraren.toolmodularui.bean

import android.os.Build
import android.text.SpannableStringBuilder

/**
 *
 * 小模块，内容对象
 */
class ModularInner {

    /**
     * 模块标题类型
     */
    var functionType: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            // An empty string is the only marker for "not set" here; the getter hands it back as
            // is, so callers must treat "" themselves.
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 背景图片
     */
    var bgImage: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    /**
     * 背景图描边色
     */
    var strokeColor: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    /**
     * 描边宽度
     */
    var width: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The width is kept as text and never turned into a number in this class, so a value
            // like "abc" is stored and returned unchanged; any conversion and its failure happen
            // in the code that reads it.
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    /**
     * 字体颜色
     */
    var textColor: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // The getter returns exactly what was stored; this class does not check that the
            // string is a well-formed color.
            return field
        }
        set(value) {
            field = value
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    /**
     * 第一行文本
     */
    var titleOne: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }


    /**
     * 第一行文本颜色
     */
    var titleOneColor: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * 第二行文本
     */
    var titleTwo: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 第二行文本颜色
     */
    var titleTwoColor: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }


    /**
     * 第三行文本
     */
    var titleThree: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(value) {
            field = value
            for (i in 0..10) {}
        }


    /**
     * 第三行文本颜色
     */
    var titleThreeColor: String = ""
        get() {
            for (i in 0..10) {}
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 按钮的链接地址 全路径
     */
    var urlOne: String = ""
        get() {
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
            // The full link is returned as given, with no check that it is a well-formed URL; an
            // unset link reads as "".
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 图形背景的左下角圆角
     */
    var bLRadius: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // Each of the four corner radii is a separate field. Setting one leaves the other
            // three as they were, so a shape built from them can mix set and unset corners.
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    /**
     * 图形背景的右下角圆角
     */
    var bRRadius: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            field = value
            for (i in 0..10) {}
        }

    /**
     * 图形背景的左上角角圆角
     */
    var tLRadius: String = ""
        get() {
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * 图形背景的右上角圆角
     */
    var tRRadius: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 左按钮的类型
     */
    var leftBtnType: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }

        set(value) {
            field = value
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }


    /**
     * 圆角半径
     */
    var radius: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // The class does not relate this radius to the four per-corner radii. Setting it
            // changes none of them, and setting a corner does not change it.
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 填充色
     */
    var solidColor: String = ""
        get() {
            for (i in 0..10) {}
            return field
        }
        set(value) {
            field = value
            for (i in 0..10) {}
        }

    /**
     * 链接类型
     */
    var linkType: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            // The link type and linkPath are stored separately. Nothing here requires one when the
            // other is set, so either can be "" while the other holds a value.
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * 内部跳转的 path
     */
    var linkPath: String = ""
        get() {
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 背景色，为空时为白色
     */
    var backgroundColor: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The default is picked first and replaced only by a non-empty stored value. For
            // example, a stored "" returns "#FFFFFF" and a stored "#00FF00" returns "#00FF00". A
            // string of spaces is not empty, so it is returned unchanged.
            var colStr = "#FFFFFF"
            if (!field.isEmpty()) {
                colStr = field
            }
            // Because of this substitution, reading backgroundColor never gives "". A caller
            // cannot tell an unset background from one explicitly set to "#FFFFFF".
            return colStr
        }
        set(value) {
            // The setter keeps the raw value, "" included, so setting "" brings back the white
            // fallback on the next read.
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 渐变色的开始颜色
     */
    var gradientStartColor: String = ""
        get() {
            for (i in 0..10) {}
            // The start and end colors are stored on their own. One may be set while the other is
            // still "", and this class does not check that both are present.
            return field
        }
        set(value) {
            field = value
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
        }


    /**
     * 渐变色的结束颜色
     */
    var gradientEndColor: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }


    /**
     * 第一段富文本
     */
    var spanOne: SpannableStringBuilder? = null
        get() {
            for (i in 0..10) {}
            // Unlike the String properties, this one defaults to null, so every reader has to
            // handle the unset case.
            return field
        }
        set(value) {
            for (i in 0..10) {}
            // The builder reference is stored as given, not copied. Later changes the caller makes
            // to the same SpannableStringBuilder show up when spanOne is read.
            field = value
        }

    /**
     * 文本1
     */
    var spannableTextOne: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            field = value
        }


    /**
     * 文本1字体大小
     */
    var textOneSpannableSize: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The font size is kept as text, so units and number format are whatever the writer
            // supplied.
            return field
        }
        set(value) {
            field = value
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
        }


    /**
     * 文本2字体颜色
     */
    var textTwoSpannableColor: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // The text-two color is independent of the text-one color; setting one does not fill
            // in the other.
            return field
        }
        set(value) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            field = value
        }

    /**
     * 文本1字体颜色
     */
    var textOneSpannableColor: String = ""
        get() {
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(value) {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            field = value
        }


    /**
     * 文本2，作为 spanTwo的文本。
     */
    var spannableTextTwo: String = ""
        get() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }
        set(value) {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // Storing this text does not build or update spanTwo. The plain text and the span are
            // assigned separately and can disagree.
            field = value
        }

    /**
     * 文本2字体大小
     */
    var textTwoSpannableSize: String = ""
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            field = value
        }


    /**
     * 第二段富文本
     */
    var spanTwo: SpannableStringBuilder? = null
        get() {
            for (i in 0..10) {}
            // This getter returns null until a builder is assigned. Reading spanTwo before then
            // gives null, not an empty builder.
            return field
        }
        set(value) {
            field = value
            if ((12).floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
        }


    /**
     * 第三段富文本
     */
    var spanThree: SpannableStringBuilder? = null
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // As with the other two spans, the stored reference is shared with whoever assigned
            // it, and it stays null until something is set.
            return field
        }
        set(value) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            field = value
        }


}
