/*
 * Binds the template_map_routes layout to typed fields. inflate builds the tree and hands its root
 * to bind. bind resolves fourteen required children by id, including the help and location image
 * buttons, and wraps the nested detailReward view in its own binding. An instance exists only when
 * all lookups succeed, and getRoot returns the ConstraintLayout root that every field belongs to.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateMapRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageButton detailHelpBtn;

  @NonNull
  public final ImageButton detailLocationBtn;

  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * This field holds a binding object, not a view. It is created from the child with id
   * detailReward, so its own fields reach into that subtree.
   */
  @NonNull
  public final TemplateDetailMapRewardBinding detailReward;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ViewSwitcher switchInnerContent;

  /**
   * The constructor is private, so instances come only from bind, after every view argument has
   * passed its null check.
   */
  private TemplateMapRoutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailChipChanges, @NonNull ImageButton detailChipClose,
      @NonNull CardView detailChipContainer, @NonNull TextView detailChipFAQ,
      @NonNull TextView detailChipRules, @NonNull TextView detailChipSchedule,
      @NonNull View detailGuide, @NonNull ImageButton detailHelpBtn,
      @NonNull ImageButton detailLocationBtn, @NonNull RecyclerView detailRecycler,
      @NonNull TemplateDetailMapRewardBinding detailReward, @NonNull TextView detailSubtitle,
      @NonNull ConstraintLayout headerContainer, @NonNull ViewSwitcher switchInnerContent) {
    this.rootView = rootView;
    this.detailChipChanges = detailChipChanges;
    this.detailChipClose = detailChipClose;
    this.detailChipContainer = detailChipContainer;
    this.detailChipFAQ = detailChipFAQ;
    this.detailChipRules = detailChipRules;
    this.detailChipSchedule = detailChipSchedule;
    this.detailGuide = detailGuide;
    this.detailHelpBtn = detailHelpBtn;
    this.detailLocationBtn = detailLocationBtn;
    this.detailRecycler = detailRecycler;
    this.detailReward = detailReward;
    this.detailSubtitle = detailSubtitle;
    this.headerContainer = headerContainer;
    this.switchInnerContent = switchInnerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMapRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to derive the root's layout params from,
    // so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMapRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params. Attaching happens in the
    // next step, which means a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.template_map_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMapRoutesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block. Because id is set right before each search, it
    // then holds the first missing child in lookup order. For example, if both detailHelpBtn and
    // detailLocationBtn are absent, only detailHelpBtn is reported.
    missingId: {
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

      id = R.id.detailHelpBtn;
      ImageButton detailHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailHelpBtn == null) {
        break missingId;
      }

      id = R.id.detailLocationBtn;
      ImageButton detailLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailLocationBtn == null) {
        break missingId;
      }

      id = R.id.detailRecycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = R.id.detailReward;
      // This child is fetched as a plain View because only its nested binding is kept. The null
      // check runs before the nested bind is called, so that bind never sees null.
      View detailReward = ViewBindings.findChildViewById(rootView, id);
      if (detailReward == null) {
        break missingId;
      }
      // The nested binding is created before detailSubtitle and the later ids are searched, so its
      // own checks run in the middle of this sequence.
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

      id = R.id.switchInnerContent;
      ViewSwitcher switchInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (switchInnerContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Argument order must follow the
      // constructor's parameters exactly, because several share the TextView or ImageButton type
      // and a swap would still compile.
      return new TemplateMapRoutesBinding((ConstraintLayout) rootView, detailChipChanges,
          detailChipClose, detailChipContainer, detailChipFAQ, detailChipRules, detailChipSchedule,
          detailGuide, detailHelpBtn, detailLocationBtn, detailRecycler, binding_detailReward,
          detailSubtitle, headerContainer, switchInnerContent);
    }
    // Converting the int id back to its package:type/entry name makes the message readable, for
    // example "Missing required view with ID: mx.evrirel.audimexico:id/detailHelpBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
