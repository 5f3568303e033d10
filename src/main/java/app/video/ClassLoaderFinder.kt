/*
 * Resolves class requests by loading them through the supplied ClassLoader and wrapping each
 * loaded class in ReflectedJavaClass; packages get a new ReflectedJavaPackage and need no
 * preparation.
 */
package app.video

import app.util.AppUtils
import finder.ClassFinder
import naming.QualifiedName
import reflection.ReflectedJavaClass
import reflection.ReflectedJavaPackage

class ClassLoaderFinder(@JvmField val classLoader: ClassLoader) : ClassFinder {
    override fun findClass(request: ClassFinder.Request): ReflectedJavaClass? {
        val classId = request.classId
        val packageName = classId.packageName()
        // Nested names become binary names: Outer.Inner in package a.b loads as a.b.Outer$Inner,
        // and in the root package as Outer$Inner.
        val className = classId.relativeClassName().asString().replace('.', '$')

        val fqName = if (packageName.isRoot()) className else packageName.asString() + "." + className
        val klass = AppUtils.tryLoadClass(classLoader, fqName)

        return klass?.let { ReflectedJavaClass(it) }
    }

    override fun createPackageSource(fqName: QualifiedName): ReflectedJavaPackage {
        return ReflectedJavaPackage(fqName)
    }

    override fun preparePackage(packageFqName: QualifiedName) {
        // Nothing to prepare
    }
}
