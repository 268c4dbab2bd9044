/*
 * Wraps the template_menu layout so callers reach its views through typed final fields instead of
 * repeated id lookups. An instance comes from one of the inflate overloads or from bind on a view
 * that is already inflated, and both inflate paths end in bind. bind resolves every required id
 * under the root in a fixed order and fails on the first one that is absent, or passes all results
 * to the private constructor. The root must be a ConstraintLayout, since bind casts it without
 * checking. The included header is reached through a nested HeaderTableWeatherBinding rather than
 * a plain view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree that was passed to bind.
 */
public final class TemplateMenuBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView FrameOpenToMove;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final TextView appreview;

  @NonNull
  public final TextView asesoRH;

  @NonNull
  public final TextView benefits;

  @NonNull
  public final TextView branchAudi;

  @NonNull
  public final CardView cardViewProfileImage;

  @NonNull
  public final TextView care;

  @NonNull
  public final TextView codigoConducta;

  @NonNull
  public final ImageView contentLights;

  @NonNull
  public final TextView driverHist;

  @NonNull
  public final TextView ecadia;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet it is still required, so bind fails
   * if its id is absent from the layout.
   */
  @NonNull
  public final Guideline headerLine;

  @NonNull
  public final ConstraintLayout headerMenu;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageButton helpCARE;

  @NonNull
  public final TextView ideasProgram;

  /**
   * This is not a view but the binding for the included header, built by
   * HeaderTableWeatherBinding.bind from the view found under the include id.
   */
  @NonNull
  public final HeaderTableWeatherBinding include;

  @NonNull
  public final TextView infoGeneral;

  @NonNull
  public final TextView kpi;

  @NonNull
  public final ImageView logoAudi;

  /**
   * A container rather than a TextView, found under the underscored id make_call.
   */
  @NonNull
  public final ConstraintLayout makeCall;

  @NonNull
  public final TextView map;

  @NonNull
  public final ScrollView menuScroll;

  @NonNull
  public final TextView news;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView objetosPerdidos;

  @NonNull
  public final TextView organigrama;

  @NonNull
  public final TextView profileDesc;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout profileMenu;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView qrAccess;

  @NonNull
  public final TextView reader;

  /**
   * This is the same object as the private rootView, because bind assigns both from the root it is
   * given, so it gives public typed access to the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView serviceLine;

  @NonNull
  public final TextView strategyNews;

  @NonNull
  public final TextView t4i;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMapDivider;

  @NonNull
  public final View vNotificationDivider;

  @NonNull
  public final TextView wpAnna;

  /**
   * Private so that instances come only from bind, which supplies every argument after checking it
   * is non-null.
   */
  private TemplateMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView FrameOpenToMove,
      @NonNull TextView appVersionName, @NonNull TextView appreview, @NonNull TextView asesoRH,
      @NonNull TextView benefits, @NonNull TextView branchAudi,
      @NonNull CardView cardViewProfileImage, @NonNull TextView care,
      @NonNull TextView codigoConducta, @NonNull ImageView contentLights,
      @NonNull TextView driverHist, @NonNull TextView ecadia, @NonNull ExpandableListView expandableListView,
      @NonNull Guideline headerLine, @NonNull ConstraintLayout headerMenu, @NonNull TextView help,
      @NonNull ImageButton helpCARE, @NonNull TextView ideasProgram,
      @NonNull HeaderTableWeatherBinding include, @NonNull TextView infoGeneral,
      @NonNull TextView kpi, @NonNull ImageView logoAudi, @NonNull ConstraintLayout makeCall,
      @NonNull TextView map, @NonNull ScrollView menuScroll, @NonNull TextView news,
      @NonNull TextView notifications, @NonNull TextView objetosPerdidos,
      @NonNull TextView organigrama, @NonNull TextView profileDesc,
      @NonNull AppCompatImageView profileIcon, @NonNull ImageView profileImage,
      @NonNull ConstraintLayout profileMenu, @NonNull TextView profileName,
      @NonNull TextView qrAccess, @NonNull TextView reader,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView serviceLine,
      @NonNull TextView strategyNews, @NonNull TextView t4i, @NonNull TextView textView3,
      @NonNull View vMapDivider, @NonNull View vNotificationDivider, @NonNull TextView wpAnna) {
    this.rootView = rootView;
    this.FrameOpenToMove = FrameOpenToMove;
    this.appVersionName = appVersionName;
    this.appreview = appreview;
    this.asesoRH = asesoRH;
    this.benefits = benefits;
    this.branchAudi = branchAudi;
    this.cardViewProfileImage = cardViewProfileImage;
    this.care = care;
    this.codigoConducta = codigoConducta;
    this.contentLights = contentLights;
    this.driverHist = driverHist;
    this.ecadia = ecadia;
    this.expandableListView = expandableListView;
    this.headerLine = headerLine;
    this.headerMenu = headerMenu;
    this.help = help;
    this.helpCARE = helpCARE;
    this.ideasProgram = ideasProgram;
    this.include = include;
    this.infoGeneral = infoGeneral;
    this.kpi = kpi;
    this.logoAudi = logoAudi;
    this.makeCall = makeCall;
    this.map = map;
    this.menuScroll = menuScroll;
    this.news = news;
    this.notifications = notifications;
    this.objetosPerdidos = objetosPerdidos;
    this.organigrama = organigrama;
    this.profileDesc = profileDesc;
    this.profileIcon = profileIcon;
    this.profileImage = profileImage;
    this.profileMenu = profileMenu;
    this.profileName = profileName;
    this.qrAccess = qrAccess;
    this.reader = reader;
    this.rootLayout = rootLayout;
    this.serviceLine = serviceLine;
    this.strategyNews = strategyNews;
    this.t4i = t4i;
    this.textView3 = textView3;
    this.vMapDivider = vMapDivider;
    this.vNotificationDivider = vNotificationDivider;
    this.wpAnna = wpAnna;
  }

  /**
   * Returns the stored root unchanged, so repeated calls yield the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static TemplateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static TemplateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting a non-null parent supply
    // layout parameters, so the returned view is always the layout root and any attaching happens
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.template_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads route through bind, so inflating and binding an existing view share
    // one set of lookups and one failure path.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported: if both appreview and map are missing, the
   * message names appreview, because it is checked first.
   */
  @NonNull
  public static TemplateMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Code after this block runs only through a break, so reaching it always means a lookup
    // failed, while success returns from inside the block.
    missingId: {
      id = R.id.FrameOpenToMove;
      // This is the first lookup, so a missing FrameOpenToMove is reported ahead of every other
      // view.
      CardView FrameOpenToMove = ViewBindings.findChildViewById(rootView, id);
      if (FrameOpenToMove == null) {
        break missingId;
      }

      id = R.id.appVersionName;
      TextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.appreview;
      TextView appreview = ViewBindings.findChildViewById(rootView, id);
      if (appreview == null) {
        break missingId;
      }

      id = R.id.asesoRH;
      TextView asesoRH = ViewBindings.findChildViewById(rootView, id);
      if (asesoRH == null) {
        break missingId;
      }

      id = R.id.benefits;
      TextView benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.branchAudi;
      TextView branchAudi = ViewBindings.findChildViewById(rootView, id);
      if (branchAudi == null) {
        break missingId;
      }

      id = R.id.cardViewProfileImage;
      CardView cardViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfileImage == null) {
        break missingId;
      }

      id = R.id.care;
      TextView care = ViewBindings.findChildViewById(rootView, id);
      if (care == null) {
        break missingId;
      }

      id = R.id.codigoConducta;
      TextView codigoConducta = ViewBindings.findChildViewById(rootView, id);
      if (codigoConducta == null) {
        break missingId;
      }

      // The layout id content_lights fills the field contentLights, and make_call and menu_scroll
      // follow the same pattern, so search the layout by the underscored id.
      id = R.id.content_lights;
      ImageView contentLights = ViewBindings.findChildViewById(rootView, id);
      if (contentLights == null) {
        break missingId;
      }

      id = R.id.driverHist;
      TextView driverHist = ViewBindings.findChildViewById(rootView, id);
      if (driverHist == null) {
        break missingId;
      }

      id = R.id.ecadia;
      TextView ecadia = ViewBindings.findChildViewById(rootView, id);
      if (ecadia == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.headerLine;
      Guideline headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.headerMenu;
      ConstraintLayout headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.helpCARE;
      ImageButton helpCARE = ViewBindings.findChildViewById(rootView, id);
      if (helpCARE == null) {
        break missingId;
      }

      id = R.id.ideasProgram;
      TextView ideasProgram = ViewBindings.findChildViewById(rootView, id);
      if (ideasProgram == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only its presence is checked here, and it is then handed to
      // HeaderTableWeatherBinding.bind for the typed header binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // id turns out missing and the whole call throws.
      HeaderTableWeatherBinding binding_include = HeaderTableWeatherBinding.bind(include);

      id = R.id.infoGeneral;
      TextView infoGeneral = ViewBindings.findChildViewById(rootView, id);
      if (infoGeneral == null) {
        break missingId;
      }

      id = R.id.kpi;
      TextView kpi = ViewBindings.findChildViewById(rootView, id);
      if (kpi == null) {
        break missingId;
      }

      id = R.id.logoAudi;
      ImageView logoAudi = ViewBindings.findChildViewById(rootView, id);
      if (logoAudi == null) {
        break missingId;
      }

      id = R.id.make_call;
      ConstraintLayout makeCall = ViewBindings.findChildViewById(rootView, id);
      if (makeCall == null) {
        break missingId;
      }

      id = R.id.map;
      TextView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.menu_scroll;
      ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.news;
      TextView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.objetosPerdidos;
      TextView objetosPerdidos = ViewBindings.findChildViewById(rootView, id);
      if (objetosPerdidos == null) {
        break missingId;
      }

      id = R.id.organigrama;
      TextView organigrama = ViewBindings.findChildViewById(rootView, id);
      if (organigrama == null) {
        break missingId;
      }

      id = R.id.profileDesc;
      TextView profileDesc = ViewBindings.findChildViewById(rootView, id);
      if (profileDesc == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileMenu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.qrAccess;
      TextView qrAccess = ViewBindings.findChildViewById(rootView, id);
      if (qrAccess == null) {
        break missingId;
      }

      id = R.id.reader;
      TextView reader = ViewBindings.findChildViewById(rootView, id);
      if (reader == null) {
        break missingId;
      }

      // The root itself serves as rootLayout and needs no lookup or null check, but the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.serviceLine;
      TextView serviceLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceLine == null) {
        break missingId;
      }

      id = R.id.strategyNews;
      TextView strategyNews = ViewBindings.findChildViewById(rootView, id);
      if (strategyNews == null) {
        break missingId;
      }

      id = R.id.t4i;
      TextView t4i = ViewBindings.findChildViewById(rootView, id);
      if (t4i == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.vMapDivider;
      View vMapDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMapDivider == null) {
        break missingId;
      }

      id = R.id.vNotificationDivider;
      View vNotificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNotificationDivider == null) {
        break missingId;
      }

      id = R.id.wpAnna;
      TextView wpAnna = ViewBindings.findChildViewById(rootView, id);
      if (wpAnna == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so adding a view means changing the field, the constructor and this call together.
      return new TemplateMenuBinding((ConstraintLayout) rootView, FrameOpenToMove, appVersionName,
          appreview, asesoRH, benefits, branchAudi, cardViewProfileImage, care, codigoConducta,
          contentLights, driverHist, ecadia, expandableListView, headerLine, headerMenu, help,
          helpCARE, ideasProgram, binding_include, infoGeneral, kpi, logoAudi, makeCall, map,
          menuScroll, news, notifications, objetosPerdidos, organigrama, profileDesc, profileIcon,
          profileImage, profileMenu, profileName, qrAccess, reader, rootLayout, serviceLine,
          strategyNews, t4i, textView3, vMapDivider, vNotificationDivider, wpAnna);
    }
    // id still holds the id of the failed lookup, and it is turned into its full resource name of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any required view fail at bind time, rather than at
    // a later access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
