/*
 * Gives typed access to the views of the request-pickup screen so callers do not have to look up
 * ids themselves. Both inflate overloads build the view tree from R.layout.activity_request_pickup
 * and pass its root to bind. bind finds each required child by id, turns the view with id include
 * into a TemplateHeaderBinding, and hands everything to the private constructor. An instance
 * therefore exists only when every lookup succeeded; otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import mx.evrirel.audimexico.R;

public final class ActivityRequestPickupBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot. It is the same view bind received, cast to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Holds the header binding built from the included view, not the raw view itself.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final MaterialRadioButton requestpickupAm;

    @NonNull
    public final ImageButton requestpickupCalendar;

    @NonNull
    public final TextView requestpickupDate;

    @NonNull
    public final EditText requestpickupDescription;

    @NonNull
    public final ImageView requestpickupDownHour;

    @NonNull
    public final ImageView requestpickupDownMinutes;

    @NonNull
    public final Button requestpickupNext;

    @NonNull
    public final EditText requestpickupPlace;

    @NonNull
    public final MaterialRadioButton requestpickupPm;

    /**
     * This class sets no adapter or layout manager on either recycler, so the caller must set them
     * before any rows can appear.
     */
    @NonNull
    public final RecyclerView requestpickupRecyclerHours;

    @NonNull
    public final RecyclerView requestpickupRecyclerMinutes;

    @NonNull
    public final ImageView requestpickupUpHour;

    @NonNull
    public final ImageView requestpickupUpMinutes;

    /**
     * Private, so instances come only from bind or inflate, which pass an argument only after it
     * has been found non-null.
     */
    private ActivityRequestPickupBinding(@NonNull ScrollView rootView,
            @NonNull TemplateHeaderBinding include, @NonNull MaterialRadioButton requestpickupAm,
            @NonNull ImageButton requestpickupCalendar, @NonNull TextView requestpickupDate,
            @NonNull EditText requestpickupDescription, @NonNull ImageView requestpickupDownHour,
            @NonNull ImageView requestpickupDownMinutes, @NonNull Button requestpickupNext,
            @NonNull EditText requestpickupPlace, @NonNull MaterialRadioButton requestpickupPm,
            @NonNull RecyclerView requestpickupRecyclerHours,
            @NonNull RecyclerView requestpickupRecyclerMinutes,
            @NonNull ImageView requestpickupUpHour, @NonNull ImageView requestpickupUpMinutes) {
        this.rootView = rootView;
        this.include = include;
        this.requestpickupAm = requestpickupAm;
        this.requestpickupCalendar = requestpickupCalendar;
        this.requestpickupDate = requestpickupDate;
        this.requestpickupDescription = requestpickupDescription;
        this.requestpickupDownHour = requestpickupDownHour;
        this.requestpickupDownMinutes = requestpickupDownMinutes;
        this.requestpickupNext = requestpickupNext;
        this.requestpickupPlace = requestpickupPlace;
        this.requestpickupPm = requestpickupPm;
        this.requestpickupRecyclerHours = requestpickupRecyclerHours;
        this.requestpickupRecyclerMinutes = requestpickupRecyclerMinutes;
        this.requestpickupUpHour = requestpickupUpHour;
        this.requestpickupUpMinutes = requestpickupUpMinutes;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestPickupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // parent; the caller must place it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // parent's type without attaching. inflate then returns the layout root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_request_pickup, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestPickupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves this labeled block with a single break. After the block, id still
        // holds the id that was being looked up, and the error message reports it.
        missingId: {
            id = R.id.include;
            // If the header is missing, the if body is skipped, the block ends, and the error
            // below names include, because id was set to it just before.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include != null) {
                TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);
                id = R.id.requestpickup_am;
                // Each step sets id before its lookup, so lookup order decides which id is
                // reported. With both requestpickup_am and requestpickup_up_minutes absent, only
                // requestpickup_am is named.
                MaterialRadioButton requestpickupAm = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupAm == null) {
                    break missingId;
                }

                id = R.id.requestpickup_calendar;
                ImageButton requestpickupCalendar = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupCalendar == null) {
                    break missingId;
                }

                id = R.id.requestpickup_date;
                TextView requestpickupDate = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupDate == null) {
                    break missingId;
                }

                id = R.id.requestpickup_description;
                EditText requestpickupDescription = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupDescription == null) {
                    break missingId;
                }

                id = R.id.requestpickup_down_hour;
                ImageView requestpickupDownHour = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupDownHour == null) {
                    break missingId;
                }

                id = R.id.requestpickup_down_minutes;
                ImageView requestpickupDownMinutes = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupDownMinutes == null) {
                    break missingId;
                }

                id = R.id.requestpickup_next;
                Button requestpickupNext = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupNext == null) {
                    break missingId;
                }

                id = R.id.requestpickup_place;
                EditText requestpickupPlace = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupPlace == null) {
                    break missingId;
                }

                id = R.id.requestpickup_pm;
                MaterialRadioButton requestpickupPm = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupPm == null) {
                    break missingId;
                }

                id = R.id.requestpickup_recycler_hours;
                RecyclerView requestpickupRecyclerHours = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupRecyclerHours == null) {
                    break missingId;
                }

                id = R.id.requestpickup_recycler_minutes;
                RecyclerView requestpickupRecyclerMinutes = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupRecyclerMinutes == null) {
                    break missingId;
                }

                id = R.id.requestpickup_up_hour;
                ImageView requestpickupUpHour = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupUpHour == null) {
                    break missingId;
                }

                id = R.id.requestpickup_up_minutes;
                ImageView requestpickupUpMinutes = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupUpMinutes == null) {
                    break missingId;
                }

                // The cast assumes the layout root is a ScrollView. A root of another type fails
                // here with ClassCastException, not with the missing-view message.
                return new ActivityRequestPickupBinding((ScrollView) rootView, binding_include,
                        requestpickupAm, requestpickupCalendar, requestpickupDate,
                        requestpickupDescription, requestpickupDownHour, requestpickupDownMinutes,
                        requestpickupNext, requestpickupPlace, requestpickupPm,
                        requestpickupRecyclerHours, requestpickupRecyclerMinutes,
                        requestpickupUpHour, requestpickupUpMinutes);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable, and throwing stops a half-filled
        // binding from being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
