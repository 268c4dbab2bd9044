/*
 * Binds the notification detail layout, rooted in a RelativeLayout, to final fields for its header
 * area, image views, date, title and subtitle labels, a nested scroll container and a WebView.
 * Inflation and direct binding both go through bind, which checks each required child in a fixed
 * order and throws a NullPointerException naming the first missing ID. Only a full set of views
 * reaches the private constructor. The included header is wrapped in its own
 * TemplateHeaderBinding, so callers reach it through the header field rather than as a plain view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainNotificationsBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView cardImageView;

   @NonNull
   public final ConstraintLayout containerHeader;

   @NonNull
   public final TemplateHeaderBinding header;

   @NonNull
   public final LinearLayout linearFill;

   @NonNull
   public final ConstraintLayout notiHeader;

   @NonNull
   public final TextView notificationDate;

   @NonNull
   public final View notificationDiv;

   @NonNull
   public final TextView notificationHeaderTitle;

   @NonNull
   public final ImageView notificationImage;

   @NonNull
   public final NestedScrollView notificationScroll;

   @NonNull
   public final TextView notificationSubtitle;

   @NonNull
   public final TextView notificationTitle;

   /**
    * The same object as rootView, exposed as a public field; it is the passed root cast, not a
    * looked-up child.
    */
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final WebView webview;

   /**
    * Only bind calls this, after every lookup returned non-null; the parameter order must match
    * bind's argument list, since several neighbours share a type (TextView, ConstraintLayout) and
    * a swap would still compile.
    */
   private ActivityMainNotificationsBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageView cardImageView, @NonNull ConstraintLayout containerHeader,
       @NonNull TemplateHeaderBinding header, @NonNull LinearLayout linearFill,
       @NonNull ConstraintLayout notiHeader, @NonNull TextView notificationDate,
       @NonNull View notificationDiv, @NonNull TextView notificationHeaderTitle,
       @NonNull ImageView notificationImage, @NonNull NestedScrollView notificationScroll,
       @NonNull TextView notificationSubtitle, @NonNull TextView notificationTitle,
       @NonNull RelativeLayout root, @NonNull WebView webview) {
      this.rootView = rootView;
      this.cardImageView = cardImageView;
      this.containerHeader = containerHeader;
      this.header = header;
      this.linearFill = linearFill;
      this.notiHeader = notiHeader;
      this.notificationDate = notificationDate;
      this.notificationDiv = notificationDiv;
      this.notificationHeaderTitle = notificationHeaderTitle;
      this.notificationImage = notificationImage;
      this.notificationScroll = notificationScroll;
      this.notificationSubtitle = notificationSubtitle;
      this.notificationTitle = notificationTitle;
      this.root = root;
      this.webview = webview;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainNotificationsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching returns the layout's own root, which bind requires; when
      // attachToParent is true that root is then added by addView, so the parent must be non-null.
      View root = inflater.inflate(R.layout.activity_main_notifications, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainNotificationsBinding bind(@NonNull View rootView) {
      // Tracks the ID currently being looked up, so a break leaves it naming the view that was not
      // found.
      int id;
      missingId: {
        id = R.id.cardImageView;
        ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
        if (cardImageView == null) {
          break missingId;
        }

        id = R.id.containerHeader;
        ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
        if (containerHeader == null) {
          break missingId;
        }

        id = R.id.header;
        // The header is fetched as a plain View and handed to TemplateHeaderBinding.bind, so any
        // failure inside that call happens before linearFill and later views are looked up.
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }
        TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

        id = R.id.linearFill;
        LinearLayout linearFill = ViewBindings.findChildViewById(rootView, id);
        if (linearFill == null) {
          break missingId;
        }

        id = R.id.notiHeader;
        ConstraintLayout notiHeader = ViewBindings.findChildViewById(rootView, id);
        if (notiHeader == null) {
          break missingId;
        }

        id = R.id.notificationDate;
        TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
        if (notificationDate == null) {
          break missingId;
        }

        id = R.id.notificationDiv;
        View notificationDiv = ViewBindings.findChildViewById(rootView, id);
        if (notificationDiv == null) {
          break missingId;
        }

        id = R.id.notificationHeaderTitle;
        TextView notificationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
        if (notificationHeaderTitle == null) {
          break missingId;
        }

        id = R.id.notificationImage;
        ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
        if (notificationImage == null) {
          break missingId;
        }

        id = R.id.notificationScroll;
        NestedScrollView notificationScroll = ViewBindings.findChildViewById(rootView, id);
        if (notificationScroll == null) {
          break missingId;
        }

        id = R.id.notificationSubtitle;
        TextView notificationSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (notificationSubtitle == null) {
          break missingId;
        }

        id = R.id.notificationTitle;
        TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
        if (notificationTitle == null) {
          break missingId;
        }

        // The root needs no lookup; casting the passed view throws ClassCastException if the
        // layout's root is not a RelativeLayout, and this happens before the webview check.
        RelativeLayout root = (RelativeLayout) rootView;

        // This ID constant comes from the maps library's R class, not the app's, so the lookup
        // succeeds only if the layout's WebView carries an ID with that same value.
        id = com.google.maps.android.R.id.webview;
        WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) {
          break missingId;
        }

        // rootView is cast once more and supplied as both rootView and root.
        return new ActivityMainNotificationsBinding((RelativeLayout) rootView, cardImageView,
            containerHeader, binding_header, linearFill, notiHeader, notificationDate,
            notificationDiv, notificationHeaderTitle, notificationImage, notificationScroll,
            notificationSubtitle, notificationTitle, root, webview);
      }
      // For example, a missing notificationScroll is reported as "Missing required view with ID:
      // mx.evrirel.audimexico:id/notificationScroll".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
