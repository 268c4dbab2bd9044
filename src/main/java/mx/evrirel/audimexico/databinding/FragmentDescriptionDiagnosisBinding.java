/*
 * Binds the fragment_description_diagnosis layout to two typed fields, a start button and a detail
 * text view, under a ConstraintLayout root. The inflate overloads build the layout and pass its
 * root to bind. bind checks both ids in order and throws a NullPointerException naming the first
 * absent one.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentDescriptionDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartSurvey;

  @NonNull
  public final TextView txvDetailSurvey;

  private FragmentDescriptionDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartSurvey, @NonNull TextView txvDetailSurvey) {
    this.rootView = rootView;
    this.btnStartSurvey = btnStartSurvey;
    this.txvDetailSurvey = txvDetailSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_description_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionDiagnosisBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If both views are absent, id still holds R.id.btnStartSurvey at the break, so only that name
    // is reported.
    missingId: {
      id = R.id.btnStartSurvey;
      AppCompatButton btnStartSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSurvey == null) {
        break missingId;
      }

      id = R.id.txvDetailSurvey;
      TextView txvDetailSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txvDetailSurvey == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type passes them
      // and then throws ClassCastException.
      return new FragmentDescriptionDiagnosisBinding((ConstraintLayout) rootView, btnStartSurvey,
          txvDetailSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
