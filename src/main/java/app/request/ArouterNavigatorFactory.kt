package app.request

import navigation.ArouterNavigator

/**
 * Each invoke builds a new ArouterNavigator, returned as Any.
 */
object ArouterNavigatorFactory : Function0<Any> {
    override fun invoke(): Any = ArouterNavigator()
}
