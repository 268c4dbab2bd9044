/*
 * Gives typed, non-null access to the required views of the activity_reports_list layout: a nested
 * TemplateHeaderBinding, a scroll view, two noInfo TextViews, and two groups each built from a
 * FrameLayout container, a TextView label and a RecyclerView. inflate inflates
 * R.layout.activity_reports_list and passes the root to bind, which checks every id in order,
 * throws a NullPointerException naming the first absent one, and otherwise builds the object
 * through the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityReportsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built in bind from the view under R.id.include; that view itself is not kept.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final ScrollView menuScroll;

  @NonNull
  public final TextView noInfoClosedReports;

  @NonNull
  public final TextView noInfoOpenReports;

  @NonNull
  public final FrameLayout reportesAbiertosContainer;

  @NonNull
  public final TextView reportesAbiertosLabel;

  /**
   * Only the RecyclerView object is bound; no adapter or layout manager is set here, so the caller
   * must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView reportesAbiertosRecycler;

  @NonNull
  public final FrameLayout reportesCerradosContainer;

  @NonNull
  public final TextView reportesCerradosLabel;

  @NonNull
  public final RecyclerView reportesCerradosRecycler;

  /**
   * Same object as rootView, cast again in bind, so root == getRoot() holds.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityReportsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull ScrollView menuScroll,
      @NonNull TextView noInfoClosedReports, @NonNull TextView noInfoOpenReports,
      @NonNull FrameLayout reportesAbiertosContainer, @NonNull TextView reportesAbiertosLabel,
      @NonNull RecyclerView reportesAbiertosRecycler,
      @NonNull FrameLayout reportesCerradosContainer, @NonNull TextView reportesCerradosLabel,
      @NonNull RecyclerView reportesCerradosRecycler, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.include = include;
    this.menuScroll = menuScroll;
    this.noInfoClosedReports = noInfoClosedReports;
    this.noInfoOpenReports = noInfoOpenReports;
    this.reportesAbiertosContainer = reportesAbiertosContainer;
    this.reportesAbiertosLabel = reportesAbiertosLabel;
    this.reportesAbiertosRecycler = reportesAbiertosRecycler;
    this.reportesCerradosContainer = reportesCerradosContainer;
    this.reportesCerradosLabel = reportesCerradosLabel;
    this.reportesCerradosRecycler = reportesCerradosRecycler;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, otherwise parent.addView throws a
   * NullPointerException; the root is attached before bind, so a failing bind leaves it inside
   * parent.
   */
  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind needs, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_reports_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if include and menu_scroll are found but noInfoClosedReports is absent, id holds
    // R.id.noInfoClosedReports at the break and the message names it.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the other lookups run.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.menu_scroll;
      ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.noInfoClosedReports;
      TextView noInfoClosedReports = ViewBindings.findChildViewById(rootView, id);
      if (noInfoClosedReports == null) {
        break missingId;
      }

      id = R.id.noInfoOpenReports;
      TextView noInfoOpenReports = ViewBindings.findChildViewById(rootView, id);
      if (noInfoOpenReports == null) {
        break missingId;
      }

      id = R.id.reportesAbiertosContainer;
      FrameLayout reportesAbiertosContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportesAbiertosContainer == null) {
        break missingId;
      }

      id = R.id.reportesAbiertosLabel;
      TextView reportesAbiertosLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportesAbiertosLabel == null) {
        break missingId;
      }

      id = R.id.reportesAbiertosRecycler;
      RecyclerView reportesAbiertosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportesAbiertosRecycler == null) {
        break missingId;
      }

      id = R.id.reportesCerradosContainer;
      FrameLayout reportesCerradosContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportesCerradosContainer == null) {
        break missingId;
      }

      id = R.id.reportesCerradosLabel;
      TextView reportesCerradosLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportesCerradosLabel == null) {
        break missingId;
      }

      id = R.id.reportesCerradosRecycler;
      RecyclerView reportesCerradosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportesCerradosRecycler == null) {
        break missingId;
      }

      // rootView is cast, not searched for, since findChildViewById matches only views below it; a
      // root that is not a RelativeLayout throws ClassCastException here, after all lookups
      // succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityReportsListBinding((RelativeLayout) rootView, binding_include, menuScroll,
          noInfoClosedReports, noInfoOpenReports, reportesAbiertosContainer, reportesAbiertosLabel,
          reportesAbiertosRecycler, reportesCerradosContainer, reportesCerradosLabel,
          reportesCerradosRecycler, root);
    }
    // getResourceName gives the package:type/entry name of the id left by the break, so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
