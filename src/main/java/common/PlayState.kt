package common

/** The page, device and channel of the preview the user is on (pageType 4: doorbell live). */
object PlayState {
    var pageType = 0
    var did = ""
    var channel = 0
}
