/*
 * Binds the fourteen views of the fragment_main_booking layout under a NestedScrollView root: a
 * TextInputEditText and a TextInputLayout, three spinners, three RelativeLayouts, a RecyclerView
 * and five text views. The inflate overloads build the tree and call bind. Bind looks up each id
 * in the order the fields are declared and constructs the binding only when all fourteen exist. On
 * the first missing id, bind throws a NullPointerException whose message carries that id's
 * resource name. A layout edit that drops or renames one of these views therefore fails at bind
 * time rather than when the view is later used.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.evrirel.audimexico.R;

public final class FragmentMainBookingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as NestedScrollView so callers can use its scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText EditextFecha;

  @NonNull
  public final RelativeLayout layoutRoutes;

  @NonNull
  public final RelativeLayout layoutStops;

  @NonNull
  public final RelativeLayout layoutTypeTrip;

  @NonNull
  public final RecyclerView recyclerReservas;

  @NonNull
  public final Spinner spinnerRoutes;

  @NonNull
  public final Spinner spinnerStops;

  @NonNull
  public final Spinner spinnerTypeTrip;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textviewResults;

  @NonNull
  public final TextView titleSpiner;

  @NonNull
  public final TextView titleSpinerStops;

  @NonNull
  public final TextView titleSpinerTripType;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private so that instances come only from bind, after each of the fourteen views has been
   * found.
   */
  private FragmentMainBookingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText EditextFecha, @NonNull RelativeLayout layoutRoutes,
      @NonNull RelativeLayout layoutStops, @NonNull RelativeLayout layoutTypeTrip,
      @NonNull RecyclerView recyclerReservas, @NonNull Spinner spinnerRoutes,
      @NonNull Spinner spinnerStops, @NonNull Spinner spinnerTypeTrip,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textviewResults,
      @NonNull TextView titleSpiner, @NonNull TextView titleSpinerStops,
      @NonNull TextView titleSpinerTripType, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.EditextFecha = EditextFecha;
    this.layoutRoutes = layoutRoutes;
    this.layoutStops = layoutStops;
    this.layoutTypeTrip = layoutTypeTrip;
    this.recyclerReservas = recyclerReservas;
    this.spinnerRoutes = spinnerRoutes;
    this.spinnerStops = spinnerStops;
    this.spinnerTypeTrip = spinnerTypeTrip;
    this.textInputLayout = textInputLayout;
    this.textviewResults = textviewResults;
    this.titleSpiner = titleSpiner;
    this.titleSpinerStops = titleSpinerStops;
    this.titleSpinerTripType = titleSpinerTripType;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so the inflater returns the layout root
    // for bind. Attaching, if asked, is done separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, and a null result breaks out with id still naming that
    // view. If spinnerStops and txvTitle are both missing, the search stops at spinnerStops and
    // only that name reaches the error message.
    missingId: {
      id = R.id.EditextFecha;
      TextInputEditText EditextFecha = ViewBindings.findChildViewById(rootView, id);
      if (EditextFecha == null) {
        break missingId;
      }

      id = R.id.layoutRoutes;
      RelativeLayout layoutRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoutes == null) {
        break missingId;
      }

      id = R.id.layoutStops;
      RelativeLayout layoutStops = ViewBindings.findChildViewById(rootView, id);
      if (layoutStops == null) {
        break missingId;
      }

      id = R.id.layoutTypeTrip;
      RelativeLayout layoutTypeTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeTrip == null) {
        break missingId;
      }

      id = R.id.recyclerReservas;
      // Looked up as a RecyclerView, so the layout element with this id must be one or a subclass.
      RecyclerView recyclerReservas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReservas == null) {
        break missingId;
      }

      id = R.id.spinnerRoutes;
      Spinner spinnerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoutes == null) {
        break missingId;
      }

      id = R.id.spinnerStops;
      Spinner spinnerStops = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStops == null) {
        break missingId;
      }

      id = R.id.spinnerTypeTrip;
      Spinner spinnerTypeTrip = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeTrip == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textviewResults;
      TextView textviewResults = ViewBindings.findChildViewById(rootView, id);
      if (textviewResults == null) {
        break missingId;
      }

      // The field names follow the resource ids with underscores removed and the next letter
      // capitalised: title_spiner becomes titleSpiner, and title_spinerStops becomes
      // titleSpinerStops.
      id = R.id.title_spiner;
      TextView titleSpiner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpiner == null) {
        break missingId;
      }

      id = R.id.title_spinerStops;
      TextView titleSpinerStops = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinerStops == null) {
        break missingId;
      }

      id = R.id.title_spinerTripType;
      TextView titleSpinerTripType = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinerTripType == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a
      // NestedScrollView, even if all fourteen children exist.
      return new FragmentMainBookingBinding((NestedScrollView) rootView, EditextFecha, layoutRoutes,
          layoutStops, layoutTypeTrip, recyclerReservas, spinnerRoutes, spinnerStops,
          spinnerTypeTrip, textInputLayout, textviewResults, titleSpiner, titleSpinerStops,
          titleSpinerTripType, txvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in id/txvTitle
    // when txvTitle is the missing view, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
