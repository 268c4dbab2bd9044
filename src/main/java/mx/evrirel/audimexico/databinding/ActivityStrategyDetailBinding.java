/*
 * Holds typed references to the views of the strategy detail layout, so callers reach each child
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds every required child by id in a fixed order, wraps the included header in a
 * TemplateHeaderBinding and passes everything to the private constructor. The first lookup that
 * returns null stops binding and throws a NullPointerException naming that view. A returned
 * binding therefore has every looked-up view present.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.evrirel.audimexico.R;

public final class ActivityStrategyDetailBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. It is the same object as the public root field,
   * because bind passes its one cast view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorNew;

  @NonNull
  public final TextView autorNewDetail;

  @NonNull
  public final TextView categoryNewDetail;

  @NonNull
  public final FloatingActionButton commentButton;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final LinearLayout commentHeader;

  @NonNull
  public final RelativeLayout commnetContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateNew;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView imageNewDetail;

  /**
   * Holds a binding built by TemplateHeaderBinding.bind from the view with id include, not the raw
   * included view.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout linearFill;

  @NonNull
  public final CoordinatorLayout newsCoordinator;

  @NonNull
  public final ConstraintLayout newsLayout;

  @NonNull
  public final RecyclerView recyclerComments;

  /**
   * This is the same RelativeLayout as rootView, since bind fills both from the view it is given.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button sendCommentButton;

  @NonNull
  public final ImageButton sendOKBtn;

  @NonNull
  public final ProgressBar sendProgressBtn;

  @NonNull
  public final TextView titleNewDetail;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout writeCommentLayout;

  /**
   * The constructor is private, so instances come only from bind, which has null-checked every
   * lookup first. The arguments follow the field order.
   */
  private ActivityStrategyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorNew, @NonNull TextView autorNewDetail,
      @NonNull TextView categoryNewDetail, @NonNull FloatingActionButton commentButton,
      @NonNull EditText commentEditText, @NonNull LinearLayout commentHeader,
      @NonNull RelativeLayout commnetContainer, @NonNull ConstraintLayout container,
      @NonNull TextView dateNew, @NonNull TextView heartCount, @NonNull ImageView heartIcon,
      @NonNull ImageView imageNewDetail, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout linearFill, @NonNull CoordinatorLayout newsCoordinator,
      @NonNull ConstraintLayout newsLayout, @NonNull RecyclerView recyclerComments,
      @NonNull RelativeLayout root, @NonNull Button sendCommentButton,
      @NonNull ImageButton sendOKBtn, @NonNull ProgressBar sendProgressBtn,
      @NonNull TextView titleNewDetail, @NonNull WebView webview,
      @NonNull LinearLayout writeCommentLayout) {
    this.rootView = rootView;
    this.authorNew = authorNew;
    this.autorNewDetail = autorNewDetail;
    this.categoryNewDetail = categoryNewDetail;
    this.commentButton = commentButton;
    this.commentEditText = commentEditText;
    this.commentHeader = commentHeader;
    this.commnetContainer = commnetContainer;
    this.container = container;
    this.dateNew = dateNew;
    this.heartCount = heartCount;
    this.heartIcon = heartIcon;
    this.imageNewDetail = imageNewDetail;
    this.include = include;
    this.linearFill = linearFill;
    this.newsCoordinator = newsCoordinator;
    this.newsLayout = newsLayout;
    this.recyclerComments = recyclerComments;
    this.root = root;
    this.sendCommentButton = sendCommentButton;
    this.sendOKBtn = sendOKBtn;
    this.sendProgressBtn = sendProgressBtn;
    this.titleNewDetail = titleNewDetail;
    this.webview = webview;
    this.writeCommentLayout = writeCommentLayout;
  }

  /**
   * Returns the RelativeLayout field set in the constructor, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater applies no parent-derived layout params to the root
   * and attaches it nowhere.
   */
  @NonNull
  public static ActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be a RelativeLayout or the casts below
   * throw ClassCastException, and every id must be found.
   */
  @NonNull
  public static ActivityStrategyDetailBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.authorNew;
      // findChildViewById returns null when the id is not found, which ends the block. Its generic
      // result is cast to the declared type, so a view of an unrelated class throws
      // ClassCastException here instead.
      TextView authorNew = ViewBindings.findChildViewById(rootView, id);
      if (authorNew == null) {
        break missingId;
      }

      // Lookups run in this order. If authorNew is found but autorNewDetail is not, id equals
      // R.id.autorNewDetail at the break and no later view is looked up.
      id = R.id.autorNewDetail;
      TextView autorNewDetail = ViewBindings.findChildViewById(rootView, id);
      if (autorNewDetail == null) {
        break missingId;
      }

      id = R.id.categoryNewDetail;
      TextView categoryNewDetail = ViewBindings.findChildViewById(rootView, id);
      if (categoryNewDetail == null) {
        break missingId;
      }

      id = R.id.commentButton;
      FloatingActionButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      LinearLayout commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.commnetContainer;
      RelativeLayout commnetContainer = ViewBindings.findChildViewById(rootView, id);
      if (commnetContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateNew;
      TextView dateNew = ViewBindings.findChildViewById(rootView, id);
      if (dateNew == null) {
        break missingId;
      }

      id = R.id.heartCount;
      TextView heartCount = ViewBindings.findChildViewById(rootView, id);
      if (heartCount == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.imageNewDetail;
      ImageView imageNewDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageNewDetail == null) {
        break missingId;
      }

      // The included header is fetched as a plain View, because its own children are bound by
      // TemplateHeaderBinding.bind in the next step.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built at once, before the rest of this layout's lookups.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.linearFill;
      LinearLayout linearFill = ViewBindings.findChildViewById(rootView, id);
      if (linearFill == null) {
        break missingId;
      }

      id = R.id.news_coordinator;
      CoordinatorLayout newsCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (newsCoordinator == null) {
        break missingId;
      }

      id = R.id.newsLayout;
      ConstraintLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerComments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      // root needs no lookup because the layout root fills it, so it can't be missing; only the
      // cast can fail.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sendCommentButton;
      Button sendCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentButton == null) {
        break missingId;
      }

      id = R.id.sendOKBtn;
      ImageButton sendOKBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOKBtn == null) {
        break missingId;
      }

      id = R.id.sendProgressBtn;
      ProgressBar sendProgressBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBtn == null) {
        break missingId;
      }

      id = R.id.titleNewDetail;
      TextView titleNewDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleNewDetail == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.writeCommentLayout;
      LinearLayout writeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCommentLayout == null) {
        break missingId;
      }

      // This line is reached only after every lookup above returned non-null.
      return new ActivityStrategyDetailBinding((RelativeLayout) rootView, authorNew,
          autorNewDetail, categoryNewDetail, commentButton, commentEditText, commentHeader,
          commnetContainer, container, dateNew, heartCount, heartIcon, imageNewDetail,
          binding_include, linearFill, newsCoordinator, newsLayout, recyclerComments, root,
          sendCommentButton, sendOKBtn, sendProgressBtn, titleNewDetail, webview,
          writeCommentLayout);
    }
    // id still holds the first lookup that failed, so the message names that view. An example
    // message is "Missing required view with ID: mx.evrirel.audimexico:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose text is the resolved resource
    // name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
