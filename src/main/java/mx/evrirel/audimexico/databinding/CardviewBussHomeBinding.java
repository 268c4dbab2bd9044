/*
 * Binds the cardview_buss_home layout: a LinearLayout root holding a card with text labels, two
 * ConstraintLayout containers and a guideline. Both inflate methods build the tree from the
 * resource and pass it to bind, the single place the fifteen child views are resolved. bind looks
 * them up by id in the order the fields are declared. It constructs the binding only after all are
 * found, so every child field it sets has passed a null check. The first id that cannot be found
 * becomes the text of a NullPointerException.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file cardview_buss_home.xml.
 */
public final class CardviewBussHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot() and typed as the LinearLayout the root is cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audiLabel1;

  @NonNull
  public final TextView audiLabel2;

  @NonNull
  public final CardView cardView;

  /**
   * This container is a child found by id, not the root. That differs from the container field in
   * CardviewBarchartFragmentBinding, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView detailGateNumber;

  @NonNull
  public final TextView detailRuteName;

  @NonNull
  public final TextView detailscheduleName;

  @NonNull
  public final ConstraintLayout gateContainer;

  @NonNull
  public final TextView gatesBtn;

  /**
   * A layout helper, yet bind requires it like the other views, so dropping it from the layout
   * makes binding fail.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView ruteName;

  @NonNull
  public final TextView startLevel;

  @NonNull
  public final TextView startLevel2;

  @NonNull
  public final TextView startLevel3;

  @NonNull
  public final TextView startLevel4;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private CardviewBussHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView audiLabel1,
      @NonNull TextView audiLabel2, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull TextView detailGateNumber,
      @NonNull TextView detailRuteName, @NonNull TextView detailscheduleName,
      @NonNull ConstraintLayout gateContainer, @NonNull TextView gatesBtn,
      @NonNull Guideline guideline3, @NonNull TextView ruteName, @NonNull TextView startLevel,
      @NonNull TextView startLevel2, @NonNull TextView startLevel3,
      @NonNull TextView startLevel4) {
    this.rootView = rootView;
    this.audiLabel1 = audiLabel1;
    this.audiLabel2 = audiLabel2;
    this.cardView = cardView;
    this.container = container;
    this.detailGateNumber = detailGateNumber;
    this.detailRuteName = detailRuteName;
    this.detailscheduleName = detailscheduleName;
    this.gateContainer = gateContainer;
    this.gatesBtn = gatesBtn;
    this.guideline3 = guideline3;
    this.ruteName = ruteName;
    this.startLevel = startLevel;
    this.startLevel2 = startLevel2;
    this.startLevel3 = startLevel3;
    this.startLevel4 = startLevel4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBussHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBussHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this step. addView below attaches only on
    // request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_buss_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBussHomeBinding bind(@NonNull View rootView) {
    int id;
    // Suppose startLevel3 is absent. The first thirteen lookups succeed, id is set to
    // R.id.startLevel3, and the break skips startLevel4 and the constructor. The exception then
    // names startLevel3, even if startLevel4 is absent too.
    missingId: {
      id = R.id.audiLabel1;
      TextView audiLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (audiLabel1 == null) {
        break missingId;
      }

      id = R.id.audiLabel2;
      TextView audiLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (audiLabel2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailGateNumber;
      TextView detailGateNumber = ViewBindings.findChildViewById(rootView, id);
      if (detailGateNumber == null) {
        break missingId;
      }

      id = R.id.detailRuteName;
      TextView detailRuteName = ViewBindings.findChildViewById(rootView, id);
      if (detailRuteName == null) {
        break missingId;
      }

      id = R.id.detailscheduleName;
      TextView detailscheduleName = ViewBindings.findChildViewById(rootView, id);
      if (detailscheduleName == null) {
        break missingId;
      }

      id = R.id.gateContainer;
      ConstraintLayout gateContainer = ViewBindings.findChildViewById(rootView, id);
      if (gateContainer == null) {
        break missingId;
      }

      id = R.id.gatesBtn;
      TextView gatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (gatesBtn == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ruteName;
      TextView ruteName = ViewBindings.findChildViewById(rootView, id);
      if (ruteName == null) {
        break missingId;
      }

      id = R.id.startLevel;
      TextView startLevel = ViewBindings.findChildViewById(rootView, id);
      if (startLevel == null) {
        break missingId;
      }

      id = R.id.startLevel2;
      TextView startLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (startLevel2 == null) {
        break missingId;
      }

      id = R.id.startLevel3;
      TextView startLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (startLevel3 == null) {
        break missingId;
      }

      id = R.id.startLevel4;
      TextView startLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (startLevel4 == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step. A rootView of another type throws
      // ClassCastException only after all fifteen lookups have passed.
      return new CardviewBussHomeBinding((LinearLayout) rootView, audiLabel1, audiLabel2, cardView,
          container, detailGateNumber, detailRuteName, detailscheduleName, gateContainer, gatesBtn,
          guideline3, ruteName, startLevel, startLevel2, startLevel3, startLevel4);
    }
    // getResourceName maps the stored id to its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
