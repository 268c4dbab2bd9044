package mx.evrirel.audimexico.m18

/**
 * A benefit shown by BenefitAdapter.
 */
data class Benefit(
    var image: String = "",
    var id: String = "",
    var name: String = "",
    var url: String = ""
)
