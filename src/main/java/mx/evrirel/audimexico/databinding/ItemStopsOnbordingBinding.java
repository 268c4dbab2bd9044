/*
 * Wraps an inflated item_stops_onbording layout and exposes its LinearLayout root and two text
 * views as typed references. Both inflate overloads funnel into bind, which can also be given a
 * view that was inflated elsewhere. bind looks up each child by resource id and either builds the
 * binding or throws, naming the first id it could not find. The fields are final and set only in
 * the private constructor, so a binding keeps pointing at the same views for its whole life.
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

public final class ItemStopsOnbordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvDescriptionStop;

  @NonNull
  public final TextView txvPassengersOnBoard;

  private ItemStopsOnbordingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvDescriptionStop, @NonNull TextView txvPassengersOnBoard) {
    this.rootView = rootView;
    this.txvDescriptionStop = txvDescriptionStop;
    this.txvPassengersOnBoard = txvPassengersOnBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopsOnbordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopsOnbordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the root
    // is added by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stops_onbording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopsOnbordingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was
      // missing; if txv_descriptionStop is absent, the second lookup never runs.
      id = R.id.txv_descriptionStop;
      TextView txvDescriptionStop = ViewBindings.findChildViewById(rootView, id);
      if (txvDescriptionStop == null) {
        break missingId;
      }

      id = R.id.txv_passengersOnBoard;
      TextView txvPassengersOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (txvPassengersOnBoard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemStopsOnbordingBinding((LinearLayout) rootView, txvDescriptionStop,
          txvPassengersOnBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
