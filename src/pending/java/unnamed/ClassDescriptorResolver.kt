/*
 * Declares Kotlin reflection descriptor lookups: one ClassDescriptor for an o0ooO0oO, all for an
 * O0000O00, and a yes/no check for a Name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.O0000O00
import kotlin.reflect.jvm.internal.impl.name.o0ooO0oO

interface ClassDescriptorResolver {
    fun resolveClass(classId: o0ooO0oO): ClassDescriptor?
    fun getClasses(fqName: O0000O00): Collection<ClassDescriptor>
    fun canResolve(fqName: O0000O00, name: Name): Boolean
}
