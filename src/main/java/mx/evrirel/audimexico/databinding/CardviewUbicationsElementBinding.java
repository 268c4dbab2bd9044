/*
 * Binds the ubications list element layout, a LinearLayout root with one required name text, to a
 * typed field. The inflate overloads call bind, which throws a NullPointerException if that text
 * is missing.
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

public final class CardviewUbicationsElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ubicationName;

  private CardviewUbicationsElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ubicationName) {
    this.rootView = rootView;
    this.ubicationName = ubicationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUbicationsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUbicationsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_ubications_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUbicationsElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id = R.id.ubication_name;
    // The single lookup searches below the root, and the id is kept in a local so the failure
    // message can name it.
    TextView ubicationName = ViewBindings.findChildViewById(rootView, id);
    if (ubicationName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the child was found.
    return new CardviewUbicationsElementBinding((LinearLayout) rootView, ubicationName);
  }
}
