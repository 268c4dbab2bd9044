/*
 * Binds the activity_ubicacion_no_encontrada layout: two text inputs, their labels, an intro text,
 * a continue button and a header include inside a ConstraintLayout root. The inflate methods
 * create the view tree and delegate to bind. bind resolves each child by id in a fixed order and
 * wraps the include in a TemplateHeaderBinding. It either returns a fully populated binding or
 * throws, naming the first id it could not find. Callers read the public final fields directly,
 * and getRoot gives the top view to place on screen.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

public final class ActivityUbicacionNoEncontradaBinding implements ViewBinding {
  /**
   * The top view passed to bind; the root field below points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText columnInputText;

  @NonNull
  public final TextView columnsLabel;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TextView inputInfoLabel;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView problemDescriptionLabel;

  @NonNull
  public final LinearLayout problemDescriptionLayout;

  @NonNull
  public final TextInputEditText problemDescriptionTextInput;

  /**
   * Same object as rootView, obtained by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ActivityUbicacionNoEncontradaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText columnInputText, @NonNull TextView columnsLabel,
      @NonNull AppCompatButton continueButton, @NonNull TemplateHeaderBinding include,
      @NonNull TextView inputInfoLabel, @NonNull TextView introText,
      @NonNull TextView problemDescriptionLabel, @NonNull LinearLayout problemDescriptionLayout,
      @NonNull TextInputEditText problemDescriptionTextInput, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.columnInputText = columnInputText;
    this.columnsLabel = columnsLabel;
    this.continueButton = continueButton;
    this.include = include;
    this.inputInfoLabel = inputInfoLabel;
    this.introText = introText;
    this.problemDescriptionLabel = problemDescriptionLabel;
    this.problemDescriptionLayout = problemDescriptionLayout;
    this.problemDescriptionTextInput = problemDescriptionTextInput;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbicacionNoEncontradaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbicacionNoEncontradaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root. Attaching by hand
    // keeps bind's argument the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_ubicacion_no_encontrada, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbicacionNoEncontradaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this block to the throw, with id left at the failing lookup. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.columnInputText;
      TextInputEditText columnInputText = ViewBindings.findChildViewById(rootView, id);
      if (columnInputText == null) {
        break missingId;
      }

      id = R.id.columnsLabel;
      TextView columnsLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnsLabel == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is first found as a plain View so its absence is reported like any other view;
      // its inner views are then bound by the header binding.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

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

      id = R.id.problemDescriptionLabel;
      TextView problemDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionLabel == null) {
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

      // Cast done after all the lookups; a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityUbicacionNoEncontradaBinding((ConstraintLayout) rootView, columnInputText,
          columnsLabel, continueButton, binding_include, inputInfoLabel, introText,
          problemDescriptionLabel, problemDescriptionLayout, problemDescriptionTextInput, root);
    }
    // For example, with columnInputText present but columnsLabel absent, id is R.id.columnsLabel
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
