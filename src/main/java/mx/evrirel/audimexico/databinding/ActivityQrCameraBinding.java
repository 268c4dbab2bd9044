/*
 * Gives typed access to the views of the QR camera screen layout: a SurfaceView, a text input with
 * its label and status icons, error texts, header buttons, several further ImageViews and four
 * ConstraintLayout guidelines. inflate builds the tree from R.layout.activity_qr_camera and
 * delegates to bind. bind looks up every required child by ID in a fixed order and calls the
 * private constructor only when each one was found. An absent view stops binding with an exception
 * naming that view's resource, so callers never receive a partial binding. The class has no
 * behaviour of its own beyond storing the references.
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

public final class ActivityQrCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeHeaderBtn;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView emptyInputInfoField;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Guideline guideLineHorizontal80;

  @NonNull
  public final Guideline guidelineHorizontal20;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final ImageView helpHeaderBtn;

  @NonNull
  public final TextInputEditText inputInfo;

  @NonNull
  public final TextView inputInfoErrorMessage;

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

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView successInputInfo;

  @NonNull
  public final ImageView viewDOWN;

  @NonNull
  public final ImageView viewLEFT;

  @NonNull
  public final ImageView viewRIGHT;

  @NonNull
  public final ImageView viewUP;

  /**
   * Private, and takes all 23 references in the order bind collects them. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind, kept in matching
   * positions.
   */
  private ActivityQrCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeHeaderBtn,
      @NonNull AppCompatButton continueButton, @NonNull ImageView emptyInputInfoField,
      @NonNull TextView errorMessage, @NonNull Guideline guideLineHorizontal80,
      @NonNull Guideline guidelineHorizontal20, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical90, @NonNull ImageView helpHeaderBtn,
      @NonNull TextInputEditText inputInfo, @NonNull TextView inputInfoErrorMessage,
      @NonNull TextView inputInfoLabel, @NonNull TextView introText, @NonNull SurfaceView qrSection,
      @NonNull ImageView qrSectionImage, @NonNull TextView qrSectionLabel,
      @NonNull LinearLayout root, @NonNull ImageView successInputInfo, @NonNull ImageView viewDOWN,
      @NonNull ImageView viewLEFT, @NonNull ImageView viewRIGHT, @NonNull ImageView viewUP) {
    this.rootView = rootView;
    this.closeHeaderBtn = closeHeaderBtn;
    this.continueButton = continueButton;
    this.emptyInputInfoField = emptyInputInfoField;
    this.errorMessage = errorMessage;
    this.guideLineHorizontal80 = guideLineHorizontal80;
    this.guidelineHorizontal20 = guidelineHorizontal20;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical90 = guidelineVertical90;
    this.helpHeaderBtn = helpHeaderBtn;
    this.inputInfo = inputInfo;
    this.inputInfoErrorMessage = inputInfoErrorMessage;
    this.inputInfoLabel = inputInfoLabel;
    this.introText = introText;
    this.qrSection = qrSection;
    this.qrSectionImage = qrSectionImage;
    this.qrSectionLabel = qrSectionLabel;
    this.root = root;
    this.successInputInfo = successInputInfo;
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

  /**
   * Overload with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityQrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind always receives the layout's own root, then adds it to
   * the parent only on request. attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityQrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCameraBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a lookup fails it still holds that view's ID for the
    // error message.
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor call and reaching
    // the exception. The lookup order therefore decides which ID is reported when several are
    // missing; for example, with both errorMessage and viewUP absent, errorMessage is named.
    missingId: {
      id = R.id.closeHeaderBtn;
      ImageView closeHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeHeaderBtn == null) {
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

      id = R.id.helpHeaderBtn;
      ImageView helpHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpHeaderBtn == null) {
        break missingId;
      }

      id = R.id.inputInfo;
      // Looked up with its Material type, so a view of another class at this ID would fail the
      // assignment with a ClassCastException rather than the missing-view message.
      TextInputEditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.inputInfoErrorMessage;
      TextView inputInfoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoErrorMessage == null) {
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

      // The root is not searched for; the passed view itself is cast, so a root of another type
      // throws a ClassCastException here, and id is left unchanged.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.successInputInfo;
      ImageView successInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (successInputInfo == null) {
        break missingId;
      }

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

      // Reached only after all lookups succeeded, so every argument is non-null, as the @NonNull
      // fields require.
      return new ActivityQrCameraBinding((LinearLayout) rootView, closeHeaderBtn, continueButton,
          emptyInputInfoField, errorMessage, guideLineHorizontal80, guidelineHorizontal20,
          guidelineVertical10, guidelineVertical90, helpHeaderBtn, inputInfo, inputInfoErrorMessage,
          inputInfoLabel, introText, qrSection, qrSectionImage, qrSectionLabel, root,
          successInputInfo, viewDOWN, viewLEFT, viewRIGHT, viewUP);
    }
    // Converts the failing ID to its resource name, of the form package:id/entry, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
