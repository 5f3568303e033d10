package app.upload

/** What a finished upload task completes with; the listener only hands it on. */
class UploadResult
