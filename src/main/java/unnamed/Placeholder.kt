/*
 * Declares an empty internal open class with no members.
 */
package unnamed

internal open class Placeholder
