/*
 * Inflates or wraps the request-detail screen layout and holds typed references to its delete
 * button, included header, eight row containers and sixteen text views. Both inflate overloads end
 * in bind, which looks up every view by id in a fixed order and builds the instance through the
 * private constructor only when all of them are found. If any lookup returns null, bind throws
 * with the resource name of the first missing id. Callers keep the returned object and reach views
 * through its public final fields, with getRoot giving the top ConstraintLayout to place on
 * screen.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityDetailRequestBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it, and bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * Views inside the included header layout are reached through this nested binding, not as fields
   * of this class.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout linearCV;

  @NonNull
  public final LinearLayout linearDocument;

  @NonNull
  public final LinearLayout linearExperence;

  @NonNull
  public final LinearLayout linearRazon;

  @NonNull
  public final LinearLayout linearSubUnit;

  @NonNull
  public final LinearLayout linearTipoPersonal;

  @NonNull
  public final LinearLayout linearUnit;

  @NonNull
  public final LinearLayout lnEndDateContract;

  @NonNull
  public final TextView txtAnos;

  @NonNull
  public final TextView txtCV;

  @NonNull
  public final TextView txtDocument;

  @NonNull
  public final TextView txtExperence;

  @NonNull
  public final TextView txtLanguaje;

  @NonNull
  public final TextView txtMovilidad;

  @NonNull
  public final TextView txtPasante;

  @NonNull
  public final TextView txtRazon;

  @NonNull
  public final TextView txtSoftware;

  @NonNull
  public final TextView txtSubUnit;

  @NonNull
  public final TextView txtSubUnitCurrent;

  @NonNull
  public final TextView txtTipoContrato;

  @NonNull
  public final TextView txtTipoPersonal;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUnitCurrent;

  @NonNull
  public final TextView txvFechaFinContrato;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private ActivityDetailRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout linearCV, @NonNull LinearLayout linearDocument,
      @NonNull LinearLayout linearExperence, @NonNull LinearLayout linearRazon,
      @NonNull LinearLayout linearSubUnit, @NonNull LinearLayout linearTipoPersonal,
      @NonNull LinearLayout linearUnit, @NonNull LinearLayout lnEndDateContract,
      @NonNull TextView txtAnos, @NonNull TextView txtCV, @NonNull TextView txtDocument,
      @NonNull TextView txtExperence, @NonNull TextView txtLanguaje, @NonNull TextView txtMovilidad,
      @NonNull TextView txtPasante, @NonNull TextView txtRazon, @NonNull TextView txtSoftware,
      @NonNull TextView txtSubUnit, @NonNull TextView txtSubUnitCurrent,
      @NonNull TextView txtTipoContrato, @NonNull TextView txtTipoPersonal,
      @NonNull TextView txtUnit, @NonNull TextView txtUnitCurrent,
      @NonNull TextView txvFechaFinContrato) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.include = include;
    this.linearCV = linearCV;
    this.linearDocument = linearDocument;
    this.linearExperence = linearExperence;
    this.linearRazon = linearRazon;
    this.linearSubUnit = linearSubUnit;
    this.linearTipoPersonal = linearTipoPersonal;
    this.linearUnit = linearUnit;
    this.lnEndDateContract = lnEndDateContract;
    this.txtAnos = txtAnos;
    this.txtCV = txtCV;
    this.txtDocument = txtDocument;
    this.txtExperence = txtExperence;
    this.txtLanguaje = txtLanguaje;
    this.txtMovilidad = txtMovilidad;
    this.txtPasante = txtPasante;
    this.txtRazon = txtRazon;
    this.txtSoftware = txtSoftware;
    this.txtSubUnit = txtSubUnit;
    this.txtSubUnitCurrent = txtSubUnitCurrent;
    this.txtTipoContrato = txtTipoContrato;
    this.txtTipoPersonal = txtTipoPersonal;
    this.txtUnit = txtUnit;
    this.txtUnitCurrent = txtUnitCurrent;
    this.txvFechaFinContrato = txvFechaFinContrato;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityDetailRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that fit it, while false defers the
    // attach so both paths build the binding from the same detached view.
    View root = inflater.inflate(R.layout.activity_detail_request, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated view; rootView must be the top of the activity_detail_request layout
   * or the lookups below fail.
   */
  @NonNull
  public static ActivityDetailRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out to the error path with id still holding that view's
    // id, so only the first missing view in this order is reported, for example a layout lacking
    // both linearCV and txtUnit reports linearCV.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the result is typed by assignment, so a view of another class fails with a
      // ClassCastException.
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.include;
      // The included header is first found as a plain View so its presence can be checked like any
      // other id.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs only after the include view was found, and its own checks apply to
      // the header's inner views.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.linearCV;
      LinearLayout linearCV = ViewBindings.findChildViewById(rootView, id);
      if (linearCV == null) {
        break missingId;
      }

      id = R.id.linearDocument;
      LinearLayout linearDocument = ViewBindings.findChildViewById(rootView, id);
      if (linearDocument == null) {
        break missingId;
      }

      id = R.id.linearExperence;
      LinearLayout linearExperence = ViewBindings.findChildViewById(rootView, id);
      if (linearExperence == null) {
        break missingId;
      }

      id = R.id.linearRazon;
      LinearLayout linearRazon = ViewBindings.findChildViewById(rootView, id);
      if (linearRazon == null) {
        break missingId;
      }

      id = R.id.linearSubUnit;
      LinearLayout linearSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearSubUnit == null) {
        break missingId;
      }

      id = R.id.linearTipoPersonal;
      LinearLayout linearTipoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (linearTipoPersonal == null) {
        break missingId;
      }

      id = R.id.linearUnit;
      LinearLayout linearUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearUnit == null) {
        break missingId;
      }

      id = R.id.lnEndDateContract;
      LinearLayout lnEndDateContract = ViewBindings.findChildViewById(rootView, id);
      if (lnEndDateContract == null) {
        break missingId;
      }

      id = R.id.txtAnos;
      TextView txtAnos = ViewBindings.findChildViewById(rootView, id);
      if (txtAnos == null) {
        break missingId;
      }

      id = R.id.txtCV;
      TextView txtCV = ViewBindings.findChildViewById(rootView, id);
      if (txtCV == null) {
        break missingId;
      }

      id = R.id.txtDocument;
      TextView txtDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtDocument == null) {
        break missingId;
      }

      id = R.id.txtExperence;
      TextView txtExperence = ViewBindings.findChildViewById(rootView, id);
      if (txtExperence == null) {
        break missingId;
      }

      id = R.id.txtLanguaje;
      TextView txtLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguaje == null) {
        break missingId;
      }

      id = R.id.txtMovilidad;
      TextView txtMovilidad = ViewBindings.findChildViewById(rootView, id);
      if (txtMovilidad == null) {
        break missingId;
      }

      id = R.id.txtPasante;
      TextView txtPasante = ViewBindings.findChildViewById(rootView, id);
      if (txtPasante == null) {
        break missingId;
      }

      id = R.id.txtRazon;
      TextView txtRazon = ViewBindings.findChildViewById(rootView, id);
      if (txtRazon == null) {
        break missingId;
      }

      id = R.id.txtSoftware;
      TextView txtSoftware = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftware == null) {
        break missingId;
      }

      id = R.id.txtSubUnit;
      TextView txtSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUnit == null) {
        break missingId;
      }

      id = R.id.txtSubUnitCurrent;
      TextView txtSubUnitCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUnitCurrent == null) {
        break missingId;
      }

      id = R.id.txtTipoContrato;
      TextView txtTipoContrato = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoContrato == null) {
        break missingId;
      }

      id = R.id.txtTipoPersonal;
      TextView txtTipoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoPersonal == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txtUnitCurrent;
      TextView txtUnitCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitCurrent == null) {
        break missingId;
      }

      id = R.id.txvFechaFinContrato;
      TextView txvFechaFinContrato = ViewBindings.findChildViewById(rootView, id);
      if (txvFechaFinContrato == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new ActivityDetailRequestBinding((ConstraintLayout) rootView, btnDelete,
          binding_include, linearCV, linearDocument, linearExperence, linearRazon, linearSubUnit,
          linearTipoPersonal, linearUnit, lnEndDateContract, txtAnos, txtCV, txtDocument,
          txtExperence, txtLanguaje, txtMovilidad, txtPasante, txtRazon, txtSoftware, txtSubUnit,
          txtSubUnitCurrent, txtTipoContrato, txtTipoPersonal, txtUnit, txtUnitCurrent,
          txvFechaFinContrato);
    }
    // getResourceName gives the full package:type/entry form, so a missing txtUnit is reported by
    // a name ending in id/txtUnit rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name is thrown instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
