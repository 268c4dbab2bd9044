/*
 * Holds typed references to the views of the template_detail_map layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * included reward section in its own TemplateDetailMapRewardBinding, and only then calls the
 * private constructor. An absent id stops bind with a NullPointerException naming that id, so no
 * instance exists with a null field, and each binding stays tied to the one view tree it was built
 * from.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public final class TemplateDetailMapBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached through getRoot; bind casts the incoming root
   * to ConstraintLayout before storing it, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detaIlTitle;

  @NonNull
  public final ImageView detailBackBtn;

  @NonNull
  public final TextView detailBullet;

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

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View detailGuide;

  @NonNull
  public final AppCompatButton detailHeaderCategories;

  @NonNull
  public final ImageButton detailHeaderMoreBtn;

  /**
   * The binding only stores these header widgets; no adapter, listener or text is set on the
   * search field or the spinner here, so they start with whatever the layout defines.
   */
  @NonNull
  public final EditText detailHeaderSerach;

  @NonNull
  public final Spinner detailHeaderSpinner;

  @NonNull
  public final RelativeLayout detailHeaderSpinnerContainer;

  @NonNull
  public final ViewSwitcher detailHeaderSwicher;

  @NonNull
  public final ImageButton detailHelpBtn;

  @NonNull
  public final ImageButton detailLocationBtn;

  /**
   * Stored as found; no adapter is attached here, so the list shows nothing until a caller sets
   * one.
   */
  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * A nested binding rather than a view: the included reward section's children are reached as
   * detailReward.detailWebView and the like, and detailReward.getRoot() returns that section's
   * CoordinatorLayout.
   */
  @NonNull
  public final TemplateDetailMapRewardBinding detailReward;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final LinearLayout detailheaderCategoriesContainer;

  @NonNull
  public final LinearLayout detailheaderCategoriesInfo;

  @NonNull
  public final TextView detailheaderCategoriesInfoCategories;

  @NonNull
  public final LinearLayout detailheaderCategoriesInfoIcon;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageButton headerLike;

  @NonNull
  public final ImageButton headerNavBtn;

  @NonNull
  public final ViewSwitcher switchInnerContent;

  /**
   * Private, so instances come only from bind after every argument has passed its null check. The
   * parameters follow the lookup order in bind, and since many share a type, swapping two TextView
   * or ImageButton arguments would still compile while wiring the wrong views.
   */
  private TemplateDetailMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detaIlTitle,
      @NonNull ImageView detailBackBtn, @NonNull TextView detailBullet,
      @NonNull TextView detailChipChanges, @NonNull ImageButton detailChipClose,
      @NonNull CardView detailChipContainer, @NonNull TextView detailChipFAQ,
      @NonNull TextView detailChipRules, @NonNull TextView detailChipSchedule,
      @NonNull View detailGuide, @NonNull AppCompatButton detailHeaderCategories,
      @NonNull ImageButton detailHeaderMoreBtn, @NonNull EditText detailHeaderSerach,
      @NonNull Spinner detailHeaderSpinner, @NonNull RelativeLayout detailHeaderSpinnerContainer,
      @NonNull ViewSwitcher detailHeaderSwicher, @NonNull ImageButton detailHelpBtn,
      @NonNull ImageButton detailLocationBtn, @NonNull RecyclerView detailRecycler,
      @NonNull TemplateDetailMapRewardBinding detailReward, @NonNull TextView detailSubtitle,
      @NonNull LinearLayout detailheaderCategoriesContainer,
      @NonNull LinearLayout detailheaderCategoriesInfo,
      @NonNull TextView detailheaderCategoriesInfoCategories,
      @NonNull LinearLayout detailheaderCategoriesInfoIcon,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageButton headerLike,
      @NonNull ImageButton headerNavBtn, @NonNull ViewSwitcher switchInnerContent) {
    this.rootView = rootView;
    this.detaIlTitle = detaIlTitle;
    this.detailBackBtn = detailBackBtn;
    this.detailBullet = detailBullet;
    this.detailChipChanges = detailChipChanges;
    this.detailChipClose = detailChipClose;
    this.detailChipContainer = detailChipContainer;
    this.detailChipFAQ = detailChipFAQ;
    this.detailChipRules = detailChipRules;
    this.detailChipSchedule = detailChipSchedule;
    this.detailGuide = detailGuide;
    this.detailHeaderCategories = detailHeaderCategories;
    this.detailHeaderMoreBtn = detailHeaderMoreBtn;
    this.detailHeaderSerach = detailHeaderSerach;
    this.detailHeaderSpinner = detailHeaderSpinner;
    this.detailHeaderSpinnerContainer = detailHeaderSpinnerContainer;
    this.detailHeaderSwicher = detailHeaderSwicher;
    this.detailHelpBtn = detailHelpBtn;
    this.detailLocationBtn = detailLocationBtn;
    this.detailRecycler = detailRecycler;
    this.detailReward = detailReward;
    this.detailSubtitle = detailSubtitle;
    this.detailheaderCategoriesContainer = detailheaderCategoriesContainer;
    this.detailheaderCategoriesInfo = detailheaderCategoriesInfo;
    this.detailheaderCategoriesInfoCategories = detailheaderCategoriesInfoCategories;
    this.detailheaderCategoriesInfoIcon = detailheaderCategoriesInfoIcon;
    this.headerContainer = headerContainer;
    this.headerLike = headerLike;
    this.headerNavBtn = headerNavBtn;
    this.switchInnerContent = switchInnerContent;
  }

  /**
   * Returns the stored root itself, so it can sit in only one parent at a time; Android rejects
   * adding a view that already has a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_width and layout_height have
   * no parent to produce layout params from until the view is added somewhere.
   */
  @NonNull
  public static TemplateDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so it can build layout params for the root, and
   * inflates without attaching: inflating with attach set to true would return the parent instead
   * of the layout's root, and bind needs that root.
   */
  @NonNull
  public static TemplateDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_detail_map, parent, false);
    // Attaching is done here by hand; with attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of template_detail_map or an equally shaped tree. Children are found with
   * ViewBindings.findChildViewById, which searches below rootView rather than matching rootView
   * itself. A view found under an id but of another class than its local variable fails with
   * ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static TemplateDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control falls to
    // the throw after it with id still holding the failed lookup; because lookups run top to
    // bottom, only the first absent view is reported even when several are.
    missingId: {
      id = R.id.detaIlTitle;
      TextView detaIlTitle = ViewBindings.findChildViewById(rootView, id);
      if (detaIlTitle == null) {
        break missingId;
      }

      id = R.id.detailBackBtn;
      ImageView detailBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBackBtn == null) {
        break missingId;
      }

      id = R.id.detailBullet;
      TextView detailBullet = ViewBindings.findChildViewById(rootView, id);
      if (detailBullet == null) {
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

      id = R.id.detailHeaderCategories;
      AppCompatButton detailHeaderCategories = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderCategories == null) {
        break missingId;
      }

      id = R.id.detailHeaderMoreBtn;
      ImageButton detailHeaderMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderMoreBtn == null) {
        break missingId;
      }

      id = R.id.detailHeaderSerach;
      EditText detailHeaderSerach = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderSerach == null) {
        break missingId;
      }

      id = R.id.detailHeaderSpinner;
      Spinner detailHeaderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderSpinner == null) {
        break missingId;
      }

      id = R.id.detailHeaderSpinnerContainer;
      RelativeLayout detailHeaderSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.detailHeaderSwicher;
      ViewSwitcher detailHeaderSwicher = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderSwicher == null) {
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
      View detailReward = ViewBindings.findChildViewById(rootView, id);
      if (detailReward == null) {
        break missingId;
      }
      // The reward section is found as a plain View and handed to
      // TemplateDetailMapRewardBinding.bind, which searches inside it and casts it to
      // CoordinatorLayout; a failure there throws from that nested bind, naming the inner id,
      // before the lookups below have run.
      TemplateDetailMapRewardBinding binding_detailReward = TemplateDetailMapRewardBinding.bind(detailReward);

      id = R.id.detailSubtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detailheaderCategoriesContainer;
      LinearLayout detailheaderCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailheaderCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.detailheaderCategoriesInfo;
      LinearLayout detailheaderCategoriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailheaderCategoriesInfo == null) {
        break missingId;
      }

      // Ids containing an underscore, such as detailheaderCategoriesInfo_categories, are stored
      // under the camel-case field detailheaderCategoriesInfoCategories.
      id = R.id.detailheaderCategoriesInfo_categories;
      TextView detailheaderCategoriesInfoCategories = ViewBindings.findChildViewById(rootView, id);
      if (detailheaderCategoriesInfoCategories == null) {
        break missingId;
      }

      id = R.id.detailheaderCategoriesInfo_icon;
      LinearLayout detailheaderCategoriesInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailheaderCategoriesInfoIcon == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerLike;
      ImageButton headerLike = ViewBindings.findChildViewById(rootView, id);
      if (headerLike == null) {
        break missingId;
      }

      id = R.id.headerNavBtn;
      ImageButton headerNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerNavBtn == null) {
        break missingId;
      }

      id = R.id.switchInnerContent;
      ViewSwitcher switchInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (switchInnerContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView here is where a root of
      // another type fails, with ClassCastException rather than the missing-id message.
      return new TemplateDetailMapBinding((ConstraintLayout) rootView, detaIlTitle, detailBackBtn,
          detailBullet, detailChipChanges, detailChipClose, detailChipContainer, detailChipFAQ,
          detailChipRules, detailChipSchedule, detailGuide, detailHeaderCategories,
          detailHeaderMoreBtn, detailHeaderSerach, detailHeaderSpinner, detailHeaderSpinnerContainer,
          detailHeaderSwicher, detailHelpBtn, detailLocationBtn, detailRecycler, binding_detailReward,
          detailSubtitle, detailheaderCategoriesContainer, detailheaderCategoriesInfo,
          detailheaderCategoriesInfoCategories, detailheaderCategoriesInfoIcon, headerContainer,
          headerLike, headerNavBtn, switchInnerContent);
    }
    // Resolves the failed int id to its full resource name; for example, an absent detailBullet
    // yields a name of the form package:id/detailBullet, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate overloads either return a complete binding or throw, so callers need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
