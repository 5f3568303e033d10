/*
 * Each invoke creates a new TaskFactoryImpl instance, returned as Any.
 */
package app.request

import task.TaskFactoryImpl

object TaskFactoryImplFactory : Function0<Any> {
    override fun invoke(): Any = TaskFactoryImpl()
}
