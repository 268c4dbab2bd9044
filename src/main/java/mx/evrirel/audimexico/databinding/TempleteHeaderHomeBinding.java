/*
 * Wraps the templete_header_home layout: a RelativeLayout holding logo, menu, chat, help and
 * chat-boot images and a divider. bind finds each child by id in field order, stopping at the
 * first absent one. headerContainer is not searched at all; it is the root itself.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TempleteHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerChatBoot;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView headerMenu;

  @NonNull
  public final ImageView headerchat;

  @NonNull
  public final ImageView helpHeaderBtn;

  private TempleteHeaderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerChatBoot, @NonNull RelativeLayout headerContainer,
      @NonNull View headerDivider, @NonNull ImageView headerLogo, @NonNull ImageView headerMenu,
      @NonNull ImageView headerchat, @NonNull ImageView helpHeaderBtn) {
    this.rootView = rootView;
    this.headerChatBoot = headerChatBoot;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerLogo = headerLogo;
    this.headerMenu = headerMenu;
    this.headerchat = headerchat;
    this.helpHeaderBtn = helpHeaderBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleteHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleteHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.templete_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleteHeaderHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the break reports the first absent view. If headerLogo is
    // absent, headerChatBoot and headerDivider have been found, id is R.id.headerLogo, and
    // headerMenu, headerchat and helpHeaderBtn are never searched.
    missingId: {
      id = R.id.headerChatBoot;
      ImageView headerChatBoot = ViewBindings.findChildViewById(rootView, id);
      if (headerChatBoot == null) {
        break missingId;
      }

      // This cast sits between two lookups and cannot break: a root of the wrong type throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout headerContainer = (RelativeLayout) rootView;

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.headerMenu;
      ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.headerchat;
      ImageView headerchat = ViewBindings.findChildViewById(rootView, id);
      if (headerchat == null) {
        break missingId;
      }

      id = R.id.helpHeaderBtn;
      ImageView helpHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpHeaderBtn == null) {
        break missingId;
      }

      return new TempleteHeaderHomeBinding((RelativeLayout) rootView, headerChatBoot,
          headerContainer, headerDivider, headerLogo, headerMenu, headerchat, helpHeaderBtn);
    }
    // Resolves the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
