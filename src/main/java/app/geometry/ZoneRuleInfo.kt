package app.geometry

/**
 * The zones of one channel as loaded from the device: rectangles, or polygons when the device
 * gives point lists. PrivacyZoneChannelHandler fills only one of the two.
 */
class ZoneRuleInfo(val rects: List<ZoneRect>?, val polygons: MutableList<Polygon>?)
