/*
 * Binds the fragment_women_share layout, a FrameLayout root with six TextViews, to typed fields.
 * inflate builds the tree from that layout and passes it to bind. bind looks up each TextView by
 * id and then either constructs the binding with all six or throws, naming the first absent id.
 * The private constructor only stores what bind found.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentWomenShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDeviation;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueReal;

  /**
   * Private, so bind is the only way in, and every field it receives has already passed a null
   * check.
   */
  private FragmentWomenShareBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDeviation,
      @NonNull TextView tvReal, @NonNull TextView tvTarget, @NonNull TextView tvTargetValue,
      @NonNull TextView tvTitle, @NonNull TextView tvValueReal) {
    this.rootView = rootView;
    this.tvDeviation = tvDeviation;
    this.tvReal = tvReal;
    this.tvTarget = tvTarget;
    this.tvTargetValue = tvTargetValue;
    this.tvTitle = tvTitle;
    this.tvValueReal = tvValueReal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWomenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWomenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens separately below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_women_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWomenShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is tvDeviation, tvReal, tvTarget, tvTargetValue, tvTitle, tvValueReal. If
    // tvTarget and tvTitle are both absent, only tvTarget is named in the exception.
    missingId: {
      id = R.id.tvDeviation;
      TextView tvDeviation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviation == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValueReal;
      TextView tvValueReal = ViewBindings.findChildViewById(rootView, id);
      if (tvValueReal == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is another type.
      return new FragmentWomenShareBinding((FrameLayout) rootView, tvDeviation, tvReal, tvTarget,
          tvTargetValue, tvTitle, tvValueReal);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
