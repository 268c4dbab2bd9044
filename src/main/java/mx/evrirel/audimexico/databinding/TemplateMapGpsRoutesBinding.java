/*
 * Binds the template_map_gps_routes layout to typed fields. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves fourteen required children by id and wraps the nested
 * detailReward view in its own binding. It returns an instance only when every lookup succeeds.
 * getRoot returns the ConstraintLayout root, and because every field is final, a binding stays
 * tied to the one tree it was built from.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateMapGpsRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFollowRoute;

  @NonNull
  public final TextView detailChipChanges;

  @NonNull
  public final ImageButton detailChipClose;

  @NonNull
  public final CardView detailChipContainer;

  @NonNull
  public final TextView detailChipFAQ;

  @NonNull
  public final TextView detailChipRules;

  @NonNull
  public final TextView detailChipSchedule;

  @NonNull
  public final View detailGuide;

  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * This field holds a binding object rather than a view. It is built from the child with id
   * detailReward, so its own fields reach into that subtree.
   */
  @NonNull
  public final TemplateDetailMapRewardBinding detailReward;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ProgressBar progressDivider;

  @NonNull
  public final ViewSwitcher switchInnerContent;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every view argument was found.
   */
  private TemplateMapGpsRoutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFollowRoute, @NonNull TextView detailChipChanges,
      @NonNull ImageButton detailChipClose, @NonNull CardView detailChipContainer,
      @NonNull TextView detailChipFAQ, @NonNull TextView detailChipRules,
      @NonNull TextView detailChipSchedule, @NonNull View detailGuide,
      @NonNull RecyclerView detailRecycler, @NonNull TemplateDetailMapRewardBinding detailReward,
      @NonNull TextView detailSubtitle, @NonNull ConstraintLayout headerContainer,
      @NonNull ProgressBar progressDivider, @NonNull ViewSwitcher switchInnerContent) {
    this.rootView = rootView;
    this.btnFollowRoute = btnFollowRoute;
    this.detailChipChanges = detailChipChanges;
    this.detailChipClose = detailChipClose;
    this.detailChipContainer = detailChipContainer;
    this.detailChipFAQ = detailChipFAQ;
    this.detailChipRules = detailChipRules;
    this.detailChipSchedule = detailChipSchedule;
    this.detailGuide = detailGuide;
    this.detailRecycler = detailRecycler;
    this.detailReward = detailReward;
    this.detailSubtitle = detailSubtitle;
    this.headerContainer = headerContainer;
    this.progressDivider = progressDivider;
    this.switchInnerContent = switchInnerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMapGpsRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to build the root's layout params from,
    // and the caller must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMapGpsRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps parent only as the source of layout params. Attaching happens in
    // the next step, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.template_map_gps_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMapGpsRoutesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block turns every failed lookup into a break. Since id is reassigned just before
    // each search, after a break it names the first missing child in this order. For example, if
    // both btnFollowRoute and detailSubtitle are absent, only btnFollowRoute is reported.
    missingId: {
      id = R.id.btnFollowRoute;
      AppCompatButton btnFollowRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRoute == null) {
        break missingId;
      }

      id = R.id.detailChipChanges;
      TextView detailChipChanges = ViewBindings.findChildViewById(rootView, id);
      if (detailChipChanges == null) {
        break missingId;
      }

      id = R.id.detailChipClose;
      ImageButton detailChipClose = ViewBindings.findChildViewById(rootView, id);
      if (detailChipClose == null) {
        break missingId;
      }

      id = R.id.detailChipContainer;
      CardView detailChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailChipContainer == null) {
        break missingId;
      }

      id = R.id.detailChipFAQ;
      TextView detailChipFAQ = ViewBindings.findChildViewById(rootView, id);
      if (detailChipFAQ == null) {
        break missingId;
      }

      id = R.id.detailChipRules;
      TextView detailChipRules = ViewBindings.findChildViewById(rootView, id);
      if (detailChipRules == null) {
        break missingId;
      }

      id = R.id.detailChipSchedule;
      TextView detailChipSchedule = ViewBindings.findChildViewById(rootView, id);
      if (detailChipSchedule == null) {
        break missingId;
      }

      id = R.id.detailGuide;
      View detailGuide = ViewBindings.findChildViewById(rootView, id);
      if (detailGuide == null) {
        break missingId;
      }

      id = R.id.detailRecycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = R.id.detailReward;
      // This child is fetched as a plain View because only its nested binding is stored. The null
      // check runs first, so the nested bind never receives null.
      View detailReward = ViewBindings.findChildViewById(rootView, id);
      if (detailReward == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are searched, so its own requirements
      // are checked in the middle of this sequence.
      TemplateDetailMapRewardBinding binding_detailReward = TemplateDetailMapRewardBinding.bind(detailReward);

      id = R.id.detailSubtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.progressDivider;
      ProgressBar progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.switchInnerContent;
      ViewSwitcher switchInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (switchInnerContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. The argument order here must
      // match the private constructor's parameter order, since several neighbours share the
      // TextView type and a swap would still compile.
      return new TemplateMapGpsRoutesBinding((ConstraintLayout) rootView, btnFollowRoute,
          detailChipChanges, detailChipClose, detailChipContainer, detailChipFAQ, detailChipRules,
          detailChipSchedule, detailGuide, detailRecycler, binding_detailReward, detailSubtitle,
          headerContainer, progressDivider, switchInnerContent);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: mx.evrirel.audimexico:id/btnFollowRoute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
