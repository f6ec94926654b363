/*
 * Gives typed access to the views of the password-recovery screen, built from the
 * security_recovery_password_layout resource. The inflate overloads create the view tree and hand
 * it to bind. bind looks up the six required children by id, one after another, and stops at the
 * first one that is missing. getRoot returns the ConstraintLayout that contains them.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class SecurityRecoveryPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHaveCode;

  @NonNull
  public final Button btnSendRecoveryPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialToolbar tbrRecoveryPassword;

  @NonNull
  public final TextInputLayout txtLayoutRecoveryEmail;

  @NonNull
  public final TextInputEditText txtRecoveryEmail;

  /**
   * Reached only from bind, after every view has been found.
   */
  private SecurityRecoveryPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHaveCode,
      @NonNull Button btnSendRecoveryPassword,
      @NonNull ImageView logo,
      @NonNull MaterialToolbar tbrRecoveryPassword,
      @NonNull TextInputLayout txtLayoutRecoveryEmail,
      @NonNull TextInputEditText txtRecoveryEmail) {
    this.rootView = rootView;
    this.btnHaveCode = btnHaveCode;
    this.btnSendRecoveryPassword = btnSendRecoveryPassword;
    this.logo = logo;
    this.tbrRecoveryPassword = tbrRecoveryPassword;
    this.txtLayoutRecoveryEmail = txtLayoutRecoveryEmail;
    this.txtRecoveryEmail = txtRecoveryEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityRecoveryPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityRecoveryPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params. Attaching is left to the next
    // lines, so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.security_recovery_password_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityRecoveryPasswordLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the failure path below can name the missing view.
    int id;
    // Any missing view breaks out of this block. The return is reached only when all six lookups
    // succeeded.
    missingId: {
      id = R.id.btnHaveCode;
      Button btnHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveCode == null) {
        break missingId;
      }
      id = R.id.btnSendRecoveryPassword;
      Button btnSendRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRecoveryPassword == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.tbrRecoveryPassword;
      MaterialToolbar tbrRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbrRecoveryPassword == null) {
        break missingId;
      }
      id = R.id.txtLayoutRecoveryEmail;
      TextInputLayout txtLayoutRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutRecoveryEmail == null) {
        break missingId;
      }
      id = R.id.txtRecoveryEmail;
      TextInputEditText txtRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtRecoveryEmail == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SecurityRecoveryPasswordLayoutBinding((ConstraintLayout) rootView, btnHaveCode, btnSendRecoveryPassword, logo, tbrRecoveryPassword, txtLayoutRecoveryEmail, txtRecoveryEmail);
    }
    // Converts the id into its full resource name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
