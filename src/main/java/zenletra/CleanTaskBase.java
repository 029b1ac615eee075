/*
 * Empty abstract base type with no members or behavior of its own.
 */
package zenletra;

public abstract class CleanTaskBase {
}
