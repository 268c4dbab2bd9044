/*
 * Binds activity_main_turno: an AudiTextView, a TextView, a RecyclerView and an included header
 * wrapped as TemplateHeaderBinding. bind resolves them in that order and throws a
 * NullPointerException naming the first id it cannot find. inflate only inflates the layout and
 * delegates to bind.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.AudiTextView;

public final class ActivityMainTurnoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudiTextView descritpion;

  @NonNull
  public final TextView horario;

  /**
   * The header is looked up under id includeheader, unlike the include id used for the header by
   * the other bindings in this package.
   */
  @NonNull
  public final TemplateHeaderBinding includeheader;

  @NonNull
  public final RecyclerView recycleTurns;

  private ActivityMainTurnoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudiTextView descritpion, @NonNull TextView horario,
      @NonNull TemplateHeaderBinding includeheader, @NonNull RecyclerView recycleTurns) {
    this.rootView = rootView;
    this.descritpion = descritpion;
    this.horario = horario;
    this.includeheader = includeheader;
    this.recycleTurns = recycleTurns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTurnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTurnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_turno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTurnoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that the error path below can report which lookup failed.
      id = R.id.descritpion;
      AudiTextView descritpion = ViewBindings.findChildViewById(rootView, id);
      if (descritpion == null) {
        break missingId;
      }

      id = R.id.horario;
      TextView horario = ViewBindings.findChildViewById(rootView, id);
      if (horario == null) {
        break missingId;
      }

      id = R.id.includeheader;
      View includeheader = ViewBindings.findChildViewById(rootView, id);
      if (includeheader == null) {
        break missingId;
      }
      // TemplateHeaderBinding.bind checks the header's children immediately and may throw before
      // recycleTurns is looked up.
      TemplateHeaderBinding binding_includeheader = TemplateHeaderBinding.bind(includeheader);

      id = R.id.recycleTurns;
      RecyclerView recycleTurns = ViewBindings.findChildViewById(rootView, id);
      if (recycleTurns == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new ActivityMainTurnoBinding((ConstraintLayout) rootView, descritpion, horario,
          binding_includeheader, recycleTurns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
