/*
 * Binds the template_loader layout: a FrameLayout root, exposed by getRoot and also as
 * loaderContainer, and one ImageView found by id. inflate builds the tree and calls bind. bind
 * makes a single lookup, so its exception can only ever name loaderImage.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final ImageView loaderImage;

  private TemplateLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loaderContainer, @NonNull ImageView loaderImage) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
    this.loaderImage = loaderImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root for bind, even when parent is given.
    View root = inflater.inflate(R.layout.template_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before id is assigned or
      // any lookup runs.
      FrameLayout loaderContainer = (FrameLayout) rootView;

      id = R.id.loaderImage;
      // The only required child; if it is absent, the break leaves id set to loaderImage.
      ImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      return new TemplateLoaderBinding((FrameLayout) rootView, loaderContainer, loaderImage);
    }
    // With a single lookup, this message always names loaderImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
