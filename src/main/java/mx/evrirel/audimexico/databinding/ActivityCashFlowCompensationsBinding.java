/*
 * Binds the activity_cash_flow_compensations layout, with a RelativeLayout root, to typed fields:
 * a scroll container, an included header, a history row, a RecyclerView, a year Spinner, a
 * Material TabLayout and a summary TextView. Callers get an instance from inflate or from bind
 * with an already inflated root. Every path goes through bind, which checks all seven ids before
 * any instance exists. Once built, the fields are final and non-null, and getRoot always returns
 * the same root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class ActivityCashFlowCompensationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView containerCompesation;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout lnHistoryYear;

  @NonNull
  public final RecyclerView rvCashFlow;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txvYearSummary;

  /**
   * This constructor is private. Only bind calls it, after each view has been found.
   */
  private ActivityCashFlowCompensationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView containerCompesation, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayout lnHistoryYear, @NonNull RecyclerView rvCashFlow,
      @NonNull Spinner spYear, @NonNull TabLayout tabs, @NonNull TextView txvYearSummary) {
    this.rootView = rootView;
    this.containerCompesation = containerCompesation;
    this.include = include;
    this.lnHistoryYear = lnHistoryYear;
    this.rvCashFlow = rvCashFlow;
    this.spYear = spYear;
    this.tabs = tabs;
    this.txvYearSummary = txvYearSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashFlowCompensationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned root is detached and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashFlowCompensationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if requested, added to parent afterwards. That addView
    // call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cash_flow_compensations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashFlowCompensationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. A break therefore leaves it at the first missing view,
    // which is the one reported. If tabs and txvYearSummary were both absent, the message would
    // name tabs.
    missingId: {
      id = R.id.containerCompesation;
      ScrollView containerCompesation = ViewBindings.findChildViewById(rootView, id);
      if (containerCompesation == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header is bound through TemplateHeaderBinding.bind, so it is exposed as a nested
      // binding rather than a raw View.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.lnHistoryYear;
      LinearLayout lnHistoryYear = ViewBindings.findChildViewById(rootView, id);
      if (lnHistoryYear == null) {
        break missingId;
      }

      id = R.id.rvCashFlow;
      RecyclerView rvCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvCashFlow == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txvYearSummary;
      TextView txvYearSummary = ViewBindings.findChildViewById(rootView, id);
      if (txvYearSummary == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityCashFlowCompensationsBinding((RelativeLayout) rootView,
          containerCompesation, binding_include, lnHistoryYear, rvCashFlow, spYear, tabs,
          txvYearSummary);
    }
    // The id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
