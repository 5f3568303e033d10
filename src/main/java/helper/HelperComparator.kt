package helper

import applifecycle.AppLifecycleModule

/**
 * Orders the application modules by ascending priority, so the core and database modules
 * (priority 1) are created before the feature modules.
 */
class HelperComparator : Comparator<AppLifecycleModule> {
    override fun compare(first: AppLifecycleModule, second: AppLifecycleModule): Int =
        first.getPriority().compareTo(second.getPriority())
}
