/*
 * Binds the ticket event card layout to typed fields for a share button, a container, a QR image
 * and two text views. The inflate overloads inflate the layout unattached, add it to the parent if
 * asked, and call bind. bind looks up each child id in order and throws a NullPointerException
 * naming the first missing one.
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

public final class CardviewTicketsEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * Found by id as a child of the root, so it is distinct from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView stringQR;

  @NonNull
  public final TextView ticketUsed;

  private CardviewTicketsEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull ConstraintLayout container,
      @NonNull ImageView ivQr, @NonNull TextView stringQR, @NonNull TextView ticketUsed) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.container = container;
    this.ivQr = ivQr;
    this.stringQR = stringQR;
    this.ticketUsed = ticketUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTicketsEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTicketsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent is used only for layout
    // params unless attachToParent requests addView.
    View root = inflater.inflate(R.layout.cardview_tickets_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTicketsEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block with id still set to the failing id, which the code
    // after the block reports.
    missingId: {
      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.stringQR;
      TextView stringQR = ViewBindings.findChildViewById(rootView, id);
      if (stringQR == null) {
        break missingId;
      }

      // The layout id is ticket_used while the field is ticketUsed; a renamed or missing id makes
      // bind fail here at runtime.
      id = R.id.ticket_used;
      TextView ticketUsed = ViewBindings.findChildViewById(rootView, id);
      if (ticketUsed == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children were found.
      return new CardviewTicketsEventBinding((ConstraintLayout) rootView, btnShare, container, ivQr,
          stringQR, ticketUsed);
    }
    // getResourceName yields the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
