/*
 * Holds typed references to the views of the activity_travel_driver_share layout so callers can
 * read them as fields instead of looking them up by id. Both inflate methods create the view tree
 * and hand its root to bind. bind finds every required child by id, builds the nested header
 * binding, and passes everything to the private constructor; it can also be called on a layout
 * inflated elsewhere. All fields are final and set once. A missing child makes bind throw instead
 * of returning a partly filled binding, so every public field is non-null whenever an instance
 * exists.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityTravelDriverShareBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final TextView goToBegin;

  @NonNull
  public final ImageView imageView4;

  /**
   * Binding for the included header subtree, built from the view with id include rather than kept
   * as a plain view reference.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so main and rootView
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textCodigo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView txvDireccion;

  @NonNull
  public final TextView txvIdViaje;

  @NonNull
  public final TextView txvIdViaje2;

  @NonNull
  public final TextView txvRuta;

  @NonNull
  public final TextView txvTiempo;

  @NonNull
  public final TextView txvTurno;

  /**
   * Private so instances come only from bind, which checks each argument for null before calling
   * this.
   */
  private ActivityTravelDriverShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull TextView goToBegin,
      @NonNull ImageView imageView4, @NonNull TemplateHeaderBinding include,
      @NonNull ConstraintLayout main, @NonNull TextView textCodigo, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView15,
      @NonNull TextView txvDireccion, @NonNull TextView txvIdViaje, @NonNull TextView txvIdViaje2,
      @NonNull TextView txvRuta, @NonNull TextView txvTiempo, @NonNull TextView txvTurno) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.goToBegin = goToBegin;
    this.imageView4 = imageView4;
    this.include = include;
    this.main = main;
    this.textCodigo = textCodigo;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.txvDireccion = txvDireccion;
    this.txvIdViaje = txvIdViaje;
    this.txvIdViaje2 = txvIdViaje2;
    this.txvRuta = txvRuta;
    this.txvTiempo = txvTiempo;
    this.txvTurno = txvTurno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelDriverShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelDriverShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent still
    // lets it create layout params for the root. Attaching by hand below means bind always
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_travel_driver_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the null passed by the
      // one-argument inflate only works together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelDriverShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id it tried, which
    // skips the return and reaches the throw below. Lookups run in field order and stop at the
    // first miss, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.btnShare;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id. If the view found has a different type, this assignment throws
      // ClassCastException instead.
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.goToBegin;
      TextView goToBegin = ViewBindings.findChildViewById(rootView, id);
      if (goToBegin == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header's own children are resolved by TemplateHeaderBinding.bind on the found subtree,
      // and anything it throws propagates out of this method.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // No lookup and no id update here; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textCodigo;
      TextView textCodigo = ViewBindings.findChildViewById(rootView, id);
      if (textCodigo == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.txv_direccion;
      TextView txvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txvDireccion == null) {
        break missingId;
      }

      id = R.id.txv_idViaje;
      TextView txvIdViaje = ViewBindings.findChildViewById(rootView, id);
      if (txvIdViaje == null) {
        break missingId;
      }

      id = R.id.txv_idViaje2;
      TextView txvIdViaje2 = ViewBindings.findChildViewById(rootView, id);
      if (txvIdViaje2 == null) {
        break missingId;
      }

      id = R.id.txv_ruta;
      TextView txvRuta = ViewBindings.findChildViewById(rootView, id);
      if (txvRuta == null) {
        break missingId;
      }

      id = R.id.txv_tiempo;
      TextView txvTiempo = ViewBindings.findChildViewById(rootView, id);
      if (txvTiempo == null) {
        break missingId;
      }

      id = R.id.txv_turno;
      TextView txvTurno = ViewBindings.findChildViewById(rootView, id);
      if (txvTurno == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast once more for the private
      // rootView field.
      return new ActivityTravelDriverShareBinding((ConstraintLayout) rootView, btnShare, goToBegin,
          imageView4, binding_include, main, textCodigo, textView11, textView12, textView13,
          textView15, txvDireccion, txvIdViaje, txvIdViaje2, txvRuta, txvTiempo, txvTurno);
    }
    // id is the last one attempted. For example, if txv_ruta were absent after all earlier views
    // were found, id equals R.id.txv_ruta, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
