/*
 * Wraps the activity_aseso_rh layout so callers get typed, non-null references to its search bar,
 * search text field, user list and included header instead of finding views by id. Both inflate
 * overloads end in bind, and bind can also take a root that was already inflated. bind resolves
 * every view once, so after construction the fields never change.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityAsesoRhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatContactsSearch;

  @NonNull
  public final EditText chatContactsSearchview;

  @NonNull
  public final RecyclerView chatContactsUsers;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * This constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ActivityAsesoRhBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatContactsSearch, @NonNull EditText chatContactsSearchview,
      @NonNull RecyclerView chatContactsUsers, @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.chatContactsSearch = chatContactsSearch;
    this.chatContactsSearchview = chatContactsSearchview;
    this.chatContactsUsers = chatContactsUsers;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsesoRhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsesoRhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false, so parent only supplies layout
    // params, and the root is attached by hand afterwards. Passing true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_aseso_rh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsesoRhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before it tests the view, so a break leaves id holding the
    // first view that is missing. For example, if chat_contacts_search and chat_contacts_users are
    // both absent, only chat_contacts_search is named in the error.
    missingId: {
      id = R.id.chat_contacts_search;
      LinearLayout chatContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsSearch == null) {
        break missingId;
      }

      id = R.id.chat_contacts_searchview;
      EditText chatContactsSearchview = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsSearchview == null) {
        break missingId;
      }

      id = R.id.chat_contacts_users;
      RecyclerView chatContactsUsers = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsUsers == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header is found as a plain View and passed to TemplateHeaderBinding.bind, which yields
      // the nested binding kept in include.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAsesoRhBinding((ConstraintLayout) rootView, chatContactsSearch,
          chatContactsSearchview, chatContactsUsers, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
