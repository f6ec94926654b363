/*
 * Binds the dialog_add_link_post resource to two TextInputEditText fields and two TextInputLayout
 * fields under a ConstraintLayout root. The inflate overloads inflate the layout detached, attach
 * it only on request, and delegate to bind, which looks up the four views in order and either
 * throws naming the first missing id or returns a binding holding all of them.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class DialogAddLinkPostBinding implements ViewBinding {
@NonNull private final ConstraintLayout rootView;

@NonNull public final TextInputEditText txtAlias;

@NonNull public final TextInputLayout txtAliasLayout;

@NonNull public final TextInputEditText txtLink;

@NonNull public final TextInputLayout txtLinkLayout;

/**
 * Private; instances come only from bind, after all four lookups have passed.
 */
private DialogAddLinkPostBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextInputEditText txtAlias, @NonNull TextInputLayout txtAliasLayout,
    @NonNull TextInputEditText txtLink, @NonNull TextInputLayout txtLinkLayout) {
  this.rootView = rootView;
  this.txtAlias = txtAlias;
  this.txtAliasLayout = txtAliasLayout;
  this.txtLink = txtLink;
  this.txtLinkLayout = txtLinkLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogAddLinkPostBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogAddLinkPostBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays false so the returned view is the layout root; parent, when given, supplies only
  // layout parameters here.
  View root = inflater.inflate(R.layout.dialog_add_link_post, parent, false);
  if (attachToParent) {
    // attachToParent true requires a non-null parent.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogAddLinkPostBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // Example: if txtAlias and txtAliasLayout are found but txtLink is not, the break leaves id at
  // R.id.txtLink, so the thrown message names txtLink.
  missingId: {
    id = R.id.txtAlias;
    TextInputEditText txtAlias = ViewBindings.findChildViewById(rootView, id);
    if (txtAlias == null) {
      break missingId;
    }

    id = R.id.txtAliasLayout;
    TextInputLayout txtAliasLayout = ViewBindings.findChildViewById(rootView, id);
    if (txtAliasLayout == null) {
      break missingId;
    }

    id = R.id.txtLink;
    TextInputEditText txtLink = ViewBindings.findChildViewById(rootView, id);
    if (txtLink == null) {
      break missingId;
    }

    id = R.id.txtLinkLayout;
    TextInputLayout txtLinkLayout = ViewBindings.findChildViewById(rootView, id);
    if (txtLinkLayout == null) {
      break missingId;
    }

    // Casting the root last means a non-ConstraintLayout root fails only once every child view was
    // found.
    return new DialogAddLinkPostBinding((ConstraintLayout) rootView, txtAlias, txtAliasLayout,
        txtLink, txtLinkLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
