/*
 * Supplies fixed string keys through the nested UpdateKeys class, whose properties are set once in
 * its init block. The keys are instance properties rather than companion members, so a caller
 * reads one by constructing UpdateKeys, and every instance holds the same values.
 */
package mx.evrirel.android.localcontentmanager

class Constants {
    /**
     * A nested, not inner, class, so UpdateKeys() can be built without a Constants instance.
     */
    class UpdateKeys {
        val lastUpdate : String
        val newAccessToken : String
        val checkin : String
        val concesionario : String
        val general : String
        val estado : String
        val legal : String
        val models : String
        val wishlist : String
        val categoriesAccessories : String
        val categoriesBoutique : String
        val dealers : String
        val userCheckin : String
        val scoreIdeas : String
        val serviceTypes : String
        val modelyears : String

        /**
         * Properties prefixed checkIn or checkin form a second group whose values carry no such
         * prefix, e.g. checkIn_voucher holds "vales" and checkin_condunt holds "codeConduct".
         */
        val checkIn_t4i : String
        val checkIn_files : String
        val checkIn_general_info : String
        val checkIn_mapGeneral : String
        val checkIn_newCategories : String
        val checkIn_benefitCategories : String
        val checkIn_voucher : String
        val checkin_condunt : String
        val checkIn_sections : String
        val checkin_shifts : String

        /**
         * Each val above is declared without an initializer, so each one must be assigned exactly
         * once here or the class will not compile.
         */
        init {
            lastUpdate = "lastUpdate"
            // Property name and value differ here: newAccessToken holds "access_token", and
            // userCheckin below holds "user".
            newAccessToken = "access_token"
            checkin = "checkIn"
            concesionario = "concesionario"
            general = "general"
            estado = "estado"
            legal = "legal"
            models = "models"
            wishlist = "wishlist"
            categoriesAccessories = "categoriesAccessories"
            categoriesBoutique = "categoriesBoutique"
            dealers = "dealers"
            userCheckin = "user"
            scoreIdeas = "scoreIdeas"
            serviceTypes = "servicetypes"
            modelyears = "modelyears"

            checkIn_t4i = "t4i"
            checkIn_files = "files"
            checkIn_general_info = "generalInfo"
            checkIn_mapGeneral = "mapGeneral"
            checkIn_newCategories = "newCategories"
            checkIn_benefitCategories = "benefitCategories"
            checkIn_voucher = "vales"
            checkin_condunt = "codeConduct"
            checkIn_sections = "sections"
            checkin_shifts = "shifts"
        }
    }
}
