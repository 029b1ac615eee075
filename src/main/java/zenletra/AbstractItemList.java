/*
 * Generic abstract base for item lists that extends DocumentFileOps without adding any members of
 * its own.
 */
package zenletra;

import clear.sdk.DocumentFileOps;

public abstract class AbstractItemList<E> extends DocumentFileOps {
}
