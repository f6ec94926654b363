/*
 * Binds the developer_set_api_sheet resource, rooted in a CoordinatorLayout, to typed fields:
 * three buttons, a plain decoration view, a bottom-sheet drag handle, a LinearLayout, four
 * MaterialSwitch toggles, a text view, three AutoCompleteTextView inputs, four TextInputLayout
 * fields and a nested EmptyLayoutBinding for an included layout. The inflate overloads inflate the
 * layout detached, attach it only if asked, and call bind. bind resolves the views in declaration
 * order and builds the nested binding as soon as its included view is found. It throws with the
 * resource name of the first id that is absent, so a returned binding has every field set.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class DeveloperSetApiSheetBinding implements ViewBinding {
/**
 * Root handed back by getRoot; typed as CoordinatorLayout because bind casts the supplied view to
 * that class.
 */
@NonNull private final CoordinatorLayout rootView;

@NonNull public final Button btnClean;

@NonNull public final Button btnContinue;

@NonNull public final Button btnReset;

/**
 * Typed only as View, so any view class carrying this id satisfies the lookup.
 */
@NonNull public final View decorationHeader;

@NonNull public final BottomSheetDragHandleView handle;

/**
 * Nested binding created by EmptyLayoutBinding.bind over the view found with id includeEmpty.
 */
@NonNull public final EmptyLayoutBinding includeEmpty;

@NonNull public final LinearLayout infoScholarship;

@NonNull public final MaterialSwitch switchPersistent;

@NonNull public final MaterialSwitch switchRawURL;

@NonNull public final MaterialSwitch switchSaveURL;

@NonNull public final MaterialSwitch switchSkipVerification;

@NonNull public final TextView textView;

/**
 * The three service inputs here are AutoCompleteTextView, unlike the TextInputEditText fields of
 * the same names in DeveloperSetApiLayoutBinding, so code meant to handle both layouts has to use
 * a common supertype such as EditText.
 */
@NonNull public final AutoCompleteTextView txtServiceBI;

@NonNull public final TextInputLayout txtServiceBILayout;

@NonNull public final AutoCompleteTextView txtServiceCore;

@NonNull public final TextInputLayout txtServiceCoreLayout;

@NonNull public final TextInputLayout txtServiceLayout;

@NonNull public final AutoCompleteTextView txtServiceSM;

/**
 * Private; only bind constructs instances, after every lookup has succeeded.
 */
private DeveloperSetApiSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClean,
    @NonNull Button btnContinue, @NonNull Button btnReset, @NonNull View decorationHeader,
    @NonNull BottomSheetDragHandleView handle, @NonNull EmptyLayoutBinding includeEmpty,
    @NonNull LinearLayout infoScholarship, @NonNull MaterialSwitch switchPersistent,
    @NonNull MaterialSwitch switchRawURL, @NonNull MaterialSwitch switchSaveURL,
    @NonNull MaterialSwitch switchSkipVerification, @NonNull TextView textView,
    @NonNull AutoCompleteTextView txtServiceBI, @NonNull TextInputLayout txtServiceBILayout,
    @NonNull AutoCompleteTextView txtServiceCore, @NonNull TextInputLayout txtServiceCoreLayout,
    @NonNull TextInputLayout txtServiceLayout, @NonNull AutoCompleteTextView txtServiceSM) {
  this.rootView = rootView;
  this.btnClean = btnClean;
  this.btnContinue = btnContinue;
  this.btnReset = btnReset;
  this.decorationHeader = decorationHeader;
  this.handle = handle;
  this.includeEmpty = includeEmpty;
  this.infoScholarship = infoScholarship;
  this.switchPersistent = switchPersistent;
  this.switchRawURL = switchRawURL;
  this.switchSaveURL = switchSaveURL;
  this.switchSkipVerification = switchSkipVerification;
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
public CoordinatorLayout getRoot() {
  return rootView;
}

@NonNull
public static DeveloperSetApiSheetBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent, so no parent layout parameters are applied and the view is not attached.
  return inflate(inflater, null, false);
}

@NonNull
public static DeveloperSetApiSheetBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the sheet's own root, which bind needs to cast; with true
  // the inflater would return parent instead.
  View root = inflater.inflate(R.layout.developer_set_api_sheet, parent, false);
  if (attachToParent) {
    // Needs a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DeveloperSetApiSheetBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // The order of the steps decides which id is named when several views are absent; if both
  // btnClean and handle are missing, the message names btnClean because its lookup runs first.
  missingId: {
    id = R.id.btnClean;
    Button btnClean = ViewBindings.findChildViewById(rootView, id);
    if (btnClean == null) {
      break missingId;
    }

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

    id = R.id.decorationHeader;
    View decorationHeader = ViewBindings.findChildViewById(rootView, id);
    if (decorationHeader == null) {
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
    // Built before the remaining lookups, so anything thrown by this nested bind ends the method
    // even if later views are missing too.
    EmptyLayoutBinding binding_includeEmpty = EmptyLayoutBinding.bind(includeEmpty);

    id = R.id.infoScholarship;
    LinearLayout infoScholarship = ViewBindings.findChildViewById(rootView, id);
    if (infoScholarship == null) {
      break missingId;
    }

    id = R.id.switchPersistent;
    MaterialSwitch switchPersistent = ViewBindings.findChildViewById(rootView, id);
    if (switchPersistent == null) {
      break missingId;
    }

    id = R.id.switchRawURL;
    MaterialSwitch switchRawURL = ViewBindings.findChildViewById(rootView, id);
    if (switchRawURL == null) {
      break missingId;
    }

    id = R.id.switchSaveURL;
    MaterialSwitch switchSaveURL = ViewBindings.findChildViewById(rootView, id);
    if (switchSaveURL == null) {
      break missingId;
    }

    id = R.id.switchSkipVerification;
    MaterialSwitch switchSkipVerification = ViewBindings.findChildViewById(rootView, id);
    if (switchSkipVerification == null) {
      break missingId;
    }

    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      break missingId;
    }

    id = R.id.txtServiceBI;
    AutoCompleteTextView txtServiceBI = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceBI == null) {
      break missingId;
    }

    id = R.id.txtServiceBILayout;
    TextInputLayout txtServiceBILayout = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceBILayout == null) {
      break missingId;
    }

    id = R.id.txtServiceCore;
    AutoCompleteTextView txtServiceCore = ViewBindings.findChildViewById(rootView, id);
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
    AutoCompleteTextView txtServiceSM = ViewBindings.findChildViewById(rootView, id);
    if (txtServiceSM == null) {
      break missingId;
    }

    // The CoordinatorLayout cast runs last, so a root of another class fails with
    // ClassCastException only after all child lookups pass.
    return new DeveloperSetApiSheetBinding((CoordinatorLayout) rootView, btnClean, btnContinue,
        btnReset, decorationHeader, handle, binding_includeEmpty, infoScholarship, switchPersistent,
        switchRawURL, switchSaveURL, switchSkipVerification, textView, txtServiceBI,
        txtServiceBILayout, txtServiceCore, txtServiceCoreLayout, txtServiceLayout, txtServiceSM);
  }
  // id is the value set just before the failed lookup, giving the message the name of that missing
  // view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
