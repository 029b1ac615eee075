/*
 * Source-retained annotation holding an authorization platform constant. Its value comes from
 * StringDecoder when the class is initialized.
 */
package com.obraren.tool.auth;

import com.obraren.step_obraren.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IAuthPlatform {

    /** 支付宝授权 */
    String Alipay = StringDecoder.decode("");
}
