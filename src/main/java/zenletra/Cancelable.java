/*
 * Adds a dismiss call to the ResultListener contract.
 */
package zenletra;

public interface Cancelable extends ResultListener {
  void dismiss();
}
