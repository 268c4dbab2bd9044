/*
 * Holds typed references to the views of the activity_ideas_status layout so callers can reach
 * each one without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root they already have.
 * bind looks up every required child by resource id in a fixed order and builds the object only
 * once all of them are found. The first absent id ends the search and is reported in a
 * NullPointerException. The header section is wrapped in its own TemplateHeaderBinding instead of
 * being kept as a plain view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityIdeasStatusBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot; bind sets it by
   * casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualSituationField;

  @NonNull
  public final TextView actualSituationLabel;

  @NonNull
  public final CardView additionalDocumentBtn;

  @NonNull
  public final TextView additionalDocumentsLabel;

  @NonNull
  public final TextView additionalFileName;

  @NonNull
  public final CardView afterPhoto;

  @NonNull
  public final TextView afterPhotoFileName;

  @NonNull
  public final CardView beforePhoto;

  @NonNull
  public final TextView beforePhotoFileName;

  @NonNull
  public final TextView beneficiosField;

  @NonNull
  public final TextView beneficiosLabel;

  @NonNull
  public final TextView campaignInput;

  @NonNull
  public final TextView campaignLabel;

  @NonNull
  public final TextView experimentLabel;

  @NonNull
  public final TextView experimentText;

  /**
   * Nested binding for the view found under R.id.include; bind builds it with
   * TemplateHeaderBinding.bind, so the header's own children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TextView isPossibleIdea;

  @NonNull
  public final TextView propuestaField;

  @NonNull
  public final TextView propuestaLabel;

  @NonNull
  public final TextView responsableLabel;

  @NonNull
  public final TextView responsableNameField;

  @NonNull
  public final CoordinatorLayout statusCoordinator;

  @NonNull
  public final TextView statusField;

  /**
   * Private so instances come only from bind, which passes views already checked for null; the
   * constructor itself does no checks and only stores each reference.
   */
  private ActivityIdeasStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualSituationField, @NonNull TextView actualSituationLabel,
      @NonNull CardView additionalDocumentBtn, @NonNull TextView additionalDocumentsLabel,
      @NonNull TextView additionalFileName, @NonNull CardView afterPhoto,
      @NonNull TextView afterPhotoFileName, @NonNull CardView beforePhoto,
      @NonNull TextView beforePhotoFileName, @NonNull TextView beneficiosField,
      @NonNull TextView beneficiosLabel, @NonNull TextView campaignInput,
      @NonNull TextView campaignLabel, @NonNull TextView experimentLabel,
      @NonNull TextView experimentText, @NonNull TemplateHeaderBinding include,
      @NonNull TextView isPossibleIdea, @NonNull TextView propuestaField,
      @NonNull TextView propuestaLabel, @NonNull TextView responsableLabel,
      @NonNull TextView responsableNameField, @NonNull CoordinatorLayout statusCoordinator,
      @NonNull TextView statusField) {
    this.rootView = rootView;
    this.actualSituationField = actualSituationField;
    this.actualSituationLabel = actualSituationLabel;
    this.additionalDocumentBtn = additionalDocumentBtn;
    this.additionalDocumentsLabel = additionalDocumentsLabel;
    this.additionalFileName = additionalFileName;
    this.afterPhoto = afterPhoto;
    this.afterPhotoFileName = afterPhotoFileName;
    this.beforePhoto = beforePhoto;
    this.beforePhotoFileName = beforePhotoFileName;
    this.beneficiosField = beneficiosField;
    this.beneficiosLabel = beneficiosLabel;
    this.campaignInput = campaignInput;
    this.campaignLabel = campaignLabel;
    this.experimentLabel = experimentLabel;
    this.experimentText = experimentText;
    this.include = include;
    this.isPossibleIdea = isPossibleIdea;
    this.propuestaField = propuestaField;
    this.propuestaLabel = propuestaLabel;
    this.responsableLabel = responsableLabel;
    this.responsableNameField = responsableNameField;
    this.statusCoordinator = statusCoordinator;
    this.statusField = statusField;
  }

  /**
   * Returns the exact view object handed to bind, typed as RelativeLayout, which narrows the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityIdeasStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeasStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is done by hand below, because inflating with attach set to true would return the
    // parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_ideas_status, parent, false);
    // When attachToParent is true the caller must supply a non-null parent; otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and throws if any is absent. Example: if only
   * statusField is missing, every earlier lookup succeeds, id ends as R.id.statusField, and the
   * message names that id.
   */
  @NonNull
  public static ActivityIdeasStatusBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names exactly the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit. A null lookup breaks to the error path below,
    // and full success returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.actualSituationField;
      TextView actualSituationField = ViewBindings.findChildViewById(rootView, id);
      if (actualSituationField == null) {
        break missingId;
      }

      id = R.id.actualSituationLabel;
      TextView actualSituationLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualSituationLabel == null) {
        break missingId;
      }

      id = R.id.additionalDocumentBtn;
      CardView additionalDocumentBtn = ViewBindings.findChildViewById(rootView, id);
      if (additionalDocumentBtn == null) {
        break missingId;
      }

      id = R.id.additionalDocumentsLabel;
      TextView additionalDocumentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalDocumentsLabel == null) {
        break missingId;
      }

      id = R.id.additionalFileName;
      TextView additionalFileName = ViewBindings.findChildViewById(rootView, id);
      if (additionalFileName == null) {
        break missingId;
      }

      id = R.id.afterPhoto;
      CardView afterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (afterPhoto == null) {
        break missingId;
      }

      id = R.id.afterPhotoFileName;
      TextView afterPhotoFileName = ViewBindings.findChildViewById(rootView, id);
      if (afterPhotoFileName == null) {
        break missingId;
      }

      id = R.id.beforePhoto;
      CardView beforePhoto = ViewBindings.findChildViewById(rootView, id);
      if (beforePhoto == null) {
        break missingId;
      }

      id = R.id.beforePhotoFileName;
      TextView beforePhotoFileName = ViewBindings.findChildViewById(rootView, id);
      if (beforePhotoFileName == null) {
        break missingId;
      }

      id = R.id.beneficiosField;
      TextView beneficiosField = ViewBindings.findChildViewById(rootView, id);
      if (beneficiosField == null) {
        break missingId;
      }

      id = R.id.beneficiosLabel;
      TextView beneficiosLabel = ViewBindings.findChildViewById(rootView, id);
      if (beneficiosLabel == null) {
        break missingId;
      }

      id = R.id.campaignInput;
      TextView campaignInput = ViewBindings.findChildViewById(rootView, id);
      if (campaignInput == null) {
        break missingId;
      }

      id = R.id.campaignLabel;
      TextView campaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignLabel == null) {
        break missingId;
      }

      id = R.id.experimentLabel;
      TextView experimentLabel = ViewBindings.findChildViewById(rootView, id);
      if (experimentLabel == null) {
        break missingId;
      }

      id = R.id.experimentText;
      TextView experimentText = ViewBindings.findChildViewById(rootView, id);
      if (experimentText == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, since the type of the included header's root is left to
      // TemplateHeaderBinding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.isPossibleIdea;
      TextView isPossibleIdea = ViewBindings.findChildViewById(rootView, id);
      if (isPossibleIdea == null) {
        break missingId;
      }

      id = R.id.propuestaField;
      TextView propuestaField = ViewBindings.findChildViewById(rootView, id);
      if (propuestaField == null) {
        break missingId;
      }

      id = R.id.propuestaLabel;
      TextView propuestaLabel = ViewBindings.findChildViewById(rootView, id);
      if (propuestaLabel == null) {
        break missingId;
      }

      id = R.id.responsableLabel;
      TextView responsableLabel = ViewBindings.findChildViewById(rootView, id);
      if (responsableLabel == null) {
        break missingId;
      }

      id = R.id.responsableNameField;
      TextView responsableNameField = ViewBindings.findChildViewById(rootView, id);
      if (responsableNameField == null) {
        break missingId;
      }

      // The resource id is status_coordinator while the field is statusCoordinator, so renaming
      // the id in the layout means changing this line as well.
      id = R.id.status_coordinator;
      CoordinatorLayout statusCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (statusCoordinator == null) {
        break missingId;
      }

      id = R.id.statusField;
      TextView statusField = ViewBindings.findChildViewById(rootView, id);
      if (statusField == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException even after every lookup succeeded.
      return new ActivityIdeasStatusBinding((RelativeLayout) rootView, actualSituationField,
          actualSituationLabel, additionalDocumentBtn, additionalDocumentsLabel, additionalFileName,
          afterPhoto, afterPhotoFileName, beforePhoto, beforePhotoFileName, beneficiosField,
          beneficiosLabel, campaignInput, campaignLabel, experimentLabel, experimentText,
          binding_include, isPossibleIdea, propuestaField, propuestaLabel, responsableLabel,
          responsableNameField, statusCoordinator, statusField);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
