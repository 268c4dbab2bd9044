/*
 * Gives typed access to the views of fragment_confirmation_phone_card_dialog: accept and cancel
 * buttons, two images, title, body and description texts, a close button, and a radio group with
 * rNo and rYes. inflate builds the view tree and passes its root to bind. bind checks each
 * required child in a fixed order, throws naming the first one absent, and otherwise constructs
 * the binding. The ConstraintLayout root doubles as linearLayout. textDescription is typed as the
 * project's own text view class from mx.evrirel.widgets, so the view under that id must be of that
 * class.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.AudiTextView;

public final class FragmentConfirmationPhoneCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Alias of rootView, filled by casting the root rather than by a child search.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * rNo, rYes and radioGroup are each looked up on their own from the root; bind does not check
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rNo;

  @NonNull
  public final RadioButton rYes;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AudiTextView textDescription;

  /**
   * Private and reached only from bind, once every lookup has returned a non-null view.
   */
  private FragmentConfirmationPhoneCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull ImageView cancelImage, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull ImageView dialogImage,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout linearLayout,
      @NonNull RadioButton rNo, @NonNull RadioButton rYes, @NonNull RadioGroup radioGroup,
      @NonNull AudiTextView textDescription) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.cancelImage = cancelImage;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
    this.rNo = rNo;
    this.rYes = rYes;
    this.radioGroup = radioGroup;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationPhoneCardDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the result stays detached until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationPhoneCardDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent,
    // and bind always receives that root. Attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_phone_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationPhoneCardDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so breaking out leaves it on the first view not found.
    // Views are checked in the listed order, starting with acceptBtn.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelImage;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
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

      // No lookup here: the child search skips the root, so the root is cast directly, and a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.rNo;
      RadioButton rNo = ViewBindings.findChildViewById(rootView, id);
      if (rNo == null) {
        break missingId;
      }

      id = R.id.rYes;
      RadioButton rYes = ViewBindings.findChildViewById(rootView, id);
      if (rYes == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_description;
      // Assigning to the custom type casts the found view, so a view of another class under
      // text_description throws ClassCastException rather than leading to the missing-view path.
      AudiTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new FragmentConfirmationPhoneCardDialogBinding((ConstraintLayout) rootView, acceptBtn,
          cancelBtn, cancelImage, dialogBody, dialogCloseBtn, dialogImage, dialogTitle,
          linearLayout, rNo, rYes, radioGroup, textDescription);
    }
    // Only the break path gets here; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
