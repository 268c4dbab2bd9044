/*
 * Holds typed references to the views of the activity_main_survey layout, so callers need not look
 * views up by id again. Callers either call inflate, which inflates the layout and passes the
 * result to bind, or hand an already inflated root straight to bind. bind looks up each required
 * descendant by id and wraps the view with id include in a TemplateHeaderBinding. It throws a
 * NullPointerException naming the first id it cannot find, and the instance it returns only stores
 * references into that view tree.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import mx.evrirel.audimexico.R;

public final class ActivityMainSurveyBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind, so a root of any other type fails
   * with ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton detailClose;

  @NonNull
  public final CardView detailContainer;

  @NonNull
  public final ImageButton detailHeaderMoreBtn;

  @NonNull
  public final TextView detailHistory;

  @NonNull
  public final TextView detailTerms;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final RecyclerView quickSurveyRecycler;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because
   * ViewBindings.findChildViewById examines only the views below the root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView surveyListRecycler;

  @NonNull
  public final TextView txvTitleSurvey;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityMainSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageButton detailClose, @NonNull CardView detailContainer,
      @NonNull ImageButton detailHeaderMoreBtn, @NonNull TextView detailHistory,
      @NonNull TextView detailTerms, @NonNull TemplateHeaderBinding include,
      @NonNull RecyclerView quickSurveyRecycler, @NonNull RelativeLayout root,
      @NonNull RecyclerView surveyListRecycler, @NonNull TextView txvTitleSurvey) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.detailClose = detailClose;
    this.detailContainer = detailContainer;
    this.detailHeaderMoreBtn = detailHeaderMoreBtn;
    this.detailHistory = detailHistory;
    this.detailTerms = detailTerms;
    this.include = include;
    this.quickSurveyRecycler = quickSurveyRecycler;
    this.root = root;
    this.surveyListRecycler = surveyListRecycler;
    this.txvTitleSurvey = txvTitleSurvey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while this method controls attaching; parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view;
    // lookups run in field order, so if both detailClose and detailTerms are absent the message
    // names detailClose.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup is generic and the assignment casts to the local's type, so a view with this id
      // that is not an AppBarLayout throws ClassCastException instead of taking the missing-view
      // path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailClose;
      ImageButton detailClose = ViewBindings.findChildViewById(rootView, id);
      if (detailClose == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      CardView detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detailHeaderMoreBtn;
      ImageButton detailHeaderMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderMoreBtn == null) {
        break missingId;
      }

      id = R.id.detailHistory;
      TextView detailHistory = ViewBindings.findChildViewById(rootView, id);
      if (detailHistory == null) {
        break missingId;
      }

      id = R.id.detailTerms;
      TextView detailTerms = ViewBindings.findChildViewById(rootView, id);
      if (detailTerms == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // TemplateHeaderBinding.bind checks the header's own children right away and can throw
      // before quickSurveyRecycler is looked up.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.quickSurveyRecycler;
      RecyclerView quickSurveyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quickSurveyRecycler == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a wrong root type fails here even when
      // surveyListRecycler or txvTitleSurvey is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.surveyListRecycler;
      RecyclerView surveyListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (surveyListRecycler == null) {
        break missingId;
      }

      id = R.id.txvTitleSurvey;
      TextView txvTitleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleSurvey == null) {
        break missingId;
      }

      return new ActivityMainSurveyBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbar, detailClose, detailContainer, detailHeaderMoreBtn, detailHistory,
          detailTerms, binding_include, quickSurveyRecycler, root, surveyListRecycler,
          txvTitleSurvey);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
