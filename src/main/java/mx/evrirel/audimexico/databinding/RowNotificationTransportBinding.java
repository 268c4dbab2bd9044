/*
 * Binds the row_notification_transport layout, a ConstraintLayout root with two text views,
 * txvDayOption and txvHourOption. Inflation through either overload ends in bind, which can also
 * wrap a root inflated elsewhere. The two lookups run in order, and the first failure throws with
 * the missing id's resource name. A binding is therefore never built with a missing view.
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

public final class RowNotificationTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txvDayOption;

  @NonNull
  public final TextView txvHourOption;

  private RowNotificationTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txvDayOption, @NonNull TextView txvHourOption) {
    this.rootView = rootView;
    this.txvDayOption = txvDayOption;
    this.txvHourOption = txvHourOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater even when the flag is true; it is added here
    // instead, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_notification_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationTransportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txvDayOption is resolved first; if it is missing, txvHourOption is never looked up and the
      // message names txvDayOption.
      id = R.id.txvDayOption;
      TextView txvDayOption = ViewBindings.findChildViewById(rootView, id);
      if (txvDayOption == null) {
        break missingId;
      }

      id = R.id.txvHourOption;
      TextView txvHourOption = ViewBindings.findChildViewById(rootView, id);
      if (txvHourOption == null) {
        break missingId;
      }

      return new RowNotificationTransportBinding((ConstraintLayout) rootView, txvDayOption,
          txvHourOption);
    }
    // getResourceName converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
