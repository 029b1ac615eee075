package com.quavafen.stepaward.base.utils;

/** Whether a text has something to show: not null and not only blanks. */
public class TextChecker {

    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
