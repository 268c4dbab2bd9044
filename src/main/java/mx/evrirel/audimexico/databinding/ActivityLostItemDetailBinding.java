/*
 * Binds the activity_lost_item_detail layout, whose root is a LinearLayout. After an inflate call
 * builds the tree, bind looks up seven required children by ID: the header include, which gets its
 * own binding, and six plain views for the date, divider, icon, place, status and text. Lookup
 * stops at the first absent view and throws a NullPointerException that names it. The private
 * constructor sets every final field once, so an instance always matches one inflated tree.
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

public final class ActivityLostItemDetailBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned with its concrete type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TextView itemdetailDate;

  /**
   * Typed as plain View, so any kind of view carrying the divider ID is accepted.
   */
  @NonNull
  public final View itemdetailDivider;

  @NonNull
  public final ImageView itemdetailIcon;

  @NonNull
  public final TextView itemdetailPlace;

  @NonNull
  public final TextView itemdetailStatus;

  @NonNull
  public final TextView itemdetailText;

  private ActivityLostItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull TextView itemdetailDate,
      @NonNull View itemdetailDivider, @NonNull ImageView itemdetailIcon,
      @NonNull TextView itemdetailPlace, @NonNull TextView itemdetailStatus,
      @NonNull TextView itemdetailText) {
    this.rootView = rootView;
    this.include = include;
    this.itemdetailDate = itemdetailDate;
    this.itemdetailDivider = itemdetailDivider;
    this.itemdetailIcon = itemdetailIcon;
    this.itemdetailPlace = itemdetailPlace;
    this.itemdetailStatus = itemdetailStatus;
    this.itemdetailText = itemdetailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the tree stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the manual addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lost_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostItemDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Any null lookup breaks out of this block. Because id is assigned just before each lookup, id
    // then names the missing view; for example, it is R.id.itemdetail_status when only the status
    // text is absent.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header include needs its own binding, and building it can throw if the include lacks
      // its expected children.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.itemdetail_date;
      TextView itemdetailDate = ViewBindings.findChildViewById(rootView, id);
      if (itemdetailDate == null) {
        break missingId;
      }

      id = R.id.itemdetail_divider;
      View itemdetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemdetailDivider == null) {
        break missingId;
      }

      id = R.id.itemdetail_icon;
      ImageView itemdetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemdetailIcon == null) {
        break missingId;
      }

      id = R.id.itemdetail_place;
      TextView itemdetailPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemdetailPlace == null) {
        break missingId;
      }

      id = R.id.itemdetail_status;
      TextView itemdetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemdetailStatus == null) {
        break missingId;
      }

      id = R.id.itemdetail_text;
      TextView itemdetailText = ViewBindings.findChildViewById(rootView, id);
      if (itemdetailText == null) {
        break missingId;
      }

      // The LinearLayout cast is done only after every lookup succeeds, so a root of a different
      // type throws ClassCastException here rather than the missing-ID error.
      return new ActivityLostItemDetailBinding((LinearLayout) rootView, binding_include,
          itemdetailDate, itemdetailDivider, itemdetailIcon, itemdetailPlace, itemdetailStatus,
          itemdetailText);
    }
    // Turns the failing numeric ID into its resource name, so the message identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
