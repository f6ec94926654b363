/*
 * Gives typed access to the address form: eight input fields and eight TextInputLayout views, all
 * found under a LinearLayout root. bind is the only way to get an instance; it looks the sixteen
 * views up in a fixed order and throws on the first absent one, and both inflate methods end in
 * it. Callers read the fields directly, so each field is non-null once the binding exists.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class CardViewAddressLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText txtCity;

  @NonNull
  public final TextInputEditText txtCountry;

  @NonNull
  public final TextInputEditText txtCrosses;

  @NonNull
  public final TextInputEditText txtInteriorNumber;

  @NonNull
  public final TextInputEditText txtOudoorNumber;

  @NonNull
  public final TextInputEditText txtPostalCode;

  /**
   * The state field is an AutoCompleteTextView, unlike the other seven inputs, so it can show a
   * drop-down of suggestions as text is typed.
   */
  @NonNull
  public final AutoCompleteTextView txtState;

  @NonNull
  public final TextInputEditText txtStreet;

  @NonNull
  public final TextInputLayout txtlayouCountry;

  @NonNull
  public final TextInputLayout txtlayouState;

  @NonNull
  public final TextInputLayout txtlayoutCity;

  @NonNull
  public final TextInputLayout txtlayoutCrosses;

  @NonNull
  public final TextInputLayout txtlayoutInteriorNumber;

  @NonNull
  public final TextInputLayout txtlayoutOudoorNumber;

  @NonNull
  public final TextInputLayout txtlayoutPostalCode;

  @NonNull
  public final TextInputLayout txtlayoutStreet;

  /**
   * Private, so every instance comes from bind with all sixteen views already found.
   */
  private CardViewAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText txtCity,
      @NonNull TextInputEditText txtCountry,
      @NonNull TextInputEditText txtCrosses,
      @NonNull TextInputEditText txtInteriorNumber,
      @NonNull TextInputEditText txtOudoorNumber,
      @NonNull TextInputEditText txtPostalCode,
      @NonNull AutoCompleteTextView txtState,
      @NonNull TextInputEditText txtStreet,
      @NonNull TextInputLayout txtlayouCountry,
      @NonNull TextInputLayout txtlayouState,
      @NonNull TextInputLayout txtlayoutCity,
      @NonNull TextInputLayout txtlayoutCrosses,
      @NonNull TextInputLayout txtlayoutInteriorNumber,
      @NonNull TextInputLayout txtlayoutOudoorNumber,
      @NonNull TextInputLayout txtlayoutPostalCode,
      @NonNull TextInputLayout txtlayoutStreet) {
    this.rootView = rootView;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
    this.txtCrosses = txtCrosses;
    this.txtInteriorNumber = txtInteriorNumber;
    this.txtOudoorNumber = txtOudoorNumber;
    this.txtPostalCode = txtPostalCode;
    this.txtState = txtState;
    this.txtStreet = txtStreet;
    this.txtlayouCountry = txtlayouCountry;
    this.txtlayouState = txtlayouState;
    this.txtlayoutCity = txtlayoutCity;
    this.txtlayoutCrosses = txtlayoutCrosses;
    this.txtlayoutInteriorNumber = txtlayoutInteriorNumber;
    this.txtlayoutOudoorNumber = txtlayoutOudoorNumber;
    this.txtlayoutPostalCode = txtlayoutPostalCode;
    this.txtlayoutStreet = txtlayoutStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows the interface's View to LinearLayout.
    return rootView;
  }

  @NonNull
  public static CardViewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes give no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and adds the root by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_view_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the view was attached, so a missing view fails before the
    // caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static CardViewAddressLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can report which
    // lookup failed.
    int id;
    missingId: {
      // Lookups run inputs first and then layouts, so when several views are absent the message
      // names the first in this order. For example, with both txtCity and txtStreet absent, it
      // names txtCity.
      id = R.id.txtCity;
      // findChildViewById searches under each child of the root and returns null if none holds the
      // id or if the root is not a ViewGroup.
      TextInputEditText txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }
      id = R.id.txtCountry;
      TextInputEditText txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }
      id = R.id.txtCrosses;
      TextInputEditText txtCrosses = ViewBindings.findChildViewById(rootView, id);
      if (txtCrosses == null) {
        break missingId;
      }
      id = R.id.txtInteriorNumber;
      TextInputEditText txtInteriorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtInteriorNumber == null) {
        break missingId;
      }
      id = R.id.txtOudoorNumber;
      TextInputEditText txtOudoorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOudoorNumber == null) {
        break missingId;
      }
      id = R.id.txtPostalCode;
      TextInputEditText txtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalCode == null) {
        break missingId;
      }
      id = R.id.txtState;
      // The result is assigned to an AutoCompleteTextView, so a view of another type under this id
      // fails with a ClassCastException.
      AutoCompleteTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }
      id = R.id.txtStreet;
      TextInputEditText txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }
      // The TextInputLayout lookups follow the same pattern, so a layout absent here is reported
      // even though all the inputs were found.
      id = R.id.txtlayouCountry;
      TextInputLayout txtlayouCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtlayouCountry == null) {
        break missingId;
      }
      id = R.id.txtlayouState;
      TextInputLayout txtlayouState = ViewBindings.findChildViewById(rootView, id);
      if (txtlayouState == null) {
        break missingId;
      }
      id = R.id.txtlayoutCity;
      TextInputLayout txtlayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutCity == null) {
        break missingId;
      }
      id = R.id.txtlayoutCrosses;
      TextInputLayout txtlayoutCrosses = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutCrosses == null) {
        break missingId;
      }
      id = R.id.txtlayoutInteriorNumber;
      TextInputLayout txtlayoutInteriorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutInteriorNumber == null) {
        break missingId;
      }
      id = R.id.txtlayoutOudoorNumber;
      TextInputLayout txtlayoutOudoorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutOudoorNumber == null) {
        break missingId;
      }
      id = R.id.txtlayoutPostalCode;
      TextInputLayout txtlayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutPostalCode == null) {
        break missingId;
      }
      id = R.id.txtlayoutStreet;
      TextInputLayout txtlayoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutStreet == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeed; a root that is not a LinearLayout fails
      // this cast.
      return new CardViewAddressLayoutBinding((LinearLayout) rootView, txtCity, txtCountry, txtCrosses, txtInteriorNumber, txtOudoorNumber, txtPostalCode, txtState, txtStreet, txtlayouCountry, txtlayouState, txtlayoutCity, txtlayoutCrosses, txtlayoutInteriorNumber, txtlayoutOudoorNumber, txtlayoutPostalCode, txtlayoutStreet);
    }
    // Runs only after a break. id still holds the failed lookup's id, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException that carries the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
