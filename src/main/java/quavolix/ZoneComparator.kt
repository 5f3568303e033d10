package quavolix

import app.geometry.ZoneRect

/** Orders privacy zones as they read on screen: top to bottom, then left to right. */
class ZoneComparator : Comparator<ZoneRect> {
    override fun compare(a: ZoneRect, b: ZoneRect): Int =
        if (a.top != b.top) a.top.compareTo(b.top) else a.left.compareTo(b.left)
}
