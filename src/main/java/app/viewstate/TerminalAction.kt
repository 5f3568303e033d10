package app.viewstate

import terminal.model.TerminalEntry
import terminal.model.TerminalGroup

/**
 * What a finished request asks the two-factor screen to do with its phone list.
 */
sealed class TerminalAction {
    /** The phone was removed. */
    data class TerminalUpdateAction(val item: TerminalEntry) : TerminalAction()

    /** The phone was trusted; it moves to the end of the list. */
    data class TerminalTrustAction(val item: TerminalEntry) : TerminalAction()

    /** A code was sent; the verification dialog counts down from [data] seconds. */
    data class TerminalProgressAction(val data: Float) : TerminalAction()

    /** The phone list, grouped into trusted and other phones. */
    data class TerminalListAction(val list: List<TerminalGroup>) : TerminalAction()
}
