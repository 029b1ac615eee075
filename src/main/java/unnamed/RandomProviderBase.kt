/*
 * Extends Progression without adding any members of its own.
 */
package unnamed

public interface RandomProviderBase : Progression
