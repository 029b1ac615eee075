/*
 * Declares an empty abstract base type with no members.
 */
package zenletra;

public abstract class AbstractBase {}
