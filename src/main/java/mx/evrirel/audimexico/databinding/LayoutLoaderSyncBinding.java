/*
 * Binds the layout_loader_sync layout, whose RelativeLayout root holds a LinearProgressIndicator.
 * bind needs just one lookup, for lnProgressBar, and then exposes the root twice, through getRoot
 * and through the public rlProgree field, which reference the same object. The inflate overloads
 * differ only in whether a parent is supplied and whether the root is attached to it afterwards.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import mx.evrirel.audimexico.R;

public final class LayoutLoaderSyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearProgressIndicator lnProgressBar;

  @NonNull
  public final RelativeLayout rlProgree;

  private LayoutLoaderSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearProgressIndicator lnProgressBar, @NonNull RelativeLayout rlProgree) {
    this.rootView = rootView;
    this.lnProgressBar = lnProgressBar;
    this.rlProgree = rlProgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added below,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_loader_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderSyncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is the only child looked up; if it is absent, control leaves the block with
      // id still set to lnProgressBar.
      id = R.id.lnProgressBar;
      LinearProgressIndicator lnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lnProgressBar == null) {
        break missingId;
      }

      // rlProgree is not looked up: it is the root cast to RelativeLayout, so a root of any other
      // type throws ClassCastException here.
      RelativeLayout rlProgree = (RelativeLayout) rootView;

      return new LayoutLoaderSyncBinding((RelativeLayout) rootView, lnProgressBar, rlProgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
