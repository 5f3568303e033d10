package floatingwindow

/**
 * Listener a floating layout is given. The floating views here neither move nor close on their
 * own, so it has nothing to report yet.
 */
interface FloatingCallback
