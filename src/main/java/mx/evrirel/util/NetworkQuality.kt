package mx.evrirel.util

/**
 * Connection levels posted by NetworkSignalMonitor, ranked from EXCELLENT down to NONE.
 */
enum class NetworkQuality {
    EXCELLENT,
    GOOD,
    MODERATE,
    POOR,
    NONE
}
