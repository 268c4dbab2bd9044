/*
 * Binds the cardview_notification_list layout, a LinearLayout root holding a ConstraintLayout
 * container, date, time label, title and subtitle texts, an icon and a divider. bind is shared by
 * both inflate overloads. It looks up seven children by id and takes the root itself as
 * notificationContainer. getRoot and that field therefore return the same object, which is
 * distinct from container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, unlike notificationContainer, which is the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView title;

  private CardviewNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull View divider,
      @NonNull ImageView icon, @NonNull LinearLayout notificationContainer,
      @NonNull TextView subtitle, @NonNull TextView timeLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.divider = divider;
    this.icon = icon;
    this.notificationContainer = notificationContainer;
    this.subtitle = subtitle;
    this.timeLabel = timeLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means bind gets the card root, not the parent; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cardview_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before every search, so leaving this labeled block on a null result carries
    // the missing id to the throw; lookups run in field order.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup: findChildViewById skips the root, so the root itself is used; a root that is
      // not a LinearLayout throws ClassCastException here, after four lookups have passed.
      LinearLayout notificationContainer = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast again, once for each field that holds it.
      return new CardviewNotificationListBinding((LinearLayout) rootView, container, date, divider,
          icon, notificationContainer, subtitle, timeLabel, title);
    }
    // If timeLabel is absent, the message ends in id/timeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
