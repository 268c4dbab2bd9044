/*
 * Collects the sixteen child views of fragment_detail_trip under a ConstraintLayout root: an
 * animation view, two cancel buttons, a nested ConstraintLayout, linear layouts, images and text
 * views. inflate builds the tree and hands it to bind. bind looks up each ID in declaration order
 * and stops at the first absent one with an error naming it; otherwise it passes all sixteen views
 * to the private constructor. The references are final and are never reloaded, so a new tree needs
 * a fresh inflate or bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mx.evrirel.audimexico.R;

public final class FragmentDetailTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must declare that class, or a
   * subclass, for this ID.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnCancelAll;

  @NonNull
  public final AppCompatButton btnCancelReturn;

  /**
   * A ConstraintLayout child found by ID, separate from the private root: findChildViewById
   * searches only the root's descendants, never the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout contentQrView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView ivInitQr;

  @NonNull
  public final LinearLayout linearInitDate;

  @NonNull
  public final LinearLayout linearInitTrip;

  @NonNull
  public final LinearLayout linearQrStatus;

  @NonNull
  public final TextView tvDateTravel;

  @NonNull
  public final TextView tvHourTrip;

  @NonNull
  public final TextView tvMsgStatus;

  @NonNull
  public final TextView tvOutTrip;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives views that bind has already checked. The four LinearLayout and six TextView
   * parameters share types, so only the argument order in bind keeps each view on the right field.
   */
  private FragmentDetailTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnCancelAll,
      @NonNull AppCompatButton btnCancelReturn, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout contentQrView, @NonNull ImageView imgStatus,
      @NonNull ImageView ivInitQr, @NonNull LinearLayout linearInitDate,
      @NonNull LinearLayout linearInitTrip, @NonNull LinearLayout linearQrStatus,
      @NonNull TextView tvDateTravel, @NonNull TextView tvHourTrip, @NonNull TextView tvMsgStatus,
      @NonNull TextView tvOutTrip, @NonNull TextView tvRoute, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancelAll = btnCancelAll;
    this.btnCancelReturn = btnCancelReturn;
    this.constraintLayout = constraintLayout;
    this.contentQrView = contentQrView;
    this.imgStatus = imgStatus;
    this.ivInitQr = ivInitQr;
    this.linearInitDate = linearInitDate;
    this.linearInitTrip = linearInitTrip;
    this.linearQrStatus = linearQrStatus;
    this.tvDateTravel = tvDateTravel;
    this.tvHourTrip = tvHourTrip;
    this.tvMsgStatus = tvMsgStatus;
    this.tvOutTrip = tvOutTrip;
    this.tvRoute = tvRoute;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same instance that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root, and the view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDetailTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so LayoutInflater returns this layout's root rather than the
   * parent. If attachToParent is true, parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDetailTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A successful bind runs sixteen lookups, one per field, in declaration order. A failure stops
   * at the first absent ID, and none of the later lookups run.
   */
  @NonNull
  public static FragmentDetailTripBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.animationView;
      // If the view with this ID is some other class, the implicit cast in this assignment throws
      // ClassCastException instead of reaching the missing-ID path.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnCancelAll;
      AppCompatButton btnCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAll == null) {
        break missingId;
      }

      id = R.id.btnCancelReturn;
      AppCompatButton btnCancelReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReturn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentQrView;
      LinearLayout contentQrView = ViewBindings.findChildViewById(rootView, id);
      if (contentQrView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ivInitQr;
      ImageView ivInitQr = ViewBindings.findChildViewById(rootView, id);
      if (ivInitQr == null) {
        break missingId;
      }

      id = R.id.linear_init_date;
      LinearLayout linearInitDate = ViewBindings.findChildViewById(rootView, id);
      if (linearInitDate == null) {
        break missingId;
      }

      id = R.id.linear_init_trip;
      LinearLayout linearInitTrip = ViewBindings.findChildViewById(rootView, id);
      if (linearInitTrip == null) {
        break missingId;
      }

      id = R.id.linearQrStatus;
      LinearLayout linearQrStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearQrStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTravel;
      TextView tvDateTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTravel == null) {
        break missingId;
      }

      id = R.id.tvHourTrip;
      TextView tvHourTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTrip == null) {
        break missingId;
      }

      id = R.id.tvMsgStatus;
      TextView tvMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStatus == null) {
        break missingId;
      }

      id = R.id.tvOutTrip;
      TextView tvOutTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTrip == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class surfaces as ClassCastException only
      // after all sixteen children were found.
      return new FragmentDetailTripBinding((ConstraintLayout) rootView, animationView,
          btnCancelAll, btnCancelReturn, constraintLayout, contentQrView, imgStatus, ivInitQr,
          linearInitDate, linearInitTrip, linearQrStatus, tvDateTravel, tvHourTrip, tvMsgStatus,
          tvOutTrip, tvRoute, tvStatus);
    }
    // With tvHourTrip missing, for example, the break leaves id at R.id.tvHourTrip, so the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
