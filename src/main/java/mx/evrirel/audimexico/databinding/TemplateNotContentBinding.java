/*
 * Binds the template_not_content layout: a ConstraintLayout root with a LinearLayout container, an
 * ImageView and a TextView, each looked up by id. bind casts the root first, then checks the three
 * ids in order, and either throws with the name of the first one missing or builds the binding.
 * The field linearLayout3 is the root itself, despite its ConstraintLayout type.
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

public final class TemplateNotContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout notContentContainer;

  @NonNull
  public final ImageView notContentImage;

  @NonNull
  public final TextView notContentText;

  private TemplateNotContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout3, @NonNull LinearLayout notContentContainer,
      @NonNull ImageView notContentImage, @NonNull TextView notContentText) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.notContentContainer = notContentContainer;
    this.notContentImage = notContentImage;
    this.notContentText = notContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, and a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_not_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNotContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      // The layout id not_content_container fills the field notContentContainer, so search the
      // layout by the underscored id.
      id = R.id.not_content_container;
      LinearLayout notContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notContentContainer == null) {
        break missingId;
      }

      id = R.id.notContentImage;
      ImageView notContentImage = ViewBindings.findChildViewById(rootView, id);
      if (notContentImage == null) {
        break missingId;
      }

      id = R.id.notContentText;
      TextView notContentText = ViewBindings.findChildViewById(rootView, id);
      if (notContentText == null) {
        break missingId;
      }

      return new TemplateNotContentBinding((ConstraintLayout) rootView, linearLayout3,
          notContentContainer, notContentImage, notContentText);
    }
    // id holds the last id tried, which is the missing one, because every successful path returns
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
