/*
 * Shows a survey's questions with their recorded answers, one card per question, all using the
 * same layout. getItemCount recomputes isSkeleton: a null or empty list gives a single row, and
 * that row binds nothing because getOrNull finds no item. Each bound card numbers its question
 * from the position. It then turns the question's answer field into text with Gson, following a
 * path chosen by the question type name.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class SurveyDetailHistoryAdapter(
        private val context: Context,
        private var items: ArrayList<Entity.MainSurvey.Question>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-SurveyHistoryAdapt"
    /**
     * Starts true and is overwritten by setItems and by every getItemCount call.
     */
    private var isSkeleton = true
    private val gsonParses = Gson()

    fun setItems(items: ArrayList<Entity.MainSurvey.Question>?) {
        this.isSkeleton = items == null
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_detail_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        if (isSkeleton) return -1
        return 0
    }

    override fun getItemCount(): Int {
        // Null and empty lists both give one placeholder row; otherwise the row count is the list
        // size.
        if(items != null && !items.isNullOrEmpty()){
            isSkeleton = false
            return (items?.size ?: 0)
        }else{
            isSkeleton = true
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG , "onBindViewHolder SurveyHistoryAdapter started position=$position")
        onBindViewSurveyHolder(holder as ViewHolder, position)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        val item = items?.getOrNull(position)
        item?.let {
            val question = it.description
            if(!question.isNullOrEmpty()){
                // Numbering is one-based: position 0 shows "1. " before the question text.
                var index = position + 1
                val description = index.toString() + ". " + question
                holder.title.setText(description)
            }else{
                holder.title.setText("")
            }
            val answer = it
            val nameAnswer = answer.typeQuestion?.type?.name

            if(nameAnswer == "multiple_option"){
                answer.answer?.let {
                    try{
                        // The answer is serialized back into a JSON tree; asJsonArray throws
                        // IllegalStateException when it is not an array, and the catch turns that
                        // into a blank description.
                        val obj = gsonParses.toJsonTree(it).asJsonArray
                        if(obj.isJsonArray){
                            var type = object : TypeToken<ArrayList<Entity.MainSurvey.Answer>>() {}.type
                            var answer = gsonParses.fromJson<ArrayList<Entity.MainSurvey.Answer>>(obj.toString(), type)
                            val names = ArrayList<String?>()
                            answer.forEach {
                                names.add(it.name_en)
                            }
                            // ArrayList.toString joins with ", ", so stripping the brackets turns
                            // [Red, Blue] into "Red, Blue"; a null name_en shows as "null", and
                            // brackets inside a name are removed too.
                            var answers = names.toString()
                            holder.description.setText(answers.replace("[","").replace("]", ""))
                        }

                    }catch (e: IllegalStateException){
                        e.printStackTrace()
                        holder.description.setText("")
                    }
                }
            }else{
                // The answer must serialize to a JSON object; anything else leaves the
                // description blank.
                val obj = gsonParses.toJsonTree(answer.answer)
                if(!obj.isJsonObject){
                    holder.description.setText("")
                    return
                }
                // Round-trips the JSON object into an Answer and shows only its name_en.
                var answer = gsonParses.fromJson(obj.toString(), Entity.MainSurvey.Answer::class.java)
                holder.description.setText(answer.name_en)
            }
        }
    }

    class ViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }
}
