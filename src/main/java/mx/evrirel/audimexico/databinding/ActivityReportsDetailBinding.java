/*
 * Gives typed, non-null access to every required view of the activity_reports_detail layout, so
 * callers skip repeated lookups. inflate inflates R.layout.activity_reports_detail and hands the
 * new root to bind, and bind can also be called on a root that already exists. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it, and otherwise passes every view to the private constructor.
 * Thirteen Label, Value and View groups make up most fields, the view under R.id.include comes as
 * a nested TemplateHeaderBinding, and the root RelativeLayout is held twice, as rootView and as
 * root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has already
 * been checked non-null and, being final, is never reassigned once an object exists.
 */
public final class ActivityReportsDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast view for this and for the public root field, so both
   * always name one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correoElectrNicoLabel;

  @NonNull
  public final TextView correoElectrNicoValue;

  /**
   * View-suffixed fields are typed plain View, so bind accepts any widget class under their ids;
   * Label and Value fields demand the stated widget type, and a view of another class under such
   * an id throws ClassCastException in bind rather than taking the missing-view path.
   */
  @NonNull
  public final View correoElectronicoView;

  @NonNull
  public final TextView descripcionIncidenteLabel;

  @NonNull
  public final TextView descripcionIncidenteValue;

  @NonNull
  public final View descripcionIncidenteView;

  @NonNull
  public final TextView fechaLabel;

  @NonNull
  public final TextView fechaValue;

  @NonNull
  public final View fechaView;

  @NonNull
  public final TextView folioLabel;

  @NonNull
  public final TextView folioValue;

  @NonNull
  public final View folioView;

  @NonNull
  public final TextView fotografiaLabel;

  /**
   * The only Value field typed ImageView instead of TextView, so text setters such as setText do
   * not exist on it.
   */
  @NonNull
  public final ImageView fotografiaValue;

  @NonNull
  public final View fotografiaView;

  /**
   * A nested binding rather than a view: bind passes the view found under R.id.include to
   * TemplateHeaderBinding.bind and keeps only the result, so that view's children are reached
   * through this field.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TextView informacionAdicionalLabel;

  @NonNull
  public final TextView informacionAdicionalValue;

  @NonNull
  public final View informacionAdicionalView;

  @NonNull
  public final TextView introText;

  /**
   * Found under R.id.menu_scroll, so search the layout for that id rather than for the field name.
   */
  @NonNull
  public final ScrollView menuScroll;

  @NonNull
  public final TextView nombreSolicitanteLabel;

  @NonNull
  public final TextView nombreSolicitanteValue;

  @NonNull
  public final View nombreSolicitanteView;

  @NonNull
  public final TextView qrLabel;

  @NonNull
  public final TextView qrValue;

  @NonNull
  public final View qrView;

  @NonNull
  public final TextView referenciaColumnaLabel;

  @NonNull
  public final TextView referenciaColumnaValue;

  @NonNull
  public final View referenciaColumnaView;

  @NonNull
  public final TextView referenciaLocacionLabel;

  @NonNull
  public final TextView referenciaLocacionValue;

  @NonNull
  public final View referenciaLocacionView;

  /**
   * Public alias of rootView; bind casts the same incoming view for it, so root == getRoot()
   * always holds.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView servicioSolicitadoLabel;

  @NonNull
  public final TextView servicioSolicitadoValue;

  @NonNull
  public final View servicioSolicitadoView;

  @NonNull
  public final TextView telefonoLabel;

  @NonNull
  public final TextView telefonoValue;

  @NonNull
  public final View telefonoView;

  @NonNull
  public final TextView ubicacionLabel;

  @NonNull
  public final TextView ubicacionValue;

  @NonNull
  public final View ubicacionView;

  /**
   * Only stores its arguments and checks nothing, so it depends on bind having found every view
   * first; opening it to other callers would let null reach fields marked NonNull.
   */
  private ActivityReportsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView correoElectrNicoLabel, @NonNull TextView correoElectrNicoValue,
      @NonNull View correoElectronicoView, @NonNull TextView descripcionIncidenteLabel,
      @NonNull TextView descripcionIncidenteValue, @NonNull View descripcionIncidenteView,
      @NonNull TextView fechaLabel, @NonNull TextView fechaValue, @NonNull View fechaView,
      @NonNull TextView folioLabel, @NonNull TextView folioValue, @NonNull View folioView,
      @NonNull TextView fotografiaLabel, @NonNull ImageView fotografiaValue,
      @NonNull View fotografiaView, @NonNull TemplateHeaderBinding include,
      @NonNull TextView informacionAdicionalLabel, @NonNull TextView informacionAdicionalValue,
      @NonNull View informacionAdicionalView, @NonNull TextView introText,
      @NonNull ScrollView menuScroll, @NonNull TextView nombreSolicitanteLabel,
      @NonNull TextView nombreSolicitanteValue, @NonNull View nombreSolicitanteView,
      @NonNull TextView qrLabel, @NonNull TextView qrValue, @NonNull View qrView,
      @NonNull TextView referenciaColumnaLabel, @NonNull TextView referenciaColumnaValue,
      @NonNull View referenciaColumnaView, @NonNull TextView referenciaLocacionLabel,
      @NonNull TextView referenciaLocacionValue, @NonNull View referenciaLocacionView,
      @NonNull RelativeLayout root, @NonNull TextView servicioSolicitadoLabel,
      @NonNull TextView servicioSolicitadoValue, @NonNull View servicioSolicitadoView,
      @NonNull TextView telefonoLabel, @NonNull TextView telefonoValue,
      @NonNull View telefonoView, @NonNull TextView ubicacionLabel,
      @NonNull TextView ubicacionValue, @NonNull View ubicacionView) {
    this.rootView = rootView;
    this.correoElectrNicoLabel = correoElectrNicoLabel;
    this.correoElectrNicoValue = correoElectrNicoValue;
    this.correoElectronicoView = correoElectronicoView;
    this.descripcionIncidenteLabel = descripcionIncidenteLabel;
    this.descripcionIncidenteValue = descripcionIncidenteValue;
    this.descripcionIncidenteView = descripcionIncidenteView;
    this.fechaLabel = fechaLabel;
    this.fechaValue = fechaValue;
    this.fechaView = fechaView;
    this.folioLabel = folioLabel;
    this.folioValue = folioValue;
    this.folioView = folioView;
    this.fotografiaLabel = fotografiaLabel;
    this.fotografiaValue = fotografiaValue;
    this.fotografiaView = fotografiaView;
    this.include = include;
    this.informacionAdicionalLabel = informacionAdicionalLabel;
    this.informacionAdicionalValue = informacionAdicionalValue;
    this.informacionAdicionalView = informacionAdicionalView;
    this.introText = introText;
    this.menuScroll = menuScroll;
    this.nombreSolicitanteLabel = nombreSolicitanteLabel;
    this.nombreSolicitanteValue = nombreSolicitanteValue;
    this.nombreSolicitanteView = nombreSolicitanteView;
    this.qrLabel = qrLabel;
    this.qrValue = qrValue;
    this.qrView = qrView;
    this.referenciaColumnaLabel = referenciaColumnaLabel;
    this.referenciaColumnaValue = referenciaColumnaValue;
    this.referenciaColumnaView = referenciaColumnaView;
    this.referenciaLocacionLabel = referenciaLocacionLabel;
    this.referenciaLocacionValue = referenciaLocacionValue;
    this.referenciaLocacionView = referenciaLocacionView;
    this.root = root;
    this.servicioSolicitadoLabel = servicioSolicitadoLabel;
    this.servicioSolicitadoValue = servicioSolicitadoValue;
    this.servicioSolicitadoView = servicioSolicitadoView;
    this.telefonoLabel = telefonoLabel;
    this.telefonoValue = telefonoValue;
    this.telefonoView = telefonoView;
    this.ubicacionLabel = ubicacionLabel;
    this.ubicacionValue = ubicacionValue;
    this.ubicacionView = ubicacionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached; the caller must attach it.
   */
  @NonNull
  public static ActivityReportsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityReportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the parent supply layout params while inflate returns the
    // layout's own root; with true, inflate would return parent itself and bind would search from
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_reports_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the inflated tree is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout; each lookup below assigns id
   * first and then tests the result, and the return is reached only if no test fails.
   */
  @NonNull
  public static ActivityReportsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if every view up to fechaLabel is found but fechaValue is absent, id holds
    // R.id.fechaValue at the break, the later lookups never run, and the exception message names
    // fechaValue's resource.
    missingId: {
      // The resource id and the field name are spelled differently here, so look for this id, not
      // the field name, in the layout.
      id = R.id.correoElectrónicoLabel;
      // findChildViewById searches below rootView and returns null when nothing has the id; the
      // result is cast to the declared local type on assignment.
      TextView correoElectrNicoLabel = ViewBindings.findChildViewById(rootView, id);
      if (correoElectrNicoLabel == null) {
        break missingId;
      }

      id = R.id.correoElectrónicoValue;
      TextView correoElectrNicoValue = ViewBindings.findChildViewById(rootView, id);
      if (correoElectrNicoValue == null) {
        break missingId;
      }

      id = R.id.correoElectronicoView;
      View correoElectronicoView = ViewBindings.findChildViewById(rootView, id);
      if (correoElectronicoView == null) {
        break missingId;
      }

      id = R.id.descripcionIncidenteLabel;
      TextView descripcionIncidenteLabel = ViewBindings.findChildViewById(rootView, id);
      if (descripcionIncidenteLabel == null) {
        break missingId;
      }

      id = R.id.descripcionIncidenteValue;
      TextView descripcionIncidenteValue = ViewBindings.findChildViewById(rootView, id);
      if (descripcionIncidenteValue == null) {
        break missingId;
      }

      id = R.id.descripcionIncidenteView;
      View descripcionIncidenteView = ViewBindings.findChildViewById(rootView, id);
      if (descripcionIncidenteView == null) {
        break missingId;
      }

      id = R.id.fechaLabel;
      TextView fechaLabel = ViewBindings.findChildViewById(rootView, id);
      if (fechaLabel == null) {
        break missingId;
      }

      id = R.id.fechaValue;
      TextView fechaValue = ViewBindings.findChildViewById(rootView, id);
      if (fechaValue == null) {
        break missingId;
      }

      id = R.id.fechaView;
      View fechaView = ViewBindings.findChildViewById(rootView, id);
      if (fechaView == null) {
        break missingId;
      }

      id = R.id.folioLabel;
      TextView folioLabel = ViewBindings.findChildViewById(rootView, id);
      if (folioLabel == null) {
        break missingId;
      }

      id = R.id.folioValue;
      TextView folioValue = ViewBindings.findChildViewById(rootView, id);
      if (folioValue == null) {
        break missingId;
      }

      id = R.id.folioView;
      View folioView = ViewBindings.findChildViewById(rootView, id);
      if (folioView == null) {
        break missingId;
      }

      id = R.id.fotografiaLabel;
      TextView fotografiaLabel = ViewBindings.findChildViewById(rootView, id);
      if (fotografiaLabel == null) {
        break missingId;
      }

      id = R.id.fotografiaValue;
      // Must resolve to an ImageView; the null check only catches an absent view, not one of the
      // wrong class.
      ImageView fotografiaValue = ViewBindings.findChildViewById(rootView, id);
      if (fotografiaValue == null) {
        break missingId;
      }

      id = R.id.fotografiaView;
      View fotografiaView = ViewBindings.findChildViewById(rootView, id);
      if (fotografiaView == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its binding is kept, not the view itself.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups,
      // and the plain View include is not used after this line.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.informacionAdicionalLabel;
      TextView informacionAdicionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (informacionAdicionalLabel == null) {
        break missingId;
      }

      id = R.id.informacionAdicionalValue;
      TextView informacionAdicionalValue = ViewBindings.findChildViewById(rootView, id);
      if (informacionAdicionalValue == null) {
        break missingId;
      }

      id = R.id.informacionAdicionalView;
      View informacionAdicionalView = ViewBindings.findChildViewById(rootView, id);
      if (informacionAdicionalView == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.menu_scroll;
      ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.nombreSolicitanteLabel;
      TextView nombreSolicitanteLabel = ViewBindings.findChildViewById(rootView, id);
      if (nombreSolicitanteLabel == null) {
        break missingId;
      }

      id = R.id.nombreSolicitanteValue;
      TextView nombreSolicitanteValue = ViewBindings.findChildViewById(rootView, id);
      if (nombreSolicitanteValue == null) {
        break missingId;
      }

      id = R.id.nombreSolicitanteView;
      View nombreSolicitanteView = ViewBindings.findChildViewById(rootView, id);
      if (nombreSolicitanteView == null) {
        break missingId;
      }

      id = R.id.qrLabel;
      TextView qrLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrLabel == null) {
        break missingId;
      }

      id = R.id.qrValue;
      TextView qrValue = ViewBindings.findChildViewById(rootView, id);
      if (qrValue == null) {
        break missingId;
      }

      id = R.id.qrView;
      View qrView = ViewBindings.findChildViewById(rootView, id);
      if (qrView == null) {
        break missingId;
      }

      id = R.id.referenciaColumnaLabel;
      TextView referenciaColumnaLabel = ViewBindings.findChildViewById(rootView, id);
      if (referenciaColumnaLabel == null) {
        break missingId;
      }

      id = R.id.referenciaColumnaValue;
      TextView referenciaColumnaValue = ViewBindings.findChildViewById(rootView, id);
      if (referenciaColumnaValue == null) {
        break missingId;
      }

      id = R.id.referenciaColumnaView;
      View referenciaColumnaView = ViewBindings.findChildViewById(rootView, id);
      if (referenciaColumnaView == null) {
        break missingId;
      }

      id = R.id.referenciaLocacionLabel;
      TextView referenciaLocacionLabel = ViewBindings.findChildViewById(rootView, id);
      if (referenciaLocacionLabel == null) {
        break missingId;
      }

      id = R.id.referenciaLocacionValue;
      TextView referenciaLocacionValue = ViewBindings.findChildViewById(rootView, id);
      if (referenciaLocacionValue == null) {
        break missingId;
      }

      id = R.id.referenciaLocacionView;
      View referenciaLocacionView = ViewBindings.findChildViewById(rootView, id);
      if (referenciaLocacionView == null) {
        break missingId;
      }

      // rootView itself is cast rather than searched for, because findChildViewById matches only
      // views below it; since the cast sits mid-sequence, a missing earlier view is reported
      // before a root of the wrong type raises ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      // Each remaining block repeats the same assign-id, look-up, break-on-null step; adding a
      // view means adding a block in this form and a matching constructor argument and field.
      id = R.id.servicioSolicitadoLabel;
      TextView servicioSolicitadoLabel = ViewBindings.findChildViewById(rootView, id);
      if (servicioSolicitadoLabel == null) {
        break missingId;
      }

      id = R.id.servicioSolicitadoValue;
      TextView servicioSolicitadoValue = ViewBindings.findChildViewById(rootView, id);
      if (servicioSolicitadoValue == null) {
        break missingId;
      }

      id = R.id.servicioSolicitadoView;
      View servicioSolicitadoView = ViewBindings.findChildViewById(rootView, id);
      if (servicioSolicitadoView == null) {
        break missingId;
      }

      id = R.id.telefonoLabel;
      TextView telefonoLabel = ViewBindings.findChildViewById(rootView, id);
      if (telefonoLabel == null) {
        break missingId;
      }

      id = R.id.telefonoValue;
      TextView telefonoValue = ViewBindings.findChildViewById(rootView, id);
      if (telefonoValue == null) {
        break missingId;
      }

      id = R.id.telefonoView;
      View telefonoView = ViewBindings.findChildViewById(rootView, id);
      if (telefonoView == null) {
        break missingId;
      }

      id = R.id.ubicacionLabel;
      TextView ubicacionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionLabel == null) {
        break missingId;
      }

      id = R.id.ubicacionValue;
      TextView ubicacionValue = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionValue == null) {
        break missingId;
      }

      id = R.id.ubicacionView;
      View ubicacionView = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the rootView field,
      // which is why it and root are the same object.
      return new ActivityReportsDetailBinding((RelativeLayout) rootView, correoElectrNicoLabel,
          correoElectrNicoValue, correoElectronicoView, descripcionIncidenteLabel,
          descripcionIncidenteValue, descripcionIncidenteView, fechaLabel, fechaValue, fechaView,
          folioLabel, folioValue, folioView, fotografiaLabel, fotografiaValue, fotografiaView,
          binding_include, informacionAdicionalLabel, informacionAdicionalValue,
          informacionAdicionalView, introText, menuScroll, nombreSolicitanteLabel,
          nombreSolicitanteValue, nombreSolicitanteView, qrLabel, qrValue, qrView,
          referenciaColumnaLabel, referenciaColumnaValue, referenciaColumnaView,
          referenciaLocacionLabel, referenciaLocacionValue, referenciaLocacionView, root,
          servicioSolicitadoLabel, servicioSolicitadoValue, servicioSolicitadoView, telefonoLabel,
          telefonoValue, telefonoView, ubicacionLabel, ubicacionValue, ubicacionView);
    }
    // getResourceName turns the numeric id left by the break into the full package:type/entry
    // name; it throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partial binding: a tree lacking any required
    // view fails on the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
