/*
 * Binds the template_header_onboarding layout, a ConstraintLayout root, to seven typed fields.
 * headerContainer is the root itself. The other six, a View, two LinearLayouts and three
 * TextViews, are children found by id. inflate builds the tree and passes the root to bind. bind
 * first casts the root, then runs the lookups in a fixed order. The first null result ends in a
 * NullPointerException naming that id; otherwise every view goes to the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateHeaderOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind obtains it by casting the root, not by a lookup, so it is never
   * the cause of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  /**
   * Looked up by the id linearLayout10 and must be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView txvTotalFreeSits;

  @NonNull
  public final TextView txvTotalSits;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private TemplateHeaderOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull TextView headerTitle, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout9, @NonNull TextView txvTotalFreeSits,
      @NonNull TextView txvTotalSits) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.txvTotalFreeSits = txvTotalFreeSits;
    this.txvTotalSits = txvTotalSits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHeaderOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHeaderOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root even with a parent; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.template_header_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHeaderOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before id is first assigned; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup, so the missing-view path always has id set.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      // Lookups run in this order; if headerDivider is present but linearLayout9 and txv_totalSits
      // are absent, the message names linearLayout9.
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.txv_totalFreeSits;
      TextView txvTotalFreeSits = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalFreeSits == null) {
        break missingId;
      }

      id = R.id.txv_totalSits;
      TextView txvTotalSits = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalSits == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as headerContainer, so getRoot() and
      // headerContainer return the same view.
      return new TemplateHeaderOnboardingBinding((ConstraintLayout) rootView, headerContainer,
          headerDivider, headerTitle, linearLayout10, linearLayout9, txvTotalFreeSits,
          txvTotalSits);
    }
    // id holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
