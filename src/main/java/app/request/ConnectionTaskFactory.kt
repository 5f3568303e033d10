/*
 * Each invoke creates a new ConnectionTask, returned as Any, for ServiceProvider.
 */
package app.request

import connection.ConnectionTask

object ConnectionTaskFactory : Function0<Any> {
    override fun invoke(): Any = ConnectionTask()
}
