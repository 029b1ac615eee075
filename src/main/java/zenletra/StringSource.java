/*
 * Supplies a string value together with a flag saying whether it is valid.
 */
package zenletra;

public interface StringSource {
    String getValue();

    boolean isValid();
}
