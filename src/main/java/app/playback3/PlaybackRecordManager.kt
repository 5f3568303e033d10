package app.playback3

/**
 * Reply codes and log tag shared by the record search parsers and mappers.
 */
class PlaybackRecordManager {
    val tag = "PlaybackRecordManager"

    /** body.result of a search the device answered. */
    val successCode = "success"

    /** body.result of a search the device could not run. */
    val errorCode = "failed"
}
