/*
 * Gives typed references to every view of the activity_chat_profile layout. That layout has a
 * RelativeLayout root, seven TextViews, three ImageViews, a Button, a LinearLayout, an
 * AppCompatSpinner, a nested RelativeLayout, a CoordinatorLayout and an included header. inflate
 * produces the tree and passes its root to bind. bind resolves fifteen child IDs one after
 * another, wraps the header include, and builds the immutable binding. The first ID not found
 * stops the process with a NullPointerException that names it.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityChatProfileBinding implements ViewBinding {
  /**
   * The layout's root; bind casts to RelativeLayout, so the layout must start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatHeaderStatus;

  @NonNull
  public final ImageView chatProfileArrow;

  @NonNull
  public final Button chatProfileBlock;

  @NonNull
  public final LinearLayout chatProfileBox;

  @NonNull
  public final TextView chatProfileEmail;

  @NonNull
  public final TextView chatProfileMessage;

  @NonNull
  public final TextView chatProfileName;

  @NonNull
  public final TextView chatProfilePhone;

  @NonNull
  public final TextView chatProfilePhoneTextView;

  @NonNull
  public final ImageView chatProfilePicture;

  @NonNull
  public final ImageView chatProfileReport;

  /**
   * The AppCompatSpinner found under chat_profile_status; nothing here sets an adapter, so its
   * items come from elsewhere.
   */
  @NonNull
  public final AppCompatSpinner chatProfileStatus;

  @NonNull
  public final TextView chatProfileUo;

  /**
   * A RelativeLayout child, separate from rootView; it is found by a literal integer ID in bind.
   */
  @NonNull
  public final RelativeLayout chatSpinner;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Header include, held through TemplateHeaderBinding.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Private constructor with sixteen view arguments and one binding, in the same order as the
   * fields; bind is its only caller.
   */
  private ActivityChatProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatHeaderStatus, @NonNull ImageView chatProfileArrow,
      @NonNull Button chatProfileBlock, @NonNull LinearLayout chatProfileBox,
      @NonNull TextView chatProfileEmail, @NonNull TextView chatProfileMessage,
      @NonNull TextView chatProfileName, @NonNull TextView chatProfilePhone,
      @NonNull TextView chatProfilePhoneTextView, @NonNull ImageView chatProfilePicture,
      @NonNull ImageView chatProfileReport, @NonNull AppCompatSpinner chatProfileStatus,
      @NonNull TextView chatProfileUo, @NonNull RelativeLayout chatSpinner,
      @NonNull CoordinatorLayout coordinator, @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.chatHeaderStatus = chatHeaderStatus;
    this.chatProfileArrow = chatProfileArrow;
    this.chatProfileBlock = chatProfileBlock;
    this.chatProfileBox = chatProfileBox;
    this.chatProfileEmail = chatProfileEmail;
    this.chatProfileMessage = chatProfileMessage;
    this.chatProfileName = chatProfileName;
    this.chatProfilePhone = chatProfilePhone;
    this.chatProfilePhoneTextView = chatProfilePhoneTextView;
    this.chatProfilePicture = chatProfilePicture;
    this.chatProfileReport = chatProfileReport;
    this.chatProfileStatus = chatProfileStatus;
    this.chatProfileUo = chatProfileUo;
    this.chatSpinner = chatSpinner;
    this.coordinator = coordinator;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root and not parent; parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_chat_profile, parent, false);
    // Manual attach step; a true attachToParent with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Every lookup below follows one pattern: store the ID, search the children, break on null. A
    // break skips the return and falls through to the throw.
    missingId: {
      // Setting id first means the failure message always refers to the lookup that just failed.
      id = R.id.chat_header_status;
      TextView chatHeaderStatus = ViewBindings.findChildViewById(rootView, R.id.chat_header_status);
      if (chatHeaderStatus == null) {
        break missingId;
      }

      id = R.id.chat_profile_arrow;
      ImageView chatProfileArrow = ViewBindings.findChildViewById(rootView, R.id.chat_profile_arrow);
      if (chatProfileArrow == null) {
        break missingId;
      }

      id = R.id.chat_profile_block;
      Button chatProfileBlock = ViewBindings.findChildViewById(rootView, R.id.chat_profile_block);
      if (chatProfileBlock == null) {
        break missingId;
      }

      id = R.id.chat_profile_box;
      LinearLayout chatProfileBox = ViewBindings.findChildViewById(rootView, R.id.chat_profile_box);
      if (chatProfileBox == null) {
        break missingId;
      }

      id = R.id.chat_profile_email;
      TextView chatProfileEmail = ViewBindings.findChildViewById(rootView, R.id.chat_profile_email);
      if (chatProfileEmail == null) {
        break missingId;
      }

      id = R.id.chat_profile_message;
      TextView chatProfileMessage = ViewBindings.findChildViewById(rootView, R.id.chat_profile_message);
      if (chatProfileMessage == null) {
        break missingId;
      }

      id = R.id.chat_profile_name;
      TextView chatProfileName = ViewBindings.findChildViewById(rootView, R.id.chat_profile_name);
      if (chatProfileName == null) {
        break missingId;
      }

      id = R.id.chat_profile_phone;
      TextView chatProfilePhone = ViewBindings.findChildViewById(rootView, R.id.chat_profile_phone);
      if (chatProfilePhone == null) {
        break missingId;
      }

      // This ID differs from chat_profile_phone only by its suffix; the two resolve to distinct
      // views and are both required.
      id = R.id.chat_profile_phone_textView;
      TextView chatProfilePhoneTextView = ViewBindings.findChildViewById(rootView, R.id.chat_profile_phone_textView);
      if (chatProfilePhoneTextView == null) {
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

      id = R.id.chat_profile_status;
      AppCompatSpinner chatProfileStatus = ViewBindings.findChildViewById(rootView, R.id.chat_profile_status);
      if (chatProfileStatus == null) {
        break missingId;
      }

      id = R.id.chat_profile_uo;
      TextView chatProfileUo = ViewBindings.findChildViewById(rootView, R.id.chat_profile_uo);
      if (chatProfileUo == null) {
        break missingId;
      }

      // Unlike the other lookups, this one passes a literal integer instead of an R.id constant;
      // it is still stored in id, so a failure reports this same value.
      id = 2131362090;
      RelativeLayout chatSpinner = ViewBindings.findChildViewById(rootView, 2131362090);
      if (chatSpinner == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View, then bound by TemplateHeaderBinding, which checks the views inside
      // it.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // The final cast to RelativeLayout throws ClassCastException, not NullPointerException, if
      // the root has another type.
      return new ActivityChatProfileBinding((RelativeLayout) rootView, chatHeaderStatus,
          chatProfileArrow, chatProfileBlock, chatProfileBox, chatProfileEmail, chatProfileMessage,
          chatProfileName, chatProfilePhone, chatProfilePhoneTextView, chatProfilePicture,
          chatProfileReport, chatProfileStatus, chatProfileUo, chatSpinner, coordinator,
          binding_include);
    }
    // Turns id back into a resource name for the message; for example a missing
    // chat_profile_status gives its package:id/chat_profile_status name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
