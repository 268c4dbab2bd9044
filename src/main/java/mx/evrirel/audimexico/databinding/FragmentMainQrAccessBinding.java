/*
 * Wraps the fragment_main_qr_access layout in an object exposing its named views, plus two nested
 * bindings for included sub-layouts. inflate builds the tree and calls bind. bind looks up each id
 * in order, hands the two include roots to their own binding classes, and reuses the root itself
 * for the root field. The first id that cannot be found is reported in a NullPointerException.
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

public final class FragmentMainQrAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalised form derived from the id CoordinatorLayout_qrAccess.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayoutQrAccess;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnRedo;

  @NonNull
  public final TextView changeLanguageButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding rather than a view: its own fields cover the views of the included layout,
   * reached through this field.
   */
  @NonNull
  public final TemplateSurveyCovidBinding includeTempTestSurveyCovid;

  @NonNull
  public final ImageView ivQr;

  /**
   * Also a nested binding, built from the view that carries the notContentInclude id.
   */
  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  /**
   * Refers to the same RelativeLayout as rootView, taken from the root directly in bind rather
   * than found by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView stringQR;

  @NonNull
  public final TextView ticketUsed;

  private FragmentMainQrAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayoutQrAccess,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnRedo,
      @NonNull TextView changeLanguageButton, @NonNull ConstraintLayout container,
      @NonNull TemplateSurveyCovidBinding includeTempTestSurveyCovid, @NonNull ImageView ivQr,
      @NonNull TemplateNotContentBinding notContentInclude, @NonNull RelativeLayout root,
      @NonNull TextView stringQR, @NonNull TextView ticketUsed) {
    this.rootView = rootView;
    this.CoordinatorLayoutQrAccess = CoordinatorLayoutQrAccess;
    this.animationView = animationView;
    this.btnRedo = btnRedo;
    this.changeLanguageButton = changeLanguageButton;
    this.container = container;
    this.includeTempTestSurveyCovid = includeTempTestSurveyCovid;
    this.ivQr = ivQr;
    this.notContentInclude = notContentInclude;
    this.root = root;
    this.stringQR = stringQR;
    this.ticketUsed = ticketUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainQrAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainQrAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true; the parent otherwise only shapes
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_qr_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainQrAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the last id looked up, so after a break it names the view that was missing.
    missingId: {
      id = R.id.CoordinatorLayout_qrAccess;
      CoordinatorLayout CoordinatorLayoutQrAccess = ViewBindings.findChildViewById(rootView, id);
      if (CoordinatorLayoutQrAccess == null) {
        break missingId;
      }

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

      id = R.id.changeLanguageButton;
      TextView changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_temp_test_survey_covid;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding below.
      View includeTempTestSurveyCovid = ViewBindings.findChildViewById(rootView, id);
      if (includeTempTestSurveyCovid == null) {
        break missingId;
      }
      // Bound only after the include root is confirmed present, so the nested bind receives a
      // non-null view.
      TemplateSurveyCovidBinding binding_includeTempTestSurveyCovid = TemplateSurveyCovidBinding.bind(includeTempTestSurveyCovid);

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.notContentInclude;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      // Bound the same way as the survey include, once the include root has been found.
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      // Needs no lookup and cannot be missing, so id is left unchanged here; the cast requires the
      // layout's top view to be a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stringQR;
      TextView stringQR = ViewBindings.findChildViewById(rootView, id);
      if (stringQR == null) {
        break missingId;
      }

      // The field is ticketUsed, but the id searched for is ticket_used.
      id = R.id.ticket_used;
      TextView ticketUsed = ViewBindings.findChildViewById(rootView, id);
      if (ticketUsed == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time for the private rootView field, so
      // rootView and root end up as the same object.
      return new FragmentMainQrAccessBinding((RelativeLayout) rootView, CoordinatorLayoutQrAccess,
          animationView, btnRedo, changeLanguageButton, container, binding_includeTempTestSurveyCovid,
          ivQr, binding_notContentInclude, root, stringQR, ticketUsed);
    }
    // A failure inside either nested bind does not pass through here, because this lookup of the
    // resource name runs only after a break in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
