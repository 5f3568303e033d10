package app.request

import navigation.ArouterNavigator

/**
 * Each invoke returns the ArouterNavigator object, as Any.
 */
object ArouterNavigatorFactory : Function0<Any> {
    override fun invoke(): Any = ArouterNavigator
}
