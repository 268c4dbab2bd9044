package mx.evrirel.adapters

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.TimeZone
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

/**
 * Esta clase actua como adaptador para  recyclerview, para la lista de comentarios.
 * @property items Lista de mensajes a agregar en el recyclerview.
 * @property lang El idioma establecido en la aplicación.
 */
class CommentsAdapter(
    private val context: Context,
    private var items: ArrayList<Entity.Comment>?,
    private val lang: String,
    private var listener: OnItemClicked,
    private var deleteListener: OnItemDeleteClicked
) :
    RecyclerView.Adapter<CommentsAdapter.ListViewHolder>() {
    /**
     * Log tag for the messages written while binding rows.
     */
    private var TAG: String = "Audi-CommentsInner"


    /**
     * Este método es utilizado para establecer los mensajes al componente.
     * @param items La lista de mensajes a mostrar en el componente recyclerview.
     */
    fun setItems(items: ArrayList<Entity.Comment>?) {
        this.items = items
    }

    /**
     * A null comment is ignored. Nothing is added while items is null, and the adapter is not
     * notified.
     */
    fun addItem(comment: Entity.Comment?) {
        comment?.let {
            this.items?.add(it)
        }
    }

    /**
     * Metodo que describe y provee acceso a la vista de cada uno de los items.
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val comment: TextView = view.findViewById(R.id.comment)
        val commentAutor: TextView = view.findViewById(R.id.commentAutor)
        val comentDate: TextView = view.findViewById(R.id.commentTill)
        val reportMessage: ImageView = view.findViewById(R.id.reportMessage)
        val deleteMessage: ImageView = view.findViewById(R.id.deleteMessage)
    }

    /**
     * Método que crea una vista de comentario para un recyclerview.
     * @param parent El componente recyclerview.
     * @param viewType Un entero equivalente al tipo de item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_comment_general, parent, false)
        return ListViewHolder(view)
    }

    /**
     * Método utilizado para establecer el tamaño de los items de un recyclerview.
     * @return Retorna el valor del tamaño de los items.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Método para personalizar los datos seleccionados
     * @param holder El componente recyclerview.
     * @param position Un entero equivalente a la posición del item.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder comments started position=$position")

        // With a null list nothing is bound, which matches getItemCount returning 0.
        items?.let {
            val comment: Entity.Comment = it[position]
            holder.comment.text = comment.body
            holder.commentAutor.text = getAuthorWithUO(comment.author, comment.uo)
            holder.comentDate.text = handleDate(holder.comentDate, comment)
            handleClick(holder.reportMessage, comment, position)
            handlerLikeComment(holder, comment)

            // The delete icon is shown only when the comment's non-empty controlNumber equals the
            // one stored for the current user. A missing stored value reads as "" and never
            // matches a non-empty number.
            holder.deleteMessage.visibility = View.INVISIBLE
            comment.controlNumber?.let {
                if (comment.controlNumber!!.isNotEmpty() && comment.controlNumber.equals(getControlNumber())) {
                    holder.deleteMessage.visibility = View.VISIBLE
                } else {
                    holder.deleteMessage.visibility = View.INVISIBLE
                }
            }
            handleClickDelete(holder.deleteMessage, comment, position)
        }
    }

    private fun handleClickLike(mainClickedView: ImageView, item: Entity.Comment) {
        mainClickedView.setOnClickListener {
            //callback of likes
        }
    }

    /**
     * Returns "author, uo" when both are present, for example "A" and "B" give "A, B". Returns the
     * author alone when uo is missing, and "" when the author is missing, even if uo is set.
     */
    private fun getAuthorWithUO(author: String?, uo: String?): String {
        Log.d(TAG, "getAuthorWithUO started, author=" + author + ", uo=" + uo)
        if (!author.isNullOrEmpty() && !uo.isNullOrEmpty()) {
            return "$author, $uo"
        } else if (author != null && author.isNotEmpty()) {
            return author
        }

        return ""
    }

    /**
     * The stored value is read again on every bind. It returns "" when the key is absent.
     */
    public fun getControlNumber(): String {
        val prefs: SharedPreferences? = context.getSharedPreferences(Constants.appPreferences, AppCompatActivity.MODE_PRIVATE)
        prefs?.let {
            return prefs.getString(Constants.userControlNumber, "") ?: ""
        }
        return ""
    }

    /**
     * createdAt is read as UTC. The result is the getDiferenceTime text followed by a comma and
     * the handleServerDate_HHmm value, or "" when createdAt is null.
     */
    private fun handleDate(dateView: TextView, item: Entity.Comment): String? {
        item.createdAt?.let {
            return "${Utilies.getDiferenceTime(Date(), Utilies.getDateFromString(item.createdAt,TimeZone.getTimeZone("UTC")),lang)}, ${Utilies.handleServerDate_HHmm(it,TimeZone.getTimeZone("UTC"))}"
        } ?: kotlin.run { return "" }
    }


    /**
     * Este método es utilizado para procesar el contacto hacia una información especifica.
     * @param mainClickedView Vista de elemento a mostrar.
     * @param item Entidad del mensaje.
     * @param position Posición en la vista del elemento.
     */
    private fun handleClick(mainClickedView: View, item: Entity.Comment, position: Int) {
        mainClickedView.setOnClickListener({
            if (item != null)
                listener.onItemClicked(item, position)
        })
    }

    private fun handleClickDelete(mainClickedView: View, item: Entity.Comment, position: Int) {
        mainClickedView.setOnClickListener({
            if (item != null)
                deleteListener.onItemDeleteClicked(item, position)
        })
    }

    private fun handlerLikeComment(holder: ListViewHolder, item: Entity.Comment) {
    }

    public interface OnItemClicked {
        public fun onItemClicked(item: Entity.Comment, position: Int)
    }
    public interface OnItemDeleteClicked {
        public fun onItemDeleteClicked(item: Entity.Comment, position: Int)
    }

    companion object {
        val ALERT_TYPE: String = "alert"
        val NOTICE_TYPE: String = ""
        val DAY_HEADER_CASE: String = "today"
        val WEEK_HEADER_CASE: String = "week"
        val MONTH_HEADER_CASE: String = "month"
        val OLDER_HEADER_CASE: String = "older"
    }
}
