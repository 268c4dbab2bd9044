/*
 * Binds the cardview_home_news_element layout: text views, icon images and a guideline, plus the
 * root exposed as container. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up seven child IDs in a fixed order and throws NullPointerException with the
 * name of the first one missing, so a returned binding never has a null field.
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

public final class CardviewHomeNewsElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletNew;

  /**
   * The same object as the root: bind casts the root to ConstraintLayout rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateNew;

  /**
   * The guideline is a required view like the others, so a layout without it makes bind throw even
   * though nothing visible is missing.
   */
  @NonNull
  public final Guideline guidelineCardviewNews;

  @NonNull
  public final TextView heartCountNew;

  @NonNull
  public final ImageView heartIconNew;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final TextView titleNew;

  private CardviewHomeNewsElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletNew, @NonNull ConstraintLayout container, @NonNull TextView dateNew,
      @NonNull Guideline guidelineCardviewNews, @NonNull TextView heartCountNew,
      @NonNull ImageView heartIconNew, @NonNull ImageView iconNew, @NonNull TextView titleNew) {
    this.rootView = rootView;
    this.bulletNew = bulletNew;
    this.container = container;
    this.dateNew = dateNew;
    this.guidelineCardviewNews = guidelineCardviewNews;
    this.heartCountNew = heartCountNew;
    this.heartIconNew = heartIconNew;
    this.iconNew = iconNew;
    this.titleNew = titleNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHomeNewsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHomeNewsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attachment happens below through addView. Calling
    // with attachToParent set to true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.cardview_home_news_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHomeNewsElementBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out leaves the first missing
    // view's ID for the message. For example, if dateNew is absent, the search stops there and
    // nothing after it is looked up.
    missingId: {
      id = R.id.bulletNew;
      TextView bulletNew = ViewBindings.findChildViewById(rootView, id);
      if (bulletNew == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout, and only
      // after bulletNew was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dateNew;
      TextView dateNew = ViewBindings.findChildViewById(rootView, id);
      if (dateNew == null) {
        break missingId;
      }

      id = R.id.guidelineCardviewNews;
      Guideline guidelineCardviewNews = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardviewNews == null) {
        break missingId;
      }

      id = R.id.heartCountNew;
      TextView heartCountNew = ViewBindings.findChildViewById(rootView, id);
      if (heartCountNew == null) {
        break missingId;
      }

      id = R.id.heartIconNew;
      ImageView heartIconNew = ViewBindings.findChildViewById(rootView, id);
      if (heartIconNew == null) {
        break missingId;
      }

      id = R.id.iconNew;
      ImageView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.titleNew;
      TextView titleNew = ViewBindings.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new CardviewHomeNewsElementBinding((ConstraintLayout) rootView, bulletNew, container,
          dateNew, guidelineCardviewNews, heartCountNew, heartIconNew, iconNew, titleNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
