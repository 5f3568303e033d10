package args

import android.os.Bundle

/**
 * The arguments a fragment was opened with, taken again each time its view is created.
 */
class FragmentArgs(val bundle: Bundle?)
