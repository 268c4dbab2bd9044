/*
 * Binds the views of the activity_integrity_compliance layout, including a WebView, a RecyclerView
 * and three text views, to typed fields. The inflate overloads inflate the layout without
 * attaching it, then pass the root to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one missing. The root is exposed both through getRoot and
 * as the public main field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityIntegrityComplianceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imvAvatar;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout lnContainer;

  /**
   * The same instance as rootView, taken directly from the view passed to bind and not looked up
   * by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvMenuSecction;

  @NonNull
  public final AppCompatTextView txvDescHomeOne;

  @NonNull
  public final AppCompatTextView txvDescHomeThree;

  @NonNull
  public final AppCompatTextView txvDescHomeTwo;

  @NonNull
  public final WebView wbDescHomeOne;

  /**
   * Only bind calls this, after every reference has passed its null check.
   */
  private ActivityIntegrityComplianceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imvAvatar, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout lnContainer, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvMenuSecction, @NonNull AppCompatTextView txvDescHomeOne,
      @NonNull AppCompatTextView txvDescHomeThree, @NonNull AppCompatTextView txvDescHomeTwo,
      @NonNull WebView wbDescHomeOne) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.include = include;
    this.lnContainer = lnContainer;
    this.main = main;
    this.rvMenuSecction = rvMenuSecction;
    this.txvDescHomeOne = txvDescHomeOne;
    this.txvDescHomeThree = txvDescHomeThree;
    this.txvDescHomeTwo = txvDescHomeTwo;
    this.wbDescHomeOne = wbDescHomeOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrityComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrityComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind always receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_integrity_compliance, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrityComplianceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvAvatar;
      AppCompatImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View; its children are then resolved by TemplateHeaderBinding.bind on
      // the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.lnContainer;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      // Cast after the lnContainer lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException only when every earlier view was found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvMenuSecction;
      RecyclerView rvMenuSecction = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuSecction == null) {
        break missingId;
      }

      id = R.id.txvDescHomeOne;
      AppCompatTextView txvDescHomeOne = ViewBindings.findChildViewById(rootView, id);
      if (txvDescHomeOne == null) {
        break missingId;
      }

      id = R.id.txvDescHomeThree;
      AppCompatTextView txvDescHomeThree = ViewBindings.findChildViewById(rootView, id);
      if (txvDescHomeThree == null) {
        break missingId;
      }

      id = R.id.txvDescHomeTwo;
      AppCompatTextView txvDescHomeTwo = ViewBindings.findChildViewById(rootView, id);
      if (txvDescHomeTwo == null) {
        break missingId;
      }

      id = R.id.wbDescHomeOne;
      WebView wbDescHomeOne = ViewBindings.findChildViewById(rootView, id);
      if (wbDescHomeOne == null) {
        break missingId;
      }

      // rootView and main are the same object, passed twice.
      return new ActivityIntegrityComplianceBinding((RelativeLayout) rootView, imvAvatar,
          binding_include, lnContainer, main, rvMenuSecction, txvDescHomeOne, txvDescHomeThree,
          txvDescHomeTwo, wbDescHomeOne);
    }
    // Only reached after a break, when id still holds the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
