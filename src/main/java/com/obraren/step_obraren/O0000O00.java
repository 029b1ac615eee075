package com.obraren.step_obraren;

/**
 * Second form of the hidden-string decoder, as its callers name it. It decodes nothing: a hidden
 * string stays as it is.
 */
public final class O0000O00 {

    private O0000O00() {
    }

    public static String o0ooO0oO(String hidden) {
        return hidden;
    }
}
