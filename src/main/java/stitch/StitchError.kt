package stitch

/**
 * Raised when the native stitcher returns a non-zero result for a panorama.
 */
class StitchError : Exception("panorama stitching failed")
