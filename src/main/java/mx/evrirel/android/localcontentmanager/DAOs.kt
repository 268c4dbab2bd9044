/*
 * Declares the Room data-access interfaces for the local database as nested interfaces of DAOs,
 * and Room generates each implementation from the annotations, checking the SQL against the entity
 * tables at build time. Most interfaces follow one pattern: an insert that replaces any row with
 * the same primary key, an update by primary key, a read, and a delete of the whole table or of a
 * filtered slice. The methods are plain blocking functions, so callers must run them off the main
 * thread, which Room refuses by default.
 */
package mx.evrirel.android.localcontentmanager

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

class DAOs {

    @Dao
    interface Score {
        /**
         * REPLACE deletes any existing row whose primary key collides and inserts this one, so
         * calling addEntity twice with the same key leaves a single row holding the second values.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Score)

        /**
         * Update matches the row by primary key, and if no row has that key nothing changes, so
         * new items must go through addEntity.
         */
        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Score)

        @Query("SELECT * FROM ScoreTable")
        fun getEntities(): List<Entity.Score>

        @Query("DELETE FROM ScoreTable")
        fun deleteTable()
    }

    @Dao
    interface NewsCategories{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.CategoryCheckin)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.CategoryCheckin)

        /**
         * Rows come back in ascending id order, e.g. ids 3, 1, 2 are returned as 1, 2, 3.
         */
        @Query("SELECT * FROM categoriesCheckin ORDER BY id ASC")
        fun getEntities(): List<Entity.CategoryCheckin>

        @Query("DELETE FROM categoriesCheckin")
        fun deleteTable()
    }

    @Dao
    interface Files{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Files)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Files)

        /**
         * Only rows whose type equals the text '2' are read, and GROUP BY category collapses them
         * to one row per category; SQLite takes the other columns from one row of each group, so
         * five files sharing a category yield a single entry.
         */
        @Query("SELECT * FROM filesTable WHERE type = '2' GROUP BY category")
        fun getEntities(): List<Entity.Files>

        @Query("DELETE FROM filesTable")
        fun deleteTable()
    }

    @Dao
    interface MapGeneral{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.InfoGenerals)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.InfoGenerals)

        /**
         * LIMIT 1 with no ORDER BY returns a single row, with no ordering that fixes which one
         * when the table holds several.
         */
        @Query("SELECT * FROM generalInfo LIMIT 1")
        fun getEntities(): Entity.InfoGenerals

        @Query("DELETE FROM generalInfo")
        fun deleteTable()
    }

    @Dao
    interface Place {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Place)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Place)

        @Query("SELECT * FROM mapPlace")
        fun getEntities(): List<Entity.Place>

        @Query("DELETE FROM mapPlace")
        fun deleteTable()
    }

    @Dao
    interface Voucher{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.VoucherCard)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.VoucherCard)

        /**
         * At most one row is read, and the result is typed as a single object rather than a list.
         */
        @Query("SELECT * FROM voucher LIMIT 1")
        fun getEntity(): Entity.VoucherCard

        @Query("DELETE FROM voucher")
        fun deleteTable()
    }

    @Dao
    interface T4I {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.T4I)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.T4I)

        @Query("SELECT * FROM t4iTable")
        fun getEntities(): List<Entity.T4I>

        @Query("DELETE FROM t4iTable")
        fun deleteTable()
    }

    @Dao
    interface Conduct{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Conduct)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Conduct)

        @Query("SELECT * FROM conductTable")
        fun getEntities(): List<Entity.Conduct>

        @Query("DELETE FROM conductTable")
        fun deleteTable()
    }

    @Dao
    interface User {
        /**
         * Takes a whole list in one call; REPLACE applies per user, so a list that repeats a
         * primary key keeps the last occurrence.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entities: List<Entity.User>?)

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addUser(user: Entity.User?)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.User)

        /**
         * Looks a user up by the control column; the overload below picks the logged-in user
         * instead.
         */
        @Query("SELECT * FROM usersTable WHERE control = :control LIMIT 1")
        fun getEntity(control: String): Entity.User

        /**
         * Compares logged with the text 'true', so it finds only rows whose stored value is
         * exactly that string, and LIMIT 1 returns one row even if several match.
         */
        @Query("SELECT * FROM usersTable WHERE logged = 'true' LIMIT 1")
        fun getEntity(): Entity.User

        @Query("DELETE FROM usersTable")
        fun deleteTable()
    }


    @Dao
    interface GeneralInfo {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.GeneralInfo)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.GeneralInfo)

        /**
         * Removes only the row with the given id and leaves the rest of generalInfoSection, unlike
         * deleteTable below.
         */
        @Query("DELETE FROM generalInfoSection WHERE id = :idItem")
        fun deleteEntityById(idItem: Int)

        @Query("SELECT * FROM generalInfoSection ORDER BY id ASC")
        fun getEntitys(): List<Entity.GeneralInfo>

        @Query("DELETE FROM generalInfoSection")
        fun deleteTable()
    }


    @Dao
    interface Notification {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Notification)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Notification)

        /**
         * Descending id order puts the highest id first, e.g. ids 1, 2, 3 are returned as 3, 2, 1;
         * Calendar and New read the same way.
         */
        @Query("SELECT * FROM notificationTable ORDER BY id DESC")
        fun getEntities(): List<Entity.Notification>

        @Query("DELETE FROM notificationTable")
        fun deleteTable()
    }

    @Dao
    interface Calendar {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Calendar?)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Calendar)

        @Query("SELECT * FROM calendarTable ORDER BY id DESC")
        fun getEntities(): List<Entity.Calendar>

        @Query("DELETE FROM calendarTable")
        fun deleteTable()
    }

    @Dao
    interface New {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.New)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.New)

        @Query("SELECT * FROM newTable ORDER BY id DESC")
        fun getEntities(): List<Entity.New>

        @Query("DELETE FROM newTable")
        fun deleteTable()
    }


    @Dao
    interface IdeaProgram {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(item: Entity.Idea)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Idea)

        /**
         * Only rows whose program_status equals status exactly are returned, and dalateByStatus
         * removes that same slice.
         */
        @Query("SELECT * FROM ideaTable WHERE program_status = :status")
        fun getIdeasByStatus(status: String) : List<Entity.Idea>

        /**
         * The Boolean is bound as an integer, 1 for true and 0 for false, matching how Room stores
         * Boolean columns.
         */
        @Query("SELECT * FROM ideaTable WHERE isTop = :isTop")
        fun getIdeasByTop(isTop: Boolean) : List<Entity.Idea>

        @Query("SELECT * FROM ideaTable")
        fun getAllIdeas() : List<Entity.Idea>

        @Query("DELETE FROM ideaTable WHERE program_status = :status")
        fun dalateByStatus(status: String)

        @Query("DELETE FROM ideaTable WHERE isTop = :isTop")
        fun dalateByTop(isTop: Boolean)

        @Query("DELETE FROM ideaTable")
        fun deleteTable()
    }


    @Dao
    interface LocalIdea {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(item: Entity.IdeaDraft)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.IdeaDraft?)

        @Query("SELECT * FROM localideaTable")
        fun getAllIdeas() : List<Entity.IdeaDraft>

        @Query("DELETE FROM localideaTable")
        fun deleteTable()

        /**
         * Deletes a single draft by innerId, so one draft can be discarded without clearing
         * localideaTable.
         */
        @Query("DELETE FROM localideaTable WHERE innerId = :innerId")
        fun deleteEntity(innerId: Int)
    }

    @Dao
    interface Campaigns {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Campaign)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Campaign)

        @Query("SELECT * FROM campaignTable")
        fun getEntites(): List<Entity.Campaign>

        @Query("DELETE FROM campaignTable")
        fun deleteTable()

    }

    @Dao
    interface TopNew {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(item: Entity.New)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.New)

        /**
         * TopNew and PublicNew both work on the news table, each on the slice chosen by its own
         * flag.
         */
        @Query("SELECT * FROM news WHERE top = :top ORDER BY id DESC")
        fun getEntities(top:Boolean): List<Entity.New>

        /**
         * Deletes only rows whose top matches, so a row with top and external both true is removed
         * by deleteTable(true) and then also missing from PublicNew's results.
         */
        @Query("DELETE FROM news WHERE top = :top")
        fun deleteTable(top: Boolean)
    }

    @Dao
    interface PublicNew {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.New)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.New)

        @Query("SELECT * FROM news WHERE external = :external ORDER BY id DESC")
        fun getEntities(external:Boolean): List<Entity.New>

        /**
         * Clears only the slice matching external, with the same overlap as TopNew.deleteTable:
         * rows flagged top are removed too if external matches.
         */
        @Query("DELETE FROM news WHERE external = :external")
        fun deleteTable(external: Boolean)
    }

    @Dao
    interface Categories {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.CategoriesResponse.Categories?)

        /**
         * Returns the category with this id as a single object rather than a list.
         */
        @Query("SELECT * FROM categoriesTable WHERE id = :idItem")
        fun getEntityById(idItem: Int) : Entity.CategoriesResponse.Categories

        @Query("SELECT * FROM categoriesTable")
        fun getEntities(): List<Entity.CategoriesResponse.Categories>

        @Query("DELETE FROM categoriesTable")
        fun deleteTable()
    }

    @Dao
    interface Sections {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addSection(section : Entity.Sections)

        @Query("SELECT * FROM sectionTable")
        fun getSections() : List<Entity.Sections>

        @Query("DELETE FROM sectionTable")
        fun deleteTable()
    }

    @Dao
    interface Messages {

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(message : Entity.ChatMessage?)

        @Query("SELECT * FROM messagesTable")
        fun getMessages() : List<Entity.ChatMessage>

        /**
         * Messages are grouped per chat through idChat: getMessages reads every chat at once, and
         * deleteMessages clears one chat.
         */
        @Query("SELECT * FROM messagesTable where idChat = :chatid")
        fun getMessagesByChat(chatid : String) : List<Entity.ChatMessage>

        @Query("DELETE FROM messagesTable where idChat = :chatid")
        fun deleteMessages(chatid: String)
    }

    @Dao
    interface PendingMessages {

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(message : Entity.PendingMessage?)

        @Query("SELECT * FROM pendingMessagesTable")
        fun getPendingMessages(): List<Entity.PendingMessage>

        @Query("SELECT * FROM pendingMessagesTable where chat_id = :chatid")
        fun getPendingMessagesById(chatid : String): List<Entity.PendingMessage>

        /**
         * The parameter is nullable, but in SQL chat_id = NULL is never true, so passing null
         * deletes nothing.
         */
        @Query("DELETE FROM pendingMessagesTable where chat_id = :chatid")
        fun deletePendingMessagesByChatId(chatid: String?)
    }

    @Dao
    interface Travels {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(travel : Entity.Travel)

        @Query("SELECT * FROM travelsTable")
        fun getTravel() : MutableList<Entity.Travel>

        /**
         * Single-row lookup by idTravel; deleteTravel below removes by the same key.
         */
        @Query("SELECT * FROM travelsTable where idTravel = :idTravel")
        fun getTravelById(idTravel : String) : Entity.Travel

        @Query("DELETE FROM travelsTable where idTravel = :id")
        fun deleteTravel(id: String)

        /**
         * Sets only started_date and leaves status as it is; updateStartedTravel below sets both
         * in one statement.
         */
        @Query("UPDATE travelsTable SET started_date = :startedAt where idTravel = :id")
        fun updateStatusTravel(id: String, startedAt : String?)

        @Query("UPDATE travelsTable SET status = :status, started_date = :startedAt where idTravel = :id")
        fun updateStartedTravel(id: String, status: String, startedAt : String?)

    }

    @Dao
    interface StopsTravel {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(stop : Entity.StopTravel)

        /**
         * Stops are linked to a travel through travelId, so a travel's stops are read and removed
         * together by that id.
         */
        @Query("SELECT * FROM travelstopsTable where travelId = :idTravel")
        fun getStopsTravel(idTravel : String) : MutableList<Entity.StopTravel>

        @Query("DELETE FROM travelstopsTable where travelId = :idTravel")
        fun deleteStopsByIDTravel(idTravel: String)
    }

    @Dao
    interface AvailableUsers {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(user : Entity.AvailableUsers)

        @Query("SELECT * FROM availableUsers")
        fun getAvailableUsers(): List<Entity.AvailableUsers>

        @Query("SELECT * FROM availableUsers where control = :id")
        fun getAvailableUserById(id : String) : Entity.AvailableUsers

        @Query("DELETE FROM availableUsers where control = :id")
        fun deleteAvailableUsers(id: String)

    }

    @Dao
    interface PassengersTravel {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(passenger : Entity.PassengersTravel)

        @Query("SELECT * FROM travelsUsers")
        fun getTravelPassengers() : List<Entity.PassengersTravel>

        /**
         * Both passagerId and travelId must match, and LIMIT 1 returns at most one row for the
         * pair.
         */
        @Query("SELECT * FROM travelsUsers where passagerId = :controlNumber AND travelId = :idTravel LIMIT 1")
        fun getTravelPassengersById(controlNumber: String, idTravel: String) : Entity.PassengersTravel

        /**
         * onBoard is compared as a string with status within one travel, while
         * getPassengersOnBoard below ignores onBoard and returns every passenger of the travel.
         */
        @Query("SELECT * FROM travelsUsers where onBoard = :status AND travelId = :idTravel")
        fun getPassengersOnBoardByStatus(status: String, idTravel: String) : List<Entity.PassengersTravel>

        @Query("SELECT * FROM travelsUsers where travelId = :idTravel")
        fun getPassengersOnBoard(idTravel: String) : List<Entity.PassengersTravel>

        @Query("DELETE FROM travelsUsers where travelId = :idTravel")
        fun deletePassengerByIdTravel(idTravel: String)

    }

    @Dao
    interface Ecadia{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Ecadia)

        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun update(item: Entity.Ecadia)

        @Query("SELECT * FROM ecadiaTable")
        fun getEntities(): List<Entity.Ecadia>

        @Query("DELETE FROM ecadiaTable")
        fun deleteTable()
    }

    @Dao
    interface shiftsTransport{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun addEntity(entity: Entity.Shifts)

        /**
         * enable defaults to true, so callers can pass only types; Room expands the array into the
         * IN list, e.g. types 1 and 3 select rows whose typeUser is 1 or 3, an empty array selects
         * nothing, and a null element matches no row.
         */
        @Query("SELECT * FROM shiftsTable where enable = :enable AND typeUser in (:types)")
        fun getEntities(enable: Boolean = true, types: Array<out Int?>): MutableList<Entity.Shifts>

        @Query("DELETE FROM shiftsTable")
        fun deleteTable()
    }

}
