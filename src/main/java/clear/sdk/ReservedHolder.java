/*
 * An empty class with no fields, constructors or methods.
 */
package clear.sdk;

public class ReservedHolder {
}
