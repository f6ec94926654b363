/*
 * Binds the views of the profile_update_bottom_sheet layout to typed fields so callers need no
 * lookups of their own. Either inflate overload leads into bind, which finds each required
 * descendant by id, wraps the included layout in its own EmptyLayoutBinding, and only then calls
 * the private constructor. When a lookup returns null, bind stops at the first failure in its
 * fixed order and throws a NullPointerException naming that id, so a partly filled binding is
 * never returned. The root must be a CoordinatorLayout, which getRoot hands back for display.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ProfileUpdateBottomSheetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the view passed to bind, cast to
   * CoordinatorLayout after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and each is non-null because bind
   * builds no instance when any lookup fails.
   */
  @NonNull
  public final RadioGroup grpRadioGender;

  @NonNull
  public final BottomSheetDragHandleView handle;

  /**
   * A nested binding for the included layout rather than a plain view; the views inside that
   * layout are reached through its fields.
   */
  @NonNull
  public final EmptyLayoutBinding includeEmpty;

  @NonNull
  public final LinearLayout infoCategory;

  @NonNull
  public final RadioButton rdbF;

  @NonNull
  public final RadioButton rdbM;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView titleCategory;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextInputEditText txtCellPhoneProfile;

  @NonNull
  public final TextInputEditText txtDateProfile;

  @NonNull
  public final TextInputEditText txtEmailProfile;

  @NonNull
  public final TextInputEditText txtLastMotherNameProfile;

  @NonNull
  public final TextInputEditText txtLastNameProfile;

  @NonNull
  public final TextInputEditText txtNameProfile;

  @NonNull
  public final TextInputEditText txtPhoneProfile;

  @NonNull
  public final TextInputLayout txtlayoutCellPhoneProfile;

  @NonNull
  public final TextInputLayout txtlayoutDateProfile;

  @NonNull
  public final TextInputLayout txtlayoutEmail;

  @NonNull
  public final TextInputLayout txtlayoutLastMotherNameProfile;

  @NonNull
  public final TextInputLayout txtlayoutLastNameProfile;

  @NonNull
  public final TextInputLayout txtlayoutNameProfile;

  @NonNull
  public final TextInputLayout txtlayoutPhoneProfile;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private ProfileUpdateBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup grpRadioGender, @NonNull BottomSheetDragHandleView handle,
      @NonNull EmptyLayoutBinding includeEmpty, @NonNull LinearLayout infoCategory,
      @NonNull RadioButton rdbF, @NonNull RadioButton rdbM, @NonNull Button save,
      @NonNull TextView titleCategory, @NonNull TextView tvGender,
      @NonNull TextInputEditText txtCellPhoneProfile, @NonNull TextInputEditText txtDateProfile,
      @NonNull TextInputEditText txtEmailProfile, @NonNull TextInputEditText txtLastMotherNameProfile,
      @NonNull TextInputEditText txtLastNameProfile, @NonNull TextInputEditText txtNameProfile,
      @NonNull TextInputEditText txtPhoneProfile,
      @NonNull TextInputLayout txtlayoutCellPhoneProfile,
      @NonNull TextInputLayout txtlayoutDateProfile, @NonNull TextInputLayout txtlayoutEmail,
      @NonNull TextInputLayout txtlayoutLastMotherNameProfile,
      @NonNull TextInputLayout txtlayoutLastNameProfile,
      @NonNull TextInputLayout txtlayoutNameProfile,
      @NonNull TextInputLayout txtlayoutPhoneProfile) {
    this.rootView = rootView;
    this.grpRadioGender = grpRadioGender;
    this.handle = handle;
    this.includeEmpty = includeEmpty;
    this.infoCategory = infoCategory;
    this.rdbF = rdbF;
    this.rdbM = rdbM;
    this.save = save;
    this.titleCategory = titleCategory;
    this.tvGender = tvGender;
    this.txtCellPhoneProfile = txtCellPhoneProfile;
    this.txtDateProfile = txtDateProfile;
    this.txtEmailProfile = txtEmailProfile;
    this.txtLastMotherNameProfile = txtLastMotherNameProfile;
    this.txtLastNameProfile = txtLastNameProfile;
    this.txtNameProfile = txtNameProfile;
    this.txtPhoneProfile = txtPhoneProfile;
    this.txtlayoutCellPhoneProfile = txtlayoutCellPhoneProfile;
    this.txtlayoutDateProfile = txtlayoutDateProfile;
    this.txtlayoutEmail = txtlayoutEmail;
    this.txtlayoutLastMotherNameProfile = txtlayoutLastMotherNameProfile;
    this.txtlayoutLastNameProfile = txtlayoutLastNameProfile;
    this.txtlayoutNameProfile = txtlayoutNameProfile;
    this.txtlayoutPhoneProfile = txtlayoutPhoneProfile;
  }

  /**
   * Returns the same root on every call; pass it to setContentView or a dialog, since the binding
   * itself is not a view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent LayoutParams to resolve
    // against, so the caller sets sizing when the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_update_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding runs after the view is added, so a failed lookup throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ProfileUpdateBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit: any break skips the return and falls to the throw, so
    // lookups run top to bottom and the first missing id is the one reported. If both save and
    // tvGender are absent, the message names save.
    missingId: {
      id = R.id.grpRadioGender;
      // findChildViewById searches rootView's descendants, not rootView itself, and its generic
      // result takes this variable's type, so a view with this id but another class throws
      // ClassCastException here instead of yielding null.
      RadioGroup grpRadioGender = ViewBindings.findChildViewById(rootView, id);
      if (grpRadioGender == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found; if that nested bind throws for
      // a view of its own, none of the later lookups run.
      EmptyLayoutBinding binding_includeEmpty = EmptyLayoutBinding.bind(includeEmpty);

      id = R.id.infoCategory;
      LinearLayout infoCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoCategory == null) {
        break missingId;
      }

      id = R.id.rdbF;
      RadioButton rdbF = ViewBindings.findChildViewById(rootView, id);
      if (rdbF == null) {
        break missingId;
      }

      id = R.id.rdbM;
      RadioButton rdbM = ViewBindings.findChildViewById(rootView, id);
      if (rdbM == null) {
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

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.txtCellPhoneProfile;
      TextInputEditText txtCellPhoneProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtCellPhoneProfile == null) {
        break missingId;
      }

      id = R.id.txtDateProfile;
      TextInputEditText txtDateProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtDateProfile == null) {
        break missingId;
      }

      id = R.id.txtEmailProfile;
      TextInputEditText txtEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailProfile == null) {
        break missingId;
      }

      id = R.id.txtLastMotherNameProfile;
      TextInputEditText txtLastMotherNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtLastMotherNameProfile == null) {
        break missingId;
      }

      id = R.id.txtLastNameProfile;
      TextInputEditText txtLastNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtLastNameProfile == null) {
        break missingId;
      }

      id = R.id.txtNameProfile;
      TextInputEditText txtNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtNameProfile == null) {
        break missingId;
      }

      id = R.id.txtPhoneProfile;
      TextInputEditText txtPhoneProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutCellPhoneProfile;
      TextInputLayout txtlayoutCellPhoneProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutCellPhoneProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutDateProfile;
      TextInputLayout txtlayoutDateProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutDateProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutEmail;
      TextInputLayout txtlayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutEmail == null) {
        break missingId;
      }

      id = R.id.txtlayoutLastMotherNameProfile;
      TextInputLayout txtlayoutLastMotherNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutLastMotherNameProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutLastNameProfile;
      TextInputLayout txtlayoutLastNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutLastNameProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutNameProfile;
      TextInputLayout txtlayoutNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutNameProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutPhoneProfile;
      TextInputLayout txtlayoutPhoneProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutPhoneProfile == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a root of another class throws
      // ClassCastException only when the layout is otherwise complete.
      return new ProfileUpdateBottomSheetBinding((CoordinatorLayout) rootView, grpRadioGender,
          handle, binding_includeEmpty, infoCategory, rdbF, rdbM, save, titleCategory, tvGender,
          txtCellPhoneProfile, txtDateProfile, txtEmailProfile, txtLastMotherNameProfile,
          txtLastNameProfile, txtNameProfile, txtPhoneProfile, txtlayoutCellPhoneProfile,
          txtlayoutDateProfile, txtlayoutEmail, txtlayoutLastMotherNameProfile,
          txtlayoutLastNameProfile, txtlayoutNameProfile, txtlayoutPhoneProfile);
    }
    // id still holds the id of the failed lookup. Example message: "Missing required view with ID:
    // com.norvivel.schoolmanagerteacher:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the single first missing view is named, so fixing it may expose the next one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
