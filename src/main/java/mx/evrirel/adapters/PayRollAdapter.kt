/*
 * Shows payroll receipts in a RecyclerView where each row is a group of files, and forwards taps
 * on the row's PDF or XML label to a listener supplied by the caller. onCreateViewHolder inflates
 * the receipt card. onBindViewHolder has PayItemHolder fill the date, pay-range text and label
 * colors from the group. It then wires both labels through handleClick, which calls
 * OnItemInteraction only when the group holds a file of that type.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.PayUtilities

class PayRollAdapter(
    private val context: Context,
    private var items: List<List<Entity.PayRollResponse.PayRollFile?>>?,
    private var listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-OrgInner"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.cardview_payreceipt, parent, false)
        return PayItemHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list is shown as an empty list instead of failing.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items?.get(position)
        if (item != null) {
            (holder as PayItemHolder).setDetails(item, context)

            holder.pdf.setOnClickListener {
                // The lookup runs at tap time on the captured group. find returns the first file
                // whose type is exactly "pdf", so a group with no PDF yields null and the tap is
                // ignored.
                handleClick(item.find {it?.type == "pdf"}, position)
            }

            holder.xml.setOnClickListener {
                handleClick(item.find {it?.type == "xml"}, position)
            }
        }
    }

    class PayItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pdf        = view.findViewById<TextView>(R.id.pay_pdf)
        val xml        = view.findViewById<TextView>(R.id.pay_xml)
        val date       = view.findViewById<TextView>(R.id.pay_date)
        val type       = view.findViewById<TextView>(R.id.pay_range)
        /**
         * These colors are read once, when the holder is built, so a recycled row whose new group
         * lacks a file type can go back to the layout's original color.
         */
        private val pdfDefaultColors = pdf.textColors
        private val xmlDefaultColors = xml.textColors

        fun setDetails(payItem: List<Entity.PayRollResponse.PayRollFile?>?, context: Context) {
            // The date and pay type come from the last file of the group. The group must not be
            // empty, because last() throws NoSuchElementException on an empty list.
            date.text = PayUtilities().getDatePayroll(PayUtilities().getDateFromString(payItem?.last()?.date))
            type.text = PayUtilities().getTypes(context, payItem?.last()?.payrollType)
            // For example, a group [pdf, xml] turns both labels black, while a group [xml] leaves
            // the PDF label in its default color.
            if (payItem?.any { it?.type == "pdf" } == true) {
                pdf.setTextColor(context.getColor(R.color.black_real))
            } else {
                pdf.setTextColor(pdfDefaultColors)
            }
            if (payItem?.any { it?.type == "xml" } == true) {
                xml.setTextColor(context.getColor(R.color.black_real))
            } else {
                xml.setTextColor(xmlDefaultColors)
            }
        }
    }

    interface OnItemInteraction {
        fun onPayItemClicked(link: String?, type: String?, position: Int)
    }

    private fun handleClick(item: Entity.PayRollResponse.PayRollFile?, position: Int) {
        if (item != null) {
            // The file's key is passed as the link, together with its type and the row position.
            listener.onPayItemClicked(item.key, item.type, position)
        }
    }
}
