/*
 * Binds the cardview_asesor_rh layout, a ConstraintLayout root with one required text view. The
 * inflate methods create the tree and bind wraps it. bind either returns a binding holding that
 * text view or throws naming its id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file cardview_asesor_rh.xml.
 */
public final class CardviewAsesorRhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleRh;

  private CardviewAsesorRhBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitleRh) {
    this.rootView = rootView;
    this.tvTitleRh = tvTitleRh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAsesorRhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAsesorRhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when attachToParent is true, is
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_asesor_rh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAsesorRhBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup this block has two outcomes. Either tvTitleRh is found and returned in
    // the binding, or the block breaks with id already set to R.id.tvTitleRh for the message.
    missingId: {
      id = R.id.tvTitleRh;
      TextView tvTitleRh = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRh == null) {
        break missingId;
      }

      return new CardviewAsesorRhBinding((ConstraintLayout) rootView, tvTitleRh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
