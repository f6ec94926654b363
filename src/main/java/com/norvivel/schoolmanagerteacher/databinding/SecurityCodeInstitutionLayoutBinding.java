/*
 * Binds the security_code_institution_layout resource to public fields. Its ConstraintLayout root
 * holds a toolbar, a code scanner view, a text input with its layout, a continue button, two
 * images, a label and a scan group. inflate builds the tree and passes its root to bind. bind
 * looks up all nine children by id in declaration order and constructs the binding only when every
 * lookup succeeds. The first absent view stops the search and produces a NullPointerException with
 * that id's resource name; the rest are not checked.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class SecurityCodeInstitutionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout grpScan;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final TextView lblNameAvatar;

  @NonNull
  public final ImageView logo;

  /**
   * This is the scanner view from the com.budiyev.android.codescanner library, found under the
   * resource id scanner_view.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final MaterialToolbar tbrScanCode;

  @NonNull
  public final TextInputEditText txtCodeInstitution;

  /**
   * This is a separate lookup from txtCodeInstitution; nothing here ties the two together beyond
   * both being required.
   */
  @NonNull
  public final TextInputLayout txtCodeInstitutionlayout;

  private SecurityCodeInstitutionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue,
      @NonNull LinearLayout grpScan,
      @NonNull ImageView imgQr,
      @NonNull TextView lblNameAvatar,
      @NonNull ImageView logo,
      @NonNull CodeScannerView scannerView,
      @NonNull MaterialToolbar tbrScanCode,
      @NonNull TextInputEditText txtCodeInstitution,
      @NonNull TextInputLayout txtCodeInstitutionlayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.grpScan = grpScan;
    this.imgQr = imgQr;
    this.lblNameAvatar = lblNameAvatar;
    this.logo = logo;
    this.scannerView = scannerView;
    this.tbrScanCode = tbrScanCode;
    this.txtCodeInstitution = txtCodeInstitution;
    this.txtCodeInstitutionlayout = txtCodeInstitutionlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCodeInstitutionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCodeInstitutionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by hand next and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.security_code_institution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCodeInstitutionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There are nine sequential lookups. With btnContinue missing, id stays R.id.btnContinue and
    // no later view is checked; once that view exists, a later missing one would be reported
    // instead.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.grpScan;
      LinearLayout grpScan = ViewBindings.findChildViewById(rootView, id);
      if (grpScan == null) {
        break missingId;
      }
      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }
      id = R.id.lblNameAvatar;
      TextView lblNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAvatar == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      // The id uses snake_case, scanner_view, while the field is scannerView.
      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }
      id = R.id.tbrScanCode;
      MaterialToolbar tbrScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tbrScanCode == null) {
        break missingId;
      }
      id = R.id.txtCodeInstitution;
      TextInputEditText txtCodeInstitution = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeInstitution == null) {
        break missingId;
      }
      id = R.id.txtCodeInstitutionlayout;
      TextInputLayout txtCodeInstitutionlayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeInstitutionlayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, which throws ClassCastException for another root
      // type.
      return new SecurityCodeInstitutionLayoutBinding((ConstraintLayout) rootView, btnContinue, grpScan, imgQr, lblNameAvatar, logo, scannerView, tbrScanCode, txtCodeInstitution, txtCodeInstitutionlayout);
    }
    // Reached only through a break; getResourceName yields the package:type/name string for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
