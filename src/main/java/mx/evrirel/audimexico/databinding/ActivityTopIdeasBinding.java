/*
 * Maps the activity_top_ideas layout, rooted in a RelativeLayout, to typed fields: a button, a
 * guideline, a header include, a no-content include, a SwipeRefreshLayout and a ViewPager. bind
 * walks these ids one after another and returns only when all are found; otherwise it throws with
 * the name of the first gap. inflate builds the tree and defers to bind, so both entry points
 * share the same checks.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mx.evrirel.audimexico.R;

public final class ActivityTopIdeasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final Guideline guidelinePager;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Built by passing the view with id not_content_include to TemplateNotContentBinding.bind, so it
   * wraps that included layout rather than being a plain view.
   */
  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager topPager;

  private ActivityTopIdeasBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btn,
      @NonNull Guideline guidelinePager, @NonNull TemplateHeaderBinding include,
      @NonNull TemplateNotContentBinding notContentInclude,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout root,
      @NonNull ViewPager topPager) {
    this.rootView = rootView;
    this.btn = btn;
    this.guidelinePager = guidelinePager;
    this.include = include;
    this.notContentInclude = notContentInclude;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.topPager = topPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned root is the RelativeLayout that bind casts. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_top_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopIdeasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.guidelinePager;
      Guideline guidelinePager = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePager == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created only after the include view is found; if a later lookup
      // fails, it is dropped with the rest.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.not_content_include;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A cast rather than a search, so it cannot report a missing id; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topPager;
      ViewPager topPager = ViewBindings.findChildViewById(rootView, id);
      if (topPager == null) {
        break missingId;
      }

      return new ActivityTopIdeasBinding((RelativeLayout) rootView, btn, guidelinePager,
          binding_include, binding_notContentInclude, refreshLayout, root, topPager);
    }
    // For example, without topPager, id still equals R.id.topPager here and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
