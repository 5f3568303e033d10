package model

/** The three buttons of the doorbell's play tool bar, first to third from the left. */
interface PlayToolModel {
    fun onFirstButtonClick()
    fun onSecondButtonClick()
    fun onThirdButtonClick()
}
