/*
 * Holds the statistics event keys for the wheel, idiom-answer and sign-in activity pages, each
 * produced once at class load by StringDecoder.decode.
 */
package com.xm.ark.support.functions.utils;

import com.obraren.step_obraren.StringDecoder;

/**
 * 统计埋点常量
 */
public class StatisticsConstant {

    public static final String WheelFragment_Activity = StringDecoder.decode("");

    public static final String IdiomAnswerFragment_Activity = StringDecoder.decode("");

    public static final String SdkSignFuliActivity_Activity = StringDecoder.decode("");
}
