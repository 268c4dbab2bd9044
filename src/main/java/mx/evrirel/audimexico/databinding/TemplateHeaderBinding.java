/*
 * Binds the template_header layout, whose root is a RelativeLayout, to seven typed fields. Six of
 * these are children found by id. The seventh, headerContainer, is the root itself and is taken by
 * a cast instead of a lookup. inflate builds the tree and calls bind. bind checks the children in
 * a fixed order and either constructs the binding or throws, naming the first child it could not
 * find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeHeaderBtn;

  @NonNull
  public final ImageButton headerBackBtn;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching; this one
   * can therefore never be reported missing.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Typed as plain View, so a view of any class with id headerDivider satisfies the lookup.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView helpHeaderBtn;

  @NonNull
  public final ImageView settingsHeaderBtn;

  /**
   * Private; only bind calls it, after all six lookups have returned non-null.
   */
  private TemplateHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeHeaderBtn,
      @NonNull ImageButton headerBackBtn, @NonNull RelativeLayout headerContainer,
      @NonNull View headerDivider, @NonNull TextView headerTitle, @NonNull ImageView helpHeaderBtn,
      @NonNull ImageView settingsHeaderBtn) {
    this.rootView = rootView;
    this.closeHeaderBtn = closeHeaderBtn;
    this.headerBackBtn = headerBackBtn;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.helpHeaderBtn = helpHeaderBtn;
    this.settingsHeaderBtn = settingsHeaderBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than parent, which bind relies on
    // to find the children and to cast the root.
    View root = inflater.inflate(R.layout.template_header, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first; if close_header_btn and header_title are both absent, the exception names
      // close_header_btn.
      id = R.id.close_header_btn;
      ImageView closeHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeHeaderBtn == null) {
        break missingId;
      }

      id = R.id.header_back_btn;
      ImageButton headerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBackBtn == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no assignment to id, so a later failure still
      // reports the id of the view that failed.
      RelativeLayout headerContainer = (RelativeLayout) rootView;

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.help_header_btn;
      ImageView helpHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpHeaderBtn == null) {
        break missingId;
      }

      id = R.id.settings_header_btn;
      ImageView settingsHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderBtn == null) {
        break missingId;
      }

      // The root is cast a second time here; both the root and headerContainer refer to the same
      // RelativeLayout.
      return new TemplateHeaderBinding((RelativeLayout) rootView, closeHeaderBtn, headerBackBtn,
          headerContainer, headerDivider, headerTitle, helpHeaderBtn, settingsHeaderBtn);
    }
    // Reached only through a break, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
