/*
 * Binds the fragment_main_diagnosis layout, a RelativeLayout root whose descendants include a card
 * container, close and header buttons, two text views, a survey RecyclerView and a title text
 * view. Callers get an instance from either inflate overload or from bind on an existing root.
 * bind checks seven ids in a fixed order and constructs the object only when all of them resolve,
 * so the public fields are never null. On the first absent id it throws a NullPointerException
 * carrying that id's resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentMainDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageButton, while detailHeaderMoreBtn is an AppCompatImageButton; bind's
   * assignments enforce each declared type.
   */
  @NonNull
  public final ImageButton detailClose;

  @NonNull
  public final CardView detailContainer;

  @NonNull
  public final AppCompatImageButton detailHeaderMoreBtn;

  @NonNull
  public final TextView detailHistory;

  @NonNull
  public final TextView detailTerms;

  @NonNull
  public final RecyclerView rvSurveyDiagnosis;

  @NonNull
  public final AppCompatTextView txvTitleSurvey;

  /**
   * Only stores references; bind has already confirmed each one is non-null.
   */
  private FragmentMainDiagnosisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton detailClose, @NonNull CardView detailContainer,
      @NonNull AppCompatImageButton detailHeaderMoreBtn, @NonNull TextView detailHistory,
      @NonNull TextView detailTerms, @NonNull RecyclerView rvSurveyDiagnosis,
      @NonNull AppCompatTextView txvTitleSurvey) {
    this.rootView = rootView;
    this.detailClose = detailClose;
    this.detailContainer = detailContainer;
    this.detailHeaderMoreBtn = detailHeaderMoreBtn;
    this.detailHistory = detailHistory;
    this.detailTerms = detailTerms;
    this.rvSurveyDiagnosis = rvSurveyDiagnosis;
    this.txvTitleSurvey = txvTitleSurvey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout_ attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_diagnosis, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiagnosisBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // If detailClose is found but detailContainer is not, id is R.id.detailContainer at the
      // break, and that name appears in the message.
      id = R.id.detailClose;
      // A view that has this id but is not an ImageButton fails with ClassCastException at this
      // assignment rather than producing null.
      ImageButton detailClose = ViewBindings.findChildViewById(rootView, id);
      if (detailClose == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      CardView detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detailHeaderMoreBtn;
      AppCompatImageButton detailHeaderMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderMoreBtn == null) {
        break missingId;
      }

      id = R.id.detailHistory;
      TextView detailHistory = ViewBindings.findChildViewById(rootView, id);
      if (detailHistory == null) {
        break missingId;
      }

      id = R.id.detailTerms;
      TextView detailTerms = ViewBindings.findChildViewById(rootView, id);
      if (detailTerms == null) {
        break missingId;
      }

      id = R.id.rvSurveyDiagnosis;
      RecyclerView rvSurveyDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyDiagnosis == null) {
        break missingId;
      }

      id = R.id.txvTitleSurvey;
      AppCompatTextView txvTitleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleSurvey == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentMainDiagnosisBinding((RelativeLayout) rootView, detailClose,
          detailContainer, detailHeaderMoreBtn, detailHistory, detailTerms, rvSurveyDiagnosis,
          txvTitleSurvey);
    }
    // For example mx.evrirel.audimexico:id/detailTerms.
    String missingId = rootView.getResources().getResourceName(id);
    // Same exception type for every failed lookup; the resource name in the message is what
    // identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
