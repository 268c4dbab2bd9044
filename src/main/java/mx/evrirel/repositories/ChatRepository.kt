package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

class ChatRepository {

    companion object{
        val getAllUsers = Utilies.getConstant("Y2hhdC91c2Vycw==")
        val getAllMessages = Utilies.getConstant("Y2hhdC9jaGF0cw==")
        val requestAccept = Utilies.getConstant("Y2hhdC9jaGF0cy8lcy9hY2NlcHQ=")
        val blockUser = Utilies.getConstant("Y2hhdC9ibG9jaw==")
        val unBlockUser = Utilies.getConstant("Y2hhdC91bmJsb2Nr")
        val requestRefuse = Utilies.getConstant("Y2hhdC9jaGF0cy8lcy9yZWZ1c2U=")
        val getPendingMessages = Utilies.getConstant("Y2hhdC9wZW5kaW5n")
        val getUserDetails = Utilies.getConstant("Y2hhdC91c2Vycy9kZXRhaWw=")
        val getUserImages = Utilies.getConstant("")
        val setReportImage = Utilies.getConstant("Y2hhdC91c2Vycy9yZXBvcnQ=")
        val getGroupDetails = Utilies.getConstant("Y2hhdC9ncm91cHM=")

        val getUserByName = Utilies.getConstant("Y2hhdC91c2Vycz9zZWFyY2g9")

        private val TAG = Utilies.getConstant("")

        // Request methods: 0 = GET, 1 = POST, 3 = DELETE, 7 = PATCH
        fun getAllChats(
            applicationContex: Context,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (success: Boolean, response: Entity.ChatsResponse?) -> Unit
        ){
            if (ServerClient.appHasInternet(applicationContex)) {
                // get all chats
                serverClient.jsonRequest(getAllMessages, 0, "jsonObject", null, true) { response ->
                    if (response.code == 200) {
                        try {
                            // get data from the response
                            val gson = Gson()
                            val data = gson.fromJson(
                                response.data.toString(),
                                Entity.ChatsResponse::class.java
                            )
                            onFinish(true, data)
                        } catch (e: JsonParseException) {
                            // is not possible to parse data to the entity
                            e.printStackTrace()
                            onFinish(false, null)
                        }
                    } else {
                        Log.e(TAG, "getAllChats ended, !appHasInternet ${response.error?.message}")
                        onFinish(false, null)
                    }
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false, null)
            }
        }


        fun getAllUsers(
            applicationContex: Context,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (success: Boolean, response: Entity.UsersResponse?) -> Unit
        ){
            if (ServerClient.appHasInternet(applicationContex)) {
                // get all users
                serverClient.jsonRequest(getAllUsers, 0, "jsonObject", null, true) { response ->
                    if (response.code == 200) {
                        try {
                            // get data from the response
                            val gson = Gson()
                            val data = gson.fromJson(
                                response.data.toString(),
                                Entity.UsersResponse::class.java
                            )
                            onFinish(true, data)
                        } catch (e: JsonParseException) {
                            // is not possible to parse data to the entity

                            e.printStackTrace()
                            onFinish(false, null)
                        }
                    } else {
                        Log.e(TAG, "getAllUsers ended, !appHasInternet ${response.error?.message}")
                        onFinish(false, null)
                    }
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false, null)
            }
        }

        fun getUserByName(
            applicationContex: Context,
            userName: String?,
            serverClient: ServerClient,
            onFinish: (success: Boolean, response: Entity.UsersResponse?) -> Unit
        ) {
            val search = URLEncoder.encode(userName ?: "", "UTF-8")
            Log.d(TAG, "getUserName started for control $userName endpint ${getUserByName}${search}")
            if (ServerClient.appHasInternet(applicationContex)) {

                // search users by name
                serverClient.jsonRequest(
                    "${getUserByName}${search}",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { response ->
                    response?.run {
                        if (response.code == 200) {
                            try {
                                // get data from the response
                                val gson = Gson()
                                val data = gson.fromJson(
                                    response.data.toString(),
                                    Entity.UsersResponse::class.java
                                )
                                onFinish(true, data)
                            } catch (e: JsonParseException) {
                                // is not possible to parse data to the entity
                                e.printStackTrace()
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(
                                TAG,
                                "getAllUsers ended, !appHasInternet ${response.error?.message}"
                            )
                            onFinish(false, null)
                        }
                    }
                }

            } else {
                val message = applicationContex.getString(R.string.general_internet_error_message)
                showToast(message, applicationContex)
                Log.e(TAG, "getOrganigrama ended, !appHasInternet")
                onFinish(false, null)
            }

        }

        fun createGroup(
            applicationContex: Context?,
            serverClient: ServerClient,
            localData: LocalData?,
            request: Entity.GroupRequest?,
            onFinish: (success: Boolean, response: Entity.Chats?) -> Unit
        ){
                // create the group
                var jsonObject: JSONObject = JSONObject()
                try {
                    jsonObject = JSONObject(Gson().toJson(request))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                serverClient.jsonRequest(getAllMessages, 1, "jsonObject", jsonObject, true) { response ->
                    if (response.code == 200) {
                        try {
                            // get data from the response
                            val gson = Gson()
                            val data = gson.fromJson(
                                response.data?.getString("created").toString(),
                                Entity.Chats::class.java
                            )
                            onFinish(true, data)
                        } catch (e: JsonParseException) {
                            // is not possible to parse data to the entity
                            e.printStackTrace()
                            onFinish(false, null)
                        }
                    } else {
                        onFinish(false, null)
                    }
                }

        }

        fun deleteChat(serverClient: ServerClient, chatId: String, onFinish: (success: Boolean) -> Unit){
            serverClient.jsonRequest("${getGroupDetails}/${chatId}", 3, "jsonObject", null, true) { response ->
                if (response.code == 200) {
                    onFinish (true)
                }else{
                    onFinish (false)
                }

            }
        }

        fun exitGroup(serverClient: ServerClient, chatId: String, onFinish: (success: Boolean) -> Unit){
            serverClient.jsonRequest("${getGroupDetails}/${chatId}", 7, "jsonObject", null, true) { response ->
                if (response.code == 200) {
                    onFinish (true)
                }else{
                    onFinish (false)
                }

            }

        }

        fun removeMemberGroup(serverClient: ServerClient, chatId: String, controlNumber: String,onFinish: (success: Boolean) -> Unit){

            val jsonObject = JSONObject()
            jsonObject.put("controlNumber",controlNumber)

            serverClient.jsonRequest("${getGroupDetails}/${chatId}", 7, "jsonObject", jsonObject, true) { response ->
                if (response.code == 200) {
                    onFinish (true)
                }else{
                    onFinish (false)
                }

            }

        }



        fun getGroupDetail(serverClient: ServerClient, chatId: String, onFinish: (success: Boolean, response: Entity.Chat?) -> Unit){
            serverClient.jsonRequest("${getGroupDetails}/${chatId}", 0, "jsonObject", null, true) { response ->
                if (response.code == 200) {
                    try {
                        Log.d("DETAIL", "response ${response.data}")
                        // get data from the response
                        val gson = Gson()
                        val data = gson.fromJson(
                            response.data.toString(),
                            Entity.ChatResponse::class.java
                        )
                        if (data != null && data.chat != null) {
                            onFinish(true, data.chat)
                        } else {
                            onFinish(false, null)
                        }
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        onFinish(false, null)
                    }
                } else {
                    onFinish(false, null)
                }
            }
        }

        fun updateStatus(applicationContex: Context, serverClient: ServerClient, status: String, onFinish: (success: Boolean) -> Unit){
            if (ServerClient.appHasInternet(applicationContex)) {
                val jsonObject = JSONObject()
                jsonObject.put("status", status)
                // update user status
                serverClient.jsonRequest(getAllUsers, 7, "jsonObject", jsonObject, true) { response ->
                    if (response.code == 200) {
                        onFinish(true)
                    } else {
                        Log.e(TAG, "getAllUsers ended, !appHasInternet ${response.error?.message}")
                        onFinish(false)
                    }
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false)
            }

        }

        fun updateGroupPicture(applicationContex: Context, serverClient: ServerClient, picture: String, chatid: String, onFinish: (success: Boolean) -> Unit){
            if (ServerClient.appHasInternet(applicationContex)) {
                val jsonObject = JSONObject()
                jsonObject.put("image", picture)
                // update picture chat
                serverClient.jsonRequest("${getGroupDetails}/image/${chatid}", 7, "jsonObject", jsonObject, true) { response ->
                    if (response.code == 200) {
                        onFinish(true)
                    } else {
                        Log.e(TAG, "getAllUsers ended, !appHasInternet ${response.error?.message}")
                        onFinish(false)
                    }
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false)
            }

        }


        fun getPendingMessages(
            applicationContex: Context,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (success: Boolean, response: Entity.PendingResponse?) -> Unit){
                if (ServerClient.appHasInternet(applicationContex)) {
                    // get pending messages
                    serverClient.jsonRequest(getPendingMessages, 0, "jsonObject", null, true) { response ->
                        if (response.code == 200) {
                            try {
                                // get data from the response
                                val gson = Gson()
                                val data = gson.fromJson(
                                    response.data.toString(),
                                    Entity.PendingResponse::class.java
                                )
                                if (data.pendingMessages != null) {
                                    onFinish(true, data)
                                } else {
                                    onFinish(false, null)
                                }
                            } catch (e: JsonParseException) {
                                // is not possible to parse data to the entity
                                e.printStackTrace()
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "getAllChats ended, !appHasInternet ${response.error?.message}")
                            onFinish(false, null)
                        }
                    }
                } else {
                    showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                    onFinish(false, null)
                }

        }

        fun setPendingMessages(
            applicationContex: Context,
            serverClient: ServerClient,
            onFinish: (success: Boolean) -> Unit){
                if (ServerClient.appHasInternet(applicationContex)) {
                // mark pending messages
                    serverClient.jsonRequest(getPendingMessages, 1, "jsonObject", null, true) { response ->
                        onFinish(response.code == 200)
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false)
            }
        }


        fun getUserDetails(
            applicationContex: Context,
            serverClient: ServerClient,
            control: String,
            localData: LocalData?,
            onFinish: (success: Boolean, response: Entity.UserResponse?) -> Unit){
            if (ServerClient.appHasInternet(applicationContex)) {
                // get user details
                serverClient.jsonRequest("${getUserDetails}/${control}", 0, "jsonObject", null, true) { response ->
                    if (response.code == 200) {
                        try {
                            // get data from the response
                            val gson = Gson()
                            val data = gson.fromJson(
                                response.data.toString(),
                                Entity.UserResponse::class.java
                            )
                            onFinish(true, data)
                        } catch (e: JsonParseException) {
                            // is not possible to parse data to the entity
                            e.printStackTrace()
                            onFinish(false, null)
                        }
                    } else {
                        Log.e(TAG, "getAllChats ended, !appHasInternet ${response.error?.message}")
                        onFinish(false, null)
                    }
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false, null)
            }
        }



        fun reportImage(
            applicationContex: Context,
            serverClient: ServerClient,
            control: String,
            onFinish: (success: Boolean) -> Unit){
            if (ServerClient.appHasInternet(applicationContex)) {
                val jsonObject = JSONObject()
                jsonObject.put("controlNumber", control)
                jsonObject.put("reported", true)
                serverClient.jsonRequest(setReportImage, 7, "jsonObject", jsonObject, true) { response ->
                    onFinish(response.code == 200)
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false)
            }
        }

        fun addMember(applicationContex: Context,
              serverClient: ServerClient,
              chatId: String,
              request: Entity.AddMemberRequest,
              localData: LocalData?,
              onFinish: (success: Boolean) -> Unit){
            if (ServerClient.appHasInternet(applicationContex)) {
                // add member to the group
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(Gson().toJson(request))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                serverClient.jsonRequest("${getGroupDetails}/${chatId}", 1, "jsonObject", jsonObject, true) { response ->
                    if (response.code == 200) {
                        try {
                            // get data from the response
                            val gson = Gson()
                            val data = gson.fromJson(
                                response.data.toString(),
                                Entity.UserResponse::class.java
                            )
                            onFinish(true)
                        } catch (e: JsonParseException) {
                            // is not possible to parse data to the entity
                            e.printStackTrace()
                            onFinish(false)
                        }
                    } else {
                        Log.e(TAG, "getAllChats ended, !appHasInternet ${response.error?.message}")
                        onFinish(false)
                    }
                }
            } else {
                showToast(applicationContex.getString(R.string.general_internet_error_message), applicationContex)
                onFinish(false)
            }
        }


        fun acceptChatRequest(
            applicationContex: Context?,
            serverClient: ServerClient,
            localData: LocalData?,
            chatId: String,
            onFinish: (success: Boolean) -> Unit){
            val endpoint = String.format(requestAccept, chatId)
            serverClient.jsonRequest(endpoint, 1, "jsonObject", null, true) { response ->
                if (response.code == 200) {
                    try {
                        onFinish(true)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        onFinish(false)
                    }
                } else {
                    onFinish(false)
                }
            }
        }


        fun userBlock(
            serverClient: ServerClient,
            control: String,
            onFinish: (success: Boolean) -> Unit){
            val jsonObject = JSONObject()
            jsonObject.put("userBlockedControlNumber", control)
            serverClient.jsonRequest(blockUser, 1, "jsonObject", jsonObject, true) { response ->
                if (response.code == 200) {
                    try {
                        onFinish(true)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        onFinish(false)
                    }
                } else {
                    onFinish(false)
                }
            }
        }

        fun userUnBlock(applicationContex: Context?,
                        serverClient: ServerClient,
                        localData: LocalData?,
                        control: String,
                        onFinish: (success: Boolean) -> Unit){
            val jsonObject = JSONObject()
            jsonObject.put("userBlockedControlNumber", control)
            serverClient.jsonRequest(unBlockUser, 1, "jsonObject", jsonObject, true) { response ->
                if (response.code == 200) {
                    try {
                        onFinish(true)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        onFinish(false)
                    }
                } else {
                    onFinish(false)
                }
            }
        }


        fun refuseRequest(
            applicationContex: Context?,
            serverClient: ServerClient,
            localData: LocalData?,
            chatId: String,
            onFinish: (success: Boolean) -> Unit){
            val endpoint = String.format(requestRefuse, chatId)
            serverClient.jsonRequest(endpoint, 1, "jsonObject", null, true) { response ->
                if (response.code == 200) {
                    try {
                        onFinish(true)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        onFinish(false)
                    }
                } else {
                    onFinish(false)
                }
            }
        }

        private fun showToast(message: String, context: Context) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            toast.show()
        }


    }

}
