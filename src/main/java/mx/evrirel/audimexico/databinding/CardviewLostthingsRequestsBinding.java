/*
 * Wraps one inflated cardview_lostthings_requests layout, a LinearLayout root holding date, status
 * and title texts and an icon, in an object with one typed field per view. Both inflate overloads
 * end in bind, which also accepts a view inflated elsewhere. bind finds each child by id and
 * throws if any is absent, so a constructed binding holds no null view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewLostthingsRequestsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns it so the card can be
   * attached or displayed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lostitemrequestDate;

  @NonNull
  public final ImageView lostitemrequestIcon;

  @NonNull
  public final TextView lostitemrequestStatus;

  @NonNull
  public final TextView lostitemrequestTitle;

  private CardviewLostthingsRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lostitemrequestDate, @NonNull ImageView lostitemrequestIcon,
      @NonNull TextView lostitemrequestStatus, @NonNull TextView lostitemrequestTitle) {
    this.rootView = rootView;
    this.lostitemrequestDate = lostitemrequestDate;
    this.lostitemrequestIcon = lostitemrequestIcon;
    this.lostitemrequestStatus = lostitemrequestStatus;
    this.lostitemrequestTitle = lostitemrequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLostthingsRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLostthingsRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root, while false defers attaching to the
    // next step; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cardview_lostthings_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLostthingsRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found, checked in the order date, icon, status, title.
    missingId: {
      id = R.id.lostitemrequest_date;
      TextView lostitemrequestDate = ViewBindings.findChildViewById(rootView, id);
      if (lostitemrequestDate == null) {
        break missingId;
      }

      id = R.id.lostitemrequest_icon;
      ImageView lostitemrequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (lostitemrequestIcon == null) {
        break missingId;
      }

      id = R.id.lostitemrequest_status;
      TextView lostitemrequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (lostitemrequestStatus == null) {
        break missingId;
      }

      id = R.id.lostitemrequest_title;
      TextView lostitemrequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (lostitemrequestTitle == null) {
        break missingId;
      }

      return new CardviewLostthingsRequestsBinding((LinearLayout) rootView, lostitemrequestDate,
          lostitemrequestIcon, lostitemrequestStatus, lostitemrequestTitle);
    }
    // A missing title, for example, gives a message ending in id/lostitemrequest_title instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
