/*
 * Declares a single boolean check() callback that implementers answer with a yes-or-no result.
 */
package clear.sdk;

public interface Checkable {
    boolean check();
}
