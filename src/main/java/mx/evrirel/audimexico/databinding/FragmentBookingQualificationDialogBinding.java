/*
 * Binds the fragment_booking_qualification_dialog layout: a ConstraintLayout root with accept and
 * close buttons, a title, a LinearLayout body, a RatingBar, a LinearLayout lnReason, a
 * RecyclerView and three AudiTextViews. inflate always ends in bind, which finds ten children by
 * id in the order declared and returns a binding only if every one is present. The first absent
 * child is named in a NullPointerException. linearLayout is not searched for; it is the root
 * itself.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.AudiTextView;

public final class FragmentBookingQualificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final LinearLayout dialogBody;

  @NonNull
  public final AppCompatImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout lnReason;

  @NonNull
  public final RatingBar rtQualification;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final AudiTextView txvError;

  @NonNull
  public final AudiTextView txvNumberBus;

  @NonNull
  public final AudiTextView txvRouteDescription;

  private FragmentBookingQualificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull LinearLayout dialogBody,
      @NonNull AppCompatImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout lnReason,
      @NonNull RatingBar rtQualification, @NonNull RecyclerView rvReasonList,
      @NonNull AudiTextView txvError, @NonNull AudiTextView txvNumberBus,
      @NonNull AudiTextView txvRouteDescription) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
    this.lnReason = lnReason;
    this.rtQualification = rtQualification;
    this.rvReasonList = rvReasonList;
    this.txvError = txvError;
    this.txvNumberBus = txvNumberBus;
    this.txvRouteDescription = txvRouteDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingQualificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingQualificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_qualification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingQualificationDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If the RatingBar is missing, id is R.id.rtQualification when the block is left. rvReasonList
    // and the three AudiTextViews are then never searched, so only that one id is reported.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      LinearLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      // The result type comes from the variable it is assigned to, so a view with this id that is
      // not an AppCompatImageButton throws ClassCastException here instead of breaking out.
      AppCompatImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // linearLayout is the root itself. A root that is not a ConstraintLayout fails this cast,
      // before the remaining six lookups.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.lnReason;
      LinearLayout lnReason = ViewBindings.findChildViewById(rootView, id);
      if (lnReason == null) {
        break missingId;
      }

      id = R.id.rtQualification;
      RatingBar rtQualification = ViewBindings.findChildViewById(rootView, id);
      if (rtQualification == null) {
        break missingId;
      }

      id = R.id.rvReasonList;
      // The RecyclerView is bound as found; no adapter or layout manager is attached here.
      RecyclerView rvReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonList == null) {
        break missingId;
      }

      id = R.id.txvError;
      AudiTextView txvError = ViewBindings.findChildViewById(rootView, id);
      if (txvError == null) {
        break missingId;
      }

      id = R.id.txvNumberBus;
      AudiTextView txvNumberBus = ViewBindings.findChildViewById(rootView, id);
      if (txvNumberBus == null) {
        break missingId;
      }

      id = R.id.txvRouteDescription;
      AudiTextView txvRouteDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvRouteDescription == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast again to fill rootView, so
      // rootView and linearLayout are the same object.
      return new FragmentBookingQualificationDialogBinding((ConstraintLayout) rootView, acceptBtn,
          dialogBody, dialogCloseBtn, dialogTitle, linearLayout, lnReason, rtQualification,
          rvReasonList, txvError, txvNumberBus, txvRouteDescription);
    }
    // Only reached through a break. id still names the failed lookup, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
