/*
 * Inflates or wraps the item_aptitud_open layout, a LinearLayout root with three required
 * TextViews that bind finds by id in the order btnDelete, txtOU, txtSubUnidad. The first one not
 * found stops the lookup and raises a NullPointerException naming it, so a returned binding holds
 * all three views.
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

public final class ItemAptitudOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView txtOU;

  @NonNull
  public final TextView txtSubUnidad;

  private ItemAptitudOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView txtOU, @NonNull TextView txtSubUnidad) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtOU = txtOU;
    this.txtSubUnidad = txtSubUnidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAptitudOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAptitudOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachToParent true with a null parent makes the
    // addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_aptitud_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAptitudOpenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both txtOU and txtSubUnidad are absent,
      // only txtOU is reported.
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtOU;
      TextView txtOU = ViewBindings.findChildViewById(rootView, id);
      if (txtOU == null) {
        break missingId;
      }

      id = R.id.txtSubUnidad;
      TextView txtSubUnidad = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUnidad == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new ItemAptitudOpenBinding((LinearLayout) rootView, btnDelete, txtOU, txtSubUnidad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
