/*
 * Moves idea data between the server client and the local store, and returns every result through
 * a callback instead of a return value. The two server fetches check for a connection and call
 * jsonRequest. The response body is parsed with Gson on a background coroutine, then control moves
 * back to the main thread, and the list is saved before it is reported. Draft operations read the
 * stored drafts, find one by its createdAt value off the main thread, then update, insert or
 * delete it on the main thread. Posting an idea sends its fields as JSON and adds any awarded
 * points to a counter in shared preferences.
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
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import org.json.JSONObject

class IdeasRepository {
    companion object {
        val TAG = "Audi-IdeasProgramRepo"

        /**
         * Reads the ideas kept locally through getIdeasByTop(true). An empty list is reported as a
         * failure with null, so callers can treat null as "nothing cached".
         */
        fun getLocalData(localData: LocalData?, onFinish: (success: Boolean, ideas: ArrayList<Entity.Idea>?) -> Unit){
            Log.d(TAG, "getIdeasProgram started")
            localData?.getIdeasByTop(true) { success, idea ->
                Log.d(TAG, "getIdeasProgram ended, success=$success, ideasProgram.size=${idea.size}")
                if (success && idea.isNotEmpty()) {
                    // The cast does not copy, so the callback receives the same list object that
                    // getIdeasByTop produced.
                    onFinish(true, idea as ArrayList<Entity.Idea>)
                } else {
                    onFinish(false, null)
                }
            }
        }

        /**
         * Downloads the top ideas. The result reaches onFinish only after the parsed list has been
         * handed to saveDataOnDB. Failures after the request report an empty list, while a missing
         * connection reports null, so callers can tell the two cases apart.
         */
        fun processNewData(applicationContext: Context, serverClient: ServerClient, localData: LocalData?, onFinish: (success: Boolean, ideasProgram: ArrayList<Entity.Idea>?) -> Unit) {
            Log.d(TAG, "processIdeaPRogram started")
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("cip/top", 0, "jsonObject", null, true) {

                    it?.let {
                        if (it.result == "success") {
                            Log.d(TAG, "requestIDeasPRogram ended, _response.data=${it.data}")
                            it.data?.let {
                                // prepareData calls back on the main thread, so saving and
                                // onFinish both run there.
                                prepareData(it) { success, ideasProgram ->
                                    if (success) {
                                        saveDataOnDB(ideasProgram, localData) {
                                            // True is reported once saving finishes. The success
                                            // flag from saveDataOnDB is not passed on.
                                            onFinish(true, ideasProgram)
                                        }
                                    } else {
                                        onFinish(false, ArrayList())
                                    }
                                }
                            } ?: onFinish(false, ArrayList())
                        } else {
                            Log.e(TAG, "requestIDeasPRogram, failed")
                            // A response code of 409 fails without a toast, but onFinish is still
                            // called with false.
                            if(it.code != 409) Toast.makeText(applicationContext, "Algo ha salido mal, por favor vuelva a intentarlo", Toast.LENGTH_SHORT).show()
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Follows the same flow as processNewData but requests only the ideas whose author query
         * parameter equals controlNumber. The fetched ideas are saved through the same
         * saveDataOnDB call as the top ideas.
         */
        fun getMyIdeas(controlNumber: String, applicationContext: Context, serverClient: ServerClient, localData: LocalData?, onFinish: (success: Boolean, myIdeas: ArrayList<Entity.Idea>?) -> Unit) {
            Log.d(TAG, "processIdeaPRogram started")
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest("cip/ideas?author=$controlNumber", 0, "jsonObject", null, true) {

                    it?.let {
                        if (it.result == "success") {
                            Log.d(TAG, "requestIDeasPRogram ended, _response.data=${it.data}")
                            it.data?.let {
                                prepareData(it) { success, ideasProgram ->
                                    if (success) {
                                        saveDataOnDB(ideasProgram, localData) {
                                            onFinish(true, ideasProgram)
                                        }
                                    } else {
                                        onFinish(false, ArrayList())
                                    }
                                }
                            } ?: onFinish(false, ArrayList())
                        } else {
                            Log.e(TAG, "requestIDeasPRogram, failed")
                            if(it.code != 409) Toast.makeText(applicationContext, "Algo ha salido mal, por favor vuelva a intentarlo", Toast.LENGTH_SHORT).show()
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Turns the response into a list by writing the JSONObject back out as a string and
         * mapping it onto IdeasProgramEndpoint with Gson. This runs on the Default dispatcher so
         * parsing stays off the main thread. Success needs a non-empty ideaArray. For example, a
         * body whose array is empty, a null ideaArray, or a body Gson cannot parse all end as
         * onFinish(false, empty list).
         */
        private fun prepareData(response: JSONObject, onFinish: (success: Boolean, ideasProgram: ArrayList<Entity.Idea>?) -> Unit) {
            Log.d(TAG, "prepareIdeasProgram started")
            // Shared by the background block and the main-thread block. It is written before
            // withContext starts, so the main-thread block reads the final value.
            var finalValue: ArrayList<Entity.Idea>? = ArrayList()
            GlobalScope.async(Dispatchers.Default){
                try {
                    val gson = Gson()
                    val endPointData = gson.fromJson(response.toString(), Entity.IdeasProgramEndpoint::class.java)
                    finalValue = endPointData?.ideaArray

                    Log.d(TAG, "prepareIdeasProgram, parse success")
                } catch (ex: Exception) {
                    finalValue = null
                    ex.printStackTrace()
                    ex.message?.let { Log.e(TAG, it) }
                }

                // The callback runs on the main thread, so callers can update views and show
                // toasts from it.
                withContext(Dispatchers.Main){
                    if (finalValue != null && finalValue!!.isNotEmpty()) {

                        Log.d(TAG, "prepareIdeasProgram ended")
                        onFinish(true, finalValue)
                    } else {
                        Log.e(TAG, "prepareIdeasProgram ended and failed!")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        /**
         * Stores the list through saveIdeas only when there is something to store. A null or empty
         * list, or a missing LocalData, reports false at once without touching storage.
         */
        fun saveDataOnDB(ideas: ArrayList<Entity.Idea>?, localData: LocalData?, onFinish: (success: Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")
            if (ideas != null && ideas.isNotEmpty() && localData != null) {
                localData.saveIdeas(ideas) { success ->
                    Log.d(TAG, "storeDataOnDb ended, success$success")
                    onFinish(success)
                }
            } else {
                Log.d(TAG, "storeDataOnDB ended, success=false")
                onFinish(false)
            }
        }

        /**
         * Saves a draft, or updates it when a draft with the same createdAt already exists.
         * Example: the stored drafts have createdAt values A, B and a second B. Saving an idea
         * with createdAt B replaces the idea inside the last B entry and calls updateLocalIdea. An
         * idea with createdAt C matches nothing and is inserted through saveLocalIdea.
         */
        fun saveDrafIdea(idea: Entity.Idea?, localData: LocalData?, onFinish: (success: Boolean) -> Unit) {
            Log.d(TAG, "saveLocalIdea started")
            if (idea != null && localData != null) {
                Log.d(TAG, "saveLocalIdea, finding idea inside local data..")
                // The success flag from the draft read is not checked. Only whether a non-empty
                // list came back decides between searching and inserting.
                getLocalMyIdeasAsDraft(localData){ sucess, ideas ->
                    if(ideas != null && ideas.isNotEmpty()) {
                        GlobalScope.async(Dispatchers.Default) {
                            var ideaFounded = ideas.lastOrNull {
                                it.idea.createdAt == idea.createdAt
                            }

                            // The storage calls and onFinish run back on the main thread after the
                            // search.
                            withContext(Dispatchers.Main){
                                if(ideaFounded != null) {
                                    // The stored draft wrapper is kept and only its idea is
                                    // replaced, so updateLocalIdea receives the existing record
                                    // with the new content.
                                    ideaFounded.idea = idea
                                    localData.updateLocalIdea(ideaFounded) { success ->
                                        onFinish(success)
                                    }
                                } else {
                                    localData.saveLocalIdea(idea) { success ->
                                        Log.d(TAG, "storeDataOnDb ended, success$success")
                                        onFinish(success)
                                    }
                                }
                            }
                        }
                    } else {
                        // With no stored drafts there is nothing to match, so the idea is inserted
                        // directly.
                        localData.saveLocalIdea(idea) { success ->
                            Log.d(TAG, "storeDataOnDb ended, success$success")
                            onFinish(success)
                        }
                    }
                }
            } else {
                Log.d(TAG, "storeDataOnDB ended, success=false, null idea")
                onFinish(false)
            }
        }

        /**
         * Passes through LocalData's ideas read as Idea objects. A null LocalData gives false and
         * null.
         */
        fun getLocalMyIdeasAsIdea(localData: LocalData?, onFinish: (success: Boolean, ideas: ArrayList<Entity.Idea>?) -> Unit) {
            Log.d(TAG, "getLocalMyIdeasAsIdea started")
            if (localData != null) {
                localData.getLocalIdeasAsIdeas { success, ideas ->
                    Log.d(TAG, "storeDataOnDb ended, success$success")
                    onFinish(success, ideas)
                }
            } else {
                Log.d(TAG, "storeDataOnDB ended, success=false")
                onFinish(false, null)
            }
        }

        /**
         * Reads the stored drafts, which saveDrafIdea and deleteDraftIdea search by createdAt. A
         * null LocalData gives false and null.
         */
        fun getLocalMyIdeasAsDraft(localData: LocalData?, onFinish: (success: Boolean, ideas: ArrayList<Entity.IdeaDraft>?) -> Unit) {
            Log.d(TAG, "getLocalMyIdeasAsDraft started")
            if (localData != null) {
                localData.getLocalIdeasAsDraf { success, ideas ->
                    Log.d(TAG, "getLocalMyIdeasAsDraft ended, success$success")
                    onFinish(success, ideas)
                }
            } else {
                Log.d(TAG, "getLocalMyIdeasAsDraft ended, success=false")
                onFinish(false, null)
            }
        }

        /**
         * Posts the idea to the server. On success, a non-null points value in the response is
         * added to the running total under Constants.userScoreIdeas. For example, a stored 30 plus
         * points 5 saves 35. The second argument to the callback is 0 on every path shown.
         */
        fun postIdea(applicationContext: Context, serverClient: ServerClient, currentIdea: Entity.Idea, onFinish: (success: Boolean, pointsSet: Int) -> Unit) {
            Log.d(TAG, "postIdea started")
            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(
                    "cip/ideas", 1, "jsonObject", buildPostIdeaParamas(currentIdea),true) {

                    it?.let {
                        if (it.result == "success") {

                            it.data?.let {
                                if (it.has("points") && !it.isNull("points")){
                                    val points = it.getInt("points")
                                    val preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                                    // If no editor is available, return@let leaves only the inner
                                    // let block. The points update is skipped, but logging and
                                    // onFinish(true, 0) still run.
                                    val editor = preferences?.edit() ?: return@let
                                    val currentPoints = preferences.getInt(Constants.userScoreIdeas, 0) + points
                                    // apply writes in the background, so the new total is readable
                                    // from preferences at once but may not be on disk yet.
                                    editor.putInt(Constants.userScoreIdeas, currentPoints).apply()
                                }
                            }
                            Log.d(TAG, "postIdea ended, _response.data=${it.data}")
                            onFinish(true, 0)
                        } else {
                            Log.e(TAG, "postIdea, failed")
                            // Unlike the fetch methods, the error toast here takes its text from a
                            // string resource.
                            if(it.code != 409) Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                            onFinish(false, 0)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, 0)
            }
        }

        /**
         * Maps the idea's fields onto the JSON keys the request sends, with points always sent as
         * 0. If any put throws, the stack trace is printed and the object is returned with the
         * keys added so far.
         */
        private fun buildPostIdeaParamas(currentIdea: Entity.Idea): JSONObject {
            val params = JSONObject()
            try {
                with(currentIdea) {
                    params.put("problem", problem)
                    params.put("solution", solution)
                    params.put("benefit", benefit)
                    params.put("responsible", responsible)
                    params.put("isPossible", isPossible)
                    params.put("problemImage", problemImageUrl)
                    params.put("solutionImage", solutionImageUrl)
                    params.put("additionalDocument", documentUrl)
                    params.put("points", 0)
                    params.put("needsExperiment", needsExperiment)
            params.put("reason", reason)
                    params.put("campaignId",campaingId)
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
            return params
        }

        /**
         * Reads the stored scores. Unlike getLocalData, an empty list still counts as success
         * here.
         */
        fun getScores(localData: LocalData?, onFinish: (success: Boolean, ideasProgram: ArrayList<Entity.Score>?) -> Unit){
            Log.d(TAG, "getScores started")
            localData?.getIdeaScores { success, scores ->
                Log.d(TAG, "getScores ended, success=$success, getScores.size=${scores.size}")
                if (success) {
                    onFinish(true, scores as ArrayList<Entity.Score>)
                } else {
                    onFinish(false, null)
                }
            }
        }

        /**
         * Deletes the stored draft whose createdAt matches the given idea, picking the last match
         * as saveDrafIdea does. onFinish carries no result and is called whether or not a matching
         * draft exists.
         */
        fun deleteDraftIdea(currentIdea: Entity.Idea?, localData: LocalData?, onFinish: (() -> Unit)) {
            Log.d(TAG, "deleteDraftIdea started")
            if (currentIdea != null && localData != null) {
                Log.d(TAG, "deleteDraftIdea, finding idea inside local data..")
                getLocalMyIdeasAsDraft(localData){ sucess, ideas ->
                    if(ideas != null && ideas.isNotEmpty()) {
                        GlobalScope.async(Dispatchers.Default) {
                            var ideaFounded = ideas.lastOrNull {
                                it.idea.createdAt == currentIdea.createdAt
                            }
                            withContext(Dispatchers.Main){
                                if(ideaFounded != null) {
                                    ideaFounded.idea = ideaFounded.idea
                                    // The success flag from the delete callback is not used;
                                    // onFinish is called either way.
                                    localData.deleteDraftIdea(ideaFounded) { success ->
                                        onFinish()
                                    }
                                } else {
                                    onFinish()
                                }
                            }
                        }
                    } else {
                        onFinish()
                    }
                }
            } else {
                Log.d(TAG, "storeDataOnDB ended, success=false, null idea")
                onFinish()
            }
        }
    }
}
