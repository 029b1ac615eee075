/*
 * Holds two package-visible strings, decoded once when the class loads.
 */
package com.quavafen.web.handle.ecpm;

import com.obraren.step_obraren.StringDecoder;

public class EcpmStrings {

    static String primaryKey = StringDecoder.decode("");
    static String secondaryKey = StringDecoder.decode("");

}
