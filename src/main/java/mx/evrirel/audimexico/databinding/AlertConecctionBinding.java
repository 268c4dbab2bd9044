/*
 * Binds the alert_conecction layout: two image views and a text view inside a LinearLayout root.
 * The inflate methods build the tree from the layout resource and pass it to bind. bind looks up
 * the three children by id and returns them as final fields, or throws if any is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file alert_conecction.xml.
 */
public final class AlertConecctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvCloseConnection;

  @NonNull
  public final AppCompatImageView imvStatusConnection;

  @NonNull
  public final TextView toastText;

  private AlertConecctionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imvCloseConnection,
      @NonNull AppCompatImageView imvStatusConnection, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.imvCloseConnection = imvCloseConnection;
    this.imvStatusConnection = imvStatusConnection;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConecctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConecctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching is left
    // to the addView call, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_conecction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConecctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close image, status image, text. If, for example, the first two are
    // found but toast_text is not, id is left at R.id.toast_text and only that name appears in the
    // exception.
    missingId: {
      id = R.id.imvCloseConnection;
      AppCompatImageView imvCloseConnection = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseConnection == null) {
        break missingId;
      }

      id = R.id.imvStatusConnection;
      AppCompatImageView imvStatusConnection = ViewBindings.findChildViewById(rootView, id);
      if (imvStatusConnection == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new AlertConecctionBinding((LinearLayout) rootView, imvCloseConnection,
          imvStatusConnection, toastText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
