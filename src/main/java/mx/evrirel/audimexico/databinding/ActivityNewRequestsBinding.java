/*
 * Binds the views of the activity_new_requests layout to typed, final fields, so callers can reach
 * each widget without doing their own lookups. A caller either goes through inflate, which builds
 * the view tree from that layout and hands its root to bind, or calls bind directly on a tree it
 * already has. bind resolves every id in a fixed order and stops at the first view it cannot find
 * or whose class does not match. Only when all views are present does it call the private
 * constructor, which stores them. The result holds the root, returned by getRoot, plus one field
 * per view and a nested binding for the included header.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.evrirel.audimexico.R;

public final class ActivityNewRequestsBinding implements ViewBinding {
  /**
   * The root is kept private and handed out through getRoot, as ViewBinding requires; bind casts
   * the view it receives to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are used exactly as written, including spelling and capitals. Most match their id,
   * but several radio fields do not (see radio1 and radioCedula1), so trace a field back to the
   * layout through the R.id constant used in bind, not through the field name.
   */
  @NonNull
  public final TextInputEditText EditextFecha;

  /**
   * The ten Error fields are all bound as LinearLayout. If any of those views is changed to
   * another class in the layout, the lookup in bind throws ClassCastException instead of reporting
   * a missing id.
   */
  @NonNull
  public final LinearLayout ErrorCv;

  @NonNull
  public final LinearLayout ErrorDateEnd;

  @NonNull
  public final LinearLayout ErrorDoc;

  @NonNull
  public final LinearLayout ErrorLanguaje;

  /**
   * Fields ending in 1, such as ErrorLanguaje1, are separate views under their own ids. They are
   * looked up and checked independently of the unsuffixed ones, so either can be missing on its
   * own.
   */
  @NonNull
  public final LinearLayout ErrorLanguaje1;

  @NonNull
  public final LinearLayout ErrorReason;

  @NonNull
  public final LinearLayout ErrorResume;

  @NonNull
  public final LinearLayout ErrorSoftware;

  @NonNull
  public final LinearLayout ErrorSubOu;

  @NonNull
  public final LinearLayout ErrorSubOuInteres;

  /**
   * At runtime, the view found under each button id must be an AppCompatButton or a subclass of
   * it; bind checks this when it assigns the lookup result.
   */
  @NonNull
  public final AppCompatButton btnAddCV;

  @NonNull
  public final AppCompatButton btnAddCedula;

  @NonNull
  public final AppCompatButton btnSendRequests;

  @NonNull
  public final ConstraintLayout constraintAdd;

  @NonNull
  public final ConstraintLayout constraintCedula;

  @NonNull
  public final ConstraintLayout constraintCurrentYear;

  @NonNull
  public final ConstraintLayout constraintData;

  @NonNull
  public final ConstraintLayout constraintFechaContrato;

  @NonNull
  public final ConstraintLayout constraintInteres;

  @NonNull
  public final ConstraintLayout constraintLanguaje;

  @NonNull
  public final ConstraintLayout constraintLanguaje1;

  /**
   * Despite its name, this is the child found under R.id.constraintLayout, not the root; getRoot
   * returns the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintMovilidad;

  @NonNull
  public final ConstraintLayout constraintRazon;

  @NonNull
  public final ConstraintLayout constraintResume;

  @NonNull
  public final ConstraintLayout constraintSoftware;

  @NonNull
  public final ConstraintLayout constraintSubUnidad;

  @NonNull
  public final ConstraintLayout constraintSubUnidadInteres;

  @NonNull
  public final ConstraintLayout constraintTipoContrato;

  @NonNull
  public final ConstraintLayout constraintTipoPersonal;

  @NonNull
  public final TextView contactAdd;

  @NonNull
  public final TextView contactCedula;

  @NonNull
  public final TextView contactCurrentYear;

  @NonNull
  public final TextView contactData;

  @NonNull
  public final TextView contactInteres;

  @NonNull
  public final TextView contactLanguaje;

  @NonNull
  public final TextView contactMovilidad;

  @NonNull
  public final TextView contactRazon;

  @NonNull
  public final TextView contactResume;

  @NonNull
  public final TextView contactSoftware;

  @NonNull
  public final TextView contactSubUnidad;

  @NonNull
  public final TextView contactSubUnidadInteres;

  /**
   * contentLanguaje and contentLanguaje1 are LinearLayout, while the other content fields are
   * RelativeLayout. The class is checked at bind time, so each field's type has to stay in step
   * with the layout.
   */
  @NonNull
  public final LinearLayout contentLanguaje;

  @NonNull
  public final LinearLayout contentLanguaje1;

  @NonNull
  public final RelativeLayout contentResume;

  @NonNull
  public final RelativeLayout contentSpinner;

  @NonNull
  public final RelativeLayout contentSpinnerInteres;

  @NonNull
  public final RelativeLayout contentSpinnerLanguaje;

  @NonNull
  public final RelativeLayout contentSpinnerLanguaje1;

  @NonNull
  public final RelativeLayout contentSpinnerLevel;

  @NonNull
  public final RelativeLayout contentSpinnerLevel1;

  @NonNull
  public final RelativeLayout contentSpinnerRazon;

  @NonNull
  public final ImageView imageLanguajeAdd;

  @NonNull
  public final ImageView imageLanguajeAdd1;

  @NonNull
  public final ImageView imageLanguajeDelete;

  @NonNull
  public final ImageView imageLanguajeDelete1;

  /**
   * Unlike the other fields, this holds a nested TemplateHeaderBinding rather than a View. bind
   * finds the view under R.id.include and passes it to TemplateHeaderBinding.bind, so header
   * widgets are reached through this object's own fields.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * myRequests is another ConstraintLayout found under its own id, and it is separate from the
   * root held in rootView.
   */
  @NonNull
  public final ConstraintLayout myRequests;

  /**
   * Bound from R.id.radio_1; the field name drops the underscore.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioAnos;

  @NonNull
  public final RadioButton radioCarttram;

  /**
   * This RadioGroup comes from R.id.radioCedula. The RadioButton found under R.id.radio_cedula is
   * a different view and is stored as radioCedula1, so a caller reading a group selection and one
   * reading a single button's state need different fields.
   */
  @NonNull
  public final RadioGroup radioCedula;

  @NonNull
  public final RadioButton radioCedula1;

  @NonNull
  public final RadioButton radioDirecto;

  @NonNull
  public final RadioButton radioIndeterminado;

  @NonNull
  public final RadioButton radioIndirecto;

  @NonNull
  public final RadioButton radioMF;

  /**
   * Bound from R.id.radio_MF_interes. The other radio buttons with underscore ids follow the same
   * renaming, for example radio_mayor1 becomes radioMayor1 and radio_Si becomes radioSi.
   */
  @NonNull
  public final RadioButton radioMFInteres;

  @NonNull
  public final RadioButton radioMG;

  @NonNull
  public final RadioButton radioMGInteres;

  @NonNull
  public final RadioButton radioMS;

  @NonNull
  public final RadioButton radioMSInteres;

  @NonNull
  public final RadioButton radioMayor1;

  @NonNull
  public final RadioButton radioMenor1;

  @NonNull
  public final RadioGroup radioMovilidad;

  @NonNull
  public final RadioButton radioNA;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioSi;

  @NonNull
  public final RadioButton radioTemporal;

  /**
   * There are seven RadioGroup fields, each bound separately from its buttons. Which button
   * belongs to which group is fixed by the layout tree; this class does not check it.
   */
  @NonNull
  public final RadioGroup radioTipoContrato;

  @NonNull
  public final RadioGroup radioTipoPersonal;

  @NonNull
  public final RadioGroup radioUnidad;

  @NonNull
  public final RadioGroup radioUnidadInteres;

  /**
   * The seven spinners are exposed as bare views. This class sets no adapter and no selection on
   * them, so they show whatever the layout or later code gives them.
   */
  @NonNull
  public final AppCompatSpinner spinnerLanguaje;

  @NonNull
  public final AppCompatSpinner spinnerLanguaje1;

  @NonNull
  public final AppCompatSpinner spinnerLevel;

  @NonNull
  public final AppCompatSpinner spinnerLevel1;

  @NonNull
  public final AppCompatSpinner spinnerReason;

  @NonNull
  public final AppCompatSpinner spinnerSubUnidad;

  @NonNull
  public final AppCompatSpinner spinnerSubUnidadInteres;

  /**
   * Found by its own id, independently of EditextFecha. Whether that edit text sits inside this
   * layout is decided by the layout, not checked here.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tipoContrato;

  @NonNull
  public final TextView tipoPersonal;

  @NonNull
  public final TextView txtCountSoftware;

  @NonNull
  public final TextView txtResume;

  @NonNull
  public final AppCompatEditText txtSoftware;

  /**
   * Last field in declaration order, which is also the order of the lookups in bind and of the
   * constructor's parameters.
   */
  @NonNull
  public final TextView txvFechaContrato;

  /**
   * Takes one argument per field, in the same order as the declarations and the call at the end of
   * bind. Many neighbouring parameters share a type, such as the twelve contact TextViews, so an
   * argument placed in the wrong slot still compiles but wires a field to the wrong view.
   */
  private ActivityNewRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText EditextFecha, @NonNull LinearLayout ErrorCv,
      @NonNull LinearLayout ErrorDateEnd, @NonNull LinearLayout ErrorDoc,
      @NonNull LinearLayout ErrorLanguaje, @NonNull LinearLayout ErrorLanguaje1,
      @NonNull LinearLayout ErrorReason, @NonNull LinearLayout ErrorResume,
      @NonNull LinearLayout ErrorSoftware, @NonNull LinearLayout ErrorSubOu,
      @NonNull LinearLayout ErrorSubOuInteres, @NonNull AppCompatButton btnAddCV,
      @NonNull AppCompatButton btnAddCedula, @NonNull AppCompatButton btnSendRequests,
      @NonNull ConstraintLayout constraintAdd, @NonNull ConstraintLayout constraintCedula,
      @NonNull ConstraintLayout constraintCurrentYear, @NonNull ConstraintLayout constraintData,
      @NonNull ConstraintLayout constraintFechaContrato,
      @NonNull ConstraintLayout constraintInteres, @NonNull ConstraintLayout constraintLanguaje,
      @NonNull ConstraintLayout constraintLanguaje1, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintMovilidad, @NonNull ConstraintLayout constraintRazon,
      @NonNull ConstraintLayout constraintResume, @NonNull ConstraintLayout constraintSoftware,
      @NonNull ConstraintLayout constraintSubUnidad,
      @NonNull ConstraintLayout constraintSubUnidadInteres,
      @NonNull ConstraintLayout constraintTipoContrato,
      @NonNull ConstraintLayout constraintTipoPersonal, @NonNull TextView contactAdd,
      @NonNull TextView contactCedula, @NonNull TextView contactCurrentYear,
      @NonNull TextView contactData, @NonNull TextView contactInteres,
      @NonNull TextView contactLanguaje, @NonNull TextView contactMovilidad,
      @NonNull TextView contactRazon, @NonNull TextView contactResume,
      @NonNull TextView contactSoftware, @NonNull TextView contactSubUnidad,
      @NonNull TextView contactSubUnidadInteres, @NonNull LinearLayout contentLanguaje,
      @NonNull LinearLayout contentLanguaje1, @NonNull RelativeLayout contentResume,
      @NonNull RelativeLayout contentSpinner, @NonNull RelativeLayout contentSpinnerInteres,
      @NonNull RelativeLayout contentSpinnerLanguaje,
      @NonNull RelativeLayout contentSpinnerLanguaje1, @NonNull RelativeLayout contentSpinnerLevel,
      @NonNull RelativeLayout contentSpinnerLevel1, @NonNull RelativeLayout contentSpinnerRazon,
      @NonNull ImageView imageLanguajeAdd, @NonNull ImageView imageLanguajeAdd1,
      @NonNull ImageView imageLanguajeDelete, @NonNull ImageView imageLanguajeDelete1,
      @NonNull TemplateHeaderBinding include, @NonNull ConstraintLayout myRequests,
      @NonNull RadioButton radio1, @NonNull RadioGroup radioAnos,
      @NonNull RadioButton radioCarttram, @NonNull RadioGroup radioCedula,
      @NonNull RadioButton radioCedula1, @NonNull RadioButton radioDirecto,
      @NonNull RadioButton radioIndeterminado, @NonNull RadioButton radioIndirecto,
      @NonNull RadioButton radioMF, @NonNull RadioButton radioMFInteres,
      @NonNull RadioButton radioMG, @NonNull RadioButton radioMGInteres, @NonNull RadioButton radioMS,
      @NonNull RadioButton radioMSInteres, @NonNull RadioButton radioMayor1,
      @NonNull RadioButton radioMenor1, @NonNull RadioGroup radioMovilidad,
      @NonNull RadioButton radioNA, @NonNull RadioButton radioNo, @NonNull RadioButton radioSi,
      @NonNull RadioButton radioTemporal, @NonNull RadioGroup radioTipoContrato,
      @NonNull RadioGroup radioTipoPersonal, @NonNull RadioGroup radioUnidad,
      @NonNull RadioGroup radioUnidadInteres, @NonNull AppCompatSpinner spinnerLanguaje,
      @NonNull AppCompatSpinner spinnerLanguaje1, @NonNull AppCompatSpinner spinnerLevel,
      @NonNull AppCompatSpinner spinnerLevel1, @NonNull AppCompatSpinner spinnerReason,
      @NonNull AppCompatSpinner spinnerSubUnidad, @NonNull AppCompatSpinner spinnerSubUnidadInteres,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tipoContrato,
      @NonNull TextView tipoPersonal, @NonNull TextView txtCountSoftware,
      @NonNull TextView txtResume, @NonNull AppCompatEditText txtSoftware,
      @NonNull TextView txvFechaContrato) {
    // These are plain reference assignments. No listeners, text or visibility are set here, so
    // each view keeps the state the layout or the caller gave it.
    this.rootView = rootView;
    this.EditextFecha = EditextFecha;
    this.ErrorCv = ErrorCv;
    this.ErrorDateEnd = ErrorDateEnd;
    this.ErrorDoc = ErrorDoc;
    this.ErrorLanguaje = ErrorLanguaje;
    this.ErrorLanguaje1 = ErrorLanguaje1;
    this.ErrorReason = ErrorReason;
    this.ErrorResume = ErrorResume;
    this.ErrorSoftware = ErrorSoftware;
    this.ErrorSubOu = ErrorSubOu;
    this.ErrorSubOuInteres = ErrorSubOuInteres;
    this.btnAddCV = btnAddCV;
    this.btnAddCedula = btnAddCedula;
    this.btnSendRequests = btnSendRequests;
    this.constraintAdd = constraintAdd;
    this.constraintCedula = constraintCedula;
    this.constraintCurrentYear = constraintCurrentYear;
    this.constraintData = constraintData;
    this.constraintFechaContrato = constraintFechaContrato;
    this.constraintInteres = constraintInteres;
    this.constraintLanguaje = constraintLanguaje;
    this.constraintLanguaje1 = constraintLanguaje1;
    this.constraintLayout = constraintLayout;
    this.constraintMovilidad = constraintMovilidad;
    this.constraintRazon = constraintRazon;
    this.constraintResume = constraintResume;
    this.constraintSoftware = constraintSoftware;
    this.constraintSubUnidad = constraintSubUnidad;
    this.constraintSubUnidadInteres = constraintSubUnidadInteres;
    this.constraintTipoContrato = constraintTipoContrato;
    this.constraintTipoPersonal = constraintTipoPersonal;
    this.contactAdd = contactAdd;
    this.contactCedula = contactCedula;
    this.contactCurrentYear = contactCurrentYear;
    this.contactData = contactData;
    this.contactInteres = contactInteres;
    this.contactLanguaje = contactLanguaje;
    this.contactMovilidad = contactMovilidad;
    this.contactRazon = contactRazon;
    this.contactResume = contactResume;
    this.contactSoftware = contactSoftware;
    this.contactSubUnidad = contactSubUnidad;
    this.contactSubUnidadInteres = contactSubUnidadInteres;
    this.contentLanguaje = contentLanguaje;
    this.contentLanguaje1 = contentLanguaje1;
    this.contentResume = contentResume;
    this.contentSpinner = contentSpinner;
    this.contentSpinnerInteres = contentSpinnerInteres;
    this.contentSpinnerLanguaje = contentSpinnerLanguaje;
    this.contentSpinnerLanguaje1 = contentSpinnerLanguaje1;
    this.contentSpinnerLevel = contentSpinnerLevel;
    this.contentSpinnerLevel1 = contentSpinnerLevel1;
    this.contentSpinnerRazon = contentSpinnerRazon;
    this.imageLanguajeAdd = imageLanguajeAdd;
    this.imageLanguajeAdd1 = imageLanguajeAdd1;
    this.imageLanguajeDelete = imageLanguajeDelete;
    this.imageLanguajeDelete1 = imageLanguajeDelete1;
    // include receives the TemplateHeaderBinding built in bind, not the included View itself.
    this.include = include;
    this.myRequests = myRequests;
    this.radio1 = radio1;
    this.radioAnos = radioAnos;
    this.radioCarttram = radioCarttram;
    this.radioCedula = radioCedula;
    this.radioCedula1 = radioCedula1;
    this.radioDirecto = radioDirecto;
    this.radioIndeterminado = radioIndeterminado;
    this.radioIndirecto = radioIndirecto;
    this.radioMF = radioMF;
    this.radioMFInteres = radioMFInteres;
    this.radioMG = radioMG;
    this.radioMGInteres = radioMGInteres;
    this.radioMS = radioMS;
    this.radioMSInteres = radioMSInteres;
    this.radioMayor1 = radioMayor1;
    this.radioMenor1 = radioMenor1;
    this.radioMovilidad = radioMovilidad;
    this.radioNA = radioNA;
    this.radioNo = radioNo;
    this.radioSi = radioSi;
    this.radioTemporal = radioTemporal;
    this.radioTipoContrato = radioTipoContrato;
    this.radioTipoPersonal = radioTipoPersonal;
    this.radioUnidad = radioUnidad;
    this.radioUnidadInteres = radioUnidadInteres;
    this.spinnerLanguaje = spinnerLanguaje;
    this.spinnerLanguaje1 = spinnerLanguaje1;
    this.spinnerLevel = spinnerLevel;
    this.spinnerLevel1 = spinnerLevel1;
    this.spinnerReason = spinnerReason;
    this.spinnerSubUnidad = spinnerSubUnidad;
    this.spinnerSubUnidadInteres = spinnerSubUnidadInteres;
    this.textInputLayout = textInputLayout;
    this.tipoContrato = tipoContrato;
    this.tipoPersonal = tipoPersonal;
    this.txtCountSoftware = txtCountSoftware;
    this.txtResume = txtResume;
    this.txtSoftware = txtSoftware;
    this.txvFechaContrato = txvFechaContrato;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view a caller displays or
   * attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // rootView is final and is set once in the constructor, so repeated calls never see a
    // different root.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is supplied, layout_
   * attributes on the layout's root element produce no LayoutParams at this point.
   */
  @NonNull
  public static ActivityNewRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, the addView
   * call dereferences parent, so a null parent ends in NullPointerException after inflation has
   * already happened.
   */
  @NonNull
  public static ActivityNewRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, while
    // parent, when given, still supplies LayoutParams for that root. bind needs this root, not the
    // parent, to find the child views.
    View root = inflater.inflate(R.layout.activity_new_requests, parent, false);
    // Attaching happens after inflation and before bind. If bind then throws because a view is
    // missing, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout carrying all the ids below, whether it came
   * from inflate or from elsewhere. Each lookup uses ViewBindings.findChildViewById, which
   * searches the descendants of rootView rather than rootView itself and returns null when nothing
   * matches.
   */
  @NonNull
  public static ActivityNewRequestsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field declaration order, which sorts by field name with capitals first.
    // Worked example: if both ErrorCv and txtSoftware were absent, the sequence stops at ErrorCv,
    // the second lookup, and txtSoftware is never searched for.
    missingId: {
      // id is set before each lookup so that, when the null check breaks out, id still holds the
      // constant that failed, which the message after the block turns into a name.
      id = R.id.EditextFecha;
      // The generic result type is inferred from the local's declared type. A view found under
      // this id that is not a TextInputEditText therefore fails at this assignment with
      // ClassCastException, instead of taking the missing-id path.
      TextInputEditText EditextFecha = ViewBindings.findChildViewById(rootView, id);
      if (EditextFecha == null) {
        break missingId;
      }

      id = R.id.ErrorCv;
      LinearLayout ErrorCv = ViewBindings.findChildViewById(rootView, id);
      if (ErrorCv == null) {
        break missingId;
      }

      id = R.id.ErrorDateEnd;
      LinearLayout ErrorDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (ErrorDateEnd == null) {
        break missingId;
      }

      id = R.id.ErrorDoc;
      LinearLayout ErrorDoc = ViewBindings.findChildViewById(rootView, id);
      if (ErrorDoc == null) {
        break missingId;
      }

      id = R.id.ErrorLanguaje;
      LinearLayout ErrorLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (ErrorLanguaje == null) {
        break missingId;
      }

      id = R.id.ErrorLanguaje1;
      LinearLayout ErrorLanguaje1 = ViewBindings.findChildViewById(rootView, id);
      if (ErrorLanguaje1 == null) {
        break missingId;
      }

      id = R.id.ErrorReason;
      LinearLayout ErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (ErrorReason == null) {
        break missingId;
      }

      id = R.id.ErrorResume;
      LinearLayout ErrorResume = ViewBindings.findChildViewById(rootView, id);
      if (ErrorResume == null) {
        break missingId;
      }

      id = R.id.ErrorSoftware;
      LinearLayout ErrorSoftware = ViewBindings.findChildViewById(rootView, id);
      if (ErrorSoftware == null) {
        break missingId;
      }

      id = R.id.ErrorSubOu;
      LinearLayout ErrorSubOu = ViewBindings.findChildViewById(rootView, id);
      if (ErrorSubOu == null) {
        break missingId;
      }

      id = R.id.ErrorSubOuInteres;
      LinearLayout ErrorSubOuInteres = ViewBindings.findChildViewById(rootView, id);
      if (ErrorSubOuInteres == null) {
        break missingId;
      }

      id = R.id.btnAddCV;
      AppCompatButton btnAddCV = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCV == null) {
        break missingId;
      }

      id = R.id.btnAddCedula;
      AppCompatButton btnAddCedula = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCedula == null) {
        break missingId;
      }

      id = R.id.btnSendRequests;
      AppCompatButton btnSendRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequests == null) {
        break missingId;
      }

      // Container views are checked like any leaf view. Finding a container does not confirm that
      // its children are present; each child is checked through its own id.
      id = R.id.constraintAdd;
      ConstraintLayout constraintAdd = ViewBindings.findChildViewById(rootView, id);
      if (constraintAdd == null) {
        break missingId;
      }

      id = R.id.constraintCedula;
      ConstraintLayout constraintCedula = ViewBindings.findChildViewById(rootView, id);
      if (constraintCedula == null) {
        break missingId;
      }

      id = R.id.constraintCurrentYear;
      ConstraintLayout constraintCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentYear == null) {
        break missingId;
      }

      id = R.id.constraintData;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.constraintFechaContrato;
      ConstraintLayout constraintFechaContrato = ViewBindings.findChildViewById(rootView, id);
      if (constraintFechaContrato == null) {
        break missingId;
      }

      id = R.id.constraintInteres;
      ConstraintLayout constraintInteres = ViewBindings.findChildViewById(rootView, id);
      if (constraintInteres == null) {
        break missingId;
      }

      id = R.id.constraintLanguaje;
      ConstraintLayout constraintLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (constraintLanguaje == null) {
        break missingId;
      }

      id = R.id.constraintLanguaje1;
      ConstraintLayout constraintLanguaje1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLanguaje1 == null) {
        break missingId;
      }

      // R.id.constraintLayout is searched among the root's descendants only. If the root itself
      // carried this id, it would not be found, and the check below would break out.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintMovilidad;
      ConstraintLayout constraintMovilidad = ViewBindings.findChildViewById(rootView, id);
      if (constraintMovilidad == null) {
        break missingId;
      }

      id = R.id.constraintRazon;
      ConstraintLayout constraintRazon = ViewBindings.findChildViewById(rootView, id);
      if (constraintRazon == null) {
        break missingId;
      }

      id = R.id.constraintResume;
      ConstraintLayout constraintResume = ViewBindings.findChildViewById(rootView, id);
      if (constraintResume == null) {
        break missingId;
      }

      id = R.id.constraintSoftware;
      ConstraintLayout constraintSoftware = ViewBindings.findChildViewById(rootView, id);
      if (constraintSoftware == null) {
        break missingId;
      }

      id = R.id.constraintSubUnidad;
      ConstraintLayout constraintSubUnidad = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubUnidad == null) {
        break missingId;
      }

      id = R.id.constraintSubUnidadInteres;
      ConstraintLayout constraintSubUnidadInteres = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubUnidadInteres == null) {
        break missingId;
      }

      id = R.id.constraintTipoContrato;
      ConstraintLayout constraintTipoContrato = ViewBindings.findChildViewById(rootView, id);
      if (constraintTipoContrato == null) {
        break missingId;
      }

      id = R.id.constraintTipoPersonal;
      ConstraintLayout constraintTipoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (constraintTipoPersonal == null) {
        break missingId;
      }

      id = R.id.contactAdd;
      TextView contactAdd = ViewBindings.findChildViewById(rootView, id);
      if (contactAdd == null) {
        break missingId;
      }

      id = R.id.contactCedula;
      TextView contactCedula = ViewBindings.findChildViewById(rootView, id);
      if (contactCedula == null) {
        break missingId;
      }

      id = R.id.contactCurrentYear;
      TextView contactCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (contactCurrentYear == null) {
        break missingId;
      }

      id = R.id.contactData;
      TextView contactData = ViewBindings.findChildViewById(rootView, id);
      if (contactData == null) {
        break missingId;
      }

      id = R.id.contactInteres;
      TextView contactInteres = ViewBindings.findChildViewById(rootView, id);
      if (contactInteres == null) {
        break missingId;
      }

      id = R.id.contactLanguaje;
      TextView contactLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (contactLanguaje == null) {
        break missingId;
      }

      id = R.id.contactMovilidad;
      TextView contactMovilidad = ViewBindings.findChildViewById(rootView, id);
      if (contactMovilidad == null) {
        break missingId;
      }

      id = R.id.contactRazon;
      TextView contactRazon = ViewBindings.findChildViewById(rootView, id);
      if (contactRazon == null) {
        break missingId;
      }

      id = R.id.contactResume;
      TextView contactResume = ViewBindings.findChildViewById(rootView, id);
      if (contactResume == null) {
        break missingId;
      }

      id = R.id.contactSoftware;
      TextView contactSoftware = ViewBindings.findChildViewById(rootView, id);
      if (contactSoftware == null) {
        break missingId;
      }

      id = R.id.contactSubUnidad;
      TextView contactSubUnidad = ViewBindings.findChildViewById(rootView, id);
      if (contactSubUnidad == null) {
        break missingId;
      }

      id = R.id.contactSubUnidadInteres;
      TextView contactSubUnidadInteres = ViewBindings.findChildViewById(rootView, id);
      if (contactSubUnidadInteres == null) {
        break missingId;
      }

      id = R.id.contentLanguaje;
      LinearLayout contentLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (contentLanguaje == null) {
        break missingId;
      }

      id = R.id.contentLanguaje1;
      LinearLayout contentLanguaje1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLanguaje1 == null) {
        break missingId;
      }

      id = R.id.contentResume;
      RelativeLayout contentResume = ViewBindings.findChildViewById(rootView, id);
      if (contentResume == null) {
        break missingId;
      }

      id = R.id.contentSpinner;
      RelativeLayout contentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinner == null) {
        break missingId;
      }

      id = R.id.contentSpinnerInteres;
      RelativeLayout contentSpinnerInteres = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerInteres == null) {
        break missingId;
      }

      id = R.id.contentSpinnerLanguaje;
      RelativeLayout contentSpinnerLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerLanguaje == null) {
        break missingId;
      }

      id = R.id.contentSpinnerLanguaje1;
      RelativeLayout contentSpinnerLanguaje1 = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerLanguaje1 == null) {
        break missingId;
      }

      id = R.id.contentSpinnerLevel;
      RelativeLayout contentSpinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerLevel == null) {
        break missingId;
      }

      id = R.id.contentSpinnerLevel1;
      RelativeLayout contentSpinnerLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerLevel1 == null) {
        break missingId;
      }

      id = R.id.contentSpinnerRazon;
      RelativeLayout contentSpinnerRazon = ViewBindings.findChildViewById(rootView, id);
      if (contentSpinnerRazon == null) {
        break missingId;
      }

      id = R.id.imageLanguajeAdd;
      ImageView imageLanguajeAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguajeAdd == null) {
        break missingId;
      }

      id = R.id.imageLanguajeAdd1;
      ImageView imageLanguajeAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguajeAdd1 == null) {
        break missingId;
      }

      id = R.id.imageLanguajeDelete;
      ImageView imageLanguajeDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguajeDelete == null) {
        break missingId;
      }

      id = R.id.imageLanguajeDelete1;
      ImageView imageLanguajeDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguajeDelete1 == null) {
        break missingId;
      }

      // The included header is fetched as a plain View, since only its id is known at this level;
      // its inner widgets are left to the nested binding.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check, so TemplateHeaderBinding.bind always gets a non-null view.
      // No catch surrounds it, so any exception it throws propagates out of this method unchanged
      // and bypasses the missing-id message here.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.myRequests;
      ConstraintLayout myRequests = ViewBindings.findChildViewById(rootView, id);
      if (myRequests == null) {
        break missingId;
      }

      // The constant is radio_1 while the local and field are radio1. If this view is missing, the
      // message names it by resource name, with the underscore.
      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioAnos;
      RadioGroup radioAnos = ViewBindings.findChildViewById(rootView, id);
      if (radioAnos == null) {
        break missingId;
      }

      id = R.id.radio_carttram;
      RadioButton radioCarttram = ViewBindings.findChildViewById(rootView, id);
      if (radioCarttram == null) {
        break missingId;
      }

      id = R.id.radioCedula;
      RadioGroup radioCedula = ViewBindings.findChildViewById(rootView, id);
      if (radioCedula == null) {
        break missingId;
      }

      // radio_cedula is stored in the local radioCedula1 because the RadioGroup from
      // R.id.radioCedula already holds the name radioCedula.
      id = R.id.radio_cedula;
      RadioButton radioCedula1 = ViewBindings.findChildViewById(rootView, id);
      if (radioCedula1 == null) {
        break missingId;
      }

      id = R.id.radio_directo;
      RadioButton radioDirecto = ViewBindings.findChildViewById(rootView, id);
      if (radioDirecto == null) {
        break missingId;
      }

      id = R.id.radio_indeterminado;
      RadioButton radioIndeterminado = ViewBindings.findChildViewById(rootView, id);
      if (radioIndeterminado == null) {
        break missingId;
      }

      id = R.id.radio_indirecto;
      RadioButton radioIndirecto = ViewBindings.findChildViewById(rootView, id);
      if (radioIndirecto == null) {
        break missingId;
      }

      id = R.id.radio_MF;
      RadioButton radioMF = ViewBindings.findChildViewById(rootView, id);
      if (radioMF == null) {
        break missingId;
      }

      id = R.id.radio_MF_interes;
      RadioButton radioMFInteres = ViewBindings.findChildViewById(rootView, id);
      if (radioMFInteres == null) {
        break missingId;
      }

      id = R.id.radio_MG;
      RadioButton radioMG = ViewBindings.findChildViewById(rootView, id);
      if (radioMG == null) {
        break missingId;
      }

      id = R.id.radio_MG_interes;
      RadioButton radioMGInteres = ViewBindings.findChildViewById(rootView, id);
      if (radioMGInteres == null) {
        break missingId;
      }

      id = R.id.radio_MS;
      RadioButton radioMS = ViewBindings.findChildViewById(rootView, id);
      if (radioMS == null) {
        break missingId;
      }

      id = R.id.radio_MS_interes;
      RadioButton radioMSInteres = ViewBindings.findChildViewById(rootView, id);
      if (radioMSInteres == null) {
        break missingId;
      }

      id = R.id.radio_mayor1;
      RadioButton radioMayor1 = ViewBindings.findChildViewById(rootView, id);
      if (radioMayor1 == null) {
        break missingId;
      }

      id = R.id.radio_menor1;
      RadioButton radioMenor1 = ViewBindings.findChildViewById(rootView, id);
      if (radioMenor1 == null) {
        break missingId;
      }

      id = R.id.radioMovilidad;
      RadioGroup radioMovilidad = ViewBindings.findChildViewById(rootView, id);
      if (radioMovilidad == null) {
        break missingId;
      }

      id = R.id.radio_NA;
      RadioButton radioNA = ViewBindings.findChildViewById(rootView, id);
      if (radioNA == null) {
        break missingId;
      }

      id = R.id.radio_No;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_Si;
      RadioButton radioSi = ViewBindings.findChildViewById(rootView, id);
      if (radioSi == null) {
        break missingId;
      }

      id = R.id.radio_temporal;
      RadioButton radioTemporal = ViewBindings.findChildViewById(rootView, id);
      if (radioTemporal == null) {
        break missingId;
      }

      id = R.id.radioTipoContrato;
      RadioGroup radioTipoContrato = ViewBindings.findChildViewById(rootView, id);
      if (radioTipoContrato == null) {
        break missingId;
      }

      id = R.id.radioTipoPersonal;
      RadioGroup radioTipoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (radioTipoPersonal == null) {
        break missingId;
      }

      id = R.id.radioUnidad;
      RadioGroup radioUnidad = ViewBindings.findChildViewById(rootView, id);
      if (radioUnidad == null) {
        break missingId;
      }

      id = R.id.radioUnidadInteres;
      RadioGroup radioUnidadInteres = ViewBindings.findChildViewById(rootView, id);
      if (radioUnidadInteres == null) {
        break missingId;
      }

      id = R.id.spinnerLanguaje;
      AppCompatSpinner spinnerLanguaje = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguaje == null) {
        break missingId;
      }

      id = R.id.spinnerLanguaje1;
      AppCompatSpinner spinnerLanguaje1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguaje1 == null) {
        break missingId;
      }

      id = R.id.spinnerLevel;
      AppCompatSpinner spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.spinnerLevel1;
      AppCompatSpinner spinnerLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel1 == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      AppCompatSpinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.spinnerSubUnidad;
      AppCompatSpinner spinnerSubUnidad = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubUnidad == null) {
        break missingId;
      }

      id = R.id.spinnerSubUnidadInteres;
      AppCompatSpinner spinnerSubUnidadInteres = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubUnidadInteres == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // tipoContrato (a TextView) and radioTipoContrato (a RadioGroup) are distinct views with
      // distinct ids, looked up at different points in this sequence.
      id = R.id.tipoContrato;
      TextView tipoContrato = ViewBindings.findChildViewById(rootView, id);
      if (tipoContrato == null) {
        break missingId;
      }

      id = R.id.tipoPersonal;
      TextView tipoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tipoPersonal == null) {
        break missingId;
      }

      id = R.id.txtCountSoftware;
      TextView txtCountSoftware = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSoftware == null) {
        break missingId;
      }

      id = R.id.txtResume;
      TextView txtResume = ViewBindings.findChildViewById(rootView, id);
      if (txtResume == null) {
        break missingId;
      }

      id = R.id.txtSoftware;
      AppCompatEditText txtSoftware = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftware == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local above is non-null, matching the
      // @NonNull parameters of the constructor.
      id = R.id.txvFechaContrato;
      TextView txvFechaContrato = ViewBindings.findChildViewById(rootView, id);
      if (txvFechaContrato == null) {
        break missingId;
      }

      // The cast of rootView is the only type check on the root itself, and it runs only after all
      // descendants were found. A root of another class can pass every lookup and still fail here
      // with ClassCastException. The arguments follow the constructor's parameter order, with
      // binding_include in the include slot.
      return new ActivityNewRequestsBinding((ConstraintLayout) rootView, EditextFecha, ErrorCv,
          ErrorDateEnd, ErrorDoc, ErrorLanguaje, ErrorLanguaje1, ErrorReason, ErrorResume,
          ErrorSoftware, ErrorSubOu, ErrorSubOuInteres, btnAddCV, btnAddCedula, btnSendRequests,
          constraintAdd, constraintCedula, constraintCurrentYear, constraintData,
          constraintFechaContrato, constraintInteres, constraintLanguaje, constraintLanguaje1,
          constraintLayout, constraintMovilidad, constraintRazon, constraintResume,
          constraintSoftware, constraintSubUnidad, constraintSubUnidadInteres, constraintTipoContrato,
          constraintTipoPersonal, contactAdd, contactCedula, contactCurrentYear, contactData,
          contactInteres, contactLanguaje, contactMovilidad, contactRazon, contactResume,
          contactSoftware, contactSubUnidad, contactSubUnidadInteres, contentLanguaje, contentLanguaje1,
          contentResume, contentSpinner, contentSpinnerInteres, contentSpinnerLanguaje,
          contentSpinnerLanguaje1, contentSpinnerLevel, contentSpinnerLevel1, contentSpinnerRazon,
          imageLanguajeAdd, imageLanguajeAdd1, imageLanguajeDelete, imageLanguajeDelete1,
          binding_include, myRequests, radio1, radioAnos, radioCarttram, radioCedula, radioCedula1,
          radioDirecto, radioIndeterminado, radioIndirecto, radioMF, radioMFInteres, radioMG,
          radioMGInteres, radioMS, radioMSInteres, radioMayor1, radioMenor1, radioMovilidad, radioNA,
          radioNo, radioSi, radioTemporal, radioTipoContrato, radioTipoPersonal, radioUnidad,
          radioUnidadInteres, spinnerLanguaje, spinnerLanguaje1, spinnerLevel, spinnerLevel1,
          spinnerReason, spinnerSubUnidad, spinnerSubUnidadInteres, textInputLayout, tipoContrato,
          tipoPersonal, txtCountSoftware, txtResume, txtSoftware, txvFechaContrato);
    }
    // Only the first missing id in lookup order is reported, even if several are absent.
    // getResourceName returns the full "package:type/entry" form, for example
    // "mx.evrirel.audimexico:id/ErrorCv". If the id cannot be resolved against these resources, it
    // throws Resources.NotFoundException instead, and that exception replaces the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, and no partly
    // built binding is returned, so a caller gets either a complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
