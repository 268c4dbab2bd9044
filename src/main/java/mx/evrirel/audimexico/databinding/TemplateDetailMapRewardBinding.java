/*
 * Wraps the template_detail_map_reward layout, whose CoordinatorLayout root holds three TextViews,
 * a WebView, a LinearLayout and an ImageView. bind is reached both from inflate here and from
 * TemplateDetailMapBinding.bind on the included reward view, so the same checks apply whether this
 * layout stands alone or sits inside template_detail_map. It finds the six children by id in
 * order, throws a NullPointerException naming the first absent one, and otherwise builds the
 * binding through the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateDetailMapRewardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView detailRewardAddress;

  @NonNull
  public final TextView detailRewardDeal;

  @NonNull
  public final TextView detailRewardSectorName;

  /**
   * Only the reference is stored; no settings, client or content are applied to the WebView here.
   */
  @NonNull
  public final WebView detailWebView;

  @NonNull
  public final LinearLayout reportBenefitBtn;

  @NonNull
  public final ImageView rewardDetailImage;

  private TemplateDetailMapRewardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView detailRewardAddress, @NonNull TextView detailRewardDeal,
      @NonNull TextView detailRewardSectorName, @NonNull WebView detailWebView,
      @NonNull LinearLayout reportBenefitBtn, @NonNull ImageView rewardDetailImage) {
    this.rootView = rootView;
    this.detailRewardAddress = detailRewardAddress;
    this.detailRewardDeal = detailRewardDeal;
    this.detailRewardSectorName = detailRewardSectorName;
    this.detailWebView = detailWebView;
    this.reportBenefitBtn = reportBenefitBtn;
    this.rewardDetailImage = rewardDetailImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDetailMapRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is this layout's root; with attachToParent
   * true the parent must be non-null.
   */
  @NonNull
  public static TemplateDetailMapRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_detail_map_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from TemplateDetailMapBinding, rootView is the view found under the id
   * detailReward; after inflate it is this layout's root. In both cases the final cast requires a
   * CoordinatorLayout.
   */
  @NonNull
  public static TemplateDetailMapRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so the throw names the first absent child; if
    // only detail_reward_sector_name is absent, the address and deal lookups succeed and the error
    // names it.
    missingId: {
      id = R.id.detail_reward_address;
      TextView detailRewardAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailRewardAddress == null) {
        break missingId;
      }

      id = R.id.detail_reward_deal;
      TextView detailRewardDeal = ViewBindings.findChildViewById(rootView, id);
      if (detailRewardDeal == null) {
        break missingId;
      }

      id = R.id.detail_reward_sector_name;
      TextView detailRewardSectorName = ViewBindings.findChildViewById(rootView, id);
      if (detailRewardSectorName == null) {
        break missingId;
      }

      id = R.id.detailWebView;
      WebView detailWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.reportBenefitBtn;
      LinearLayout reportBenefitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBenefitBtn == null) {
        break missingId;
      }

      id = R.id.rewardDetailImage;
      ImageView rewardDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailImage == null) {
        break missingId;
      }

      return new TemplateDetailMapRewardBinding((CoordinatorLayout) rootView, detailRewardAddress,
          detailRewardDeal, detailRewardSectorName, detailWebView, reportBenefitBtn,
          rewardDetailImage);
    }
    // Reached only through a break; when bind runs nested, this exception surfaces from
    // TemplateDetailMapBinding.bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
