/*
 * Interface extending o0OOOO0O with a read-only classStructure of type oo0oO0.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.o0OOOO0O
import kotlin.reflect.jvm.internal.impl.load.java.structure.oo0oO0

interface ReflectClassDescriptor : o0OOOO0O {
    val classStructure: oo0oO0
}
