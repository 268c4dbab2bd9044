/*
 * Gives typed access to the views of the activity_chat_group layout: an app bar, two TextViews,
 * two ImageViews, a CoordinatorLayout and an included header. inflate builds the view tree and
 * hands its root to bind. bind resolves each child by ID, wraps the header include in
 * TemplateHeaderBinding, and returns an immutable instance. Any missing child ends in a
 * NullPointerException that names its ID.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mx.evrirel.audimexico.R;

public final class ActivityChatGroupBinding implements ViewBinding {
  /**
   * Root view; bind requires it to be a RelativeLayout, and getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final TextView chatProfileName;

  @NonNull
  public final ImageView chatProfilePicture;

  @NonNull
  public final ImageView chatProfileReport;

  @NonNull
  public final TextView chatProfileUo;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Header include, exposed as TemplateHeaderBinding so its inner views are typed too.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Private; only bind constructs, after every lookup has succeeded.
   */
  private ActivityChatGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull TextView chatProfileName,
      @NonNull ImageView chatProfilePicture, @NonNull ImageView chatProfileReport,
      @NonNull TextView chatProfileUo, @NonNull CoordinatorLayout coordinator,
      @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.chatProfileName = chatProfileName;
    this.chatProfilePicture = chatProfilePicture;
    this.chatProfileReport = chatProfileReport;
    this.chatProfileUo = chatProfileUo;
    this.coordinator = coordinator;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
    // Attaches manually; passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each break leaves this block early, so the return is skipped and the throw after the block
    // runs.
    missingId: {
      // id is updated before every lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout2);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.chat_profile_name;
      TextView chatProfileName = ViewBindings.findChildViewById(rootView, R.id.chat_profile_name);
      if (chatProfileName == null) {
        break missingId;
      }

      id = R.id.chat_profile_picture;
      ImageView chatProfilePicture = ViewBindings.findChildViewById(rootView, R.id.chat_profile_picture);
      if (chatProfilePicture == null) {
        break missingId;
      }

      id = R.id.chat_profile_report;
      ImageView chatProfileReport = ViewBindings.findChildViewById(rootView, R.id.chat_profile_report);
      if (chatProfileReport == null) {
        break missingId;
      }

      id = R.id.chat_profile_uo;
      TextView chatProfileUo = ViewBindings.findChildViewById(rootView, R.id.chat_profile_uo);
      if (chatProfileUo == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the header's concrete type is resolved by
      // TemplateHeaderBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though every
      // child was found.
      return new ActivityChatGroupBinding((RelativeLayout) rootView, appBarLayout2, chatProfileName,
          chatProfilePicture, chatProfileReport, chatProfileUo, coordinator, binding_include);
    }
    // Converts the numeric id back to its resource name, for example
    // package:id/chat_profile_report when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
