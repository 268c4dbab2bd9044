/*
 * Holds typed references to the twenty child views of the fragment_detail_transport layout, whose
 * root is a ScrollView. Callers either use one of the two inflate methods, which build the view
 * tree and pass it to bind, or call bind on a tree that is already inflated. bind resolves every
 * child ID in a fixed order before the private constructor runs, so an instance exists only when
 * all twenty views were found. The fields are final and point into the tree that getRoot returns.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentDetailTransportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView TitleDate;

  @NonNull
  public final TextView TitleRoute;

  @NonNull
  public final TextView TitleSchedule;

  @NonNull
  public final TextView TitleStop;

  @NonNull
  public final TextView audiLabel1;

  @NonNull
  public final TextView audiLabel2;

  @NonNull
  public final AppCompatButton btnViewMyTrips;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView descDate;

  @NonNull
  public final TextView descRoute;

  @NonNull
  public final TextView descSchedule;

  @NonNull
  public final TextView descStop;

  @NonNull
  public final TextView detailGateNumber;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Guidelines draw nothing, but bind treats them like any other view: if either one is missing
   * from the layout, bind throws.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline3;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null. Many parameters
   * share the type TextView, so only the argument order in bind ties each view to its field, and a
   * swap would still compile.
   */
  private FragmentDetailTransportBinding(@NonNull ScrollView rootView,
      @NonNull TextView TitleDate, @NonNull TextView TitleRoute, @NonNull TextView TitleSchedule,
      @NonNull TextView TitleStop, @NonNull TextView audiLabel1, @NonNull TextView audiLabel2,
      @NonNull AppCompatButton btnViewMyTrips, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull TextView descDate, @NonNull TextView descRoute,
      @NonNull TextView descSchedule, @NonNull TextView descStop,
      @NonNull TextView detailGateNumber, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View divider9, @NonNull Guideline guideline12,
      @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.TitleDate = TitleDate;
    this.TitleRoute = TitleRoute;
    this.TitleSchedule = TitleSchedule;
    this.TitleStop = TitleStop;
    this.audiLabel1 = audiLabel1;
    this.audiLabel2 = audiLabel2;
    this.btnViewMyTrips = btnViewMyTrips;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.descDate = descDate;
    this.descRoute = descRoute;
    this.descSchedule = descSchedule;
    this.descStop = descStop;
    this.detailGateNumber = detailGateNumber;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.guideline12 = guideline12;
    this.guideline3 = guideline3;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment. The root gets no layout parameters
   * from a container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentDetailTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the returned view is the layout's own root, which is
   * what bind needs; a non-null parent still supplies layout parameters. Attachment is then done
   * by hand, so attachToParent true with a null parent throws NullPointerException at addView
   * before bind runs.
   */
  @NonNull
  public static FragmentDetailTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_transport, parent, false);
    // Attachment comes before binding, so if bind then throws for a missing ID, the view has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ScrollView. Each step assigns id before searching,
   * so when a search returns null, id names that view; if several views are absent, only the first
   * in this order is reported.
   */
  @NonNull
  public static FragmentDetailTransportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.Title_date;
      // The generic result is cast to TextView on assignment, so a view with this ID but another
      // class fails here with ClassCastException rather than taking the missing-ID path.
      TextView TitleDate = ViewBindings.findChildViewById(rootView, id);
      if (TitleDate == null) {
        break missingId;
      }

      id = R.id.Title_route;
      TextView TitleRoute = ViewBindings.findChildViewById(rootView, id);
      if (TitleRoute == null) {
        break missingId;
      }

      id = R.id.Title_schedule;
      TextView TitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (TitleSchedule == null) {
        break missingId;
      }

      id = R.id.Title_stop;
      TextView TitleStop = ViewBindings.findChildViewById(rootView, id);
      if (TitleStop == null) {
        break missingId;
      }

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

      id = R.id.btn_viewMyTrips;
      AppCompatButton btnViewMyTrips = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMyTrips == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.desc_date;
      TextView descDate = ViewBindings.findChildViewById(rootView, id);
      if (descDate == null) {
        break missingId;
      }

      id = R.id.desc_route;
      TextView descRoute = ViewBindings.findChildViewById(rootView, id);
      if (descRoute == null) {
        break missingId;
      }

      id = R.id.desc_schedule;
      TextView descSchedule = ViewBindings.findChildViewById(rootView, id);
      if (descSchedule == null) {
        break missingId;
      }

      id = R.id.desc_stop;
      TextView descStop = ViewBindings.findChildViewById(rootView, id);
      if (descStop == null) {
        break missingId;
      }

      id = R.id.detailGateNumber;
      TextView detailGateNumber = ViewBindings.findChildViewById(rootView, id);
      if (detailGateNumber == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The root cast comes only after every child was found, so a complete tree with the wrong
      // root class throws ClassCastException here instead of the missing-ID error.
      return new FragmentDetailTransportBinding((ScrollView) rootView, TitleDate, TitleRoute,
          TitleSchedule, TitleStop, audiLabel1, audiLabel2, btnViewMyTrips, cardView, cardView2,
          descDate, descRoute, descSchedule, descStop, detailGateNumber, divider6, divider7,
          divider8, divider9, guideline12, guideline3);
    }
    // Reached only by a break. With Title_stop absent, id still holds R.id.Title_stop, and
    // getResourceName turns it into the full name, in the form package:id/Title_stop, that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
