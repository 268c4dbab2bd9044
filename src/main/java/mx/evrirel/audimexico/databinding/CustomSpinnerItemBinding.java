/*
 * Wraps the custom_spinner_item layout, whose root is a single TextView with no children to look
 * up. inflate always ends in bind, which exposes that one view both through getRoot and as
 * txvDescription.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.evrirel.audimexico.R;

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txvDescription;

  private CustomSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView txvDescription) {
    this.rootView = rootView;
    this.txvDescription = txvDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. With attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // This null check is the only failure path besides the cast, since no child is looked up by
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txvDescription is the root itself, so both fields point at the same view, and a root that is
    // not a TextView fails this cast.
    TextView txvDescription = (TextView) rootView;

    return new CustomSpinnerItemBinding((TextView) rootView, txvDescription);
  }
}
