/*
 * Wraps the diagnosis screen's inflated layout in final, typed references to its RelativeLayout
 * root, a FrameLayout container and a nested header binding. Both inflate overloads end in bind,
 * which checks each required child by ID and throws a NullPointerException naming the first one
 * absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainDiagnosisBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final FrameLayout containerDiagnosis;

   @NonNull
   public final TemplateHeaderBinding include;

   private ActivityMainDiagnosisBinding(@NonNull RelativeLayout rootView,
       @NonNull FrameLayout containerDiagnosis, @NonNull TemplateHeaderBinding include) {
      this.rootView = rootView;
      this.containerDiagnosis = containerDiagnosis;
      this.include = include;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false makes the call return the layout's own root rather than
      // the parent, so bind always receives the RelativeLayout; attaching is done afterwards by
      // hand.
      View root = inflater.inflate(R.layout.activity_main_diagnosis, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainDiagnosisBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out of this labelled block with id still holding the ID that was
      // sought, and the code after the block turns that ID into the error message.
      missingId: {
        id = R.id.containerDiagnosis;
        FrameLayout containerDiagnosis = ViewBindings.findChildViewById(rootView, id);
        if (containerDiagnosis == null) {
          break missingId;
        }

        id = R.id.include;
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include == null) {
          break missingId;
        }
        TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

        // The cast requires the layout's root to be a RelativeLayout; a root of any other type
        // throws ClassCastException here.
        return new ActivityMainDiagnosisBinding((RelativeLayout) rootView, containerDiagnosis,
            binding_include);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
