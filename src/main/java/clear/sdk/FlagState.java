/*
 * Holds one global mutable boolean switch, which starts out false.
 */
package clear.sdk;

public class FlagState {
    public static boolean active = false;
}
