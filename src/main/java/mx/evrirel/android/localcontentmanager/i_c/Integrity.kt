/*
 * Maps fixed integer ids to constants; fromInt throws NoSuchElementException when no constant
 * carries the id.
 */
package mx.evrirel.android.localcontentmanager.i_c

enum class Integrity(val id: Int){
    INTEGRIDAD(1),
    COMPLIANCE(2),
    SISTEMA_DENUNCIAS(3),
    RISK_MANAGEMENT(4),
    EVENTS(5),
    ESTADISTICS(6);

    companion object{
        fun fromInt(value:Int)=values().first{it.id==value}
    }

}
