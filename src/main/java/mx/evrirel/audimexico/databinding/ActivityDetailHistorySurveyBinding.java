/*
 * Gives typed access to a RelativeLayout screen with an included header, a status row made of an
 * icon and a text view, and a RecyclerView. Either inflate builds the view tree and passes its
 * root to bind. bind resolves six children by id and also exposes the root itself a second time,
 * as the public field root. If a required child is absent, bind throws, naming the first missing
 * id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityDetailHistorySurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final AppCompatImageView detailhistorySurveyIcon;

  @NonNull
  public final TextView detailhistorySurveyStatus;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * The same RelativeLayout object as rootView: root is public, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayoutCompat status;

  @NonNull
  public final RecyclerView surveyListRecycler;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ActivityDetailHistorySurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coordinator, @NonNull AppCompatImageView detailhistorySurveyIcon,
      @NonNull TextView detailhistorySurveyStatus, @NonNull TemplateHeaderBinding include,
      @NonNull RelativeLayout root, @NonNull LinearLayoutCompat status,
      @NonNull RecyclerView surveyListRecycler) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.detailhistorySurveyIcon = detailhistorySurveyIcon;
    this.detailhistorySurveyStatus = detailhistorySurveyStatus;
    this.include = include;
    this.root = root;
    this.status = status;
    this.surveyListRecycler = surveyListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailHistorySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHistorySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; parent must be non-null whenever attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_detail_history_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHistorySurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup sets id and breaks out of this block, skipping the return and reaching the
    // throw, so the lookups after the first missing view never run.
    missingId: {
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        id = R.id.coordinator;
        break missingId;
      }

      AppCompatImageView detailhistorySurveyIcon = ViewBindings.findChildViewById(rootView, R.id.detailhistory_survey_icon);
      if (detailhistorySurveyIcon == null) {
        id = R.id.detailhistory_survey_icon;
        break missingId;
      }

      TextView detailhistorySurveyStatus = ViewBindings.findChildViewById(rootView, R.id.detailhistory_survey_status);
      if (detailhistorySurveyStatus == null) {
        id = R.id.detailhistory_survey_status;
        break missingId;
      }

      // Fetched as a plain View and null-checked before TemplateHeaderBinding.bind wraps it; only
      // the wrapped binding is stored.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // No lookup and no null check here: root is rootView cast, because findChildViewById skips
      // the view it starts from. A root that is not a RelativeLayout throws ClassCastException at
      // this point, before status and surveyListRecycler are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      LinearLayoutCompat status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }

      RecyclerView surveyListRecycler = ViewBindings.findChildViewById(rootView, R.id.surveyListRecycler);
      if (surveyListRecycler == null) {
        id = R.id.surveyListRecycler;
        break missingId;
      }

      // Casts the same object that was already cast into root, so this cast cannot fail once the
      // earlier one has passed.
      return new ActivityDetailHistorySurveyBinding((RelativeLayout) rootView, coordinator,
          detailhistorySurveyIcon, detailhistorySurveyStatus, binding_include, root, status,
          surveyListRecycler);
    }
    // Only the first missing id is named, for example mx.evrirel.audimexico:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
