/*
 * Binds the transport header content card to typed fields for its root container and two text
 * views. The inflate overloads inflate the layout unattached, add it to the parent on request, and
 * call bind. bind takes the container from the root and then looks up the two texts, throwing a
 * NullPointerException naming the first one it cannot find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewTransportHeaderContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView defaulDescriptionEmpty;

  @NonNull
  public final TextView titleHeader;

  private CardviewTransportHeaderContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView defaulDescriptionEmpty,
      @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.container = container;
    this.defaulDescriptionEmpty = defaulDescriptionEmpty;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTransportHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTransportHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cardview_transport_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTransportHeaderContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes first and needs no id, so a wrongly typed root throws ClassCastException
      // before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves the failing id for the message below;
      // the field keeps the id's spelling defaul_description_empty.
      id = R.id.defaul_description_empty;
      TextView defaulDescriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (defaulDescriptionEmpty == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      return new CardviewTransportHeaderContentBinding((ConstraintLayout) rootView, container,
          defaulDescriptionEmpty, titleHeader);
    }
    // Reached only through a break, so id is either defaul_description_empty or title_header,
    // whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
