/*
 * Holds typed references to the views that the fragment_main_home layout must contain, so callers
 * reach them as fields instead of looking them up again. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each expected child by id and returns a fully
 * filled instance, or throws naming the first id it could not find. The included template_loader
 * subtree is wrapped in its own TemplateLoaderBinding. Every field is final and set once in the
 * private constructor, so an instance never changes after bind returns.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.evrirel.audimexico.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as the FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAcces;

  @NonNull
  public final CardView cardViewRecycler;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button homeBtnShowmore;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewQuickAcces;

  @NonNull
  public final MaterialCardView stibaCardview;

  /**
   * Holds the binding of the included layout rather than the included view itself, so its children
   * are reached through this object.
   */
  @NonNull
  public final TemplateLoaderBinding templateLoader;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentMainHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAcces,
      @NonNull CardView cardViewRecycler, @NonNull LinearLayout container,
      @NonNull Button homeBtnShowmore, @NonNull ImageView imageView2,
      @NonNull LinearLayout newsContainer, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewQuickAcces, @NonNull MaterialCardView stibaCardview,
      @NonNull TemplateLoaderBinding templateLoader, @NonNull TextView textView10,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnAcces = btnAcces;
    this.cardViewRecycler = cardViewRecycler;
    this.container = container;
    this.homeBtnShowmore = homeBtnShowmore;
    this.imageView2 = imageView2;
    this.newsContainer = newsContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewQuickAcces = recyclerViewQuickAcces;
    this.stibaCardview = stibaCardview;
    this.templateLoader = templateLoader;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout's own root rather than the parent; a
    // non-null parent is still used to build matching layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so if both cardViewRecycler and
      // textView9 were absent only cardViewRecycler would be reported.
      id = R.id.btn_acces;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView btnAcces = ViewBindings.findChildViewById(rootView, id);
      if (btnAcces == null) {
        break missingId;
      }

      id = R.id.cardViewRecycler;
      CardView cardViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecycler == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.home_btn_showmore;
      Button homeBtnShowmore = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnShowmore == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewQuickAcces;
      RecyclerView recyclerViewQuickAcces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuickAcces == null) {
        break missingId;
      }

      id = R.id.stiba_cardview;
      MaterialCardView stibaCardview = ViewBindings.findChildViewById(rootView, id);
      if (stibaCardview == null) {
        break missingId;
      }

      id = R.id.template_loader;
      // Fetched as a plain View because it is wrapped by its own binding class below.
      View templateLoader = ViewBindings.findChildViewById(rootView, id);
      if (templateLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view.
      TemplateLoaderBinding binding_templateLoader = TemplateLoaderBinding.bind(templateLoader);

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a FrameLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentMainHomeBinding((FrameLayout) rootView, btnAcces, cardViewRecycler,
          container, homeBtnShowmore, imageView2, newsContainer, recyclerView,
          recyclerViewQuickAcces, stibaCardview, binding_templateLoader, textView10, textView9);
    }
    // Reached only through a break; getResourceName turns the kept int id into a
    // package:type/entry name, for example one ending in :id/textView9, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no exception and a caller that wants to recover has to catch it
    // explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
