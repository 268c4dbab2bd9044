/*
 * Gives every value the app parses, sends or stores a Kotlin shape, each one nested inside Entity.
 * Gson matches JSON keys to property names exactly as written. Where every constructor parameter
 * has a default, Gson starts from those defaults for any key the JSON omits. Classes annotated as
 * Room entities also serve as table rows: @ColumnInfo renames a column without changing its JSON
 * key, and @Ignore keeps a property in memory only. Nested TypeConverter classes turn lists and
 * objects into JSON text using a new Gson on each call, with null mapping to null in both
 * directions.
 */
package mx.evrirel.android.localcontentmanager

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The app's data model: the Gson models of the backend's responses and requests, and the Room
 * entities of DataBase (tables and columns as DataBase_Impl creates them).
 */
class Entity {
    companion object {
        // Keys of a news item serialized to a map; they are New's field names.
        const val new_id = "id"
        const val new_slug = "slug"
        const val new_title = "title"
        const val new_content = "content"
        const val new_title_en = "titleEn"
        const val new_content_en = "contentEn"
        const val header_img = "headerImg"
        const val body_content = "bodyContent"
        const val new_type = "type"
        const val source_name = "sourceName"
        const val source_url = "sourceUrl"
        const val published_at = "publishedAt"
        const val is_for = "isFor"
        const val short_content = "shortContent"
        const val short_content_en = "shortContentEn"
        const val cover_img = "coverImg"
        const val images = "images"
    }

    /**
     * Used as each entry of AddMemberRequest.members. A null controlNumber or userName is left out
     * of Gson's output.
     */
    data class AddMember(
        var controlNumber: String? = null,
        var userName: String? = null
    )
    /**
     * members starts as an empty list, so a request built without members serializes with an empty
     * JSON array instead of dropping the key.
     */
    data class AddMemberRequest(
        var members: ArrayList<AddMember> = arrayListOf()
    )
    /**
     * Each day has its own nullable flag and time. Gson skips null fields by default, so an unset
     * day sends neither key.
     */
    data class AlarmTransport(
        var fridayEnabled: Boolean? = null,
        var fridayTime: String? = null,
        var mondayEnabled: Boolean? = null,
        var mondayTime: String? = null,
        var saturdayEnabled: Boolean? = null,
        var saturdayTime: String? = null,
        var sundayEnabled: Boolean? = null,
        var sundayTime: String? = null,
        var thursdayEnabled: Boolean? = null,
        var thursdayTime: String? = null,
        var tuesdayEnabled: Boolean? = null,
        var tuesdayTime: String? = null,
        var wednesdayEnabled: Boolean? = null,
        var wednesdayTime: String? = null
    )
    data class Area(
        var cUArea: String = "",
        var nId_UArea: Int = 0,
        var spannable: String = ""
    )
    data class AreaDenominacion(
        var cUDenominacion: String? = null,
        var cUTecnica: String = "",
        var nId_UDenominacion: Int? = null
    )
    data class AreaSecundaria(
        var cUSecundaria: String? = null,
        var nId_USecundaria: Int = 0
    )
    data class AsesorRH(
        var id: String = "",
        var entryId: String? = null,
        var title: String? = null,
        var body: String? = null,
        var header: String? = null,
        var isHeader: Boolean = false
    )
    /**
     * With autoGenerate and an id of 0, Room treats the id as unset on insert and lets SQLite pick
     * the key.
     */
    @androidx.room.Entity(tableName = "availableUsers")
    data class AvailableUsers(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var controlNumber: String? = null,
        var name: String = "",
        var lastName: String? = null,
        var mothersLastName: String? = null,
        var status: String? = null,
        var updatedAt: String? = null
    )
    data class Blocks(
        var controlNumber: String = "",
        var userBlocked: String? = null
    )
    class BodyRH {
        class Ops
    }
    /**
     * planning_id keeps its underscore because Gson pairs JSON keys with property names literally.
     * The non-null strings such as idRoute and typeTrip read as "" when the JSON omits them.
     */
    data class Booking(
        var coordenates: String? = null,
        var dateLeaving: String = "",
        var hourLeaving: String? = null,
        var hourReturn: String = "",
        var id: String? = null,
        var idRoute: String = "",
        var idStop: String = "",
        var placesAvailable: Int = 0,
        var planning_id: String? = null,
        var stopDescription: String? = null,
        var typeTrip: String = ""
    )
    /**
     * stops holds Place, which is also the entity of the places table, so Gson builds those row
     * objects directly from this response.
     */
    data class BussEndpoint(
        var stops: ArrayList<Place>? = null
    )
    data class BussTransportEndpoint(
        var favorites: String? = null,
        var stops: ArrayList<PlaceTransPort> = arrayListOf()
    )
    /**
     * The id is a nullable Int with autoGenerate, so a null id lets SQLite assign the key.
     * currentMonth is stored in the column currMonth, but Gson still uses the key currentMonth.
     * The three month lists are not SQL types and are stored as JSON text through EventConverter.
     */
    @androidx.room.Entity(tableName = "calendar")
    data class Calendar(
        @PrimaryKey(autoGenerate = true) var id: Int? = null,
        var prevMonth: ArrayList<Calendar.Event>? = null,
        @ColumnInfo(name = "currMonth") var currentMonth: ArrayList<Calendar.Event>? = null,
        var nextMonth: ArrayList<Calendar.Event>? = null
    ) {
        /**
         * Inside Calendar, Event means Calendar.Event, not Entity.Event, so these lists hold only
         * category and date. For example, [Event(category = "holiday")] is written as
         * [{"category":"holiday"}], with the null date omitted.
         */
        class EventConverter {
            /**
             * Null text gives a null list. Otherwise Gson reads the JSON array with the Type from
             * CalendarEventListType, which keeps the element type and so yields Event objects
             * rather than maps.
             */
            @TypeConverter
            fun deserialize(stringData: String?): ArrayList<Event>? = stringData?.let { Gson().fromJson(it, CalendarEventListType().type) }
        
            /**
             * A null list gives a null column, and an empty list gives the text [].
             */
            @TypeConverter
            fun serialize(data: ArrayList<Event>?): String? = data?.let { Gson().toJson(it) }
        }
        data class Event(
            var category: String = "",
            var date: String? = null
        )
    }
    data class CalendarCategoriesEndpoint(
        var categories: ArrayList<CalendarCategory>? = null
    )
    data class CalendarCategory(
        var id: Int? = null,
        var name_es: String? = null,
        var name_en: String? = null,
        var color: String? = null
    )
    data class CalendarEndpoint(
        var calendar: Calendar? = null
    )
    class Calendarenpoint
    @androidx.room.Entity(tableName = "campaigns")
    data class Campaign(
        @PrimaryKey var id: Int = 0,
        var title: String = "",
        var description: String = "",
        var cover: String? = null,
        var endsAt: String = "",
        var startsAt: String? = null,
        var body: String? = null,
        @Ignore var detail: String = ""
    )
    data class CampaingaEndpoint(
        var campaigns: ArrayList<Campaign>? = null
    )
    data class CategoriesResponse(
        var categories: List<CategoriesResponse.Categories>? = null
    ) {
        /**
         * Although nested in the response, Categories is itself the entity of the categories
         * table, so each element Gson reads is already a row.
         */
        @androidx.room.Entity(tableName = "categories")
        data class Categories(
            @PrimaryKey var id: Int = 0,
            var name: String = ""
        )
    }
    /**
     * name is an object stored as JSON text through NameConverter. For example, Name(es =
     * "Deportes") becomes {"es":"Deportes"} because the null en is left out.
     */
    @androidx.room.Entity(tableName = "news_categories")
    data class CategoryCheckin(
        @PrimaryKey var id: Int = 0,
        var name: CategoryCheckin.Name? = null
    ) {
        data class Name(
            var es: String? = null,
            var en: String? = null
        )
        class NameConverter {
            /**
             * Null text gives null. Otherwise one JSON object becomes a Name, and a missing es or
             * en key stays null.
             */
            @TypeConverter
            fun deserialize(stringData: String?): Name? = stringData?.let { Gson().fromJson(it, Name::class.java) }
        
            @TypeConverter
            fun serialize(data: Name?): String? = data?.let { Gson().toJson(it) }
        }
    }
    /**
     * User here is Entity.User, the row type of the user table, not OrganizationChart.User.
     */
    data class Chat(
        var members: ArrayList<User> = arrayListOf()
    )
    @androidx.room.Entity(tableName = "messages")
    data class ChatMessage(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var message: String = "",
        var chatId: String = "",
        var chatType: String = "",
        var from: String? = null,
        var header: String? = null,
        var isHeader: Boolean = false,
        var fromControl: String? = null,
        var messageSentAt: String = "",
        var viewType: Int = 0,
        @Ignore var fromControlNumber: String = "",
        @Ignore var messageStatus: Boolean = false,
        @Ignore var timestamp: String = "",
        @Ignore var toControlNumber: String = "",
        @Ignore var type: String = ""
    )
    data class ChatResponse(
        var chat: Chat? = null
    )
    /**
     * Gson matches JSON text to these constants by exact name, so "group" maps but "Group" reads
     * as null.
     */
    enum class ChatType { single, group, image }
    data class Chats(
        var bossControlNumbers: ArrayList<String>? = null,
        var members: ArrayList<User> = arrayListOf(),
        var lastMessage: String? = null,
        var chatId: String = "",
        var chatName: String = "",
        var chatPicture: String = "",
        var chatType: String = "",
        var counter: Int = 0,
        var createdAt: String? = null,
        var image: String = "",
        var lastMessageDate: String? = null
    )
    /**
     * chats keeps its empty mutable list when the key is absent. It becomes null only if the JSON
     * holds an explicit null.
     */
    data class ChatsResponse(
        var controlNumbersBlockedByMe: MutableList<Blocks>? = null,
        var controlNumbersBlockedByOthers: MutableList<Blocks>? = null,
        var chats: MutableList<Chats> = mutableListOf()
    )
    data class Comment(
        var author: String = "",
        var body: String = "",
        var controlNumber: String = "",
        var createdAt: String? = null,
        var id: String = "",
        var slug: String? = null,
        var uo: String? = null
    )
    data class CommentsArrayList(
        var comments: ArrayList<Comment>? = null
    )
    /**
     * Keyed by the String id, so two Conduct values with the same id compete for one row.
     */
    @androidx.room.Entity(tableName = "conduct")
    data class Conduct(
        @PrimaryKey var id: String = "",
        var title: String? = null,
        var author: String? = null,
        var body: String = "",
        var published: Boolean? = null,
        var createdAt: String? = null,
        var updatedAt: String? = null
    )
    data class CurrentExperience(
        var ou: String? = null,
        var ouSub: String? = null
    )
    /**
     * Temperature holds only metric, a Value made of a number and a unit. DailyForecast reuses
     * this same Value for its minimum and maximum.
     */
    data class CurrentWeather(
        var temperature: CurrentWeather.Temperature? = null,
        var weatherIcon: Double? = null,
        var weatherText: String? = null
    ) {
        data class Temperature(var metric: Value? = null)
        data class Value(var value: Double? = null, var unit: String? = null)
    }
    /**
     * The day and night periods each carry only an icon number, which is read as a Double even
     * when the JSON has an integer.
     */
    data class DailyForecast(
        var day: DailyForecast.Period? = null,
        var night: DailyForecast.Period? = null,
        var temperature: DailyForecast.Temperature? = null
    ) {
        data class Temperature(var minimum: CurrentWeather.Value? = null, var maximum: CurrentWeather.Value? = null)
        data class Period(var icon: Double? = null)
    }
    data class DataWrapper(
        var benefits: ArrayList<Place>? = null,
        var favorites: ArrayList<Place>? = null,
        var routes: ArrayList<Place>? = null
    )
    data class DenominationsResponse(
        var respuesta: ArrayList<AreaDenominacion> = arrayListOf()
    )
    /**
     * labelReal and label_real are separate properties, each filled only from the JSON key with
     * its own spelling.
     */
    data class DetailKPIFactory(
        var variationMonthly: ArrayList<DetailKPIFactory.Variation>? = null,
        var real: Double? = null,
        var target: Double? = null,
        var value: Double? = null,
        var area: String = "",
        var areaCode: String = "",
        var color: String = "",
        var labelPct: String = "",
        var labelReal: String = "",
        var label_real: String = "",
        var name: String = "",
        var units: String = ""
    ) {
        data class Variation(
            var month: String? = null,
            var color: String? = null,
            var difference: String? = null,
            var gauge_value: String? = null,
            var units: String? = null
        )
    }
    /**
     * Keyed by a local autoGenerate id; Gson fills id only when the JSON carries that key.
     */
    @androidx.room.Entity(tableName = "ecadia")
    data class Ecadia(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var title: String? = null,
        var body: String? = null,
        var updatedAt: String? = null,
        var author: String? = null,
        var createdAt: String? = null,
        var published: Boolean? = null
    )
    /**
     * Entity.Event is separate from Calendar.Event. tickets defaults to an empty list, while
     * attachments may be null.
     */
    data class Event(
        var tickets: ArrayList<Event.Ticket> = arrayListOf(),
        var attachments: ArrayList<Event.Attachment>? = null,
        var date: String? = null,
        var dateEnd: String? = null,
        var details: String? = null,
        var id: Int? = null,
        var image: String = "",
        var location: String? = null,
        var name: String? = null,
        var quota: Int = 0,
        var sharedAllowed: Boolean? = null,
        var status: String = ""
    ) {
        data class Attachment(
            var url: String = ""
        )
        data class Ticket(
            var code: String = "",
            var id: Int = 0,
            var shared: Boolean = false
        )
    }
    data class FavEndpoint(
        var favs: FavEndpoint.Favs? = null
    ) {
        data class Favs(
            var benefits: ArrayList<Reward>? = null
        )
    }
    /**
     * Stored in the checkIn_files table. The autoGenerate id means an insert with id 0 receives a
     * new key.
     */
    @androidx.room.Entity(tableName = "checkIn_files")
    data class Files(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var fileName: String = "",
        var source: String? = null
    )
    /**
     * arrayExtra is a list of GeneralInfo itself, so one row can hold a whole tree of items.
     * ArrayExtraConverter writes that tree, nested extras included, into a single JSON column, and
     * extra goes through ExtraConverter.
     */
    @androidx.room.Entity(tableName = "general_info")
    data class GeneralInfo(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var postId: String = "",
        var cover: String? = null,
        var author: String? = null,
        var title: String = "",
        var subtitle: String = "",
        var body: String? = null,
        var category: String = "",
        var previewType: String? = null,
        var renderType: String = "",
        var innerMarginType: String? = null,
        var arrayExtra: ArrayList<GeneralInfo> = arrayListOf(),
        var extra: GeneralInfo.Extra? = null
    ) {
        class ArrayExtraConverter {
            /**
             * Reads with the Type from GeneralInfoArrayListType so that elements come back as
             * GeneralInfo rather than plain maps. Null text gives null.
             */
            @TypeConverter
            fun deserialize(stringData: String?): ArrayList<GeneralInfo>? = stringData?.let { Gson().fromJson(it, GeneralInfoArrayListType().type) }
        
            /**
             * Recursion follows the data: each child's own arrayExtra and extra are written inside
             * its JSON object.
             */
            @TypeConverter
            fun serialize(data: ArrayList<GeneralInfo>?): String? = data?.let { Gson().toJson(it) }
        }
        class ExtraConverter {
            /**
             * Null text gives a null extra. Otherwise one JSON object becomes an Extra, and
             * missing lat and long keys stay 0.0.
             */
            @TypeConverter
            fun deserialize(stringData: String?): Extra? = stringData?.let { Gson().fromJson(it, Extra::class.java) }
        
            /**
             * lat and long are primitives, so they are always written. For example, Extra()
             * becomes {"lat":0.0,"long":0.0}, while the null data is left out.
             */
            @TypeConverter
            fun serialize(data: Extra?): String? = data?.let { Gson().toJson(it) }
        }
        data class Extra(
            var data: ArrayList<GeneralInfo.Extra.Data>? = null,
            var lat: Double = 0.0,
            var long: Double = 0.0
        ) {
            data class Data(
                var author: String? = null,
                var body: String? = null,
                var cover: String? = null,
                var renderType: String = "",
                var subtitle: String? = null,
                var title: String? = null
            )
        }
    }
    class GeneralInfoEndpoint
    /**
     * Inside this class, the nested GeneralInfoEndpoint shadows Entity.GeneralInfoEndpoint, so
     * layout refers to the version with five sections.
     */
    data class GeneralInfoLayout(
        var layout: GeneralInfoLayout.GeneralInfoEndpoint? = null
    ) {
        data class GeneralInfoEndpoint(
            var header: GeneralInfoSection? = null,
            var info: GeneralInfoSection? = null,
            var location: GeneralInfoSection? = null,
            var ship: GeneralInfoSection? = null,
            var videos: GeneralInfoSection? = null
        ) {
            /**
             * datas holds GeneralInfo items. order may be null when the JSON omits it, so sorting
             * sections by order must handle null.
             */
            data class GeneralInfoSection(
                var label: String = "",
                var order: Int? = null,
                var datas: ArrayList<GeneralInfo> = arrayListOf()
            )
        }
    }
    data class GroupRequest(
        var members: ArrayList<User> = arrayListOf(),
        var chatName: String = "",
        var image: String = ""
    )
    class Headline
    /**
     * Rows are keyed by the local innerId, and the server's id is an ordinary column, so two rows
     * may carry the same id. campaingId is stored as campaignId, but Gson still uses the key
     * campaingId.
     */
    @androidx.room.Entity(tableName = "idea")
    data class Idea(
        @PrimaryKey(autoGenerate = true) var innerId: Int = 0,
        var id: Int = 0,
        var problem: String = "",
        @ColumnInfo(name = "campaignId") var campaingId: Int = 0,
        var solution: String = "",
        var benefit: String = "",
        var author: Int? = null,
        var needsExperiment: Boolean = false,
        var isPossible: Boolean = false,
        var status: String = "",
        var problemImage: String = "",
        var solutionImage: String = "",
        var top: Boolean = false,
        var step: Int = 0,
        var createdAt: String = "",
        var responsible: String = "",
        var documentFile: String? = null,
        var documentUrl: String = "",
        var reason: String = "",
        var problemImageUrl: String = "",
        var solutionImageUrl: String = "",
        var viewType: Int = 0,
        var campaignName: String = ""
    )
    /**
     * Embedding with the prefix draft_ stores every Idea column under a prefixed name. For
     * example, problem becomes draft_problem and Idea's innerId becomes draft_innerId, which
     * leaves innerId free for this table's own key.
     */
    @androidx.room.Entity(tableName = "draft_ideas")
    data class IdeaDraft(
        @Embedded(prefix = "draft_") var idea: Idea
    ) {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode and copy ignore
         * it. Two drafts of the same idea with different innerId values compare equal, and copy()
         * resets the key to 0.
         */
        @PrimaryKey(autoGenerate = true) var innerId: Int = 0
    }
    data class IdeasProgramEndpoint(
        var ideaArray: ArrayList<Idea>? = null
    )
    @androidx.room.Entity(tableName = "map_general")
    data class InfoGenerals(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var faqVouchers: String? = null,
        var vaucherWebLink: String? = null,
        @ColumnInfo(name = "ideas-general") var ideasGeneral: String? = null,
        @ColumnInfo(name = "legal-privacy") var legalPrivacy: String? = null,
        @ColumnInfo(name = "legal-terms") var legalTerms: String? = null,
        var vaucherAppLink: String? = null,
        var faq: String? = null,
        var schedules: String? = null,
        var calendar: String? = null,
        var ideas_rewards: String? = null,
        var ideas_stats: String? = null,
        var centralPlataform: String? = null,
        var prodPlattaform: String? = null,
        var rules: String? = null,
        @ColumnInfo(name = "survey-terms") var surveyTerms: String? = null,
        @ColumnInfo(name = "LostItems-Instructions") var lostItemsInstructions: String? = null,
        var rewardsCategories: ArrayList<InfoGenerals.Category> = arrayListOf(),
        var interactiveCategories: ArrayList<InfoGenerals.Category>? = null,
        @Ignore var rutaPdfGenaralGatesC: String? = null,
        @Ignore var rutaPdfGenaralGatesP: String? = null,
        @Ignore var rutaPdfGeneralSchedule: String? = null
    ) {
        data class Category(
            var id: Int = 0,
            var name_en: String? = null,
            var name_es: String? = null
        )
        class CategoryConverter {
            /**
             * Serves both category lists. Null text gives null, and a JSON array is read with the
             * Type from InfoGeneralsCategoryListType so that each element is a Category.
             */
            @TypeConverter
            fun deserialize(stringData: String?): ArrayList<Category>? = stringData?.let { Gson().fromJson(it, InfoGeneralsCategoryListType().type) }
        
            /**
             * For example, [Category(id = 2, name_es = "Comida")] becomes
             * [{"id":2,"name_es":"Comida"}]. id is always written, but a null name is not.
             */
            @TypeConverter
            fun serialize(data: ArrayList<Category>?): String? = data?.let { Gson().toJson(it) }
        }
    }
    data class ItemAlarm(
        var id: Int = 0,
        var nameItem: String = "",
        var timeItem: String = "",
        var isSelect: Boolean = false
    )
    /** A KPI section read as a whole JSON array. */
    class KpiATAudit : ArrayList<KpiArray.AudiKpi>()
    /** A KPI section read as a whole JSON array. */
    class KpiATEngagement : ArrayList<KpiArray.KpiEngagement>()
    /** A KPI section read as a whole JSON array. */
    class KpiATFactory : ArrayList<KpiArray.KpiGeneric>()
    /** A KPI section read as a whole JSON array. */
    class KpiATHpu : ArrayList<KpiArray.KpiHPU>()
    /** A KPI section read as a whole JSON array. */
    class KpiATPkg : ArrayList<KpiArray.PkgKpi>()
    /** A KPI section read as a whole JSON array. */
    class KpiATProjektstatus : ArrayList<KpiArray.ProjeKpi>()
    /** A KPI section read as a whole JSON array. */
    class KpiATSchadensfalle : ArrayList<KpiArray.ShadensFalleKpi>()
    /**
     * A single shape covers many KPI kinds. Most fields are nullable lists of the nested row
     * types, and the JSON decides which ones are filled. factoryCosts uses KpiATFactory, so that
     * key is read as an array of KpiGeneric.
     */
    data class KpiArray(
        var auditNote: ArrayList<KpiArray.AudiKpi>? = null,
        var engagement: ArrayList<KpiArray.KpiEngagement>? = null,
        var factoryCost: ArrayList<KpiArray.KpiGeneric>? = null,
        var hpu: ArrayList<KpiArray.KpiHPU>? = null,
        var liefertreue: ArrayList<KpiArray.LiefeKpi>? = null,
        var pkg: ArrayList<KpiArray.PkgKpi>? = null,
        var projektstatus: ArrayList<KpiArray.ProjeKpi>? = null,
        var schadensfalle: ArrayList<KpiArray.ShadensFalleKpi>? = null,
        var uep: ArrayList<KpiArray.UepKpi>? = null,
        var womenShare: ArrayList<KpiArray.KpiGeneric>? = null,
        var queryAreas: ArrayList<KpiArray.QueryAreas>? = null,
        var queryGraphic: ArrayList<KpiArray.QueryGraphic>? = null,
        var queryReal: ArrayList<KpiArray.QueryReal>? = null,
        var queryTable: ArrayList<KpiArray.QueryTable>? = null,
        var factoryCosts: KpiATFactory? = null,
        var area: String? = null,
        var arrowType: String = "",
        var bw: String = "",
        var color: String = "",
        var kpi: String = "",
        var prevMonth: String? = null,
        var target: String? = null,
        var triaungule: String? = null,
        var value: String? = null,
        var vsLastMonth: String? = null,
        var vsTarget: String? = null
    ) {
        companion object {
            /**
             * An anonymous TypeToken subclass captures ArrayList<KpiArray> as a full generic Type,
             * so Gson.fromJson on a JSON array returns KpiArray objects rather than maps.
             */
            val TYPE: Type = object : TypeToken<ArrayList<KpiArray>>() {}.type
        }
        data class AudiKpi(
            var area: String? = null,
            var color: String? = null,
            var kpi: String? = null,
            var target: String? = null,
            var value: String? = null,
            var queryAreas: ArrayList<KpiArray.QueryAreas>? = null,
            var queryReal: ArrayList<KpiArray.QueryReal>? = null
        )
        data class KpiEngagement(
            var arrowType: String? = null,
            var difference: String? = null,
            var kpi: String? = null,
            var target: String? = null,
            var value: String? = null,
            var vsLastMonth: String? = null,
            var queryGraphic: ArrayList<KpiArray.QueryGraphic>? = null,
            var queryTable: ArrayList<KpiArray.QueryTable>? = null
        )
        // query1 holds nullable QueryOne entries, so a JSON array such as [null, {...}] keeps its
        // null slot, and readers must expect null elements.
        data class KpiGeneric(
            var color: String? = null,
            var kpi: String? = null,
            var pct: Double? = null,
            var target: Double? = null,
            var units: String? = null,
            var value: Double? = null,
            var query1: ArrayList<KpiArray.QueryOne?>? = null,
            var query2: ArrayList<KpiArray.QueryTwo>? = null
        )
        // vsLastMonth is a Double here but a String in KpiArray, so the same key is read as a
        // number in one class and as text in the other.
        data class KpiHPU(
            var area: String? = null,
            var arrowType: String? = null,
            var bw: String? = null,
            var color: String? = null,
            var kpi: String? = null,
            var prevMonth: String? = null,
            var target: String? = null,
            var triaungule: String? = null,
            var value: String? = null,
            var vsLastMonth: Double? = null,
            var vsTarget: String? = null,
            var queryGraphic: ArrayList<KpiArray.QueryGraphic>? = null,
            var queryTable: ArrayList<KpiArray.QueryTable>? = null
        )
        data class LiefeKpi(
            var color: String? = null,
            var difference: String? = null,
            var kpi: String? = null,
            var target: Double? = null,
            var value: Double? = null,
            var queryTable: ArrayList<KpiArray.QueryTable>? = null
        )
        class MonthData
        // Unlike KpiGeneric, query2 here holds nullable QueryPkg entries rather than QueryTwo.
        data class PkgKpi(
            var kpi: String? = null,
            var target: String? = null,
            var query1: ArrayList<KpiArray.QueryOne?>? = null,
            var query2: ArrayList<KpiArray.QueryPkg?>? = null
        )
        data class ProjeKpi(
            var kpi: String? = null,
            var queryTable: ArrayList<KpiArray.QueryProjeGraphic>? = null
        )
        data class QueryAreas(
            var area: String? = null,
            var color: String? = null,
            var kpi: String? = null,
            var value: String? = null
        )
        data class QueryGraphic(
            var color: String? = null,
            var target: Double? = null,
            var value: Double? = null,
            var month: String? = null
        )
        // value is a primitive Double, so a missing key reads as 0.0 and cannot be told apart from
        // a real zero.
        data class QueryOne(
            var color: String = "",
            var month: String? = null,
            var series: String = "",
            var target: String? = null,
            var value: Double = 0.0
        )
        data class QueryPkg(
            var value: Double? = null,
            var area: String? = null,
            var color: String = "",
            var grayPart: Double = 0.0
        )
        data class QueryProjeGraphic(
            var area: String = "",
            var color: String? = null,
            var grayPart: Double? = null,
            var value: Double? = null
        )
        data class QueryReal(
            var color: String? = null,
            var value: Double? = null
        )
        data class QueryTable(
            var accomplishment: Double? = null,
            var actual: String? = null,
            var area: String? = null,
            var bw: String? = null,
            var color: String? = null,
            var kpi: String? = null,
            var month: String? = null,
            var prevMonth: String? = null,
            var target: Double? = null,
            var triaungule: String? = null,
            var value: Double? = null,
            var vs: String? = null
        )
        data class QueryTwo(
            var actual: Double? = null,
            var color: String? = null,
            var target: Double? = null,
            var vs: Double? = null
        )
        data class QueryUepTable(
            var actual: String? = null,
            var area: String? = null,
            var color: String? = null,
            var kpi: String? = null,
            var target: Double? = null,
            var vs: Double? = null
        )
        // queryTable here holds QueryGraphic items, not QueryTable.
        data class ShadensFalleKpi(
            var color: String? = null,
            var difference: String? = null,
            var kpi: String? = null,
            var target: String? = null,
            var value: String? = null,
            var queryTable: ArrayList<KpiArray.QueryGraphic>? = null
        )
        // queryTable holds QueryUepTable rows, whose vs is a number, while UepKpi's own vs is
        // text.
        data class UepKpi(
            var actual: String? = null,
            var area: String? = null,
            var color: String? = null,
            var kpi: String? = null,
            var target: Double? = null,
            var value: Double? = null,
            var vs: String? = null,
            var queryTable: ArrayList<KpiArray.QueryUepTable>? = null
        )
    }
    data class KpiPkg(
        var pkgAccumulated: ArrayList<DetailKPIFactory>? = null,
        var pkgMonthly: ArrayList<DetailKPIFactory>? = null
    )
    data class Language(
        var level: String = "",
        var name: String = ""
    )
    data class ListRouteResponse(
        var data: ArrayList<ListRouteResponse.Route>? = null,
        var message: String? = null
    ) {
        data class ReasonTrip(
            var id: Int = 0,
            var busNumber: String? = null,
            var rating: Float = 0f,
            var reason: String = "",
            var isSelected: Boolean = false
        )
        /**
         * Seats for each direction may be null. stopsIds defaults to an empty read-only List, so
         * adding stops requires copying it first.
         */
        data class Route(
            var availableSeatsBack: Int? = null,
            var availableSeatsGo: Int? = null,
            var planning_id: String = "",
            var routeId: String = "",
            var routeName: String = "",
            var shiftEndTime: String? = null,
            var shiftName: String = "",
            var stopsIds: List<ListRouteResponse.StopsId> = listOf()
        )
        data class StopsId(
            var coordenates: String? = null,
            var id: String = "",
            var stopName: String = "",
            var time: String = ""
        )
    }
    data class LostCategoriesResponse(
        var categories: ArrayList<LostCategoriesResponse.LostCategory> = arrayListOf()
    ) {
        data class LostCategory(
            var color: String? = null,
            var id: String? = null,
            var img: String? = null,
            var name: String? = null
        )
    }
    /**
     * Reuses LostSearchResponse.LostItem, so both lost-item responses produce the same item type.
     */
    data class LostItemsResponse(
        var result: List<LostSearchResponse.LostItem> = listOf()
    )
    data class LostSearchResponse(
        var categories: List<LostSearchResponse.LostItem> = listOf()
    ) {
        data class LostItem(
            var dateCollection: String = "",
            var email: String = "",
            var itemInfo: String = "",
            var phone: String = "",
            var placeCollection: String = "",
            var spannable: String? = null,
            var status: String = "",
            var timeCollection: String = "",
            var userName: String = ""
        )
    }
    data class MainAccesEndpoint(
        var quickAcces: ArrayList<Sections>? = null
    )
    data class MainAreaEndpoint(
        var respuesta: ArrayList<Area>? = null
    )
    data class MainAsesorRH(
        var dataRH: ArrayList<AsesorRH>? = null
    )
    data class MainDetailKPI(
        var respuesta: ArrayList<DetailKPIFactory>? = null
    )
    data class MainEcadia(
        var respuesta: ArrayList<Ecadia>? = null
    )
    data class MainEventEndpoint(
        var events: ArrayList<Event>? = null
    )
    data class MainKpi(
        var respuesta: ArrayList<KpiArray>? = null
    )
    data class MainKpiPkg(
        var respuesta: KpiPkg? = null
    )
    data class MainServiceEndpoint(
        var respuesta: ArrayList<Service>? = null
    )
    /**
     * questionsSurvey defaults to an empty list. isQuickSurvey is text, while isSurveyActive is a
     * Boolean.
     */
    data class MainSurvey(
        var isQuickSurvey: String? = null,
        var isSurveyActive: Boolean? = null,
        var details: String? = null,
        var name: String? = null,
        var questionsSurvey: ArrayList<MainSurvey.Question> = arrayListOf(),
        var step: String = "",
        var surveyEstimatedTime: String? = null,
        var surveyId: String? = null,
        var surveyStatus: String = "",
        var validFrom: String? = null
    ) {
        data class Answer(
            var colorGradient: String? = null,
            var score: String? = null,
            var answerEmojiName: String? = null,
            var id: Int = 0,
            var name_en: String = "",
            var stateEmoji: Boolean = false,
            var typeEmoji: String = ""
        )
        /**
         * Constant names are matched to JSON text by exact spelling, such as "multiple_option";
         * any other name reads as null.
         */
        enum class FLOW_SURVEY { radio_button, binary, range, multiple_option, number, open, rating, emoji, description }
        /**
         * answer is typed Any, so Gson chooses by the value's shape: a JSON number becomes a
         * Double (3 reads as 3.0), a string a String, an object a map and an array a list.
         */
        data class Question(
            var typeQuestion: MainSurvey.TypeQuestion? = null,
            var answer: Any? = null,
            var answersSurvey: ArrayList<MainSurvey.Answer> = arrayListOf(),
            var description: String = "",
            var id: Int = 0
        )
        /** As entity.TypeQuestion, typed with this FLOW_SURVEY (SurveyFlowPageAdapter takes it). */
        class TypeQuestion {
            /**
             * Read from the JSON key name, not type. With {"name":"rating","id":7}, type is
             * rating. Without a name key it stays open. With an unknown name, Gson sets it to
             * null.
             */
            @SerializedName("name") var type: FLOW_SURVEY? = FLOW_SURVEY.open
            var id: Int? = 0
        }
    }
    data class MainSurveyAnswerEndpoint(
        var surveys: ArrayList<MainSurvey>? = null
    )
    data class MainSurveyEndpoint(
        var surveys: ArrayList<MainSurvey>? = null
    )
    data class Menu(
        var date: String? = null,
        var beefStew: String? = null,
        var desserts: ArrayList<String>? = null,
        var drySoup: String? = null,
        var fruitBar: String? = null,
        var garnish: String? = null,
        var salad: String? = null,
        var sauce: String? = null,
        var vegetarianStew: String? = null,
        var waterySoup: String? = null
    )
    data class MenuEndpoint(
        var diningMenu: ArrayList<Menu>? = null
    )
    class Models {
        class ModelImage
        class Trim
    }
    @androidx.room.Entity(tableName = "news")
    data class New(
        @PrimaryKey var id: Int = 0,
        var locale: String = "",
        var cover: String = "",
        var title: String = "",
        var body: String? = null,
        var banner: String = "",
        var author: String = "",
        var date: String = "",
        var subtitle: String = "",
        var slug: String = "",
        var liked: Boolean = false,
        @ColumnInfo(name = "likes") var heartCount: Int? = null,
        var iconStatus: String? = null,
        var headerCase: String? = null,
        var category: String = "",
        var external: Boolean = false,
        var top: Boolean = false,
        var enableComments: Boolean = false,
        var media: Media? = null,
        @Ignore var content: String = "",
        @Ignore var coverImg: String = "",
        @Ignore var images: ArrayList<String> = arrayListOf(),
        @Ignore var bodyContent: String? = null,
        @Ignore var contentEn: String? = null,
        @Ignore var headerImg: String? = null,
        @Ignore var isFor: String? = null,
        @Ignore var publishedAt: String? = null,
        @Ignore var shortContent: String? = null,
        @Ignore var shortContentEn: String? = null,
        @Ignore var sourceName: String? = null,
        @Ignore var sourceUrl: String? = null,
        @Ignore var titleEn: String? = null,
        @Ignore var type: String? = null
    ) {
        class MediaConverter {
            /**
             * Null text gives null media. Otherwise one JSON object becomes a Media, with video
             * and audio each an object holding a url.
             */
            @TypeConverter
            fun deserialize(stringData: String?): Media? = stringData?.let { Gson().fromJson(it, Media::class.java) }
        
            /**
             * For example, Media(video = File("v.mp4")) becomes {"video":{"url":"v.mp4"}}, with
             * the null location and audio omitted.
             */
            @TypeConverter
            fun serialize(data: Media?): String? = data?.let { Gson().toJson(it) }
        }
    }
    data class NewsArrayList(
        var news: ArrayList<New>? = null
    )
    /**
     * Despite the class name, the list holds Notification objects, not New.
     */
    data class NewsEndpoint(
        var notifications: ArrayList<Notification>? = null
    )
    @androidx.room.Entity(tableName = "notifications")
    data class Notification(
        @PrimaryKey var notificationId: String = "",
        var cover: String? = null,
        var title: String = "",
        var createdAt: String? = null,
        var subtitle: String = "",
        var body: String? = null,
        var priority: String = "",
        var type: String = "",
        var headerCase: String = "",
        var viewed: Boolean = false,
        var media: Media? = null,
        @Ignore var date: String? = null
    )
    data class OpenToMove(
        var requests: Int? = null,
        var status: String = ""
    )
    data class OpenToMoveListRequest(
        var items: ArrayList<OpenToMoveListRequest.Item> = arrayListOf()
    ) {
        data class Item(
            var languages: ArrayList<Language>? = null,
            var currentExperience: ArrayList<CurrentExperience>? = null,
            var contractEndDate: String? = null,
            var contractType: String? = null,
            var createdAt: String? = null,
            var employeeType: String? = null,
            var id: String? = null,
            var internationalMobility: Boolean? = null,
            var lengthEmployment: String? = null,
            var license: String = "",
            var licenseType: String = "",
            var ou: String? = null,
            var ouInterest: String? = null,
            var ouSub: String? = null,
            var ouSubInterest: String? = null,
            var reasons: String? = null,
            var resume: String = "",
            var softwareExperience: String? = null,
            var status: String = ""
        )
    }
    /**
     * The non-null strings default to empty, so Gson sends "" for each one the caller leaves
     * unset. license and resume are omitted when null.
     */
    data class OpenToMoveRequest(
        var languages: ArrayList<Language>? = null,
        var currentExperience: ArrayList<CurrentExperience>? = null,
        var license: String? = null,
        var contractEndDate: String = "",
        var contractType: String = "",
        var employeeType: String = "",
        var internationalMobility: Boolean = false,
        var lengthEmployment: String = "",
        var licenseType: String = "",
        var ou: String = "",
        var ouInterest: String = "",
        var ouSub: String = "",
        var ouSubInterest: String = "",
        var reasons: String = "",
        var resume: String? = null,
        var softwareExperience: String = ""
    )
    data class OrganizationResponse(
        var organizacionChar: OrganizationResponse.OrganizationChart? = null
    ) {
        data class OrganizationChart(
            var topLevel: MutableList<OrganizationResponse.OrganizationChart.User>? = null,
            var currentLevel: MutableList<OrganizationResponse.OrganizationChart.User>? = null,
            var belowLevel: MutableList<OrganizationResponse.OrganizationChart.User>? = null
        ) {
            /**
             * type maps only O and S by name, and any other string becomes null. controlNumber is
             * the only non-null field and defaults to "".
             */
            data class User(
                var type: organizationType? = null,
                var companyEmail: String? = null,
                var editableCellPhoneNumber: String? = null,
                var editableTelephoneExtension: String? = null,
                var position: String? = null,
                var uoDescription: String? = null,
                var controlNumber: String = "",
                var id: String? = null,
                var lastName: String? = null,
                var mothersLastName: String? = null,
                var name: String? = null,
                var spannable: String? = null,
                var uo: String? = null,
                var denomination: String? = null
            )
        }
    }
    class Page
    /**
     * Keyed by a local autoGenerate id. idTravel is a nullable String here, while StopTravel's
     * idTravel is an Int.
     */
    @androidx.room.Entity(tableName = "passengersTravel")
    data class PassengersTravel(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var controlNumber: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var checkinType: String? = null,
        var checkinDate: String? = null,
        var status: String? = null,
        var idTravel: String? = null
    )
    /**
     * content may contain null entries. Each PayRolls groups its files as a list of lists, one
     * inner list per inner JSON array.
     */
    data class PayRollResponse(
        var content: List<PayRollResponse.PayRolls?>? = null
    ) {
        data class PayRollFile(
            var date: String? = null,
            var key: String? = null,
            var payrollType: String? = null,
            var type: String = ""
        )
        data class PayRolls(
            var date: String? = null,
            var files: List<List<PayRollFile>>? = null
        )
    }
    /**
     * Keyed by a local autoGenerate id. alreadyRead is the only other non-null field and starts as
     * false.
     */
    @androidx.room.Entity(tableName = "pending_messages")
    data class PendingMessage(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var timeStamp: String? = null,
        var fromControlNumber: String? = null,
        var message: String? = null,
        var type: String? = null,
        var chatId: String? = null,
        var alreadyRead: Boolean = false
    )
    data class PendingResponse(
        var pendingMessages: PendingResponse.Pending? = null
    ) {
        data class Pending(var messages: ArrayList<PendingMessage>? = null)
    }
    data class PeopleResponse(
        var user: OrganizationResponse.OrganizationChart.User? = null
    )
    @androidx.room.Entity(tableName = "places")
    data class Place(
        @PrimaryKey var id: Int = 0,
        var stopId: String = "",
        var lat: Double = 0.0,
        @ColumnInfo(name = "stopDescription") var name: String = "",
        var routeId: String = "",
        @ColumnInfo(name = "routeDescription") var description: String = "",
        var stopNumber: String? = null,
        var scheduleType: String = "",
        var validFrom: String? = null,
        var validTo: String? = null,
        var color: String? = null,
        var isFavorite: Boolean = false,
        var viewType: String = "",
        var detailContent: String? = null,
        var logo: String? = null,
        var distance: Double? = null,
        var destinationType: String? = null,
        @ColumnInfo(name = "schedule") var schedules: ArrayList<String>? = null,
        var category: String? = null,
        var benefit: String? = null,
        @Ignore var long: Double = 0.0
    ) {
        class BenefitConverter {
            /**
             * Treats a String as a JSON string literal: 2x1 is stored as "2x1" with the quotes,
             * and reads back as 2x1. Null stays null.
             */
            @TypeConverter
            fun deserialize(stringData: String?): String? = stringData?.let { Gson().fromJson(it, String::class.java) }
        
            @TypeConverter
            fun serialize(data: String?): String? = data?.let { Gson().toJson(it) }
        }
        class CategoryConverter {
            /**
             * Same round trip as BenefitConverter: the stored text is a quoted JSON string, and
             * reading removes the quotes and escapes.
             */
            @TypeConverter
            fun deserialize(stringData: String?): String? = stringData?.let { Gson().fromJson(it, String::class.java) }
        
            @TypeConverter
            fun serialize(data: String?): String? = data?.let { Gson().toJson(it) }
        }
        class ScheduleConverter {
            /**
             * A JSON array of strings becomes an ArrayList<String> through the Type from
             * PlaceScheduleListType; null text gives null.
             */
            @TypeConverter
            fun deserialize(stringData: String?): ArrayList<String>? = stringData?.let { Gson().fromJson(it, PlaceScheduleListType().type) }
        
            /**
             * For example, ["07:00","15:30"] is the text stored for a two-entry list.
             */
            @TypeConverter
            fun serialize(data: ArrayList<String>?): String? = data?.let { Gson().toJson(it) }
        }
    }
    /**
     * Unlike Place, it keeps both lat and long and has no table behind it. favoriteId may be null.
     */
    data class PlaceTransPort(
        var id: Int = 0,
        var lat: Double = 0.0,
        var long: Double = 0.0,
        var andenes: ArrayList<String>? = null,
        var benefit: String? = null,
        var description: String = "",
        var detailContent: String? = null,
        var distance: Double? = null,
        var favoriteId: Int? = null,
        var isFavorite: Boolean = false,
        var logo: String = "",
        var name: String = "",
        var routeId: String = "",
        var routeType: String = "",
        var scheduleLeaving: ArrayList<String>? = null,
        var scheduleType: String = "",
        var schedules: ArrayList<String>? = null,
        var stopId: String = "",
        var viewType: String = ""
    )
    data class PointsResponse(
        var points: ArrayList<PointsResponse.Point>? = null
    ) {
        data class Coordinates(
            var lat: Double? = null,
            var long: Double? = null
        )
        /**
         * id and isFavorite are primitives with defaults; every other value may be null, including
         * the coordinate list.
         */
        data class Point(
            var category: Int? = null,
            var color: String? = null,
            var coordinates: ArrayList<PointsResponse.Coordinates>? = null,
            var latMain: Double? = null,
            var longMain: Double? = null,
            var floor: Int? = null,
            var distance: Double? = null,
            var id: Int = 0,
            var isFavorite: Boolean = false,
            var nameEn: String? = null,
            var nameEs: String? = null,
            var polygonName: String? = null,
            var schedule: String? = null,
            var shortDescriptionEn: String? = null,
            var shortDescriptionEs: String? = null
        )
    }
    data class Reason(
        var id: String? = null,
        var name: String? = null,
        var uuid: String? = null
    )
    data class Reasons(
        var items: ArrayList<Reason>? = null
    )
    data class Reward(
        var isFavorite: Boolean? = null,
        var location: Reward.Location? = null,
        var name: String = "",
        var distance: Double? = null,
        var benefit: String? = null,
        var category: String? = null,
        var logo: String? = null
    ) {
        data class Location(
            var address: String? = null,
            var latitude: Double? = null,
            var longitude: Double? = null,
            var id: Int = 0
        )
    }
    data class RewardEndpoint(
        var rewards: ArrayList<Reward>? = null
    )
    data class RoutesArrayList(
        var routes: ArrayList<TypeRoute>? = null
    )
    @androidx.room.Entity(tableName = "score_ideas")
    data class Score(
        @PrimaryKey var id: Int = 0,
        var number: Int = 0,
        var nameEs: String? = null,
        var nameEn: String? = null,
        var points: Int = 0,
        @Ignore var scoreIdeas: Int? = null
    )
    data class SearchResponse(
        var users: ArrayList<OrganizationResponse.OrganizationChart.User> = arrayListOf()
    )
    data class SecondariesResponse(
        var respuesta: ArrayList<AreaSecundaria>? = null
    )
    data class Sections(
        var available: Boolean = false,
        var descriptionEn: String = "",
        var descriptionEs: String = "",
        var image: String = "",
        var isAvailable: Boolean? = null,
        var key: String = "",
        var nameEn: String = "",
        var nameEs: String = "",
        var state: Boolean = false
    )
    data class Service(
        var cover: String? = null,
        var description: String = "",
        var id: Int = 0,
        var infoAvailable: Boolean = false,
        var name: String = ""
    )
    data class ServiceRequestedElement(
        var additionnalIncidentInfo: String? = null,
        var code: String? = null,
        var columnLocationReference: String? = null,
        var controlNumber: String? = null,
        var createdAt: String? = null,
        var email: String? = null,
        var folio: String = "",
        var fullName: String? = null,
        var generalLocation: String? = null,
        var id: String? = null,
        var image: String? = null,
        var incidentDescription: String? = null,
        var isQualified: Boolean = false,
        var level: String? = null,
        var locationReference: String? = null,
        var phone: String? = null,
        var reportDate: String? = null,
        var requestedService: String? = null,
        var secondaryLocation: String? = null,
        var serviceLineComment: String? = null,
        var status: String? = null,
        var technicalLocation: String? = null,
        var updatedAt: String? = null
    )
    @androidx.room.Entity(tableName = "shiftsTransport")
    data class Shifts(
        @PrimaryKey var id: Int = 0,
        var shift_name: String = "",
        var type: Int = 0,
        var enabled: Boolean = false
    )
    /**
     * Keyed by a local autoGenerate id. reservedSeats and boardedReservedSeats are stored per stop
     * row.
     */
    @androidx.room.Entity(tableName = "stopsTravel")
    data class StopTravel(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var idTravel: Int = 0,
        var stop_id: String = "",
        var stopDescription: String = "",
        var time: String = "",
        var reservedSeats: Int = 0,
        var boardedReservedSeats: Int = 0
    )
    /**
     * Unit here resolves to Entity.Unit, the nested class below, not kotlin.Unit, so items holds
     * records with id, name, ou, ouSub and uuid.
     */
    data class SubUnits(
        var items: ArrayList<Unit>? = null
    )
    @androidx.room.Entity(tableName = "t4i")
    data class T4I(
        @PrimaryKey var id: String = "",
        var entryId: String? = null,
        var title: String? = null,
        var body: String? = null,
        var author: String? = null,
        var createdAt: String? = null,
        var published: Boolean? = null,
        var isHeader: Boolean = false,
        var header: String? = null
    )
    class T4i
    @androidx.room.Entity(tableName = "travel")
    data class Travel(
        @PrimaryKey var id: Int = 0,
        var workingShift: String = "",
        var busRouteName: String = "",
        var busNumber: String = "",
        var busDirection: String = "",
        var travelStatus: String? = null,
        var createdAt: String? = null,
        var updatedAt: String? = null,
        var status: String = "",
        var capacity: Int = 0,
        var reservedSeats: Int = 0,
        var availableSeats: Int = 0,
        var planningId: Int = 0,
        var endedAt: String? = null,
        var startedAt: String? = null,
        var travelDate: String? = null,
        var uuid: String? = null,
        @Ignore var listStop: List<StopTravel> = listOf(),
        @Ignore var boardedReservedSeats: Int = 0,
        @Ignore var boardedSeats: Int = 0,
        @Ignore var completionCode: String? = null
    )
    /**
     * latitude and longitude are Strings here, so Gson sends them as JSON strings, while
     * UpdateTravelRequest sends them as numbers.
     */
    data class TravelRequest(
        var busDirection: String = "",
        var busNumber: String = "",
        var busRouteName: String = "",
        var controlNumber: String = "",
        var latitude: String? = null,
        var longitude: String? = null,
        var planning_id: String = "",
        var workingShift: String = ""
    )
    class TripBooking
    class TypeRoute {
        class Routes
    }
    data class Unit(
        var id: String = "",
        var name: String? = null,
        var ou: String = "",
        var ouSub: String = "",
        var uuid: String? = null
    )
    data class UpdateTravelRequest(
        var latitude: Double? = null,
        var longitude: Double? = null
    )
    /**
     * Keyed by controlNumber, so users with equal control numbers map to one row. score is an
     * object column kept as JSON through ScoreConverter.
     */
    @androidx.room.Entity(tableName = "user")
    data class User(
        @PrimaryKey var controlNumber: String = "",
        var userName: String = "",
        var name: String = "",
        var lastName: String = "",
        var mothersLastName: String? = null,
        var personalCellphoneNumber: String? = null,
        var companyEmail: String = "",
        var funcion: String? = null,
        var uo: String = "",
        var uoDescription: String = "",
        var idUo: String? = null,
        var directBossControlNumber: String? = null,
        var birthdate: String? = null,
        var gender: String? = null,
        var admissionDate: String? = null,
        var status: String = "",
        var type: String? = null,
        var typeDescription: String? = null,
        var workingShift: String? = null,
        var dailyWorkingShift: String? = null,
        var substitutionWorkingShift: String? = null,
        var editableCellPhoneNumber: String = "",
        var editableTelephoneExtension: String? = null,
        var picture: String = "",
        var chatPicture: String = "",
        var color: String? = null,
        var chatStatus: String? = null,
        var score: Score? = null,
        var isHeader: Boolean? = null,
        var header: String? = null,
        var canShare: Boolean? = null,
        var isSelected: Boolean = false,
        var fullname: String = "",
        var groupOwner: Boolean? = null,
        var userType: String? = null
    ) {
        class ScoreConverter {
            /**
             * Null text gives null. Otherwise the JSON object becomes a Score, and missing number
             * and points keys stay 0.
             */
            @TypeConverter
            fun deserialize(stringData: String?): Score? = stringData?.let { Gson().fromJson(it, Score::class.java) }
        
            @TypeConverter
            fun serialize(data: Score?): String? = data?.let { Gson().toJson(it) }
        }
    }
    /**
     * accessToken defaults to an empty string when the JSON lacks it.
     */
    data class UserEndpoint(
        var user: User? = null,
        var accessToken: String = ""
    )
    data class UserResponse(
        var user: User? = null
    )
    data class UsersResponse(
        var users: MutableList<User> = mutableListOf()
    )
    /**
     * The default id 0 together with autoGenerate lets DAOsVoucher_Impl's insert turn 0 into NULL,
     * so SQLite assigns the key.
     */
    @androidx.room.Entity(tableName = "voucher_card")
    data class VoucherCard(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var voucherCardInfo: String? = null,
        var general: String? = null
    )
    class addPassangerRequest
    class getRoutes
    /**
     * Gson maps only the exact strings O and S, and OrganizationChart.User.type reads any other
     * value as null.
     */
    enum class organizationType { O, S }
    data class platformDetail(
        var stops_ids: ArrayList<platformDetail.Stop>? = null,
        var times: ArrayList<String>? = null,
        var anden: String = ""
    ) {
        data class Stop(var stop_description: String? = null)
    }
    data class platformDetailEndpoint(
        var platform: ArrayList<platformDetail>? = null
    )
    /** The media block of a news item or notification. */
    data class Media(
            var location: String? = null,
            var video: File? = null,
            var audio: File? = null
    ) {
        /**
         * File here is Media.File, a holder of one url rather than java.io.File, and the video and
         * audio properties above resolve to it.
         */
        data class File(var url: String? = null)
    }
}
