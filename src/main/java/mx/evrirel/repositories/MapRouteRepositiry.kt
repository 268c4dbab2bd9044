package mx.evrirel.repositories

import android.content.Context
import android.location.Location
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.OnRequestResult
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies
import org.json.JSONObject

class MapRouteRepositiry  {

    companion object{
        val TAG = Utilies.getConstant("")
        val buildStopsEndpointPart1 = Utilies.getConstant("bWFwcy9zdG9wcw==")
        val buildStopsEndpointPart2 = Utilies.getConstant("L3NlYXJjaD9sYXRpdHVkZT0=")
        val buildStopsEndpointPart3 = Utilies.getConstant("JmxvbmdpdHVkZT0=")
        val buildStopsEndpointPart4 = Utilies.getConstant("JnR5cGU9")
        val buildStopsEndpointPart5 = Utilies.getConstant("JmtleXdvcmQ9")
        val buildStopsEndpointPart = Utilies.getConstant("P2xhdGl0dWRlPQ==")
        val buildStopsEndpointByRouteIdPart1 = Utilies.getConstant("bWFwcy9zdG9wcy9yb3V0ZS8=")
        val buildRewardsEndpointpart1= Utilies.getConstant("bWFwcy9yZXdhcmRz")
        val buildRewardsEndpointpart2= Utilies.getConstant("P2NhdGVnb3J5PQ==")
        val buildRewardsEndpointpart5= Utilies.getConstant("P2NhdGVnb3J5PWFsbA==")
        val buildRewardsEndpointpart6= Utilies.getConstant("L3NlYXJjaD90eXBlPQ==")
        val buildFavEndpointPart1= Utilies.getConstant("bWFwcy9mYXZvcml0ZXM=")
        val buildFavEndpointPart2= Utilies.getConstant("P2tleXdvcmQ9")
        val buildFavEndpointPart3= Utilies.getConstant("JmxhdGl0dWRlPQ==")
        val buildFavEndpointPart5= Utilies.getConstant("L25lYXJieT9sYXRpdHVkZT0=")
        val buildFavEndpointPart6= Utilies.getConstant("L2FsbA==")
        val buildEndPointTranport1= Utilies.getConstant("djIuMC9ib29raW5nL3N0b3BzPw==")
        val buildEndPointTranport2= Utilies.getConstant("bGF0PQ==")
        val buildEndPointTranport3= Utilies.getConstant("JmxuZz0=")
        val buildEndPointTranport4= Utilies.getConstant("dHlwZT0=")
        val buildEndPointTranport5= Utilies.getConstant("JnNlYXJjaD0=")
        val buildEndPointTranport6= Utilies.getConstant("JmNvbnRyb2xOdW1iZXI9")
        val buildEndPointTranport7= Utilies.getConstant("JmRhdGU9")
        val buildEndPointTranport8= "&shift="
        val detailPlatform= Utilies.getConstant("djIuMC9ib29raW5nL3BsYXRmb3Jtcw==")
        val buildEndPointPlatform= Utilies.getConstant("L3BsYW5uaW5nLw==")

        val likeEndPoint= Utilies.getConstant("bWFwcy9mYXZvcml0ZXMvbGlrZQ==")
        val likeTranportPoint= Utilies.getConstant("djIuMC9ib29raW5nL3N0b3BzL2Zhdm9yaXRlcw==")


        val lat= Utilies.getConstant("bGF0")
        val long= Utilies.getConstant("bG9uZw==")
        val category= Utilies.getConstant("Y2F0ZWdvcnk=")
        val all= Utilies.getConstant("YWxs")
        val Producción= Utilies.getConstant("cHJvZHVjdGlvbg==")
        val Central= Utilies.getConstant("Y2VudHJhbA==")

        val typeMapStop= Utilies.getConstant("c3RvcA==")
        val typeMapReward= Utilies.getConstant("cmV3YXJk")

        val typeKey= Utilies.getConstant("dHlwZUtleQ==")
        val destinationTypeKey= Utilies.getConstant("ZGVzdGluYXRpb25UeXBlS2V5")
        val plantKey = "plant"
        val homeKey = "home"
        val favIdKey= Utilies.getConstant("ZmF2SWRLZXk=")
        val idUserKey= Utilies.getConstant("aWRVc2VyS2V5")
        val idRouteKey= Utilies.getConstant("aWRSb3V0ZUtleQ==")

        fun searchAndProcessFavs(
            location: Any?,
            keyWord :String,
            innerViewType :Int,
            destinarionType: String,
            applicationContext: Context,
            serverClient: ServerClient,
            localData:LocalData?,
            onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)){

                serverClient.jsonRequest(
                    buildFavEndpoint(location as Location?, keyWord, destinarionType),
                    0,
                    "jsonObject",
                    null,
                    true,
                    OnRequestResult { _response ->
                        if(_response != null) {
                            if (_response.result == "success") {
                                Log.d(TAG, "searchAndProcessFavs ended, _response.data=" + _response.data)
                                if(_response.data != null) {
                                    Log.d(TAG, "searchAndProcessFavs ended")
                                    parseFavData(_response.data, innerViewType)
                                    { isSuccess: Boolean, data:ArrayList<Entity.Place> ->
                                        if(isSuccess) {
                                            onFinish(true, data)
                                        }else{
                                            onFinish(false, ArrayList())
                                        }
                                    }
                                }else{
                                    onFinish(false, ArrayList())
                                }
                            } else {
                                Log.e(TAG, "searchAndProcessFavs failed")
                                if(_response.code != 409){
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                )

            }else{
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "searchAndProcessRoutes ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }



        fun searchAndProcessRoutes(
            location: Any?,
            keyWord :String,
            destinarionType: String,
            applicationContext: Context,
            serverClient: ServerClient,
            localData:LocalData?,
            onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)){

                var endpoiont = buildStopsEndpoint(location as Location?, keyWord, destinarionType, "")
                Log.d(TAG,"Endpoint="+endpoiont)
                serverClient.jsonRequest(
                    endpoiont,
                    0,
                    "jsonObject",
                    null,
                    true,
                    OnRequestResult { _response ->
                        if(_response != null) {
                            if (_response.result == "success") {
                                Log.d(TAG, "searchAndProcessRoutes ended, _response.data=" + _response.data)
                                if(_response.data != null) {
                                    Log.d(TAG, "searchAndProcessRoutes ended")
                                    parseStopsData(_response.data)
                                    { isSuccess: Boolean, data:ArrayList<Entity.Place> ->
                                        if(isSuccess) {
                                            onFinish(true, data)
                                        }else{
                                            onFinish(false, ArrayList())
                                        }
                                    }
                                }else{
                                    onFinish(false, ArrayList())
                                }
                            } else {
                                Log.e(TAG, "searchAndProcessRoutes failed")
                                if(_response.code !=409){
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                )

            }else{
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "searchAndProcessRoutes ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        fun searchAndProcessRoutesAll(
            location: Any?,
            keyWord :String,
            destinationType: String,
            numControlUser :String,
            dateSearch:String,
            idShift:String,
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean, routes: Entity.BussTransportEndpoint?) -> Unit) {
            Log.d(TAG, "processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)){

                var endpoiont = buildStopsTransportEndpoint(location as Location?, keyWord, destinationType, numControlUser,dateSearch,idShift)
                Log.d(TAG,"Endpoint="+endpoiont)
                serverClient.jsonRequest(
                    endpoiont,
                    0,
                    "jsonObject",
                    null,
                    true,
                    OnRequestResult { _response ->
                        if(_response != null) {
                            if (_response.result == "success") {
                                Log.d(TAG, "searchAndProcessRoutesAll ended, _response.data=" + _response.data)
                                if(_response.data != null) {
                                    Log.d(TAG, "searchAndProcessRoutesAll ended")
                                    if(_response.data?.has("stops")?:false && _response.data?.has("favorites")?:false){

                                        parseStopsAndFavoritesData(_response.data)
                                        { isSuccess: Boolean, routes:Entity.BussTransportEndpoint? ->
                                            if (isSuccess) {
                                                onFinish(true, routes)
                                            } else {
                                                onFinish(false, routes)
                                            }
                                        }

                                    }else{
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                        onFinish(false,null)
                                    }

                                }else{
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    onFinish(false,null)
                                }
                            } else {
                                Log.e(TAG, "searchAndProcessRoutesAll failed")
                                if(_response.code !=409){
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, null)
                            }
                        }
                    }
                )

            }else{
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "searchAndProcessRoutesAll ended, !appHasInternet")
                onFinish(false, null)
            }
        }


        fun processRoutes(
            location: Any?,
            destinarionType: String,
            applicationContext: Context,
            serverClient: ServerClient,
            localData:LocalData?,
            onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "processRoutes started")
            if(ServerClient.appHasInternet(applicationContext)){
                val endpoiont = buildStopsEndpoint(location as Location?, "", destinarionType, "")
                Log.e(TAG,"Endpoint="+endpoiont)
                serverClient.jsonRequest(
                    endpoiont,
                    0,
                    "jsonObject",
                    null,
                    true,
                    OnRequestResult { _response ->
                        if(_response != null) {
                            if (_response.result == "success") {
                                Log.d(TAG, "processRoutes ended, _response.data=" + _response.data)
                                if(_response.data != null) {
                                        Log.d(TAG, "processRoutes ended")
                                        parseStopsData(_response.data)
                                        { isSuccess: Boolean, routes:ArrayList<Entity.Place> ->
                                            if(isSuccess) {
                                                onFinish(true, routes)
                                            }else{
                                                onFinish(false, ArrayList())
                                            }
                                        }
                                }else{
                                    onFinish(false, ArrayList())
                                }
                            } else {
                                Log.e(TAG, "processRoutes failed")
                                if(_response.code !=409){
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                )

            }else{
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processRoutes ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        fun processStopsFromRouteID(
            routeID: String?,
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "processStopsFromRouteID started")
            if(ServerClient.appHasInternet(applicationContext)){
                if( !(null==routeID || routeID.length== 0 ) ) {
                    var endpoiont = buildStopsEndpointByRouteId(routeID)
                    Log.d(TAG, "Endpoint=" + endpoiont)
                    serverClient.jsonRequest(
                        endpoiont,
                        0,
                        "jsonObject",
                        null,
                        true,
                        OnRequestResult { _response ->
                            if (_response != null) {
                                if (_response.result == "success") {
                                    Log.d(TAG, "processStopsFromRouteID ended, _response.data=" + _response.data)
                                    if (_response.data != null) {
                                        Log.d(TAG, "processStopsFromRouteID ended")
                                        parseStopsData(_response.data)
                                        { isSuccess: Boolean, routes:ArrayList<Entity.Place> ->
                                            if(isSuccess) {
                                                onFinish(true, routes)
                                            }else{
                                                onFinish(false, ArrayList())
                                            }
                                        }
                                    }else{
                                        onFinish(false, ArrayList())
                                    }
                                } else {
                                    Log.e(TAG, "processStopsFromRouteID failed")
                                    if(_response.code !=409){
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    }
                                    onFinish(false, ArrayList())
                                }
                            }
                        }
                    )
                }else{
                    Log.e(TAG, "processStopsFromRouteID ended and failes, currentLocation ==null ")
                    onFinish(false, ArrayList())
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestNotifications ended, !appHasInternet")
                onFinish(false, ArrayList())
            }

        }

        fun processRewards(
            location: Any?,
            category: String?,
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "processRewards started")
            if(ServerClient.appHasInternet(applicationContext)){
                var endpoiont = buildRewardsEndpoint(location as Location?, category)
                Log.d(TAG,"Endpoint="+endpoiont)
                serverClient.jsonRequest(
                    endpoiont,
                    0,
                    "jsonObject",
                    null,
                    true,
                    OnRequestResult { _response ->
                        if(_response != null) {
                            if (_response.result == "success") {
                                Log.d(TAG, "processRewards ended, _response.data=" + _response.data)
                                if(_response.data != null) {
                                    Log.d(TAG, "processRewards ended")
                                    parseRewardData(_response.data)
                                    { isSuccess: Boolean, routes:ArrayList<Entity.Place> ->
                                        if(isSuccess) {
                                            onFinish(true, routes)
                                        }else{
                                            onFinish(false, ArrayList())
                                        }
                                    }
                                }else{
                                    onFinish(false, ArrayList())
                                }
                            } else {
                                Log.e(TAG, "processRewards failed")
                                if(_response.code !=409){
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                )

            }else{
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processRewards ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }


        fun processUserFavs(
            location: Any?,
            category: String?,
            innerViewType: Int,
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "processUserFavs started")
            if(ServerClient.appHasInternet(applicationContext)){

                var endpoiont = buildFavEndpoint(location as Location?, category)
                Log.e(TAG,"Endpoint="+endpoiont)
                serverClient.jsonRequest(
                    endpoiont,
                    0,
                    "jsonObject",
                    null,
                    true,
                    OnRequestResult { _response ->
                        if(_response != null) {
                            if (_response.result == "success") {
                                Log.d(TAG, "processUserFavs ended, _response.data=" + _response.data)
                                if(_response.data != null) {
                                    Log.d(TAG, "processUserFavs ended")
                                    parseFavData(_response.data, innerViewType)
                                    { isSuccess: Boolean, data:ArrayList<Entity.Place> ->
                                        if(isSuccess) {
                                            onFinish(true, data)
                                        }else{
                                            onFinish(false, ArrayList())
                                        }
                                    }
                                }else{
                                    onFinish(false, ArrayList())
                                }
                            } else {
                                Log.e(TAG, "processUserFavs failed")
                                if(_response.code !=409){
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                )

            }else{
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processRewards ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }




        private fun buildStopsEndpoint(currentLocation: Location?, keyWord: String,
                                       destinarionType: String, numControlUser :String): String{
            var endpoint =  "$buildStopsEndpointPart1"
            if(destinarionType.length > 0) {
                val typeMap = if (destinarionType == ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION) Producción else Central

                if (keyWord.length > 0) {//search
                    if(currentLocation != null) {
                        endpoint += buildStopsEndpointPart2 + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude + buildStopsEndpointPart4 + typeMap + buildStopsEndpointPart5 + keyWord
                    } else {
                        endpoint += buildRewardsEndpointpart6 + typeMap +  buildStopsEndpointPart5+ keyWord
                    }
                }else{// GetStops
                    if (currentLocation != null) {
                        endpoint += buildStopsEndpointPart + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude + buildStopsEndpointPart4 + typeMap
                    }
                }
                Log.d(TAG, "buildStopsEndpoint ended, endpoint=" + endpoint)
            }

            return endpoint
        }

        private fun buildStopsTransportEndpoint(currentLocation: Location?, keyWord: String,
                                                destinarionType: String,
                                                numControlUser :String,
                                                dateSearch:String?,
                                                shift:String?): String{
            var endpoint =  "$buildEndPointTranport1"
            if(destinarionType.length > 0) {
                val typeMap = if (destinarionType == ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION) Producción else Central

                if (keyWord.length > 0) {//search
                    if(currentLocation != null) {
                        endpoint += buildEndPointTranport2 + currentLocation.latitude + buildEndPointTranport3 + currentLocation.longitude + "&" + buildEndPointTranport4 + typeMap + buildEndPointTranport5 + keyWord
                    } else {
                        endpoint += buildEndPointTranport4 + typeMap + buildEndPointTranport5 + keyWord
                    }
                }else{// GetStops
                    if (currentLocation != null) {
                        endpoint += buildEndPointTranport2 + currentLocation.latitude + buildEndPointTranport3 + currentLocation.longitude + "&" + buildEndPointTranport4 + typeMap
                    }else{
                        endpoint += buildEndPointTranport4 + typeMap
                    }
                }
                if(numControlUser.length > 0) {
                    endpoint+= buildEndPointTranport6 + numControlUser
                }
                if(dateSearch != null && dateSearch.length > 0 ){
                    endpoint += buildEndPointTranport7 + dateSearch
                }
                if(shift != null && shift.length > 0 ){
                    endpoint += buildEndPointTranport8 + shift
                }
                Log.d(TAG, "buildStopsEndpoint ended, endpoint=" + endpoint)
            }

            return endpoint
        }

        private fun buildStopsEndpointByRouteId(routeID: String) : String {
            var endpoint = buildStopsEndpointByRouteIdPart1 + routeID
            Log.d(TAG, "buildStopsEndpointByRouteId ended, endpoint=" + endpoint)

            return endpoint
        }

        private fun buildRewardsEndpoint(currentLocation: Location?, category: String?) : String {
            var endpoint = "$buildRewardsEndpointpart1"

            if(category != null && category.length != 0) {
                endpoint += buildRewardsEndpointpart2 + category
            } else {
                if(currentLocation != null) {
                    endpoint += buildStopsEndpointPart + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude
                } else {
                    endpoint += buildRewardsEndpointpart5
                }
            }

            Log.d(TAG, "buildStopsEndpoint ended, endpoint=" + endpoint)

            return endpoint
        }

        private fun buildFavEndpoint(currentLocation: Location?, keyword: String?, destinarionType: String) : String {
            var endpoint = "$buildFavEndpointPart1"
            if(keyword != null && keyword.length != 0) {
                endpoint += buildFavEndpointPart2 + keyword
                if(currentLocation != null) {
                    endpoint += buildFavEndpointPart3 + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude
                }
            } else {
                if(currentLocation != null) {
                    endpoint += buildFavEndpointPart5 + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude
                } else {
                    endpoint += buildFavEndpointPart6
                }
            }

            Log.d(TAG, "buildFavEndpoint ended, endpoint=" + endpoint)

            return endpoint
        }

        private fun buildFavEndpoint(currentLocation: Location?, category: String?) : String {
            var endpoint = "$buildFavEndpointPart1"

            if(category != null && category.length != 0) {
                endpoint += buildRewardsEndpointpart2 + category

                if(currentLocation != null) {
                    endpoint += buildFavEndpointPart3 + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude
                }
            } else {
                if(currentLocation != null) {
                    endpoint += buildFavEndpointPart5 + currentLocation.latitude + buildStopsEndpointPart3 + currentLocation.longitude
                } else {
                    endpoint += buildFavEndpointPart6
                }
            }

            Log.d(TAG, "buildFavEndpoint ended, endpoint=" + endpoint)

            return endpoint
        }

        private fun buildRewardsParams(currentLocation: Location?, _category: String?) : JSONObject {
            var params: JSONObject = JSONObject()

            try {
                if(currentLocation != null) {
                    params.put(lat, currentLocation.latitude)
                    params.put(long, currentLocation.longitude)
                }

                if(_category != null && _category.length != 0) {
                    params.put(category, _category)
                } else {
                    params.put(category, all)
                }
            } catch(e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            return params
        }



        fun parseStopsData (responseData : JSONObject?, onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "parseStopsData started")
            var dataWrapper :Entity.DataWrapper? = null
            var dataWrapperLength: Int? = null
            GlobalScope.async(Dispatchers.Main) {
                try {
                    val gson = Gson()
                    dataWrapper = gson.fromJson(responseData.toString(), Entity.DataWrapper::class.java)

                    if (dataWrapper == null) {
                        onFinish(false, ArrayList())
                    } else{
                        if(dataWrapper?.routes  == null ) {
                            onFinish(false, ArrayList())
                        } else{
                            dataWrapperLength = dataWrapper?.routes?.size
                            onFinish(true, dataWrapper?.routes?: ArrayList())
                        }
                    }

                } catch (e: Exception) {
                    dataWrapper = null
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                    onFinish(false, ArrayList())
                }

                withContext(Dispatchers.Main) {
                    prepareData(responseData, onFinish)
                }
            }
        }

        private fun  parseRewardData (responseData: JSONObject?,
                                      onFinish: (succeeded: Boolean, rewards:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "parseStopsData started")
            var dataWrapperLength: Int? = null
            var dataWrapper :Entity.DataWrapper? = null
            var data : ArrayList<Entity.Place> = ArrayList()
            GlobalScope.async(Dispatchers.Main) {
                try {
                    val gson = Gson()
                    dataWrapper = gson.fromJson(responseData.toString(), Entity.DataWrapper::class.java)
                    if (dataWrapper == null) {
                        onFinish(false, ArrayList())
                    } else{
                        if(dataWrapper?.benefits  == null ) {
                            onFinish(false, ArrayList())
                        } else{
                            dataWrapperLength = dataWrapper?.benefits?.size
                            onFinish(true, dataWrapper?.benefits?: ArrayList())
                        }
                    }
                } catch (e: Exception) {
                    dataWrapper = null
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                    onFinish(false, ArrayList())
                }

                withContext(Dispatchers.Main) {
                    prepareData(responseData, onFinish)
                }
            }
        }

        private fun parseFavData (responseData : JSONObject?, innerViewType: Int,
                                  onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
            Log.d(TAG, "parseStopsData started")
            var dataWrapperLength: Int? = null
            var dataWrapper :Entity.DataWrapper? = null
            var data : ArrayList<Entity.Place> = ArrayList()
            GlobalScope.async(Dispatchers.Main) {
                try {
                    val gson = Gson()
                    dataWrapper = gson.fromJson(responseData.toString(), Entity.DataWrapper::class.java)
                    if (dataWrapper == null) {
                        onFinish(false, ArrayList())
                    } else{
                        if(dataWrapper?.favorites  == null ) {
                            onFinish(false, ArrayList())
                        } else{
                            dataWrapperLength = dataWrapper?.favorites?.size
                            onFinish(true, dataWrapper?.favorites?: ArrayList())
                        }
                    }
                } catch (e: Exception) {
                    dataWrapper = null
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                    onFinish(false, ArrayList())
                }

                withContext(Dispatchers.Main) {
                    prepareData(responseData, onFinish)
                }
            }
        }

        private fun prepareData (responseData : JSONObject?, onFinish: (succeeded: Boolean, routes:ArrayList<Entity.Place>) -> Unit) {
        }

        private fun saveDataOnDB(notifications:ArrayList<Entity.Place>, localData:LocalData?
                                 , onFinish: (succeeded: Boolean) -> Unit)
        {
            Log.d(TAG, "saveDataOnDB started")
        }

        fun getLocalData(localData:LocalData?, onFinish: (succeeded: Boolean,
                                                              option:Entity.InfoGenerals?) -> Unit) {
            Log.d(TAG, "getLocalData started")
            if(localData != null){
                localData.getUpdateGenerals { succeeded, option -> onFinish(succeeded, option) }
            }else{
                Log.e(TAG, "getLocalData ended, and failed, localData is null")
                onFinish(false, null)
            }
        }


        /**
         * LikeToggle
         * */
        fun saveLikeRewards(
            applicationContex: Context,
            id:Int?,
            viewType:String,
            destinationType:String?,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean) -> Unit
        ){
            if(ServerClient.appHasInternet(applicationContex)){
                var params: JSONObject = JSONObject()
                val endpoint = likeEndPoint
                val _typeMap = if ( viewType ==  MainMapFragment.REWARD_LIST_TYPE) typeMapReward else typeMapStop
                try{
                    params.put( typeKey, _typeMap )
                    if( viewType == MainMapFragment.REWARD_LIST_TYPE ) {
                        params.put(MainMapFragment.benefitId, id)
                    }else{
                        params.put(MainMapFragment.stopId, id)
                    }
                    if( destinationType == ConfirmationDialog.DIALOG_TO_PLAN_OPTION ) {
                        params.put(MainMapFragment.destinationTypeKey, plantKey)
                    }else{
                        params.put(MainMapFragment.destinationTypeKey, homeKey)
                    }

                    Log.d(TAG, "Endpoint=" + endpoint + ", param=" + params)
                    serverClient.jsonRequest(endpoint, 1, "jsonObject", params,true, OnRequestResult { _response ->
                        Log.d(TAG, "saveLike ended")
                        if (_response.result == "success") {
                            if(_response.data != null) {
                                onFinish(true)
                            }else {
                                onFinish(false)
                            }
                        }else{
                            if(_response.code !=409){
                                Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                            }
                            onFinish(false)
                        }
                    })
                }catch (e:Exception){
                    e.printStackTrace()
                    onFinish(false)
                }
            }else{
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "searchAndProcessRoutes ended, !appHasInternet")
                onFinish(false)
            }

        }

        fun saveLikeTransport(
            applicationContex: Context,
            idStop:String,
            idRoute:String,
            user_id: String,
            getObject:Boolean,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean, placeData:Entity.PlaceTransPort?) -> Unit
        ){
            if(ServerClient.appHasInternet(applicationContex)){
                var savedData : Entity.PlaceTransPort? = null
                var isSuccess = false
                var params: JSONObject = JSONObject()
                val endpoint = likeTranportPoint
                val _typeMap = typeMapStop
                try {
                    params.put(typeKey, _typeMap )
                    params.put(idUserKey, user_id)
                    params.put(favIdKey, idStop) //favId
                    params.put(idRouteKey, idRoute) //idRuta

                    Log.d(TAG, "Endpoint=" + endpoint + ", param=" + params)
                    serverClient.jsonRequest(
                        endpoint,
                        1,
                        "jsonObject",
                        params,
                        true,
                        OnRequestResult { _response ->
                            Log.d(TAG, "saveLike ended")
                            if (_response.result == "success") {
                                if (_response.data != null) {
                                    GlobalScope.async(Dispatchers.Default) {
                                        try {
                                            if(_response.data?.has("data")?:false) {
                                                if(getObject){
                                                    val gson = Gson()
                                                    savedData = gson.fromJson(_response.data!!.getString("data"), Entity.PlaceTransPort::class.java)
                                                    isSuccess = true
                                                }else{
                                                    isSuccess = true
                                                }

                                            }else{
                                                savedData = null
                                                isSuccess = false
                                            }
                                        } catch (e: Exception) {
                                            savedData = null
                                            isSuccess = false
                                            e.printStackTrace()
                                            if (e.message != null) {
                                                Log.e(TAG, e.message!!)
                                            }
                                        }

                                        withContext(Dispatchers.Main) {
                                            if (getObject) {
                                                if(savedData != null){
                                                    onFinish(isSuccess, savedData)
                                                }else{
                                                    Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                                                    onFinish(false, null)
                                                }
                                            } else {
                                                onFinish(isSuccess, null)
                                            }
                                        }
                                    }

                                } else {
                                    Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                                    onFinish(false,savedData)
                                }
                            } else {
                                if(_response.code !=409){
                                    Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                                }
                                onFinish(false,savedData)
                            }
                        })
                }catch (e:Exception){
                    e.printStackTrace()
                    onFinish(false,savedData)
                }
            }else{
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "saveLikeTransport ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * UnLikeToggle
         * */
         fun removeLike(
            applicationContex: Context,
            id:Int?,
            serverClient: ServerClient,
            onFinish: (succeeded: Boolean) -> Unit
        ){

            if(ServerClient.appHasInternet(applicationContex)){
               try{
                   val endpoint = "$likeTranportPoint?id=$id"
                   Log.d(TAG, "Endpoint= DELETE / " + endpoint)
                   serverClient.jsonRequest(endpoint, 3, "jsonObject", null,true, OnRequestResult { _response ->
                       Log.d(TAG, "removeLike ended")
                       if (_response.result == "success") {
                           if(_response.data != null) {
                               onFinish(true)
                           }else {
                               onFinish(false)
                           }
                       }else{
                           if(_response.code !=409){
                               Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                           }
                           onFinish(false)
                       }
                   })
               }catch (e:Exception){
                   e.printStackTrace()
                   onFinish(false)
               }
            }else{
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "removeLike ended, !appHasInternet")
                onFinish(false)
            }
        }

        /**
         * Search Stops and Fav
         * */

        fun parseStopsAndFavoritesData (responseData : JSONObject?,
                                        onFinish: (succeeded: Boolean, routes:Entity.BussTransportEndpoint?) -> Unit) {
            Log.d(TAG, "parseStopsAndFavoritesData started")
            var dataWrapper :Entity.BussTransportEndpoint? = null
            GlobalScope.async(Dispatchers.Main) {
                try {
                    val gson = Gson()
                    dataWrapper = gson.fromJson(responseData.toString(), Entity.BussTransportEndpoint::class.java)
                    if (dataWrapper == null) {
                        onFinish(false, dataWrapper)
                    } else{
                        if(dataWrapper?.stops == null || dataWrapper?.favorites == null ) {
                            onFinish(false, dataWrapper)
                        } else{
                            onFinish(true, dataWrapper)
                        }
                    }
                } catch (e: Exception) {
                    dataWrapper = null
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                    onFinish(false, dataWrapper)
                }
            }
        }

    fun parseStopsTransportData (responseData: JSONObject?,
                                  onFinish: (succeeded: Boolean, routes:ArrayList<Entity.PlaceTransPort> ) -> Unit) {
        Log.d(TAG, "parseStopsAndFavoritesData started")
        var dataWrapper : ArrayList<Entity.PlaceTransPort>? = null
        var data = ArrayList<Entity.PlaceTransPort>()
        GlobalScope.async(Dispatchers.Main) {
            try {
                val gson = Gson()
                var dataWrapperLength: Int? = null
                dataWrapper = gson.fromJson(responseData.toString(), Entity.BussTransportEndpoint::class.java)?.stops
                if (dataWrapper == null) {
                    onFinish(false, data)
                } else{
                        dataWrapperLength = dataWrapper?.size
                        onFinish(true, dataWrapper?: ArrayList())
                }

            } catch (e: Exception) {
                dataWrapper = null
                e.printStackTrace()
                if (e.message != null) {
                    Log.e(TAG, e.message!!)
                }
                onFinish(false, data)
            }
        }
    }

        /**
         * GetDetailOf DetailPlatform
         * */
                fun getDetailPlatform(
                    applicationContex: Context,
                    planning_id:Int,
                    serverClient: ServerClient,
                    onFinish: (succeeded: Boolean, routes:Entity.platformDetail?) -> Unit
            ){

                if(ServerClient.appHasInternet(applicationContex)){
                    var savedData : Entity.platformDetailEndpoint? = null
                    var platform : Entity.platformDetail? = null
                    val endpoint = "$detailPlatform$buildEndPointPlatform$planning_id"
                    Log.d(TAG, "Endpoint=$endpoint ")
                    try{
                        serverClient.jsonRequest(endpoint, 0, "jsonObject", null, true, OnRequestResult { _response ->
                            Log.d(TAG, "getDetailPlatform ended")
                            if (_response.result == "success") {
                                if(_response.data != null) {

                                    GlobalScope.async(Dispatchers.Default) {
                                        try {
                                            val gson = Gson()
                                            savedData = gson.fromJson(_response.data.toString(), Entity.platformDetailEndpoint::class.java)
                                            if(savedData != null){
                                                if( (savedData?.platform) != null && (savedData?.platform!!.isNotEmpty() )){
                                                    platform = savedData?.platform?.get(0)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            platform = null
                                            e.printStackTrace()
                                            if (e.message != null) {
                                                Log.e(TAG, e.message!!)
                                            }
                                        }

                                        withContext(Dispatchers.Main) {
                                            if(platform != null){
                                                onFinish(true, platform)
                                            }else{
                                                onFinish(false, null)
                                            }
                                        }
                                    }
                                }else {
                                    Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                                    onFinish(false, platform)
                                }
                            }else{
                                if(_response.code !=409){
                                    Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
                                }
                                onFinish(false, platform)
                            }
                        })
                    }catch (e:Exception){
                        e.printStackTrace()
                        onFinish(false, platform)
                    }
                }else{
                    Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                    Log.e(TAG, "getDetailPlatform ended, !appHasInternet")
                    onFinish(false, null)
                }
            }

    }
}
