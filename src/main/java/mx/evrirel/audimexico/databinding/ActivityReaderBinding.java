/*
 * Binds the reader screen layout: an included header, an open button, a description text and a
 * progress bar under a LinearLayout root. inflate loads R.layout.activity_reader and delegates to
 * bind, which looks up the four children in order and throws on the first missing one. This layout
 * has no public root field, so the root is reached only through getRoot.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final AppCompatButton readerBtnOpen;

  @NonNull
  public final TextView readerDescription;

  @NonNull
  public final ProgressBar readerLoader;

  private ActivityReaderBinding(@NonNull LinearLayout rootView, @NonNull TemplateHeaderBinding include,
      @NonNull AppCompatButton readerBtnOpen, @NonNull TextView readerDescription,
      @NonNull ProgressBar readerLoader) {
    this.rootView = rootView;
    this.include = include;
    this.readerBtnOpen = readerBtnOpen;
    this.readerDescription = readerDescription;
    this.readerLoader = readerLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view by hand when asked, so bind receives the layout's own
   * root; attachToParent true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves the ID of the missing view
    // for the exception message.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header include is wrapped in its own binding, so its inner views are reached through
      // the include field.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.reader_btn_open;
      AppCompatButton readerBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (readerBtnOpen == null) {
        break missingId;
      }

      id = R.id.reader_description;
      TextView readerDescription = ViewBindings.findChildViewById(rootView, id);
      if (readerDescription == null) {
        break missingId;
      }

      id = R.id.reader_loader;
      ProgressBar readerLoader = ViewBindings.findChildViewById(rootView, id);
      if (readerLoader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityReaderBinding((LinearLayout) rootView, binding_include, readerBtnOpen,
          readerDescription, readerLoader);
    }
    // Builds the message from the resource name, for example package:id/reader_loader when the
    // progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
