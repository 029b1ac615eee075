/*
 * Holds a flat set of mutable String properties with plain backing fields and no logic between
 * them. Each setter stores its value unchanged and each getter returns it, except the getters of
 * noConNameColor and conNameColor, which return "#000000" while the stored value is empty. No
 * property reads another, so callers may set and read them in any order, and a property that is
 * never set returns its initial value. By name prefix the properties form parallel groups: a list
 * type, a not-connected set, a connected set, and location, wifi and empty sets that each pair a
 * URL with four numbered text slots and their colors. Nothing is synchronized, so writes from one
 * thread carry no ordering guarantee for reads on another.
 */
package com.obraren.toolmodularui.bean

import android.os.Build

/**
 * wifi的所有属性信息
 */
class WiFiBean {

    /**
     * wifiListType starts as "0" rather than empty, so a reader that never assigns it still gets
     * "0". It is a String, so any check against it must compare with string values such as "0",
     * not with the Int 0.
     */
    var wifiListType = "0"
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    /**
     * noConLog starts empty and has no fallback, so the getter returns exactly what was last
     * stored, including an empty string.
     */
    var noConLog = ""
        get() {
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    /**
     * The setter keeps an empty value as given and the substitution happens only in the getter, so
     * the backing field stays empty and a later non-empty assignment replaces it normally.
     */
    var noConNameColor = ""
        get() {
            // Example: after noConNameColor = "" the getter returns "#000000", and after
            // noConNameColor = "#FF0000" it returns "#FF0000". The test is isEmpty, so a value
            // made only of spaces, such as " ", is not empty and is returned unchanged rather than
            // replaced.
            val result = if (field.isEmpty()) "#000000" else field//默认颜色
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return result
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    /**
     * wifiNoConListTag and wifiNoConListTitle below both start empty and are returned as stored,
     * with no trimming and no default.
     */
    var wifiNoConListTag = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    var wifiNoConListTitle = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    /**
     * Unlike noConNameColor, wifiNoConListTitleColor has no fallback, so an empty value reaches
     * the caller empty and any code that parses it as a color has to handle that case itself.
     */
    var wifiNoConListTitleColor = ""
        get() {
            for (i in 0 until 10) {}
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    /**
     * noConRBtnType starts empty, while wifiListType starts as "0". The two type-like fields
     * therefore report different values when unset, and a caller checking for "not set" needs a
     * different test for each.
     */
    var noConRBtnType = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
    /**
     * conWiFiLog begins the connected set, which matches the not-connected set above field for
     * field: conNameColor, wifiConListTag, wifiConListTitle, wifiConListTitleColor and
     * conRBtnType. The two sets share no storage, so changing a default in one leaves its
     * counterpart unchanged.
     */
    var conWiFiLog = ""
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    /**
     * conNameColor is the only field in the connected set whose getter substitutes a default, as
     * noConNameColor does in the other set.
     */
    var conNameColor = ""
        get() {
            // Same rule as noConNameColor: only an empty stored value becomes "#000000", and any
            // other string, including whitespace, is returned as stored. The field itself keeps
            // the empty value.
            val result = if (field.isEmpty()) "#000000" else field//默认颜色
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return result
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    var wifiConListTag = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    var wifiConListTitle = ""
        get() {
            for (i in 0 until 10) {}
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    /**
     * wifiConListTitleColor has no fallback, so an unset value is returned as an empty string,
     * unlike conNameColor.
     */
    var wifiConListTitleColor = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    /**
     * conRBtnType starts empty, like noConRBtnType, and nothing here limits which strings may be
     * stored in it.
     */
    var conRBtnType = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    /**
     * locationUrl opens a block of nine fields: one URL followed by four numbered text slots, each
     * paired with a color field named with the Color suffix. The wifi and empty blocks below use
     * the same layout and numbering.
     */
    var locationUrl = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    /**
     * The numbered slots One to Four are independent fields, not a list, so setting locationThree
     * does not require locationOne or locationTwo to be set, and an unset slot is simply returned
     * empty.
     */
    var locationOne = ""
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
    /**
     * The color fields in the location, wifi and empty blocks all start empty and have no default
     * in their getters, so an empty string is what callers receive until a value is assigned.
     */
    var locationOneColor = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    var locationTwo = ""
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    var locationTwoColor = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    var locationThree = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    var locationThreeColor = ""
        get() {
            for (i in 0 until 10) {}
            return field
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    var locationFour = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    var locationFourColor = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    /**
     * wifiUrl opens the second nine-field block, with the same URL, four text slots and four
     * colors as the location block. It is stored separately from locationUrl and emptyUrl.
     */
    var wifiUrl = ""
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    /**
     * wifiOne and the other wifi text slots hold whatever string is assigned. No length or content
     * check is made, so any validation has to happen before the value is set.
     */
    var wifiOne = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    var wifiOneColor = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    var wifiTwo = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
    var wifiTwoColor = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    var wifiThree = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    var wifiThreeColor = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    var wifiFour = ""
        get() {
            for (i in 0 until 10) {}
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
    var wifiFourColor = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    /**
     * emptyUrl opens the third and last nine-field block, with the same layout as the location and
     * wifi blocks and the same empty initial values.
     */
    var emptyUrl = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    /**
     * emptyOne through emptyFour, like the other numbered slots, return an empty string when
     * unset, so a caller cannot tell an unset slot from one set to "".
     */
    var emptyOne = ""
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return field
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    var emptyOneColor = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
    var emptyTwo = ""
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    var emptyTwoColor = ""
        get() {
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
            return field
        }
        set(value) {
            field = value
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    var emptyThree = ""
        get() {
            for (i in 0 until 10) {}
            return field
        }
        set(value) {
            field = value
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    var emptyThreeColor = ""
        get() {
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {}
        }
    var emptyFour = ""
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            return field
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }
    /**
     * emptyFourColor is the last property and has no fallback. Adding a default here would follow
     * the pattern of the two name-color getters, which apply it on read and leave the backing
     * field empty.
     */
    var emptyFourColor = ""
        get() {
            for (i in 0 until 10) {}
            return field
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
}
