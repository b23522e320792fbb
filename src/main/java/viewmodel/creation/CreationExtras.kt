/*
 * Base holder for keyed creation values; equality and hash follow the map's contents, and toString
 * shows insertion order.
 */
package viewmodel.creation

abstract class CreationExtras {
    internal val extras = LinkedHashMap<Any?, Any?>()

    /**
     * Map equality ignores order, so entries added as a,b and as b,a compare equal even though
     * their text differs.
     */
    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
