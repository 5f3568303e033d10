/*
 * Computes one type parameter's erased upper bound each time it is invoked. It fetches the
 * context's eraser, then passes the parameter, the owner's raw flag, and the stored attributes
 * with their default type taken from the source's class descriptor.
 */
package javatypes

import annotations.AnnotationOwner
import descriptors.ClassDescriptor
import descriptors.TypeParameter
import types.DefaultTypeSource
import types.DetectionTypeSwitches

internal class TypeParameterUpperBound(
    private val context: TypeContext,
    private val typeParameter: TypeParameter,
    private val annotationOwner: AnnotationOwner,
    private val attributes: JavaTypeAttributes,
    private val defaultTypeSource: DefaultTypeSource
) : () -> DetectionTypeSwitches {
    override fun invoke(): DetectionTypeSwitches {
        val upperBoundEraser = context.typeParameterUpperBoundEraser
        val isRaw = annotationOwner.isRaw()
        val classDescriptor: ClassDescriptor? = defaultTypeSource.descriptor()
        // A null descriptor leaves defaultType null, so the copied attributes then carry no
        // default type.
        val defaultType = classDescriptor?.defaultType()
        val attributesWithDefault = attributes.copy(defaultType = defaultType)
        return upperBoundEraser.erasedUpperBound(
            typeParameter,
            isRaw,
            attributesWithDefault
        )
    }

}
