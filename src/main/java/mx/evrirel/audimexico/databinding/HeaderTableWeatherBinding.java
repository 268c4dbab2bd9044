/*
 * Binds the header_table_weather layout, a ConstraintLayout root, to seven typed children: four
 * TextViews, one ImageView and two Guidelines. The inflate overloads build the tree and defer to
 * bind. bind checks the children in a fixed order and constructs the binding only once every one
 * is found, so all fields are non-null. When any child is absent, the exception names the first
 * such id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class HeaderTableWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyWeather;

  /**
   * Guideline views are required just as the text and image views are, so a layout without
   * guideline8 or guideline9 fails in bind even if every TextView is present.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final TextView titleWeather;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView weather;

  /**
   * Only assigns the seven views and the root; all validation has already happened in bind.
   */
  private HeaderTableWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyWeather, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull ImageView iconWeather, @NonNull TextView titleWeather, @NonNull TextView tvWeather,
      @NonNull TextView weather) {
    this.rootView = rootView;
    this.bodyWeather = bodyWeather;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.iconWeather = iconWeather;
    this.titleWeather = titleWeather;
    this.tvWeather = tvWeather;
    this.weather = weather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTableWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTableWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root take LayoutParams from parent without
    // being added. The addView below then attaches it once when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_table_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTableWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is bodyWeather, guideline8, guideline9, iconWeather, titleWeather, tvWeather,
    // weather. If guideline9 and weather are both absent, guideline9 is reported.
    missingId: {
      id = R.id.bodyWeather;
      TextView bodyWeather = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeather == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.iconWeather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.titleWeather;
      TextView titleWeather = ViewBindings.findChildViewById(rootView, id);
      if (titleWeather == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type.
      return new HeaderTableWeatherBinding((ConstraintLayout) rootView, bodyWeather, guideline8,
          guideline9, iconWeather, titleWeather, tvWeather, weather);
    }
    // Converts the last id tried into its package:type/entry resource name, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
