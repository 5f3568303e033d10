/*
 * Orders two strings lexicographically by UTF-16 code unit, as String.compareTo does.
 */
package panorama

class StringComparator : Function2<String, String, Int>{
    override fun invoke(f1: String, f2: String): Int {
        return f1.compareTo(f2)
    }
}
