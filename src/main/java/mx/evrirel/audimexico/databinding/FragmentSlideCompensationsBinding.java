/*
 * Binds the fragment_slide_compensations layout: a LinearLayout root holding a RelativeLayout that
 * contains a spinner, a RecyclerView and an AppCompatSpinner. Both inflate overloads create the
 * tree and pass it to bind. bind resolves the three children by id in that order and stores them
 * in final fields. A missing id aborts with a NullPointerException naming the first view not
 * found.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSlideCompensationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentSpinnerInteres;

  @NonNull
  public final RecyclerView rvSlide;

  @NonNull
  public final AppCompatSpinner spinnerSubUnidadInteres;

  private FragmentSlideCompensationsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentSpinnerInteres, @NonNull RecyclerView rvSlide,
      @NonNull AppCompatSpinner spinnerSubUnidadInteres) {
    this.rootView = rootView;
    this.contentSpinnerInteres = contentSpinnerInteres;
    this.rvSlide = rvSlide;
    this.spinnerSubUnidadInteres = spinnerSubUnidadInteres;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideCompensationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideCompensationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only provides layout parameters, and
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_slide_compensations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideCompensationsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.contentSpinnerInteres;
      RelativeLayout contentSpinnerInteres = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerInteres == null) {
        break missingId;
      }

      id = R.id.rvSlide;
      RecyclerView rvSlide = ViewBindings.findChildViewById(rootView, id);
      if (rvSlide == null) {
        break missingId;
      }

      id = R.id.spinnerSubUnidadInteres;
      AppCompatSpinner spinnerSubUnidadInteres = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubUnidadInteres == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after all three children were found.
      return new FragmentSlideCompensationsBinding((LinearLayout) rootView, contentSpinnerInteres,
          rvSlide, spinnerSubUnidadInteres);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
