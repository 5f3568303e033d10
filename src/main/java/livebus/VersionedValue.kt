package livebus

/** A value posted to an EventBus channel with the channel's count of posts at that time. */
class VersionedValue<T>(val value: T, val version: Int)
