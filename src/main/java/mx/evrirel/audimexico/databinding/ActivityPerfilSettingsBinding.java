/*
 * Holds typed references to the views of the activity_perfil_settings layout, so callers reach
 * them without doing their own id lookups. Every instance comes from bind. The two inflate
 * overloads call bind after inflating the layout, and a caller can also call it directly on a view
 * tree it already has. bind looks up each required id beneath the root in a fixed order and builds
 * the nested header binding from the include view. It then hands every result to the private
 * constructor; the first id that cannot be found ends the search with a NullPointerException
 * naming that id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot. All fields are
 * final and set once in the constructor, so a binding keeps pointing at the same view objects for
 * as long as it lives. This holds even if those views are later removed from the tree. The class
 * adds no listeners and reads no state, so all behaviour of these views is set up by whoever owns
 * the binding.
 */
public final class ActivityPerfilSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the supplied root to RelativeLayout,
   * so a layout whose root has another class cannot produce a binding at all.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton aboutContactData;

  @NonNull
  public final ImageButton aboutInternalData;

  @NonNull
  public final TextView allowNotificationTrasnport;

  @NonNull
  public final TextView allowNotificationsLabel;

  @NonNull
  public final TextView allowOpenToMoveLabel;

  @NonNull
  public final AppCompatButton btnRequests;

  @NonNull
  public final CardView cardViewFrameOpenToMove;

  @NonNull
  public final CardView cardViewProfileImage;

  @NonNull
  public final ImageButton cellPhoneCloseBtn;

  /**
   * Like every public field, this only references a view found by id. Text, focus and input state
   * stay on the view itself and are not copied into the binding.
   */
  @NonNull
  public final EditText cellPhoneEditText;

  @NonNull
  public final TextView cellPhoneLabel;

  @NonNull
  public final ImageView changeProfileImage;

  @NonNull
  public final ConstraintLayout constraintData;

  @NonNull
  public final TextView contactData;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageButton correoCloseBtn;

  @NonNull
  public final EditText editExtension;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextUnidadOrganizacional;

  @NonNull
  public final TextView editarContactData;

  @NonNull
  public final ImageButton extensionCloseBtn;

  @NonNull
  public final TextView extensionLabel;

  @NonNull
  public final ImageView goToCardPresentation;

  @NonNull
  public final AppCompatTextView goToLegales;

  @NonNull
  public final ConstraintLayout grayLayout;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still a required lookup in bind, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline12;

  /**
   * Unlike the other fields, this is not a View but the binding of the included header layout. It
   * is built from the view whose id is include, and its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TextView internalDataAudi;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final TextView mailLabel;

  @NonNull
  public final ConstraintLayout myRequests;

  @NonNull
  public final ConstraintLayout myRequestsNotification;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final TextView noNotificationTransport;

  @NonNull
  public final TextView noOpenToMoveLabel;

  @NonNull
  public final TextView notificacionesLabel;

  @NonNull
  public final ConstraintLayout notificationTransport;

  @NonNull
  public final TextView notificationTransportLabel;

  @NonNull
  public final ConstraintLayout notificationsLayout;

  @NonNull
  public final TextView openToMoveLabel;

  @NonNull
  public final ConstraintLayout openToMoveLayout;

  @NonNull
  public final ImageButton phoneCloseBtn;

  /**
   * Filled from the id profile_icon, an underscored spelling, while every other field here matches
   * its id exactly. Searching the layout for the field name will therefore not find this view.
   */
  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * The three SwitchCompat fields are separate views with no link between them in this class.
   * Their checked state comes only from the layout and from later callers.
   */
  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final SwitchCompat switcherNotificationTransport;

  @NonNull
  public final SwitchCompat switcherOpenToMove;

  @NonNull
  public final TextView telefonoLabel;

  @NonNull
  public final TextView textNotificationTransport;

  @NonNull
  public final TextView textRequests;

  @NonNull
  public final ImageButton unidadOrganizacionalCloseBtn;

  @NonNull
  public final TextView unidadOrganizacionalLabel;

  @NonNull
  public final TextView yesLabel;

  @NonNull
  public final TextView yesNotificationTransport;

  @NonNull
  public final TextView yesOpenToMoveLabel;

  private ActivityPerfilSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton aboutContactData, @NonNull ImageButton aboutInternalData,
      @NonNull TextView allowNotificationTrasnport, @NonNull TextView allowNotificationsLabel,
      @NonNull TextView allowOpenToMoveLabel, @NonNull AppCompatButton btnRequests,
      @NonNull CardView cardViewFrameOpenToMove, @NonNull CardView cardViewProfileImage,
      @NonNull ImageButton cellPhoneCloseBtn, @NonNull EditText cellPhoneEditText,
      @NonNull TextView cellPhoneLabel, @NonNull ImageView changeProfileImage,
      @NonNull ConstraintLayout constraintData, @NonNull TextView contactData,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageButton correoCloseBtn,
      @NonNull EditText editExtension, @NonNull EditText editTextMail,
      @NonNull EditText editTextPhone, @NonNull EditText editTextUnidadOrganizacional,
      @NonNull TextView editarContactData, @NonNull ImageButton extensionCloseBtn,
      @NonNull TextView extensionLabel, @NonNull ImageView goToCardPresentation,
      @NonNull AppCompatTextView goToLegales, @NonNull ConstraintLayout grayLayout,
      @NonNull Guideline guideline12, @NonNull TemplateHeaderBinding include,
      @NonNull TextView internalDataAudi, @NonNull TextView logoutLabel,
      @NonNull ConstraintLayout logoutLayout, @NonNull TextView mailLabel,
      @NonNull ConstraintLayout myRequests,
      @NonNull ConstraintLayout myRequestsNotification, @NonNull TextView noLabel,
      @NonNull TextView noNotificationTransport, @NonNull TextView noOpenToMoveLabel,
      @NonNull TextView notificacionesLabel, @NonNull ConstraintLayout notificationTransport,
      @NonNull TextView notificationTransportLabel, @NonNull ConstraintLayout notificationsLayout,
      @NonNull TextView openToMoveLabel, @NonNull ConstraintLayout openToMoveLayout,
      @NonNull ImageButton phoneCloseBtn, @NonNull AppCompatImageView profileIcon,
      @NonNull ImageView profileImage, @NonNull TextView profileName,
      @NonNull SwitchCompat switcher, @NonNull SwitchCompat switcherNotificationTransport,
      @NonNull SwitchCompat switcherOpenToMove, @NonNull TextView telefonoLabel,
      @NonNull TextView textNotificationTransport, @NonNull TextView textRequests,
      @NonNull ImageButton unidadOrganizacionalCloseBtn,
      @NonNull TextView unidadOrganizacionalLabel, @NonNull TextView yesLabel,
      @NonNull TextView yesNotificationTransport, @NonNull TextView yesOpenToMoveLabel) {
    // Plain field stores with no checks or copies. Their order does not matter because no
    // assignment reads another field.
    this.rootView = rootView;
    this.aboutContactData = aboutContactData;
    this.aboutInternalData = aboutInternalData;
    this.allowNotificationTrasnport = allowNotificationTrasnport;
    this.allowNotificationsLabel = allowNotificationsLabel;
    this.allowOpenToMoveLabel = allowOpenToMoveLabel;
    this.btnRequests = btnRequests;
    this.cardViewFrameOpenToMove = cardViewFrameOpenToMove;
    this.cardViewProfileImage = cardViewProfileImage;
    this.cellPhoneCloseBtn = cellPhoneCloseBtn;
    this.cellPhoneEditText = cellPhoneEditText;
    this.cellPhoneLabel = cellPhoneLabel;
    this.changeProfileImage = changeProfileImage;
    this.constraintData = constraintData;
    this.contactData = contactData;
    this.coordinator = coordinator;
    this.correoCloseBtn = correoCloseBtn;
    this.editExtension = editExtension;
    this.editTextMail = editTextMail;
    this.editTextPhone = editTextPhone;
    this.editTextUnidadOrganizacional = editTextUnidadOrganizacional;
    this.editarContactData = editarContactData;
    this.extensionCloseBtn = extensionCloseBtn;
    this.extensionLabel = extensionLabel;
    this.goToCardPresentation = goToCardPresentation;
    this.goToLegales = goToLegales;
    this.grayLayout = grayLayout;
    this.guideline12 = guideline12;
    this.include = include;
    this.internalDataAudi = internalDataAudi;
    this.logoutLabel = logoutLabel;
    this.logoutLayout = logoutLayout;
    this.mailLabel = mailLabel;
    this.myRequests = myRequests;
    this.myRequestsNotification = myRequestsNotification;
    this.noLabel = noLabel;
    this.noNotificationTransport = noNotificationTransport;
    this.noOpenToMoveLabel = noOpenToMoveLabel;
    this.notificacionesLabel = notificacionesLabel;
    this.notificationTransport = notificationTransport;
    this.notificationTransportLabel = notificationTransportLabel;
    this.notificationsLayout = notificationsLayout;
    this.openToMoveLabel = openToMoveLabel;
    this.openToMoveLayout = openToMoveLayout;
    this.phoneCloseBtn = phoneCloseBtn;
    this.profileIcon = profileIcon;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.switcher = switcher;
    this.switcherNotificationTransport = switcherNotificationTransport;
    this.switcherOpenToMove = switcherOpenToMove;
    this.telefonoLabel = telefonoLabel;
    this.textNotificationTransport = textNotificationTransport;
    this.textRequests = textRequests;
    this.unidadOrganizacionalCloseBtn = unidadOrganizacionalCloseBtn;
    this.unidadOrganizacionalLabel = unidadOrganizacionalLabel;
    this.yesLabel = yesLabel;
    this.yesNotificationTransport = yesNotificationTransport;
    this.yesOpenToMoveLabel = yesOpenToMoveLabel;
  }

  /**
   * Returns the same object on every call. For a binding made by inflate with attachToParent true,
   * this is the inflated layout root, not the parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then has no parent against which to
   * resolve the layout_ attributes on the layout's root element, so they are not applied; the
   * three-argument overload with a parent gets them applied.
   */
  @NonNull
  public static ActivityPerfilSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two roles: it resolves the root's layout parameters during inflation, and, when
   * attachToParent is true, it is the container the root is added to. When attachToParent is true,
   * parent must be a non-null ViewGroup.
   */
  @NonNull
  public static ActivityPerfilSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater's return value as the inflated root itself. With true it
    // would return parent instead, and bind would then search and cast the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_perfil_settings, parent, false);
    // Attaching is done here, after inflation, so the binding wraps the layout root whether or not
    // it was attached. The view is added with the layout parameters resolved at inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing a required view fails here with the same exception as a direct bind call.
    // When attachToParent is true, that failure happens after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, provided the view itself is a
   * RelativeLayout. Nothing is cached, so each call walks the tree again and returns a new binding
   * over the same view objects.
   */
  @NonNull
  public static ActivityPerfilSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // id is assigned before each lookup rather than passed inline because its value must outlive
    // the break, where it is read for the message. The views already found are locals of this
    // block and go out of scope at the break, so a failed bind keeps none of them.
    missingId: {
      id = R.id.aboutContactData;
      // findChildViewById searches beneath rootView and returns null when the id is absent instead
      // of throwing. The result is cast to the declared type, so a view with the right id but an
      // incompatible class fails with ClassCastException rather than the missing-view error.
      ImageButton aboutContactData = ViewBindings.findChildViewById(rootView, id);
      if (aboutContactData == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several are missing. For
      // example, if both aboutInternalData and yesLabel are absent, the error names
      // aboutInternalData, and yesLabel is never searched for.
      id = R.id.aboutInternalData;
      ImageButton aboutInternalData = ViewBindings.findChildViewById(rootView, id);
      if (aboutInternalData == null) {
        break missingId;
      }

      id = R.id.allowNotificationTrasnport;
      TextView allowNotificationTrasnport = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationTrasnport == null) {
        break missingId;
      }

      id = R.id.allowNotificationsLabel;
      TextView allowNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.allowOpenToMoveLabel;
      TextView allowOpenToMoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (allowOpenToMoveLabel == null) {
        break missingId;
      }

      id = R.id.btnRequests;
      AppCompatButton btnRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnRequests == null) {
        break missingId;
      }

      id = R.id.cardViewFrameOpenToMove;
      CardView cardViewFrameOpenToMove = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFrameOpenToMove == null) {
        break missingId;
      }

      id = R.id.cardViewProfileImage;
      CardView cardViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfileImage == null) {
        break missingId;
      }

      id = R.id.cellPhoneCloseBtn;
      ImageButton cellPhoneCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneCloseBtn == null) {
        break missingId;
      }

      id = R.id.cellPhoneEditText;
      EditText cellPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneEditText == null) {
        break missingId;
      }

      id = R.id.cellPhoneLabel;
      TextView cellPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneLabel == null) {
        break missingId;
      }

      id = R.id.changeProfileImage;
      ImageView changeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileImage == null) {
        break missingId;
      }

      id = R.id.constraintData;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.contactData;
      TextView contactData = ViewBindings.findChildViewById(rootView, id);
      if (contactData == null) {
        break missingId;
      }

      // Only the CoordinatorLayout's presence is required here. Its children are looked up from
      // rootView like every other view, so the binding does not depend on which container holds
      // them.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.correoCloseBtn;
      ImageButton correoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (correoCloseBtn == null) {
        break missingId;
      }

      id = R.id.editExtension;
      EditText editExtension = ViewBindings.findChildViewById(rootView, id);
      if (editExtension == null) {
        break missingId;
      }

      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextUnidadOrganizacional;
      EditText editTextUnidadOrganizacional = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnidadOrganizacional == null) {
        break missingId;
      }

      id = R.id.editarContactData;
      TextView editarContactData = ViewBindings.findChildViewById(rootView, id);
      if (editarContactData == null) {
        break missingId;
      }

      id = R.id.extensionCloseBtn;
      ImageButton extensionCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (extensionCloseBtn == null) {
        break missingId;
      }

      id = R.id.extensionLabel;
      TextView extensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (extensionLabel == null) {
        break missingId;
      }

      id = R.id.goToCardPresentation;
      ImageView goToCardPresentation = ViewBindings.findChildViewById(rootView, id);
      if (goToCardPresentation == null) {
        break missingId;
      }

      id = R.id.goToLegales;
      AppCompatTextView goToLegales = ViewBindings.findChildViewById(rootView, id);
      if (goToLegales == null) {
        break missingId;
      }

      id = R.id.grayLayout;
      ConstraintLayout grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      // An include element's id is applied to the root of the included layout, so this finds that
      // root as a plain View. Its type is not fixed here because TemplateHeaderBinding.bind checks
      // what it needs.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This call is not guarded by break missingId. If TemplateHeaderBinding.bind throws for one
      // of its own views, that exception leaves this method directly and the lookups below never
      // run.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.internalDataAudi;
      TextView internalDataAudi = ViewBindings.findChildViewById(rootView, id);
      if (internalDataAudi == null) {
        break missingId;
      }

      id = R.id.logoutLabel;
      TextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.mailLabel;
      TextView mailLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailLabel == null) {
        break missingId;
      }

      id = R.id.myRequests;
      ConstraintLayout myRequests = ViewBindings.findChildViewById(rootView, id);
      if (myRequests == null) {
        break missingId;
      }

      id = R.id.myRequestsNotification;
      ConstraintLayout myRequestsNotification = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsNotification == null) {
        break missingId;
      }

      id = R.id.noLabel;
      TextView noLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLabel == null) {
        break missingId;
      }

      id = R.id.noNotificationTransport;
      TextView noNotificationTransport = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTransport == null) {
        break missingId;
      }

      id = R.id.noOpenToMoveLabel;
      TextView noOpenToMoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (noOpenToMoveLabel == null) {
        break missingId;
      }

      id = R.id.notificacionesLabel;
      TextView notificacionesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificacionesLabel == null) {
        break missingId;
      }

      id = R.id.notificationTransport;
      ConstraintLayout notificationTransport = ViewBindings.findChildViewById(rootView, id);
      if (notificationTransport == null) {
        break missingId;
      }

      id = R.id.notificationTransportLabel;
      TextView notificationTransportLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationTransportLabel == null) {
        break missingId;
      }

      id = R.id.notificationsLayout;
      ConstraintLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.openToMoveLabel;
      TextView openToMoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (openToMoveLabel == null) {
        break missingId;
      }

      id = R.id.openToMoveLayout;
      ConstraintLayout openToMoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (openToMoveLayout == null) {
        break missingId;
      }

      id = R.id.phoneCloseBtn;
      ImageButton phoneCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloseBtn == null) {
        break missingId;
      }

      // The lookup uses R.id.profile_icon while the local and field are named profileIcon. If the
      // id is renamed in the layout, this line must change, not the field name.
      id = R.id.profile_icon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcherNotificationTransport;
      SwitchCompat switcherNotificationTransport = ViewBindings.findChildViewById(rootView, id);
      if (switcherNotificationTransport == null) {
        break missingId;
      }

      id = R.id.switcherOpenToMove;
      SwitchCompat switcherOpenToMove = ViewBindings.findChildViewById(rootView, id);
      if (switcherOpenToMove == null) {
        break missingId;
      }

      id = R.id.telefonoLabel;
      TextView telefonoLabel = ViewBindings.findChildViewById(rootView, id);
      if (telefonoLabel == null) {
        break missingId;
      }

      id = R.id.textNotificationTransport;
      TextView textNotificationTransport = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTransport == null) {
        break missingId;
      }

      id = R.id.textRequests;
      TextView textRequests = ViewBindings.findChildViewById(rootView, id);
      if (textRequests == null) {
        break missingId;
      }

      id = R.id.unidadOrganizacionalCloseBtn;
      ImageButton unidadOrganizacionalCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (unidadOrganizacionalCloseBtn == null) {
        break missingId;
      }

      id = R.id.unidadOrganizacionalLabel;
      TextView unidadOrganizacionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (unidadOrganizacionalLabel == null) {
        break missingId;
      }

      id = R.id.yesLabel;
      TextView yesLabel = ViewBindings.findChildViewById(rootView, id);
      if (yesLabel == null) {
        break missingId;
      }

      id = R.id.yesNotificationTransport;
      TextView yesNotificationTransport = ViewBindings.findChildViewById(rootView, id);
      if (yesNotificationTransport == null) {
        break missingId;
      }

      id = R.id.yesOpenToMoveLabel;
      TextView yesOpenToMoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (yesOpenToMoveLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The cast of rootView
      // happens last, so a tree that has all the ids but a non-RelativeLayout root fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityPerfilSettingsBinding((RelativeLayout) rootView, aboutContactData,
          aboutInternalData, allowNotificationTrasnport, allowNotificationsLabel,
          allowOpenToMoveLabel, btnRequests, cardViewFrameOpenToMove, cardViewProfileImage,
          cellPhoneCloseBtn, cellPhoneEditText, cellPhoneLabel, changeProfileImage,
          constraintData, contactData, coordinator, correoCloseBtn, editExtension, editTextMail,
          editTextPhone, editTextUnidadOrganizacional, editarContactData, extensionCloseBtn,
          extensionLabel, goToCardPresentation, goToLegales, grayLayout, guideline12,
          binding_include, internalDataAudi, logoutLabel, logoutLayout, mailLabel, myRequests,
          myRequestsNotification, noLabel, noNotificationTransport, noOpenToMoveLabel,
          notificacionesLabel, notificationTransport, notificationTransportLabel,
          notificationsLayout, openToMoveLabel, openToMoveLayout, phoneCloseBtn, profileIcon,
          profileImage, profileName, switcher, switcherNotificationTransport, switcherOpenToMove,
          telefonoLabel, textNotificationTransport, textRequests, unidadOrganizacionalCloseBtn,
          unidadOrganizacionalLabel, yesLabel, yesNotificationTransport, yesOpenToMoveLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, when the switcher view is absent, the name is mx.evrirel.audimexico:id/switcher.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Failure is signalled only by this exception, whose message ends
    // with the resource name of the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
