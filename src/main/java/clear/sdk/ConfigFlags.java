/*
 * Holds one global mutable boolean switch, which starts out true.
 */
package clear.sdk;

public class ConfigFlags {
    public static boolean enabled = true;
}
