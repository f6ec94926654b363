/*
 * Binds the views of the security verification code layout to typed fields, so callers reach them
 * without their own lookups. Either of the two inflate methods inflates the layout and ends in
 * bind, or bind can be handed a root that is already inflated. bind looks up ten child ids in a
 * fixed order and builds the object only when every one is found; otherwise it throws, naming the
 * first id it could not find. Once built, every field is final and stays tied to the same view
 * instances.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class SecurityVerificationCodeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied root to
   * CoordinatorLayout after all lookups succeed, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextView lblNameAvatar;

  @NonNull
  public final TextView lblVerificationCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialToolbar tbrVerificationCode;

  @NonNull
  public final TextInputEditText txtCodeVerification;

  @NonNull
  public final TextInputLayout txtCodeVerificationLayout;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputLayout txtPasswordLayout;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private SecurityVerificationCodeLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnChangePassword,
      @NonNull TextView lblNameAvatar, @NonNull TextView lblVerificationCode,
      @NonNull ImageView logo, @NonNull MaterialToolbar tbrVerificationCode,
      @NonNull TextInputEditText txtCodeVerification,
      @NonNull TextInputLayout txtCodeVerificationLayout,
      @NonNull TextInputEditText txtPassword, @NonNull TextInputLayout txtPasswordLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChangePassword = btnChangePassword;
    this.lblNameAvatar = lblNameAvatar;
    this.lblVerificationCode = lblVerificationCode;
    this.logo = logo;
    this.tbrVerificationCode = tbrVerificationCode;
    this.txtCodeVerification = txtCodeVerification;
    this.txtCodeVerificationLayout = txtCodeVerificationLayout;
    this.txtPassword = txtPassword;
    this.txtPasswordLayout = txtPasswordLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and stays
   * detached.
   */
  @NonNull
  public static SecurityVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static SecurityVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches by hand below. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then search
    // the wrong view. Passing parent still lets the root take layout params generated by that
    // parent.
    View root = inflater.inflate(R.layout.security_verification_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityVerificationCodeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.lblNameAvatar;
      TextView lblNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAvatar == null) {
        break missingId;
      }

      id = R.id.lblVerificationCode;
      TextView lblVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (lblVerificationCode == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tbrVerificationCode;
      MaterialToolbar tbrVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tbrVerificationCode == null) {
        break missingId;
      }

      id = R.id.txtCodeVerification;
      TextInputEditText txtCodeVerification = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeVerification == null) {
        break missingId;
      }

      id = R.id.txtCodeVerificationLayout;
      TextInputLayout txtCodeVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeVerificationLayout == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPasswordLayout;
      TextInputLayout txtPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new SecurityVerificationCodeLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          btnChangePassword, lblNameAvatar, lblVerificationCode, logo, tbrVerificationCode,
          txtCodeVerification, txtCodeVerificationLayout, txtPassword, txtPasswordLayout);
    }
    // id still holds the last id tried, which is the missing one. If btnChangePassword and logo
    // were both absent, the block stops at btnChangePassword, because appBarLayout was checked
    // first and found, so the message names btnChangePassword. getResourceName turns the integer
    // id into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
