/*
 * Binds the activity_vouchers_general layout, whose RelativeLayout root holds an app bar, a header
 * include, a WebView, image buttons, action buttons, a card view and several linear layouts and
 * labels. inflate creates the tree and passes its root to bind. bind looks up every required child
 * by id in the same order as the fields, converts the header view into a TemplateHeaderBinding,
 * casts the root to RelativeLayout for root, and builds the binding through the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that id, so
 * an existing instance always has all eighteen public fields set.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mx.evrirel.audimexico.R;

public final class ActivityVouchersGeneralBinding implements ViewBinding {
  /**
   * Root RelativeLayout supplied to bind and returned by getRoot; the root field holds the same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBorrar;

  @NonNull
  public final ImageButton btnEditar;

  @NonNull
  public final LinearLayout btnLayouts;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final AppCompatButton cardLostBtn;

  /**
   * A ConstraintLayout found by the id container; unlike root it is a descendant, not the top
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final AppCompatButton goToDownloadSiteBtn;

  @NonNull
  public final AppCompatButton goToWebBtn;

  /**
   * Built from the view with id header, not include, so the layout must give its header include
   * that id.
   */
  @NonNull
  public final TemplateHeaderBinding header;

  @NonNull
  public final TextView miTarjetaTextView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView sodexoCardView;

  @NonNull
  public final LinearLayout sodexoLinearLayout;

  @NonNull
  public final TextView textView4;

  /**
   * Typed as LinearLayout; if the view with id vouchers_camera_icon has another type, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout vouchersCameraIcon;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller and passes each view after a non-null check.
   */
  private ActivityVouchersGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBorrar,
      @NonNull ImageButton btnEditar, @NonNull LinearLayout btnLayouts,
      @NonNull ImageView cardImageView, @NonNull AppCompatButton cardLostBtn,
      @NonNull ConstraintLayout container, @NonNull TextView faqTitle,
      @NonNull AppCompatButton goToDownloadSiteBtn, @NonNull AppCompatButton goToWebBtn,
      @NonNull TemplateHeaderBinding header, @NonNull TextView miTarjetaTextView,
      @NonNull RelativeLayout root, @NonNull CardView sodexoCardView,
      @NonNull LinearLayout sodexoLinearLayout, @NonNull TextView textView4,
      @NonNull LinearLayout vouchersCameraIcon, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBorrar = btnBorrar;
    this.btnEditar = btnEditar;
    this.btnLayouts = btnLayouts;
    this.cardImageView = cardImageView;
    this.cardLostBtn = cardLostBtn;
    this.container = container;
    this.faqTitle = faqTitle;
    this.goToDownloadSiteBtn = goToDownloadSiteBtn;
    this.goToWebBtn = goToWebBtn;
    this.header = header;
    this.miTarjetaTextView = miTarjetaTextView;
    this.root = root;
    this.sodexoCardView = sodexoCardView;
    this.sodexoLinearLayout = sodexoLinearLayout;
    this.textView4 = textView4;
    this.vouchersCameraIcon = vouchersCameraIcon;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVouchersGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params come only
    // from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value the inflated root; the parent serves only for layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.activity_vouchers_general, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block turns any null lookup into a jump to the throw after it, carrying the
    // failing id; only the return inside the block leaves normally.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_borrar;
      // Resource ids here use names such as btn_borrar while fields use camelCase, so an id
      // renamed in the layout must be renamed in this lookup as well.
      ImageButton btnBorrar = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrar == null) {
        break missingId;
      }

      id = R.id.btn_editar;
      ImageButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btnLayouts;
      LinearLayout btnLayouts = ViewBindings.findChildViewById(rootView, id);
      if (btnLayouts == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardLostBtn;
      AppCompatButton cardLostBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardLostBtn == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.goToDownloadSiteBtn;
      AppCompatButton goToDownloadSiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToDownloadSiteBtn == null) {
        break missingId;
      }

      id = R.id.goToWebBtn;
      AppCompatButton goToWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToWebBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Resolves the header's own children; any exception from it propagates out of bind.
      TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

      id = R.id.miTarjetaTextView;
      TextView miTarjetaTextView = ViewBindings.findChildViewById(rootView, id);
      if (miTarjetaTextView == null) {
        break missingId;
      }

      // Cast without a lookup or an id update, so a failure here is a ClassCastException rather
      // than the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sodexoCardView;
      CardView sodexoCardView = ViewBindings.findChildViewById(rootView, id);
      if (sodexoCardView == null) {
        break missingId;
      }

      id = R.id.sodexoLinearLayout;
      LinearLayout sodexoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sodexoLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.vouchers_camera_icon;
      LinearLayout vouchersCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCameraIcon == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All eighteen lookups have passed; rootView is cast again for the private field.
      return new ActivityVouchersGeneralBinding((RelativeLayout) rootView, appBarLayout, btnBorrar,
          btnEditar, btnLayouts, cardImageView, cardLostBtn, container, faqTitle,
          goToDownloadSiteBtn, goToWebBtn, binding_header, miTarjetaTextView, root, sodexoCardView,
          sodexoLinearLayout, textView4, vouchersCameraIcon, webview);
    }
    // For example, if only webview is missing, every earlier lookup succeeds, id ends as
    // R.id.webview, and the message names it. An earlier miss stops the search before later ids
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
