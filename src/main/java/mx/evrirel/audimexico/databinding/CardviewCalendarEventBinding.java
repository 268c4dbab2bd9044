/*
 * Binds the cardview_calendar_event layout: a ConstraintLayout root holding an event container, a
 * name label and a type image. Inflation goes through bind, which resolves the three children by
 * id. bind then wraps the root itself as linearLayout3, so getRoot() and linearLayout3 return one
 * object. bind throws as soon as a lookup fails.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file cardview_calendar_event.xml.
 */
public final class CardviewCalendarEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView eventType;

  /**
   * Holds the root view cast to ConstraintLayout, the same object as rootView when built by bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  private CardviewCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eventContainer, @NonNull TextView eventName,
      @NonNull ImageView eventType, @NonNull ConstraintLayout linearLayout3) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.eventName = eventName;
    this.eventType = eventType;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false. attachToParent true
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.cardview_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCalendarEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order event_container, event_name, event_type. If event_name is absent,
    // for instance, id stays at R.id.event_name and event_type is never searched.
    missingId: {
      id = R.id.event_container;
      LinearLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_type;
      ImageView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than a missing-view message.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      return new CardviewCalendarEventBinding((ConstraintLayout) rootView, eventContainer, eventName,
          eventType, linearLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
