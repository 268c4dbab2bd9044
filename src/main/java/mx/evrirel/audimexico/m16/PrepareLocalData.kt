package mx.evrirel.audimexico.m16

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity

// Returns the Int result from withContext(Dispatchers.Main).
// Copies each non-null field of generalMapData onto trips.
suspend fun prepareLocalData(generalMapData: Entity.InfoGenerals, trips: MainTrips): Int {
    // Null fields are skipped, so trips keeps whatever value it already had for them.
    generalMapData.faq?.let { trips.FAQ = it }
    generalMapData.rules?.let { trips.rules = it }
    generalMapData.schedules?.let { trips.SchedulesURL_PDF = it }
    generalMapData.prodPlattaform?.let { trips.gatesURL_PDF_Prod = it }
    generalMapData.centralPlataform?.let { trips.gatesURL_PDF_Central = it }

    // The UI work runs on the main dispatcher.
    return withContext(Dispatchers.Main) {
        // Runs only after every setter above, so the UI step sees the copied values; its Int
        // becomes the function's result.
        PrepareLocalDataUi(trips)
    }
}
