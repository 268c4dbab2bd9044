/*
 * Gives typed access to the three named children of the cardview_emoji layout, whose root is a
 * FrameLayout. The inflate methods build the tree and call bind, which can also bind a tree
 * inflated elsewhere. bind looks up cornerBackground, image_view and titleEmoji in order. It
 * returns a binding only if all three exist, and otherwise throws naming the first missing id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewEmojiBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cornerBackground;

  /**
   * Filled from the id image_view, which differs in spelling from this field name.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleEmoji;

  /**
   * Private, so only bind creates bindings, and only after all three lookups succeed.
   */
  private CardviewEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cornerBackground, @NonNull ImageView imageView,
      @NonNull TextView titleEmoji) {
    this.rootView = rootView;
    this.cornerBackground = cornerBackground;
    this.imageView = imageView;
    this.titleEmoji = titleEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.cardview_emoji, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewEmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id set to the missing view's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.cornerBackground;
      LinearLayout cornerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornerBackground == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleEmoji;
      TextView titleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (titleEmoji == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children were found. A root of
      // another type fails here with ClassCastException.
      return new CardviewEmojiBinding((FrameLayout) rootView, cornerBackground, imageView,
          titleEmoji);
    }
    // Builds the message from the resource name, for example mx.evrirel.audimexico:id/titleEmoji
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
