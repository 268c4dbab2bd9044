/*
 * Builds the fixed lists of topic tiles, menu sections and year or semester selectors used by the
 * integrity screens, each as a new ArrayList of GenericItem filled through apply blocks. Two
 * helpers instead flatten a ListDetailCategories response into one list, subcategories first and
 * files after, and one of them picks a single entry out of that list. The year lists are computed
 * from the device calendar at call time. Every member sits in the companion object, and none keeps
 * state between calls.
 */
package mx.evrirel.audimexico.mic

import java.util.Calendar

import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.android.localcontentmanager.i_c.Integrity
import mx.evrirel.android.localcontentmanager.i_c.ListDetailCategories
import mx.evrirel.audimexico.R

class UtilsIC {
    companion object {

        /**
         * Returns four integrity tiles in display order. Every call allocates new items, so
         * changes one caller makes never reach another call's result.
         */
        fun getListTopicIntegrity(): ArrayList<GenericItem> {
            val listData = ArrayList<GenericItem>()

            val item1 = GenericItem().apply {
                name = "Esenciales de grupo"
                idColor = "#1A1A1A"
                icon = R.drawable.ic_esenciales
            }
            listData.add(item1)

            val item2 = GenericItem().apply {
                name = "Valores de Acme"
                idColor = "#0DA20D"
                icon = R.drawable.ic_favorite
            }
            listData.add(item2)

            val item3 = GenericItem().apply {
                name = "Eventos"
                idColor = "#0D6EFD"
                icon = R.drawable.ic_calendar
            }
            listData.add(item3)

            val item4 = GenericItem().apply {
                name = "Estadísticas"
                idColor = "#8944AB"
                icon = R.drawable.ic_graphs
            }
            listData.add(item4)
            return listData
        }

        /**
         * Same pattern as the integrity tiles, with five compliance tiles in the order they are
         * added.
         */
        fun getListTopicCompliance(): ArrayList<GenericItem> {
            val listData = ArrayList<GenericItem>()

            val item1 = GenericItem().apply {
                name = "Código de conducta"
                idColor = "#000000"
                icon = R.drawable.ic_catalogue
            }
            listData.add(item1)

            val item2 = GenericItem().apply {
                name = "Anticorrupción: Regalos e invitaciones"
                idColor = "#FFAA00"
                icon = R.drawable.ic_regalos
            }
            listData.add(item2)

            val item3 = GenericItem().apply {
                name = "Prevención de lavado de dinero"
                idColor = "#0DA20D"
                icon = R.drawable.ic_prevencion
            }
            listData.add(item3)

            val item4 = GenericItem().apply {
                name = "Derechos humanos"
                idColor = "#0D6EFD"
                icon = R.drawable.ic_derechos
            }
            listData.add(item4)

            val item5 = GenericItem().apply {
                name = "BPDD"
                idColor = "#8944AB"
                icon = R.drawable.ic_bpdd
            }
            listData.add(item5)
            return listData
        }

        /**
         * Unlike the other builders, the first entry is the caller's own item: apply overwrites
         * its icon, color and name in place, so the object passed in is altered and then listed.
         * The second entry is new and is the only tile here that carries a file URL and file type.
         */
        fun getListTopicComplaints(item: GenericItem): ArrayList<GenericItem>{
            val list = ArrayList<GenericItem>()
            list.clear()
            val item1 = item.apply {
                icon = R.drawable.ic_documents
                idColor = "#1A1A1A"
                name = "¿Cómo hacer mi reporte?"
            }
            list.add(item1)


            val item2 = GenericItem().apply {
                name = "Más información sobre el sistema de denuncias de Acme"
                idColor = "#0DA20D"
                icon = R.drawable.ic_weblink
                file_url = "https://www.acme.example/mx/web/es/acme-en-mexico/sistema-de-denuncias.html"
                file_type = "html"
            }
            list.add(item2)
            return list
        }


        /**
         * Builds four menu sections. Each one also sets typeItem to an Integrity value and
         * nameSection to a section title; getQuoteTopicforId accepts these same values.
         */
        fun getListMenu(): ArrayList<GenericItem> {
            val listData = ArrayList<GenericItem>()

            val item1 = GenericItem().apply {
                name = "integrity"
                idColor = "#0D6EFD"
                icon = R.drawable.integridad
                typeItem = Integrity.INTEGRIDAD
                nameSection = "Integridad"
            }
            listData.add(item1)

            val item2 = GenericItem().apply {
                name = "compliance"
                idColor = "#0DA20D"
                icon = R.drawable.ic_compliance
                typeItem = Integrity.COMPLIANCE
                nameSection = "Compliance"
            }
            listData.add(item2)

            val item3 = GenericItem().apply {
                name = "whistleblowingSystem"
                idColor = "#F50537"
                icon = R.drawable.ic_denuncias
                typeItem = Integrity.SISTEMA_DENUNCIAS
                nameSection = "Sistema de denuncias"
            }
            listData.add(item3)

            val item4 = GenericItem().apply {
                name = "riskManagement"
                idColor = "#FFAA00"
                icon = R.drawable.ic_documents
                typeItem = Integrity.RISK_MANAGEMENT
                nameSection = "Risk Management"
            }
            listData.add(item4)
            return listData
        }


        /**
         * Returns the text between the first <body> and the next </body>. For example
         * "<html><body>Hi</body></html>" becomes "Hi". Kotlin's substringAfter and substringBefore
         * return their whole input when the delimiter is absent, so a string without these tags
         * comes back unchanged.
         */
        fun getCleanString(item: String): String? {
            val index = "<body>"
            val index2 = "</body>"
            return item.substringAfter(index).substringBefore(index2)
        }

        /**
         * Only INTEGRIDAD yields an intro sentence; every other type yields an empty string.
         */
        fun getQuoteTopicforId(type: Integrity): String {
            when (type) {
                Integrity.INTEGRIDAD -> return "Da clic sobre los íconos para conocer más sobre el programa de Integridad:"
                Integrity.COMPLIANCE -> return ""
                Integrity.SISTEMA_DENUNCIAS -> return ""
                Integrity.RISK_MANAGEMENT -> return ""
                else -> return ""
            }
            return ""
        }

        /**
         * Merges subcategories and then files, skipping null or empty lists. It returns the one
         * entry whose title or name equals findValue, ignoring case. Kotlin's single throws
         * NoSuchElementException when nothing matches and IllegalArgumentException when two or
         * more entries match, so findValue must identify exactly one entry.
         */
        fun findDescriptionService(data: ListDetailCategories, findValue:String):GenericItem{
            val itemData: ArrayList<GenericItem> = ArrayList()
            data.subcategories?.let {
                if (it.size >0){
                    itemData.addAll(it)
                }
            }
            data.files?.let {
                if (it.size >0){
                    itemData.addAll(it)
                }
            }
            return itemData.single { item -> "${item.title}".equals(findValue,true) || "${item.name}".equals(findValue,true) }
        }

        /**
         * Does the same merge as findDescriptionService without the lookup. An absent or empty
         * source adds nothing, so a response with neither source gives an empty list.
         */
        fun getListIntegrityService(data: ListDetailCategories): ArrayList<GenericItem>{
            val listResponse = ArrayList<GenericItem>()
            data.subcategories?.let {
                if (it.size >0){
                    listResponse.addAll(it)
                }
            }
            data.files?.let {
                if (it.size >0){
                    listResponse.addAll(it)
                }
            }
            return listResponse
        }

        /**
         * Returns the previous year and then the current year, with title holding the year as text
         * and id as the number. If the calendar year is Y, the entries are Y-1 and Y.
         */
        fun getListYear():ArrayList<GenericItem>{
            val listResponse = ArrayList<GenericItem>()

            val item1 = GenericItem().apply {
                title = "${getCurrentYear()-1}"
                id = getCurrentYear()-1
            }
            listResponse.add(item1)

            val item2 = GenericItem().apply {
                title = "${getCurrentYear()}"
                id = getCurrentYear()
            }
            listResponse.add(item2)

            return listResponse
        }

        /**
         * Uses the same two years as getListYear and gives each its own semester list.
         * getListSemesterSanctions runs once per year, so the two years never share list or item
         * objects.
         */
        fun getListSanctions():ArrayList<GenericItem>{
            val listResponse = ArrayList<GenericItem>()

            val item1 = GenericItem().apply {
                title = "${getCurrentYear()-1}"
                id = getCurrentYear()-1
                listSubTopic = getListSemesterSanctions()
            }
            listResponse.add(item1)

            val item2 = GenericItem().apply {
                title = "${getCurrentYear()}"
                id = getCurrentYear()
                listSubTopic = getListSemesterSanctions()
            }
            listResponse.add(item2)

            return listResponse
        }

        /**
         * Two half-year entries with ids 1 and 2, built new on each call.
         */
        fun getListSemesterSanctions():ArrayList<GenericItem>{
            val listResponse = ArrayList<GenericItem>()

            val item1 = GenericItem().apply {
                title = "Primer semestre"
                id = 1
            }
            listResponse.add(item1)

            val item2 = GenericItem().apply {
                title = "Segundo semestre"
                id = 2
            }
            listResponse.add(item2)

            return listResponse
        }

        /**
         * Reads the year from a Calendar in the device's default time zone at the moment of the
         * call.
         */
        fun getCurrentYear(): Int {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.YEAR)
        }
    }
}
