/*
 * Binds the views of fragment_confirmation_report, whose root is a ScrollView, to typed fields.
 * These are a title and body, a text input with its LinearLayout, a RatingBar, an accept button
 * and a close button. inflate passes the inflated root to bind, which resolves every child in
 * order, throws on the first one missing, and then calls the private constructor. Here
 * linearLayout is a separate ConstraintLayout found inside the scroll view and is not an alias of
 * the root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationReportBinding implements ViewBinding {
  /**
   * A ScrollView, so getRoot returns that type; the ConstraintLayout content sits below it in
   * linearLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final TextInputEditText descriptionProblem;

  @NonNull
  public final LinearLayout descriptionProblemLayout;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A real descendant with id linearLayout, distinct from rootView, unlike the bindings whose root
   * is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Typed as a RatingBar, so the view with id switchQuestion must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar switchQuestion;

  /**
   * Private; only bind builds instances, and only after all eight lookups have returned views.
   */
  private FragmentConfirmationReportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull TextInputEditText descriptionProblem,
      @NonNull LinearLayout descriptionProblemLayout, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout linearLayout, @NonNull RatingBar switchQuestion) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.descriptionProblem = descriptionProblem;
    this.descriptionProblemLayout = descriptionProblemLayout;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
    this.switchQuestion = switchQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the ScrollView itself; given true, it would
    // return the parent and the ScrollView cast in bind would fail. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_confirmation_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id follows the current lookup, so a break reports the first view missing in the order
    // acceptBtn, descriptionProblem and onward.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.descriptionProblem;
      TextInputEditText descriptionProblem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProblem == null) {
        break missingId;
      }

      id = R.id.descriptionProblemLayout;
      LinearLayout descriptionProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProblemLayout == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Looked up like any child because the root here is the ScrollView; this ConstraintLayout is
      // a descendant, and a null result sends control to the error path.
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.switchQuestion;
      RatingBar switchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (switchQuestion == null) {
        break missingId;
      }

      // Runs only after every child was found; the ScrollView cast throws ClassCastException if
      // the layout root is of another type.
      return new FragmentConfirmationReportBinding((ScrollView) rootView, acceptBtn,
          descriptionProblem, descriptionProblemLayout, dialogBody, dialogCloseBtn, dialogTitle,
          linearLayout, switchQuestion);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
