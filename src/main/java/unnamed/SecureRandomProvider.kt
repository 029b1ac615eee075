/*
 * Extends RandomProviderBase without adding members, inheriting only Progression's contract.
 */
package unnamed

public interface SecureRandomProvider : RandomProviderBase
