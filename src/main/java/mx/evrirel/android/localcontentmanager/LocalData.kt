/*
 * Wraps a Room database named "audiapp" in callback-style methods. Each method runs one read or
 * write on an AsyncTask and reports the outcome on the main thread. Callers get the single
 * instance through the companion's getInstance(context); the constructor builds the database once
 * into the shared db field. Most methods start work only when db is non-null, and some hand the
 * work to separate task classes that receive this instance. Read methods turn a missing, empty or
 * failed result into isOK=false with an empty list or a default entity, and write methods turn any
 * exception into result=false.
 */
package mx.evrirel.android.localcontentmanager

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.room.Room
import java.io.IOException
import java.io.InputStream
import mx.evrirel.android.localcontentmanager.Entity.AvailableUsers
import mx.evrirel.android.localcontentmanager.Entity.Calendar
import mx.evrirel.android.localcontentmanager.Entity.Campaign
import mx.evrirel.android.localcontentmanager.Entity.CategoriesResponse
import mx.evrirel.android.localcontentmanager.Entity.CategoryCheckin
import mx.evrirel.android.localcontentmanager.Entity.ChatMessage
import mx.evrirel.android.localcontentmanager.Entity.Conduct
import mx.evrirel.android.localcontentmanager.Entity.Ecadia
import mx.evrirel.android.localcontentmanager.Entity.GeneralInfo
import mx.evrirel.android.localcontentmanager.Entity.Idea
import mx.evrirel.android.localcontentmanager.Entity.IdeaDraft
import mx.evrirel.android.localcontentmanager.Entity.InfoGenerals
import mx.evrirel.android.localcontentmanager.Entity.New
import mx.evrirel.android.localcontentmanager.Entity.Notification
import mx.evrirel.android.localcontentmanager.Entity.PassengersTravel
import mx.evrirel.android.localcontentmanager.Entity.PendingMessage
import mx.evrirel.android.localcontentmanager.Entity.Place
import mx.evrirel.android.localcontentmanager.Entity.Score
import mx.evrirel.android.localcontentmanager.Entity.Shifts
import mx.evrirel.android.localcontentmanager.Entity.StopTravel
import mx.evrirel.android.localcontentmanager.Entity.T4I
import mx.evrirel.android.localcontentmanager.Entity.Travel
import mx.evrirel.android.localcontentmanager.Entity.User
import mx.evrirel.android.localcontentmanager.Entity.VoucherCard
import org.json.JSONObject

/**
 * Local Data Manager
 */
class LocalData internal constructor(context: Context) {

    /**
     * Log tag used by every log call in this class, including those inside the anonymous tasks, so
     * all of their output can be filtered under one tag.
     */
    val TAG = "Audi-LocalData"
    /**
     * Assigned once in init and read by every task; internal visibility makes it reachable from
     * other code in the same module. Callers reach it through ?. even though init always assigns
     * it, so a null db makes most methods return without starting a task and without calling their
     * callback.
     */
    internal var db: DataBase? = null


    /**
     * The companion inherits getInstance(context) with the constructor reference as its creator.
     * The first call builds LocalData, and with it the database; later calls return that same
     * instance whatever Context they pass.
     */
    companion object : SingletonHolder<LocalData, Context>(::LocalData)

    /**
     * Runs only when SingletonHolder creates the instance, so the Room builder is configured a
     * single time per process through getInstance.
     */
    init {
        Log.d(TAG, "buildLocalDB")
        /**
         * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
         * version changes without a migration. On such an upgrade the stored content is lost
         * instead of the open failing. build() is used without allowing main-thread queries, which
         * is why each query below runs in doInBackground.
         */
        db = Room.databaseBuilder(context, DataBase::class.java, "audiapp")
                .fallbackToDestructiveMigration()
                .build()
    }

    /**
     * Passes the callback and this instance to CloseDataBaseTask and starts it. Unlike most
     * methods here, it does not check db first.
     */
    fun closeDataBase(onCloseDataBase: (isOK: Boolean) -> Unit){
        Log.d(TAG, "closeDataBase")
        CloseDataBaseTask(onCloseDataBase, this).execute()
    }

    /**
     * delete general info, notification and user tables in database
     */
    fun nukeDb(onTruncateDatabase: (success: Boolean) -> Unit) {

        // The three deletes are separate calls in a fixed order. An exception in a later one
        // leaves the earlier tables already cleared and sends false to the callback. If db is
        // null, every ?. call is skipped and the callback still receives true.
        Log.w(TAG, "nukeDb STARTING")
        // execute() queues the task on AsyncTask's default serial executor, so the background
        // parts of the calls in this class run one at a time in call order. A get issued after a
        // save therefore runs after that save has finished.
        object : AsyncTask<Void, Void, Boolean>() {
            // onPostExecute runs on the main thread, so the callbacks of this class may touch UI.
            // This holds for every anonymous task below.
            override fun onPostExecute(isOK: Boolean) {
                super.onPostExecute(isOK)
                Log.w(TAG, "nukeDb FINISH, success=${isOK}")
                onTruncateDatabase(isOK)
            }

            override fun doInBackground(vararg params: Void?): Boolean {
                try {
                    db?.generalInfoDAO()?.deleteTable()
                    db?.notificationDAO()?.deleteTable()
                    db?.userDAO()?.deleteTable()

                    return true
                } catch (e: Exception) {
                    // Any exception from the DAOs is logged by message and turned into false
                    // instead of propagating off the worker thread.
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                    return false
                }

            }
        }.execute()
    }

    /**
     * It consults the data base, shaping an entity of type USER, if it can not be obtained, a default record is returned.
     *
     * @param onGetUserData success flag of  search user on local database
     *
     *
     */
    fun getUser(onGetUserData: (isOK: Boolean, entity: User) -> Unit) {
        // Reads the single user through userDAO's no-argument getEntity. If db is null, no task
        // starts and onGetUserData is never called.
        Log.d(TAG, "getUser started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, User?>() {
                override fun onPostExecute(item: User?) {
                    super.onPostExecute(item)
                    item?.let {
                        // A row whose controlNumber is empty counts as missing, and the caller
                        // gets a fresh User() rather than the partly filled row. Example:
                        // controlNumber "" gives (false, User()), while a non-empty value such as
                        // "A1" gives (true, row).
                        if (it.controlNumber.length > 0) {
                            Log.d(TAG, "getUser founded successfully! (id=${it.controlNumber}, name_es: ${it.name}")
                            onGetUserData(true, it)
                        } else {
                            Log.d(TAG, "getUser item not found!")
                            onGetUserData(false, User())
                        }
                    } ?: kotlin.run {
                        Log.d(TAG, "getUser item not found!")
                        onGetUserData(false, User())
                    }
                }

                // Exceptions from the DAO become null here, so a failed read and a missing row are
                // reported the same way in onPostExecute.
                override fun doInBackground(vararg voids: Void?): User? {
                    return try {
                        openDataBase.userDAO()?.getEntity()
                    } catch (e: Exception) {
                        Log.e(TAG, "getUser item not parsed!")
                        e.printStackTrace()
                        null
                    }
                }
            }.execute()
        }
    }

    /**
     * Same flow as getUser, but control is passed to the DAO's getEntity overload. An empty
     * controlNumber on the returned row still counts as not found. Its log lines share getUser's
     * wording, so the two lookups look alike in logcat.
     */
    fun getUserByControl(control: String, onGetUserData: (isOK: Boolean, entity: User) -> Unit) {
        Log.d(TAG, "getUser started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, User?>() {
                override fun onPostExecute(item: User?) {
                    super.onPostExecute(item)
                    item?.let {
                        if (it.controlNumber.length > 0) {
                            Log.d(TAG, "getUser founded successfully! (id=${it.controlNumber}, name_es: ${it.name}")
                            onGetUserData(true, it)
                        } else {
                            Log.d(TAG, "getUser item not found!")
                            onGetUserData(false, User())
                        }
                    } ?: kotlin.run {
                        Log.d(TAG, "getUser item not found!")
                        onGetUserData(false, User())
                    }
                }

                override fun doInBackground(vararg voids: Void?): User? {
                    return try {
                        // control is forwarded unchanged; which row matches is decided by the DAO
                        // query.
                        openDataBase.userDAO()?.getEntity(control)
                    } catch (e: Exception) {
                        Log.e(TAG, "getUser item not parsed!")
                        e.printStackTrace()
                        null
                    }
                }
            }.execute()
        }
    }

    /**
     * By consulting the database, it shapes an arrayList of type GENERAL INFO,
     *
     * @param onFinish flag of success
     *
     *
     */
    fun getGeneralInfo(onFinish: (isOK: Boolean, entities: ArrayList<GeneralInfo>) -> (Unit)) {
        // Reads all GeneralInfo rows through generalInfoDAO's getEntitys. The callback always
        // receives a non-null list, either the rows or an empty list.
        Log.d(TAG, "getGeneralInfo started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<GeneralInfo>>() {
                override fun onPostExecute(items: ArrayList<GeneralInfo>) {
                    super.onPostExecute(items)
                    // An empty table, a null from the DAO and a caught exception all arrive here
                    // as an empty list, so isOK=false cannot tell them apart.
                    if (items.size > 0) {
                        Log.d(TAG, "getGeneralInfo founded successfully! Elements founded=${items.size}")
                        onFinish(true,items)
                    } else {
                        Log.d(TAG, "getGeneralInfo items not founded!")
                        onFinish(false, arrayListOf())
                    }

                }

                override fun doInBackground(vararg voids: Void?): ArrayList<GeneralInfo> {

                    val item = arrayListOf<GeneralInfo>()

                    try {
                        // If the DAO returns null, the let below is skipped and the empty list
                        // created above is returned.
                        val tempObj = openDataBase.generalInfoDAO()?.getEntitys()

                        tempObj?.let {

                            // The copy into a new ArrayList gives the callback an ArrayList of its
                            // own, matching the callback's parameter type.
                            return ArrayList<GeneralInfo>(it)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getGeneralInfo item can not be parsed!")
                        e.printStackTrace()

                        return arrayListOf<GeneralInfo>()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * By consulting the database, it shapes an entity of type INFO GENERALS,
     *
     * @param onFinish flag of success
     *
     *
     */
    fun getGeneralAppInfo(onFinish: (isOK: Boolean, entities: InfoGenerals) -> (Unit)) {
        // Reads one InfoGenerals through mapGeneralDAO's getEntities. doInBackground substitutes
        // InfoGenerals() for a null or failed read, so onPostExecute gets a non-null value and
        // calls onFinish with true. getUpdateGenerals reports those same cases as false instead.
        Log.d(TAG, "getInfoGenerals started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, InfoGenerals?>() {
                override fun onPostExecute(items: InfoGenerals?) {
                    super.onPostExecute(items)
                    items?.let {
                        Log.d(TAG, "getInfoGenerals founded successfully! Elements founded!=$items")
                        onFinish(true, items)
                    } ?: kotlin.run {
                        Log.d(TAG, "getInfoGenerals not founded!")
                        onFinish(false, InfoGenerals())
                    }
                }

                override fun doInBackground(vararg voids: Void?): InfoGenerals {
                    val item = InfoGenerals()
                    try {
                        // The elvis supplies a default-constructed InfoGenerals when either the
                        // DAO or its result is null.
                        return openDataBase.mapGeneralDAO()?.getEntities() ?: item
                    } catch (e: Exception) {
                        Log.e(TAG, "getInfoGenerals item can not be parsed")
                        e.printStackTrace()
                        return InfoGenerals()
                    }
                }
            }.execute()
        }
    }


    /**
     * delete general info in database
     */
    fun nukeGeneralInfo(onTruncateDatabase: (success: Boolean) -> Unit) {

        // Same shape as nukeDb, but only the generalInfo table is targeted. Its log lines reuse
        // nukeDb's wording, so the two are told apart only by timing. A null db skips the delete
        // and still reports true.
        Log.w(TAG, "nukeDb STARTING")
        object : AsyncTask<Void, Void, Boolean>() {
            override fun onPostExecute(isOK: Boolean) {
                super.onPostExecute(isOK)
                Log.w(TAG, "nukeDb FINISH, success=${isOK}")
                onTruncateDatabase(isOK)
            }

            override fun doInBackground(vararg params: Void?): Boolean {
                try {
                    db?.generalInfoDAO()?.deleteTable()
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                    return false
                }

            }
        }.execute()
    }


    /**
     * Inserts the GeneralInfo entries one addEntity call at a time. Each call is separate, so an
     * exception partway leaves the earlier entries written and reports false.
     */
    fun saveGeneralInfo(entities: ArrayList<GeneralInfo>, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveGeneralInfo started")
        db?.let { openDataBase ->
            object : AsyncTask<ArrayList<GeneralInfo>, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    // Reads the captured entities list rather than the task argument; both are the
                    // same list, since execute receives entities.
                    Log.d(TAG, "saveGeneralInfo started, onPreExecute, saving ${entities.size} entities)")
                }

                override fun doInBackground(vararg entity: ArrayList<GeneralInfo>): Boolean {
                    return try {
                        // execute passes exactly one argument, so index 0 always holds the list
                        // given to saveGeneralInfo.
                        entity[0].let {
                            for (i in it) {
                                openDataBase.generalInfoDAO().addEntity(i)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }

                }

                // The nullable Boolean matches the framework signature. The value returned by
                // doInBackground, true or false, is what reaches onFinish.
                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entities)
        }
    }

    /**
     * save array of notifications into local database.
     *
     * @param entities notification entities to save into room db
     * @param onFinish save success flag callback
     */
    fun saveNotifications(entities: ArrayList<Notification>, onFinish: (result: Boolean) -> Unit) {
        // Stores each Notification through notificationDAO's addEntity, one call per item. A null
        // db means no task and no callback.
        Log.d(TAG, "saveNotifications started")
        db?.let { dataBase ->
            object : AsyncTask<ArrayList<Notification>, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveNotifications started, onPreExecute, saving ${entities.size} entities)")
                }

                override fun doInBackground(vararg entity: ArrayList<Notification>): Boolean {
                    // an empty list is reported as not saved
                    if (entities.isNullOrEmpty().not()) {
                        // The emptiness check reads the captured entities rather than the vararg;
                        // here they are the same list because execute is given entities.
                        return try {
                            entity[0].let { array ->
                                for (entity in array) {
                                    // The loop variable shadows the vararg name entity; inside the
                                    // loop it is a single Notification.
                                    dataBase.notificationDAO().addEntity(entity)
                                }
                            }
                            true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.message?.let { Log.e(TAG, it) }
                            false
                        }
                    }
                    // Only reached for an empty list, so the caller sees false without any
                    // database call.
                    return false
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveNotifications ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveNotifications ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entities)
        }
    }

    /**
     * save one voucher into local database.
     *
     * @param entity voucher entity to save into room db
     * @param onFinish save success flag callback
     */
    fun saveVoucher(entity: VoucherCard, onFinish: (result: Boolean) -> Unit) {
        // Saves the given voucher through voucherDAO's addEntity. If db is null, nothing starts
        // and onFinish is not called.
        Log.d(TAG, "saveVoucherCard started")
        db?.let { dataBase ->
            object : AsyncTask<VoucherCard, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveVoucherCard started, onPreExecute, saving ${entity.toString()} entity")
                }

                // The loop goes over every vararg element and skips nulls. Since execute passes
                // the single entity, it runs once at most.
                override fun doInBackground(vararg card: VoucherCard?): Boolean {
                    return try {
                        for (entity in card) {
                            entity?.let {
                                dataBase.voucherDAO().addEntity(it)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveVoucherCard ended! Element savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveVoucherCard ended! Element savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * get stored notifications from database.
     *
     * @param onFinish prepared notifications entities list are returned on this callback
     */
    fun getNotifications(onFinish: (isOK: Boolean, entities: ArrayList<Notification>) -> (Unit)) {
        // Reads all notifications. The callback gets (true, rows) for a non-empty result and
        // (false, empty list) for an empty table, a null DAO, a null result or an exception.
        Log.d(TAG, "getNotifications started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Notification>>() {
                override fun onPostExecute(items: ArrayList<Notification>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getNotifications founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getNotifications items not founded!")
                        onFinish(false, arrayListOf())
                    }

                }

                override fun doInBackground(vararg voids: Void?): ArrayList<Notification> {
                    val item = arrayListOf<Notification>()
                    try {
                        // A null DAO skips the block, so the empty list declared above is
                        // returned.
                        openDataBase.notificationDAO()?.let { dao ->
                            val tempObj = dao.getEntities()
                            tempObj?.let {
                                return ArrayList<Notification>(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getNotifications item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf<Notification>()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * get stored voucher cards from database.
     *
     * @param onFinish prepared voucher card are returned on this callback
     */
    fun getVoucher(onFinish: (isOK: Boolean, card: VoucherCard) -> (Unit)) {
        // Reads one voucher through voucherDAO's getEntity. onPostExecute always reports
        // isOK=true, because doInBackground substitutes a default VoucherCard() when the DAO
        // returns null or throws. Callers therefore receive a default card rather than a failure
        // flag.
        Log.d(TAG, "getVouchers started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, VoucherCard>() {
                override fun onPostExecute(item: VoucherCard) {
                    super.onPostExecute(item)
                    Log.d(TAG, "getVouchers founded succesfully! Elements founded=$item")
                    onFinish(true, item)
                }

                override fun doInBackground(vararg voids: Void?): VoucherCard? {
                    // card is never reassigned, so the final return below always produces a new
                    // VoucherCard().
                    val card: VoucherCard? = null
                    try {
                        openDataBase.voucherDAO()?.let { dao ->
                            val tempObj = dao.getEntity()
                            tempObj?.let {
                                return it
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getVoucher item can not be parsed!")
                        e.printStackTrace()
                        return VoucherCard()
                    }
                    return card ?: VoucherCard()
                }
            }.execute()
        }
    }

    /**
     * save a list of news into local database.
     *
     * @param entitites news entities
     * @param onFinish save success flag callback
     */
    fun saveNews(entitites: ArrayList<New>, onFinish: (result: Boolean) -> Unit) {
        // Inserts each New through newDAO's addEntity. Because the DAO call uses ?., a null DAO
        // skips the writes and still reports true.
        Log.d(TAG, "saveNews started")
        db?.let { dataBase ->
            object : AsyncTask<ArrayList<New>, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveNews started, onPreExecute, saving ${entitites.size} entities")
                }

                override fun doInBackground(vararg card: ArrayList<New>?): Boolean {
                    return try {
                        // A null list skips the loop, and the task still returns true.
                        card[0]?.let {
                            for (entity in it) {
                                dataBase.newDAO()?.addEntity(entity)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveNews ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveNews ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entitites)
        }
    }



    /**
     * save a list of public news into local database.
     *
     * @param entitites news entities
     * @param onFinish save success flag callback
     */
    fun savePublicNews(entitites: ArrayList<New>, onFinish: (result: Boolean) -> Unit) {
        // Same flow as saveNews, but the rows go through publicNewsDao. Its log lines reuse
        // saveNews' wording.
        Log.d(TAG, "saveNews started")
        db?.let { dataBase ->
            object : AsyncTask<ArrayList<New>, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveNews started, onPreExecute, saving ${entitites.size} entities")
                }

                override fun doInBackground(vararg card: ArrayList<New>?): Boolean {
                    return try {
                        card[0]?.let {
                            for (entity in it) {
                                // Each item is a separate addEntity call, so a failure partway
                                // leaves earlier items stored and reports false.
                                dataBase.publicNewsDao()?.addEntity(entity)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let { it ->
                        Log.d(TAG, "saveNews ended! Elements savedCorrectly=$result")
                        onFinish(it)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveNews ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entitites)
        }
    }

    /**
     * save a list of top news into local database.
     *
     * @param entitites news entities
     * @param onFinish save success flag callback
     */
    fun saveTopNews(entitites: ArrayList<New>, onFinish: (result: Boolean) -> Unit) {
        // Same flow as saveNews, but the rows go through topNewDao, which getTopNews reads back.
        // The log lines again use saveNews' wording.
        Log.d(TAG, "saveNews started")
        db?.let { dataBase ->
            object : AsyncTask<ArrayList<New>, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveNews started, onPreExecute, saving ${entitites.size} entities")
                }

                override fun doInBackground(vararg card: ArrayList<New>?): Boolean {
                    return try {
                        card[0]?.let {
                            for (entity in it) {
                                dataBase.topNewDao()?.addEntity(entity)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveNews ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveNews ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entitites)
        }
    }

    /**
     * get stored News from database.
     *
     * @param onFinish success flag calback, if true items founded
     */
    fun getNews(onFinish: (isOK: Boolean, entitites: java.util.ArrayList<New>) -> (Unit)) {
        // Reads every New through newDAO's getEntities. Results are reported as (true, rows) or
        // (false, empty list).
        Log.d(TAG, "getNews started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, java.util.ArrayList<New>>() {
                override fun onPostExecute(result: java.util.ArrayList<New>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getNews founded successfully! Elements founded =${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getNews items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg v: Void?): ArrayList<New> {
                    val items = arrayListOf<New>()
                    try {
                        // openDataBase is non-null inside db?.let, so its ?. never short-circuits.
                        // A null DAO or a null result both fall through to the empty list.
                        openDataBase?.newDAO()?.let { func ->
                            val entites = func.getEntities()
                            entites?.let {
                                return ArrayList(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getNews item can not be parsed!")
                        e.printStackTrace()
                        // The catch block has no return. Control continues to the return below,
                        // which hands back the still-empty list, so an exception looks like an
                        // empty table to the caller.
                        items
                    }
                    return items
                }
            }.execute()
        }
    }


    /**
     * get top News from database.
     *
     * @param onFinish success flag calback, if true items founded
     */
    fun getTopNews(onFinish: (isOK: Boolean, entitites: java.util.ArrayList<New>) -> (Unit)) {
        // Reads news through topNewDao's getEntities with the flag true; which rows that selects
        // is decided by the DAO. Results are reported as (true, rows) or (false, empty list).
        Log.d(TAG, "getTopNews started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, java.util.ArrayList<New>>() {
                override fun onPostExecute(result: java.util.ArrayList<New>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getTopNews founded successfully! Elements founded =${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getTopNews items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg v: Void?): ArrayList<New> {
                    val items = arrayListOf<New>()
                    try {
                        openDataBase?.topNewDao()?.let { func ->
                            val entites = func.getEntities(true)
                            entites?.let {
                                return java.util.ArrayList(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getTopNews item can not be parsed!")
                        e.printStackTrace()
                        // As in getNews, this catch returns nothing itself, and the empty list is
                        // returned after it.
                        items
                    }
                    return items
                }
            }.execute()
        }
    }

    /**
     * get t4i list from database.
     *
     * @param onFinish success flag calback, if true items founded
     */
    fun getT4i(onFinish: (isOK: Boolean, entitites: java.util.ArrayList<T4I>) -> (Unit)) {
        // Reads every T4I row through t4iDAO. Results are reported as (true, rows), or (false,
        // empty list) for an empty table, a null DAO, a null result or an exception.
        Log.d(TAG, "getT4i started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, java.util.ArrayList<T4I>>() {
                override fun onPostExecute(items: java.util.ArrayList<T4I>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getT4i founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getT4i items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg voids: Void?): ArrayList<T4I> {
                    val item = arrayListOf<T4I>()
                    try {

                        openDataBase?.t4iDAO()?.let { dao ->
                            val tempObj =  dao.getEntities()
                            tempObj?.let {
                                return ArrayList<T4I>(it)
                            }
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "getT4i item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf<T4I>()
                    }
                    return item
                }
            }.execute()
        }
    }


    /**
     * Get stored ecadia entities from database.
     *
     * @param onFinish callback with flag and data
     */
    fun getEcadia(onFinish: (isOK: Boolean, entitites: java.util.ArrayList<Ecadia>) -> (Unit)) {
        // Reads the Ecadia rows through ecadiaDAO. The start and error logs use getT4i's wording,
        // while the result logs name getEcadia.
        Log.d(TAG, "getT4i started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, java.util.ArrayList<Ecadia>>() {
                override fun onPostExecute(items: java.util.ArrayList<Ecadia>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getEcadia founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getEcadia items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg voids: Void?): ArrayList<Ecadia> {
                    val item = arrayListOf<Ecadia>()
                    try {

                        openDataBase?.ecadiaDAO()?.let { dao ->
                            val tempObj =  dao.getEntities()
                            tempObj?.let {
                                return ArrayList<Ecadia>(it)
                            }
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "getT4i item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf<Ecadia>()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * Get conduct entity from database.
     *
     * @param onFinish callback with flag and data
     */
    fun getConduct(onFinish: (isOK: Boolean, entitites: java.util.ArrayList<Conduct>) -> (Unit)) {
        // Reads the Conduct rows through conductDao. The task's result type is nullable, but
        // doInBackground always returns a list, so the caller gets either (true, rows) or (false,
        // empty list).
        Log.d(TAG, "getConduct started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, java.util.ArrayList<Conduct>?>() {
                override fun onPostExecute(result: java.util.ArrayList<Conduct>?) {
                    super.onPostExecute(result)
                    result?.let {
                        if (it.size > 0) {
                            Log.d(TAG, "getConduct founded successfull! Elements foundes = ${it.size}")
                            onFinish(true, result)
                        } else {
                            Log.d(TAG, "getConduct items not founded!")
                            onFinish(false, arrayListOf())
                        }
                    } ?: kotlin.run {
                        Log.d(TAG, "getConduct items equals null founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg v: Void?): ArrayList<Conduct> {
                    val items = arrayListOf<Conduct>()
                    try {
                        openDataBase?.conductDao()?.let { func ->
                            val entites = func.getEntities()
                            entites?.let {
                                return ArrayList(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getConduct item can not be parsed!")
                        e.printStackTrace()
                        // No return here; the empty list is returned after the catch, so an
                        // exception reads as "no conduct rows".
                        items
                    }
                    return items
                }
            }.execute()
        }
    }

    /**
     * Passes the whole list to userDAO's addEntity in a single call. The parameter is nullable,
     * and a null list is forwarded to the DAO unchanged. The log lines reuse saveGeneralInfo's
     * wording.
     */
    fun saveUser(entity: List<User>?, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveGeneralInfo started")
        db?.let { openDataBase ->
            object : AsyncTask<List<User>?, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveGeneralInfo started, onPreExecute, saving users")
                }

                override fun doInBackground(vararg entity: List<User>?): Boolean {
                    return try {
                        entity[0].let {
                            // One DAO call for the whole list, unlike the per-item loops
                            // elsewhere; the result is all-or-nothing from this method's point of
                            // view.
                            openDataBase.userDAO().addEntity(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Generic lazy holder. The first getInstance call builds the instance from the creator and its
     * argument, and later calls return the stored one. It uses double-checked locking: a lock-free
     * read serves the common case, and a second read under the lock stops two threads that both
     * saw null from building two instances.
     */
    open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
                /**
                 * Held only until the first instance exists, then cleared so the creator and
                 * anything it captures can be collected.
                 */
                private var creator: ((A) -> T)? = creator
                @Volatile private var instance: T? = null

                fun getInstance(arg: A): T {
                // Fast path: once the instance exists, no lock is taken and the argument is
                // ignored.
                val current = instance
                if (current != null) {
                return current
                }

                return synchronized(this) {
                // Re-read under the lock, because another thread may have created the instance
                // between the first check and taking the lock.
                val currentLocked = instance
                if (currentLocked != null) {
                currentLocked
                } else {
                // creator is non-null here: it is cleared only after instance is set, and under
                // the same lock, so any thread that sees instance still null also sees creator
                // still set.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
                }
                }
                }
                }

    /**
     * Single-user overload that calls userDAO's addUser rather than addEntity. Its log lines reuse
     * saveGeneralInfo's wording.
     */
    fun saveUser(entity: User, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveGeneralInfo started")
        db?.let { openDataBase ->
            object : AsyncTask<User, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveGeneralInfo started, onPreExecute, saving users")
                }

                override fun doInBackground(vararg entity: User?): Boolean {
                    return try {
                        entity[0].let {
                            // entity[0] is the one User given to execute, so exactly one addUser
                            // call is made.
                            openDataBase.userDAO().addUser(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Get places entities from database.
     *
     * @param onFinish callback with flag and data
     */
    fun getRoutes(onFinish: (isOK: Boolean, entitites: java.util.ArrayList<Place>) -> (Unit)) {
        // Reads the Place rows through placeDAO and reports them like the other list readers. All
        // of its log lines say getT4i.
        Log.d(TAG, "getT4i started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, java.util.ArrayList<Place>>() {
                override fun onPostExecute(items: java.util.ArrayList<Place>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getT4i founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getT4i items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg voids: Void?): ArrayList<Place> {
                    val item = arrayListOf<Place>()
                    try {
                        openDataBase?.placeDAO()?.let { dao ->
                            val tempObj =  dao.getEntities()
                            tempObj?.let {
                                return ArrayList<Place>(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getT4i item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf<Place>()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * Reports isOK=true only for a non-null InfoGenerals whose id is above 0. A null row, an id of
     * 0 or less, or an exception gives (false, null). Example: a stored row with id 3 gives (true,
     * row); a default object with id 0 gives (false, null).
     */
    fun getUpdateGenerals(onFinish: (isOK: Boolean, version: InfoGenerals?) -> Unit) {
        Log.d(TAG, "getUpdateGenerals started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, InfoGenerals?>() {
                override fun onPostExecute(item: InfoGenerals?) {
                    super.onPostExecute(item)

                    item?.let {
                        if (it.id > 0) {
                            Log.d(TAG, "getUpdateGenerals founded successfully! Elements founded=${item.id}")
                            onFinish(true, it)
                        } else {
                            Log.d(TAG, "getUpdateGenerals items not founded!")
                            onFinish(false, null)
                        }

                    } ?: kotlin.run {
                        Log.d(TAG, "item is null")
                        onFinish(false, null)
                    }
                }

                override fun doInBackground(vararg voids: Void?): InfoGenerals? {

                    val item: InfoGenerals? = InfoGenerals()

                    try {
                        // The DAO result is returned as is, so a missing row reaches onPostExecute
                        // as null. This differs from getGeneralAppInfo, which swaps in a default
                        // object.
                        return openDataBase.mapGeneralDAO().getEntities()
                    } catch (e: Exception) {
                        Log.e(TAG, "getUpdateGenerals item can not be parsed!")
                        e.printStackTrace()

                        // Null sends a failed read down the same branch as a missing row.
                        return null
                    }

                }
            }.execute()
        }
    }

    // adds the user and access token of the update to the bundled asset json and applies it
    fun handleHCUpdate(context: Context, jsonUpdate: JSONObject, fileName: String, onResult: (success: Boolean) -> Unit) {

        // Declared outside the try so the parsed asset can replace it. The empty initial value is
        // never passed on.
        var jsonObject = JSONObject()
        // If the asset cannot be opened, or the update lacks "user" or "access_token", the
        // exception is printed and onResult receives false.
        try {

            // This method runs on the calling thread. Opening the asset and parsing the JSON
            // happen there, before handleUpdate starts its background task.
            val inputStream: InputStream = context.assets.open(fileName)
            // The buffer is sized from available() and filled by one read() call; the decoded
            // string holds whatever that call put into the buffer.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val jsonString = String(buffer, Charsets.UTF_8)

            try {
                // From here on, parse errors and missing keys are caught by the inner catch, not
                // by the IOException handler.
                jsonObject = JSONObject(jsonString)

                // getJSONObject and getString throw when the key is absent or has another type, so
                // an update without both values never reaches handleUpdate. put replaces any
                // existing "user" or "access_token" in the asset.
                jsonObject.put("user", jsonUpdate.getJSONObject("user"))
                jsonObject.put("access_token", jsonUpdate.getString("access_token"))

                // The merged object goes through the same path as a regular update. Its result
                // reaches onResult through HCUpdateCallback.
                handleUpdate(jsonObject, HCUpdateCallback(onResult))

            } catch (e: Exception) {
                e.printStackTrace()
                // This failure is reported synchronously on the calling thread. On success, the
                // result arrives later through HCUpdateCallback.
                onResult(false)
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // Covers asset opening and reading; again onResult is called synchronously before any
            // task starts.
            onResult(false)

        }

    }

    /**
     * Delegates to SaveContentSectionTask with the opened database, this instance and the callback. Nothing
     * starts while db is null.
     */
    fun saveT4I(entity: T4I, onFinish: (result: Boolean) -> Unit) {
        // The task receives the open database, this instance and onFinish. The entity reaches it
        // as the argument of execute, so the write happens off the main thread like the inline
        // tasks.
        Log.d(TAG, "saveT4I started")
        db?.let { openDataBase ->
            SaveContentSectionTask(openDataBase, this, onFinish).execute(entity)
        }

    }

    /**
     * Same delegation pattern as saveT4I, through SaveEcadiaTask.
     */
    fun saveEcadiaObject(entity: Ecadia, onFinish: (result: Boolean) -> Unit) {
        // If db is null, no task is created and onFinish never fires.
        Log.d(TAG, "saveEcadia started")
        db?.let { openDataBase ->
            SaveEcadiaTask(openDataBase, this, onFinish).execute(entity)
        }

    }

    /**
     * Same delegation as saveT4I, through SaveConductTask. The Conduct rows it writes are the ones
     * getConduct reads.
     */
    fun saveConduct(entity: Conduct, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveConduct started")
        db?.let { openDataBase ->
            SaveConductTask( openDataBase, this, onFinish).execute(entity)
        }

    }

    /**
     * Reads the CategoryCheckin rows through newsCategoriesDAO. Results are reported as (true,
     * rows) or (false, empty list), with a DAO exception also giving the empty list.
     */
    fun getNewsCategories(onFinish: (isOK: Boolean, entities: ArrayList<CategoryCheckin>) -> Unit) {
        Log.d(TAG, "getNewsCategories started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<CategoryCheckin>>() {
                override fun onPostExecute(items: ArrayList<CategoryCheckin>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getNewsCategories founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getNewsCategories items not founded!")
                        onFinish(false, arrayListOf())
                    }

                }

                override fun doInBackground(vararg voids: Void?): ArrayList<CategoryCheckin> {
                    val item = arrayListOf<CategoryCheckin>()
                    try {
                        openDataBase.newsCategoriesDAO()?.let { dao ->
                            val tempObj = dao.getEntities()
                            tempObj?.let {
                                return ArrayList(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getNewsCategories item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * Starts HandleUpdateTask with the JSON, this instance and the callback. No db check happens
     * here, and this is also the path handleHCUpdate uses after merging.
     */
    fun handleUpdate(jsonUpdate: JSONObject, onResult: (success: Boolean) -> Unit) {
        HandleUpdateTask(jsonUpdate, this, onResult).execute()
    }

    /**
     * Stores one Calendar through calendarDao's addEntity. As with the other single-entity saves,
     * a null db starts nothing and skips the callback.
     */
    fun saveCalendar(entities: Calendar, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveCalendar started")
        db?.let { openDataBase ->
            object : AsyncTask<Calendar, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveCalendar started, onPreExecute, saving ${entities.toString()} entities)")
                }

                override fun doInBackground(vararg entity: Calendar?): Boolean {
                    return try {
                        // entity[0] is the Calendar passed to execute, forwarded to the DAO even
                        // though the vararg element type is nullable.
                        entity[0].let {
                            openDataBase.calendarDao().addEntity(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveCalendar ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveCalendar ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entities)
        }
    }

    /**
     * Reads the Calendar rows through calendarDao. Its log lines reuse getNotifications' wording,
     * so they are told apart in logcat only by timing.
     */
    fun getCalendar(onFinish: (isOK: Boolean, entities: ArrayList<Calendar>) -> Unit) {
        Log.d(TAG, "getNotifications started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Calendar>>() {
                override fun onPostExecute(items: ArrayList<Calendar>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getNotifications founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getNotifications items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg voids: Void?): ArrayList<Calendar> {
                    val item = arrayListOf<Calendar>()
                    try {
                        openDataBase?.calendarDao()?.let { dao ->
                            val tempObj =  dao.getEntities()
                            tempObj?.let {
                                return ArrayList<Calendar>(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getNotifications item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * Reads the Score rows. The !! on scoreDao() makes a null DAO throw inside the try, which is
     * reported like any failed read: (false, empty list).
     */
    fun getIdeaScores(onFinish: ((isOK: Boolean, entities: ArrayList<Score?>) -> Unit)) {
        Log.d(TAG, "getIdeaScores started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Score?>>() {
                override fun onPostExecute(result: ArrayList<Score?>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getIdeaScores founded successfully! Elements founded=${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getIdeaScores items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg p0: Void?): ArrayList<Score?> {
                    val item: ArrayList<Score?> = arrayListOf()
                    try {
                        // The copy constructor also throws if getEntities returns null; the catch
                        // below absorbs that as well.
                        return ArrayList(openDataBase.scoreDao()!!.getEntities())
                    } catch (e: Exception) {
                        Log.e(TAG, "getIdeaScores item can not be founded")
                        e.printStackTrace()
                        return item
                    }
                }
            }.execute()

        }
    }

    /**
     * Reads all ideas through ideasProgramDao's getAllIdeas. The results are the same kind
     * saveIdeas writes, unlike the local drafts kept through localIdeaDao.
     */
    fun getIdeas(onFinish: (isOK: Boolean, entities: ArrayList<Idea?>) -> Unit) {
        Log.d(TAG, "getIdea started")
        db?.let { openDataBase ->
                object : AsyncTask<Void, Void, ArrayList<Idea?>>() {
                    override fun onPostExecute(result: ArrayList<Idea?>) {
                        super.onPostExecute(result)
                        if (result.size > 0) {
                            Log.d(TAG, "getIdeasProgram founded successfully! Elements founded=${result.size}")
                            onFinish(true, result)
                        } else {
                            Log.d(TAG, "getIdeasProgram items not founded!")
                            onFinish(false, arrayListOf())
                        }
                    }

                    override fun doInBackground(vararg p0: Void?): ArrayList<Idea?> {
                        val item: ArrayList<Idea?> = arrayListOf()
                        try {
                            // With ?. instead of !!, a null DAO passes null to the ArrayList
                            // constructor. That throws and is caught, so both cases end as an
                            // empty list.
                            return ArrayList(openDataBase.ideasProgramDao()?.getAllIdeas())
                        } catch (e: Exception) {
                            Log.e(TAG, "getIdeasProgram item can not be founded")
                            e.printStackTrace()
                            return item
                        }
                    }
                }.execute()

            }

    }

    /**
     * status is passed unchanged to the DAO's getIdeasByStatus, and the DAO's query decides the
     * matching. Empty and failed reads both give (false, empty list).
     */
    fun getIdeasByStatus(status: String, onFinish: (isOK: Boolean, entities: ArrayList<Idea?>) -> Unit) {
        Log.d(TAG, "getIdea started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Idea?>>() {
                override fun onPostExecute(result: ArrayList<Idea?>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getIdeasProgram founded successfully! Elements founded=${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getIdeasProgram items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg p0: Void?): ArrayList<Idea?> {
                    val item: ArrayList<Idea?> = arrayListOf()
                    try {
                        return ArrayList(openDataBase.ideasProgramDao()!!.getIdeasByStatus(status))
                    } catch (e: Exception) {
                        Log.e(TAG, "getIdeasProgram item can not be founded")
                        e.printStackTrace()
                        return item
                    }
                }
            }.execute()

        }
    }

    /**
     * Like getIdeasByStatus, but the DAO filters by the isTop flag. A null DAO throws at !! and is
     * reported as (false, empty list).
     */
    fun getIdeasByTop(isTop: Boolean, onFinish: (isOK: Boolean, entities: ArrayList<Idea?>) -> Unit) {
        Log.d(TAG, "getIdea started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Idea?>>() {
                override fun onPostExecute(result: ArrayList<Idea?>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getIdeasProgram founded successfully! Elements founded=${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getIdeasProgram items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg p0: Void?): ArrayList<Idea?> {
                    val item: ArrayList<Idea?> = arrayListOf()
                    try {
                        return ArrayList(openDataBase.ideasProgramDao()!!.getIdeasByTop(isTop))
                    } catch (e: Exception) {
                        Log.e(TAG, "getIdeasProgram item can not be founded")
                        e.printStackTrace()
                        return item
                    }
                }
            }.execute()

        }
    }

    /**
     * Wraps the Idea in an IdeaDraft before storing it through localIdeaDao, a different DAO from
     * the one saveIdeas uses. getLocalIdeasAsIdeas and getLocalIdeasAsDraf read these drafts back.
     */
    fun saveLocalIdea(idea: Idea, onFinish: (result: Boolean) -> Unit){
        Log.d(TAG, "saveLocalIdea started")
        db?.let { openDataBase ->
            object : AsyncTask<Idea, Void, Boolean>() {
                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveLocalIdea ended! Elements saved Correctly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.e(TAG, "saveLocalIdea ended! Elements saved correctly=flse")
                        onFinish(false)
                    }
                }

                override fun doInBackground(vararg p0: Idea?): Boolean {
                    try {
                        // A null vararg element skips the write, and the task still returns true.
                        p0[0]?.let {
                            val ideaDraft = IdeaDraft(it)
                            openDataBase.localIdeaDao()?.addEntity(ideaDraft)
                        }
                        return true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        return false
                    }
                }

                // Does nothing beyond the base call, so this method logs only its start line
                // before the task runs.
                override fun onPreExecute() {
                    super.onPreExecute()
                }
            }.execute(idea)

        }
    }

    /**
     * Inserts each Idea through ideasProgramDao, one addEntity call per item, with no deletion
     * first. Whether existing rows are replaced depends on the DAO's insert strategy. Its start
     * log and failure log use saveLocalIdea's wording.
     */
    fun saveIdeas(idea: ArrayList<Idea>, onFinish: (result: Boolean) -> Unit){
        Log.d(TAG, "saveLocalIdea started")
        db?.let { openDataBase ->
            object : AsyncTask<ArrayList<Idea>, Void, Boolean>() {
                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveIdeasPRogram ended! Elements saved Correctly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.e(TAG, "saveLocalIdea ended! Elements saved correctly=flse")
                        onFinish(false)
                    }
                }

                override fun doInBackground(vararg p0: ArrayList<Idea>?): Boolean {
                    try {
                        p0[0]?.let {
                            for(entity in it) {
                                // A null DAO skips every insert, and the task still reports true.
                                openDataBase.ideasProgramDao()?.addEntity(entity)
                            }
                        }
                        return true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        return false
                    }
                }

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveIdeasPRogram started, onPreExecute, saving ${idea.size} entitites")
                }
            }.execute(idea)

        }
    }

    /**
     * Unwraps each stored IdeaDraft to the Idea it holds, so callers can treat drafts like server
     * ideas. !! on the DAO sends a null DAO to the catch, which reports (false, empty list).
     */
    fun getLocalIdeasAsIdeas(onFinish: (isOK: Boolean, entities: ArrayList<Idea>) -> Unit){
        Log.d(TAG, "getLocalIdeasAsIdeas started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Idea>>() {
                override fun onPostExecute(result: ArrayList<Idea>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getLocalIdeasAsIdeas founded successfully! Elements founded=${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getLocalIdeasAsIdeas items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg p0: Void?): ArrayList<Idea> {
                    val items = arrayListOf<Idea>()
                    try {
                        val entities = openDataBase.localIdeaDao()!!.getAllIdeas()
                        for (entity in entities){
                            val idea = entity.idea
                            // Assigns the wrapped idea's innerId back onto that same object, so
                            // the returned ideas carry the values read from the drafts.
                            idea.innerId = entity.idea.innerId
                            items.add(idea)
                        }
                        return items

                    } catch (e: Exception) {
                        Log.e(TAG, "getIdeasProgram item can not be founded")
                        e.printStackTrace()
                        return arrayListOf()
                    }
                }
            }.execute()
        }
    }

    /**
     * Returns the IdeaDraft wrappers themselves. These are the objects that updateLocalIdea and
     * deleteDraftIdea take.
     */
    fun getLocalIdeasAsDraf(onFinish: (isOK: Boolean, entities: ArrayList<IdeaDraft>) -> Unit){
        Log.d(TAG, "getLocalIdeasAsDraf started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<IdeaDraft>>() {
                override fun onPostExecute(result: ArrayList<IdeaDraft>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getLocalIdeasAsDraf founded successfully! Elements founded=${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getLocalIdeasAsDraf items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg p0: Void?): ArrayList<IdeaDraft> {
                    val items: ArrayList<IdeaDraft> = arrayListOf()
                    try {
                        // The list from getAllIdeas is copied into a new ArrayList. A null DAO or
                        // an exception ends in the catch and yields an empty list.
                        return ArrayList(openDataBase.localIdeaDao()!!.getAllIdeas())

                    } catch (e: Exception) {
                        Log.e(TAG, "getLocalIdeasAsDraf item can not be founded")
                        e.printStackTrace()
                        return arrayListOf()
                    }
                }
            }.execute()
        }
    }

    /**
     * Reads all campaigns through campaignsDao's getEntites into a fresh list. The error log text
     * names getIdeasProgram.
     */
    fun getCampaigns(onFinish: (isOK: Boolean, entity: ArrayList<Campaign>) -> Unit){
        Log.d(TAG, "getCampaigns started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, ArrayList<Campaign>>() {
                override fun onPostExecute(result: ArrayList<Campaign>) {
                    super.onPostExecute(result)
                    if (result.size > 0) {
                        Log.d(TAG, "getCampaigns founded successfully! Elements founded=${result.size}")
                        onFinish(true, result)
                    } else {
                        Log.d(TAG, "getCampaigns items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg p0: Void?): ArrayList<Campaign> {
                    val items: ArrayList<Campaign> = arrayListOf()
                    try {


                        // addAll throws if getEntites returns null; like a null DAO at !!, this
                        // ends in the catch with an empty list.
                        items.addAll(openDataBase.campaignsDao()!!.getEntites())

                        return items

                    } catch (e: Exception) {
                        Log.e(TAG, "getIdeasProgram item can not be founded")
                        e.printStackTrace()
                        return arrayListOf()
                    }
                }
            }.execute()
        }
    }

    /**
     * Replaces the stored campaigns: for a non-empty list it calls deleteTable first and then adds
     * each campaign. A null or empty list leaves the stored campaigns untouched and still reports
     * true. The delete and inserts are separate calls, so a failure after the delete can leave
     * fewer campaigns than before, with false sent to the callback.
     */
    fun saveCampaigns(campaigns: ArrayList<Campaign>, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveCampaigns started")
        db?.let { openDataBase ->
            object : AsyncTask<ArrayList<Campaign>, Void, Boolean>() {
                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveCampaigns ended! Elements saved Correctly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.e(TAG, "saveCampaigns ended! Elements saved correctly=false")
                        onFinish(false)
                    }
                }

                override fun doInBackground(vararg p0: ArrayList<Campaign>?): Boolean {
                    try {
                        val list = p0[0]
                        // Example: a list of 3 campaigns clears the table and writes 3 rows, while
                        // an empty list performs no database call at all.
                        if(!list.isNullOrEmpty()){
                            openDataBase.campaignsDao()?.deleteTable()
                                for (campaign in list) {
                                    openDataBase.campaignsDao()?.addEntity(campaign)
                                }

                        }
                        return true



                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        return false
                    }
                }

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveCampaigns started, onPreExecute, saving ${campaigns.size} entitites")
                }
            }.execute(campaigns)
        }
    }

    /**
     * Passes the draft to localIdeaDao's update. This method logs nothing at start, and a null db
     * starts nothing.
     */
    fun updateLocalIdea(draftIdea: IdeaDraft, onFinish: ((result: Boolean) -> Unit)) {
        db?.let { openDataBase ->
            object : AsyncTask<IdeaDraft, Void, Boolean>() {
                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "updateLocalIdea ended! Elements updated Correctly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.e(TAG, "updateLocalIdea ended! Elements updated correctly=false")
                        onFinish(false)
                    }
                }

                override fun doInBackground(vararg p0: IdeaDraft?): Boolean {
                    try {
                        // A null DAO skips the update and falls through to true.
                        openDataBase?.localIdeaDao()?.let { dao ->
                            try {
                                // The inner try returns false for an exception from update itself.
                                // The outer catch covers only errors raised while reaching the
                                // DAO.
                                dao.update(p0[0])
                            }catch (e: Exception) {
                                e.printStackTrace()
                                Log.d(TAG, "updateLocalIdea started, it.update(draftIdea) failed")
                                return false
                            }

                        }
                        return true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        return false
                    }
                }
            }.execute(draftIdea)

        }
    }

    /**
     * Removes a stored draft by passing only its innerId to localIdeaDao's deleteEntity. The rest
     * of the draft object is not used.
     */
    fun deleteDraftIdea(draftIdea: IdeaDraft, onFinish: ((result: Boolean) -> Unit)) {
        db?.let { openDataBase ->
            object : AsyncTask<IdeaDraft, Void, Boolean>() {
                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "deleteDraftIdea ended! Elements updated Correctly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.e(TAG, "deleteDraftIdea ended! Elements updated correctly=false")
                        onFinish(false)
                    }
                }

                override fun doInBackground(vararg p0: IdeaDraft): Boolean {
                    try {
                        // A null DAO skips the delete and still reports true.
                        openDataBase?.localIdeaDao()?.let { dao ->
                            try {
                                val innerId = p0[0].innerId
                                dao.deleteEntity(innerId)
                                Log.d(TAG, "deleteDraftIdea, success innerId =$innerId")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The failure log says update, though this branch covers the
                                // deleteEntity call.
                                Log.e(TAG, "deleteDraftIdea, it.update(draftIdea) failed")
                                return false
                            }
                        }
                        return true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        return false
                    }
                }
            }.execute(draftIdea)
        }
    }

    /**
     * Stores one Categories entity through categoriesDao. The log lines name "cavecategories",
     * which is the text to search for in logcat.
     */
    fun saveCategories(entities: CategoriesResponse.Categories, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "cavecategories started")
        db?.let { openDataBase ->
            object : AsyncTask<CategoriesResponse.Categories, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "cavecategories started, onPreExecute, saving ${entities.toString()} entities)")
                }

                override fun doInBackground(vararg entity: CategoriesResponse.Categories?): Boolean {
                    return try {
                        entity[0].let {
                            // A null DAO skips the write through ?., and the task still reports
                            // true.
                            openDataBase.categoriesDao()?.addEntity(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "cavecategories ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "cavecategories ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entities)
        }
    }

    /**
     * Reads all Categories through categoriesDao. The callback gets a List, and it is empty on any
     * failure. Log lines reuse getNotifications' wording.
     */
    fun getCategories(onFinish: (isOK: Boolean, entities: List<CategoriesResponse.Categories>) -> Unit) {
        Log.d(TAG, "getNotifications started")
        db?.let { openDataBase ->
            object : AsyncTask<Void, Void, List<CategoriesResponse.Categories>>() {
                override fun onPostExecute(items: List<CategoriesResponse.Categories>) {
                    super.onPostExecute(items)
                    if (items.size > 0) {
                        Log.d(TAG, "getNotifications founded successfully! Elements founded=${items.size}")
                        onFinish(true, items)
                    } else {
                        Log.d(TAG, "getNotifications items not founded!")
                        onFinish(false, arrayListOf())
                    }
                }

                override fun doInBackground(vararg voids: Void?): List<CategoriesResponse.Categories> {
                    val item = arrayListOf<CategoriesResponse.Categories>()
                    try {
                        openDataBase?.categoriesDao()?.let { dao ->
                            val tempObj =  dao.getEntities()
                            tempObj?.let {
                                return ArrayList<CategoriesResponse.Categories>(it)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "getNotifications item can not be parsed!")
                        e.printStackTrace()
                        return arrayListOf()
                    }
                    return item
                }
            }.execute()
        }
    }

    /**
     * Checks db, then passes the possibly null id, the callback and this instance to
     * GetCategoryByIdTask. The bound openDataBase value itself is not used here.
     */
    fun getCategoryById(id: Int?, onFinish: (isOK: Boolean, entities: CategoriesResponse.Categories) -> Unit) {
        Log.d(TAG, "getNotifications started")
        db?.let { openDataBase ->
            GetCategoryByIdTask(onFinish, this, id).execute()
        }
    }

    /**
     * Stores one ChatMessage through messagesDao. The log lines reuse saveGeneralInfo's wording
     * but include the chatId and message text.
     */
    fun saveMessage(entity: ChatMessage, onFinish: (result: Boolean) -> Unit) {

        Log.d(TAG, "saveGeneralInfo started")
        db?.let { openDataBase ->
            object : AsyncTask<ChatMessage, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveGeneralInfo started, onPreExecute, saving chat ${entity.chatId} with  ${entity.message})")
                }

                override fun doInBackground(vararg entity: ChatMessage?): Boolean {
                    return try {
                        entity[0].let {
                            // A null DAO skips the insert via ?., and the task still returns true.
                            openDataBase.messagesDao()?.addEntity(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Same flow as saveMessage, but writes a PendingMessage through pendingMessagesDao.
     * getPendingMessages and the chat-id lookups below read from the same kind of records.
     */
    fun savePendingMessage(entity: PendingMessage, onFinish: (result: Boolean) -> Unit) {

        Log.d(TAG, "saveGeneralInfo started")
        db?.let { openDataBase ->
            object : AsyncTask<PendingMessage, Void, Boolean>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveGeneralInfo started, onPreExecute, saving chat ${entity.chatId} with  ${entity.message})")
                }

                override fun doInBackground(vararg entity: PendingMessage?): Boolean {
                    return try {
                        entity[0].let {
                            openDataBase.pendingMessagesDao()?.addEntity(it)
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveGeneralInfo ended! Elements savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Delegates to GetPendingMessagesTask with the callback and this instance. A null db skips the
     * task, so onFinish is not called.
     */
    fun getPendingMessages(onFinish: (isOK: Boolean, entities: List<PendingMessage>?) -> Unit) {
        Log.d(TAG, "getMessages started")
        db?.let { openDataBase ->
            GetPendingMessagesTask(onFinish, this).execute()
        }
    }

    /**
     * The chat id may be null and is handed unchanged to GetMessagesByChatIdTask.
     */
    fun getMessagesByChatid(id: String?, onFinish: (isOK: Boolean, entities: List<ChatMessage>?) -> Unit) {
        Log.d(TAG, "getMessages started")
        db?.let { openDataBase ->
            GetMessagesByChatIdTask(onFinish, this, id).execute()
        }
    }

    /**
     * Like getMessagesByChatid, but for pending messages; all of these delegating methods share
     * the "getMessages started" log line.
     */
    fun getPendingMessagesById(id: String?, onFinish: (isOK: Boolean, entities: List<PendingMessage>?) -> Unit) {
        Log.d(TAG, "getMessages started")
        db?.let { openDataBase ->
            GetPendingMessagesByIdTask(onFinish, this, id).execute()
        }
    }

    /**
     * Delegates to DeleteMessagesByChatIdTask with the possibly null id. The outcome arrives only
     * through onFinish.
     */
    fun deleteMessagesByChatid(id: String?, onFinish: (isOK: Boolean) -> Unit) {
        Log.d(TAG, "getMessages started")
        db?.let { openDataBase ->
            DeleteMessagesByChatIdTask(onFinish, this, id).execute()
        }
    }

    /**
     * Counterpart of deleteMessagesByChatid for pending messages, through
     * DeletePendingMessagesByChatIdTask.
     */
    fun deletePendingMessagesByChatId(id: String?, onFinish: (isOK: Boolean) -> Unit) {
        Log.d(TAG, "getMessages started")
        db?.let { openDataBase ->
            DeletePendingMessagesByChatIdTask(onFinish, this, id).execute()
        }
    }

    /**
     * Writes the Travel first and then each of its stops, so every stop carries the id of the
     * travel it was saved with. Example: a travel holding two stops causes three addEntity calls,
     * and both stops get idTravel equal to that travel's id. The start log line reuses
     * saveVoucherCard's wording.
     */
    fun saveTravel(entity: Travel, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveVoucherCard started")
        db?.let { dataBase ->
            object : AsyncTask<Travel, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveTravel started, onPreExecute, saving ${entity.toString()} entity")
                }

                override fun doInBackground(vararg card: Travel?): Boolean {
                    return try {
                        card[0]?.let {
                            dataBase.travelDAO().addEntity(it)
                            // Stops are written only for a non-empty listStop; the let still
                            // guards the nullable property for the compiler.
                            if(!it.listStop.isNullOrEmpty()){
                                it.listStop?.let { stops ->
                                    for (stop in stops) {
                                        // This changes the caller's StopTravel objects as well as
                                        // what is stored, since the same instances are written.
                                        stop.idTravel = it.id
                                        dataBase.stopsTravelDao().addEntity(stop)
                                    }
                                }
                            }
                        }

                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveTravel ended! Element savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveTravel ended! Element savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Stores one AvailableUsers entry through availableUsersDAO. Null vararg elements are skipped,
     * and the single entity passed to execute is written once.
     */
    fun saveAvailableUser(entity: AvailableUsers, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveAvailableUser started")
        db?.let { dataBase ->
            object : AsyncTask<AvailableUsers, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveAvailableUser started, onPreExecute, saving ${entity.toString()} entity")
                }

                override fun doInBackground(vararg card: AvailableUsers?): Boolean {
                    return try {
                        for (entity in card) {
                            entity?.let {
                                dataBase.availableUsersDAO().addEntity(it)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveAvailableUser ended! Element savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveAvailableUser ended! Element savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Delegates to TravelsTask, which, unlike most delegated tasks here, also receives the open
     * database directly.
     */
    fun getTravels(onFinish: (isOK: Boolean, entities: List<Travel>?) -> Unit) {
        Log.d(TAG, "getMessages started")
        db?.let { openDataBase ->
            TravelsTask(onFinish, this, openDataBase).execute()
        }
    }

    /**
     * Checks db only as a gate; GetAvailableUsersTask gets the id, the callback and this instance.
     */
    fun getAvailableUsers(id: String, onFinish: (isOK: Boolean, entities: AvailableUsers?) -> Unit) {
        Log.d(TAG, "getAvailableUsers started")
        db?.let {
            GetAvailableUsersTask(onFinish, this, id).execute()
        }
    }

    /**
     * Both the control number and the travel id are forwarded to GetPassengerTravelByIdTask. The
     * log line reuses getAvailableUsers' wording.
     */
    fun getPassengerTravelById(controlNumber: String, idTravel: String, onFinish: (isOK: Boolean, entities: PassengersTravel?) -> Unit) {
        Log.d(TAG, "getAvailableUsers started")
        db?.let {
            GetPassengerTravelByIdTask(onFinish, this, controlNumber, idTravel).execute()
        }
    }

    /**
     * Forwards only the travel id; the task returns a list of passengers rather than a single one.
     */
    fun getPassengerOnBoardTravelById(idTravel: String, onFinish: (isOK: Boolean, entities: List<PassengersTravel>?) -> Unit) {
        Log.d(TAG, "getAvailableUsers started")
        db?.let {
            GetPassengerOnBoardTravelByIdTask(onFinish, this, idTravel).execute()
        }
    }

    /**
     * Forwards status and travel id together. Matching on them is left to
     * GetPassengerOnBoardTravelByStatusTask.
     */
    fun getPassengerOnBoardTravelByStatus(status: String, idTravel: String, onFinish: (isOK: Boolean, entities: List<PassengersTravel>?) -> Unit) {
        Log.d(TAG, "getAvailableUsers started")
        db?.let {
            GetPassengerOnBoardTravelByStatusTask(onFinish, this, status, idTravel).execute()
        }
    }

    /**
     * Hands the possibly null id and the startedAt text to UpdateTravelTask. Success is reported
     * only through onFinish.
     */
    fun updateTravel(id: String?, startedAt: String, onFinish: (isOK: Boolean) -> Unit) {
        Log.d(TAG, "updateTravel started")
        db?.let {
            UpdateTravelTask(onFinish, this, id, startedAt).execute()
        }
    }

    /**
     * Like updateTravel, but the status is forwarded as well, through UpdateTravelInfoTask.
     */
    fun updateTravelInfo(id: String?, status: String, startedAt: String, onFinish: (isOK: Boolean) -> Unit) {
        Log.d(TAG, "updateTravel started")
        db?.let {
            UpdateTravelInfoTask(onFinish, this, id, status, startedAt).execute()
        }
    }

    /**
     * Stores a PassengersTravel through passengersTravelDAO, skipping null vararg elements. Its
     * log lines reuse saveVoucherCard's and saveTravel's wording.
     */
    fun savePassengerTravel(entity: PassengersTravel, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveVoucherCard started")
        db?.let { dataBase ->
            object : AsyncTask<PassengersTravel, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveTravel started, onPreExecute, saving ${entity.toString()} entity")
                }

                override fun doInBackground(vararg card: PassengersTravel?): Boolean {
                    return try {
                        for (entity in card) {
                            entity?.let {
                                dataBase.passengersTravelDAO().addEntity(it)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveTravel ended! Element savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveTravel ended! Element savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Delegates to DeleteTravelTask with the possibly null id. Whether the stops saved by
     * saveTravel are removed as well depends on that task.
     */
    fun deleteTravel(id: String?, onFinish: (isOK: Boolean) -> Unit) {
        Log.d(TAG, "deleteTravel started")
        db?.let {
            DeleteTravelTask(onFinish, this, id).execute()
        }
    }

    /**
     * Passes the open database, the travel id and this instance to StopsTravelTask. The id matches
     * the idTravel that saveTravel writes onto each stop.
     */
    fun getStopsTravel(id: String, onFinish: (isOK: Boolean, entities: List<StopTravel>?) -> Unit) {
        Log.d(TAG, "getStopsTravel")
        db?.let { dataBase ->
            StopsTravelTask(onFinish, dataBase, id, this).execute()
        }
    }

    /**
     * Stores one Shifts entry through shiftsTransport's addEntity. A null db starts nothing, and a
     * DAO exception reports false.
     */
    fun saveShiftsTransport(entity: Shifts, onFinish: (result: Boolean) -> Unit) {
        Log.d(TAG, "saveShiftsTransport started")
        db?.let { dataBase ->
            object : AsyncTask<Shifts, Void, Boolean>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    Log.d(TAG, "saveShiftsTransport started, onPreExecute, saving ${entity.toString()} entity")
                }

                override fun doInBackground(vararg card: Shifts?): Boolean {
                    return try {
                        for (entity in card) {
                            entity?.let {
                                dataBase.shiftsTransport().addEntity(it)
                            }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        false
                    }
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    result?.let {
                        Log.d(TAG, "saveShiftsTransport ended! Element savedCorrectly=$result")
                        onFinish(result)
                    } ?: kotlin.run {
                        Log.d(TAG, "saveShiftsTransport ended! Element savedCorrectly=false")
                        onFinish(false)
                    }
                }
            }.execute(entity)
        }
    }

    /**
     * Passes the enable flag and the types array to ShiftTransportTask together with the open
     * database. The array is handed over as is, not copied, so later changes by the caller are
     * visible to the task.
     */
    fun getShiftTransport(enable: Boolean, types: Array<Int>, onFinish: (isOK: Boolean, entities: List<Shifts>?) -> Unit) {
        Log.d(TAG, "getShiftTransport")
        db?.let { openDataBase ->
            ShiftTransportTask(onFinish, openDataBase, enable, types, this).execute()
        }
    }

}
