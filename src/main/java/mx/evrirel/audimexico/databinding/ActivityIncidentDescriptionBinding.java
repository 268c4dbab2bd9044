/*
 * Binds the views of the activity_incident_description layout to typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks each required child in a
 * fixed order and throws on the first one missing. The root is stored twice: as the private
 * rootView behind getRoot and as the public root field. Both come from the same cast of the view
 * given to bind.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

public final class ActivityIncidentDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView countChars;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextInputEditText descriptionProblem;

  @NonNull
  public final TextView descriptionProblemLabel;

  @NonNull
  public final LinearLayout descriptionProblemLayout;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final CardView pickBtn;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final LinearLayout problemDescriptionLayout;

  @NonNull
  public final TextInputEditText problemDescriptionTextInput;

  /**
   * Same object as rootView. bind passes one cast view for both, so this public field simply
   * exposes the root without a call to getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Stores references only; every argument has already been found non-null by bind, and root and
   * rootView arrive as the same instance.
   */
  private ActivityIncidentDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView countChars,
      @NonNull ImageView deleteBtn, @NonNull TextInputEditText descriptionProblem,
      @NonNull TextView descriptionProblemLabel, @NonNull LinearLayout descriptionProblemLayout,
      @NonNull TemplateHeaderBinding include, @NonNull CardView pickBtn, @NonNull ImageView preview,
      @NonNull LinearLayout previewContainer, @NonNull LinearLayout problemDescriptionLayout,
      @NonNull TextInputEditText problemDescriptionTextInput, @NonNull RelativeLayout root,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countChars = countChars;
    this.deleteBtn = deleteBtn;
    this.descriptionProblem = descriptionProblem;
    this.descriptionProblemLabel = descriptionProblemLabel;
    this.descriptionProblemLayout = descriptionProblemLayout;
    this.include = include;
    this.pickBtn = pickBtn;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.problemDescriptionLayout = problemDescriptionLayout;
    this.problemDescriptionTextInput = problemDescriptionTextInput;
    this.root = root;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the returned view is the
    // layout root, which bind expects, and not the parent.
    View root = inflater.inflate(R.layout.activity_incident_description, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first, so the exception names the first missing view in this order.
   * If continueButton and switcher are both absent, only continueButton is reported.
   */
  @NonNull
  public static ActivityIncidentDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countChars;
      TextView countChars = ViewBindings.findChildViewById(rootView, id);
      if (countChars == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.descriptionProblem;
      TextInputEditText descriptionProblem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProblem == null) {
        break missingId;
      }

      id = R.id.descriptionProblemLabel;
      TextView descriptionProblemLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProblemLabel == null) {
        break missingId;
      }

      id = R.id.descriptionProblemLayout;
      LinearLayout descriptionProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProblemLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View and wrapped by TemplateHeaderBinding.bind, which resolves the
      // header's own children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.pickBtn;
      CardView pickBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickBtn == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.problemDescriptionLayout;
      LinearLayout problemDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.problemDescriptionTextInput;
      TextInputEditText problemDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionTextInput == null) {
        break missingId;
      }

      // No lookup is done for root; it is rootView itself. The cast comes before the switcher
      // lookup, so a root that is not a RelativeLayout throws a ClassCastException here before
      // switcher is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and the same instance is also passed as
      // root.
      return new ActivityIncidentDescriptionBinding((RelativeLayout) rootView, continueButton,
          countChars, deleteBtn, descriptionProblem, descriptionProblemLabel,
          descriptionProblemLayout, binding_include, pickBtn, preview, previewContainer,
          problemDescriptionLayout, problemDescriptionTextInput, root, switcher);
    }
    // Turns the last assigned id into its resource name so the message identifies the missing view
    // by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
