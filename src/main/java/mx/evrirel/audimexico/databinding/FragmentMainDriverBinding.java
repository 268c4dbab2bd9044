/*
 * Gives typed, final access to the widgets of the driver screen's layout so callers never call
 * findViewById themselves. The two inflate overloads inflate the layout and pass its root to bind,
 * and a caller may also pass an already inflated root to bind directly. bind looks up each
 * required id in a fixed order and stops at the first one that is not found, throwing with that
 * id's resource name. Only when every lookup succeeds does it build an instance through the
 * private constructor. The two included loader layouts are exposed as their own binding objects
 * rather than as plain views.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * view it names was found under the root.
 */
public final class FragmentMainDriverBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSync;

  @NonNull
  public final EditText busNumberEdit;

  @NonNull
  public final TextView busNumberTitle;

  @NonNull
  public final TextView contactData;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton createTravel;

  @NonNull
  public final TextView descBusNumbreTitle;

  @NonNull
  public final ConstraintLayout directionConstraint;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final TextView editTextName;

  @NonNull
  public final TextView employeeNumber;

  @NonNull
  public final TextView extensionLabel;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerMenu;

  @NonNull
  public final LinearLayout linearSpinnerRoutes;

  @NonNull
  public final LinearLayout lnDriverHeader;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final EditText openRoute;

  @NonNull
  public final RelativeLayout relativeSpinnerRoutes;

  @NonNull
  public final RelativeLayout relativeSpinnerTurn;

  @NonNull
  public final ImageView routesSpinnerArrow;

  @NonNull
  public final TextView routesTitle;

  @NonNull
  public final AppCompatSpinner spinnerRoutes;

  @NonNull
  public final AppCompatSpinner spinnerTurn;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView telefonoLabel;

  /**
   * Holds the binding of the included loader layout rather than a view, so that layout's widgets
   * are reached through this object.
   */
  @NonNull
  public final TemplateLoaderBinding templateLoader;

  /**
   * Like templateLoader, this is a nested binding, built from the view found under the
   * template_loader_sync id.
   */
  @NonNull
  public final LayoutLoaderSyncBinding templateLoaderSync;

  @NonNull
  public final ImageView turnSpinnerArrow;

  @NonNull
  public final TextView turnTitle;

  @NonNull
  public final TextView txvLastSync;

  @NonNull
  public final TextView txvLastSyncDate;

  @NonNull
  public final TextView yesLabel;

  /**
   * Called only from bind, after each argument has been checked against null, so the NonNull
   * annotations hold for every field once it is set.
   */
  private FragmentMainDriverBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSync,
      @NonNull EditText busNumberEdit, @NonNull TextView busNumberTitle,
      @NonNull TextView contactData, @NonNull LinearLayout container,
      @NonNull AppCompatButton createTravel, @NonNull TextView descBusNumbreTitle,
      @NonNull ConstraintLayout directionConstraint, @NonNull TextView directionTitle,
      @NonNull TextView editTextName, @NonNull TextView employeeNumber,
      @NonNull TextView extensionLabel, @NonNull RelativeLayout headerContainer,
      @NonNull ImageView headerMenu, @NonNull LinearLayout linearSpinnerRoutes,
      @NonNull LinearLayout lnDriverHeader, @NonNull TextView noLabel, @NonNull EditText openRoute,
      @NonNull RelativeLayout relativeSpinnerRoutes, @NonNull RelativeLayout relativeSpinnerTurn,
      @NonNull ImageView routesSpinnerArrow, @NonNull TextView routesTitle,
      @NonNull AppCompatSpinner spinnerRoutes, @NonNull AppCompatSpinner spinnerTurn,
      @NonNull SwitchCompat switcher, @NonNull TextView telefonoLabel,
      @NonNull TemplateLoaderBinding templateLoader,
      @NonNull LayoutLoaderSyncBinding templateLoaderSync, @NonNull ImageView turnSpinnerArrow,
      @NonNull TextView turnTitle, @NonNull TextView txvLastSync, @NonNull TextView txvLastSyncDate,
      @NonNull TextView yesLabel) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.busNumberEdit = busNumberEdit;
    this.busNumberTitle = busNumberTitle;
    this.contactData = contactData;
    this.container = container;
    this.createTravel = createTravel;
    this.descBusNumbreTitle = descBusNumbreTitle;
    this.directionConstraint = directionConstraint;
    this.directionTitle = directionTitle;
    this.editTextName = editTextName;
    this.employeeNumber = employeeNumber;
    this.extensionLabel = extensionLabel;
    this.headerContainer = headerContainer;
    this.headerMenu = headerMenu;
    this.linearSpinnerRoutes = linearSpinnerRoutes;
    this.lnDriverHeader = lnDriverHeader;
    this.noLabel = noLabel;
    this.openRoute = openRoute;
    this.relativeSpinnerRoutes = relativeSpinnerRoutes;
    this.relativeSpinnerTurn = relativeSpinnerTurn;
    this.routesSpinnerArrow = routesSpinnerArrow;
    this.routesTitle = routesTitle;
    this.spinnerRoutes = spinnerRoutes;
    this.spinnerTurn = spinnerTurn;
    this.switcher = switcher;
    this.telefonoLabel = telefonoLabel;
    this.templateLoader = templateLoader;
    this.templateLoaderSync = templateLoaderSync;
    this.turnSpinnerArrow = turnSpinnerArrow;
    this.turnTitle = turnTitle;
    this.txvLastSync = txvLastSync;
    this.txvLastSyncDate = txvLastSyncDate;
    this.yesLabel = yesLabel;
  }

  /**
   * Returns the exact view that bind received, which with the inflate overloads is the freshly
   * inflated layout root and not any parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes from the XML are not
   * resolved against a parent, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentMainDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMainDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // from parent while still returning the inflated root. Inflating with attach set to true would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_driver, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which appends root as the parent's last child.
      parent.addView(root);
    }
    // All id checks happen in bind, whether or not the root was attached.
    return bind(root);
  }

  /**
   * Needs a root that is a FrameLayout with all 33 required ids below it. Otherwise it throws a
   * NullPointerException naming the first id not found, or a ClassCastException from the cast of
   * the root.
   */
  @NonNull
  public static FragmentMainDriverBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step writes id before its search, so when a search returns null and breaks out, id
    // still names the view that failed. The locals found so far go out of scope with the block, so
    // no partly filled binding can escape.
    missingId: {
      // Lookups follow the field order. For example, if both busNumberEdit and yesLabel are
      // absent, the block exits at busNumberEdit and only that id is reported.
      id = R.id.btnSync;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches. Its result is cast on assignment, so a view of another class under this id throws
      // a ClassCastException here rather than breaking out.
      AppCompatButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.busNumberEdit;
      EditText busNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (busNumberEdit == null) {
        break missingId;
      }

      id = R.id.busNumberTitle;
      TextView busNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (busNumberTitle == null) {
        break missingId;
      }

      id = R.id.contactData;
      TextView contactData = ViewBindings.findChildViewById(rootView, id);
      if (contactData == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createTravel;
      AppCompatButton createTravel = ViewBindings.findChildViewById(rootView, id);
      if (createTravel == null) {
        break missingId;
      }

      id = R.id.descBusNumbreTitle;
      TextView descBusNumbreTitle = ViewBindings.findChildViewById(rootView, id);
      if (descBusNumbreTitle == null) {
        break missingId;
      }

      id = R.id.directionConstraint;
      ConstraintLayout directionConstraint = ViewBindings.findChildViewById(rootView, id);
      if (directionConstraint == null) {
        break missingId;
      }

      id = R.id.directionTitle;
      TextView directionTitle = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextView editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.employeeNumber;
      TextView employeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (employeeNumber == null) {
        break missingId;
      }

      id = R.id.extensionLabel;
      TextView extensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (extensionLabel == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerMenu;
      ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.linearSpinnerRoutes;
      LinearLayout linearSpinnerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (linearSpinnerRoutes == null) {
        break missingId;
      }

      id = R.id.lnDriverHeader;
      LinearLayout lnDriverHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnDriverHeader == null) {
        break missingId;
      }

      id = R.id.noLabel;
      TextView noLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLabel == null) {
        break missingId;
      }

      id = R.id.openRoute;
      EditText openRoute = ViewBindings.findChildViewById(rootView, id);
      if (openRoute == null) {
        break missingId;
      }

      id = R.id.relativeSpinnerRoutes;
      RelativeLayout relativeSpinnerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (relativeSpinnerRoutes == null) {
        break missingId;
      }

      id = R.id.relativeSpinnerTurn;
      RelativeLayout relativeSpinnerTurn = ViewBindings.findChildViewById(rootView, id);
      if (relativeSpinnerTurn == null) {
        break missingId;
      }

      id = R.id.routesSpinnerArrow;
      ImageView routesSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (routesSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.routesTitle;
      TextView routesTitle = ViewBindings.findChildViewById(rootView, id);
      if (routesTitle == null) {
        break missingId;
      }

      id = R.id.spinnerRoutes;
      AppCompatSpinner spinnerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoutes == null) {
        break missingId;
      }

      id = R.id.spinnerTurn;
      AppCompatSpinner spinnerTurn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTurn == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.telefonoLabel;
      TextView telefonoLabel = ViewBindings.findChildViewById(rootView, id);
      if (telefonoLabel == null) {
        break missingId;
      }

      // The id on the include is looked up as a plain View, because the included layout's root
      // type is left to the nested binding.
      id = R.id.template_loader;
      View templateLoader = ViewBindings.findChildViewById(rootView, id);
      if (templateLoader == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // it is simply dropped if a later id turns out to be missing.
      TemplateLoaderBinding binding_templateLoader = TemplateLoaderBinding.bind(templateLoader);

      id = R.id.template_loader_sync;
      View templateLoaderSync = ViewBindings.findChildViewById(rootView, id);
      if (templateLoaderSync == null) {
        break missingId;
      }
      // The same pattern as template_loader: find the include root, then wrap it in its own
      // binding class.
      LayoutLoaderSyncBinding binding_templateLoaderSync = LayoutLoaderSyncBinding.bind(templateLoaderSync);

      id = R.id.turnSpinnerArrow;
      ImageView turnSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (turnSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.turnTitle;
      TextView turnTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnTitle == null) {
        break missingId;
      }

      id = R.id.txvLastSync;
      TextView txvLastSync = ViewBindings.findChildViewById(rootView, id);
      if (txvLastSync == null) {
        break missingId;
      }

      id = R.id.txvLastSyncDate;
      TextView txvLastSyncDate = ViewBindings.findChildViewById(rootView, id);
      if (txvLastSyncDate == null) {
        break missingId;
      }

      id = R.id.yesLabel;
      TextView yesLabel = ViewBindings.findChildViewById(rootView, id);
      if (yesLabel == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed. The root itself is cast here, after them, so a
      // root of the wrong type shows up as a ClassCastException only when every id was found.
      return new FragmentMainDriverBinding((FrameLayout) rootView, btnSync, busNumberEdit,
          busNumberTitle, contactData, container, createTravel, descBusNumbreTitle,
          directionConstraint, directionTitle, editTextName, employeeNumber, extensionLabel,
          headerContainer, headerMenu, linearSpinnerRoutes, lnDriverHeader, noLabel, openRoute,
          relativeSpinnerRoutes, relativeSpinnerTurn, routesSpinnerArrow, routesTitle,
          spinnerRoutes, spinnerTurn, switcher, telefonoLabel, binding_templateLoader,
          binding_templateLoaderSync, turnSpinnerArrow, turnTitle, txvLastSync, txvLastSyncDate,
          yesLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // ":id/btnSync", so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches the caller of inflate or bind without any declared
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
