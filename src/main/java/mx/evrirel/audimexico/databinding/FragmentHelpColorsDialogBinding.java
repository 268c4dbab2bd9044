/*
 * Gives typed access to the fragment_help_colors_dialog layout: a ConstraintLayout root with a
 * close ImageButton, a title TextView, a Space and a TableLayout. The inflate methods produce the
 * root and pass it to bind. bind resolves the children by ID and builds the binding only when all
 * four it looks up are present. The linearLayout field is not looked up; it is the root itself, so
 * it and getRoot return the same object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase modelo para acceder a los recursos del layout fragment_help_colors_dialog
 */
public final class FragmentHelpColorsDialogBinding implements ViewBinding {
  /**
   * Stored with its concrete ConstraintLayout type and reached through getRoot. linearLayout
   * refers to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Imagen dialogCloseBtn
   */
  @NonNull
  public final ImageButton dialogCloseBtn;

  /**
   * Texto dialogTitle
   */
  @NonNull
  public final TextView dialogTitle;

  /**
   * Layout linearLayout
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Caja space
   */
  @NonNull
  public final Space space;

  /**
   * Tabla tableLayout
   */
  @NonNull
  public final TableLayout tableLayout;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private FragmentHelpColorsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout linearLayout, @NonNull Space space,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
    this.space = space;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Método que infla el layout y retorna su binding
   */
  @NonNull
  public static FragmentHelpColorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Método que infla el layout, opcionalmente lo agrega al contenedor padre y retorna su binding
   */
  @NonNull
  public static FragmentHelpColorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The separate addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help_colors_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpColorsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing ends in an exception naming its ID.
    int id;
    // Each missing view breaks out of this block with id holding its ID. For example, if
    // dialogCloseBtn is found but dialogTitle is not, id is R.id.dialogTitle when the block is
    // left.
    missingId: {
      id = R.id.dialogCloseBtn;
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root's own ID cannot be found
      // that way. Because the layout's ConstraintLayout with this ID is the root, it is taken by
      // cast instead, and this step can never be the one that fails.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast on the linearLayout line.
      return new FragmentHelpColorsDialogBinding((ConstraintLayout) rootView, dialogCloseBtn,
          dialogTitle, linearLayout, space, tableLayout);
    }
    // Turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
