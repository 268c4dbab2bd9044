/*
 * Defines the concrete SQLite schema behind DataBase and hands out its DAO objects.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates 29 tables on a fresh file, drops
 * them on destructive migration, runs registered callbacks, and checks each table's live shape
 * against the expected columns when RoomOpenHelper asks for validation. The same 29 table names
 * also appear in the drop list, the invalidation tracker and clearAllTables, so adding or renaming
 * a table means editing all of these places together with its validation block. Each DAO getter
 * builds its implementation at most once per database instance, using a volatile field and a lock
 * on this object. getRequiredTypeConverters reports, per DAO class, the converter classes that DAO
 * needs.
 */
package mx.evrirel.android.localcontentmanager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mx.evrirel.android.localcontentmanager.offline.dao.BoardingTravelDao;
import mx.evrirel.android.localcontentmanager.offline.dao.BoardingTravelDao_Impl;
import mx.evrirel.android.localcontentmanager.offline.dao.PlaningDao;
import mx.evrirel.android.localcontentmanager.offline.dao.PlaningDao_Impl;
import mx.evrirel.android.localcontentmanager.offline.dao.ReservationsDao;
import mx.evrirel.android.localcontentmanager.offline.dao.ReservationsDao_Impl;
import mx.evrirel.android.localcontentmanager.offline.dao.StopsDao;
import mx.evrirel.android.localcontentmanager.offline.dao.StopsDao_Impl;
import mx.evrirel.android.localcontentmanager.offline.dao.TravelDao;
import mx.evrirel.android.localcontentmanager.offline.dao.TravelDao_Impl;
import mx.evrirel.android.localcontentmanager.offline.dao.UserDao;
import mx.evrirel.android.localcontentmanager.offline.dao.UserDao_Impl;

/**
 * The class overrides every abstract hook from RoomDatabase that DataBase leaves open. The
 * delegate below fills in base-class state such as mDatabase and reads mCallbacks, so that state
 * is only meaningful once the open helper has opened a database.
 */
@SuppressWarnings("deprecation")
public final class DataBase_Impl extends DataBase {
  /**
   * Every DAO field starts null and is written only inside a synchronized(this) block in its
   * getter. Because the field is volatile, the unlocked null check at the top of the getter sees a
   * fully constructed instance once any thread has published it. Without volatile, another thread
   * could see a non-null reference to an object whose constructor writes are not yet visible.
   */
  private volatile DAOs.GeneralInfo _generalInfo;

  private volatile DAOs.Notification _notification;

  private volatile DAOs.User _user;

  private volatile DAOs.T4I _t4I;

  private volatile DAOs.New _new;

  private volatile DAOs.Voucher _voucher;

  private volatile DAOs.Place _place;

  private volatile DAOs.MapGeneral _mapGeneral;

  private volatile DAOs.Files _files;

  private volatile DAOs.NewsCategories _newsCategories;

  private volatile DAOs.Calendar _calendar;

  private volatile DAOs.PublicNew _publicNew;

  private volatile DAOs.Conduct _conduct;

  private volatile DAOs.TopNew _topNew;

  private volatile DAOs.IdeaProgram _ideaProgram;

  private volatile DAOs.LocalIdea _localIdea;

  private volatile DAOs.Campaigns _campaigns;

  private volatile DAOs.Score _score;

  private volatile DAOs.Categories _categories;

  private volatile DAOs.Messages _messages;

  private volatile DAOs.PendingMessages _pendingMessages;

  private volatile DAOs.Travels _travels;

  private volatile DAOs.AvailableUsers _availableUsers;

  private volatile DAOs.PassengersTravel _passengersTravel;

  private volatile DAOs.Ecadia _ecadia;

  private volatile DAOs.StopsTravel _stopsTravel;

  private volatile DAOs.shiftsTransport _shiftsTransport;

  /**
   * The six DAO fields from the offline.dao package follow exactly the same lazy pattern as the
   * DAOs nested types above. They are also registered in getRequiredTypeConverters alongside the
   * others.
   */
  private volatile ReservationsDao _reservationsDao;

  private volatile UserDao _userDao;

  private volatile TravelDao _travelDao;

  private volatile StopsDao _stopsDao;

  private volatile BoardingTravelDao _boardingTravelDao;

  private volatile PlaningDao _planingDao;

  /**
   * Builds the SupportSQLiteOpenHelper that owns the database file. Schema work (create, drop,
   * validate, open hooks) lives in the anonymous delegate. The configuration supplies the context,
   * file name and helper factory, so this method itself opens nothing. The file is only touched
   * when something later asks the returned helper for a readable or writable database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with version 34, and RoomOpenHelper compares that with the
    // version stored in the file to decide between create, upgrade or plain open. Changing any
    // table below without raising that number, or without supplying matching identity hashes,
    // leaves existing installs with tables that no longer match what onValidateSchema expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(34) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The user table is keyed on the TEXT controlNumber, so two rows with the same control
        // number cannot coexist. Apart from the key, isSelected is the only NOT NULL column. The
        // other INTEGER columns (isHeader, canShare, groupOwner) may hold NULL and must be read
        // with that possibility in mind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`controlNumber` TEXT NOT NULL, `userName` TEXT, `name` TEXT, `lastName` TEXT, `mothersLastName` TEXT, `personalCellphoneNumber` TEXT, `companyEmail` TEXT, `funcion` TEXT, `uo` TEXT, `uoDescription` TEXT, `idUo` TEXT, `directBossControlNumber` TEXT, `birthdate` TEXT, `gender` TEXT, `admissionDate` TEXT, `status` TEXT, `type` TEXT, `typeDescription` TEXT, `workingShift` TEXT, `dailyWorkingShift` TEXT, `substitutionWorkingShift` TEXT, `editableCellPhoneNumber` TEXT, `editableTelephoneExtension` TEXT, `picture` TEXT, `chatPicture` TEXT, `color` TEXT, `chatStatus` TEXT, `score` TEXT, `isHeader` INTEGER, `header` TEXT, `canShare` INTEGER, `isSelected` INTEGER NOT NULL, `fullname` TEXT, `groupOwner` INTEGER, `userType` TEXT, PRIMARY KEY(`controlNumber`))");
        // With AUTOINCREMENT, SQLite records the largest id ever used in sqlite_sequence, so ids
        // are never reused. For example, after rows 1 to 5 are deleted, the next insert still
        // receives 6. postId and category are NOT NULL, so an insert lacking either fails with a
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `general_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `cover` TEXT, `author` TEXT, `title` TEXT, `subtitle` TEXT, `body` TEXT, `category` TEXT NOT NULL, `previewType` TEXT, `renderType` TEXT, `innerMarginType` TEXT, `arrayExtra` TEXT, `extra` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` TEXT NOT NULL, `cover` TEXT, `title` TEXT, `createdAt` TEXT, `subtitle` TEXT, `body` TEXT, `priority` TEXT, `type` TEXT, `headerCase` TEXT NOT NULL, `viewed` INTEGER, `media` TEXT, PRIMARY KEY(`notificationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t4i` (`id` TEXT NOT NULL, `entryId` TEXT, `title` TEXT, `body` TEXT, `author` TEXT, `createdAt` TEXT, `published` INTEGER, `isHeader` INTEGER NOT NULL, `header` TEXT, PRIMARY KEY(`id`))");
        // The places id is an INTEGER primary key without AUTOINCREMENT, so the caller decides the
        // id. A second insert with the same id violates the key. stopId, lat, isFavorite and
        // viewType must be non-null, while distance is a nullable REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER NOT NULL, `stopId` TEXT NOT NULL, `lat` REAL NOT NULL, `stopDescription` TEXT, `routeId` TEXT, `routeDescription` TEXT, `stopNumber` TEXT, `scheduleType` TEXT, `validFrom` TEXT, `validTo` TEXT, `color` TEXT, `isFavorite` INTEGER NOT NULL, `viewType` TEXT NOT NULL, `detailContent` TEXT, `logo` TEXT, `distance` REAL, `destinationType` TEXT, `schedule` TEXT, `category` TEXT, `benefit` TEXT, PRIMARY KEY(`id`))");
        // Column names such as ideas-general, legal-privacy and LostItems-Instructions contain
        // hyphens. They are only legal because of the backtick quoting, so every query touching
        // them must quote them the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_general` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `faqVouchers` TEXT, `vaucherWebLink` TEXT, `ideas-general` TEXT, `legal-privacy` TEXT, `legal-terms` TEXT, `vaucherAppLink` TEXT, `faq` TEXT, `schedules` TEXT, `calendar` TEXT, `ideas_rewards` TEXT, `ideas_stats` TEXT, `centralPlataform` TEXT, `prodPlattaform` TEXT, `rules` TEXT, `survey-terms` TEXT, `LostItems-Instructions` TEXT, `rewardsCategories` TEXT, `interactiveCategories` TEXT)");
        // news is keyed on a caller-supplied integer id. liked, external, top and enableComments
        // are NOT NULL integers, whereas likes may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER NOT NULL, `locale` TEXT, `cover` TEXT, `title` TEXT, `body` TEXT, `banner` TEXT, `author` TEXT, `date` TEXT, `subtitle` TEXT, `slug` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER, `iconStatus` TEXT, `headerCase` TEXT, `category` TEXT, `external` INTEGER NOT NULL, `top` INTEGER NOT NULL, `enableComments` INTEGER NOT NULL, `media` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voucherCardInfo` TEXT, `general` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkIn_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `source` TEXT)");
        // calendar's id is an INTEGER PRIMARY KEY without NOT NULL. In SQLite such a column
        // aliases the rowid, so inserting NULL there makes SQLite assign the next value instead of
        // storing NULL. The validation block expects notNull false to match this declaration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prevMonth` TEXT, `currMonth` TEXT, `nextMonth` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_categories` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conduct` (`id` TEXT NOT NULL, `title` TEXT, `author` TEXT, `body` TEXT, `published` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // draft_ideas has its own autoincrement innerId plus 23 columns prefixed draft_. These
        // mirror, name for name, the 23 columns of the idea table below, including a copied
        // draft_innerId. Adding a column to one table without the prefixed twin in the other
        // breaks that one-to-one mapping.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_ideas` (`innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft_innerId` INTEGER NOT NULL, `draft_id` INTEGER NOT NULL, `draft_problem` TEXT, `draft_campaignId` INTEGER NOT NULL, `draft_solution` TEXT, `draft_benefit` TEXT, `draft_author` INTEGER, `draft_needsExperiment` INTEGER NOT NULL, `draft_isPossible` INTEGER NOT NULL, `draft_status` TEXT, `draft_problemImage` TEXT, `draft_solutionImage` TEXT, `draft_top` INTEGER NOT NULL, `draft_step` INTEGER NOT NULL, `draft_createdAt` TEXT, `draft_responsible` TEXT, `draft_documentFile` TEXT, `draft_documentUrl` TEXT, `draft_reason` TEXT, `draft_problemImageUrl` TEXT, `draft_solutionImageUrl` TEXT, `draft_viewType` INTEGER NOT NULL, `draft_campaignName` TEXT NOT NULL)");
        // The idea table's surrogate key innerId is separate from the NOT NULL id column, so
        // several rows may share the same id value. campaignName is the only required TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idea` (`innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `problem` TEXT, `campaignId` INTEGER NOT NULL, `solution` TEXT, `benefit` TEXT, `author` INTEGER, `needsExperiment` INTEGER NOT NULL, `isPossible` INTEGER NOT NULL, `status` TEXT, `problemImage` TEXT, `solutionImage` TEXT, `top` INTEGER NOT NULL, `step` INTEGER NOT NULL, `createdAt` TEXT, `responsible` TEXT, `documentFile` TEXT, `documentUrl` TEXT, `reason` TEXT, `problemImageUrl` TEXT, `solutionImageUrl` TEXT, `viewType` INTEGER NOT NULL, `campaignName` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `score_ideas` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `nameEs` TEXT, `nameEn` TEXT, `points` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `campaigns` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `cover` TEXT, `endsAt` TEXT, `startsAt` TEXT, `body` TEXT, PRIMARY KEY(`id`))");
        // from is an SQL keyword, so this column can only be created and queried when quoted with
        // backticks, as done here. chatId and chatType are required, so a message row without a
        // chat reference is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `chatId` TEXT NOT NULL, `chatType` TEXT NOT NULL, `from` TEXT, `header` TEXT, `isHeader` INTEGER NOT NULL, `fromControl` TEXT, `messageSentAt` TEXT, `viewType` INTEGER NOT NULL)");
        // categories mirrors calendar: its INTEGER PRIMARY KEY id is declared without NOT NULL and
        // aliases the rowid, so a NULL id is replaced by an assigned one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `fromControlNumber` TEXT, `message` TEXT, `type` TEXT, `chatId` TEXT, `alreadyRead` INTEGER NOT NULL)");
        // travel is keyed on a supplied id. capacity, reservedSeats, availableSeats and planningId
        // are NOT NULL integers, and every other column, including uuid, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `travel` (`id` INTEGER NOT NULL, `workingShift` TEXT, `busRouteName` TEXT, `busNumber` TEXT, `busDirection` TEXT, `travelStatus` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `status` TEXT, `capacity` INTEGER NOT NULL, `reservedSeats` INTEGER NOT NULL, `availableSeats` INTEGER NOT NULL, `planningId` INTEGER NOT NULL, `endedAt` TEXT, `startedAt` TEXT, `travelDate` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `availableUsers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `controlNumber` TEXT, `name` TEXT, `lastName` TEXT, `mothersLastName` TEXT, `status` TEXT, `updatedAt` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passengersTravel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `controlNumber` TEXT, `latitude` REAL, `longitude` REAL, `checkinType` TEXT, `checkinDate` TEXT, `status` TEXT, `idTravel` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecadia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `updatedAt` TEXT, `author` TEXT, `createdAt` TEXT, `published` INTEGER)");
        // stopsTravel links to a trip through the NOT NULL integer idTravel. passengersTravel
        // above stores its idTravel as nullable TEXT, so joins between the two compare an integer
        // with text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stopsTravel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idTravel` INTEGER NOT NULL, `stop_id` TEXT, `stopDescription` TEXT, `time` TEXT, `reservedSeats` INTEGER NOT NULL, `boardedReservedSeats` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shiftsTransport` (`id` INTEGER NOT NULL, `shift_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In reservationsBooking every column is NOT NULL, so an insert must supply all 17 values.
        // A missing one raises a constraint error instead of storing NULL. Rows are identified by
        // idReservation, which is supplied rather than generated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservationsBooking` (`idReservation` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `version` TEXT NOT NULL, `planningId` INTEGER NOT NULL, `bookingDate` TEXT NOT NULL, `bookingType` TEXT NOT NULL, `busDirection` TEXT NOT NULL, `controlNumber` TEXT NOT NULL, `boardingId` INTEGER NOT NULL, `stopId` TEXT NOT NULL, `stopTime` TEXT NOT NULL, `stopDescription` TEXT NOT NULL, `stopCoordenates` TEXT NOT NULL, `platformTime` TEXT NOT NULL, `platformName` TEXT NOT NULL, `status` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`idReservation`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planingBooking` (`idPlaning` INTEGER NOT NULL, `routeType` TEXT NOT NULL, `shift` TEXT NOT NULL, `periodFrom` TEXT NOT NULL, `periodTo` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `routeDescription` TEXT NOT NULL, `capacity` INTEGER NOT NULL, `blockedSeats` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `dataStops` TEXT NOT NULL, PRIMARY KEY(`idPlaning`))");
        // stopsBooking is keyed on stopId alone. Two rows with the same stopId but different
        // idPlaning therefore cannot coexist, and a later insert for the same stop collides with
        // the earlier one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stopsBooking` (`stopId` TEXT NOT NULL, `idPlaning` INTEGER NOT NULL, `time` TEXT NOT NULL, `stopCoordenates` TEXT NOT NULL, `stopDescription` TEXT NOT NULL, `updateAt` TEXT NOT NULL, PRIMARY KEY(`stopId`))");
        // boardingBooking generates idBoarding itself. reservationId is its only nullable column,
        // so a boarding can be stored without a linked reservation, while latitude and longitude
        // must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `boardingBooking` (`idBoarding` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuidBoarding` TEXT NOT NULL, `tripId` INTEGER NOT NULL, `planningId` INTEGER NOT NULL, `controlNumber` TEXT NOT NULL, `chekinType` TEXT NOT NULL, `chekingDate` TEXT NOT NULL, `busDirection` TEXT NOT NULL, `reservationId` INTEGER, `createAt` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens to
        // confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps at most one row in room_master_table,
        // overwriting any earlier hash. The string written here must stay equal to the first hash
        // passed to RoomOpenHelper at the end of the delegate. Otherwise the next open sees a
        // stored hash that does not match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bdd12d30bef14ed6d519ed3d7d797b8')");
      }

      // Called when the open helper falls back to a destructive migration. It drops each of the 29
      // data tables and then notifies callbacks. IF EXISTS keeps a missing table from aborting the
      // sequence. room_master_table is not dropped; the following createAllTables overwrites its
      // row through INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `general_info`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `t4i`");
        _db.execSQL("DROP TABLE IF EXISTS `places`");
        _db.execSQL("DROP TABLE IF EXISTS `map_general`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `voucher_card`");
        _db.execSQL("DROP TABLE IF EXISTS `checkIn_files`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar`");
        _db.execSQL("DROP TABLE IF EXISTS `news_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `conduct`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_ideas`");
        _db.execSQL("DROP TABLE IF EXISTS `idea`");
        _db.execSQL("DROP TABLE IF EXISTS `score_ideas`");
        _db.execSQL("DROP TABLE IF EXISTS `campaigns`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `travel`");
        _db.execSQL("DROP TABLE IF EXISTS `availableUsers`");
        _db.execSQL("DROP TABLE IF EXISTS `passengersTravel`");
        _db.execSQL("DROP TABLE IF EXISTS `ecadia`");
        _db.execSQL("DROP TABLE IF EXISTS `stopsTravel`");
        _db.execSQL("DROP TABLE IF EXISTS `shiftsTransport`");
        _db.execSQL("DROP TABLE IF EXISTS `reservationsBooking`");
        _db.execSQL("DROP TABLE IF EXISTS `planingBooking`");
        _db.execSQL("DROP TABLE IF EXISTS `stopsBooking`");
        _db.execSQL("DROP TABLE IF EXISTS `boardingBooking`");
        // mCallbacks may be null when no callbacks were registered, hence the guard. The index
        // loop with a cached size visits each registered callback once, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Invoked by RoomOpenHelper after createAllTables, so callbacks registered on the database
      // see the full set of tables. Nothing else happens here; table creation itself must stay in
      // createAllTables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create or migration step. The order matters:
      // mDatabase and the invalidation tracker are set up before user callbacks run, so a callback
      // that queries or observes tables already works against a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field that other RoomDatabase members use.
        // Until this runs, the base class has no connection reference.
        mDatabase = _db;
        // The tracker installs its own bookkeeping on the connection here. It relies on the table
        // names passed in createInvalidationTracker, so observers are only notified for tables
        // that appear in that list.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes FTS synchronisation triggers so that migrations
      // altering tables do not fire stale triggers. Any such triggers are expected to be recreated
      // by the library afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migrations: this schema declares no FTS or shadow tables, as
      // the empty shadow table map in createInvalidationTracker shows.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live shape of each table with the expected one, in the same order the tables
      // are created, and returns on the first mismatch. Only one table is reported, even if
      // several differ; after fixing it, the next failure, if any, shows up on the next run. A
      // result built with true is returned only when all 29 comparisons pass.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is described by a map from column name to TableInfo.Column. The
        // initial capacity equals the column count, 35 here, matching the 35 puts that follow.
        // Adding a column to the CREATE statement without adding it here causes a mismatch.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(35);
        // TableInfo.Column takes the name, declared type, the not-null flag, the position within
        // the primary key (1 for the key column, 0 for others), a default value and its origin.
        // Here controlNumber is notNull true with position 1, matching `controlNumber` TEXT NOT
        // NULL and PRIMARY KEY(`controlNumber`).
        _columnsUser.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mothersLastName", new TableInfo.Column("mothersLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("personalCellphoneNumber", new TableInfo.Column("personalCellphoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("companyEmail", new TableInfo.Column("companyEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("funcion", new TableInfo.Column("funcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uo", new TableInfo.Column("uo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uoDescription", new TableInfo.Column("uoDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("idUo", new TableInfo.Column("idUo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("directBossControlNumber", new TableInfo.Column("directBossControlNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthdate", new TableInfo.Column("birthdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("admissionDate", new TableInfo.Column("admissionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("workingShift", new TableInfo.Column("workingShift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dailyWorkingShift", new TableInfo.Column("dailyWorkingShift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("substitutionWorkingShift", new TableInfo.Column("substitutionWorkingShift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("editableCellPhoneNumber", new TableInfo.Column("editableCellPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("editableTelephoneExtension", new TableInfo.Column("editableTelephoneExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("chatPicture", new TableInfo.Column("chatPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("chatStatus", new TableInfo.Column("chatStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("canShare", new TableInfo.Column("canShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSelected is the only non-key user column marked notNull true, matching INTEGER NOT
        // NULL in the DDL. Flipping either side alone would make validation fail.
        _columnsUser.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("groupOwner", new TableInfo.Column("groupOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices. Every other table below also
        // declares empty sets. So no table relies on cascading deletes, and clearAllTables can
        // empty them in any order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the table as it actually exists in the file. If the table is
        // missing, the result has no columns and therefore cannot equal the expected description.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // On a mismatch, the failure text names the table and the entity class string, followed by
        // the expected and found descriptions. For instance, a user table missing userType would
        // show 35 expected columns against 34 found.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(mx.evrirel.android.localcontentmanager.Entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // general_info expects 13 columns. id is marked notNull true and is the primary key,
        // matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. postId and category are the other
        // two required columns.
        final HashMap<String, TableInfo.Column> _columnsGeneralInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsGeneralInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("previewType", new TableInfo.Column("previewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("renderType", new TableInfo.Column("renderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("innerMarginType", new TableInfo.Column("innerMarginType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("arrayExtra", new TableInfo.Column("arrayExtra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralInfo.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneralInfo = new TableInfo("general_info", _columnsGeneralInfo, _foreignKeysGeneralInfo, _indicesGeneralInfo);
        final TableInfo _existingGeneralInfo = TableInfo.read(_db, "general_info");
        if (! _infoGeneralInfo.equals(_existingGeneralInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "general_info(mx.evrirel.android.localcontentmanager.Entity.GeneralInfo).\n"
                  + " Expected:\n" + _infoGeneralInfo + "\n"
                  + " Found:\n" + _existingGeneralInfo);
        }
        // notifications expects 11 columns keyed on the TEXT notificationId. headerCase is
        // required here, whereas the news table below declares its headerCase nullable. The two
        // tables must not be assumed to share constraints.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(11);
        _columnsNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("headerCase", new TableInfo.Column("headerCase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("viewed", new TableInfo.Column("viewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(mx.evrirel.android.localcontentmanager.Entity.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // t4i is keyed on a TEXT id. isHeader is notNull true, unlike the nullable isHeader in the
        // user table, so the same column name carries different nullability per table.
        final HashMap<String, TableInfo.Column> _columnsT4i = new HashMap<String, TableInfo.Column>(9);
        _columnsT4i.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("entryId", new TableInfo.Column("entryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT4i.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT4i = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT4i = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT4i = new TableInfo("t4i", _columnsT4i, _foreignKeysT4i, _indicesT4i);
        final TableInfo _existingT4i = TableInfo.read(_db, "t4i");
        if (! _infoT4i.equals(_existingT4i)) {
          return new RoomOpenHelper.ValidationResult(false, "t4i(mx.evrirel.android.localcontentmanager.Entity.T4I).\n"
                  + " Expected:\n" + _infoT4i + "\n"
                  + " Found:\n" + _existingT4i);
        }
        // places expects 20 columns. The REAL type on lat and distance must match the DDL exactly:
        // TableInfo compares declared types, so writing DOUBLE in one place and REAL in the other
        // would fail.
        final HashMap<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(20);
        _columnsPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("stopDescription", new TableInfo.Column("stopDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("routeDescription", new TableInfo.Column("routeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("stopNumber", new TableInfo.Column("stopNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("scheduleType", new TableInfo.Column("scheduleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("viewType", new TableInfo.Column("viewType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("detailContent", new TableInfo.Column("detailContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("destinationType", new TableInfo.Column("destinationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("benefit", new TableInfo.Column("benefit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, _foreignKeysPlaces, _indicesPlaces);
        final TableInfo _existingPlaces = TableInfo.read(_db, "places");
        if (! _infoPlaces.equals(_existingPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "places(mx.evrirel.android.localcontentmanager.Entity.Place).\n"
                  + " Expected:\n" + _infoPlaces + "\n"
                  + " Found:\n" + _existingPlaces);
        }
        // map_general expects 19 columns, with the hyphenated names stored exactly as created. The
        // map keys and the Column names must carry the hyphens too, or the expected and found
        // descriptions differ.
        final HashMap<String, TableInfo.Column> _columnsMapGeneral = new HashMap<String, TableInfo.Column>(19);
        _columnsMapGeneral.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("faqVouchers", new TableInfo.Column("faqVouchers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("vaucherWebLink", new TableInfo.Column("vaucherWebLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("ideas-general", new TableInfo.Column("ideas-general", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("legal-privacy", new TableInfo.Column("legal-privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("legal-terms", new TableInfo.Column("legal-terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("vaucherAppLink", new TableInfo.Column("vaucherAppLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("faq", new TableInfo.Column("faq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("calendar", new TableInfo.Column("calendar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("ideas_rewards", new TableInfo.Column("ideas_rewards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("ideas_stats", new TableInfo.Column("ideas_stats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("centralPlataform", new TableInfo.Column("centralPlataform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("prodPlattaform", new TableInfo.Column("prodPlattaform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("survey-terms", new TableInfo.Column("survey-terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("LostItems-Instructions", new TableInfo.Column("LostItems-Instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("rewardsCategories", new TableInfo.Column("rewardsCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapGeneral.put("interactiveCategories", new TableInfo.Column("interactiveCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapGeneral = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapGeneral = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapGeneral = new TableInfo("map_general", _columnsMapGeneral, _foreignKeysMapGeneral, _indicesMapGeneral);
        final TableInfo _existingMapGeneral = TableInfo.read(_db, "map_general");
        if (! _infoMapGeneral.equals(_existingMapGeneral)) {
          return new RoomOpenHelper.ValidationResult(false, "map_general(mx.evrirel.android.localcontentmanager.Entity.InfoGenerals).\n"
                  + " Expected:\n" + _infoMapGeneral + "\n"
                  + " Found:\n" + _existingMapGeneral);
        }
        // news expects 19 columns with id as the supplied integer key. liked, external, top and
        // enableComments are the non-key required columns, mirroring the NOT NULL flags in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(19);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("likes", new TableInfo.Column("likes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("iconStatus", new TableInfo.Column("iconStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("headerCase", new TableInfo.Column("headerCase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("enableComments", new TableInfo.Column("enableComments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(mx.evrirel.android.localcontentmanager.Entity.New).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // voucher_card and checkIn_files below are both three-column tables with an autoincrement
        // id and two nullable TEXT columns. Each expects exactly those three columns.
        final HashMap<String, TableInfo.Column> _columnsVoucherCard = new HashMap<String, TableInfo.Column>(3);
        _columnsVoucherCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCard.put("voucherCardInfo", new TableInfo.Column("voucherCardInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCard.put("general", new TableInfo.Column("general", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucherCard = new TableInfo("voucher_card", _columnsVoucherCard, _foreignKeysVoucherCard, _indicesVoucherCard);
        final TableInfo _existingVoucherCard = TableInfo.read(_db, "voucher_card");
        if (! _infoVoucherCard.equals(_existingVoucherCard)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_card(mx.evrirel.android.localcontentmanager.Entity.VoucherCard).\n"
                  + " Expected:\n" + _infoVoucherCard + "\n"
                  + " Found:\n" + _existingVoucherCard);
        }
        final HashMap<String, TableInfo.Column> _columnsCheckInFiles = new HashMap<String, TableInfo.Column>(3);
        _columnsCheckInFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInFiles.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInFiles.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckInFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckInFiles = new TableInfo("checkIn_files", _columnsCheckInFiles, _foreignKeysCheckInFiles, _indicesCheckInFiles);
        final TableInfo _existingCheckInFiles = TableInfo.read(_db, "checkIn_files");
        if (! _infoCheckInFiles.equals(_existingCheckInFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "checkIn_files(mx.evrirel.android.localcontentmanager.Entity.Files).\n"
                  + " Expected:\n" + _infoCheckInFiles + "\n"
                  + " Found:\n" + _existingCheckInFiles);
        }
        // calendar is the only table besides categories whose key column is expected with notNull
        // false. This mirrors its DDL, which omits NOT NULL on the INTEGER PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(4);
        _columnsCalendar.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("prevMonth", new TableInfo.Column("prevMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("currMonth", new TableInfo.Column("currMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("nextMonth", new TableInfo.Column("nextMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendar = new TableInfo("calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
        final TableInfo _existingCalendar = TableInfo.read(_db, "calendar");
        if (! _infoCalendar.equals(_existingCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar(mx.evrirel.android.localcontentmanager.Entity.Calendar).\n"
                  + " Expected:\n" + _infoCalendar + "\n"
                  + " Found:\n" + _existingCalendar);
        }
        // news_categories, unlike categories further down, has a NOT NULL integer key, so the two
        // category tables follow different key rules.
        final HashMap<String, TableInfo.Column> _columnsNewsCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsNewsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsCategories = new TableInfo("news_categories", _columnsNewsCategories, _foreignKeysNewsCategories, _indicesNewsCategories);
        final TableInfo _existingNewsCategories = TableInfo.read(_db, "news_categories");
        if (! _infoNewsCategories.equals(_existingNewsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "news_categories(mx.evrirel.android.localcontentmanager.Entity.CategoryCheckin).\n"
                  + " Expected:\n" + _infoNewsCategories + "\n"
                  + " Found:\n" + _existingNewsCategories);
        }
        // conduct is keyed on a TEXT id, and all other six columns are nullable, including the
        // INTEGER published.
        final HashMap<String, TableInfo.Column> _columnsConduct = new HashMap<String, TableInfo.Column>(7);
        _columnsConduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConduct.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConduct.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConduct.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConduct.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConduct.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConduct = new TableInfo("conduct", _columnsConduct, _foreignKeysConduct, _indicesConduct);
        final TableInfo _existingConduct = TableInfo.read(_db, "conduct");
        if (! _infoConduct.equals(_existingConduct)) {
          return new RoomOpenHelper.ValidationResult(false, "conduct(mx.evrirel.android.localcontentmanager.Entity.Conduct).\n"
                  + " Expected:\n" + _infoConduct + "\n"
                  + " Found:\n" + _existingConduct);
        }
        // draft_ideas expects 24 columns: the real key innerId plus 23 draft_ columns. The notNull
        // flags on the draft_ columns match those on the idea columns with the same base name; for
        // example, draft_step and step are both required.
        final HashMap<String, TableInfo.Column> _columnsDraftIdeas = new HashMap<String, TableInfo.Column>(24);
        _columnsDraftIdeas.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_innerId", new TableInfo.Column("draft_innerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_id", new TableInfo.Column("draft_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_problem", new TableInfo.Column("draft_problem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_campaignId", new TableInfo.Column("draft_campaignId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_solution", new TableInfo.Column("draft_solution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_benefit", new TableInfo.Column("draft_benefit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_author", new TableInfo.Column("draft_author", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_needsExperiment", new TableInfo.Column("draft_needsExperiment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_isPossible", new TableInfo.Column("draft_isPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_status", new TableInfo.Column("draft_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_problemImage", new TableInfo.Column("draft_problemImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_solutionImage", new TableInfo.Column("draft_solutionImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_top", new TableInfo.Column("draft_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_step", new TableInfo.Column("draft_step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_createdAt", new TableInfo.Column("draft_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_responsible", new TableInfo.Column("draft_responsible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_documentFile", new TableInfo.Column("draft_documentFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_documentUrl", new TableInfo.Column("draft_documentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_reason", new TableInfo.Column("draft_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_problemImageUrl", new TableInfo.Column("draft_problemImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_solutionImageUrl", new TableInfo.Column("draft_solutionImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_viewType", new TableInfo.Column("draft_viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIdeas.put("draft_campaignName", new TableInfo.Column("draft_campaignName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftIdeas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftIdeas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftIdeas = new TableInfo("draft_ideas", _columnsDraftIdeas, _foreignKeysDraftIdeas, _indicesDraftIdeas);
        final TableInfo _existingDraftIdeas = TableInfo.read(_db, "draft_ideas");
        if (! _infoDraftIdeas.equals(_existingDraftIdeas)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_ideas(mx.evrirel.android.localcontentmanager.Entity.IdeaDraft).\n"
                  + " Expected:\n" + _infoDraftIdeas + "\n"
                  + " Found:\n" + _existingDraftIdeas);
        }
        // idea expects 23 columns keyed on the autoincrement innerId. id, campaignId,
        // needsExperiment, isPossible, top, step, viewType and campaignName are required.
        final HashMap<String, TableInfo.Column> _columnsIdea = new HashMap<String, TableInfo.Column>(23);
        _columnsIdea.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("problem", new TableInfo.Column("problem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("benefit", new TableInfo.Column("benefit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("author", new TableInfo.Column("author", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("needsExperiment", new TableInfo.Column("needsExperiment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("isPossible", new TableInfo.Column("isPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("problemImage", new TableInfo.Column("problemImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("solutionImage", new TableInfo.Column("solutionImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("responsible", new TableInfo.Column("responsible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("documentFile", new TableInfo.Column("documentFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("documentUrl", new TableInfo.Column("documentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("problemImageUrl", new TableInfo.Column("problemImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("solutionImageUrl", new TableInfo.Column("solutionImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdea.put("campaignName", new TableInfo.Column("campaignName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdea = new TableInfo("idea", _columnsIdea, _foreignKeysIdea, _indicesIdea);
        final TableInfo _existingIdea = TableInfo.read(_db, "idea");
        if (! _infoIdea.equals(_existingIdea)) {
          return new RoomOpenHelper.ValidationResult(false, "idea(mx.evrirel.android.localcontentmanager.Entity.Idea).\n"
                  + " Expected:\n" + _infoIdea + "\n"
                  + " Found:\n" + _existingIdea);
        }
        // score_ideas keeps separate nameEs and nameEn text columns, both nullable. id, number and
        // points are required integers.
        final HashMap<String, TableInfo.Column> _columnsScoreIdeas = new HashMap<String, TableInfo.Column>(5);
        _columnsScoreIdeas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoreIdeas.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoreIdeas.put("nameEs", new TableInfo.Column("nameEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoreIdeas.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoreIdeas.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScoreIdeas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScoreIdeas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScoreIdeas = new TableInfo("score_ideas", _columnsScoreIdeas, _foreignKeysScoreIdeas, _indicesScoreIdeas);
        final TableInfo _existingScoreIdeas = TableInfo.read(_db, "score_ideas");
        if (! _infoScoreIdeas.equals(_existingScoreIdeas)) {
          return new RoomOpenHelper.ValidationResult(false, "score_ideas(mx.evrirel.android.localcontentmanager.Entity.Score).\n"
                  + " Expected:\n" + _infoScoreIdeas + "\n"
                  + " Found:\n" + _existingScoreIdeas);
        }
        // campaigns is keyed on a supplied integer id. Its start and end times are nullable TEXT,
        // so any ordering by date depends on the string format stored there.
        final HashMap<String, TableInfo.Column> _columnsCampaigns = new HashMap<String, TableInfo.Column>(7);
        _columnsCampaigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaigns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaigns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaigns.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaigns.put("endsAt", new TableInfo.Column("endsAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaigns.put("startsAt", new TableInfo.Column("startsAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaigns.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCampaigns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCampaigns = new TableInfo("campaigns", _columnsCampaigns, _foreignKeysCampaigns, _indicesCampaigns);
        final TableInfo _existingCampaigns = TableInfo.read(_db, "campaigns");
        if (! _infoCampaigns.equals(_existingCampaigns)) {
          return new RoomOpenHelper.ValidationResult(false, "campaigns(mx.evrirel.android.localcontentmanager.Entity.Campaign).\n"
                  + " Expected:\n" + _infoCampaigns + "\n"
                  + " Found:\n" + _existingCampaigns);
        }
        // messages expects 10 columns. The map key "from" needs no quoting, because quoting only
        // matters in SQL text, not in the Java description.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(10);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("fromControl", new TableInfo.Column("fromControl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messageSentAt", new TableInfo.Column("messageSentAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(mx.evrirel.android.localcontentmanager.Entity.ChatMessage).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // categories expects its key column with notNull false and primaryKeyPosition 1, matching
        // `id` INTEGER without NOT NULL in the DDL.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(mx.evrirel.android.localcontentmanager.Entity.CategoriesResponse.Categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // pending_messages generates its own id. alreadyRead is the only required non-key column,
        // while chatId here is nullable, unlike in messages.
        final HashMap<String, TableInfo.Column> _columnsPendingMessages = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMessages.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMessages.put("fromControlNumber", new TableInfo.Column("fromControlNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMessages.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingMessages.put("alreadyRead", new TableInfo.Column("alreadyRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingMessages = new TableInfo("pending_messages", _columnsPendingMessages, _foreignKeysPendingMessages, _indicesPendingMessages);
        final TableInfo _existingPendingMessages = TableInfo.read(_db, "pending_messages");
        if (! _infoPendingMessages.equals(_existingPendingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_messages(mx.evrirel.android.localcontentmanager.Entity.PendingMessage).\n"
                  + " Expected:\n" + _infoPendingMessages + "\n"
                  + " Found:\n" + _existingPendingMessages);
        }
        // travel expects 17 columns. capacity, reservedSeats, availableSeats and planningId are
        // the required integers; the three seat counts are stored independently, so nothing at the
        // schema level keeps reservedSeats plus availableSeats equal to capacity.
        final HashMap<String, TableInfo.Column> _columnsTravel = new HashMap<String, TableInfo.Column>(17);
        _columnsTravel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("workingShift", new TableInfo.Column("workingShift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("busRouteName", new TableInfo.Column("busRouteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("busNumber", new TableInfo.Column("busNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("busDirection", new TableInfo.Column("busDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("travelStatus", new TableInfo.Column("travelStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("reservedSeats", new TableInfo.Column("reservedSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("availableSeats", new TableInfo.Column("availableSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("planningId", new TableInfo.Column("planningId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("endedAt", new TableInfo.Column("endedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("startedAt", new TableInfo.Column("startedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("travelDate", new TableInfo.Column("travelDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTravel = new TableInfo("travel", _columnsTravel, _foreignKeysTravel, _indicesTravel);
        final TableInfo _existingTravel = TableInfo.read(_db, "travel");
        if (! _infoTravel.equals(_existingTravel)) {
          return new RoomOpenHelper.ValidationResult(false, "travel(mx.evrirel.android.localcontentmanager.Entity.Travel).\n"
                  + " Expected:\n" + _infoTravel + "\n"
                  + " Found:\n" + _existingTravel);
        }
        // availableUsers uses its own autoincrement id rather than controlNumber as key, so the
        // same control number can appear in several rows.
        final HashMap<String, TableInfo.Column> _columnsAvailableUsers = new HashMap<String, TableInfo.Column>(7);
        _columnsAvailableUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableUsers.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableUsers.put("mothersLastName", new TableInfo.Column("mothersLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableUsers.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableUsers = new TableInfo("availableUsers", _columnsAvailableUsers, _foreignKeysAvailableUsers, _indicesAvailableUsers);
        final TableInfo _existingAvailableUsers = TableInfo.read(_db, "availableUsers");
        if (! _infoAvailableUsers.equals(_existingAvailableUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "availableUsers(mx.evrirel.android.localcontentmanager.Entity.AvailableUsers).\n"
                  + " Expected:\n" + _infoAvailableUsers + "\n"
                  + " Found:\n" + _existingAvailableUsers);
        }
        // passengersTravel stores latitude and longitude as nullable REAL values and idTravel as
        // nullable TEXT. A passenger row may therefore lack both a position and a trip reference.
        final HashMap<String, TableInfo.Column> _columnsPassengersTravel = new HashMap<String, TableInfo.Column>(8);
        _columnsPassengersTravel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("checkinType", new TableInfo.Column("checkinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("checkinDate", new TableInfo.Column("checkinDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersTravel.put("idTravel", new TableInfo.Column("idTravel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengersTravel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengersTravel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengersTravel = new TableInfo("passengersTravel", _columnsPassengersTravel, _foreignKeysPassengersTravel, _indicesPassengersTravel);
        final TableInfo _existingPassengersTravel = TableInfo.read(_db, "passengersTravel");
        if (! _infoPassengersTravel.equals(_existingPassengersTravel)) {
          return new RoomOpenHelper.ValidationResult(false, "passengersTravel(mx.evrirel.android.localcontentmanager.Entity.PassengersTravel).\n"
                  + " Expected:\n" + _infoPassengersTravel + "\n"
                  + " Found:\n" + _existingPassengersTravel);
        }
        // ecadia expects seven columns with a generated id. Every content column, including
        // published, may be NULL.
        final HashMap<String, TableInfo.Column> _columnsEcadia = new HashMap<String, TableInfo.Column>(7);
        _columnsEcadia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcadia.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcadia.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcadia.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcadia.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcadia.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcadia.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcadia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcadia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcadia = new TableInfo("ecadia", _columnsEcadia, _foreignKeysEcadia, _indicesEcadia);
        final TableInfo _existingEcadia = TableInfo.read(_db, "ecadia");
        if (! _infoEcadia.equals(_existingEcadia)) {
          return new RoomOpenHelper.ValidationResult(false, "ecadia(mx.evrirel.android.localcontentmanager.Entity.Ecadia).\n"
                  + " Expected:\n" + _infoEcadia + "\n"
                  + " Found:\n" + _existingEcadia);
        }
        // stopsTravel expects idTravel, reservedSeats and boardedReservedSeats as required
        // integers. stop_id keeps its underscore spelling, which must match the CREATE statement
        // exactly.
        final HashMap<String, TableInfo.Column> _columnsStopsTravel = new HashMap<String, TableInfo.Column>(7);
        _columnsStopsTravel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsTravel.put("idTravel", new TableInfo.Column("idTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsTravel.put("stop_id", new TableInfo.Column("stop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsTravel.put("stopDescription", new TableInfo.Column("stopDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsTravel.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsTravel.put("reservedSeats", new TableInfo.Column("reservedSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsTravel.put("boardedReservedSeats", new TableInfo.Column("boardedReservedSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopsTravel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopsTravel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopsTravel = new TableInfo("stopsTravel", _columnsStopsTravel, _foreignKeysStopsTravel, _indicesStopsTravel);
        final TableInfo _existingStopsTravel = TableInfo.read(_db, "stopsTravel");
        if (! _infoStopsTravel.equals(_existingStopsTravel)) {
          return new RoomOpenHelper.ValidationResult(false, "stopsTravel(mx.evrirel.android.localcontentmanager.Entity.StopTravel).\n"
                  + " Expected:\n" + _infoStopsTravel + "\n"
                  + " Found:\n" + _existingStopsTravel);
        }
        // shiftsTransport has four columns, all required, keyed on a supplied id. Its type column
        // is an INTEGER, unlike the TEXT type columns in other tables.
        final HashMap<String, TableInfo.Column> _columnsShiftsTransport = new HashMap<String, TableInfo.Column>(4);
        _columnsShiftsTransport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftsTransport.put("shift_name", new TableInfo.Column("shift_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftsTransport.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftsTransport.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShiftsTransport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShiftsTransport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftsTransport = new TableInfo("shiftsTransport", _columnsShiftsTransport, _foreignKeysShiftsTransport, _indicesShiftsTransport);
        final TableInfo _existingShiftsTransport = TableInfo.read(_db, "shiftsTransport");
        if (! _infoShiftsTransport.equals(_existingShiftsTransport)) {
          return new RoomOpenHelper.ValidationResult(false, "shiftsTransport(mx.evrirel.android.localcontentmanager.Entity.Shifts).\n"
                  + " Expected:\n" + _infoShiftsTransport + "\n"
                  + " Found:\n" + _existingShiftsTransport);
        }
        // reservationsBooking expects all 17 columns as notNull true, mirroring the fully NOT NULL
        // CREATE statement. stopCoordenates keeps that spelling in both places.
        final HashMap<String, TableInfo.Column> _columnsReservationsBooking = new HashMap<String, TableInfo.Column>(17);
        _columnsReservationsBooking.put("idReservation", new TableInfo.Column("idReservation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("planningId", new TableInfo.Column("planningId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("bookingDate", new TableInfo.Column("bookingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("bookingType", new TableInfo.Column("bookingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("busDirection", new TableInfo.Column("busDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("boardingId", new TableInfo.Column("boardingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("stopTime", new TableInfo.Column("stopTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("stopDescription", new TableInfo.Column("stopDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("stopCoordenates", new TableInfo.Column("stopCoordenates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("platformTime", new TableInfo.Column("platformTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("platformName", new TableInfo.Column("platformName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsBooking.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservationsBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservationsBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservationsBooking = new TableInfo("reservationsBooking", _columnsReservationsBooking, _foreignKeysReservationsBooking, _indicesReservationsBooking);
        final TableInfo _existingReservationsBooking = TableInfo.read(_db, "reservationsBooking");
        if (! _infoReservationsBooking.equals(_existingReservationsBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "reservationsBooking(mx.evrirel.android.localcontentmanager.offline.entitie.Reservations).\n"
                  + " Expected:\n" + _infoReservationsBooking + "\n"
                  + " Found:\n" + _existingReservationsBooking);
        }
        // planingBooking expects 11 required columns keyed on idPlaning. dataStops is a single
        // TEXT column, so stop data for a planning entry is held as one string here, in addition
        // to the separate stopsBooking table.
        final HashMap<String, TableInfo.Column> _columnsPlaningBooking = new HashMap<String, TableInfo.Column>(11);
        _columnsPlaningBooking.put("idPlaning", new TableInfo.Column("idPlaning", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("routeType", new TableInfo.Column("routeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("shift", new TableInfo.Column("shift", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("periodFrom", new TableInfo.Column("periodFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("periodTo", new TableInfo.Column("periodTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("routeDescription", new TableInfo.Column("routeDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("blockedSeats", new TableInfo.Column("blockedSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaningBooking.put("dataStops", new TableInfo.Column("dataStops", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaningBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaningBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaningBooking = new TableInfo("planingBooking", _columnsPlaningBooking, _foreignKeysPlaningBooking, _indicesPlaningBooking);
        final TableInfo _existingPlaningBooking = TableInfo.read(_db, "planingBooking");
        if (! _infoPlaningBooking.equals(_existingPlaningBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "planingBooking(mx.evrirel.android.localcontentmanager.offline.entitie.Planing).\n"
                  + " Expected:\n" + _infoPlaningBooking + "\n"
                  + " Found:\n" + _existingPlaningBooking);
        }
        // stopsBooking expects six required columns. updateAt here differs from the updatedAt
        // spelling used elsewhere, and the two must not be swapped.
        final HashMap<String, TableInfo.Column> _columnsStopsBooking = new HashMap<String, TableInfo.Column>(6);
        _columnsStopsBooking.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsBooking.put("idPlaning", new TableInfo.Column("idPlaning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsBooking.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsBooking.put("stopCoordenates", new TableInfo.Column("stopCoordenates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsBooking.put("stopDescription", new TableInfo.Column("stopDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopsBooking.put("updateAt", new TableInfo.Column("updateAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopsBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopsBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopsBooking = new TableInfo("stopsBooking", _columnsStopsBooking, _foreignKeysStopsBooking, _indicesStopsBooking);
        final TableInfo _existingStopsBooking = TableInfo.read(_db, "stopsBooking");
        if (! _infoStopsBooking.equals(_existingStopsBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "stopsBooking(mx.evrirel.android.localcontentmanager.offline.entitie.Stops).\n"
                  + " Expected:\n" + _infoStopsBooking + "\n"
                  + " Found:\n" + _existingStopsBooking);
        }
        // boardingBooking expects 12 columns. reservationId is the only one with notNull false.
        // chekinType and chekingDate carry those exact spellings in both the DDL and this map.
        final HashMap<String, TableInfo.Column> _columnsBoardingBooking = new HashMap<String, TableInfo.Column>(12);
        _columnsBoardingBooking.put("idBoarding", new TableInfo.Column("idBoarding", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("uuidBoarding", new TableInfo.Column("uuidBoarding", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("planningId", new TableInfo.Column("planningId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("chekinType", new TableInfo.Column("chekinType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("chekingDate", new TableInfo.Column("chekingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("busDirection", new TableInfo.Column("busDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("reservationId", new TableInfo.Column("reservationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingBooking.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoardingBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoardingBooking = new TableInfo("boardingBooking", _columnsBoardingBooking, _foreignKeysBoardingBooking, _indicesBoardingBooking);
        final TableInfo _existingBoardingBooking = TableInfo.read(_db, "boardingBooking");
        if (! _infoBoardingBooking.equals(_existingBoardingBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "boardingBooking(mx.evrirel.android.localcontentmanager.offline.entitie.TravelBoarding).\n"
                  + " Expected:\n" + _infoBoardingBooking + "\n"
                  + " Found:\n" + _existingBoardingBooking);
        }
        // Reached only when every one of the 29 comparisons above matched, so a true result means
        // the file's tables agree column by column with this schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2bdd12d30bef14ed6d519ed3d7d797b8", "5d538f145867e06e16ebe616ef63de77");
    // The platform-level configuration carries the context, the file name from the Room
    // configuration and the callback built above. With a null name, the standard helper opens an
    // in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper implementation. This class
    // only supplies the configuration and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that tells observers which tables changed after writes. Both maps are
   * empty because the schema has no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names passed here must match the created tables exactly. A table left out would still
    // work for reads and writes, but observers of that table would never be notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","general_info","notifications","t4i","places","map_general","news","voucher_card","checkIn_files","calendar","news_categories","conduct","draft_ideas","idea","score_ideas","campaigns","messages","categories","pending_messages","travel","availableUsers","passengersTravel","ecadia","stopsTravel","shiftsTransport","reservationsBooking","planingBooking","stopsBooking","boardingBooking");
  }

  /**
   * Deletes every row from all 29 tables in one transaction, then compacts the file. Each DELETE
   * runs inside that transaction, so a failure partway through rolls back all deletes. Rows in
   * sqlite_sequence are not touched, so AUTOINCREMENT tables continue numbering after their old
   * maximum.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM all block
    // on disk work.
    super.assertNotMainThread();
    // Takes the writable connection from the helper built in createOpenHelper, opening the
    // database first if it is not already open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class, not directly on _db, so the base class
      // can do its own bookkeeping around write transactions.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter. A future
      // foreign key would require deleting child tables before their parents.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `general_info`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `t4i`");
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `map_general`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `voucher_card`");
      _db.execSQL("DELETE FROM `checkIn_files`");
      _db.execSQL("DELETE FROM `calendar`");
      _db.execSQL("DELETE FROM `news_categories`");
      _db.execSQL("DELETE FROM `conduct`");
      _db.execSQL("DELETE FROM `draft_ideas`");
      _db.execSQL("DELETE FROM `idea`");
      _db.execSQL("DELETE FROM `score_ideas`");
      _db.execSQL("DELETE FROM `campaigns`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `pending_messages`");
      _db.execSQL("DELETE FROM `travel`");
      _db.execSQL("DELETE FROM `availableUsers`");
      _db.execSQL("DELETE FROM `passengersTravel`");
      _db.execSQL("DELETE FROM `ecadia`");
      _db.execSQL("DELETE FROM `stopsTravel`");
      _db.execSQL("DELETE FROM `shiftsTransport`");
      _db.execSQL("DELETE FROM `reservationsBooking`");
      _db.execSQL("DELETE FROM `planingBooking`");
      _db.execSQL("DELETE FROM `stopsBooking`");
      _db.execSQL("DELETE FROM `boardingBooking`");
      // Marks success last. If any DELETE throws, this line is skipped and endTransaction in the
      // finally block rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded, so the connection is never left
      // inside a transaction opened by this method.
      super.endTransaction();
      // A FULL WAL checkpoint writes pending log content into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If the caller already had an outer
      // transaction open, endTransaction above leaves it active and the compaction is skipped
      // rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. The base class
   * can then check that every needed converter was supplied when the database was built. The map
   * holds 33 entries, one per DAO getter below.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every entry pairs an interface with the getRequiredConverters result of its implementation.
    // A DAO getter whose entry is missing here would skip that check.
    _typeConvertersMap.put(DAOs.GeneralInfo.class, DAOsGeneralInfo_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Notification.class, DAOsNotification_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.User.class, DAOsUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.T4I.class, DAOsT4I_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.New.class, DAOsNew_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Voucher.class, DAOsVoucher_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Place.class, DAOsPlace_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.MapGeneral.class, DAOsMapGeneral_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Files.class, DAOsFiles_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.NewsCategories.class, DAOsNewsCategories_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Calendar.class, DAOsCalendar_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.PublicNew.class, DAOsPublicNew_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Conduct.class, DAOsConduct_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.TopNew.class, DAOsTopNew_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.IdeaProgram.class, DAOsIdeaProgram_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.LocalIdea.class, DAOsLocalIdea_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Campaigns.class, DAOsCampaigns_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Score.class, DAOsScore_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Categories.class, DAOsCategories_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Messages.class, DAOsMessages_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.PendingMessages.class, DAOsPendingMessages_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Travels.class, DAOsTravels_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.StopsTravel.class, DAOsStopsTravel_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.AvailableUsers.class, DAOsAvailableUsers_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.PassengersTravel.class, DAOsPassengersTravel_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.Ecadia.class, DAOsEcadia_Impl.getRequiredConverters());
    _typeConvertersMap.put(DAOs.shiftsTransport.class, DAOsshiftsTransport_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReservationsDao.class, ReservationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TravelDao.class, TravelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StopsDao.class, StopsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardingTravelDao.class, BoardingTravelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaningDao.class, PlaningDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns a new empty set, so no auto-migration specs are required when the database is built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so no automatic migrations are contributed. Any upgrade path must come
   * from migrations supplied through the configuration, or from a destructive fallback that calls
   * dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields a fixed-size empty list, so callers cannot add
    // migrations to the returned value.
    return Arrays.asList();
  }

  /**
   * Lazy, double-checked creation. The first check avoids locking once the DAO exists; the second,
   * inside the lock, stops two threads that both saw null from building two instances. Example:
   * threads A and B both see null; A enters the lock and builds the DAO; B waits, then finds it
   * set and returns A's instance.
   */
  @Override
  public DAOs.GeneralInfo generalInfoDAO() {
    if (_generalInfo != null) {
      return _generalInfo;
    } else {
      // Locking on this means all 33 getters, and any other code synchronizing on this database
      // object, share one monitor. Contention is limited to the first call of each getter, since
      // later calls return before reaching the lock.
      synchronized(this) {
        if(_generalInfo == null) {
          // The implementation receives this database. Each getter here passes this and nothing
          // else, so a DAO's behaviour depends on the database it was created from.
          _generalInfo = new DAOsGeneralInfo_Impl(this);
        }
        return _generalInfo;
      }
    }
  }

  /**
   * Same lazy pattern as generalInfoDAO, for the notification DAO. Each getter keeps its own
   * field, so building one DAO never builds another.
   */
  @Override
  public DAOs.Notification notificationDAO() {
    if (_notification != null) {
      return _notification;
    } else {
      synchronized(this) {
        if(_notification == null) {
          _notification = new DAOsNotification_Impl(this);
        }
        return _notification;
      }
    }
  }

  /**
   * userDAO returns the DAOs.User implementation, which is separate from userDao further down. The
   * two getters differ only in capitalisation and return distinct types backed by distinct fields.
   */
  @Override
  public DAOs.User userDAO() {
    if (_user != null) {
      return _user;
    } else {
      synchronized(this) {
        if(_user == null) {
          _user = new DAOsUser_Impl(this);
        }
        return _user;
      }
    }
  }

  @Override
  public DAOs.T4I t4iDAO() {
    if (_t4I != null) {
      return _t4I;
    } else {
      synchronized(this) {
        if(_t4I == null) {
          _t4I = new DAOsT4I_Impl(this);
        }
        return _t4I;
      }
    }
  }

  @Override
  public DAOs.New newDAO() {
    if (_new != null) {
      return _new;
    } else {
      synchronized(this) {
        if(_new == null) {
          _new = new DAOsNew_Impl(this);
        }
        return _new;
      }
    }
  }

  @Override
  public DAOs.Voucher voucherDAO() {
    if (_voucher != null) {
      return _voucher;
    } else {
      synchronized(this) {
        if(_voucher == null) {
          _voucher = new DAOsVoucher_Impl(this);
        }
        return _voucher;
      }
    }
  }

  @Override
  public DAOs.Place placeDAO() {
    if (_place != null) {
      return _place;
    } else {
      synchronized(this) {
        if(_place == null) {
          _place = new DAOsPlace_Impl(this);
        }
        return _place;
      }
    }
  }

  /**
   * mapGeneralDAO follows the same lazy pattern. Its instance lives as long as this database
   * object, because nothing here ever resets the field to null.
   */
  @Override
  public DAOs.MapGeneral mapGeneralDAO() {
    if (_mapGeneral != null) {
      return _mapGeneral;
    } else {
      synchronized(this) {
        if(_mapGeneral == null) {
          _mapGeneral = new DAOsMapGeneral_Impl(this);
        }
        return _mapGeneral;
      }
    }
  }

  @Override
  public DAOs.Files filesDAO() {
    if (_files != null) {
      return _files;
    } else {
      synchronized(this) {
        if(_files == null) {
          _files = new DAOsFiles_Impl(this);
        }
        return _files;
      }
    }
  }

  @Override
  public DAOs.NewsCategories newsCategoriesDAO() {
    if (_newsCategories != null) {
      return _newsCategories;
    } else {
      synchronized(this) {
        if(_newsCategories == null) {
          _newsCategories = new DAOsNewsCategories_Impl(this);
        }
        return _newsCategories;
      }
    }
  }

  @Override
  public DAOs.Calendar calendarDao() {
    if (_calendar != null) {
      return _calendar;
    } else {
      synchronized(this) {
        if(_calendar == null) {
          _calendar = new DAOsCalendar_Impl(this);
        }
        return _calendar;
      }
    }
  }

  /**
   * publicNewsDao and topNewDao below each get their own lazily built instance, even though no
   * table of their own appears in the schema.
   */
  @Override
  public DAOs.PublicNew publicNewsDao() {
    if (_publicNew != null) {
      return _publicNew;
    } else {
      synchronized(this) {
        if(_publicNew == null) {
          _publicNew = new DAOsPublicNew_Impl(this);
        }
        return _publicNew;
      }
    }
  }

  @Override
  public DAOs.Conduct conductDao() {
    if (_conduct != null) {
      return _conduct;
    } else {
      synchronized(this) {
        if(_conduct == null) {
          _conduct = new DAOsConduct_Impl(this);
        }
        return _conduct;
      }
    }
  }

  @Override
  public DAOs.TopNew topNewDao() {
    if (_topNew != null) {
      return _topNew;
    } else {
      synchronized(this) {
        if(_topNew == null) {
          _topNew = new DAOsTopNew_Impl(this);
        }
        return _topNew;
      }
    }
  }

  /**
   * ideasProgramDao and localIdeaDao are two separate instances with separate fields, even though
   * the idea and draft_ideas tables share a column layout.
   */
  @Override
  public DAOs.IdeaProgram ideasProgramDao() {
    if (_ideaProgram != null) {
      return _ideaProgram;
    } else {
      synchronized(this) {
        if(_ideaProgram == null) {
          _ideaProgram = new DAOsIdeaProgram_Impl(this);
        }
        return _ideaProgram;
      }
    }
  }

  @Override
  public DAOs.LocalIdea localIdeaDao() {
    if (_localIdea != null) {
      return _localIdea;
    } else {
      synchronized(this) {
        if(_localIdea == null) {
          _localIdea = new DAOsLocalIdea_Impl(this);
        }
        return _localIdea;
      }
    }
  }

  @Override
  public DAOs.Campaigns campaignsDao() {
    if (_campaigns != null) {
      return _campaigns;
    } else {
      synchronized(this) {
        if(_campaigns == null) {
          _campaigns = new DAOsCampaigns_Impl(this);
        }
        return _campaigns;
      }
    }
  }

  @Override
  public DAOs.Score scoreDao() {
    if (_score != null) {
      return _score;
    } else {
      synchronized(this) {
        if(_score == null) {
          _score = new DAOsScore_Impl(this);
        }
        return _score;
      }
    }
  }

  @Override
  public DAOs.Categories categoriesDao() {
    if (_categories != null) {
      return _categories;
    } else {
      synchronized(this) {
        if(_categories == null) {
          _categories = new DAOsCategories_Impl(this);
        }
        return _categories;
      }
    }
  }

  @Override
  public DAOs.Messages messagesDao() {
    if (_messages != null) {
      return _messages;
    } else {
      synchronized(this) {
        if(_messages == null) {
          _messages = new DAOsMessages_Impl(this);
        }
        return _messages;
      }
    }
  }

  @Override
  public DAOs.PendingMessages pendingMessagesDao() {
    if (_pendingMessages != null) {
      return _pendingMessages;
    } else {
      synchronized(this) {
        if(_pendingMessages == null) {
          _pendingMessages = new DAOsPendingMessages_Impl(this);
        }
        return _pendingMessages;
      }
    }
  }

  /**
   * travelDAO returns DAOs.Travels, while travelDao near the end returns the offline TravelDao.
   * Their names differ only in case, and each caches its own instance.
   */
  @Override
  public DAOs.Travels travelDAO() {
    if (_travels != null) {
      return _travels;
    } else {
      synchronized(this) {
        if(_travels == null) {
          _travels = new DAOsTravels_Impl(this);
        }
        return _travels;
      }
    }
  }

  @Override
  public DAOs.StopsTravel stopsTravelDao() {
    if (_stopsTravel != null) {
      return _stopsTravel;
    } else {
      synchronized(this) {
        if(_stopsTravel == null) {
          _stopsTravel = new DAOsStopsTravel_Impl(this);
        }
        return _stopsTravel;
      }
    }
  }

  @Override
  public DAOs.AvailableUsers availableUsersDAO() {
    if (_availableUsers != null) {
      return _availableUsers;
    } else {
      synchronized(this) {
        if(_availableUsers == null) {
          _availableUsers = new DAOsAvailableUsers_Impl(this);
        }
        return _availableUsers;
      }
    }
  }

  @Override
  public DAOs.PassengersTravel passengersTravelDAO() {
    if (_passengersTravel != null) {
      return _passengersTravel;
    } else {
      synchronized(this) {
        if(_passengersTravel == null) {
          _passengersTravel = new DAOsPassengersTravel_Impl(this);
        }
        return _passengersTravel;
      }
    }
  }

  @Override
  public DAOs.Ecadia ecadiaDAO() {
    if (_ecadia != null) {
      return _ecadia;
    } else {
      synchronized(this) {
        if(_ecadia == null) {
          _ecadia = new DAOsEcadia_Impl(this);
        }
        return _ecadia;
      }
    }
  }

  /**
   * shiftsTransport() has no DAO suffix but otherwise follows the same one-instance-per-database
   * pattern.
   */
  @Override
  public DAOs.shiftsTransport shiftsTransport() {
    if (_shiftsTransport != null) {
      return _shiftsTransport;
    } else {
      synchronized(this) {
        if(_shiftsTransport == null) {
          _shiftsTransport = new DAOsshiftsTransport_Impl(this);
        }
        return _shiftsTransport;
      }
    }
  }

  /**
   * The offline reservations DAO is created on first use like the others. Concurrent first calls
   * are serialised on the same monitor as every other getter.
   */
  @Override
  public ReservationsDao reservationsDao() {
    if (_reservationsDao != null) {
      return _reservationsDao;
    } else {
      synchronized(this) {
        if(_reservationsDao == null) {
          _reservationsDao = new ReservationsDao_Impl(this);
        }
        return _reservationsDao;
      }
    }
  }

  /**
   * userDao returns the offline UserDao, which is distinct from the DAOs.User instance returned by
   * userDAO.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public TravelDao travelDao() {
    if (_travelDao != null) {
      return _travelDao;
    } else {
      synchronized(this) {
        if(_travelDao == null) {
          _travelDao = new TravelDao_Impl(this);
        }
        return _travelDao;
      }
    }
  }

  /**
   * stopDao returns the offline StopsDao, cached in _stopsDao. This is separate from
   * stopsTravelDao, which returns DAOs.StopsTravel.
   */
  @Override
  public StopsDao stopDao() {
    if (_stopsDao != null) {
      return _stopsDao;
    } else {
      synchronized(this) {
        if(_stopsDao == null) {
          _stopsDao = new StopsDao_Impl(this);
        }
        return _stopsDao;
      }
    }
  }

  /**
   * boardingDao caches BoardingTravelDao_Impl in its own field. A second call from any thread
   * returns the same object.
   */
  @Override
  public BoardingTravelDao boardingDao() {
    if (_boardingTravelDao != null) {
      return _boardingTravelDao;
    } else {
      synchronized(this) {
        if(_boardingTravelDao == null) {
          _boardingTravelDao = new BoardingTravelDao_Impl(this);
        }
        return _boardingTravelDao;
      }
    }
  }

  /**
   * planingDao completes the set of 33 getters, each matched by one field and one entry in
   * getRequiredTypeConverters. A new DAO needs all three added together.
   */
  @Override
  public PlaningDao planingDao() {
    if (_planingDao != null) {
      return _planingDao;
    } else {
      synchronized(this) {
        if(_planingDao == null) {
          _planingDao = new PlaningDao_Impl(this);
        }
        return _planingDao;
      }
    }
  }
}
