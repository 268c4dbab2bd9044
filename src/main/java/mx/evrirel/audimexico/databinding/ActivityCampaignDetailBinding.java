/*
 * Binds the activity_campaign_detail layout, whose root is a RelativeLayout, to typed fields: a
 * coordinator, a title, a container, an included header, a button, a video frame and a WebView.
 * The inflate methods inflate the layout and pass the root to bind. bind looks up each id in turn
 * and wraps the included header in its own binding. A missing view aborts the whole bind with an
 * exception, so a binding is only returned when every field is non-null.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityCampaignDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout campaignCoordinator;

  @NonNull
  public final TextView campaignTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final AppCompatButton proponerIdea;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final WebView webview;

  /**
   * This constructor is private, so instances only come from bind with arguments that are already
   * checked.
   */
  private ActivityCampaignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout campaignCoordinator, @NonNull TextView campaignTitle,
      @NonNull ConstraintLayout container, @NonNull TemplateHeaderBinding include,
      @NonNull AppCompatButton proponerIdea, @NonNull FrameLayout videoFrame,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.campaignCoordinator = campaignCoordinator;
    this.campaignTitle = campaignTitle;
    this.container = container;
    this.include = include;
    this.proponerIdea = proponerIdea;
    this.videoFrame = videoFrame;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added manually. Passing attachToParent as true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id set to the
    // view that was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.campaign_coordinator;
      CoordinatorLayout campaignCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (campaignCoordinator == null) {
        break missingId;
      }

      id = R.id.campaignTitle;
      TextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and converted with TemplateHeaderBinding.bind. That
      // nested bind runs before proponer_idea and the later ids are checked.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.proponer_idea;
      AppCompatButton proponerIdea = ViewBindings.findChildViewById(rootView, id);
      if (proponerIdea == null) {
        break missingId;
      }

      id = R.id.videoFrame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // This id comes from the com.google.maps.android R class, not the app's R. The lookup only
      // succeeds if that constant resolves to the id the layout gives its WebView.
      id = com.google.maps.android.R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, which matches getRoot's return type;
      // any other root throws ClassCastException.
      return new ActivityCampaignDetailBinding((RelativeLayout) rootView, campaignCoordinator,
          campaignTitle, container, binding_include, proponerIdea, videoFrame, webview);
    }
    // getResourceName turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
