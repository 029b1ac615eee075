/*
 * Declares per-class member queries over Kotlin reflection descriptors, each taking the
 * ClassDescriptor to inspect. It nests EmptyClassMemberScope as an implementation that knows
 * nothing.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.O00OOOO
import kotlin.reflect.jvm.internal.impl.descriptors.oOoOoo0O
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.o00000OO

interface ClassMemberScope {

    fun getTypes(classDescriptor: ClassDescriptor): Collection<o00000OO>
    /**
     * Narrows the results to one Name; the empty scope answers with an empty collection, never
     * null.
     */
    fun getDescriptorsByName(name: Name, classDescriptor: ClassDescriptor): Collection<O00OOOO>
    fun getDescriptors(classDescriptor: ClassDescriptor): Collection<oOoOoo0O>
    fun getNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns an empty collection for every query.
     */
    object EmptyClassMemberScope : ClassMemberScope {
        // emptyList returns a shared read-only instance, so callers must not cast it to a mutable
        // list and modify it.
        override fun getTypes(classDescriptor: ClassDescriptor): Collection<o00000OO> = emptyList()
        override fun getDescriptorsByName(name: Name, classDescriptor: ClassDescriptor): Collection<O00OOOO> = emptyList()
        override fun getDescriptors(classDescriptor: ClassDescriptor): Collection<oOoOoo0O> = emptyList()
        override fun getNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
