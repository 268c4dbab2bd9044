/*
 * Gives typed access to the activity_news_detail layout. Its fields cover the article's title,
 * author, category, date, image and web content, a heart icon and count, a comment list, and a
 * comment composer with a send button, an image button and a progress bar. inflate creates the
 * tree and defers to bind. bind resolves twenty-three child IDs one at a time in a fixed order and
 * throws on the first one missing, so every field of a returned instance is non-null. The header
 * include becomes a nested binding, and root is the cast layout root rather than a looked-up
 * child.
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

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed through the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the layout ID author_new in camel case. Fields such as autorNewDetail and
   * commnetContainer likewise match the spelling of their IDs, so code must use them as spelled.
   */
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
   * Holds the same RelativeLayout as rootView, exposed as a public field, whereas rootView is
   * reached only through getRoot.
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
   * Private, so instances come only from bind. Six parameters are TextViews, so a reordering here
   * would still compile but bind views to the wrong fields.
   */
  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorNew,
      @NonNull TextView autorNewDetail, @NonNull TextView categoryNewDetail,
      @NonNull FloatingActionButton commentButton, @NonNull EditText commentEditText,
      @NonNull LinearLayout commentHeader, @NonNull RelativeLayout commnetContainer,
      @NonNull ConstraintLayout container, @NonNull TextView dateNew, @NonNull TextView heartCount,
      @NonNull ImageView heartIcon, @NonNull ImageView imageNewDetail,
      @NonNull TemplateHeaderBinding include, @NonNull LinearLayout linearFill,
      @NonNull CoordinatorLayout newsCoordinator, @NonNull ConstraintLayout newsLayout,
      @NonNull RecyclerView recyclerComments, @NonNull RelativeLayout root,
      @NonNull Button sendCommentButton, @NonNull ImageButton sendOKBtn,
      @NonNull ProgressBar sendProgressBtn, @NonNull TextView titleNewDetail, @NonNull WebView webview,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens below via addView, so
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order, which matters only for which
      // ID is reported first when several are missing.
      id = R.id.author_new;
      TextView authorNew = ViewBindings.findChildViewById(rootView, id);
      if (authorNew == null) {
        break missingId;
      }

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
      // The generic lookup returns whatever type the assignment expects. A view with this ID that
      // is not a FloatingActionButton fails with ClassCastException rather than reaching the null
      // check.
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

      // commnet_container is the layout ID as spelled; the lookup fails if the layout spells it
      // differently.
      id = R.id.commnet_container;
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

      id = R.id.heart_count;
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

      // Found as a plain View and handed to TemplateHeaderBinding.bind, so include exposes the
      // header's own views instead of its root.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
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

      // The root is not searched for, because findChildViewById looks below rootView. It is taken
      // by cast instead, which requires rootView to be a RelativeLayout.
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
      // Every view here is required. A layout lacking sendCommentButton, sendOKBtn or
      // sendProgressBtn fails bind even if the caller never uses it.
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
      // Binding only stores the reference; nothing here configures the WebView.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.writeCommentLayout;
      LinearLayout writeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCommentLayout == null) {
        break missingId;
      }

      // Arguments are positional and must line up with the constructor. The rootView cast repeats
      // the one that produced root, so both fields hold one object.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, authorNew, autorNewDetail,
          categoryNewDetail, commentButton, commentEditText, commentHeader, commnetContainer,
          container, dateNew, heartCount, heartIcon, imageNewDetail, binding_include, linearFill,
          newsCoordinator, newsLayout, recyclerComments, root, sendCommentButton, sendOKBtn,
          sendProgressBtn, titleNewDetail, webview, writeCommentLayout);
    }
    // Reached only by a break. If the first twelve lookups succeed and include is absent, id
    // equals R.id.include and the message names it, leaving the remaining ten IDs unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
