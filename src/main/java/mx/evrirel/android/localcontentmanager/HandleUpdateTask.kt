/*
 * Applies one server update payload to the local Room-style database and reports success through a
 * callback. The background step pulls each optional section out of the JSON by the keys in
 * Constants.UpdateKeys, and a section that is missing or has the wrong type becomes null and is
 * skipped. The surviving sections then replace their tables in a fixed order: categories, score,
 * T4I, conduct, general info, user, and shifts last. General info is assembled in one InfoGenerals
 * object from several sections before it is written. onPostExecute turns a non-null result into
 * true and a null result into false.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Single-use AsyncTask over one update. jsonUpdate is only read, data supplies the logging tag and
 * the nullable db, and onResult is invoked once from onPostExecute.
 */
class HandleUpdateTask(
    private val jsonUpdate: JSONObject,
    private val data: LocalData,
    private val onResult: (Boolean) -> Unit
) : AsyncTask<Void, Void, JSONObject?>() {

    /**
     * Returns jsonUpdate itself when the work finishes, including when nothing was written. It
     * returns null only when an exception escapes to the outer catch, and tables changed before
     * that point stay changed.
     */
    override fun doInBackground(vararg voids: Void?): JSONObject? {
        // Each of these holds an extracted section or null; a null section is skipped entirely
        // later, so its table keeps its previous contents.
        var checkin_userObject: JSONObject? = null
        var checkIn_shifts: JSONArray? = null
        var checkin_t4i: JSONArray? = null
        var checkin_condunt: JSONArray? = null
        var checkIn_files: JSONArray? = null
        var checkIn_newCategories: JSONArray? = null
        var scoreIdeasArray: JSONArray? = null
        // Key names for every section come from this instance, so renaming a server key only needs
        // a change there.
        val keys = Constants.UpdateKeys()
        // One Gson instance is reused to map every array item's JSON text onto its entity class.
        val gson = Gson()
        return try {
            // An empty object short-circuits with a non-null result, so the callback still
            // receives true although no table is touched.
            if (jsonUpdate.length() <= 0)
            {
                Log.i(data.TAG, "handleUpdate: jsonUpdate has NO body")
                return jsonUpdate
            }

            Log.i(data.TAG, "handleUpdate: jsonUpdate has body, jsonUpdate.length= " + jsonUpdate.length())
            // Accumulates general info, benefit categories and file sources. It is persisted once
            // near the end, so every section that fills it must run before that write.
            val _mapGeneral = Entity.InfoGenerals()
            // Filled only from the sections array; with several entries, each present field is
            // overwritten by the later entry.
            val _sections = Entity.Sections()

            // getJSONObject throws when the value is not an object, and the catch turns that into
            // null so the user table is left as it was.
            if (jsonUpdate.has(keys.userCheckin))
            {
                try {
                    checkin_userObject = jsonUpdate.getJSONObject(keys.userCheckin)

                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.userCheckin + " body")
                    checkin_userObject = null
                }
            }
            else{
                checkin_userObject= null
            }


            // The same extract-or-null pattern repeats for each array section. Having the key with
            // a non-array value has the same effect as lacking it.
            if (jsonUpdate.has(keys.scoreIdeas))
            {
                try {
                    scoreIdeasArray = jsonUpdate.getJSONArray(keys.scoreIdeas)
                }catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.scoreIdeas + " body")
                    scoreIdeasArray = null
                }
            }
            else{
                scoreIdeasArray= null
            }

            if (jsonUpdate.has(keys.checkIn_t4i))
            {
                try {
                    checkin_t4i = jsonUpdate.getJSONArray(keys.checkIn_t4i)
                }catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_t4i + " body")
                    checkin_t4i = null
                }
            }
            else{
                checkin_t4i = null
            }

            if (jsonUpdate.has(keys.checkin_condunt))
            {
                try {
                    checkin_condunt = jsonUpdate.getJSONArray(keys.checkin_condunt)
                }catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkin_condunt + " body")
                    checkin_condunt = null
                }
            }
            else{
                checkin_condunt= null
            }

            if (jsonUpdate.has(keys.checkIn_files))
            {
                try {
                    checkIn_files = jsonUpdate.getJSONArray(keys.checkIn_files)
                }catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_files + " body")
                    checkIn_files = null
                }
            }
            else{
                checkIn_files= null
            }

            if (jsonUpdate.has(keys.checkIn_newCategories))
            {
                try {
                    checkIn_newCategories = jsonUpdate.getJSONArray(keys.checkIn_newCategories)
                }catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_newCategories + " body")
                    checkIn_newCategories = null
                }
            }
            else{
                checkIn_newCategories= null
            }
            // Each array element may carry any subset of the known keys. Fields are overwritten in
            // array order, so for two elements that both have Transport-FAQ the second one's text
            // is kept.
            if (jsonUpdate.has(keys.checkIn_general_info))
            {


                try {
                    val mapGeneral = jsonUpdate.getJSONArray(keys.checkIn_general_info)
                    if (mapGeneral != null) {
                        for (index in 0 until mapGeneral.length()) {
                            // The cast throws ClassCastException for a non-object element, which
                            // jumps to the catch below and abandons the remaining elements.
                            val jsonObject = mapGeneral[index] as JSONObject?
                            if (jsonObject != null) {
                                if (jsonObject.has("Transport-Guidelines")) {
                                    _mapGeneral.rules = jsonObject.getString("Transport-Guidelines")
                                }
                                if (jsonObject.has("Transport-FAQ")) {
                                    _mapGeneral.faq = jsonObject.getString("Transport-FAQ")
                                }
                                if (jsonObject.has("Coupons-FAQ")) {
                                    _mapGeneral.faqVouchers = jsonObject.getString("Coupons-FAQ")
                                }
                                if (jsonObject.has("Coupons-webLink")) {
                                    _mapGeneral.vaucherWebLink = jsonObject.getString("Coupons-webLink")
                                }
                                if (jsonObject.has("Coupons-androidLink")) {
                                    _mapGeneral.vaucherAppLink = jsonObject.getString("Coupons-androidLink")
                                }
                                if (jsonObject.has("Ideas-General")) {
                                    _mapGeneral.ideasGeneral = jsonObject.getString("Ideas-General")
                                }
                                if (jsonObject.has("Legal-Terms")) {
                                    _mapGeneral.legalTerms = jsonObject.getString("Legal-Terms")
                                }
                                if (jsonObject.has("Legal-Privacy")) {
                                    _mapGeneral.legalPrivacy = jsonObject.getString("Legal-Privacy")
                                }
                                if (jsonObject.has("Survey-Terms")) {
                                    _mapGeneral.surveyTerms = jsonObject.getString("Survey-Terms")
                                }
                                if (jsonObject.has("LostItems-Instructions")) {
                                    _mapGeneral.lostItemsInstructions = jsonObject.getString("LostItems-Instructions")
                                }
                            }
                        }
                    }
                    }catch (e: Exception) {
                    // Only rules and faq are reset here. Fields set from elements before the
                    // failure keep their values and still reach the stored row.
                    _mapGeneral.rules = ""
                    _mapGeneral.faq = ""
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_general_info + " body")

                }
            }

            if (jsonUpdate.has(keys.checkIn_benefitCategories))
            {
                try {
                    // Built fresh each time and assigned only after the whole array parses, so a
                    // partial list is never stored.
                    val rewardCategories = ArrayList<Entity.InfoGenerals.Category>()
                    val checkIn_benefitCategories = jsonUpdate.getJSONArray(keys.checkIn_benefitCategories)
                    if (checkIn_benefitCategories != null) {
                        for (index in 0 until checkIn_benefitCategories.length()) {
                            val category = Entity.InfoGenerals.Category()
                            val jsonObject = checkIn_benefitCategories[index] as JSONObject?
                            if (jsonObject != null) {
                                // getInt, getJSONObject and getString throw when id, name, es or
                                // en is missing, which sends the whole section to the catch and
                                // leaves an empty category list.
                                category.id = jsonObject.getInt("id")
                                val nameObject = jsonObject.getJSONObject("name")
                                category.name_es = nameObject.getString("es")
                                category.name_en = nameObject.getString("en")
                                // Only positive ids are kept. For ids 3 and 0 the list ends with
                                // one category, id 3.
                                if (category.id > 0) {
                                    rewardCategories.add(category)
                                }
                            }
                        }
                    }
                    _mapGeneral.rewardsCategories = rewardCategories
                }catch (e: Exception) {
                    // Any failure replaces the categories with an empty list rather than leaving
                    // the field unset.
                    val rewardCategories = ArrayList<Entity.InfoGenerals.Category>()
                    _mapGeneral.rewardsCategories = rewardCategories
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_benefitCategories + " body")
                }
            }

            // Results land only in _sections; an element without isAvailable leaves available at
            // the value from an earlier element or the default.
            if (jsonUpdate.has(keys.checkIn_sections))
            {
                try {
                    val checkIn_sections = jsonUpdate.getJSONArray(keys.checkIn_sections)
                    if (checkIn_sections != null) {
                        for (index in 0 until checkIn_sections.length()) {
                            val jsonObject = checkIn_sections[index] as JSONObject?
                            if (jsonObject != null) {
                                if (jsonObject.has("image")) {
                                    _sections.image = jsonObject.getString("image")
                                }
                                if (jsonObject.has("key")) {
                                    _sections.key = jsonObject.getString("key")
                                }
                                if (jsonObject.has("nameEn")) {
                                    _sections.nameEn = jsonObject.getString("nameEn")
                                }
                                if (jsonObject.has("nameEs")) {
                                    _sections.nameEs = jsonObject.getString("nameEs")
                                }
                                if (jsonObject.has("descriptionEn")) {
                                    _sections.descriptionEn = jsonObject.getString("descriptionEn")
                                }
                                if (jsonObject.has("descriptionEs")) {
                                    _sections.descriptionEs = jsonObject.getString("descriptionEs")
                                }
                                if (jsonObject.has("isAvailable")) {
                                    _sections.available =  jsonObject.getBoolean("isAvailable")
                                }
                            }
                        }
                    }
                }catch (e: Exception) {
                    // Only image and nameEn are cleared on failure; the other section fields keep
                    // whatever was parsed before the exception.
                    _sections.image = ""
                    _sections.nameEn = ""
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_sections + " body")

                }
            }

            // Shifts are only extracted here. They are written last because the shifts block can
            // return early.
            if (jsonUpdate.has(keys.checkin_shifts))
            {
                try {
                    checkIn_shifts = jsonUpdate.getJSONArray(keys.checkin_shifts)
                }catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(data.TAG, it) }
                    Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkin_shifts + " body")
                    checkIn_shifts = null
                }
            }
            else{
                checkIn_shifts= null
            }
            // Replace-all pattern: a non-empty array clears the table first, and an empty array
            // keeps the old rows and inserts nothing.
            if (checkIn_newCategories!=null)
            {
                try {
                    // This try only rethrows, so a failure in deleteTable propagates to the outer
                    // catch and the task reports false.
                    if (checkIn_newCategories.length()>0)
                    {
                        Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.checkIn_benefitCategories)
                        if (data.db!=null){
                            data.db?.newsCategoriesDAO()?.deleteTable()
                        }
                    }
                    else{
                        Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_benefitCategories + " body")
                    }
                } catch (e: Exception) {
                    throw e
                }
                // Every item gets its own try, so one malformed item is logged and skipped while
                // the rest are still inserted.
                val length = checkIn_newCategories.length()
                for (i in 0 until length) {
                    val item = checkIn_newCategories[i] ?: continue
                    try {
                        // A null from fromJson skips the item through continue. The insert is
                        // guarded by the db null check, so with no database the loop only parses
                        // and logs.
                        val entity = gson.fromJson(item.toString(), Entity.CategoryCheckin::class.java) ?: continue
                        if (data.db!=null){
                            data.db?.newsCategoriesDAO()?.addEntity(entity)
                        }
                        Log.d(data.TAG, "Adding entity Entity.CategoryCheckin::class.java) ${entity.id}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.CategoryCheckin::class.java):" + keys.checkIn_benefitCategories)
                    }
                }
            }

            // A non-empty files array clears the files table. The entries are then used only to
            // fill _mapGeneral fields.
            if (checkIn_files!=null)
            {
                try {
                    if (checkIn_files.length()>0)
                    {
                        Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.checkIn_files)
                        if (data.db!=null){
                            data.db?.filesDAO()?.deleteTable()
                        }
                    }
                    else{
                        Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_files + " body")
                    }
                } catch (e: Exception) {
                    throw e
                }
                val length = checkIn_files.length()
                for (i in 0 until length) {
                    val item = checkIn_files[i] ?: continue
                    try {
                        val entity = gson.fromJson(item.toString(), Entity.Files::class.java) ?: continue

                        // Picks the target field by exact fileName. A name that matches none of
                        // the six is ignored, and with duplicate names the last source wins.
                        if (entity.fileName == "central_platform") {
                            _mapGeneral.centralPlataform = entity.source }
                        else if (entity.fileName == "prod_platform") {
                            _mapGeneral.prodPlattaform = entity.source }
                        else if (entity.fileName == "transportation_schedules") {
                            _mapGeneral.schedules = entity.source }
                        else if (entity.fileName == "calendar") {
                            _mapGeneral.calendar = entity.source }
                        else if (entity.fileName == "ideas_stats") {
                            _mapGeneral.ideas_stats = entity.source }
                        else if (entity.fileName == "ideas_rewards") {
                            _mapGeneral.ideas_rewards = entity.source }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.Files::class.java):" + keys.checkIn_files)
                    }
                }
            }

            // Same replace-all pattern as categories, applied to the score table through scoreDao.
            if (scoreIdeasArray!=null){
                try {
                    if (scoreIdeasArray.length()>0)
                    {
                        Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.scoreIdeas)
                        if (data.db!=null)
                        {
                            data.db?.scoreDao()?.deleteTable()
                        }
                    }
                    else{
                        Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.scoreIdeas + " body")
                    }
                } catch (e: Exception) {
                    throw e
                }
                val length = scoreIdeasArray.length()
                for (i in 0 until length) {
                    val item = scoreIdeasArray[i] ?: continue
                    try {
                        // The elvis continue handles a null from fromJson; the insert is skipped
                        // when db is null.
                        val toDb = gson.fromJson(item.toString(), Entity.Score::class.java)
                                ?: continue
                        if (data.db!=null)
                        {
                            data.db?.scoreDao()?.addEntity(toDb)
                        }
                        Log.i(data.TAG, "handleUpdate: addEntity  Entity.Score = " + toDb.nameEn)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.Score::class.java), scheduleType:" + keys.scoreIdeas)
                    }
                }
            }
            // Same replace-all pattern for the T4I table.
            if (checkin_t4i!=null)
            {
                try {
                    if (checkin_t4i.length()>0)
                    {
                        Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.checkIn_t4i)
                        if (data.db!=null){
                            data.db?.t4iDAO()?.deleteTable()
                        }
                    }
                    else{
                        Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkIn_t4i + " body")
                    }
                } catch (e: Exception) {
                    throw e
                }
                val length = checkin_t4i.length()
                for (i in 0 until length) {
                    val item = checkin_t4i[i] ?: continue
                    try {
                        val toDb = gson.fromJson(item.toString(), Entity.T4I::class.java)
                                ?: continue
                        if (data.db!=null)
                        {
                            data.db?.t4iDAO()?.addEntity(toDb)
                        }
                        Log.i(data.TAG, "handleUpdate: addEntity  Entity.T4I = " + toDb.title)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.T4I::class.java), scheduleType:" + keys.checkIn_t4i)
                    }
                }
            }

            // Same replace-all pattern for the conduct table, with each item mapped to
            // Entity.Conduct.
            if (checkin_condunt!=null)
            {
                try {
                    if (checkin_condunt.length()>0)
                    {
                        Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.checkin_condunt)
                        if (data.db!=null){
                            data.db?.conductDao()?.deleteTable()
                        }
                    }
                    else{
                        Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkin_condunt + " body")
                    }
                } catch (e: Exception) {
                    throw e
                }
                val length = checkin_condunt.length()
                for (i in 0 until length) {
                    val item = checkin_condunt[i] ?: continue
                    try {
                        val toDb = gson.fromJson(item.toString(), Entity.Conduct::class.java)
                                ?: continue
                        if (data.db!=null)
                        {
                            data.db?.conductDao()?.addEntity(toDb)
                        }
                        Log.i(data.TAG, "handleUpdate: addEntity  Entity.T4I = " + toDb.title)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.T4I::class.java), scheduleType:" + keys.checkin_condunt)
                    }
                }
            }

            // Logged unconditionally, because the general-info row is rewritten on every non-empty
            // update.
            Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.checkIn_mapGeneral)

            // Runs after the files loop so that the file sources are included. If none of the
            // related sections were present, a default InfoGenerals replaces the stored row.
            try {
//                mapGeneral fill
                if (data.db!=null){
                    // Delete then add keeps the table at one row. An exception between the two
                    // leaves it empty, and it is logged here instead of failing the task.
                    data.db?.mapGeneralDAO()?.deleteTable()
                }
                if (data.db!=null)
                {
                    data.db?.mapGeneralDAO()?.addEntity(_mapGeneral)
                }

            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    Log.e(data.TAG, "Error adding entity gson.fromJson(_mapGeneral.toString(),Entity.InfoGenerals::class.java:" + keys.checkIn_mapGeneral)
                } catch (logError: Exception) {
                    throw logError
                }
            }
            // A user object that is present but empty logs an error and keeps the existing user
            // row.
            if (checkin_userObject!=null)
            {
                try {
                    Log.i(data.TAG, "handleUpdate: update has body on key: " + keys.userCheckin)
                    // The table is cleared before parsing, so if the parse fails or returns null,
                    // no user is stored afterwards.
                    if (checkin_userObject.length()>0)
                    {
                        if (data.db!=null){
                            data.db?.userDAO()?.deleteTable()
                        }
                        Log.i(data.TAG, "handleUpdate: deleteTable on key: " + keys.userCheckin)
                        try {
                            // The whole object is serialised back to JSON text and mapped onto
                            // Entity.User in one step.
                            val user = gson.fromJson(checkin_userObject.toString(), Entity.User::class.java)
                            if (user != null)
                            {
                                if (data.db!=null){
                                    data.db?.userDAO()?.addUser(user)
                                }
                                Log.i(data.TAG, "handleUpdate: addEntity  Entity.User = $user")
                            }
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.User::class.java), scheduleType:" + keys.userCheckin)
                            } catch (logError: Exception) {
                                throw logError
                            }
                        }
                    }
                    else{
                        Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.userCheckin + " body")
                    }

                } catch (e: Exception) {
                    throw e
                }
            }

            // Unlike the other array sections, a failure in deleteTable here is not wrapped, so it
            // goes straight to the outer catch and the result is null.
            if (checkIn_shifts != null)
            {
                if (checkIn_shifts.length() > 0)
                {
                    Log.i(data.TAG, "handleUpdate: " + keys.checkin + " has body in " + keys.checkin_shifts)
                    if (data.db!=null){
                        data.db?.shiftsTransport()?.deleteTable()
                    }

                    // Items are parsed one by one; a null entity is skipped without logging, and a
                    // parse exception is logged for that item only.
                    val length = checkIn_shifts.length()
                    for (i in 0 until length) {
                        val item = checkIn_shifts[i] ?: continue
                        try {
                            val entity = gson.fromJson(item.toString(), Entity.Shifts::class.java)

                            if (entity != null)
                            {
                                if (data.db!=null)
                                {
                                    data.db?.shiftsTransport()?.addEntity(entity)
                                }
                                Log.i(data.TAG, "handleUpdate: addEntity  Entity.Shifts = " + entity.shift_name)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(data.TAG, "Error adding entity gson.fromJson(item.toString(),Entity.Shifts::class.java), ShiftType:" + keys.checkin_shifts)
                        }
                    }
                    // Early return after a non-empty shifts array; the result is the same as
                    // falling through, since nothing follows except returning jsonUpdate.
                    return jsonUpdate
                }
                // Reached when the shifts array is empty, in which case the shift table is left
                // untouched.
                Log.e(data.TAG, "handleUpdate: " + keys.checkin + " doesn't have " + keys.checkin_shifts + " body")
            }

            // Successful result for every path that reaches here, including when data.db was null
            // and nothing was written.
            jsonUpdate

        } catch (e: Exception) {
            // Catches anything rethrown from the per-section blocks and any unguarded parse error;
            // the null result tells onPostExecute to report failure.
            e.printStackTrace()
            Log.e(data.TAG, "handleUpdate: " + e.message)
            null
        }
    }

    /**
     * Called by AsyncTask with the value from doInBackground, so onResult runs exactly once per
     * execution.
     */
    override fun onPostExecute(result: JSONObject?) {
        super.onPostExecute(result)
        // Non-null means the background step finished without an escaping exception. It does not
        // mean that any table was changed.
        if (result != null) {
            Log.d(data.TAG, "handleUpdate")
            onResult(true)
        } else {
            Log.d(data.TAG, "handleUpdate")
            onResult(false)
        }
    }
}
