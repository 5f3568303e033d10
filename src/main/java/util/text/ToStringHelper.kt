/*
 * Builds a "Name{field=value, ...}" string from a singly linked chain of holders, or, in its other
 * form, holds a name, an argument list and an optional outer helper. The no-arg constructor starts
 * a chain whose head and tail are the same holder, addNullField appends at the tail, and toString
 * walks from the holder after head.
 */
package util.text

import util.text.f0_2

class ToStringHelper {

    // 0: named field list rendered by toString(); 1: descriptor with its arguments and outer type
    val kind: Int

    val head: Any
    var tail: Any?
    val name: Any

    /**
     * Creates a new [ToStringHelper] instance with the given [name],
     * [head] and optional [tail].
     */
    constructor(name: vi.h_2, head: List<*>, tail: ToStringHelper?) {
        this.kind = 1
        this.name = name
        this.head = head
        this.tail = tail
    }


    /**
     * Constructs a new [ToStringHelper] instance.
     */
    constructor() {
        this.kind = 0

        val valueHolder = f0_2()
        this.name = "RemoteModel"
        this.head = valueHolder
        this.tail = valueHolder

    }

    override fun toString(): String =
        when (this.kind) {
            0 -> {
                buildString(32) {
                    append(name as String)
                    append('{')
                    var separator = ""
                    // The head holder is only an anchor and is never printed; printing starts at
                    // its c link.
                    var holder = (head as f0_2).c as f0_2?
                    while (holder != null) {
                        val value = holder.b
                        append(separator)
                        (holder.a as String?)?.let {
                            append(it).append('=')
                        }
                        if (value != null && value::class.java.isArray) {
                            // Wrapping the value in one more array lets deepToString render any
                            // array type, and trimming the outer brackets turns an int array of 1
                            // and 2 into "[1, 2]".
                            val reps = java.util.Arrays.deepToString(arrayOf(value))
                            append(reps, 1, reps.length - 1)
                        } else {
                            append(value)
                        }
                        separator = ", "
                        holder = holder.c as f0_2?
                    }
                    append('}')
                }
            }
            else -> super.toString()
        }

    /**
     * Only valid on the no-arg form, where tail is a holder; after addNullField("x") and
     * addNullField(null), toString gives "RemoteModel{x=null, null}".
     */
    fun addNullField(name: String?) {
        val valueHolder = f0_2()
        (tail as f0_2).c = valueHolder
        tail = valueHolder
        valueHolder.b = null
        valueHolder.a = name
    }
}
