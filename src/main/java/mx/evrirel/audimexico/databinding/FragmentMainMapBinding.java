/*
 * Holds typed, final references to each view that the fragment_main_map layout must contain. These
 * include a MapView, a Guideline, a number of buttons, text views and layouts, and three included
 * layouts. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * id in turn and wraps each included layout in its own binding. It then returns a filled instance,
 * or throws naming the first missing id. The layout root must be a CoordinatorLayout, because bind
 * casts it to one. Instances come only from bind, and their fields never change afterwards.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import mx.evrirel.audimexico.R;

public final class FragmentMainMapBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as the CoordinatorLayout that bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView busMapBtn;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the binding of an included layout, not a raw view; bind finds that layout's root under
   * this id and wraps it, so the included children are reached as fields of this object.
   */
  @NonNull
  public final TemplateDetailMapBinding detailContainer;

  @NonNull
  public final LinearLayout detailLevelChipContainer;

  @NonNull
  public final ImageButton detailLevelChipContainerLevelclose;

  @NonNull
  public final TextView detailLevelChipContainerLevelfour;

  /**
   * Declared as Button, while the neighbouring level entries are TextView or ImageButton; the
   * layout must supply a Button under this id, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button detailLevelChipContainerLevelone;

  @NonNull
  public final TextView detailLevelChipContainerLevelthree;

  @NonNull
  public final TextView detailLevelChipContainerLeveltwo;

  @NonNull
  public final Button detailLevelChipContainerLevelzero;

  @NonNull
  public final TemplateDetailMapPointBinding detailPointContainer;

  @NonNull
  public final TextView favMapBtn;

  /**
   * A ConstraintLayout helper that only positions other views; it is still required here, so a
   * layout without it fails bind like any missing view.
   */
  @NonNull
  public final Guideline footerGuide;

  @NonNull
  public final TemplateFullDetailContainerBinding fullDetailContainer;

  @NonNull
  public final TextView interactiveMapBtn;

  @NonNull
  public final LinearLayout interactivelevel;

  @NonNull
  public final ImageButton interactivelevelBtnDown;

  @NonNull
  public final ImageButton interactivelevelBtnUp;

  @NonNull
  public final TextView interactivelevelText;

  @NonNull
  public final ConstraintLayout mapMenuContainer;

  /**
   * Only looked up here; Google Maps' MapView expects its host to forward lifecycle calls such as
   * onCreate and onResume, and nothing in this class makes them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView rewardMapBtn;

  @NonNull
  public final ImageButton scheduleBtn;

  /**
   * Private, so the only source of instances is bind, which passes each argument only after its
   * null check.
   */
  private FragmentMainMapBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView busMapBtn,
      @NonNull ConstraintLayout container, @NonNull TemplateDetailMapBinding detailContainer,
      @NonNull LinearLayout detailLevelChipContainer,
      @NonNull ImageButton detailLevelChipContainerLevelclose,
      @NonNull TextView detailLevelChipContainerLevelfour,
      @NonNull Button detailLevelChipContainerLevelone,
      @NonNull TextView detailLevelChipContainerLevelthree,
      @NonNull TextView detailLevelChipContainerLeveltwo,
      @NonNull Button detailLevelChipContainerLevelzero,
      @NonNull TemplateDetailMapPointBinding detailPointContainer, @NonNull TextView favMapBtn,
      @NonNull Guideline footerGuide, @NonNull TemplateFullDetailContainerBinding fullDetailContainer,
      @NonNull TextView interactiveMapBtn, @NonNull LinearLayout interactivelevel,
      @NonNull ImageButton interactivelevelBtnDown, @NonNull ImageButton interactivelevelBtnUp,
      @NonNull TextView interactivelevelText, @NonNull ConstraintLayout mapMenuContainer,
      @NonNull MapView mapView, @NonNull TextView rewardMapBtn,
      @NonNull ImageButton scheduleBtn) {
    this.rootView = rootView;
    this.busMapBtn = busMapBtn;
    this.container = container;
    this.detailContainer = detailContainer;
    this.detailLevelChipContainer = detailLevelChipContainer;
    this.detailLevelChipContainerLevelclose = detailLevelChipContainerLevelclose;
    this.detailLevelChipContainerLevelfour = detailLevelChipContainerLevelfour;
    this.detailLevelChipContainerLevelone = detailLevelChipContainerLevelone;
    this.detailLevelChipContainerLevelthree = detailLevelChipContainerLevelthree;
    this.detailLevelChipContainerLeveltwo = detailLevelChipContainerLeveltwo;
    this.detailLevelChipContainerLevelzero = detailLevelChipContainerLevelzero;
    this.detailPointContainer = detailPointContainer;
    this.favMapBtn = favMapBtn;
    this.footerGuide = footerGuide;
    this.fullDetailContainer = fullDetailContainer;
    this.interactiveMapBtn = interactiveMapBtn;
    this.interactivelevel = interactivelevel;
    this.interactivelevelBtnDown = interactivelevelBtnDown;
    this.interactivelevelBtnUp = interactivelevelBtnUp;
    this.interactivelevelText = interactivelevelText;
    this.mapMenuContainer = mapMenuContainer;
    this.mapView = mapView;
    this.rewardMapBtn = rewardMapBtn;
    this.scheduleBtn = scheduleBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind gets the layout's own root rather than the parent; a
    // parent, if given, only shapes the layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block with id still holding that
      // view's id; for example, if busMapBtn and scheduleBtn were both absent, only busMapBtn
      // would be reported.
      id = R.id.busMapBtn;
      // The generic result is cast to TextView on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      TextView busMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (busMapBtn == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      // Fetched as a plain View because the next step wraps it in the included layout's own
      // binding.
      View detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view; if a later
      // lookup fails, this binding is simply discarded with the rest.
      TemplateDetailMapBinding binding_detailContainer = TemplateDetailMapBinding.bind(detailContainer);

      id = R.id.detailLevelChipContainer;
      LinearLayout detailLevelChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainer == null) {
        break missingId;
      }

      id = R.id.detailLevelChipContainer_levelclose;
      ImageButton detailLevelChipContainerLevelclose = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainerLevelclose == null) {
        break missingId;
      }

      id = R.id.detailLevelChipContainer_levelfour;
      TextView detailLevelChipContainerLevelfour = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainerLevelfour == null) {
        break missingId;
      }

      id = R.id.detailLevelChipContainer_levelone;
      Button detailLevelChipContainerLevelone = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainerLevelone == null) {
        break missingId;
      }

      id = R.id.detailLevelChipContainer_levelthree;
      TextView detailLevelChipContainerLevelthree = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainerLevelthree == null) {
        break missingId;
      }

      id = R.id.detailLevelChipContainer_leveltwo;
      TextView detailLevelChipContainerLeveltwo = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainerLeveltwo == null) {
        break missingId;
      }

      id = R.id.detailLevelChipContainer_levelzero;
      Button detailLevelChipContainerLevelzero = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelChipContainerLevelzero == null) {
        break missingId;
      }

      id = R.id.detailPointContainer;
      // Second included layout, handled like detailContainer: found as a View, checked, then
      // wrapped.
      View detailPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailPointContainer == null) {
        break missingId;
      }
      TemplateDetailMapPointBinding binding_detailPointContainer = TemplateDetailMapPointBinding.bind(detailPointContainer);

      id = R.id.favMapBtn;
      TextView favMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (favMapBtn == null) {
        break missingId;
      }

      id = R.id.footerGuide;
      // Found like any other view even though it is a layout helper; its absence aborts bind just
      // the same.
      Guideline footerGuide = ViewBindings.findChildViewById(rootView, id);
      if (footerGuide == null) {
        break missingId;
      }

      id = R.id.fullDetailContainer;
      // Third included layout, also found as a View and wrapped only once it is known to be
      // non-null.
      View fullDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailContainer == null) {
        break missingId;
      }
      TemplateFullDetailContainerBinding binding_fullDetailContainer = TemplateFullDetailContainerBinding.bind(fullDetailContainer);

      id = R.id.interactiveMapBtn;
      TextView interactiveMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMapBtn == null) {
        break missingId;
      }

      id = R.id.interactivelevel;
      LinearLayout interactivelevel = ViewBindings.findChildViewById(rootView, id);
      if (interactivelevel == null) {
        break missingId;
      }

      id = R.id.interactivelevel_btn_down;
      ImageButton interactivelevelBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (interactivelevelBtnDown == null) {
        break missingId;
      }

      id = R.id.interactivelevel_btn_up;
      ImageButton interactivelevelBtnUp = ViewBindings.findChildViewById(rootView, id);
      if (interactivelevelBtnUp == null) {
        break missingId;
      }

      id = R.id.interactivelevel_text;
      TextView interactivelevelText = ViewBindings.findChildViewById(rootView, id);
      if (interactivelevelText == null) {
        break missingId;
      }

      id = R.id.mapMenuContainer;
      ConstraintLayout mapMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapMenuContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Only a lookup; the map itself is neither created nor configured here.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rewardMapBtn;
      TextView rewardMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardMapBtn == null) {
        break missingId;
      }

      id = R.id.scheduleBtn;
      ImageButton scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a CoordinatorLayout, so another root type throws
      // ClassCastException here after every lookup has passed. The arguments must follow the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new FragmentMainMapBinding((CoordinatorLayout) rootView, busMapBtn, container,
          binding_detailContainer, detailLevelChipContainer, detailLevelChipContainerLevelclose,
          detailLevelChipContainerLevelfour, detailLevelChipContainerLevelone,
          detailLevelChipContainerLevelthree, detailLevelChipContainerLeveltwo,
          detailLevelChipContainerLevelzero, binding_detailPointContainer, favMapBtn, footerGuide,
          binding_fullDetailContainer, interactiveMapBtn, interactivelevel, interactivelevelBtnDown,
          interactivelevelBtnUp, interactivelevelText, mapMenuContainer, mapView, rewardMapBtn,
          scheduleBtn);
    }
    // Reached only through a break; getResourceName turns the kept int id into a
    // package:type/entry name, for example one ending in :id/scheduleBtn, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no exception and a caller wanting to recover from a mismatched
    // layout must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
