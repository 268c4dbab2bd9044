/*
 * Binds the cardview_calendar_sections_event layout, a LinearLayout root with one RecyclerView.
 * The inflate methods create the tree and bind wraps it. bind returns the RecyclerView as a field,
 * or throws if its id is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file cardview_calendar_sections_event.xml.
 */
public final class CardviewCalendarSectionsEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind resolves. Construction fails without it, so a built binding holds a
   * non-null RecyclerView.
   */
  @NonNull
  public final RecyclerView eventsRecycler;

  private CardviewCalendarSectionsEventBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventsRecycler) {
    this.rootView = rootView;
    this.eventsRecycler = eventsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCalendarSectionsEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCalendarSectionsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent gives only layout params. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cardview_calendar_sections_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCalendarSectionsEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup either yields the RecyclerView or breaks with id set to
      // R.id.events_recycler. That id is then turned into the exception's resource name.
      id = R.id.events_recycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      return new CardviewCalendarSectionsEventBinding((LinearLayout) rootView, eventsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
