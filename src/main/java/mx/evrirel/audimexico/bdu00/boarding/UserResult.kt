package mx.evrirel.audimexico.bdu00.boarding

import mx.evrirel.android.localcontentmanager.Entity

// --- Sealed Class para manejar los estados de carga de usuario ---
sealed class UserResult {
    data class Success(val user: Entity.AvailableUsers?) : UserResult()
    data class Error(val message: String, val code: String) : UserResult()
}
