package mx.evrirel.audimexico.h03

//=== request ======
data class CalendarRequest (
    var type: String? = "",
    var month: String? = "",
    var year: String? = ""
)
