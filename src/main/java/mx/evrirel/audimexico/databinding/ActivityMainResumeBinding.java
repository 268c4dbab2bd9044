/*
 * Gives typed access to the activity_main_resume layout. It covers two error containers, two
 * buttons, nested constraint, linear and relative layouts, two spinners, a RecyclerView, two
 * TextViews and the header include wrapped as a TemplateHeaderBinding. Creation runs from inflate
 * to bind, or calls bind directly on an existing tree. Bind checks seventeen child ids in a fixed
 * order and builds the object only when every one is present. Fields are final and public, so
 * callers read views straight off the instance, while the root stays private behind getRoot.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the exact id spelling, leading capital included, so they match
   * R.id.ErrorLanguaje and R.id.ErrorSubOu one to one.
   */
  @NonNull
  public final LinearLayout ErrorLanguaje;

  @NonNull
  public final LinearLayout ErrorSubOu;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout constraintLanguaje;

  /**
   * A child looked up by the id constraintLayout; it is a separate view from rootView, which is
   * also a ConstraintLayout but is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintSubUnidad;

  @NonNull
  public final TextView contactLanguaje;

  @NonNull
  public final LinearLayout contentLanguaje;

  @NonNull
  public final RelativeLayout contentSpinner;

  /**
   * Differs from contentSpinner only in letter case; the two are separate RelativeLayout fields
   * read from separate ids.
   */
  @NonNull
  public final RelativeLayout contentspinnerOU;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout linearUnidad;

  /**
   * Here noContent is a TextView, unlike the FrameLayout of the same name in the request binding,
   * because each binding follows its own layout.
   */
  @NonNull
  public final TextView noContent;

  @NonNull
  public final RecyclerView recyclerAptitudes;

  @NonNull
  public final AppCompatSpinner spinnerOU;

  @NonNull
  public final AppCompatSpinner spinnerSubUnidad;

  /**
   * Private and reached only from bind, so every argument has already passed its null check.
   */
  private ActivityMainResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ErrorLanguaje, @NonNull LinearLayout ErrorSubOu,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout constraintLanguaje, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintSubUnidad, @NonNull TextView contactLanguaje,
      @NonNull LinearLayout contentLanguaje, @NonNull RelativeLayout contentSpinner,
      @NonNull RelativeLayout contentspinnerOU, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout linearUnidad, @NonNull TextView noContent,
      @NonNull RecyclerView recyclerAptitudes, @NonNull AppCompatSpinner spinnerOU,
      @NonNull AppCompatSpinner spinnerSubUnidad) {
    this.rootView = rootView;
    this.ErrorLanguaje = ErrorLanguaje;
    this.ErrorSubOu = ErrorSubOu;
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.constraintLanguaje = constraintLanguaje;
    this.constraintLayout = constraintLayout;
    this.constraintSubUnidad = constraintSubUnidad;
    this.contactLanguaje = contactLanguaje;
    this.contentLanguaje = contentLanguaje;
    this.contentSpinner = contentSpinner;
    this.contentspinnerOU = contentspinnerOU;
    this.include = include;
    this.linearUnidad = linearUnidad;
    this.noContent = noContent;
    this.recyclerAptitudes = recyclerAptitudes;
    this.spinnerOU = spinnerOU;
    this.spinnerSubUnidad = spinnerSubUnidad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it, for example through setContentView with
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below runs only for
    // attachToParent true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainResumeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.ErrorLanguaje;
      // Lookups run in the same order as the constructor parameters, and that order decides which
      // id is reported when several are missing.
      LinearLayout ErrorLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (ErrorLanguaje == null) {
        break missingId;
      }

      id = R.id.ErrorSubOu;
      LinearLayout ErrorSubOu = ViewBindings.findChildViewById(rootView, id);
      if (ErrorSubOu == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraintLanguaje;
      ConstraintLayout constraintLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (constraintLanguaje == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintSubUnidad;
      ConstraintLayout constraintSubUnidad = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubUnidad == null) {
        break missingId;
      }

      id = R.id.contactLanguaje;
      TextView contactLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (contactLanguaje == null) {
        break missingId;
      }

      id = R.id.contentLanguaje;
      LinearLayout contentLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (contentLanguaje == null) {
        break missingId;
      }

      id = R.id.contentSpinner;
      RelativeLayout contentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinner == null) {
        break missingId;
      }

      id = R.id.contentspinnerOU;
      RelativeLayout contentspinnerOU = ViewBindings.findChildViewById(rootView, id);
      if (contentspinnerOU == null) {
        break missingId;
      }

      id = R.id.include;
      // Taken as a plain View because only its nested binding is stored, not the include view
      // itself.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound after eleven successful lookups and before linearUnidad, so a tree missing an
      // earlier view never reaches the header binding.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.linearUnidad;
      LinearLayout linearUnidad = ViewBindings.findChildViewById(rootView, id);
      if (linearUnidad == null) {
        break missingId;
      }

      id = R.id.noContent;
      TextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.recyclerAptitudes;
      RecyclerView recyclerAptitudes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAptitudes == null) {
        break missingId;
      }

      id = R.id.spinnerOU;
      AppCompatSpinner spinnerOU = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOU == null) {
        break missingId;
      }

      id = R.id.spinnerSubUnidad;
      AppCompatSpinner spinnerSubUnidad = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubUnidad == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element, matching getRoot; any other root type
      // throws ClassCastException after all lookups pass.
      return new ActivityMainResumeBinding((ConstraintLayout) rootView, ErrorLanguaje, ErrorSubOu,
          btnAdd, btnSave, constraintLanguaje, constraintLayout, constraintSubUnidad,
          contactLanguaje, contentLanguaje, contentSpinner, contentspinnerOU, binding_include,
          linearUnidad, noContent, recyclerAptitudes, spinnerOU, spinnerSubUnidad);
    }
    // Example: if ErrorSubOu and spinnerOU are both absent, the loop stops at ErrorSubOu, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
