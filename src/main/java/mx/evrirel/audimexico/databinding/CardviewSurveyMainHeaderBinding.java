/*
 * Binds the survey header card layout to typed view fields, so callers reach its children without
 * repeated id lookups. Either inflate overload inflates the layout and passes the root to bind.
 * bind can also be called directly on a root that is already inflated. It looks up each required
 * child id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The binding holds only final references set once in the constructor, so it reflects the view
 * tree as it stood when bound.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyMainHeaderBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot(); every child field below is found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuide;

  /**
   * Not looked up by id: bind fills it with the root itself cast to ConstraintLayout, so container
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final LinearLayout linePercent;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final View noView;

  @NonNull
  public final ConstraintLayout percentContainer;

  @NonNull
  public final ProgressBar percentCurrent;

  @NonNull
  public final TextView percentCurrentTv;

  @NonNull
  public final LinearLayout percentTotal;

  @NonNull
  public final TextView percentTotalTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesLabel;

  @NonNull
  public final View yesView;

  private CardviewSurveyMainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull ConstraintLayout container,
      @NonNull Guideline horizontalGuide, @NonNull LinearLayout linePercent,
      @NonNull TextView noLabel, @NonNull View noView, @NonNull ConstraintLayout percentContainer,
      @NonNull ProgressBar percentCurrent, @NonNull TextView percentCurrentTv,
      @NonNull LinearLayout percentTotal, @NonNull TextView percentTotalTv, @NonNull TextView title,
      @NonNull TextView yesLabel, @NonNull View yesView) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.container = container;
    this.horizontalGuide = horizontalGuide;
    this.linePercent = linePercent;
    this.noLabel = noLabel;
    this.noView = noView;
    this.percentContainer = percentContainer;
    this.percentCurrent = percentCurrent;
    this.percentCurrentTv = percentCurrentTv;
    this.percentTotal = percentTotal;
    this.percentTotalTv = percentTotalTv;
    this.title = title;
    this.yesLabel = yesLabel;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes take effect only once the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.cardview_survey_main_header, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails on addView,
    // so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyMainHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // to the error code below it. Only the first missing view in this order is reported: if
    // noLabel is absent, the message names noLabel and the later ids are never checked.
    missingId: {
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      // The lookup helper searches the root's descendants and not the root itself, so the
      // root-level container is taken by casting; a root of another type throws ClassCastException
      // here, before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.horizontalGuide;
      Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuide == null) {
        break missingId;
      }

      id = R.id.linePercent;
      LinearLayout linePercent = ViewBindings.findChildViewById(rootView, id);
      if (linePercent == null) {
        break missingId;
      }

      id = R.id.noLabel;
      TextView noLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLabel == null) {
        break missingId;
      }

      id = R.id.noView;
      View noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.percentContainer;
      ConstraintLayout percentContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentContainer == null) {
        break missingId;
      }

      id = R.id.percentCurrent;
      ProgressBar percentCurrent = ViewBindings.findChildViewById(rootView, id);
      if (percentCurrent == null) {
        break missingId;
      }

      id = R.id.percentCurrentTv;
      TextView percentCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentCurrentTv == null) {
        break missingId;
      }

      id = R.id.percentTotal;
      LinearLayout percentTotal = ViewBindings.findChildViewById(rootView, id);
      if (percentTotal == null) {
        break missingId;
      }

      id = R.id.percentTotalTv;
      TextView percentTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTotalTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesLabel;
      TextView yesLabel = ViewBindings.findChildViewById(rootView, id);
      if (yesLabel == null) {
        break missingId;
      }

      id = R.id.yesView;
      View yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each field of the new binding is
      // non-null.
      return new CardviewSurveyMainHeaderBinding((ConstraintLayout) rootView, centerGuide,
          container, horizontalGuide, linePercent, noLabel, noView, percentContainer,
          percentCurrent, percentCurrentTv, percentTotal, percentTotalTv, title, yesLabel, yesView);
    }
    // Reached only through a break, so id holds the id that was not found; getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
