/*
 * Shows and edits per-day transport notification alarms. On creation it fetches the user's saved
 * alarms through BookingNotificationRepository and turns each day's server time into a display
 * item. It then hands the seven items to NotificationTransportAdapter inside a RecyclerView.
 * Tapping a day calls back onItemSelected, which opens a bottom sheet whose hour picker writes the
 * chosen time back into the adapter at that position. The save button reads the adapter's
 * selection in Monday-to-Sunday order, converts the times back to server form and sends them all
 * in one JSON object.
 */
package mx.evrirel.audimexico.m16

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mx.evrirel.adapters.NotificationTransportAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ActivityNotificationBookingBinding
import mx.evrirel.repositories.BookingNotificationRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import org.json.JSONObject

class BookingNotificationActivity : MainActivity2(), NotificationTransportAdapter.OnItemInteraction {

    private lateinit var binding: ActivityNotificationBookingBinding
    private var adapterTransport: NotificationTransportAdapter? = null
    /**
     * Picker choices from 16:00 to 22:00 in one-hour steps, kept in display form so the picker can
     * show them as they are and formatHourServer can convert them back; for example "16:00:00"
     * becomes "04:00 PM" under an English default locale.
     */
    private val hourList = arrayOf(
        BookingUtils.formatHour("16:00:00"),
        BookingUtils.formatHour("17:00:00"),
        BookingUtils.formatHour("18:00:00"),
        BookingUtils.formatHour("19:00:00"),
        BookingUtils.formatHour("20:00:00"),
        BookingUtils.formatHour("21:00:00"),
        BookingUtils.formatHour("22:00:00")
    )
    /**
     * Assigned in initDefault, so openDetail and the hour save button depend on initDefault having
     * run first.
     */
    var sheetBehavior: BottomSheetBehavior<View>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, initDefault and initListener, because all three reach
        // views through the binding.
        binding = ActivityNotificationBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefault()
        initListener()
    }

    private fun initDefault() {
        // Assigned before getListAlarmServer, called at the end of this method, runs showLoader.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        binding.include.headerTitle.text = "Notificaciones de transporte"

        sheetBehavior = BottomSheetBehavior.from<View>(binding.detailContainer.root)

        applicationContext?.also {
            // The adapter is created only when applicationContext is non-null; otherwise
            // adapterTransport stays null and later adapter calls are skipped through the safe
            // calls.
            adapterTransport = NotificationTransportAdapter(this)
            binding.rvDay.let {
                it.onFlingListener = null
                it.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(
                        applicationContext,
                        R.anim.layout_animation_fall_down
                    )
                it.adapter = adapterTransport
                it.layoutManager = LinearLayoutManager(applicationContext)
            }
        }
        // Runs after the adapter is attached, so the list getListHour fills is already on screen.
        getListAlarmServer()
    }

    private fun initListener() {
        binding.include.headerBackBtn.setOnClickListener { finish() }
        binding.btnSaveAlarm.setOnClickListener {
            showLoader()
            // Positions 0 to 6 are read as Monday to Sunday, the same order getListHour adds them
            // in; a null timeItem or a selection with fewer than seven entries throws here.
            val selection = adapterTransport?.getSelection()
            val alarm = JSONObject()
            alarm.put("mondayEnabled", selection!![0].isSelect)
            // Each time goes from display to server form, e.g. "05:00 PM" to "17:00:00".
            alarm.put("mondayTime", BookingUtils.formatHourServer(selection[0].timeItem!!))
            alarm.put("tuesdayEnabled", selection[1].isSelect)
            alarm.put("tuesdayTime", BookingUtils.formatHourServer(selection[1].timeItem!!))
            alarm.put("wednesdayEnabled", selection[2].isSelect)
            alarm.put("wednesdayTime", BookingUtils.formatHourServer(selection[2].timeItem!!))
            alarm.put("thursdayEnabled", selection[3].isSelect)
            alarm.put("thursdayTime", BookingUtils.formatHourServer(selection[3].timeItem!!))
            alarm.put("fridayEnabled", selection[4].isSelect)
            alarm.put("fridayTime", BookingUtils.formatHourServer(selection[4].timeItem!!))
            alarm.put("saturdayEnabled", selection[5].isSelect)
            alarm.put("saturdayTime", BookingUtils.formatHourServer(selection[5].timeItem!!))
            alarm.put("sundayEnabled", selection[6].isSelect)
            alarm.put("sundayTime", BookingUtils.formatHourServer(selection[6].timeItem!!))
            // The overall enabled flag is not edited on this screen; it is copied from the stored
            // preference and becomes false when the key is missing or preferences is null.
            if (preferences?.getBoolean(Constants.isNotificationTransport, false) == true) {
                alarm.put("enabled", true)
            } else {
                alarm.put("enabled", false)
            }

            // All seven days go to the server in one call, keyed by the control number stored in
            // shared preferences.
            BookingNotificationRepository.updateAllAlarms(
                applicationContext,
                serverClient,
                BookingUtils.getControlNumber(applicationContext).toInt(),
                alarm
            ) { isSuccess, alarmTransport ->
                hideLoader()
                // Both outcomes use the same dialog type and button text; only the message
                // differs.
                if (isSuccess) {
                    showMessageDialog(
                        ConfirmationDialog.DIALOG_VALIDATE_PASSENGER_TRAVEL, "",
                        "Tus preferencias se guardaron correctamente",
                        "Aceptar",
                        ""
                    )
                } else {
                    showMessageDialog(
                        ConfirmationDialog.DIALOG_VALIDATE_PASSENGER_TRAVEL, "",
                        "No se pudieron guardar tus preferencias, intenta de nuevo",
                        "Aceptar",
                        ""
                    )
                }
            }
        }
    }

    /**
     * The loader is hidden in the callback whatever the outcome, and the list is filled only on
     * success with non-null data, so a failed load leaves the list empty.
     */
    private fun getListAlarmServer(){
        showLoader()
        /*
        * 1L = Lunes
        * 2L =martes
        * 3L =miercoles
        * 4L=jueves
        * 5L= viernes
        * 6L=sabado
        * 7L=domingo
        * */

        BookingNotificationRepository.getAllAlarms(
            applicationContext,
            serverClient,
            BookingUtils.getControlNumber(applicationContext).toInt()
        ) { isSuccess, alarmTransport ->
            hideLoader()
            if (isSuccess && alarmTransport != null) {
                getListHour(alarmTransport)
            }
        }
    }

    /**
     * Builds the seven items with ids 1 to 7 and one-letter labels, converting server times such
     * as "17:00:00" to "05:00 PM". Every day's time and flag is dereferenced with !!, so a null
     * field throws instead of skipping that day.
     */
    private fun getListHour(alarmTransport: Entity.AlarmTransport) {
        val items = arrayListOf<Entity.ItemAlarm>()
        items.add(
            BookingUtils.getItemTime(
                1,
                "L",
                BookingUtils.formatHour(alarmTransport.mondayTime!!),
                alarmTransport.mondayEnabled!!
            )
        )
        items.add(
            BookingUtils.getItemTime(
                2,
                "M",
                BookingUtils.formatHour(alarmTransport.tuesdayTime!!),
                alarmTransport.tuesdayEnabled!!
            )
        )
        items.add(
            BookingUtils.getItemTime(
                3,
                "M",
                BookingUtils.formatHour(alarmTransport.wednesdayTime!!),
                alarmTransport.wednesdayEnabled!!
            )
        )
        items.add(
            BookingUtils.getItemTime(
                4,
                "J",
                BookingUtils.formatHour(alarmTransport.thursdayTime!!),
                alarmTransport.thursdayEnabled!!
            )
        )
        items.add(
            BookingUtils.getItemTime(
                5,
                "V",
                BookingUtils.formatHour(alarmTransport.fridayTime!!),
                alarmTransport.fridayEnabled!!
            )
        )
        items.add(
            BookingUtils.getItemTime(
                6,
                "S",
                BookingUtils.formatHour(alarmTransport.saturdayTime!!),
                alarmTransport.saturdayEnabled!!
            )
        )
        items.add(
            BookingUtils.getItemTime(
                7,
                "D",
                BookingUtils.formatHour(alarmTransport.sundayTime!!),
                alarmTransport.sundayEnabled!!
            )
        )
        // Skipped when the adapter was never created.
        adapterTransport?.addAll(items)
    }

    /**
     * Enables saving whenever the adapter reports a non-empty selection. It opens the detail sheet
     * only when the tapped item is now selected, passing its position so the later updateTime hits
     * the same row.
     */
    override fun onItemSelected(item: Entity.ItemAlarm, index: Int) {
        if (adapterTransport?.getSelection()?.size!! > 0) {
            binding.btnSaveAlarm.isEnabled = true
        } else {
            binding.btnSaveAlarm.isEnabled = false
        }
        if (item.isSelect) {
            openDetail(index)
        }
    }

    private fun openDetail(index: Int) {
        Log.d("BookingNotificationActivity", "openDetail started")
        // After a 400 ms delay the sheet root fades in over 250; the callback given to fadeIn then
        // expands the sheet.
        Handler(mainLooper).postDelayed({
            Animations.fadeIn(250, binding.detailContainer.root, 0) {
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }, 400)

        // Stays 16:00 until the picker fires a change. Saving stores the time at the position
        // the picker currently shows.
        var timeSelected = BookingUtils.formatHour("16:00:00")
        // Picker values 0 to 6 index into hourList, and displayedValues must have exactly maxValue
        // minus minValue plus one entries.
        binding.detailContainer.nbTimeHour.minValue = 0
        binding.detailContainer.nbTimeHour.maxValue = hourList.size - 1
        binding.detailContainer.nbTimeHour.displayedValues = hourList
        // Both listeners are replaced on every openDetail call, so the save button always uses the
        // index from the most recent tap.
        binding.detailContainer.nbTimeHour.setOnValueChangedListener { picker, oldVal, newVal ->
            timeSelected = hourList[newVal]
        }

        binding.detailContainer.btnsaveHour.setOnClickListener {
            timeSelected = hourList[binding.detailContainer.nbTimeHour.value]
            // The adapter receives display-form text, the same form formatHourServer expects when
            // the whole list is saved.
            adapterTransport?.updateTime(index, timeSelected)
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // Hidden after collapsing; the next openDetail fades it back in.
            binding.detailContainer.root.visibility = View.GONE
        }
    }

    override fun onDialogDismissed(action: String) {
        // Only the "dissmis" action is logged; every other action is ignored.
        if (action == "dissmis") {
            Log.e("BookingNotificationActivity", "action -> $action")
        }
    }
}
