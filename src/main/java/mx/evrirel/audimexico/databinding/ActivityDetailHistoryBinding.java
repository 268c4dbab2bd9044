/*
 * Gives typed access to a ConstraintLayout screen with 23 required child views: text views, linear
 * sections, a button, a rating bar and an included header. Either inflate builds the view tree
 * from the layout resource and passes its root to bind. bind resolves each child by id in a fixed
 * order and returns a binding only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. Once built, the object never changes which views it points to, since
 * every field is final and set once in the constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityDetailHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idBus;

  @NonNull
  public final LinearLayout ida;

  /**
   * Holds a TemplateHeaderBinding rather than a View: bind hands the included view to
   * TemplateHeaderBinding.bind and keeps only the result, so the raw include view has no field of
   * its own.
   */
  @NonNull
  public final TemplateHeaderBinding includeheader;

  @NonNull
  public final LinearLayout lnDataQualification;

  @NonNull
  public final LinearLayout lnDataTrip;

  @NonNull
  public final AppCompatButton qualificationTravel;

  @NonNull
  public final TextView reasonQualification;

  @NonNull
  public final LinearLayout regreso;

  @NonNull
  public final TextView routeDescription;

  @NonNull
  public final RatingBar rtQualification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIdaDate;

  @NonNull
  public final TextView tvIdaDescription;

  @NonNull
  public final TextView tvIdaHour;

  @NonNull
  public final TextView tvIdaInicia;

  @NonNull
  public final TextView tvIdaStatus;

  @NonNull
  public final TextView tvIdaTermina;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvReturnHour;

  @NonNull
  public final TextView tvReturnInicia;

  @NonNull
  public final TextView tvReturnTermina;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txvDescDirection;

  private ActivityDetailHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idBus, @NonNull LinearLayout ida,
      @NonNull TemplateHeaderBinding includeheader,
      @NonNull LinearLayout lnDataQualification, @NonNull LinearLayout lnDataTrip,
      @NonNull AppCompatButton qualificationTravel, @NonNull TextView reasonQualification,
      @NonNull LinearLayout regreso, @NonNull TextView routeDescription,
      @NonNull RatingBar rtQualification, @NonNull TextView tvDescription,
      @NonNull TextView tvIdaDate, @NonNull TextView tvIdaDescription, @NonNull TextView tvIdaHour,
      @NonNull TextView tvIdaInicia, @NonNull TextView tvIdaStatus, @NonNull TextView tvIdaTermina,
      @NonNull TextView tvReturnDate, @NonNull TextView tvReturnHour,
      @NonNull TextView tvReturnInicia, @NonNull TextView tvReturnTermina,
      @NonNull TextView tvStatus, @NonNull TextView txvDescDirection) {
    this.rootView = rootView;
    this.idBus = idBus;
    this.ida = ida;
    this.includeheader = includeheader;
    this.lnDataQualification = lnDataQualification;
    this.lnDataTrip = lnDataTrip;
    this.qualificationTravel = qualificationTravel;
    this.reasonQualification = reasonQualification;
    this.regreso = regreso;
    this.routeDescription = routeDescription;
    this.rtQualification = rtQualification;
    this.tvDescription = tvDescription;
    this.tvIdaDate = tvIdaDate;
    this.tvIdaDescription = tvIdaDescription;
    this.tvIdaHour = tvIdaHour;
    this.tvIdaInicia = tvIdaInicia;
    this.tvIdaStatus = tvIdaStatus;
    this.tvIdaTermina = tvIdaTermina;
    this.tvReturnDate = tvReturnDate;
    this.tvReturnHour = tvReturnHour;
    this.tvReturnInicia = tvReturnInicia;
    this.tvReturnTermina = tvReturnTermina;
    this.tvStatus = tvStatus;
    this.txvDescDirection = txvDescDirection;
  }

  /**
   * Returns the same ConstraintLayout that bind received; the narrower return type spares callers
   * a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent is used to build the root's layout params and the root
   * is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the addView below attaches instead, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and breaks out of this block, skipping the return and
    // landing on the throw below. For example, if tv_ida_hour is absent, the lookups before it
    // succeed, id becomes R.id.tv_ida_hour, and the later lookups never run.
    missingId: {
      // findChildViewById searches below rootView, skips rootView itself, and returns null when no
      // view carries the id.
      TextView idBus = ViewBindings.findChildViewById(rootView, R.id.idBus);
      if (idBus == null) {
        id = R.id.idBus;
        break missingId;
      }

      LinearLayout ida = ViewBindings.findChildViewById(rootView, R.id.ida);
      if (ida == null) {
        id = R.id.ida;
        break missingId;
      }

      // Fetched as a plain View and null-checked here, so a missing include is reported under
      // R.id.includeheader before TemplateHeaderBinding.bind ever sees it.
      View includeheader = ViewBindings.findChildViewById(rootView, R.id.includeheader);
      if (includeheader == null) {
        id = R.id.includeheader;
        break missingId;
      }
      TemplateHeaderBinding binding_includeheader = TemplateHeaderBinding.bind(includeheader);

      LinearLayout lnDataQualification = ViewBindings.findChildViewById(rootView, R.id.lnDataQualification);
      if (lnDataQualification == null) {
        id = R.id.lnDataQualification;
        break missingId;
      }

      LinearLayout lnDataTrip = ViewBindings.findChildViewById(rootView, R.id.lnDataTrip);
      if (lnDataTrip == null) {
        id = R.id.lnDataTrip;
        break missingId;
      }

      AppCompatButton qualificationTravel = ViewBindings.findChildViewById(rootView, R.id.qualificationTravel);
      if (qualificationTravel == null) {
        id = R.id.qualificationTravel;
        break missingId;
      }

      TextView reasonQualification = ViewBindings.findChildViewById(rootView, R.id.reasonQualification);
      if (reasonQualification == null) {
        id = R.id.reasonQualification;
        break missingId;
      }

      LinearLayout regreso = ViewBindings.findChildViewById(rootView, R.id.regreso);
      if (regreso == null) {
        id = R.id.regreso;
        break missingId;
      }

      TextView routeDescription = ViewBindings.findChildViewById(rootView, R.id.routeDescription);
      if (routeDescription == null) {
        id = R.id.routeDescription;
        break missingId;
      }

      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not a RatingBar fails with ClassCastException here rather than being reported
      // as missing.
      RatingBar rtQualification = ViewBindings.findChildViewById(rootView, R.id.rtQualification);
      if (rtQualification == null) {
        id = R.id.rtQualification;
        break missingId;
      }

      // From here on, ids use underscores while fields use camelCase, so R.id.tv_description fills
      // tvDescription; renaming an id means changing both the lookup and the id stored for the
      // error.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        id = R.id.tv_description;
        break missingId;
      }

      TextView tvIdaDate = ViewBindings.findChildViewById(rootView, R.id.tv_ida_date);
      if (tvIdaDate == null) {
        id = R.id.tv_ida_date;
        break missingId;
      }

      TextView tvIdaDescription = ViewBindings.findChildViewById(rootView, R.id.tv_ida_description);
      if (tvIdaDescription == null) {
        id = R.id.tv_ida_description;
        break missingId;
      }

      TextView tvIdaHour = ViewBindings.findChildViewById(rootView, R.id.tv_ida_hour);
      if (tvIdaHour == null) {
        id = R.id.tv_ida_hour;
        break missingId;
      }

      TextView tvIdaInicia = ViewBindings.findChildViewById(rootView, R.id.tv_ida_inicia);
      if (tvIdaInicia == null) {
        id = R.id.tv_ida_inicia;
        break missingId;
      }

      TextView tvIdaStatus = ViewBindings.findChildViewById(rootView, R.id.tv_ida_status);
      if (tvIdaStatus == null) {
        id = R.id.tv_ida_status;
        break missingId;
      }

      TextView tvIdaTermina = ViewBindings.findChildViewById(rootView, R.id.tv_ida_termina);
      if (tvIdaTermina == null) {
        id = R.id.tv_ida_termina;
        break missingId;
      }

      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, R.id.tv_return_date);
      if (tvReturnDate == null) {
        id = R.id.tv_return_date;
        break missingId;
      }

      TextView tvReturnHour = ViewBindings.findChildViewById(rootView, R.id.tv_return_hour);
      if (tvReturnHour == null) {
        id = R.id.tv_return_hour;
        break missingId;
      }

      TextView tvReturnInicia = ViewBindings.findChildViewById(rootView, R.id.tv_return_inicia);
      if (tvReturnInicia == null) {
        id = R.id.tv_return_inicia;
        break missingId;
      }

      TextView tvReturnTermina = ViewBindings.findChildViewById(rootView, R.id.tv_return_termina);
      if (tvReturnTermina == null) {
        id = R.id.tv_return_termina;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      TextView txvDescDirection = ViewBindings.findChildViewById(rootView, R.id.txvDescDirection);
      if (txvDescDirection == null) {
        id = R.id.txvDescDirection;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityDetailHistoryBinding((ConstraintLayout) rootView, idBus, ida,
          binding_includeheader, lnDataQualification, lnDataTrip, qualificationTravel,
          reasonQualification, regreso, routeDescription, rtQualification, tvDescription, tvIdaDate,
          tvIdaDescription, tvIdaHour, tvIdaInicia, tvIdaStatus, tvIdaTermina, tvReturnDate,
          tvReturnHour, tvReturnInicia, tvReturnTermina, tvStatus, txvDescDirection);
    }
    // Turns the int id into its full resource name, for example mx.evrirel.audimexico:id/tv_status,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding is returned: a layout that lacks a required view
    // fails at bind time instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
