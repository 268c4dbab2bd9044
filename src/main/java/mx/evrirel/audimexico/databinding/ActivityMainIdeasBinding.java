/*
 * Binds the ideas screen's layout, rooted in a RelativeLayout, to final public fields for its
 * buttons, labels, guidelines, recycler list, swipe-to-refresh wrapper and a nested header
 * binding. Both inflate overloads end in bind, which looks up each child by ID in a fixed order,
 * stops at the first one not found and throws a NullPointerException naming it. Only when every
 * lookup succeeds does it call the private constructor, so a returned instance holds no null view.
 * The root field and getRoot return the same object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Every field is final and assigned once in the constructor, so an instance's view references
 * cannot change after bind returns.
 */
public final class ActivityMainIdeasBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final AppCompatButton btnStart;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final AppCompatButton goToIdeasDescription;

   @NonNull
   public final Guideline guideline4;

   @NonNull
   public final ConstraintLayout headerContainer;

   @NonNull
   public final ImageView ideaImageBtn;

   @NonNull
   public final TextView ideaMiddleLabel;

   @NonNull
   public final LinearLayout ideaMyIdeasBtn;

   @NonNull
   public final LinearLayout ideaPointsCatalogBtn;

   @NonNull
   public final RecyclerView ideaRecycler;

   @NonNull
   public final TextView ideaScore;

   @NonNull
   public final TextView ideaScoreLabelBottom;

   @NonNull
   public final TextView ideaScoreLabelBottom2;

   @NonNull
   public final LinearLayout ideaStatisticsBtn;

   @NonNull
   public final LinearLayout ideaTopBtn;

   @NonNull
   public final TextView ideaYourIdeaLabel;

   @NonNull
   public final TextView ideeScoreLabelTop;

   /**
    * Holds the binding built from the included header view, not the view itself.
    */
   @NonNull
   public final TemplateHeaderBinding include;

   @NonNull
   public final Guideline middleGuide;

   @NonNull
   public final ImageView pointsCatalogImageBtn;

   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   /**
    * Same object as rootView: bind casts the passed root view and stores it under both names, so
    * the layout's root needs no ID lookup.
    */
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final View scoreMiddleDiv;

   @NonNull
   public final View scoreMiddleDiv3;

   @NonNull
   public final ImageView statisticsImageBtn;

   @NonNull
   public final Guideline topGuide;

   @NonNull
   public final ImageView topIdeaImageBtn;

   /**
    * Called only from bind, after every lookup has returned a non-null view; the argument order
    * must match bind's return statement exactly, since many neighbouring parameters share a type
    * (TextView, LinearLayout, Guideline) and a swap would still compile.
    */
   private ActivityMainIdeasBinding(@NonNull RelativeLayout rootView,
       @NonNull AppCompatButton btnStart, @NonNull ConstraintLayout container,
       @NonNull AppCompatButton goToIdeasDescription, @NonNull Guideline guideline4,
       @NonNull ConstraintLayout headerContainer, @NonNull ImageView ideaImageBtn,
       @NonNull TextView ideaMiddleLabel, @NonNull LinearLayout ideaMyIdeasBtn,
       @NonNull LinearLayout ideaPointsCatalogBtn, @NonNull RecyclerView ideaRecycler,
       @NonNull TextView ideaScore, @NonNull TextView ideaScoreLabelBottom,
       @NonNull TextView ideaScoreLabelBottom2, @NonNull LinearLayout ideaStatisticsBtn,
       @NonNull LinearLayout ideaTopBtn, @NonNull TextView ideaYourIdeaLabel,
       @NonNull TextView ideeScoreLabelTop, @NonNull TemplateHeaderBinding include,
       @NonNull Guideline middleGuide, @NonNull ImageView pointsCatalogImageBtn,
       @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout root,
       @NonNull View scoreMiddleDiv, @NonNull View scoreMiddleDiv3,
       @NonNull ImageView statisticsImageBtn, @NonNull Guideline topGuide,
       @NonNull ImageView topIdeaImageBtn) {
      this.rootView = rootView;
      this.btnStart = btnStart;
      this.container = container;
      this.goToIdeasDescription = goToIdeasDescription;
      this.guideline4 = guideline4;
      this.headerContainer = headerContainer;
      this.ideaImageBtn = ideaImageBtn;
      this.ideaMiddleLabel = ideaMiddleLabel;
      this.ideaMyIdeasBtn = ideaMyIdeasBtn;
      this.ideaPointsCatalogBtn = ideaPointsCatalogBtn;
      this.ideaRecycler = ideaRecycler;
      this.ideaScore = ideaScore;
      this.ideaScoreLabelBottom = ideaScoreLabelBottom;
      this.ideaScoreLabelBottom2 = ideaScoreLabelBottom2;
      this.ideaStatisticsBtn = ideaStatisticsBtn;
      this.ideaTopBtn = ideaTopBtn;
      this.ideaYourIdeaLabel = ideaYourIdeaLabel;
      this.ideeScoreLabelTop = ideeScoreLabelTop;
      this.include = include;
      this.middleGuide = middleGuide;
      this.pointsCatalogImageBtn = pointsCatalogImageBtn;
      this.refreshLayout = refreshLayout;
      this.root = root;
      this.scoreMiddleDiv = scoreMiddleDiv;
      this.scoreMiddleDiv3 = scoreMiddleDiv3;
      this.statisticsImageBtn = statisticsImageBtn;
      this.topGuide = topGuide;
      this.topIdeaImageBtn = topIdeaImageBtn;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainIdeasBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainIdeasBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here, even when attaching, keeps the returned view as the layout root rather
      // than the parent, which bind then casts to RelativeLayout.
      View root = inflater.inflate(R.layout.activity_main_ideas, parent, false);
      // With attachToParent true the parent must be non-null, as addView is called on it directly;
      // the single-argument overload passes null and false, so it never attaches.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainIdeasBinding bind(@NonNull View rootView) {
      // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it set to
      // that ID for the error message below.
      int id;
      // Lookups run in the order below, so when several views are missing only the first is
      // reported: with both ideaScore and topGuide absent, the break happens at ideaScore and
      // topGuide is never checked.
      missingId: {
        id = R.id.btnStart;
        // findChildViewById searches below rootView, and its generic result is assigned without a
        // type check, so a view of another type under this ID fails with ClassCastException rather
        // than the missing-view error.
        AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
        if (btnStart == null) {
          break missingId;
        }

        id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.goToIdeasDescription;
        AppCompatButton goToIdeasDescription = ViewBindings.findChildViewById(rootView, id);
        if (goToIdeasDescription == null) {
          break missingId;
        }

        id = R.id.guideline4;
        Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
        if (guideline4 == null) {
          break missingId;
        }

        id = R.id.headerContainer;
        ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer == null) {
          break missingId;
        }

        // The ID here is idea_image_btn while the field is ideaImageBtn; the lookup goes only by
        // the ID constant, so it is the layout's ID that must match.
        id = R.id.idea_image_btn;
        ImageView ideaImageBtn = ViewBindings.findChildViewById(rootView, id);
        if (ideaImageBtn == null) {
          break missingId;
        }

        id = R.id.ideaMiddleLabel;
        TextView ideaMiddleLabel = ViewBindings.findChildViewById(rootView, id);
        if (ideaMiddleLabel == null) {
          break missingId;
        }

        id = R.id.ideaMyIdeasBtn;
        LinearLayout ideaMyIdeasBtn = ViewBindings.findChildViewById(rootView, id);
        if (ideaMyIdeasBtn == null) {
          break missingId;
        }

        id = R.id.ideaPointsCatalogBtn;
        LinearLayout ideaPointsCatalogBtn = ViewBindings.findChildViewById(rootView, id);
        if (ideaPointsCatalogBtn == null) {
          break missingId;
        }

        id = R.id.ideaRecycler;
        RecyclerView ideaRecycler = ViewBindings.findChildViewById(rootView, id);
        if (ideaRecycler == null) {
          break missingId;
        }

        id = R.id.ideaScore;
        TextView ideaScore = ViewBindings.findChildViewById(rootView, id);
        if (ideaScore == null) {
          break missingId;
        }

        id = R.id.ideaScoreLabelBottom;
        TextView ideaScoreLabelBottom = ViewBindings.findChildViewById(rootView, id);
        if (ideaScoreLabelBottom == null) {
          break missingId;
        }

        id = R.id.ideaScoreLabelBottom2;
        TextView ideaScoreLabelBottom2 = ViewBindings.findChildViewById(rootView, id);
        if (ideaScoreLabelBottom2 == null) {
          break missingId;
        }

        id = R.id.ideaStatisticsBtn;
        LinearLayout ideaStatisticsBtn = ViewBindings.findChildViewById(rootView, id);
        if (ideaStatisticsBtn == null) {
          break missingId;
        }

        id = R.id.ideaTopBtn;
        LinearLayout ideaTopBtn = ViewBindings.findChildViewById(rootView, id);
        if (ideaTopBtn == null) {
          break missingId;
        }

        id = R.id.ideaYourIdeaLabel;
        TextView ideaYourIdeaLabel = ViewBindings.findChildViewById(rootView, id);
        if (ideaYourIdeaLabel == null) {
          break missingId;
        }

        id = R.id.ideeScoreLabelTop;
        TextView ideeScoreLabelTop = ViewBindings.findChildViewById(rootView, id);
        if (ideeScoreLabelTop == null) {
          break missingId;
        }

        // The include view is found like any other child and then wrapped by
        // TemplateHeaderBinding.bind before the remaining checks run, so any failure inside that
        // call surfaces before middleGuide and later views are checked.
        id = R.id.include;
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include == null) {
          break missingId;
        }
        TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

        id = R.id.middleGuide;
        Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
        if (middleGuide == null) {
          break missingId;
        }

        id = R.id.points_catalog_image_btn;
        ImageView pointsCatalogImageBtn = ViewBindings.findChildViewById(rootView, id);
        if (pointsCatalogImageBtn == null) {
          break missingId;
        }

        id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        // The root gets no lookup and no null check: it is the view passed in, cast to
        // RelativeLayout, which throws ClassCastException if the layout's root is some other type.
        RelativeLayout root = (RelativeLayout) rootView;

        id = R.id.scoreMiddleDiv;
        View scoreMiddleDiv = ViewBindings.findChildViewById(rootView, id);
        if (scoreMiddleDiv == null) {
          break missingId;
        }

        id = R.id.scoreMiddleDiv3;
        View scoreMiddleDiv3 = ViewBindings.findChildViewById(rootView, id);
        if (scoreMiddleDiv3 == null) {
          break missingId;
        }

        id = R.id.statistics_image_btn;
        ImageView statisticsImageBtn = ViewBindings.findChildViewById(rootView, id);
        if (statisticsImageBtn == null) {
          break missingId;
        }

        id = R.id.topGuide;
        Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
        if (topGuide == null) {
          break missingId;
        }

        id = R.id.top_idea_image_btn;
        ImageView topIdeaImageBtn = ViewBindings.findChildViewById(rootView, id);
        if (topIdeaImageBtn == null) {
          break missingId;
        }

        // Reached only when all lookups succeeded; rootView is cast again and passed as both
        // rootView and root.
        return new ActivityMainIdeasBinding((RelativeLayout) rootView, btnStart, container,
            goToIdeasDescription, guideline4, headerContainer, ideaImageBtn, ideaMiddleLabel,
            ideaMyIdeasBtn, ideaPointsCatalogBtn, ideaRecycler, ideaScore, ideaScoreLabelBottom,
            ideaScoreLabelBottom2, ideaStatisticsBtn, ideaTopBtn, ideaYourIdeaLabel, ideeScoreLabelTop,
            binding_include, middleGuide, pointsCatalogImageBtn, refreshLayout, root,
            scoreMiddleDiv, scoreMiddleDiv3, statisticsImageBtn, topGuide, topIdeaImageBtn);
      }
      // getResourceName gives package:type/name form. A missing ideaRecycler would be reported as
      // mx.evrirel.audimexico:id/ideaRecycler.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
