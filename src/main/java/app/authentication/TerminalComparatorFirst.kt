package app.authentication

import terminal.model.TerminalEntry

/**
 * Orders the trusted phones: this phone first, then by name.
 */
internal class TerminalComparatorFirst : Comparator<TerminalEntry> {
    override fun compare(first: TerminalEntry, second: TerminalEntry): Int =
        compareValuesBy(first, second, { !it.enabled }, { it.title })
}
