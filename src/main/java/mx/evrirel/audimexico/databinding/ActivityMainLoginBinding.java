/*
 * Binds the login layout, whose root is a ConstraintLayout with no required children, so bind does
 * no ID lookups and only wraps the root view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.evrirel.audimexico.R;

public final class ActivityMainLoginBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout root;

   private ActivityMainLoginBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout root) {
      this.rootView = rootView;
      this.root = root;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_main_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainLoginBinding bind(@NonNull View rootView) {
      // With no child lookups to fail, this explicit check is what turns a null root into a
      // NullPointerException naming the parameter.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // Both fields end up referring to the same ConstraintLayout; a root of another type throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityMainLoginBinding((ConstraintLayout) rootView, root);
   }
}
