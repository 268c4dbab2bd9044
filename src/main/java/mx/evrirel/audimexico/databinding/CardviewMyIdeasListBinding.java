/*
 * Binds the cardview_my_ideas_list layout, a ConstraintLayout card with campaing, date, dayLeft
 * and description texts, an icon, a divider and an inner LinearLayout. Both inflate overloads
 * reach bind. bind resolves the children by id in field order and builds the binding only when all
 * seven lookups succeed. The container field is the root itself, not a looked-up child.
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

public final class CardviewMyIdeasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView campaing;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayLeft;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout6;

  private CardviewMyIdeasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView campaing, @NonNull ConstraintLayout container, @NonNull TextView date,
      @NonNull TextView dayLeft, @NonNull TextView description, @NonNull View divider2,
      @NonNull ImageView icon, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.campaing = campaing;
    this.container = container;
    this.date = date;
    this.dayLeft = dayLeft;
    this.description = description;
    this.divider2 = divider2;
    this.icon = icon;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMyIdeasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMyIdeasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets bind see the card root rather than the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cardview_my_ideas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMyIdeasListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, so campaing is checked first, and a card lacking both
    // campaing and dayLeft reports campaing; id is reassigned before each search.
    missingId: {
      id = R.id.campaing;
      TextView campaing = ViewBindings.findChildViewById(rootView, id);
      if (campaing == null) {
        break missingId;
      }

      // findChildViewById does not return the root, so container is the cast root; a root that is
      // not a ConstraintLayout throws ClassCastException here, after campaing has already been
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayLeft;
      TextView dayLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayLeft == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      // A view under this id that is not a LinearLayout causes a ClassCastException at this
      // assignment rather than the missing-view exception.
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for container, so getRoot and container return
      // the same object.
      return new CardviewMyIdeasListBinding((ConstraintLayout) rootView, campaing, container, date,
          dayLeft, description, divider2, icon, linearLayout6);
    }
    // Without dayLeft, for example, the message ends in id/dayLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
