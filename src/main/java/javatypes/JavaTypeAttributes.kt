/*
 * Immutable settings describing how a Java type is used, with optional visited type parameters and
 * a default type.
 */
package javatypes

import descriptors.TypeParameter
import types.TypeDefault

internal data class JavaTypeAttributes(
        val howThisTypeIsUsed: TypeUsage,
        val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
        val isForAnnotationParameter: Boolean = false,
        val visitedTypeParameters: Set<TypeParameter>? = null,
        val defaultType: TypeDefault? = null
) {
    /**
     * Returns a copy that differs only in flexibility, leaving the receiver unchanged.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }
}
