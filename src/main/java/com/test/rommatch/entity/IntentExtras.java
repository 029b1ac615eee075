package com.test.rommatch.entity;

/**
 * Extras of the permission screens' results.
 */
public class IntentExtras {
    /**
     * boolean: the permissions were opened automatically.
     */
    public static final String KEY_RESULT = "key_result";
}
