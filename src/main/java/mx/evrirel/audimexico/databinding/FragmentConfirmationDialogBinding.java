/*
 * Binds the confirmation dialog layout to final typed fields: a ConstraintLayout with an image, a
 * title and two guidelines. inflate builds the tree and passes it to bind. bind casts the root,
 * then resolves the four children by id in order before calling the private constructor. A missing
 * child aborts with a NullPointerException naming it, so no partly filled binding is returned.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationDialogBinding implements ViewBinding {
  /**
   * Same object as dialogContainer, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * The guidelines are required like the visible views, so a layout without them fails bind.
   */
  @NonNull
  public final Guideline dialogGuideHorizontal;

  @NonNull
  public final Guideline dialogGuideVertical;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so bind is the only caller.
   */
  private FragmentConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull Guideline dialogGuideHorizontal,
      @NonNull Guideline dialogGuideVertical, @NonNull ImageView dialogImage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogGuideHorizontal = dialogGuideHorizontal;
    this.dialogGuideVertical = dialogGuideVertical;
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. addView below runs only when attachToParent is true, and
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.dialogGuideHorizontal;
      Guideline dialogGuideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideHorizontal == null) {
        break missingId;
      }

      id = R.id.dialogGuideVertical;
      Guideline dialogGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideVertical == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new FragmentConfirmationDialogBinding((ConstraintLayout) rootView, dialogContainer,
          dialogGuideHorizontal, dialogGuideVertical, dialogImage, dialogTitle);
    }
    // For example, a missing vertical guideline gives "Missing required view with ID:
    // mx.evrirel.audimexico:id/dialogGuideVertical".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
