/*
 * Binds the fragment_create_travel layout, whose root is a FrameLayout, to typed fields for its
 * labels and text views, two LinearLayout containers, a start button and a nested header binding.
 * The inflate overloads inflate the layout and pass its root to bind, and bind can also take a
 * root inflated elsewhere. bind resolves each child by id in declaration order and stops at the
 * first absent one, throwing a NullPointerException with its resource name. The header part is
 * found as a plain view and then wrapped by TemplateHeaderBinding.bind, so the include field
 * exposes that nested binding instead of a raw view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentCreateTravelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView busNumberEdit;

  @NonNull
  public final TextView busNumberTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final TextView editTextName;

  @NonNull
  public final TextView employeeNumber;

  @NonNull
  public final TextView extensionLabel;

  /**
   * Holds a nested binding over the included header view rather than the view itself. It is built
   * inside bind from the view found under R.id.include.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout layoutSetStops;

  @NonNull
  public final TextView routesTitle;

  @NonNull
  public final TextView routesTitleText;

  @NonNull
  public final AppCompatButton startTravel;

  @NonNull
  public final TextView stopsTitleText;

  @NonNull
  public final TextView telefonoLabel;

  @NonNull
  public final TextView turnTitle;

  @NonNull
  public final TextView turnTitleText;

  private FragmentCreateTravelBinding(@NonNull FrameLayout rootView, @NonNull TextView busNumberEdit,
      @NonNull TextView busNumberTitle, @NonNull LinearLayout container,
      @NonNull TextView directionText, @NonNull TextView directionTitle,
      @NonNull TextView editTextName, @NonNull TextView employeeNumber,
      @NonNull TextView extensionLabel, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout layoutSetStops, @NonNull TextView routesTitle,
      @NonNull TextView routesTitleText, @NonNull AppCompatButton startTravel,
      @NonNull TextView stopsTitleText, @NonNull TextView telefonoLabel,
      @NonNull TextView turnTitle, @NonNull TextView turnTitleText) {
    this.rootView = rootView;
    this.busNumberEdit = busNumberEdit;
    this.busNumberTitle = busNumberTitle;
    this.container = container;
    this.directionText = directionText;
    this.directionTitle = directionTitle;
    this.editTextName = editTextName;
    this.employeeNumber = employeeNumber;
    this.extensionLabel = extensionLabel;
    this.include = include;
    this.layoutSetStops = layoutSetStops;
    this.routesTitle = routesTitle;
    this.routesTitleText = routesTitleText;
    this.startTravel = startTravel;
    this.stopsTitleText = stopsTitleText;
    this.telefonoLabel = telefonoLabel;
    this.turnTitle = turnTitle;
    this.turnTitleText = turnTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's own FrameLayout root, and parent,
    // when present, only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTravelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Every lookup sets id first, so a break leaves id at the failing view. If layoutSetStops and
    // startTravel are both absent, the message names layoutSetStops because it is checked earlier.
    missingId: {
      id = R.id.busNumberEdit;
      TextView busNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (busNumberEdit == null) {
        break missingId;
      }

      id = R.id.busNumberTitle;
      TextView busNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (busNumberTitle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.directionText;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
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

      id = R.id.include;
      // The included view is fetched as a plain View because only its presence is checked here.
      // The nested bind call below receives it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here. It propagates from that call
      // rather than through the missing-id path, and the remaining lookups never run.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.layoutSetStops;
      LinearLayout layoutSetStops = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetStops == null) {
        break missingId;
      }

      id = R.id.routesTitle;
      TextView routesTitle = ViewBindings.findChildViewById(rootView, id);
      if (routesTitle == null) {
        break missingId;
      }

      id = R.id.routesTitleText;
      TextView routesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (routesTitleText == null) {
        break missingId;
      }

      id = R.id.startTravel;
      AppCompatButton startTravel = ViewBindings.findChildViewById(rootView, id);
      if (startTravel == null) {
        break missingId;
      }

      id = R.id.stopsTitleText;
      TextView stopsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stopsTitleText == null) {
        break missingId;
      }

      id = R.id.telefonoLabel;
      TextView telefonoLabel = ViewBindings.findChildViewById(rootView, id);
      if (telefonoLabel == null) {
        break missingId;
      }

      id = R.id.turnTitle;
      TextView turnTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnTitle == null) {
        break missingId;
      }

      id = R.id.turnTitleText;
      TextView turnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (turnTitleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed. A root of another
      // type therefore passes every check and then fails with ClassCastException.
      return new FragmentCreateTravelBinding((FrameLayout) rootView, busNumberEdit, busNumberTitle,
          container, directionText, directionTitle, editTextName, employeeNumber, extensionLabel,
          binding_include, layoutSetStops, routesTitle, routesTitleText, startTravel,
          stopsTitleText, telefonoLabel, turnTitle, turnTitleText);
    }
    // getResourceName renders the failing id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
