/*
 * Binds the cardview_survey_history_list layout, a RelativeLayout root with a ConstraintLayout
 * container, a CardView, an image and four texts, to typed fields. inflate creates the views and
 * passes the root to bind. bind looks up the seven children by ID in a fixed order, and only when
 * every one is found does it call the private constructor. A single missing child makes bind throw
 * a NullPointerException naming that ID, and the later lookups are skipped.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cornerBackground;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionType;

  @NonNull
  public final ImageView surveyImage;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind, which null-checks every view first, is the only source of instances.
   */
  private CardviewSurveyHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cornerBackground,
      @NonNull TextView date, @NonNull TextView description, @NonNull TextView descriptionType,
      @NonNull ImageView surveyImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.cornerBackground = cornerBackground;
    this.date = date;
    this.description = description;
    this.descriptionType = descriptionType;
    this.surveyImage = surveyImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it; attachToRoot stays
    // false, and the root is added below only on request. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cardview_survey_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, and any null result breaks out of this block with id
    // still set to that view. For example, if the first four views are found but descriptionType
    // is not, the error names R.id.descriptionType and surveyImage and title are never searched
    // for.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cornerBackground;
      CardView cornerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornerBackground == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionType;
      TextView descriptionType = ViewBindings.findChildViewById(rootView, id);
      if (descriptionType == null) {
        break missingId;
      }

      id = R.id.surveyImage;
      ImageView surveyImage = ViewBindings.findChildViewById(rootView, id);
      if (surveyImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here.
      return new CardviewSurveyHistoryListBinding((RelativeLayout) rootView, container,
          cornerBackground, date, description, descriptionType, surveyImage, title);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
