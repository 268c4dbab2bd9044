/*
 * Binds the cardview_services_enabled_one_element layout, a LinearLayout root with one image and
 * one label, to typed fields. inflate builds the views and passes the root to bind. bind must find
 * both children before it constructs an instance, and throws a NullPointerException naming the
 * first missing ID if it cannot.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewServicesEnabledOneElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageElement;

  @NonNull
  public final TextView nameElement;

  private CardviewServicesEnabledOneElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElement, @NonNull TextView nameElement) {
    this.rootView = rootView;
    this.imageElement = imageElement;
    this.nameElement = nameElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewServicesEnabledOneElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewServicesEnabledOneElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the root's layout params; the root is added
    // to parent below, and only when asked.
    View root = inflater.inflate(R.layout.cardview_services_enabled_one_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewServicesEnabledOneElementBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search, so when a null breaks out of this block, id still
    // holds the view that was not found. If imageElement exists but nameElement does not, the
    // message names R.id.nameElement.
    missingId: {
      id = R.id.imageElement;
      ImageView imageElement = ViewBindings.findChildViewById(rootView, id);
      if (imageElement == null) {
        break missingId;
      }

      id = R.id.nameElement;
      TextView nameElement = ViewBindings.findChildViewById(rootView, id);
      if (nameElement == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new CardviewServicesEnabledOneElementBinding((LinearLayout) rootView, imageElement,
          nameElement);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
