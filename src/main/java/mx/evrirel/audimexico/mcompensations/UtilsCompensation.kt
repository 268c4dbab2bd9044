/*
 * Builds lists of ItemSummary rows from a SummaryDetail whose amounts and balances arrive as
 * strings. Each row is tagged with a TypeViewSummaryEnum row kind (menu, header, concept, footer,
 * spacer, no content) and an ItemSummaryEnum section. Every builder goes through getItemSummary,
 * and cash-flow amounts pass through formatCurrency as es-MX currency text. The cash-flow list's
 * final filter relies on that text to drop zero rows. Year labels are derived from
 * UtilsIC.getCurrentYear at call time, and nothing is cached between calls.
 */
package mx.evrirel.audimexico.mcompensations

import android.util.Log
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.ItemSummaryEnum
import mx.evrirel.android.localcontentmanager.compensation.SummaryDetail
import mx.evrirel.android.localcontentmanager.compensation.TypeViewSummaryEnum
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mic.UtilsIC
import mx.evrirel.util.Utilies

class UtilsCompensation {
    /**
     * All helpers live in the companion, so callers use them without an instance, and the only
     * shared state is TAG.
     */
    companion object {
        /**
         * Holds the simple class name and is used as the log tag for the missing-footer messages
         * in getCashflow.
         */
        var TAG: String = UtilsCompensation::class.java.simpleName
        /**
         * Returns four MENU rows in fixed order: cash flow, non-economic benefits, per-event
         * benefits and subsidized benefits. Unlike rows from getItemSummary, each menu row carries
         * a drawable and a hex colour, and its description is null.
         */
        fun getMainMenu(): ArrayList<ItemSummary> {
            val model: ArrayList<ItemSummary> = ArrayList()
            model.add(ItemSummary("Flujo de efectivo", null, R.drawable.ic_cash_flow, "#0DA20D",
                ItemSummaryEnum.CASH_FLOW, TypeViewSummaryEnum.MENU))
            model.add(ItemSummary("Prestaciones no económicas", null, R.drawable.ic_documents, "#FDA90D",
                ItemSummaryEnum.NON_ECONOMIC_BENEFITS, TypeViewSummaryEnum.MENU))
            model.add(ItemSummary("Prestaciones no económicas por evento", null, R.drawable.ic_calendar, "#944AFB",
                ItemSummaryEnum.NON_ECONOMIC_BENEFITS_PER_EVENT, TypeViewSummaryEnum.MENU))
            model.add(ItemSummary("Prestaciones subsidiadas", null, R.drawable.ic_car, "#AB4446",
                ItemSummaryEnum.SUBSIDIZED_BENEFITS, TypeViewSummaryEnum.MENU))
            return model
        }

        /**
         * Lists the current year and the one before it, newest first, as strings; a current year Y
         * gives ["Y", "Y-1"].
         */
        fun getListYears(): ArrayList<String>{
            val model = ArrayList<String>()
            var year : Int = UtilsIC.getCurrentYear()
            var count: Int = 0
            // Stops after two entries or once the year reaches 0, so a current year of 1 yields
            // only "1" and a non-positive year yields an empty list.
            while (year > 0 && count != 2 ){
                model.add(year.toString())
                count++
                year--
            }
            return model
        }

        /**
         * Emits three groups of cash-flow concepts, each closed by a SUMA footer whose total is
         * read from a precomputed field of detail rather than summed here. Concept rows are always
         * added first and pruned at the end by the removeAll, which drops every row whose text
         * contains "$0.00". That removes concepts with empty or zero amounts, and also any footer
         * whose total formats as zero.
         */
        fun getCashflow(detail: SummaryDetail): ArrayList<ItemSummary>{
            val model: ArrayList<ItemSummary> = ArrayList()
            // An empty sueldo is formatted as 0.0, giving "$0.00", which is pruned later; "1500"
            // becomes "$1,500.00" and stays.
            model.add(getItemSummary("Sueldo:", formatCurrency(detail.sueldo), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Aguinaldo:",
                formatCurrency(detail.aguinaldo), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Prima de vacaciones:",
                formatCurrency(detail.primaVacaciones), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Bono individual:",
                formatCurrency(detail.bonoIndividual), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Bono colectivo:", formatCurrency(detail.bonoColectivo), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("PTU:", formatCurrency(detail.PTU), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Vales de despensa:", formatCurrency(detail.valesDespensa), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Fondo de ahorro acumulado por compañia:",
                formatCurrency(detail.fondoAhorroAcumuladoCompania), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Ayuda de útiles escolares:",
                formatCurrency(detail.ayudaUtilesEscolares), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Pago tope HAY:",
                formatCurrency(detail.pagoTopeHAY), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Pagos extraordinarios:",
                formatCurrency(detail.sumaPagosExtraordinarios), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Pagos por tiempos extras:",
                formatCurrency(detail.sumaPagosTiemposExtras), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            // The first footer is added only when at least one of the twelve concepts above has a
            // non-empty string; if all are empty, only a log line is written.
            if (detail.sumaPagosTiemposExtras.isNotEmpty() || detail.sumaPagosExtraordinarios.isNotEmpty() ||
                detail.pagoTopeHAY.isNotEmpty() || detail.ayudaUtilesEscolares.isNotEmpty() ||
                detail.fondoAhorroAcumuladoCompania.isNotEmpty() || detail.valesDespensa.isNotEmpty() ||
                detail.PTU.isNotEmpty() || detail.bonoColectivo.isNotEmpty() ||
                detail.bonoIndividual.isNotEmpty() || detail.primaVacaciones.isNotEmpty() ||
                detail.aguinaldo.isNotEmpty() || detail.sueldo.isNotEmpty() ) {
                model.add(getItemSummary("SUMA:",
                    formatCurrency(detail.sumaCompensacionFlujoEfectivo), TypeViewSummaryEnum.FOOTER, ItemSummaryEnum.CASH_FLOW))
            }
            else Log.e(TAG, "no existe en el layout")
            // This spacer is added unconditionally and survives the final filter, because an empty
            // description does not contain "$0.00".
            model.add(getItemSummary("", "", TypeViewSummaryEnum.SPACE, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Pago extraordinario:",
                formatCurrency(detail.pagoExtraordinario), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Función portavoz:",
                formatCurrency(detail.functionPortavoz), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Milog:", formatCurrency(detail.Milog), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Bono Familia:", formatCurrency(detail.bonoFamilia), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            // The second group's footer and its trailing spacer depend on the same condition, so
            // when all four fields are empty, neither row is added.
            if (detail.pagoExtraordinario.isNotEmpty() || detail.functionPortavoz.isNotEmpty() ||
                detail.Milog.isNotEmpty() || detail.bonoFamilia.isNotEmpty() ){
                model.add(getItemSummary("SUMA:",
                    formatCurrency(detail.sumaFlujoDeEfectivoExtraordinario), TypeViewSummaryEnum.FOOTER, ItemSummaryEnum.CASH_FLOW))
                model.add(getItemSummary("", "", TypeViewSummaryEnum.SPACE, ItemSummaryEnum.CASH_FLOW))
            }
            else Log.e(TAG, "no existe en el layout")
            model.add(getItemSummary("Horas extras dobles:",
                formatCurrency(detail.horasExtrasDobles), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Horas extras triples:",
                formatCurrency(detail.horasExtrasTripes), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Prima dominical:",
                formatCurrency(detail.primaDominical), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Descanso trabajado:",
                formatCurrency(detail.descansoTrabajado), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Festivo trabajado:",
                formatCurrency(detail.festivoTrabajado), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Bono por capacitación:",
                formatCurrency(detail.bonoPorCapacitacion), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Bono por exc desc trab:",
                formatCurrency(detail.bonoPorExcDescTrab), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Prima turno especial:",
                formatCurrency(detail.primaTurnoEspecial), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Hrs por cambio de turno:",
                formatCurrency(detail.hrsPorCambioDeTurno), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Día tabulado:",
                formatCurrency(detail.diaTabulado), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            model.add(getItemSummary("Complemento jornada:",
                formatCurrency(detail.complementoJornada), TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.CASH_FLOW))
            // The third group is tested against its own eleven fields, and its footer is not
            // followed by a spacer.
            if (detail.complementoJornada.isNotEmpty() || detail.diaTabulado.isNotEmpty() ||
                detail.hrsPorCambioDeTurno.isNotEmpty() || detail.primaTurnoEspecial.isNotEmpty() ||
                detail.bonoPorExcDescTrab.isNotEmpty() || detail.bonoPorCapacitacion.isNotEmpty() ||
                detail.festivoTrabajado.isNotEmpty() || detail.descansoTrabajado.isNotEmpty() ||
                detail.primaDominical.isNotEmpty() || detail.horasExtrasTripes.isNotEmpty() ||
                detail.horasExtrasDobles.isNotEmpty() ){
                model.add(getItemSummary("SUMA:",
                    formatCurrency(detail.sumaFlujoDeEfectivoFlujoDeEfectivoExtraordinario), TypeViewSummaryEnum.FOOTER, ItemSummaryEnum.CASH_FLOW))
            }
            else Log.e(TAG, "no existe en el layout")
            // Drop the concepts whose amount is zero
            model.removeAll{it.description!!.contains("$0.00")}
            return model
        }

        /**
         * Builds the personal vacation block: a header followed by up to two periods, each with an
         * optional date header, entitlement row and balance row. Each row is added only when its
         * field is non-empty, and the raw strings are shown unformatted.
         */
        fun getNonEconomicBenefitsPeople(detail: SummaryDetail): ArrayList<ItemSummary>{
            val model: ArrayList<ItemSummary> = ArrayList()
            model.add(getItemSummary("Vacaciones Personales", null, TypeViewSummaryEnum.HEADER, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            // The expiry field is only tested for presence, and the label is rebuilt from the
            // current year: year Y shows "Y-1" expiring 31.12.Y.
            if (detail.vacPersonal01FechaDeVencimiento.isNotEmpty())
                model.add(getItemSummary("${UtilsIC.getCurrentYear() - 1}",
                    "Fecha de vencimiento 31.12.${UtilsIC.getCurrentYear()}", TypeViewSummaryEnum.HEADER_DATE, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacPersonal01Derecho.isNotEmpty())
                model.add(getItemSummary("Derecho", detail.vacPersonal01Derecho, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacPersonal01SaldoDisponible.isNotEmpty())
                model.add(getItemSummary("Saldo disponible",
                    detail.vacPersonal01SaldoDisponible, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            // The second period is shifted one year later: year Y shows "Y" expiring 31.12.(Y+1).
            if (detail.vacPersonal02FechaDeVencimiento.isNotEmpty())
                model.add(getItemSummary("${UtilsIC.getCurrentYear()}",
                    "Fecha de vencimiento 31.12.${UtilsIC.getCurrentYear() + 1}", TypeViewSummaryEnum.HEADER_DATE, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacPersonal02Derecho.isNotEmpty())
                model.add(getItemSummary("Derecho", detail.vacPersonal02Derecho, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacPersonal02SaldoDisponible.isNotEmpty())
                model.add(getItemSummary("Saldo disponible",
                    detail.vacPersonal02SaldoDisponible, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            return model
        }

        /**
         * Builds the company vacation block, mirroring the personal one but reading the
         * vacCompania fields, with the same year-derived labels and presence checks.
         */
        fun getNonEconomicBenefitsCompany(detail: SummaryDetail): ArrayList<ItemSummary>{
            val model: ArrayList<ItemSummary> = ArrayList()
            model.add(getItemSummary("Vacaciones Compañia", null, TypeViewSummaryEnum.HEADER, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacCompania01FechaDeVencimiento.isNotEmpty())
                model.add(getItemSummary("${UtilsIC.getCurrentYear() - 1}",
                    "Fecha de vencimiento 31.12.${UtilsIC.getCurrentYear()}", TypeViewSummaryEnum.HEADER_DATE, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacCompania01Derecho.isNotEmpty())
                model.add(getItemSummary("Derecho", detail.vacCompania01Derecho, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacCompania01SaldoDisponible.isNotEmpty())
                model.add(getItemSummary("Saldo disponible",
                    detail.vacCompania01SaldoDisponible, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacCompania02FechaDeVencimiento.isNotEmpty())
                model.add(getItemSummary("${UtilsIC.getCurrentYear()}",
                    "Fecha de vencimiento 31.12.${UtilsIC.getCurrentYear() + 1}", TypeViewSummaryEnum.HEADER_DATE, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacCompania02Derecho.isNotEmpty())
                model.add(getItemSummary("Derecho", detail.vacCompania02Derecho, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            if (detail.vacCompania02SaldoDisponible.isNotEmpty())
                model.add(getItemSummary("Saldo disponible",
                    detail.vacCompania02SaldoDisponible, TypeViewSummaryEnum.CONCEPT, ItemSummaryEnum.NON_ECONOMIC_BENEFITS))
            return model
        }

        /**
         * Extracts the year from a date string: the third slash-separated part if the string
         * contains "/", otherwise the first dash-separated part.
         */
        fun getYearVacations(date: String): String {
            // Needs at least three slash-separated parts, otherwise indexing [2] throws; a string
            // with neither separator is returned whole by the dash split.
            if( date.contains("/") ) return date.split("/")[2]
            return date.split("-")[0]
        }

        /**
         * Central row factory whose parameter order differs from ItemSummary's constructor, where
         * the section enum comes before the view type; this method swaps them. Icon and colour are
         * always null here.
         */
        fun getItemSummary(concept:String, description:String?,
                           typeViewSummaryEnum: TypeViewSummaryEnum, itemSummaryEnum: ItemSummaryEnum ):ItemSummary {
            return  ItemSummary(concept, description,null, null,itemSummaryEnum, typeViewSummaryEnum)
        }

        /**
         * Returns a one-row list holding a NO_CONTENT message, tagged CASH_FLOW whichever section
         * requested it.
         */
        fun getEmptyItem(message: String): ArrayList<ItemSummary>{
            val model: ArrayList<ItemSummary> = ArrayList()
            model.add(getItemSummary(message,null, TypeViewSummaryEnum.NO_CONTENT,ItemSummaryEnum.CASH_FLOW))
            return model
        }

        //get the currency format
        private fun formatCurrency(amount: String, locale: Locale = Locale("es", "MX")): String {
            // Uses the Mexican Spanish currency format by default, which is what makes a zero
            // amount render as "$0.00" for the cash-flow filter.
            val format = NumberFormat.getCurrencyInstance(locale)
            return format.format(amount.ifEmpty { "0.0" }.toDouble())
        }
        //Formateo de fecha a dd.MM.yyyy
        private fun formatDate(value:String):String{
            // First parses with Utilies.DATEFORMAT_dd_MM_YYYY and re-emits the date as dd.MM.yyyy;
            // a null parse result falls back to the current date.
            try {
                return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    .format(SimpleDateFormat(Utilies.DATEFORMAT_dd_MM_YYYY).parse(value) ?: Date())
            } catch (e: Exception) {
                // Any exception from the first attempt triggers a second parse with
                // Utilies.DATEFORMAT_YYYY_MM_DD. If that also fails, its exception propagates to
                // the caller.
                return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    .format(SimpleDateFormat(Utilies.DATEFORMAT_YYYY_MM_DD).parse(value) ?: Date())
            }
        }
    }
}
