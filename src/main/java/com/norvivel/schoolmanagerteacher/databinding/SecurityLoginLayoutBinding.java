/*
 * Gives typed access to the views of the login screen, built from the security_login_layout
 * resource, so callers use fields instead of looking views up by id. Both inflate overloads create
 * the view tree and pass it to bind. bind finds each of the ten required children by id, in a
 * fixed order, and creates the instance only when all of them exist. getRoot returns the
 * ConstraintLayout that holds them, which is the view an activity or fragment displays.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivel.schoolmanagerteacher.R;

public final class SecurityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChanfeCodeInstitution;

  @NonNull
  public final Button btnChangeApi;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final Button btnRedirectToRecoveryPassword;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblHelp;

  @NonNull
  public final TextView lblSession;

  @NonNull
  public final TextView lblVersionApp;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText txtUser;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SecurityLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChanfeCodeInstitution,
      @NonNull Button btnChangeApi,
      @NonNull Button btnLogIn,
      @NonNull Button btnRedirectToRecoveryPassword,
      @NonNull ImageView imgLogo,
      @NonNull TextView lblHelp,
      @NonNull TextView lblSession,
      @NonNull TextView lblVersionApp,
      @NonNull TextInputEditText txtPassword,
      @NonNull TextInputEditText txtUser) {
    this.rootView = rootView;
    this.btnChanfeCodeInstitution = btnChanfeCodeInstitution;
    this.btnChangeApi = btnChangeApi;
    this.btnLogIn = btnLogIn;
    this.btnRedirectToRecoveryPassword = btnRedirectToRecoveryPassword;
    this.imgLogo = imgLogo;
    this.lblHelp = lblHelp;
    this.lblSession = lblSession;
    this.lblVersionApp = lblVersionApp;
    this.txtPassword = txtPassword;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything, and the caller adds it, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // parent. The parent is still passed so the root gets layout params for it, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.security_login_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityLoginLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every lookup leaves this labelled block at the first missing view. Reaching the return
    // inside it means all ten were found.
    missingId: {
      id = R.id.btnChanfeCodeInstitution;
      Button btnChanfeCodeInstitution = ViewBindings.findChildViewById(rootView, id);
      if (btnChanfeCodeInstitution == null) {
        break missingId;
      }
      id = R.id.btnChangeApi;
      Button btnChangeApi = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeApi == null) {
        break missingId;
      }
      id = R.id.btnLogIn;
      Button btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }
      id = R.id.btnRedirectToRecoveryPassword;
      Button btnRedirectToRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirectToRecoveryPassword == null) {
        break missingId;
      }
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }
      id = R.id.lblHelp;
      TextView lblHelp = ViewBindings.findChildViewById(rootView, id);
      if (lblHelp == null) {
        break missingId;
      }
      id = R.id.lblSession;
      TextView lblSession = ViewBindings.findChildViewById(rootView, id);
      if (lblSession == null) {
        break missingId;
      }
      id = R.id.lblVersionApp;
      TextView lblVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (lblVersionApp == null) {
        break missingId;
      }
      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }
      id = R.id.txtUser;
      TextInputEditText txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new SecurityLoginLayoutBinding((ConstraintLayout) rootView, btnChanfeCodeInstitution, btnChangeApi, btnLogIn, btnRedirectToRecoveryPassword, imgLogo, lblHelp, lblSession, lblVersionApp, txtPassword, txtUser);
    }
    // Turns the numeric id into its resource name, such as
    // com.norvivel.schoolmanagerteacher:id/txtUser, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
