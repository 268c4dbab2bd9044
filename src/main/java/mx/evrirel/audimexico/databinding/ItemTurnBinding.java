/*
 * Binds the item_turn layout: it inflates or accepts a root view, resolves an image view, a text
 * view and a LinearLayout by id, and packs them with the root into an immutable holder. The root
 * is stored twice, as rootView behind getRoot and as the public container field, so both give the
 * same ConstraintLayout. Lookups happen in a fixed order and stop at the first absent id, which is
 * reported by its resource name in a NullPointerException.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icTurno;

  @NonNull
  public final TextView textTurno;

  @NonNull
  public final LinearLayout turn;

  private ItemTurnBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView icTurno, @NonNull TextView textTurno, @NonNull LinearLayout turn) {
    this.rootView = rootView;
    this.container = container;
    this.icTurno = icTurno;
    this.textTurno = textTurno;
    this.turn = turn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnBinding bind(@NonNull View rootView) {
    // container is the root itself, cast before any lookup, so a root of another type fails with
    // ClassCastException before the missing-id check is reached.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Order is ic_turno, text_turno, turn; if text_turno is missing, turn is never looked up and
      // the message names text_turno.
      id = R.id.ic_turno;
      ImageView icTurno = ViewBindings.findChildViewById(rootView, id);
      if (icTurno == null) {
        break missingId;
      }

      id = R.id.text_turno;
      TextView textTurno = ViewBindings.findChildViewById(rootView, id);
      if (textTurno == null) {
        break missingId;
      }

      id = R.id.turn;
      LinearLayout turn = ViewBindings.findChildViewById(rootView, id);
      if (turn == null) {
        break missingId;
      }

      return new ItemTurnBinding((ConstraintLayout) rootView, container, icTurno, textTurno, turn);
    }
    // getResourceName converts the numeric id held in id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
