/*
 * Binds the developer_set_api_layout resource to typed fields: two buttons, a text view, three
 * TextInputEditText fields and four TextInputLayout fields, all under a ConstraintLayout root.
 * Callers either inflate through one of the two inflate overloads, which end in bind, or call bind
 * on a view they already hold. bind checks each id in turn and throws at the first one missing, so
 * a successful return means every field is non-null.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class DeveloperSetApiLayoutBinding implements ViewBinding {
@NonNull private final ConstraintLayout rootView;

@NonNull public final Button btnContinue;

@NonNull public final Button btnReset;

@NonNull public final TextView textView;

@NonNull public final TextInputEditText txtServiceBI;

@NonNull public final TextInputLayout txtServiceBILayout;

@NonNull public final TextInputEditText txtServiceCore;

@NonNull public final TextInputLayout txtServiceCoreLayout;

@NonNull public final TextInputLayout txtServiceLayout;

@NonNull public final TextInputEditText txtServiceSM;

/**
 * Private, so bind is the only way to get an instance, and it passes only views it has already
 * checked for null.
 */
private DeveloperSetApiLayoutBinding(@NonNull ConstraintLayout rootView,
    @NonNull Button btnContinue, @NonNull Button btnReset, @NonNull TextView textView,
    @NonNull TextInputEditText txtServiceBI, @NonNull TextInputLayout txtServiceBILayout,
    @NonNull TextInputEditText txtServiceCore, @NonNull TextInputLayout txtServiceCoreLayout,
    @NonNull TextInputLayout txtServiceLayout, @NonNull TextInputEditText txtServiceSM) {
  this.rootView = rootView;
  this.btnContinue = btnContinue;
  this.btnReset = btnReset;
  this.textView = textView;
  this.txtServiceBI = txtServiceBI;
  this.txtServiceBILayout = txtServiceBILayout;
  this.txtServiceCore = txtServiceCore;
  this.txtServiceCoreLayout = txtServiceCoreLayout;
  this.txtServiceLayout = txtServiceLayout;
  this.txtServiceSM = txtServiceSM;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static DeveloperSetApiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience form with no parent: the view is inflated without parent layout parameters and
  // left unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DeveloperSetApiLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is false so the layout root, not parent, comes back for bind.
  View root = inflater.inflate(R.layout.developer_set_api_layout, parent, false);
  if (attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DeveloperSetApiLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // Each step assigns id before the lookup so that a break leaves the failing id behind; for
  // example, if only txtServiceCore is absent, the five earlier lookups succeed and the message
  // names txtServiceCore.
  missingId: {
    id = R.id.btnContinue;
    Button btnContinue = ViewBindings.findChildViewById(rootView, id);
    if (btnContinue == null) {
      break missingId;
    }

    id = R.id.btnReset;
    Button btnReset = ViewBindings.findChildViewById(rootView, id);
    if (btnReset == null) {
      break missingId;
    }

    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      break missingId;
    }

    id = R.id.txtServiceBI;
    TextInputEditText txtServiceBI = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceBI == null) {
      break missingId;
    }

    id = R.id.txtServiceBILayout;
    TextInputLayout txtServiceBILayout = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceBILayout == null) {
      break missingId;
    }

    id = R.id.txtServiceCore;
    TextInputEditText txtServiceCore = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceCore == null) {
      break missingId;
    }

    id = R.id.txtServiceCoreLayout;
    TextInputLayout txtServiceCoreLayout = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceCoreLayout == null) {
      break missingId;
    }

    id = R.id.txtServiceLayout;
    TextInputLayout txtServiceLayout = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceLayout == null) {
      break missingId;
    }

    id = R.id.txtServiceSM;
    TextInputEditText txtServiceSM = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceSM == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout, and
    // it runs only after every lookup succeeded.
    return new DeveloperSetApiLayoutBinding((ConstraintLayout) rootView, btnContinue, btnReset,
        textView, txtServiceBI, txtServiceBILayout, txtServiceCore, txtServiceCoreLayout,
        txtServiceLayout, txtServiceSM);
  }
  // getResourceName turns the numeric id into its full resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
