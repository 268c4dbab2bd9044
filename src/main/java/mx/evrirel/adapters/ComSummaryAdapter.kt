/*
 * Shows a list of ItemSummary rows in a RecyclerView and picks one of three layouts for each row
 * from the item's typeView. getItemViewType turns the typeView into a view type, and
 * onCreateViewHolder inflates the matching binding for it. onBindViewHolder then dispatches on the
 * typeView enum itself and binds only when the holder has the expected class. The list is shared
 * state that addAll replaces as a whole, and the adapter shows zero rows until then. Only MENU
 * rows get a click listener.
 */
package mx.evrirel.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.ItemSummaryEnum
import mx.evrirel.android.localcontentmanager.compensation.TypeViewSummaryEnum
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.CardviewItemIntegrityBinding
import mx.evrirel.audimexico.databinding.HeaderDateItemSummaryBinding
import mx.evrirel.audimexico.databinding.SingleItemSummaryBinding

class ComSummaryAdapter(private val listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Stays null until addAll, and getItemCount reports 0 in that state; afterwards it is the same
     * list object the caller passed in.
     */
    private var itemList: ArrayList<ItemSummary>? = null
    interface OnItemClicked {
        fun onItemClicked(item: ItemSummary, position: Int)

    }


    /**
     * Each branch returns the id of an enum constant rather than the matched number, so id 5
     * yields HEADER_DATE.id and onCreateViewHolder then builds a HeaderDateViewHolder; ids outside
     * 1..7 fall to CONCEPT, as a null type does.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items without a type are shown as a concept row
        when (itemList?.get(position)?.typeView?.id ?: 3) {

            1 -> {
                return TypeViewSummaryEnum.MENU.id
            }
            2 -> {
                return TypeViewSummaryEnum.HEADER.id
            }
            3 -> {
                return TypeViewSummaryEnum.CONCEPT.id
            }
            4 -> {
                return TypeViewSummaryEnum.FOOTER.id
            }
            5 -> {
                return TypeViewSummaryEnum.HEADER_DATE.id
            }
            6 -> {
                return TypeViewSummaryEnum.SPACE.id
            }
            7 -> {
                return TypeViewSummaryEnum.NO_CONTENT.id
            }

            else -> {
                return TypeViewSummaryEnum.CONCEPT.id
            }
        }
    }

    /**
     * MENU and HEADER_DATE get their own layouts; HEADER, CONCEPT, FOOTER, SPACE, NO_CONTENT and
     * any other value all share the single-summary layout in a ConceptViewHolder, which is why the
     * HEADER and else branches are identical.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val myViewHolder: RecyclerView.ViewHolder
        if (viewType == TypeViewSummaryEnum.MENU.id) {
            val binding =
                CardviewItemIntegrityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            myViewHolder = MenuViewHolder(
                binding
            )
        } else if (viewType == TypeViewSummaryEnum.HEADER_DATE.id) {
            val binding = HeaderDateItemSummaryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            myViewHolder = HeaderDateViewHolder(
                binding
            )
        } else if (viewType == TypeViewSummaryEnum.HEADER.id) {
            val binding =
                SingleItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            myViewHolder = ConceptViewHolder(
                binding
            )
        } else {
            val binding =
                SingleItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            myViewHolder = ConceptViewHolder(
                binding
            )

        }


        return myViewHolder
    }


    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val summary = itemList?.get(position)
        if (summary != null) {
            // Dispatch here uses the item's typeView enum, not the view type computed in
            // getItemViewType, so the two must agree for a row to be bound.
            when (summary.typeView) {
                TypeViewSummaryEnum.CONCEPT, TypeViewSummaryEnum.FOOTER, TypeViewSummaryEnum.HEADER, TypeViewSummaryEnum.NO_CONTENT, TypeViewSummaryEnum.SPACE -> {
                    // The class check skips binding when the recycled holder's type does not match
                    // the row's typeView, so no cast can fail.
                    if (holder is ConceptViewHolder)
                        holder.bind(summary)
                }
                TypeViewSummaryEnum.MENU -> {
                    if (holder is MenuViewHolder) {
                        holder.bind(summary)
                        // The listener is set again on every bind, so a recycled view never keeps
                        // a previous row's item; the position reported is the one captured at bind
                        // time.
                        holder.itemView.setOnClickListener {
                            listener.onItemClicked(summary, position)
                        }
                    }


                }
                TypeViewSummaryEnum.HEADER_DATE -> {
                    if (holder is HeaderDateViewHolder)
                        holder.bind(summary)
                }
            }


        }

    }


    class MenuViewHolder(val binding: CardviewItemIntegrityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * icon and color must both be non-null because of the !! operators, and color must be a
         * string that Color.parseColor accepts, such as "#RRGGBB"; otherwise binding throws.
         */
        fun bind(get: ItemSummary) {
            binding.imvItemIcon.setImageResource(get.icon!!)
            binding.vLineItem.setBackgroundColor(Color.parseColor(get.color!!))
            binding.txvTitleItem.text = get.concept

        }
    }

    class HeaderDateViewHolder(val binding: HeaderDateItemSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(get: ItemSummary) {
            binding.txvYearSummary.text = get.concept
            // A null description is shown as an empty text rather than the word null.
            binding.txvDateSummary.text = get.description ?: ""


        }
    }


    /**
     * Takes the caller's list as is and redraws every row; the lint warning about a full refresh
     * is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(itemList: ArrayList<ItemSummary>) {
        this.itemList = itemList
        notifyDataSetChanged()


    }

    class ConceptViewHolder(val binding: SingleItemSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Concept and description are always set first; the rest only adjusts styling by itemView,
         * and inside CASH_FLOW also by typeView.
         */
        fun bind(get: ItemSummary) {
            binding.txvConceptSummary.text = get.concept
            binding.txvDescSummary.text = get.description ?: ""
            when (get.itemView) {

                ItemSummaryEnum.NON_ECONOMIC_BENEFITS -> {
                    // Only the HEADER row of this group gets inverted colors, and its description
                    // is removed from the layout.
                    if (get.typeView == TypeViewSummaryEnum.HEADER) {
                        binding.lnContainer.setBackgroundColor(Color.BLACK)
                        binding.txvConceptSummary.gravity = Gravity.CENTER
                        binding.txvConceptSummary.setTextColor(Color.WHITE)
                        binding.txvDescSummary.visibility = View.GONE

                    }

                }

                // Subsidized rows never show a description.
                ItemSummaryEnum.SUBSIDIZED_BENEFITS -> {
                    binding.txvDescSummary.visibility = View.GONE
                }
                ItemSummaryEnum.CASH_FLOW -> {
                    when (get.typeView) {

                        TypeViewSummaryEnum.NO_CONTENT -> {
                            binding.lnContainer.setBackgroundColor(Color.WHITE)
                            binding.txvConceptSummary.gravity = Gravity.CENTER
                            binding.txvDescSummary.visibility = View.GONE

                        }
                        TypeViewSummaryEnum.SPACE -> {
                            binding.lnContainer.setBackgroundColor(Color.WHITE)
                            // INVISIBLE instead of GONE keeps both texts' space in the layout, so
                            // a SPACE row stays as a blank gap of normal height.
                            binding.txvDescSummary.visibility = View.INVISIBLE
                            binding.txvConceptSummary.visibility = View.INVISIBLE
                        }
                        TypeViewSummaryEnum.FOOTER -> {
                            binding.lnContainer.setBackgroundColor(Color.parseColor("#E5E5E5"))
                        }
                        else -> {
                            // Concept and header rows in the cash-flow group share the bordered
                            // drawable background.
                            binding.lnContainer.setBackgroundResource(R.drawable.borderline_summary)
                        }
                    }

                }
                else -> {
                    // Rows of any other itemView show the description again.
                    binding.txvDescSummary.visibility = View.VISIBLE

                }
            }

        }
    }
}
