/*
 * Holds typed references to the views of a bottom-sheet form whose root is a CoordinatorLayout.
 * The form has a drag handle, a LinearLayout, a Button, a TextView, eight input fields and eight
 * TextInputLayouts. inflate inflates profile_update_address_bottom_sheet and passes the root to
 * bind. bind looks up twenty ids in a fixed order, builds the binding only when all are found, and
 * otherwise throws naming the first missing one. Every field is final and assigned once, so a
 * caller holding an instance can use any field without a null check.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class ProfileUpdateAddressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final LinearLayout infoCategory;

  /**
   * Only a reference is held; click handling is up to the code that uses this binding.
   */
  @NonNull
  public final Button save;

  @NonNull
  public final TextView titleCategory;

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
   * The only input typed as AutoCompleteTextView; the other seven are TextInputEditText. Both
   * types extend EditText, so code reading all inputs uniformly can treat them as EditText.
   */
  @NonNull
  public final AutoCompleteTextView txtState;

  @NonNull
  public final TextInputEditText txtStreet;

  /**
   * Callers must use this exact spelling. txtlayouCountry and txtlayouState use the txtlayou
   * prefix, while the other six layout fields use txtlayout.
   */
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
   * Private, so instances come only from bind, after all twenty lookups have succeeded.
   */
  private ProfileUpdateAddressBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDragHandleView handle, @NonNull LinearLayout infoCategory,
      @NonNull Button save, @NonNull TextView titleCategory, @NonNull TextInputEditText txtCity,
      @NonNull TextInputEditText txtCountry, @NonNull TextInputEditText txtCrosses,
      @NonNull TextInputEditText txtInteriorNumber, @NonNull TextInputEditText txtOudoorNumber,
      @NonNull TextInputEditText txtPostalCode, @NonNull AutoCompleteTextView txtState,
      @NonNull TextInputEditText txtStreet, @NonNull TextInputLayout txtlayouCountry,
      @NonNull TextInputLayout txtlayouState, @NonNull TextInputLayout txtlayoutCity,
      @NonNull TextInputLayout txtlayoutCrosses, @NonNull TextInputLayout txtlayoutInteriorNumber,
      @NonNull TextInputLayout txtlayoutOudoorNumber, @NonNull TextInputLayout txtlayoutPostalCode,
      @NonNull TextInputLayout txtlayoutStreet) {
    this.rootView = rootView;
    this.handle = handle;
    this.infoCategory = infoCategory;
    this.save = save;
    this.titleCategory = titleCategory;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpdateAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpdateAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. The parent only
    // supplies layout parameters. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.profile_update_address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUpdateAddressBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is set before each search, so a break leaves it holding the first id not
    // found and later ids are never searched. For example, with txtCity and txtlayoutCity both
    // missing, the message names txtCity.
    missingId: {
      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.infoCategory;
      LinearLayout infoCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoCategory == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleCategory;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      id = R.id.txtCity;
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
      // findChildViewById is generic, so the type here is assumed by this assignment. If the
      // layout holds a different widget type under this id, the assignment fails with
      // ClassCastException.
      AutoCompleteTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtStreet;
      TextInputEditText txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      // All eight TextInputLayout lookups come after the edit fields. A missing layout is
      // therefore reported only once every edit field has been found.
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

      // Arguments must follow the constructor's parameter order. Seven TextInputEditText and eight
      // TextInputLayout parameters sit side by side, so a swapped pair would compile and silently
      // cross the fields. The root must also be a CoordinatorLayout for the cast to succeed.
      return new ProfileUpdateAddressBottomSheetBinding((CoordinatorLayout) rootView, handle,
          infoCategory, save, titleCategory, txtCity, txtCountry, txtCrosses, txtInteriorNumber,
          txtOudoorNumber, txtPostalCode, txtState, txtStreet, txtlayouCountry, txtlayouState,
          txtlayoutCity, txtlayoutCrosses, txtlayoutInteriorNumber, txtlayoutOudoorNumber,
          txtlayoutPostalCode, txtlayoutStreet);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name such
    // as com.norvivel.schoolmanagerteacher:id/txtStreet for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
