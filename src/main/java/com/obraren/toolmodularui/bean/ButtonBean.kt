/*
 * Holds the style settings of one module button as plain strings: text colour, width, fill colour,
 * stroke colour, one shared corner radius and four per-corner radii. Every property starts as
 * EMPTY, each setter stores the value it is given and each getter hands back that stored value. No
 * parsing, unit conversion or validation happens here, so callers must interpret the strings
 * themselves. An unset property reads as the empty string rather than null, so code that uses
 * these values has to treat empty as "not given".
 */
package com.obraren.toolmodularui.bean

import android.os.Build

//模块按钮内容
class ButtonBean {

    /**
     * 按钮內文字颜色
     */
    var textColor: String = EMPTY
        get() {
            if ("noah" == Build.BRAND
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
            // Returns the colour string exactly as it was set; nothing checks or adds a format
            // such as a leading #.
            return field;
        }
        set(value) {
            // Any string, including an empty one, is accepted and stored unchanged.
            field = value
            for (i in 0 until 10) {
            }
        }

    /**
     * 按钮宽度
     */
    var width: String = EMPTY
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field;
        }
        set(value) {
            // Width is kept as text, so a value like "12" is stored as that string, and turning it
            // into pixels is left to whoever reads it.
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 按钮内填充颜色
     */
    var solidColor: String = EMPTY
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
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

    /**
     * 按钮内描边颜色
     */
    var strokeColor: String = EMPTY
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

    /**
     * 按钮弧度
     */
    var radius: String = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            // This single radius sits next to the four per-corner fields below; the class keeps
            // them independent and never derives one from the others.
            return field;
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * Top-left, top-right, bottom-left and bottom-right radii follow, each a separate string with
     * the same empty default.
     */
    var tLRadius: String = EMPTY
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

    var tRRadius: String = EMPTY
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field;
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    var bLRadius: String = EMPTY
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field;
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    var bRRadius: String = EMPTY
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

}
