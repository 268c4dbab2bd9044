/*
 * Gives typed access to the views of activity_main_trips: an image view, three text views, a
 * TabLayout, a NonSwippeableViewPager, a footer LinearLayout, a progress bar, a card and two
 * included templates. Callers inflate through inflate or pass an existing root to bind. bind
 * resolves the twelve descendants one by one in field order and wraps the two includes in nested
 * bindings. It throws a NullPointerException carrying the resource name of the first id it does
 * not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.NonSwippeableViewPager;

public final class ActivityMainTripsBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind; every other field points to a
   * descendant of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cerrar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView faq;

  /**
   * Wrapper over the included layout found by id fullDetailContainer, built by
   * TemplateFullDetailContainerBinding.bind while this class's bind runs.
   */
  @NonNull
  public final TemplateFullDetailContainerBinding fullDetailContainer;

  @NonNull
  public final TextView horario;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout mainFooter;

  @NonNull
  public final TabLayout mainTabLayout;

  /**
   * The found view must be a NonSwippeableViewPager or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NonSwippeableViewPager mainViewPager;

  @NonNull
  public final ProgressBar progressDivider;

  @NonNull
  public final TextView regla;

  @NonNull
  public final CardView settingsBooking;

  private ActivityMainTripsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView cerrar,
      @NonNull ConstraintLayout container, @NonNull TextView faq,
      @NonNull TemplateFullDetailContainerBinding fullDetailContainer, @NonNull TextView horario,
      @NonNull TemplateHeaderBinding include, @NonNull LinearLayout mainFooter,
      @NonNull TabLayout mainTabLayout, @NonNull NonSwippeableViewPager mainViewPager,
      @NonNull ProgressBar progressDivider, @NonNull TextView regla,
      @NonNull CardView settingsBooking) {
    this.rootView = rootView;
    this.cerrar = cerrar;
    this.container = container;
    this.faq = faq;
    this.fullDetailContainer = fullDetailContainer;
    this.horario = horario;
    this.include = include;
    this.mainFooter = mainFooter;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.progressDivider = progressDivider;
    this.regla = regla;
    this.settingsBooking = settingsBooking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTripsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path with id set to the missing view's id, so the
    // return at the end of the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.cerrar;
      ImageView cerrar = ViewBindings.findChildViewById(rootView, id);
      if (cerrar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.fullDetailContainer;
      View fullDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailContainer == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views right away, so a view missing
      // inside it surfaces here, ahead of the checks from horario onward.
      TemplateFullDetailContainerBinding binding_fullDetailContainer = TemplateFullDetailContainerBinding.bind(fullDetailContainer);

      id = R.id.horario;
      TextView horario = ViewBindings.findChildViewById(rootView, id);
      if (horario == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.mainFooter;
      LinearLayout mainFooter = ViewBindings.findChildViewById(rootView, id);
      if (mainFooter == null) {
        break missingId;
      }

      id = R.id.mainTabLayout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      NonSwippeableViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.progressDivider;
      ProgressBar progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.regla;
      TextView regla = ViewBindings.findChildViewById(rootView, id);
      if (regla == null) {
        break missingId;
      }

      id = R.id.settingsBooking;
      CardView settingsBooking = ViewBindings.findChildViewById(rootView, id);
      if (settingsBooking == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so any other root type throws ClassCastException at
      // this point.
      return new ActivityMainTripsBinding((CoordinatorLayout) rootView, cerrar, container, faq,
          binding_fullDetailContainer, horario, binding_include, mainFooter, mainTabLayout,
          mainViewPager, progressDivider, regla, settingsBooking);
    }
    // If both mainTabLayout and regla were missing, the earlier lookup wins and the message names
    // mainTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
