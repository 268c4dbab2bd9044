/*
 * Binds the activity_event_detail_tickets layout to typed fields. The inflate overloads inflate
 * the layout detached, optionally add it to a parent, and pass its root to bind. bind finds each
 * required child in a fixed order and stops at the first missing one, throwing with its resource
 * name; otherwise it builds the immutable holder through the private constructor. The header
 * include is wrapped in a TemplateHeaderBinding, and the root RelativeLayout is exposed both
 * through getRoot and the public root field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityEventDetailTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateEvent;

  @NonNull
  public final View guideLineDiv;

  /**
   * Typed as Guideline, so a view of another class under this id fails at its assignment in bind.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView hourEvent;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Same object as rootView, filled by a cast in bind instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView ticketListRecycler;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewTicket;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityEventDetailTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateEvent, @NonNull View guideLineDiv, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView hourEvent,
      @NonNull TemplateHeaderBinding include, @NonNull RelativeLayout root,
      @NonNull RecyclerView ticketListRecycler, @NonNull TextView titleEvent,
      @NonNull TextView tvLabel, @NonNull View viewTicket) {
    this.rootView = rootView;
    this.dateEvent = dateEvent;
    this.guideLineDiv = guideLineDiv;
    this.guideline4 = guideline4;
    this.headerContainer = headerContainer;
    this.hourEvent = hourEvent;
    this.include = include;
    this.root = root;
    this.ticketListRecycler = ticketListRecycler;
    this.titleEvent = titleEvent;
    this.tvLabel = tvLabel;
    this.viewTicket = viewTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_event_detail_tickets, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailTicketsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dateEvent;
      TextView dateEvent = ViewBindings.findChildViewById(rootView, id);
      if (dateEvent == null) {
        break missingId;
      }

      id = R.id.guideLineDiv;
      View guideLineDiv = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDiv == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hourEvent;
      TextView hourEvent = ViewBindings.findChildViewById(rootView, id);
      if (hourEvent == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding includeBinding = TemplateHeaderBinding.bind(include);

      // The layout's root view is itself the "root" view.
      RelativeLayout root = (RelativeLayout) rootView;

      // Because root is cast before these last lookups, a root of the wrong type throws
      // ClassCastException before a missing view here could be reported.
      id = R.id.ticketListRecycler;
      RecyclerView ticketListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketListRecycler == null) {
        break missingId;
      }

      id = R.id.titleEvent;
      TextView titleEvent = ViewBindings.findChildViewById(rootView, id);
      if (titleEvent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewTicket;
      View viewTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewTicket == null) {
        break missingId;
      }

      // The cast is repeated for the rootView argument; it and root refer to one object.
      return new ActivityEventDetailTicketsBinding((RelativeLayout) rootView, dateEvent,
          guideLineDiv, guideline4, headerContainer, hourEvent, includeBinding, root,
          ticketListRecycler, titleEvent, tvLabel, viewTicket);
    }
    // For example, a missing list gives "mx.evrirel.audimexico:id/ticketListRecycler" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
