/*
 * Wraps the fragment_onboarding_travel layout in an object that holds a typed, final reference to
 * each of its named views, plus a nested TemplateHeaderBinding for the header view with id
 * include. Callers either use one of the two inflate methods, which build the view tree and pass
 * it to bind, or call bind on a tree they already have. bind looks up every required view beneath
 * the root in a fixed order and only then calls the private constructor, so an instance exists
 * only when every lookup succeeded. The first view that cannot be found ends the lookups, and bind
 * throws a NullPointerException that names that view's resource.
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

/**
 * Meets the ViewBinding contract by returning the FrameLayout root from getRoot. Every view field
 * is public and final and is set once in the constructor, so a binding never changes which views
 * it points to.
 */
public final class FragmentOnboardingTravelBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same object bind received, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout LayoutTotalseat;

    @NonNull
    public final LinearLayout LinearOnboardng;

    @NonNull
    public final LinearLayout LinearTotalReserved;

    @NonNull
    public final LinearLayout LinearTotalextra;

    @NonNull
    public final LinearLayout LinearTotalfree;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final TextView employeeNumber;

    @NonNull
    public final TextView extensionLabel;

    @NonNull
    public final AppCompatButton finishTravel;

    @NonNull
    public final AppCompatButton finishTravelBoard;

    /**
     * Holds the binding built from the included header view, not the view itself, so the header's
     * own children are reached through this object.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayout linearStops;

    @NonNull
    public final LinearLayout lnDataHistoric;

    @NonNull
    public final TextView routesTitle;

    @NonNull
    public final TextView routesTitleText;

    @NonNull
    public final TextView titleStops;

    @NonNull
    public final TextView turnTitle;

    @NonNull
    public final TextView txvBoardWhReserv;

    @NonNull
    public final TextView txvBoardWthReserv;

    @NonNull
    public final TextView txvDireccion;

    @NonNull
    public final TextView txvFecha;

    @NonNull
    public final TextView txvIdCodigo;

    @NonNull
    public final TextView txvIdViaje;

    @NonNull
    public final TextView txvRuta;

    @NonNull
    public final TextView txvTiempo;

    @NonNull
    public final TextView txvTotalReserved;

    @NonNull
    public final TextView txvTotalfree;

    @NonNull
    public final TextView txvTotalseat;

    @NonNull
    public final TextView txvTurno;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only views it has
     * already checked for null. Many parameters share the TextView type, so the argument order in
     * bind must match this list exactly: swapping two of them still compiles but wires each field
     * to the other view.
     */
    private FragmentOnboardingTravelBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout LayoutTotalseat, @NonNull LinearLayout LinearOnboardng,
            @NonNull LinearLayout LinearTotalReserved, @NonNull LinearLayout LinearTotalextra,
            @NonNull LinearLayout LinearTotalfree, @NonNull View divider3, @NonNull View divider4,
            @NonNull View divider5, @NonNull TextView employeeNumber,
            @NonNull TextView extensionLabel, @NonNull AppCompatButton finishTravel,
            @NonNull AppCompatButton finishTravelBoard, @NonNull TemplateHeaderBinding include,
            @NonNull LinearLayout linearStops, @NonNull LinearLayout lnDataHistoric,
            @NonNull TextView routesTitle, @NonNull TextView routesTitleText,
            @NonNull TextView titleStops, @NonNull TextView turnTitle,
            @NonNull TextView txvBoardWhReserv, @NonNull TextView txvBoardWthReserv,
            @NonNull TextView txvDireccion, @NonNull TextView txvFecha, @NonNull TextView txvIdCodigo,
            @NonNull TextView txvIdViaje, @NonNull TextView txvRuta, @NonNull TextView txvTiempo,
            @NonNull TextView txvTotalReserved, @NonNull TextView txvTotalfree,
            @NonNull TextView txvTotalseat, @NonNull TextView txvTurno) {
        // Each field is assigned exactly once here and, being final, cannot be reassigned later.
        this.rootView = rootView;
        this.LayoutTotalseat = LayoutTotalseat;
        this.LinearOnboardng = LinearOnboardng;
        this.LinearTotalReserved = LinearTotalReserved;
        this.LinearTotalextra = LinearTotalextra;
        this.LinearTotalfree = LinearTotalfree;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.employeeNumber = employeeNumber;
        this.extensionLabel = extensionLabel;
        this.finishTravel = finishTravel;
        this.finishTravelBoard = finishTravelBoard;
        this.include = include;
        this.linearStops = linearStops;
        this.lnDataHistoric = lnDataHistoric;
        this.routesTitle = routesTitle;
        this.routesTitleText = routesTitleText;
        this.titleStops = titleStops;
        this.turnTitle = turnTitle;
        this.txvBoardWhReserv = txvBoardWhReserv;
        this.txvBoardWthReserv = txvBoardWthReserv;
        this.txvDireccion = txvDireccion;
        this.txvFecha = txvFecha;
        this.txvIdCodigo = txvIdCodigo;
        this.txvIdViaje = txvIdViaje;
        this.txvRuta = txvRuta;
        this.txvTiempo = txvTiempo;
        this.txvTotalReserved = txvTotalReserved;
        this.txvTotalfree = txvTotalfree;
        this.txvTotalseat = txvTotalseat;
        this.txvTurno = txvTurno;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
     * against and the view is left unattached.
     */
    @NonNull
    public static FragmentOnboardingTravelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentOnboardingTravelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent but attachToRoot false lets it build layout params for the
        // root from parent while still returning the inflated root itself rather than parent, and
        // that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_onboarding_travel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingTravelBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block straight to the error code after it,
        // which skips the constructor. The label and the later local String can both be named
        // missingId because Java keeps labels in a separate namespace.
        missingId: {
            id = R.id.Layout_totalseat;
            // findChildViewById searches the views under rootView and returns null when the id is
            // absent. Its result is cast to the variable's type, so a view of another class under
            // this id throws a ClassCastException here instead of taking the null path.
            LinearLayout LayoutTotalseat = ViewBindings.findChildViewById(rootView, id);
            if (LayoutTotalseat == null) {
                break missingId;
            }

            id = R.id.LinearOnboardng;
            LinearLayout LinearOnboardng = ViewBindings.findChildViewById(rootView, id);
            if (LinearOnboardng == null) {
                break missingId;
            }

            id = R.id.LinearTotalReserved;
            LinearLayout LinearTotalReserved = ViewBindings.findChildViewById(rootView, id);
            if (LinearTotalReserved == null) {
                break missingId;
            }

            id = R.id.LinearTotalextra;
            LinearLayout LinearTotalextra = ViewBindings.findChildViewById(rootView, id);
            if (LinearTotalextra == null) {
                break missingId;
            }

            id = R.id.LinearTotalfree;
            LinearLayout LinearTotalfree = ViewBindings.findChildViewById(rootView, id);
            if (LinearTotalfree == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                // Only the first missing view is reported: if divider3 and divider4 are both
                // absent, the break here leaves id at divider3, and divider4 is never looked up.
                break missingId;
            }

            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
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

            id = R.id.finishTravel;
            AppCompatButton finishTravel = ViewBindings.findChildViewById(rootView, id);
            if (finishTravel == null) {
                break missingId;
            }

            id = R.id.finishTravelBoard;
            AppCompatButton finishTravelBoard = ViewBindings.findChildViewById(rootView, id);
            if (finishTravelBoard == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View, because what gets stored is the binding built from it on
            // the next line rather than this view.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Runs only after the null check above, so TemplateHeaderBinding.bind always receives
            // a found view.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.linearStops;
            LinearLayout linearStops = ViewBindings.findChildViewById(rootView, id);
            if (linearStops == null) {
                break missingId;
            }

            id = R.id.lnDataHistoric;
            LinearLayout lnDataHistoric = ViewBindings.findChildViewById(rootView, id);
            if (lnDataHistoric == null) {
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

            id = R.id.titleStops;
            TextView titleStops = ViewBindings.findChildViewById(rootView, id);
            if (titleStops == null) {
                break missingId;
            }

            id = R.id.turnTitle;
            TextView turnTitle = ViewBindings.findChildViewById(rootView, id);
            if (turnTitle == null) {
                break missingId;
            }

            // The two ids here and below differ by one letter; each must stay paired with its own
            // field.
            id = R.id.txv_boardWhReserv;
            TextView txvBoardWhReserv = ViewBindings.findChildViewById(rootView, id);
            if (txvBoardWhReserv == null) {
                break missingId;
            }

            id = R.id.txv_boardWthReserv;
            TextView txvBoardWthReserv = ViewBindings.findChildViewById(rootView, id);
            if (txvBoardWthReserv == null) {
                break missingId;
            }

            id = R.id.txv_direccion;
            TextView txvDireccion = ViewBindings.findChildViewById(rootView, id);
            if (txvDireccion == null) {
                break missingId;
            }

            id = R.id.txv_Fecha;
            TextView txvFecha = ViewBindings.findChildViewById(rootView, id);
            if (txvFecha == null) {
                break missingId;
            }

            id = R.id.txv_idCodigo;
            TextView txvIdCodigo = ViewBindings.findChildViewById(rootView, id);
            if (txvIdCodigo == null) {
                break missingId;
            }

            id = R.id.txv_idViaje;
            TextView txvIdViaje = ViewBindings.findChildViewById(rootView, id);
            if (txvIdViaje == null) {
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

            id = R.id.txv_TotalReserved;
            TextView txvTotalReserved = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalReserved == null) {
                break missingId;
            }

            id = R.id.txv_Totalfree;
            TextView txvTotalfree = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalfree == null) {
                break missingId;
            }

            id = R.id.txv_totalseat;
            TextView txvTotalseat = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalseat == null) {
                break missingId;
            }

            // Last lookup in the block. A new required view needs its own step like these inside
            // the block, plus a matching field and constructor parameter; without them it is not
            // part of the binding.
            id = R.id.txv_turno;
            TextView txvTurno = ViewBindings.findChildViewById(rootView, id);
            if (txvTurno == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root is cast to FrameLayout
            // only at this point, so a root of another type throws a ClassCastException after the
            // lookups rather than before them, and binding_include is passed in the slot of the
            // include field.
            return new FragmentOnboardingTravelBinding((FrameLayout) rootView, LayoutTotalseat,
                    LinearOnboardng, LinearTotalReserved, LinearTotalextra, LinearTotalfree,
                    divider3, divider4, divider5, employeeNumber, extensionLabel, finishTravel,
                    finishTravelBoard, binding_include, linearStops, lnDataHistoric, routesTitle,
                    routesTitleText, titleStops, turnTitle, txvBoardWhReserv, txvBoardWthReserv,
                    txvDireccion, txvFecha, txvIdCodigo, txvIdViaje, txvRuta, txvTiempo,
                    txvTotalReserved, txvTotalfree, txvTotalseat, txvTurno);
        }
        // getResourceName turns the id left by the failed step into the full resource name, of the
        // form package:type/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here ends bind, so no partly filled binding is ever returned to a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
