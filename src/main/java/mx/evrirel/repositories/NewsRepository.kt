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
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

/**
 * NewsRepository is responsible for getting the news and their comments from the server and the local database
 */
class NewsRepository {
    companion object {

        val TAG = Utilies.getConstant("")
        val getPrivateNews = Utilies.getConstant("YmxvZy9uZXdz")
        val getTopNews = Utilies.getConstant("YmxvZy90b3A=")
        val getCommentsPart1 = Utilies.getConstant("YmxvZy9jb21tZW50cz9zbHVnPQ==")
        val getCommentsPart2 = Utilies.getConstant("Jm5ld0lkPQ==")
        val saveComments = Utilies.getConstant("YmxvZy9jb21tZW50cw==")
        val reportCommentPart1 = Utilies.getConstant("YmxvZy9jb21tZW50cy9yZXBvcnQv")
        val likeNewPart1 = Utilies.getConstant("YmxvZy9saWtlcy8=")
        val metric_endpoint = "blog/news/"
        val like = Utilies.getConstant("bGlrZQ==")

        /**
         * Getting all the new from local database
         */
        fun getLocalData(localData: LocalData?,
                         onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
            Log.d(TAG, "getLocalNews started")
            localData?.getNews { success, entities ->
                Log.d(TAG, "getLocalNews ended, success=$success, entities.size=${entities.size}")
                if (success && entities.isNotEmpty()) {
                    onFinish(true, entities)
                } else {
                    onFinish(false, null)
                }
            }
        }

        /**
         * Getting the top news from local database
         */
        fun getLocalTopData(localData: LocalData?,
                         onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
            Log.d(TAG, "getLocalNews started")
            localData?.getTopNews { success, entities ->
                Log.d(TAG, "getLocalNews ended, success=$success, entities.size=${entities.size}")
                if (success && entities.isNotEmpty()) {
                    onFinish(true, entities)
                } else {
                    onFinish(false, null)
                }
            }
        }

        /**
         * Makes the request, prepares the data and saves the entities on database
         */
        fun processNewData(applicationContex: Context,
                           serverClient: ServerClient,
                           localData: LocalData?,
                           onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
            Log.d(TAG, "processNewData started")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest("$getPrivateNews", 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "requestNews ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                prepareData(_response.data) { _success, _news ->
                                    if (_success)
                                        saveDataOnDB(_news, localData) { onFinish(true, _news) }
                                    else
                                        onFinish(false, ArrayList())
                                }
                            } else
                                onFinish(false, ArrayList())

                        } else {
                            Log.e(TAG, "requestNotifications failed")
                            if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestNotifications ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Makes the top news request, prepares the data and saves the entities on database
         */
        fun processTopNewData(applicationContex: Context,
                           serverClient: ServerClient,
                           localData: LocalData?,
                           onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
            Log.d(TAG, "processNewData started")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest("$getTopNews", 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "requestNews ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                prepareData(_response.data) { _success, _news ->
                                    if (_success)
                                        saveDataOnDB(_news, localData) { onFinish(true, _news) }
                                    else
                                        onFinish(false, ArrayList())
                                }
                            } else
                                onFinish(false, ArrayList())

                        } else {
                            Log.e(TAG, "requestNotifications failed")
                            if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestNotifications ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Parses the news data and sorts it by date, newest first
         */
        private fun prepareData(response: JSONObject,
                                onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
            Log.d(TAG, "prepareNewsData started")
            var news: ArrayList<Entity.New>? = ArrayList()
            GlobalScope.async(Dispatchers.Default) {
                try {

                    val gson = Gson()
                    val endpointData = gson.fromJson(response.toString(), Entity.NewsArrayList::class.java)
                    news = endpointData?.news
                    news?.let { if (it.size > 1) it.sortByDescending { new -> new.date } }

                    Log.d(TAG, "prepareNewsData, parse success")
                } catch (e: Exception) {
                    news = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                withContext(Dispatchers.Main) {
                    if (news != null && news!!.isNotEmpty()) {
                        Log.d(TAG, "prepareNewsData ended")
                        onFinish(true, news)
                    } else {
                        Log.e(TAG, "prepareNewsData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }


        /**
         * Parses the comments data
         */
        private fun prepareCommentData(response: JSONObject,
                                       onFinish: (Boolean, ArrayList<Entity.Comment>?) -> Unit) {
            Log.d(TAG, "prepareCommentData started")
            var userAgendas: ArrayList<Entity.Comment>? = ArrayList()
            GlobalScope.async(Dispatchers.Default) {
                try {
                    val gson = Gson()
                    val endpointData = gson.fromJson(response.toString(), Entity.CommentsArrayList::class.java)
                    userAgendas = endpointData?.comments

                    Log.d(TAG, "prepareCommentData, parse success")
                } catch (e: Exception) {
                    userAgendas = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                withContext(Dispatchers.Main) {
                    if (userAgendas != null && userAgendas!!.isNotEmpty()) {
                        Log.d(TAG, "prepareCommentData ended")
                        onFinish(true, userAgendas)
                    } else {
                        Log.e(TAG, "prepareCommentData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        /**
         * After process and parse all the data save it on dbLocal
         */
        private fun saveDataOnDB(news: ArrayList<Entity.New>?,
                                 localData: LocalData?,
                                 onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")
            if (news != null && news.isNotEmpty() && localData != null)
                localData.saveNews(news) { success ->
                    Log.d(TAG, "storeDataOnDB ended, success=$success")
                    onFinish(success)
                }
            else
                onFinish(false)
        }

        fun getComments(applicationContex: Context,
                        serverClient: ServerClient,
                        slug: String,
                        newId: Int,
                        onFinish: (Boolean, ArrayList<Entity.Comment>?) -> Unit) {
            Log.d(TAG, "getComments started")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(getCommentsPart1 + slug + getCommentsPart2 + newId, 0, "jsonObject", null, true) { response ->
                    if (response != null) {
                        if (response.result == "success") {
                            Log.d(TAG, "getComments ended, _response.data=${response.data}")
                            if (response.data != null) {
                                prepareCommentData(response.data) { _success, _comments ->
                                    if (_success)
                                        onFinish(true, _comments)
                                    else
                                        onFinish(false, ArrayList())
                                }
                            } else
                                onFinish(false, ArrayList())

                        } else {
                            Log.e(TAG, "getComments failed")
                            if (response.code != 409 && response.code != 400 && response.attempt >= ServerClient.MAX_ATTEMPTS)
                                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            else if (response.code == 400) {
                                // A 400 answer marks the comments of this news as disabled
                                val editor = applicationContex.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.edit()
                                editor?.putBoolean(String.format(Constants.comments_disabled, newId), false)?.apply()
                            }
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getComments ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        fun saveComment(coment: Entity.Comment, applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, Entity.Comment?) -> Unit) {
            Log.d(TAG, "save comment")
            val data = JSONObject()
            data.put("newId", coment.id.toInt())
            data.put("slug", coment.slug)
            data.put("author", coment.author)
            data.put("body", coment.body)
            if (ServerClient.appHasInternet(applicationContext))
                serverClient.jsonRequest("$saveComments", 1, "jsonObject", data, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "request add comment ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                var createdJSON: JSONObject? = null

                                try {
                                    createdJSON = _response.data?.getJSONObject("created")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                if (createdJSON != null) {
                                    val gson = Gson()
                                    val comment = gson.fromJson(createdJSON.toString(), Entity.Comment::class.java)
                                    onFinish(true, comment)
                                } else
                                    onFinish(false, null)

                            } else {
                                Log.e(TAG, "request add comment failed")
                                if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS)
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                onFinish(false, null)
                            }
                        } else
                            onFinish(false, null)
                    }
                }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request add comment ended !appHasInternet")
                onFinish(false, null)
            }
        }

        fun deleteComment(commentId: String, applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "delete comment number $commentId")
            val data = JSONObject()
            if (ServerClient.appHasInternet(applicationContext))
                serverClient.jsonRequest("blog/comments/$commentId", 3, "jsonObject", data, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "request delete comment ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "request delete failed")
                                if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS)
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                onFinish(false)
                            }
                        } else
                            onFinish(false)
                    }
                }
            else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request delete comment ended !appHasInternet")
                onFinish(false)
            }
        }

        fun reportComment(commentId: String, applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "report comment number $commentId")
            val data = JSONObject()
            if (ServerClient.appHasInternet(applicationContext))
                serverClient.jsonRequest(reportCommentPart1 + commentId, 1, "jsonObject", data, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "request report comment ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "request report failed")
                                if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS)
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                onFinish(false)
                            }
                        } else
                            onFinish(false)
                    }
                }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request report ended !appHasInternet")
                onFinish(false)
            }
        }

        fun likeNew(_like: Boolean, newSlug: String, applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "like = $like new $newSlug")
            val data = JSONObject()
            data.put(like, _like)
            if (ServerClient.appHasInternet(applicationContext))
                serverClient.jsonRequest(likeNewPart1 + newSlug, 1, "jsonObject", data, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "like new ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "request like new failed")
                                if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS)
                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                onFinish(false)
                            }
                        } else
                            onFinish(false)
                    }
                }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request like new ended !appHasInternet")
                onFinish(false)
            }
        }


        /**
         * Sends the metric request for the given news slug
         */
        fun sendMetric(applicationContex: Context,
                       serverClient: ServerClient,
                       slug: String?,
                       onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "processMetricData started")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(metric_endpoint + slug, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "requestMetric ended, _response.data=${_response.data}")
                            if (_response.data == null)
                                onFinish(false)
                            else
                                onFinish(true)
                        } else {
                            Log.e(TAG, "requestNotifications failed")
                            if (_response.code != 409 && _response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestNotifications ended, !appHasInternet")
                onFinish(false)
            }
        }

    }
}
