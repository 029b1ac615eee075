package com.obraren.step_obraren;

/**
 * The view bindings' hidden message prefix, one more form of {@link StringDecoder}: the first
 * commit carries none of the encoded texts, so nothing is decoded.
 */
public final class SdkConfig {

    private SdkConfig() {
    }

    public static String prefix(String hidden) {
        return hidden;
    }
}
