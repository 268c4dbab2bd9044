/*
 * Gives typed access to the views of the fragment_survey_seek layout: a SeekBar, five TextViews
 * and a Guideline under a ConstraintLayout root that is exposed both by getRoot and as container.
 * inflate creates the tree and hands it to bind. bind checks the seven child ids in field order
 * and either returns a binding holding all of them or throws naming the first one absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSurveySeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the cast root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline dialogGuideVertical;

  @NonNull
  public final TextView progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueSeek;

  private FragmentSurveySeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline dialogGuideVertical,
      @NonNull TextView progress, @NonNull SeekBar seekBar, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView title, @NonNull TextView valueSeek) {
    this.rootView = rootView;
    this.container = container;
    this.dialogGuideVertical = dialogGuideVertical;
    this.progress = progress;
    this.seekBar = seekBar;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.title = title;
    this.valueSeek = valueSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveySeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to produce layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveySeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than
    // parent; the flag is honoured by the addView below instead.
    View root = inflater.inflate(R.layout.fragment_survey_seek, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveySeekBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the throw after it, where id still holds the id
    // that was being searched.
    missingId: {
      // A root of another type fails here with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialogGuideVertical;
      Guideline dialogGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideVertical == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueSeek;
      TextView valueSeek = ViewBindings.findChildViewById(rootView, id);
      if (valueSeek == null) {
        break missingId;
      }

      return new FragmentSurveySeekBinding((ConstraintLayout) rootView, container,
          dialogGuideVertical, progress, seekBar, textView6, textView8, title, valueSeek);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // id/seekBar when the SeekBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
