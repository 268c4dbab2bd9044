/*
 * Binds the fragment_weather_week layout, whose root must be a TableLayout, to twenty typed
 * fields: for each of five days, one ImageView and three TextViews for a name, a maximum and a
 * minimum temperature. Both inflate overloads build the view tree and hand it to bind. bind finds
 * every child by id, throws on the first one absent, and only then calls the private constructor.
 * Callers reach the tree through getRoot and fill the day cells through the public fields.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Instances come only from bind, which checks every lookup, so each final field holds a view that
 * was found in the tree and is never reassigned.
 */
public final class FragmentWeatherWeekBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to TableLayout by the cast before construction.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView dayFiveImage;

  @NonNull
  public final TextView dayFiveMaxTemp;

  @NonNull
  public final TextView dayFiveMinTemp;

  @NonNull
  public final TextView dayFiveName;

  @NonNull
  public final ImageView dayFourImage;

  @NonNull
  public final TextView dayFourMaxTemp;

  @NonNull
  public final TextView dayFourMinTemp;

  @NonNull
  public final TextView dayFourName;

  /**
   * Fields come in groups of four per day, ordered alphabetically by the day word (Five, Four,
   * One, Three, Two), and bind looks them up in that same order.
   */
  @NonNull
  public final ImageView dayOneImage;

  @NonNull
  public final TextView dayOneMaxTemp;

  @NonNull
  public final TextView dayOneMinTemp;

  @NonNull
  public final TextView dayOneName;

  @NonNull
  public final ImageView dayThreeImage;

  @NonNull
  public final TextView dayThreeMaxTemp;

  @NonNull
  public final TextView dayThreeMinTemp;

  @NonNull
  public final TextView dayThreeName;

  @NonNull
  public final ImageView dayTwoImage;

  @NonNull
  public final TextView dayTwoMaxTemp;

  @NonNull
  public final TextView dayTwoMinTemp;

  @NonNull
  public final TextView dayTwoName;

  /**
   * Only stores the views and checks nothing itself; it relies on bind having rejected every null
   * before calling it.
   */
  private FragmentWeatherWeekBinding(@NonNull TableLayout rootView,
      @NonNull ImageView dayFiveImage, @NonNull TextView dayFiveMaxTemp,
      @NonNull TextView dayFiveMinTemp, @NonNull TextView dayFiveName,
      @NonNull ImageView dayFourImage, @NonNull TextView dayFourMaxTemp,
      @NonNull TextView dayFourMinTemp, @NonNull TextView dayFourName,
      @NonNull ImageView dayOneImage, @NonNull TextView dayOneMaxTemp,
      @NonNull TextView dayOneMinTemp, @NonNull TextView dayOneName,
      @NonNull ImageView dayThreeImage, @NonNull TextView dayThreeMaxTemp,
      @NonNull TextView dayThreeMinTemp, @NonNull TextView dayThreeName,
      @NonNull ImageView dayTwoImage, @NonNull TextView dayTwoMaxTemp,
      @NonNull TextView dayTwoMinTemp, @NonNull TextView dayTwoName) {
    this.rootView = rootView;
    this.dayFiveImage = dayFiveImage;
    this.dayFiveMaxTemp = dayFiveMaxTemp;
    this.dayFiveMinTemp = dayFiveMinTemp;
    this.dayFiveName = dayFiveName;
    this.dayFourImage = dayFourImage;
    this.dayFourMaxTemp = dayFourMaxTemp;
    this.dayFourMinTemp = dayFourMinTemp;
    this.dayFourName = dayFourName;
    this.dayOneImage = dayOneImage;
    this.dayOneMaxTemp = dayOneMaxTemp;
    this.dayOneMinTemp = dayOneMinTemp;
    this.dayOneName = dayOneName;
    this.dayThreeImage = dayThreeImage;
    this.dayThreeMaxTemp = dayThreeMaxTemp;
    this.dayThreeMinTemp = dayThreeMinTemp;
    this.dayThreeName = dayThreeName;
    this.dayTwoImage = dayTwoImage;
    this.dayTwoMaxTemp = dayTwoMaxTemp;
    this.dayTwoMinTemp = dayTwoMinTemp;
    this.dayTwoName = dayTwoName;
  }

  /**
   * Satisfies ViewBinding with the narrower TableLayout type, so callers need no cast to reach
   * table methods.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root is built detached and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static FragmentWeatherWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's LayoutParams, and attaching is
    // always false here. The tree is therefore added at most once, by addView below.
    View root = inflater.inflate(R.layout.fragment_weather_week, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherWeekBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still holding the id just tried, so the code after
    // the block knows which view was absent. A successful run returns from inside and never
    // reaches that code.
    missingId: {
      // For example, if both dayFourName and dayTwoImage are absent, dayFourName is tried first
      // and is the only one reported.
      id = R.id.dayFiveImage;
      ImageView dayFiveImage = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveImage == null) {
        break missingId;
      }

      id = R.id.dayFiveMaxTemp;
      TextView dayFiveMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveMaxTemp == null) {
        break missingId;
      }

      id = R.id.dayFiveMinTemp;
      TextView dayFiveMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveMinTemp == null) {
        break missingId;
      }

      id = R.id.dayFiveName;
      TextView dayFiveName = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveName == null) {
        break missingId;
      }

      id = R.id.dayFourImage;
      ImageView dayFourImage = ViewBindings.findChildViewById(rootView, id);
      if (dayFourImage == null) {
        break missingId;
      }

      id = R.id.dayFourMaxTemp;
      TextView dayFourMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayFourMaxTemp == null) {
        break missingId;
      }

      id = R.id.dayFourMinTemp;
      TextView dayFourMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayFourMinTemp == null) {
        break missingId;
      }

      id = R.id.dayFourName;
      TextView dayFourName = ViewBindings.findChildViewById(rootView, id);
      if (dayFourName == null) {
        break missingId;
      }

      id = R.id.dayOneImage;
      ImageView dayOneImage = ViewBindings.findChildViewById(rootView, id);
      if (dayOneImage == null) {
        break missingId;
      }

      id = R.id.dayOneMaxTemp;
      TextView dayOneMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayOneMaxTemp == null) {
        break missingId;
      }

      id = R.id.dayOneMinTemp;
      TextView dayOneMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayOneMinTemp == null) {
        break missingId;
      }

      id = R.id.dayOneName;
      TextView dayOneName = ViewBindings.findChildViewById(rootView, id);
      if (dayOneName == null) {
        break missingId;
      }

      id = R.id.dayThreeImage;
      ImageView dayThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeImage == null) {
        break missingId;
      }

      id = R.id.dayThreeMaxTemp;
      TextView dayThreeMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeMaxTemp == null) {
        break missingId;
      }

      id = R.id.dayThreeMinTemp;
      TextView dayThreeMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeMinTemp == null) {
        break missingId;
      }

      id = R.id.dayThreeName;
      TextView dayThreeName = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeName == null) {
        break missingId;
      }

      id = R.id.dayTwoImage;
      ImageView dayTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoImage == null) {
        break missingId;
      }

      id = R.id.dayTwoMaxTemp;
      TextView dayTwoMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoMaxTemp == null) {
        break missingId;
      }

      id = R.id.dayTwoMinTemp;
      TextView dayTwoMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoMinTemp == null) {
        break missingId;
      }

      id = R.id.dayTwoName;
      TextView dayTwoName = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a TableLayout, even when all twenty
      // children were found.
      return new FragmentWeatherWeekBinding((TableLayout) rootView, dayFiveImage, dayFiveMaxTemp,
          dayFiveMinTemp, dayFiveName, dayFourImage, dayFourMaxTemp, dayFourMinTemp, dayFourName,
          dayOneImage, dayOneMaxTemp, dayOneMinTemp, dayOneName, dayThreeImage, dayThreeMaxTemp,
          dayThreeMinTemp, dayThreeName, dayTwoImage, dayTwoMaxTemp, dayTwoMinTemp, dayTwoName);
    }
    // getResourceName gives the name in package:type/entry form, for example ending in
    // id/dayTwoName, and this name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any of the twenty views fails at bind time rather than
    // leaving a null in a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
