/*
 * Wraps the server's strategy news endpoints: listing news and categories, loading one news item,
 * reading, posting, deleting and reporting comments, and sending likes. Each function first checks
 * connectivity with ServerClient.appHasInternet, builds an endpoint path from the constant
 * fragments in the companion object, and passes it to serverClient.jsonRequest with a callback.
 * The read calls parse successful response data with Gson into ListStrategyNews or Entity comment
 * types and hand the result to the caller's onFinish. Failures and offline cases usually end in
 * onFinish with false or null, sometimes after a Toast. No state is kept between calls, and
 * results arrive only through the callbacks.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.strategy.ListStrategyNews
import mx.evrirel.android.localcontentmanager.strategy.StrategyNote
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import org.json.JSONArray
import org.json.JSONObject

/**
 * Has no instance members; callers use the companion functions directly, as in
 * StrategyNoteRepository.getComments(...).
 */
class StrategyNoteRepository {
    companion object {
        val TAG = "StrategyNoteRepository"
        /**
         * Starts with '?', so any fragment added after it, such as getEndpointStrategyPart, must
         * begin with '&'.
         */
        val typeFormat = "?format=html"


        /**
         * Base path shared by the list, detail, categories and like requests; the detail and like
         * calls add "/" and an identifier.
         */
        val getEndpointStrategyNews = "strategy/news"
        /**
         * Used with query fragments when reading comments, alone when posting one, and with "/"
         * plus an id when deleting.
         */
        val getEnpointCommentsStrategy = "strategy/comments"

        /**
         * Ends in '/', so reportComment appends the comment id with no separator of its own.
         */
        val getEnpointReportCommentsStrategy = "strategy/comments/report/"

        /**
         * getComments joins these two; for newId 12 and slug "abc" the path becomes
         * "strategy/comments?newId=12&slug=abc".
         */
        val getCommentsPart1 = "?newId="
        val getCommentsPart2 = "&slug="

        /**
         * Only valid after typeFormat; category "x" gives "strategy/news?format=html&category=x".
         */
        val getEndpointStrategyPart = "&category="
        /**
         * Starts with '?', so getAllCategoriesStrategy puts it straight after the base path, with
         * no typeFormat.
         */
        val getEndpointStrategyPart1 = "?onlyCategories=true"

        /**
         * Loads the news list, filtered by category when one is given, and delivers it through
         * onFinish(true, news); a response whose "news" is an object goes to onError instead, and
         * other failures use onError or onFinish(false, null).
         */
        fun getAllListStrategy(
            applicationContext: Context, serverClient: ServerClient, category: String?, onFinish: (Boolean, ArrayList<StrategyNote>?) -> Unit,
            onError: (String, String) -> Unit){
            Log.e(TAG,"getAllStrategy")

            if(ServerClient.appHasInternet(applicationContext))

            {
                // A null category leaves out the filter; otherwise the path is base path, format
                // suffix, then "&category=" and the value.
                serverClient.jsonRequest(if(category!=null)getEndpointStrategyNews+typeFormat+getEndpointStrategyPart+category else getEndpointStrategyNews+typeFormat, 0, "jsonObject", null, true) { _response ->
                    if(_response!=null){
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=" + _response.data)
                            // The type of "news" is checked before parsing: a JSONObject goes to
                            // onError("-1", ...), and only a JSONArray is deserialised. A missing
                            // field makes opt return null, which is neither type, so it falls to
                            // onFinish(false, null).
                            if(_response.data?.opt("news") is JSONObject){
                                Log.e(TAG,"es un objeto")
                                onError("-1","error")
                            }else if(_response.data?.opt("news") is JSONArray){
                                // Gson reads the whole data object into ListStrategyNews, but only
                                // its news field is passed on.
                                var list = Gson().fromJson(_response.data.toString(), ListStrategyNews::class.java)
                                if (list != null) {
                                    onFinish(true, list.news)
                                } else {
                                    onFinish(false, null)
                                }
                            }else{
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "processNewData failed")
                            // A 409 fails with no Toast; any other failure code shows the general
                            // error first. Both cases then call onError with the server's message
                            // or "error".
                            if (_response.code != 409){
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onError("-1",_response.error?.message ?: "error")
                        }
                    }
                }

            }else {
                // Offline is reported through onFinish(false, null), not onError, so callers must
                // handle both callbacks.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Loads one news item; idNews becomes a path segment, as in
         * "strategy/news/<idNews>?format=html".
         */
        fun getDetailNewsBySlug(
            applicationContext: Context, serverClient: ServerClient, idNews: String,
            onFinish: (Boolean, StrategyNote?) -> Unit){
            Log.e(TAG,"getDetailNewsStrategy")

            if(ServerClient.appHasInternet(applicationContext))

            {
                serverClient.jsonRequest(getEndpointStrategyNews+"/"+idNews+typeFormat, 0, "jsonObject", null, true) { _response ->
                    if(_response!=null){
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=" + _response.data)
                            // The detail comes back in the same list wrapper as the full list, so
                            // it is parsed the same way.
                            var list = Gson().fromJson(_response.data.toString(), ListStrategyNews::class.java)
                            if (list != null) {
                                // Only the first element is returned; getOrNull gives null when
                                // news is empty or null, so onFinish(true, null) can happen.
                                onFinish(true,  list.news?.getOrNull(0))
                            } else {
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "processNewData failed")
                            if (_response.code != 409){
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }

            }else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }


        /**
         * Loads the comments for a news item. Success with data gives onFinish(true, comments),
         * where comments may be null. A server failure gives an empty list, and being offline
         * gives null.
         */
        fun getComments(applicationContex: Context, serverClient: ServerClient, slug: String, newId: Int, onFinish: (Boolean, java.util.ArrayList<Entity.Comment>?) -> Unit) {
            Log.d(TAG, "getComments started")

            if (ServerClient.appHasInternet(applicationContex)) {

                var endpoint = getEnpointCommentsStrategy + getCommentsPart1 +newId + getCommentsPart2 +slug

                serverClient.jsonRequest(endpoint, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "getComments ended, _response.data=" + _response.data)
                            // Non-null data is parsed as Entity.CommentsArrayList; null data on a
                            // success result reports false with an empty list.
                            if (_response.data != null) {
                                var list = Gson().fromJson(_response.data.toString(), Entity.CommentsArrayList::class.java)
                                onFinish(true, list?.comments)
                            }else{
                                onFinish(false, ArrayList<Entity.Comment>())
                            }
                        } else {
                            Log.e(TAG, "getComments failed")
                            // Codes 409 and 400 show no Toast. A 400 also writes false to a
                            // private preference whose key is Constants.comments_disabled
                            // formatted with newId. Other codes show the error Toast only once
                            // _response.attempt reaches ServerClient.MAX_ATTEMPTS.
                            if(_response.code == 409 || _response.code == 400){
                                if(_response.code == 400){
                                    var preferences =  applicationContex.getSharedPreferences(Constants.appPreferences,Context.MODE_PRIVATE)
                                    if(preferences != null){
                                        preferences?.edit()?.putBoolean(String.format(Constants.comments_disabled,newId),false)?.apply()
                                    }
                                }
                            }else if(_response.attempt >= ServerClient.MAX_ATTEMPTS){
                                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, ArrayList<Entity.Comment>())
                        }
                    }
                }

            } else {
                // The offline message here is a literal string, not the string resource used by
                // the other functions.
                Toast.makeText(applicationContex, "Por favor revisa tu conexi\u00f3n de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getComments ended, !appHasInternet")
                onFinish(false, null)
            }
        }
        /**
         * Posts a new comment and, on success, returns the comment parsed from the response's
         * "created" object, not the one passed in.
         */
        fun saveComment(coment: Entity.Comment, applicationContext: Context,
                        serverClient: ServerClient,
                        onFinish: (Boolean, Entity.Comment?) -> Unit){
            Log.d(TAG, "save comment")

            // The request body is built before the connectivity check; the comment's id is sent
            // under the key "newId" together with slug, author and body.
            var uploadData = JSONObject()
            uploadData.put("newId", coment.id.toInt())
            uploadData.put("slug", coment.slug)
            uploadData.put("author", coment.author)
            uploadData.put("body", coment.body)

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(getEnpointCommentsStrategy, 1, "jsonObject", uploadData, true) { _response ->
                    if (_response != null) {
                        if(_response.result == "success") {
                            Log.d(TAG, "request add comment ended, _response.data=" + _response.data)
                            if (_response.data != null) {
                                var created: JSONObject? = null
                                try {
                                    // getJSONObject throws when "created" is missing or is not an
                                    // object; the catch leaves created null, which leads to
                                    // onFinish(false, null).
                                    created = _response.data?.getJSONObject("created")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (created != null) {
                                    val comment = Gson().fromJson(created.toString(), Entity.Comment::class.java)
                                    onFinish(true, comment)
                                }else{
                                    onFinish(false, null)
                                }

                            } else {
                                // This branch runs when the result is "success" but data is null.
                                // It shows a Toast only if the code is not 409 and the attempt
                                // count has reached the maximum.
                                Log.e(TAG, "request add comment failed")
                                if(_response.code != 409) {
                                    if (_response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    }
                                }
                                onFinish(false, null)
                            }
                        }else{
                            // A result other than "success" reports false right away, with no
                            // Toast and no code check.
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request add comment ended !appHasInternet")
                onFinish(false, null)
            }
        }
        /**
         * Deletes a comment at "strategy/comments/<commentId>", sending an empty JSON body. It
         * reports true only when the result is "success" and data is non-null.
         */
        fun deleteComment(commentId: String, applicationContext: Context,
                          serverClient: ServerClient,
                          onFinish: (Boolean) -> Unit){
            Log.d(TAG, "delete comment number $commentId")

            var uploadData = JSONObject()

            if (ServerClient.appHasInternet(applicationContext)) {

                // The method argument here is 3, while the reads pass 0 and the posts pass 1; the
                // rest of the arguments match the other calls.
                serverClient.jsonRequest(getEnpointCommentsStrategy + "/" + commentId, 3, "jsonObject", uploadData, true) { _response ->
                    if (_response != null) {
                        if(_response.result == "success") {
                            Log.d(TAG, "request delete comment ended, _response.data=" + _response.data)
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "request delete failed")
                                if(_response.code != 409) {
                                    if (_response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    }
                                }
                                onFinish(false)
                            }
                        }else{
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexi\u00f3n de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request delete comment ended !appHasInternet")
                onFinish(false)
            }
        }
        /**
         * Reports a comment by posting an empty JSON body to
         * "strategy/comments/report/<commentId>". Success needs both a "success" result and
         * non-null data.
         */
        fun reportComment(commentId: String, applicationContext: Context,
                          serverClient: ServerClient,
                          onFinish: (Boolean) -> Unit){
            Log.d(TAG, "report comment number $commentId")

            var uploadData = JSONObject()

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(getEnpointReportCommentsStrategy + commentId, 1, "jsonObject", uploadData, true) { _response ->
                    if (_response != null) {
                        if(_response.result == "success") {
                            Log.d(TAG, "request report comment ended, _response.data=" + _response.data)
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "request report failed")
                                if(_response.code != 409) {
                                    if (_response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    }
                                }
                                onFinish(false)
                            }
                        }else{
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request report ended !appHasInternet")
                onFinish(false)
            }
        }

        /**
         * Sends {"like": like} to "strategy/news/<newSlug>". A false value is sent as an explicit
         * false, not left out.
         */
        fun likeNew(like: Boolean,newSlug: String, applicationContext: Context,
                          serverClient: ServerClient,
                          onFinish: (Boolean) -> Unit){
            Log.d(TAG, "like = $like new $newSlug")

            var uploadData = JSONObject()
            uploadData.put("like", like)

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(getEndpointStrategyNews+ "/" + newSlug, 1, "jsonObject", uploadData, true) { _response ->
                    if (_response != null) {
                        // Success, Toast and attempt handling follow the same pattern as
                        // deleteComment and reportComment.
                        if(_response.result == "success") {
                            Log.d(TAG, "like new ended, _response.data=" + _response.data)
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "request like new failed")
                                if(_response.code != 409) {
                                    if (_response.attempt >= ServerClient.MAX_ATTEMPTS) {
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    }
                                }
                                onFinish(false)
                            }
                        }else{
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "request like new ended !appHasInternet")
                onFinish(false)
            }
        }


        /**
         * Requests "strategy/news?onlyCategories=true" and returns the categories field of the
         * parsed ListStrategyNews. That field can still be null on success if the response has no
         * categories.
         */
        fun getAllCategoriesStrategy(
            applicationContext: Context, serverClient: ServerClient,
            onFinish: (Boolean, ArrayList<String>?) -> Unit){
            Log.e(TAG,"getAllCategoriesStrategy")

            if(ServerClient.appHasInternet(applicationContext))

            {
                serverClient.jsonRequest(getEndpointStrategyNews+getEndpointStrategyPart1, 0, "jsonObject", null, true) { _response ->
                    if(_response!=null){
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=" + _response.data)
                            var list = Gson().fromJson(_response.data.toString(), ListStrategyNews::class.java)
                            if (list != null) {
                                onFinish(true, list.categories)
                            } else {
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "processNewData failed")
                            // As in the other reads, a 409 fails with no Toast; every failure here
                            // reports onFinish(false, null).
                            if (_response.code != 409){
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }

            }else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

    }
}
