/*
 * Binds the COVID information dialog layout to typed fields: an accept button, an image, body and
 * mail text, and the phone row container. The inflate overloads build the layout and delegate to
 * bind, which may also be called on a root inflated elsewhere. bind requires every listed child to
 * be present below the root. It reports the first absent one by resource name in a
 * NullPointerException.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.AudiTextView;

public final class FragmentCovidDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AudiTextView dialogBody;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AudiTextView textCovidMail;

  @NonNull
  public final LinearLayout textCovidPhone;

  private FragmentCovidDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AudiTextView dialogBody,
      @NonNull ImageView dialogImage, @NonNull ConstraintLayout linearLayout,
      @NonNull AudiTextView textCovidMail, @NonNull LinearLayout textCovidPhone) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.dialogBody = dialogBody;
    this.dialogImage = dialogImage;
    this.linearLayout = linearLayout;
    this.textCovidMail = textCovidMail;
    this.textCovidPhone = textCovidPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCovidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCovidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root, given layout params
    // from the parent when one is passed. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_covid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      AudiTextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      // Unlike the other fields, this is the root cast to ConstraintLayout rather than a lookup,
      // so it cannot be absent. A root of another type fails here with ClassCastException before
      // the last two lookups run.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.text_covid_mail;
      AudiTextView textCovidMail = ViewBindings.findChildViewById(rootView, id);
      if (textCovidMail == null) {
        break missingId;
      }

      id = R.id.text_covid_phone;
      // The generic lookup result is assigned to a LinearLayout, so the view under this id must be
      // one, or the assignment throws ClassCastException.
      LinearLayout textCovidPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCovidPhone == null) {
        break missingId;
      }

      return new FragmentCovidDialogBinding((ConstraintLayout) rootView, acceptBtn, dialogBody,
          dialogImage, linearLayout, textCovidMail, textCovidPhone);
    }
    // id is the last one tried before the break. If text_covid_mail and text_covid_phone are both
    // absent, the message names text_covid_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
