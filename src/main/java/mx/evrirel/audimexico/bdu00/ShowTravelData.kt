package mx.evrirel.audimexico.bdu00

/**
 * Renders the loaded travel data.
 *
 * Delegates directly to [OnboardingTravelActivity.showdata].
 */
internal suspend fun OnboardingTravelActivity.showTravelData() {
    // This is only a wrapper, so any threading or suspension comes from showdata.
    showdata()
}
