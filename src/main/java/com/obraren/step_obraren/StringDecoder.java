package com.obraren.step_obraren;

/**
 * Decoder of the strings that the code keeps hidden. The first commit carries none of the encoded
 * texts (each call passes an empty literal), so nothing is decoded: a hidden string stays as it is.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return hidden;
    }

    public static String text(String hidden) {
        return hidden;
    }

    public static String decrypt(String hidden) {
        return hidden;
    }
}
