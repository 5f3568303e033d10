/*
 * A reflective generic type BaseDeviceParamResponse<T…> built from the given type arguments, with
 * no owner type, for code that needs the full response type at runtime.
 */
package com.module.fenvatec.util

import com.module.core.bean.param.BaseDeviceParamResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(@JvmField val typeArguments: Array<Type>) :
    ParameterizedType {
    @JvmField
    val rawType: Class<*> = BaseDeviceParamResponse::class.java

    constructor(typeArgument: Type) : this(arrayOf(typeArgument))

    override fun getActualTypeArguments(): Array<Type> = typeArguments

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = rawType

}
