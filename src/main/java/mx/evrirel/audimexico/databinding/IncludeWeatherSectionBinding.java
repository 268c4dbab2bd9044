/*
 * Inflates or wraps the include_weather_section layout and exposes its required child views, two
 * of them as nested bindings, as final fields. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and builds a nested binding as soon as its view is found. It
 * throws as soon as one lookup fails, so a returned instance has every field set.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class IncludeWeatherSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding built by FragmentWeatherWeekBinding.bind on the child whose id is Layout.
   */
  @NonNull
  public final FragmentWeatherWeekBinding Layout;

  @NonNull
  public final HeaderTableWeatherBinding include;

  @NonNull
  public final CardView weatherCardView;

  @NonNull
  public final LinearLayout weatherLayout;

  private IncludeWeatherSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentWeatherWeekBinding Layout, @NonNull HeaderTableWeatherBinding include,
      @NonNull CardView weatherCardView, @NonNull LinearLayout weatherLayout) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.include = include;
    this.weatherCardView = weatherCardView;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWeatherSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWeatherSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout params while attaching is
    // left to the addView below; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_weather_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWeatherSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.Layout;
      View Layout = ViewBindings.findChildViewById(rootView, id);
      if (Layout == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so whatever its bind does with this
      // child happens before include, weatherCardView or weatherLayout are checked.
      FragmentWeatherWeekBinding binding_Layout = FragmentWeatherWeekBinding.bind(Layout);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderTableWeatherBinding binding_include = HeaderTableWeatherBinding.bind(include);

      id = R.id.weatherCardView;
      CardView weatherCardView = ViewBindings.findChildViewById(rootView, id);
      if (weatherCardView == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new IncludeWeatherSectionBinding((ConstraintLayout) rootView, binding_Layout,
          binding_include, weatherCardView, weatherLayout);
    }
    // id still holds the lookup that failed, for example R.id.weatherCardView, which
    // getResourceName turns into a name like <package>:id/weatherCardView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
