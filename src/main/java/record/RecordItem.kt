package record

/**
 * One recording of the shown channel in the live screen's record list.
 */
class RecordItem
