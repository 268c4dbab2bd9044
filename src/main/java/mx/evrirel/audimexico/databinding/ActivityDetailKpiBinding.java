/*
 * Gives typed access to a ConstraintLayout screen with eleven required views: two buttons, two
 * image views, month and year text views, a RecyclerView, three nested layouts and an included
 * header. Either inflate builds the view tree from the layout resource and passes its root to
 * bind. bind resolves each child by id in a fixed order and returns a binding only when all are
 * found; otherwise it throws, naming the first missing id. The fields are final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityDetailKpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAccumulated;

  @NonNull
  public final AppCompatButton buttonMonthly;

  @NonNull
  public final ImageView changeTabMinus;

  @NonNull
  public final ImageView changeTabPlus;

  /**
   * A ConstraintLayout found below the root, never the root itself, because findChildViewById
   * skips the view it starts from; the root is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the TemplateHeaderBinding that bind builds from the included view, not the view itself.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayoutCompat linearCompact;

  @NonNull
  public final LinearLayout linearPkg;

  @NonNull
  public final TextView month;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView year;

  private ActivityDetailKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAccumulated, @NonNull AppCompatButton buttonMonthly,
      @NonNull ImageView changeTabMinus, @NonNull ImageView changeTabPlus,
      @NonNull ConstraintLayout constraintLayout, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayoutCompat linearCompact, @NonNull LinearLayout linearPkg,
      @NonNull TextView month, @NonNull RecyclerView recyclerView, @NonNull TextView year) {
    this.rootView = rootView;
    this.buttonAccumulated = buttonAccumulated;
    this.buttonMonthly = buttonMonthly;
    this.changeTabMinus = changeTabMinus;
    this.changeTabPlus = changeTabPlus;
    this.constraintLayout = constraintLayout;
    this.include = include;
    this.linearCompact = linearCompact;
    this.linearPkg = linearPkg;
    this.month = month;
    this.recyclerView = recyclerView;
    this.year = year;
  }

  /**
   * Returns the same ConstraintLayout that bind received, already typed, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no parent is used to build the root's layout params, and the root is
   * returned unattached.
   */
  @NonNull
  public static ActivityDetailKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the addView below attaches instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailKpiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and breaks out of this block, skipping the return and
    // reaching the throw. For example, if month is absent, the seven lookups before it succeed, id
    // becomes R.id.month, and recyclerView and year are never looked up.
    missingId: {
      AppCompatButton buttonAccumulated = ViewBindings.findChildViewById(rootView, R.id.buttonAccumulated);
      if (buttonAccumulated == null) {
        id = R.id.buttonAccumulated;
        break missingId;
      }

      AppCompatButton buttonMonthly = ViewBindings.findChildViewById(rootView, R.id.buttonMonthly);
      if (buttonMonthly == null) {
        id = R.id.buttonMonthly;
        break missingId;
      }

      // The variable's type fixes the cast inside findChildViewById, so a view with this id that
      // is not an ImageView throws ClassCastException rather than being reported as missing.
      ImageView changeTabMinus = ViewBindings.findChildViewById(rootView, R.id.changeTabMinus);
      if (changeTabMinus == null) {
        id = R.id.changeTabMinus;
        break missingId;
      }

      ImageView changeTabPlus = ViewBindings.findChildViewById(rootView, R.id.changeTabPlus);
      if (changeTabPlus == null) {
        id = R.id.changeTabPlus;
        break missingId;
      }

      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }

      // Null-checked as a plain View before TemplateHeaderBinding.bind wraps it, so a missing
      // include is reported under R.id.include.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      LinearLayoutCompat linearCompact = ViewBindings.findChildViewById(rootView, R.id.linearCompact);
      if (linearCompact == null) {
        id = R.id.linearCompact;
        break missingId;
      }

      LinearLayout linearPkg = ViewBindings.findChildViewById(rootView, R.id.linearPkg);
      if (linearPkg == null) {
        id = R.id.linearPkg;
        break missingId;
      }

      TextView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        id = R.id.month;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        id = R.id.year;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityDetailKpiBinding((ConstraintLayout) rootView, buttonAccumulated,
          buttonMonthly, changeTabMinus, changeTabPlus, constraintLayout, binding_include,
          linearCompact, linearPkg, month, recyclerView, year);
    }
    // Converts the int id to its full name, for example mx.evrirel.audimexico:id/year, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding object exists when a required view is missing;
    // callers get this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
