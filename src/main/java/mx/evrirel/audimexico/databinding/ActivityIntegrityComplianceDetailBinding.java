/*
 * Binds the views of the activity_integrity_compliance_detail layout to typed fields. It holds a
 * header binding, a RecyclerView, three text views and a WebView. inflate creates the layout, then
 * bind looks up each child in order and throws on the first missing id. The root serves as both
 * the private rootView and the public main field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityIntegrityComplianceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Alias of rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final AppCompatTextView txvDescOne;

  @NonNull
  public final AppCompatTextView txvDescThree;

  @NonNull
  public final AppCompatTextView txvDescTwo;

  @NonNull
  public final WebView wbDescOne;

  /**
   * Receives references already checked by bind, and does no validation of its own.
   */
  private ActivityIntegrityComplianceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvTopics, @NonNull AppCompatTextView txvDescOne,
      @NonNull AppCompatTextView txvDescThree, @NonNull AppCompatTextView txvDescTwo,
      @NonNull WebView wbDescOne) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.rvTopics = rvTopics;
    this.txvDescOne = txvDescOne;
    this.txvDescThree = txvDescThree;
    this.txvDescTwo = txvDescTwo;
    this.wbDescOne = wbDescOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrityComplianceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrityComplianceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here because attaching would make inflate return the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.activity_integrity_compliance_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrityComplianceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first, so a missing include is reported before any other view is
      // looked at.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // Cast before the remaining lookups, so a root of the wrong type throws a ClassCastException
      // before rvTopics is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvTopics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.txvDescOne;
      AppCompatTextView txvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (txvDescOne == null) {
        break missingId;
      }

      id = R.id.txvDescThree;
      AppCompatTextView txvDescThree = ViewBindings.findChildViewById(rootView, id);
      if (txvDescThree == null) {
        break missingId;
      }

      id = R.id.txvDescTwo;
      AppCompatTextView txvDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (txvDescTwo == null) {
        break missingId;
      }

      id = R.id.wbDescOne;
      WebView wbDescOne = ViewBindings.findChildViewById(rootView, id);
      if (wbDescOne == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; main and the private root are one instance.
      return new ActivityIntegrityComplianceDetailBinding((RelativeLayout) rootView,
          binding_include, main, rvTopics, txvDescOne, txvDescThree, txvDescTwo, wbDescOne);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
