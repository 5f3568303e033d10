package feedback

import callback.DevicesLogCallback

/**
 * The feedback screen's listener for its device-log list.
 */
interface FeedbackCallback : DevicesLogCallback
