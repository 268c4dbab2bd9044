/*
 * Wraps the activity_travel layout, rooted in a LinearLayout, in an object whose public final
 * fields point at its buttons, input field, text views, guidelines, QR views, four images named
 * for directions and an onboarding header include. bind searches for each of these ids in the
 * order the fields are declared and builds the object only when every search succeeds. The first
 * failed search ends it with an exception naming that id. The inflate overloads create the tree
 * and route through bind, so every instance has the same complete set of views.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

public final class ActivityTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShowReservations;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView emptyInputInfoField;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView finishAboard;

  @NonNull
  public final Guideline guideLineHorizontal80;

  @NonNull
  public final Guideline guidelineHorizontal20;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical90;

  /**
   * Unlike the other entries, this is a nested binding, produced by
   * TemplateHeaderOnboardingBinding.bind from the view found with id include.
   */
  @NonNull
  public final TemplateHeaderOnboardingBinding include;

  @NonNull
  public final TextInputEditText inputInfo;

  @NonNull
  public final TextView inputInfoLabel;

  @NonNull
  public final TextView introText;

  @NonNull
  public final SurfaceView qrSection;

  @NonNull
  public final ImageView qrSectionImage;

  @NonNull
  public final TextView qrSectionLabel;

  /**
   * The root LinearLayout again, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txvOnBoardWtReserv;

  @NonNull
  public final TextView txvOnBoardWthReserv;

  @NonNull
  public final TextView txvTotalAboarded;

  @NonNull
  public final TextView txvTotalReserved;

  @NonNull
  public final ImageView viewDOWN;

  @NonNull
  public final ImageView viewLEFT;

  @NonNull
  public final ImageView viewRIGHT;

  @NonNull
  public final ImageView viewUP;

  /**
   * Takes all 26 views by position, and many share a type (nine TextViews, six ImageViews), so a
   * swapped argument still compiles and binds the wrong view without any error.
   */
  private ActivityTravelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShowReservations, @NonNull AppCompatButton continueButton,
      @NonNull ImageView emptyInputInfoField, @NonNull TextView errorMessage,
      @NonNull TextView finishAboard, @NonNull Guideline guideLineHorizontal80,
      @NonNull Guideline guidelineHorizontal20, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical90, @NonNull TemplateHeaderOnboardingBinding include,
      @NonNull TextInputEditText inputInfo, @NonNull TextView inputInfoLabel,
      @NonNull TextView introText, @NonNull SurfaceView qrSection,
      @NonNull ImageView qrSectionImage, @NonNull TextView qrSectionLabel, @NonNull LinearLayout root,
      @NonNull TextView txvOnBoardWtReserv, @NonNull TextView txvOnBoardWthReserv,
      @NonNull TextView txvTotalAboarded, @NonNull TextView txvTotalReserved,
      @NonNull ImageView viewDOWN, @NonNull ImageView viewLEFT, @NonNull ImageView viewRIGHT,
      @NonNull ImageView viewUP) {
    // Each field is assigned once here and never changed, so the binding keeps pointing at the
    // views found at bind time.
    this.rootView = rootView;
    this.btnShowReservations = btnShowReservations;
    this.continueButton = continueButton;
    this.emptyInputInfoField = emptyInputInfoField;
    this.errorMessage = errorMessage;
    this.finishAboard = finishAboard;
    this.guideLineHorizontal80 = guideLineHorizontal80;
    this.guidelineHorizontal20 = guidelineHorizontal20;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical90 = guidelineVertical90;
    this.include = include;
    this.inputInfo = inputInfo;
    this.inputInfoLabel = inputInfoLabel;
    this.introText = introText;
    this.qrSection = qrSection;
    this.qrSectionImage = qrSectionImage;
    this.qrSectionLabel = qrSectionLabel;
    this.root = root;
    this.txvOnBoardWtReserv = txvOnBoardWtReserv;
    this.txvOnBoardWthReserv = txvOnBoardWthReserv;
    this.txvTotalAboarded = txvTotalAboarded;
    this.txvTotalReserved = txvTotalReserved;
    this.viewDOWN = viewDOWN;
    this.viewLEFT = viewLEFT;
    this.viewRIGHT = viewRIGHT;
    this.viewUP = viewUP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root, not parent, comes back for bind. A true
    // attachToParent then requires a non-null parent, and the root is added after inflation and
    // before any lookups.
    View root = inflater.inflate(R.layout.activity_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: checks follow field order, so if both errorMessage and
      // viewUP were absent the exception would name errorMessage.
      id = R.id.btn_showReservations;
      AppCompatButton btnShowReservations = ViewBindings.findChildViewById(rootView, id);
      if (btnShowReservations == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emptyInputInfoField;
      ImageView emptyInputInfoField = ViewBindings.findChildViewById(rootView, id);
      if (emptyInputInfoField == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.finishAboard;
      TextView finishAboard = ViewBindings.findChildViewById(rootView, id);
      if (finishAboard == null) {
        break missingId;
      }

      // Guidelines are checked just like visible views, so removing one from the layout makes bind
      // throw.
      id = R.id.guideLineHorizontal80;
      Guideline guideLineHorizontal80 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHorizontal80 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal20;
      Guideline guidelineHorizontal20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal20 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical10;
      Guideline guidelineVertical10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical90;
      Guideline guidelineVertical90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical90 == null) {
        break missingId;
      }

      // The nested binding is built as soon as the include view is found, before the later ids are
      // checked.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderOnboardingBinding binding_include = TemplateHeaderOnboardingBinding.bind(include);

      // inputInfo is typed as the Material TextInputEditText, so the layout must declare that
      // class or a subclass under this id.
      id = R.id.inputInfo;
      TextInputEditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.inputInfoLabel;
      TextView inputInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoLabel == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The generic findChildViewById result is assigned to SurfaceView, so a view of another type
      // under this id would fail with ClassCastException at this assignment rather than with the
      // missing-view error.
      id = R.id.qrSection;
      SurfaceView qrSection = ViewBindings.findChildViewById(rootView, id);
      if (qrSection == null) {
        break missingId;
      }

      id = R.id.qrSectionImage;
      ImageView qrSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (qrSectionImage == null) {
        break missingId;
      }

      id = R.id.qrSectionLabel;
      TextView qrSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrSectionLabel == null) {
        break missingId;
      }

      // A cast, not a lookup, so no id is recorded, and a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      // The four txv ids mix underscores and capitals while the field names drop the underscore;
      // for example, txv_TotalReserved becomes txvTotalReserved.
      id = R.id.txv_onBoardWtReserv;
      TextView txvOnBoardWtReserv = ViewBindings.findChildViewById(rootView, id);
      if (txvOnBoardWtReserv == null) {
        break missingId;
      }

      id = R.id.txv_onBoardWthReserv;
      TextView txvOnBoardWthReserv = ViewBindings.findChildViewById(rootView, id);
      if (txvOnBoardWthReserv == null) {
        break missingId;
      }

      id = R.id.txv_totalAboarded;
      TextView txvTotalAboarded = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalAboarded == null) {
        break missingId;
      }

      id = R.id.txv_TotalReserved;
      TextView txvTotalReserved = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalReserved == null) {
        break missingId;
      }

      // The four direction images are looked up last; because checking stops at the first gap, a
      // layout lacking all four reports only viewDOWN.
      id = R.id.viewDOWN;
      ImageView viewDOWN = ViewBindings.findChildViewById(rootView, id);
      if (viewDOWN == null) {
        break missingId;
      }

      id = R.id.viewLEFT;
      ImageView viewLEFT = ViewBindings.findChildViewById(rootView, id);
      if (viewLEFT == null) {
        break missingId;
      }

      id = R.id.viewRIGHT;
      ImageView viewRIGHT = ViewBindings.findChildViewById(rootView, id);
      if (viewRIGHT == null) {
        break missingId;
      }

      id = R.id.viewUP;
      ImageView viewUP = ViewBindings.findChildViewById(rootView, id);
      if (viewUP == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which follows the same field
      // order as the lookups above.
      return new ActivityTravelBinding((LinearLayout) rootView, btnShowReservations, continueButton,
          emptyInputInfoField, errorMessage, finishAboard, guideLineHorizontal80,
          guidelineHorizontal20, guidelineVertical10, guidelineVertical90, binding_include,
          inputInfo, inputInfoLabel, introText, qrSection, qrSectionImage, qrSectionLabel, root,
          txvOnBoardWtReserv, txvOnBoardWthReserv, txvTotalAboarded, txvTotalReserved, viewDOWN,
          viewLEFT, viewRIGHT, viewUP);
    }
    // id holds whichever constant the failing step last assigned, so the name comes from that
    // step; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
