/*
 * Binds the cardview_survey_complete layout, a FrameLayout root with a LinearLayout background and
 * a title, to typed fields. inflate creates the views and passes the root to bind. bind finds both
 * children before building an instance, or throws a NullPointerException naming the first missing
 * ID.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cornerBackground;

  @NonNull
  public final TextView title;

  private CardviewSurveyCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cornerBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.cornerBackground = cornerBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation time. The root is attached below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_survey_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a null that breaks out of this block leaves the
    // failing ID for the error below. If cornerBackground is missing, title is never looked up.
    missingId: {
      id = R.id.cornerBackground;
      LinearLayout cornerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornerBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the root of the layout, or it throws
      // ClassCastException.
      return new CardviewSurveyCompleteBinding((FrameLayout) rootView, cornerBackground, title);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
