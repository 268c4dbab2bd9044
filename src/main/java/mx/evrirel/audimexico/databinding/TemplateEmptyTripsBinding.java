/*
 * Binds the template_empty_trips layout, whose root is a ConstraintLayout, to an ImageView, an
 * AppCompatButton and a TextView. inflate creates the tree and passes its root to bind. bind finds
 * the three children by id; it either returns a binding that holds them or throws, naming the
 * first id it could not find. The binding holds only these final references.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateEmptyTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as AppCompatButton, so the view with id reserveBtn must be that class or a subclass for
   * the lookup's result to be assigned.
   */
  @NonNull
  public final AppCompatButton reserveBtn;

  @NonNull
  public final TextView tvEmptyBooking;

  private TemplateEmptyTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatButton reserveBtn,
      @NonNull TextView tvEmptyBooking) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.reserveBtn = reserveBtn;
    this.tvEmptyBooking = tvEmptyBooking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateEmptyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateEmptyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the inflater returns this layout's root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.template_empty_trips, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateEmptyTripsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when image_view and tv_empty_booking are both absent, the message names
      // image_view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reserveBtn;
      AppCompatButton reserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (reserveBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_booking;
      TextView tvEmptyBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBooking == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TemplateEmptyTripsBinding((ConstraintLayout) rootView, imageView, reserveBtn,
          tvEmptyBooking);
    }
    // Only reached via break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
