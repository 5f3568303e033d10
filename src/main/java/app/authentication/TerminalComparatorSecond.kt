package app.authentication

import terminal.model.TerminalEntry

/**
 * Orders the other (untrusted) phones by name.
 */
internal class TerminalComparatorSecond : Comparator<TerminalEntry> {
    override fun compare(first: TerminalEntry, second: TerminalEntry): Int =
        first.title.compareTo(second.title)
}
