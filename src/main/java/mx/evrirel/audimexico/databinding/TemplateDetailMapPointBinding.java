/*
 * Wraps the template_detail_map_point layout, a LinearLayout root whose four child views are
 * exposed as final fields. inflate builds the tree and passes its root to bind, which looks each
 * child up by id in order, throws a NullPointerException naming the first absent id, and otherwise
 * hands all four to the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateDetailMapPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton pointdetailClose;

  @NonNull
  public final TextView pointdetailContent;

  @NonNull
  public final ImageView pointdetailLike;

  @NonNull
  public final TextView pointdetailTitle;

  private TemplateDetailMapPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton pointdetailClose, @NonNull TextView pointdetailContent,
      @NonNull ImageView pointdetailLike, @NonNull TextView pointdetailTitle) {
    this.rootView = rootView;
    this.pointdetailClose = pointdetailClose;
    this.pointdetailContent = pointdetailContent;
    this.pointdetailLike = pointdetailLike;
    this.pointdetailTitle = pointdetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDetailMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout's own root, then attaches it by
   * hand if asked; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static TemplateDetailMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_detail_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDetailMapPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left on it, so the throw below names the
    // first absent child: if close and content are found but pointdetail_like is not, the message
    // names pointdetail_like and pointdetail_title is never searched.
    missingId: {
      id = R.id.pointdetail_close;
      ImageButton pointdetailClose = ViewBindings.findChildViewById(rootView, id);
      if (pointdetailClose == null) {
        break missingId;
      }

      id = R.id.pointdetail_content;
      TextView pointdetailContent = ViewBindings.findChildViewById(rootView, id);
      if (pointdetailContent == null) {
        break missingId;
      }

      id = R.id.pointdetail_like;
      ImageView pointdetailLike = ViewBindings.findChildViewById(rootView, id);
      if (pointdetailLike == null) {
        break missingId;
      }

      id = R.id.pointdetail_title;
      TextView pointdetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointdetailTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TemplateDetailMapPointBinding((LinearLayout) rootView, pointdetailClose,
          pointdetailContent, pointdetailLike, pointdetailTitle);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
