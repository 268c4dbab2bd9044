package mx.evrirel.audimexico.h03

//=====Calendar====
//=== response =====
data class CalendarResponse (

    val calendar : Calendar?
)
