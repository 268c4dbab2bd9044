/*
 * Binds the compensation_spinner_item layout, whose only view is a TextView root. txvDescription
 * and the root are therefore the same view, and bind needs no child lookup.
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

@SuppressWarnings("all")
public final class CompensationSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txvDescription;

  private CompensationSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView txvDescription) {
    this.rootView = rootView;
    this.txvDescription = txvDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompensationSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.compensation_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompensationSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, a null root is the only case reported here, by a
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView txvDescription = (TextView) rootView;

    return new CompensationSpinnerItemBinding((TextView) rootView, txvDescription);
  }
}
