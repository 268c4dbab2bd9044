/*
 * Fetches KPI dashboard data from the server for a given month and year and turns the JSON replies
 * into Entity objects for the caller. Each public getter follows the same path: it checks
 * connectivity, sends one GET-style jsonRequest, checks the response's result and data, and hands
 * the data to a private parser. The parsers run Gson on a background coroutine and call back on
 * the main thread, so the getters' onFinish also runs there. parseKpiManual is the exception: it
 * merges a "result" array into a single KpiArray synchronously on the caller's thread. No state is
 * shared between calls except the TAG used for logging.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.KpiArrayLiefeListType
import mx.evrirel.android.localcontentmanager.KpiArrayUepListType
import mx.evrirel.android.localcontentmanager.KpiArrayWomenListType
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no instance state; all behaviour lives in the companion object, so callers use it as
 * KPIDetailRepository.getKpiDetailX(...) without constructing it.
 */
class KPIDetailRepository {

    /**
     * Functions here are stateless and share only the logging tag, so they may be called in any
     * order and concurrently.
     */
    companion object {
        val TAG = Utilies.getConstant("")
        val getKpiDetail = Utilies.getConstant("")

        /**
         * Loads the engagement detail for month/year and reports (success, list of
         * DetailKPIFactory). On every failure path that reaches onFinish, the list is a new empty
         * ArrayList rather than null, so callers can iterate without a null check.
         */
        fun getKpiDetailEngagement(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                                onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"processRoutes started")
            // Offline is detected before any request is built, so no network work is attempted
            // without a connection.
            if(ServerClient.appHasInternet(applicationContext)) {
                // month and year are concatenated into the query as given, without encoding; the
                // query starts with "?&", so the server sees an empty first parameter before
                // month.
                serverClient.jsonRequest("kpis/dashboard/engagement?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        // Only the exact result string "success" counts; any other value falls to
                        // the error branch below.
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"searchAndProcessFavs ended")
                                // Parsing is pushed to a background coroutine; its callback is
                                // posted back to Dispatchers.Main, so onFinish here runs on the UI
                                // thread even though jsonRequest's callback may not.
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            // A 409 response still reports failure to the caller but shows no
                            // toast; every other failure code shows the generic error message.
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                // With no connection the user sees a short toast and onFinish(false, empty) is
                // called at once, before this method returns.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Same flow as getKpiDetailEngagement but against the factoryCosts endpoint; the reply
         * must hold a "factories" array for parseDetailKpi.
         */
        fun getKpiDetailFactory(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                                onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"FactoryGet started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/factoryCosts?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Same flow as getKpiDetailEngagement, against the audit endpoint, returning the
         * "factories" entries as DetailKPIFactory items.
         */
        fun getKpiDetailAudi(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                                onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/audit?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"audit-dashboard ended HARDCODED!!!!!!")
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Same flow as getKpiDetailEngagement, against the uep endpoint; the detail list shape is
         * shared with the other getters.
         */
        fun getKpiDetailUep(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                            onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/uep?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"searchAndProcessFavs ended")
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Same flow as getKpiDetailEngagement, against the liefertreue endpoint.
         */
        fun getKpiDetailLiefer(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                            onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/liefertreue?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"searchAndProcessFavs ended")
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Same flow as getKpiDetailEngagement, against the hpu endpoint.
         */
        fun getKpiDetailHpu(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                               onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/hpu?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"searchAndProcessFavs ended")
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Same flow as getKpiDetailEngagement, against the projektstatus endpoint.
         */
        fun getKpiDetailProject(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                            onFinish:(Boolean,ArrayList<Entity.DetailKPIFactory>) ->Unit){
            Log.d(TAG,"processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/projektstatus?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"searchAndProcessFavs ended")
                                parseDetailKpi(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false,ArrayList())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,ArrayList())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,ArrayList())
            }
        }

        /**
         * Unlike the list getters, the pkg endpoint maps to one Entity.KpiPkg; failures pass a
         * freshly constructed default KpiPkg instead of null.
         */
        fun getKpiDetailPkg(applicationContext:Context, serverClient: ServerClient,month:String,year:String,
                            onFinish:(Boolean,Entity.KpiPkg) ->Unit){
            Log.d(TAG,"processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("kpis/dashboard/pkg?&month="+month+"&year="+year, 0, "jsonObject", null, true){
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data="+_response.data)
                            if (_response.data != null) {
                                Log.d(TAG,"searchAndProcessFavs ended")
                                // The whole data object is mapped onto KpiPkg, so no particular
                                // key is required here.
                                parseDetailKpiPkg(_response.data!!){success,DetailFactorys->
                                    if(success){
                                        onFinish(true,DetailFactorys)
                                    }else{
                                        onFinish(false,Entity.KpiPkg())
                                    }
                                }
                            } else {
                                onFinish(false,Entity.KpiPkg())
                            }
                        } else {
                            Log.e(TAG, "searchAndProcessFavs failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false,Entity.KpiPkg())
                        }
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false,Entity.KpiPkg())
            }
        }

        /**
         * Fetches the dashboard summary for one kpiType and month/year. The data must contain a
         * "result" key, otherwise the call fails with an empty list.
         */
        fun getKpiFactory(applicationContext:Context, serverClient: ServerClient,
                          type:String, month:String,year:String,
                            onFinish:(Boolean, ArrayList<Entity.KpiArray>) ->Unit) {
            Log.d(TAG, "processRoutes started")
            if (ServerClient.appHasInternet(applicationContext)) {
                // Here kpiType is the first query parameter, so the string starts with "?kpiType="
                // rather than "?&".
                serverClient.jsonRequest("kpis/dashboard?kpiType="+type+"&month="+month+"&year="+year, 0, "jsonObject", null, true) {
                    val _response = it
                    if (_response != null) {
                        if (_response.result == "success"){
                            Log.d(TAG, "searchAndProcessFavs ended, _response.data=" + _response.data)
                            // The has("result") check protects parseKpi, which reads
                            // getJSONArray("result") without its own check.
                            if(_response.data != null && _response.data!!.has("result")){
                                Log.d(TAG, "searchAndProcessFavs ended")
                                parseKpi(_response.data!!) { success, DetailFactorys ->
                                    if (success) {
                                        onFinish(true, DetailFactorys)
                                    } else {
                                        onFinish(false, ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false, ArrayList())
                            }
                        } else {
                            // This getter shows no toast for server errors, whatever the code;
                            // only the offline branch below informs the user.
                            Log.e(TAG, "Kpi failed")
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getDetailKPI ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        /**
         * Maps the entire response object to one KpiPkg with Gson on Dispatchers.Default, then
         * delivers it on the main thread with success set to true.
         */
        private fun parseDetailKpiPkg(responseData:JSONObject,onFinish: (success:Boolean,DetailFactorys:Entity.KpiPkg) -> Unit) {
            Log.d(TAG, "parseStopsData started")
            var jsonObject: JSONArray? = null
            var data= Entity.KpiPkg()
            // GlobalScope ties the work to the process, not to any screen, so the callback can
            // arrive after the caller's UI has gone away.
            GlobalScope.async (Dispatchers.Default) {
                val gson = Gson()
                // Gson fills KpiPkg fields whose JSON names match and leaves fields absent from
                // the JSON at their defaults.
                data=gson.fromJson<Entity.KpiPkg>(responseData.toString(), Entity.KpiPkg::class.java)

                withContext(Dispatchers.Main) { onFinish(true,data) }
            }
        }

        /**
         * Reads the "factories" array and converts each element into a DetailKPIFactory,
         * preserving array order, on a background coroutine.
         */
        private fun parseDetailKpi(responseData:JSONObject,onFinish: (success:Boolean,DetailFactorys:ArrayList<Entity.DetailKPIFactory>) -> Unit) {
            Log.d(TAG, "parseStopsData started")
            var jsonObject: JSONArray? = null
            var data: Entity.DetailKPIFactory = Entity.DetailKPIFactory()
            // The list is filled inside the coroutine and is only handed to onFinish after the
            // loop ends, so the caller never sees a partial list.
            val arrayDetailList: ArrayList<Entity.DetailKPIFactory> = ArrayList<Entity.DetailKPIFactory>()
            GlobalScope.async (Dispatchers.Default) {
                var i = 0
                // getJSONArray throws JSONException when "factories" is missing or is not an
                // array.
                jsonObject = responseData.getJSONArray("factories")
                while(jsonObject!!.length() > i) {
                    val gson = Gson()
                    // Each element is re-serialised to text and parsed on its own; for example, a
                    // "factories" array of 3 objects yields a list of 3 entries in index order 0,
                    // 1, 2.
                    data=gson.fromJson<Entity.DetailKPIFactory>(jsonObject!!.get(i).toString(), Entity.DetailKPIFactory::class.java)
                        arrayDetailList.add(data)
                    i++
                }
                // The callback is switched to the main thread so callers can update views
                // directly.
                withContext(Dispatchers.Main) { onFinish(true,arrayDetailList) }
            }
        }


        /**
         * Converts the "result" array into a list of KpiArray with one Gson call on a background
         * coroutine, then calls back on the main thread.
         */
        private fun parseKpi(responseData:JSONObject,onFinish: (success:Boolean,DetailFactorys: ArrayList<Entity.KpiArray>) -> Unit) {
            Log.d(TAG, "parseStopsData started")
            var jsonObject: JSONArray? = null
            var data:Entity.KpiArray
            var arrayDetailList: ArrayList<Entity.KpiArray> = ArrayList<Entity.KpiArray>()
            val gson = Gson()
            GlobalScope.async (Dispatchers.Default) {
                // Entity.KpiArray.TYPE is passed as the target type so the result is assigned as
                // an ArrayList of KpiArray; a plain class literal would not carry the element type
                // through generic erasure.
                arrayDetailList=gson.fromJson<ArrayList<Entity.KpiArray>>( responseData.getJSONArray("result").toString(),
                        Entity.KpiArray.TYPE)
                withContext(Dispatchers.Main) { onFinish(true,arrayDetailList) }
            }
        }

        /**
         * Builds a single KpiArray by merging sections spread over the entries of "result". Unlike
         * the other parsers it runs synchronously, so onFinish is called before this function
         * returns, on the caller's thread.
         */
        internal fun parseKpiManual(responseData:JSONObject?, onFinish: (success:Boolean, array: ArrayList<Entity.KpiArray>?) -> Unit) {
            Log.d(TAG, "parseKPIData Manual, parse success! from Entity.MainDetailKPI::class.java")
            val gson = Gson()
            var array: JSONArray
            var object0: JSONObject
            var result: Entity.KpiArray

            // A null object or one without "result" yields onFinish(false, null); callers of this
            // function must handle a null list.
            if(responseData!=null && responseData.has("result")){
                array = responseData.getJSONArray("result")
                // At least 8 entries are required; for example, a "result" of 7 entries fails with
                // (false, null), while 10 entries are all scanned.
                if(array.length()>=8){
                    // One shared KpiArray collects every section, so each entry fills at most one
                    // field of the same object.
                    result = Entity.KpiArray()
                    val list = ArrayList<Entity.KpiArray>()
                    // each entry of "result" carries one KPI section under its own key
                    for(i in 0 until array.length()){
                        object0 = array.getJSONObject(i)
                        // Keys are tested in this fixed order and only the first match per entry
                        // is used; an entry holding both factoryCosts and hpu sets only
                        // factoryCosts. A later entry with an already-seen key overwrites the
                        // earlier value.
                        if(object0.has("factoryCosts")) {
                            // isJSONArray calls back synchronously, so the field is set before the
                            // next entry is read. When the value is not an array the callback gets
                            // null, and Gson returns null for a null string, so the field becomes
                            // null.
                            isJSONArray(object0, "factoryCosts", { success, jsonarray ->
                                result.factoryCosts = gson.fromJson(jsonarray, Entity.KpiATFactory::class.java)
                            })
                        } else if(object0.has("auditNote")) {
                            isJSONArray(object0, "auditNote", { success, jsonarray ->
                                result.auditNote = gson.fromJson(jsonarray, Entity.KpiATAudit::class.java)
                            })
                        } else if(object0.has("uep")) {
                            // uep is read through a list type token, so it becomes a collection
                            // rather than a single object.
                            isJSONArray(object0, "uep", { success, jsonarray ->
                                result.uep = gson.fromJson(jsonarray, KpiArrayUepListType().type)
                            })
                        } else if(object0.has("schadensfalle")) {
                            isJSONArray(object0, "schadensfalle", { success, jsonarray ->
                                result.schadensfalle = gson.fromJson(jsonarray, Entity.KpiATSchadensfalle::class.java)
                            })
                        } else if(object0.has("projektstatus")) {
                            isJSONArray(object0, "projektstatus", { success, jsonarray ->
                                result.projektstatus = gson.fromJson(jsonarray, Entity.KpiATProjektstatus::class.java)
                            })
                        } else if(object0.has("pkg")) {
                            isJSONArray(object0, "pkg", { success, jsonarray ->
                                result.pkg = gson.fromJson(jsonarray, Entity.KpiATPkg::class.java)
                            })
                        } else if(object0.has("liefertreue")) {
                            // liefertreue also uses a list type token.
                            isJSONArray(object0, "liefertreue", { success, jsonarray ->
                                result.liefertreue = gson.fromJson(jsonarray, KpiArrayLiefeListType().type)
                            })
                        } else if(object0.has("engagement")) {
                            isJSONArray(object0, "engagement", { success, jsonarray ->
                                result.engagement = gson.fromJson(jsonarray, Entity.KpiATEngagement::class.java)
                            })
                        } else if(object0.has("hpu")) {
                            isJSONArray(object0, "hpu", { success, jsonarray ->
                                result.hpu = gson.fromJson(jsonarray, Entity.KpiATHpu::class.java)
                            })
                        } else if(object0.has("womenShare")) {
                            // womenShare also uses a list type token.
                            isJSONArray(object0, "womenShare", { success, jsonarray ->
                                result.womenShare = gson.fromJson(jsonarray, KpiArrayWomenListType().type)
                            })
                        }
                    }
                    // A successful call always returns a list of exactly one KpiArray, even if no
                    // entry matched any known key; in that case it holds a default KpiArray.
                    list.add(result)
                    onFinish(true, list)
                }
                else onFinish(false, null)
            }
            else onFinish(false, null)
        }

        // Passes the array under lable_name as a string, or null when it is missing or not an array
        private fun isJSONArray(jsonObject: JSONObject, lable_name:String, onFinish: (success:Boolean, jsonarrayinstring:String?) -> Unit){
            // getJSONArray throws JSONException when the key is missing or its value is not a JSON
            // array; catching it turns both cases into onFinish(false, null).
            try {
                val array:JSONArray = jsonObject.getJSONArray(lable_name)
                onFinish(true, array.toString())
            }catch (e: JSONException){
                onFinish(false, null)
            }
        }

    }
}
