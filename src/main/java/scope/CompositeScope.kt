/*
 * Sends each MemberScope query to every scope in scopes, in list order, and merges what they give.
 * The collect methods let each scope append to the caller's list. The get methods build a fresh
 * list from each scope's result. With an empty scopes list, every query yields nothing.
 */
package scope

import descriptors.ClassDescriptor
import javaclass.JavaClassDescriptor
import names.Name

class CompositeScope : MemberScope {
    /**
     * Can be replaced at any time; each call reads whatever list is current.
     */
    var scopes: List<MemberScope> = emptyList()

    override fun collectFunctions(thisDescriptor: JavaClassDescriptor, name: Name, list: ArrayList<Any?>) {
        for (scope in scopes) {
            scope.collectFunctions(thisDescriptor, name, list)
        }
    }

    override fun getConstructors(thisDescriptor: ClassDescriptor): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (scope in scopes) {
            list.addAll(scope.getConstructors(thisDescriptor))
        }
        return list
    }

    override fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any?>) {
        for (scope in scopes) {
            scope.collectProperties(thisDescriptor, name, list)
        }
    }

    override fun collectInheritedNames(thisDescriptor: ClassDescriptor, list: ArrayList<Any?>) {
        for (scope in scopes) {
            scope.collectInheritedNames(thisDescriptor, list)
        }
    }

    override fun getNestedClassifiers(thisDescriptor: JavaClassDescriptor): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (scope in scopes) {
            list.addAll(scope.getNestedClassifiers(thisDescriptor))
        }
        return list
    }
}
