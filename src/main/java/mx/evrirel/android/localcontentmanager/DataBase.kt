/*
 * Defines the Room database that binds the entity classes to their tables and hands out one DAO
 * object per group of queries. Room generates the concrete subclass at build time and implements
 * each abstract accessor with the generated code for that DAO interface. Entities come both from
 * the nested Entity types and from the offline package, and DAOs likewise come from DAOs and from
 * offline.dao.
 */
package mx.evrirel.android.localcontentmanager

import androidx.room.Database
import androidx.room.RoomDatabase

import mx.evrirel.android.localcontentmanager.offline.dao.BoardingTravelDao
import mx.evrirel.android.localcontentmanager.offline.dao.PlaningDao
import mx.evrirel.android.localcontentmanager.offline.dao.ReservationsDao
import mx.evrirel.android.localcontentmanager.offline.dao.StopsDao
import mx.evrirel.android.localcontentmanager.offline.dao.TravelDao
import mx.evrirel.android.localcontentmanager.offline.dao.UserDao
import mx.evrirel.android.localcontentmanager.offline.entitie.Planing
import mx.evrirel.android.localcontentmanager.offline.entitie.Reservations
import mx.evrirel.android.localcontentmanager.offline.entitie.Stops
import mx.evrirel.android.localcontentmanager.offline.entitie.TravelBoarding

/**
 * Every class listed here becomes a managed table, and a DAO query naming a table that none of
 * them declares fails at build time. If an entity's schema changes, installed databases need
 * version raised above 1 together with a migration.
 */
@Database(
    entities = [
        Entity.Score::class,
        Entity.Files::class,
        Entity.CategoryCheckin::class,
        Entity.InfoGenerals::class,
        Entity.Place::class,
        Entity.VoucherCard::class,
        Entity.T4I::class,
        Entity.Conduct::class,
        Entity.User::class,
        Entity.GeneralInfo::class,
        Entity.Notification::class,
        Entity.Calendar::class,
        Entity.New::class,
        Entity.Idea::class,
        Entity.IdeaDraft::class,
        Entity.Campaign::class,
        Entity.New::class,
        Entity.New::class,
        Entity.CategoriesResponse.Categories::class,
        Entity.ChatMessage::class,
        Entity.PendingMessage::class,
        Entity.Sections::class,
        Entity.User::class,
        Planing::class,
        Stops::class,
        TravelBoarding::class,
        Reservations::class,
        Entity.Travel::class,
        Entity.StopTravel::class,
        Entity.AvailableUsers::class,
        Entity.PassengersTravel::class,
        Entity.Ecadia::class,
        Entity.Shifts::class
    ], version = 1)
abstract class DataBase : RoomDatabase() {
    /**
     * Some accessors declare nullable DAO types, so callers must handle or assert null even though
     * Room supplies an implementation.
     */
    abstract fun scoreDao(): DAOs.Score?
    abstract fun filesDAO() : DAOs.Files
    abstract fun newsCategoriesDAO() : DAOs.NewsCategories
    abstract fun mapGeneralDAO() : DAOs.MapGeneral
    abstract fun placeDAO() : DAOs.Place
    abstract fun voucherDAO() : DAOs.Voucher
    abstract fun t4iDAO() : DAOs.T4I
    abstract fun conductDao() : DAOs.Conduct
    /**
     * userDAO returns DAOs.User while userDao further down returns the offline UserDao; the two
     * names differ only in letter case, so check the return type before calling.
     */
    abstract fun userDAO() : DAOs.User
    abstract fun generalInfoDAO() : DAOs.GeneralInfo
    abstract fun notificationDAO() : DAOs.Notification
    abstract fun calendarDao() : DAOs.Calendar
    abstract fun newDAO(): DAOs.New?
    abstract fun ideasProgramDao(): DAOs.IdeaProgram?
    abstract fun localIdeaDao(): DAOs.LocalIdea?
    abstract fun campaignsDao(): DAOs.Campaigns?
    abstract fun topNewDao() : DAOs.TopNew?
    abstract fun publicNewsDao() : DAOs.PublicNew?
    abstract fun categoriesDao() : DAOs.Categories?
    abstract fun messagesDao() : DAOs.Messages?
    abstract fun userDao() : UserDao
    abstract fun planingDao() : PlaningDao
    abstract fun reservationsDao() : ReservationsDao
    abstract fun stopDao() : StopsDao
    /**
     * travelDao returns the offline TravelDao and travelDAO below returns DAOs.Travels, another
     * pair told apart only by letter case.
     */
    abstract fun travelDao() : TravelDao
    abstract fun pendingMessagesDao() : DAOs.PendingMessages?
    abstract fun travelDAO() : DAOs.Travels
    abstract fun stopsTravelDao() : DAOs.StopsTravel
    abstract fun availableUsersDAO() : DAOs.AvailableUsers
    abstract fun passengersTravelDAO() : DAOs.PassengersTravel
    abstract fun boardingDao() : BoardingTravelDao
    abstract fun ecadiaDAO() : DAOs.Ecadia
    abstract fun shiftsTransport() : DAOs.shiftsTransport
}
