/*
 * Gives typed access to the cardview_payreceipt layout: a card container and four text views for
 * date, pdf, range and xml, under a LinearLayout root. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the five ids in sequence and stops at the first one
 * missing, whose resource name goes into a NullPointerException. The private constructor sets all
 * fields once. The container is looked up under the same org_type_org_container id and field name
 * as CardviewOrgTypeOrganizationBinding uses.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewPayreceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the shared org_type_org_container id rather than after this layout.
   */
  @NonNull
  public final CardView orgTypeOrgContainer;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payPdf;

  @NonNull
  public final TextView payRange;

  @NonNull
  public final TextView payXml;

  private CardviewPayreceiptBinding(@NonNull LinearLayout rootView,
      @NonNull CardView orgTypeOrgContainer, @NonNull TextView payDate, @NonNull TextView payPdf,
      @NonNull TextView payRange, @NonNull TextView payXml) {
    this.rootView = rootView;
    this.orgTypeOrgContainer = orgTypeOrgContainer;
    this.payDate = payDate;
    this.payPdf = payPdf;
    this.payRange = payRange;
    this.payXml = payXml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast in bind.
    return rootView;
  }

  @NonNull
  public static CardviewPayreceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewPayreceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; attachToParent set to true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.cardview_payreceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewPayreceiptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run container, date, pdf, range, xml, and only the earliest missing id is
      // reported; for example, a layout without pdf or xml reports pdf.
      id = R.id.org_type_org_container;
      CardView orgTypeOrgContainer = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeOrgContainer == null) {
        break missingId;
      }

      id = R.id.pay_date;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      // The pdf and xml entries are plain TextViews, so bind requires text views under these ids,
      // and any other view type throws ClassCastException at this assignment.
      id = R.id.pay_pdf;
      TextView payPdf = ViewBindings.findChildViewById(rootView, id);
      if (payPdf == null) {
        break missingId;
      }

      id = R.id.pay_range;
      TextView payRange = ViewBindings.findChildViewById(rootView, id);
      if (payRange == null) {
        break missingId;
      }

      id = R.id.pay_xml;
      TextView payXml = ViewBindings.findChildViewById(rootView, id);
      if (payXml == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once every child
      // is found.
      return new CardviewPayreceiptBinding((LinearLayout) rootView, orgTypeOrgContainer, payDate,
          payPdf, payRange, payXml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
