/*
 * Gives typed access to the activity_news_main layout: category and language buttons, a platform
 * SearchView, a list inside pull-to-refresh, a LinearLayout container, an included header and an
 * included empty-content template. bind resolves eight IDs in order, wraps the two include roots
 * in their nested bindings, and throws naming the first ID it cannot find. inflate only creates
 * the tree and delegates to bind. The root field is the cast layout root, the same object getRoot
 * returns.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityNewsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton changeCategoryButton;

  @NonNull
  public final ImageButton changeLanguageButton;

  /**
   * This is android.widget.SearchView, so the lookup fails with ClassCastException if the view
   * with this ID is of an unrelated SearchView class.
   */
  @NonNull
  public final SearchView editTextSearch;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout root;

  private ActivityNewsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton changeCategoryButton, @NonNull ImageButton changeLanguageButton,
      @NonNull SearchView editTextSearch, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout newsLayout, @NonNull TemplateNotContentBinding notContentInclude,
      @NonNull RecyclerView recyclerNews, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.changeCategoryButton = changeCategoryButton;
    this.changeLanguageButton = changeLanguageButton;
    this.editTextSearch = editTextSearch;
    this.include = include;
    this.newsLayout = newsLayout;
    this.notContentInclude = notContentInclude;
    this.recyclerNews = recyclerNews;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attachment is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.changeCategoryButton;
      ImageButton changeCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCategoryButton == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      ImageButton changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      // The ID edit_text_search maps to the camel-case field editTextSearch. The field's type, not
      // the ID's name, decides the expected class.
      id = R.id.edit_text_search;
      SearchView editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.newsLayout;
      LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.not_content_include;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      // The empty-content include is wrapped like the header, so notContentInclude gives access to
      // the template's own views.
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      id = R.id.recyclerNews;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so bind accepts only a RelativeLayout root; passing any
      // other view type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityNewsMainBinding((RelativeLayout) rootView, changeCategoryButton,
          changeLanguageButton, editTextSearch, binding_include, newsLayout,
          binding_notContentInclude, recyclerNews, refreshLayout, root);
    }
    // Reached only via a break. If changeCategoryButton and changeLanguageButton resolve but
    // edit_text_search does not, id is still R.id.edit_text_search and the message names that ID;
    // the five later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
