/*
 * Predicate that is true only for a name exactly equal to expectedName.
 */
package messageactions

class PropertyNameMatcher(private val expectedName: String) : (String) -> Boolean {
    override fun invoke(name: String): Boolean = name == expectedName
}
