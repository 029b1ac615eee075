/*
 * Declares a single availability check that implementers answer.
 */
package zenletra;

public interface Checkable2 {
  public abstract boolean isAvailable();
}
