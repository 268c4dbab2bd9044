/*
 * Holds typed references to the views of the QR access screen layout, so callers can use them
 * without repeated ID lookups. inflate builds the view tree from R.layout.activity_qr_access and
 * hands it to bind. bind finds each required child by ID, wraps the three included sub-layouts in
 * their own binding types, and passes everything to the private constructor. bind is the one place
 * where view IDs are checked. If any required view is absent it throws instead of returning a
 * partly filled binding, and once built every field is final.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mx.evrirel.audimexico.R;

public final class ActivityQrAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnRedo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A binding for an included header sub-layout rather than a raw view, so the header's own
   * children are reached through this nested object.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  @NonNull
  public final CoordinatorLayout qrAccess;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView stringQR;

  @NonNull
  public final TemplateSurveyCovidBinding surveyCovid;

  @NonNull
  public final TextView ticketUsed;

  @NonNull
  public final TextView tvSubtitleQraccess;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityQrAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnRedo,
      @NonNull ConstraintLayout container, @NonNull TemplateHeaderBinding include,
      @NonNull ImageView ivQr, @NonNull TemplateNotContentBinding notContentInclude,
      @NonNull CoordinatorLayout qrAccess, @NonNull RelativeLayout root,
      @NonNull TextView stringQR, @NonNull TemplateSurveyCovidBinding surveyCovid,
      @NonNull TextView ticketUsed, @NonNull TextView tvSubtitleQraccess) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnRedo = btnRedo;
    this.container = container;
    this.include = include;
    this.ivQr = ivQr;
    this.notContentInclude = notContentInclude;
    this.qrAccess = qrAccess;
    this.root = root;
    this.stringQR = stringQR;
    this.surveyCovid = surveyCovid;
    this.ticketUsed = ticketUsed;
    this.tvSubtitleQraccess = tvSubtitleQraccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false even when attaching, so the parent still supplies
   * layout parameters but the view returned is the layout's own root, not the parent; it is then
   * added by hand. Passing attachToParent true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityQrAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrAccessBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. Because it is assigned before each lookup, after a
    // break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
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
      // An included layout is found as a plain View first, then bound with its own binding class
      // so that its inner views are typed too.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.not_content_include;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      id = R.id.qrAccess;
      CoordinatorLayout qrAccess = ViewBindings.findChildViewById(rootView, id);
      if (qrAccess == null) {
        break missingId;
      }

      // The root is the view passed in, not a child, so it is cast directly with no lookup or null
      // check. A view that is not a RelativeLayout fails here with a ClassCastException rather
      // than the missing-ID message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stringQR;
      TextView stringQR = ViewBindings.findChildViewById(rootView, id);
      if (stringQR == null) {
        break missingId;
      }

      id = R.id.surveyCovid;
      View surveyCovid = ViewBindings.findChildViewById(rootView, id);
      if (surveyCovid == null) {
        break missingId;
      }
      TemplateSurveyCovidBinding binding_surveyCovid = TemplateSurveyCovidBinding.bind(surveyCovid);

      id = R.id.ticket_used;
      TextView ticketUsed = ViewBindings.findChildViewById(rootView, id);
      if (ticketUsed == null) {
        break missingId;
      }

      id = R.id.tv_subtitleQraccess;
      TextView tvSubtitleQraccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleQraccess == null) {
        break missingId;
      }

      return new ActivityQrAccessBinding((RelativeLayout) rootView, animationView, btnRedo,
          container, binding_include, ivQr, binding_notContentInclude, qrAccess, root, stringQR,
          binding_surveyCovid, ticketUsed, tvSubtitleQraccess);
    }
    // getResourceName turns the numeric ID into readable text; for example, a missing btnRedo
    // gives a name of the form package:id/btnRedo, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
