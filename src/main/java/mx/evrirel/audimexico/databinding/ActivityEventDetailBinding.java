/*
 * Binds the activity_event_detail layout to typed references, so callers reach its views without
 * repeated lookups. Callers start at either inflate overload, which inflates the layout and hands
 * its root to bind; bind can also be called directly on a view that already holds this layout.
 * bind looks up each required child by id in a fixed order and stops at the first one absent,
 * throwing with that view's resource name. Only when all are found does it build the instance
 * through the private constructor. After that the object only hands out the references it was
 * given, and getRoot returns the top RelativeLayout.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Holds one set of view references per inflated layout; every field is final, so a binding never
 * points at a different view tree after bind returns.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed only through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAssitence;

  @NonNull
  public final AppCompatButton btnTickets;

  @NonNull
  public final TextView dateEvent;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RecyclerView eventAttachmentRecycler;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView hourEvent;

  /**
   * Not a raw view: bind wraps the included header's root in its own TemplateHeaderBinding, so
   * header children are reached through this object.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView statusEvent;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvUbicacion;

  @NonNull
  public final TextView ubicacion;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final View viewTicket;

  /**
   * Private, so bind is the only way to create an instance; bind has confirmed every argument
   * non-null before calling it, which is what backs the NonNull markings on the fields.
   */
  private ActivityEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAssitence, @NonNull AppCompatButton btnTickets,
      @NonNull TextView dateEvent, @NonNull TextView description, @NonNull TextView endDate,
      @NonNull RecyclerView eventAttachmentRecycler, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView hourEvent, @NonNull TemplateHeaderBinding include,
      @NonNull ImageView ivEvent, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearStatus, @NonNull TextView startDate,
      @NonNull TextView statusEvent, @NonNull TextView titleEvent, @NonNull TextView titleStatus,
      @NonNull TextView tvAlert, @NonNull TextView tvDescription, @NonNull TextView tvDuration,
      @NonNull TextView tvUbicacion, @NonNull TextView ubicacion, @NonNull View viewDescription,
      @NonNull View viewDuration, @NonNull View viewLocation, @NonNull View viewTicket) {
    this.rootView = rootView;
    this.btnAssitence = btnAssitence;
    this.btnTickets = btnTickets;
    this.dateEvent = dateEvent;
    this.description = description;
    this.endDate = endDate;
    this.eventAttachmentRecycler = eventAttachmentRecycler;
    this.headerContainer = headerContainer;
    this.hourEvent = hourEvent;
    this.include = include;
    this.ivEvent = ivEvent;
    this.linearLayout = linearLayout;
    this.linearStatus = linearStatus;
    this.startDate = startDate;
    this.statusEvent = statusEvent;
    this.titleEvent = titleEvent;
    this.titleStatus = titleStatus;
    this.tvAlert = tvAlert;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvUbicacion = tvUbicacion;
    this.ubicacion = ubicacion;
    this.viewDescription = viewDescription;
    this.viewDuration = viewDuration;
    this.viewLocation = viewLocation;
    this.viewTicket = viewTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so layout params are built
    // for the root; attaching happens separately below, so the returned view is the layout root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the tree is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks twenty-five children in the order the fields are declared. rootView must be the top of
   * this layout: it is cast to RelativeLayout at the end, so a root of any other type throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The only exits from this block are the return at its end and a break, so reaching the code
    // after it always means a lookup failed.
    missingId: {
      // Each id is assigned before its lookup so that, if the lookup returns null, id already
      // names the view to report.
      id = R.id.btnAssitence;
      // findChildViewById returns null rather than throwing when nothing matches; its generic
      // result is cast to the declared type, so a view of another class under this id would throw
      // ClassCastException here.
      AppCompatButton btnAssitence = ViewBindings.findChildViewById(rootView, id);
      if (btnAssitence == null) {
        break missingId;
      }

      id = R.id.btnTickets;
      AppCompatButton btnTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnTickets == null) {
        break missingId;
      }

      id = R.id.dateEvent;
      TextView dateEvent = ViewBindings.findChildViewById(rootView, id);
      if (dateEvent == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.eventAttachmentRecycler;
      RecyclerView eventAttachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventAttachmentRecycler == null) {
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
      // Looked up as a plain View; the typed header fields come from calling
      // TemplateHeaderBinding.bind on it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Happens before the later lookups, so the header is bound even on a call that then throws
      // for a later missing view.
      TemplateHeaderBinding includeBinding = TemplateHeaderBinding.bind(include);

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.statusEvent;
      TextView statusEvent = ViewBindings.findChildViewById(rootView, id);
      if (statusEvent == null) {
        break missingId;
      }

      id = R.id.titleEvent;
      TextView titleEvent = ViewBindings.findChildViewById(rootView, id);
      if (titleEvent == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvUbicacion;
      TextView tvUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvUbicacion == null) {
        break missingId;
      }

      id = R.id.ubicacion;
      TextView ubicacion = ViewBindings.findChildViewById(rootView, id);
      if (ubicacion == null) {
        break missingId;
      }

      // viewDescription through viewTicket are typed only as View, so any view class under these
      // ids is accepted.
      id = R.id.viewDescription;
      View viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewDuration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.viewLocation;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewTicket;
      View viewTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewTicket == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast of rootView here is the one
      // place its type is checked.
      return new ActivityEventDetailBinding((RelativeLayout) rootView, btnAssitence, btnTickets,
          dateEvent, description, endDate, eventAttachmentRecycler, headerContainer, hourEvent,
          includeBinding, ivEvent, linearLayout, linearStatus, startDate, statusEvent, titleEvent,
          titleStatus, tvAlert, tvDescription, tvDuration, tvUbicacion, ubicacion, viewDescription,
          viewDuration, viewLocation, viewTicket);
    }
    // id still holds the lookup that failed. getResourceName turns it into a "package:type/name"
    // string, such as "mx.evrirel.audimexico:id/btnTickets" for a missing ticket button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and the message holds only the first
    // missing id, since later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
