/*
 * Function-reference object named loadFunction: invoking it passes the second argument to g on the
 * first, while getOwner and getSignature give y_2 and a JVM signature for reflection.
 */
package metadata

import gk.y_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import oj.h_2

object LoadFunctionReference : FunctionReference(2), (y_2, h_2) -> Any? {

    override fun invoke(p1: y_2, p2: h_2): Any? {
        return p1.g(p2)
    }

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(y_2::class.java)
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }
}
