/*
 * Binds the item_request_open layout to typed fields: a LinearLayout root with one nested
 * LinearLayout and four TextViews. Callers go through inflate, which creates the tree and
 * delegates to bind, or call bind on a view they already have. bind finds each of the five
 * children once before the private constructor runs, so every field is non-null.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemRequestOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so bind fails with ClassCastException if the view with this id in the
   * layout is of an unrelated type.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout linearUnidad;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubUnit;

  private ItemRequestOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull LinearLayout linearUnidad, @NonNull TextView txtDate, @NonNull TextView txtStatus,
      @NonNull TextView txtSubUnit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.linearUnidad = linearUnidad;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtSubUnit = txtSubUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_request_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestOpenBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Checks run in field order: if btnDelete and linearUnidad exist but txtDate does not, id is
    // left at R.id.txtDate and txtStatus and txtSubUnit are never looked up.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.linearUnidad;
      LinearLayout linearUnidad = ViewBindings.findChildViewById(rootView, id);
      if (linearUnidad == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubUnit;
      TextView txtSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUnit == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemRequestOpenBinding((LinearLayout) rootView, btnDelete, linearUnidad, txtDate,
          txtStatus, txtSubUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
