/*
 * Holds typed references to the views of profile_field_layout: a LinearLayout root containing a
 * TextInputLayout and a TextInputEditText. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each child by id and throws if either is absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class ProfileFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText txt;

  @NonNull
  public final TextInputLayout txtlayout;

  private ProfileFieldLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText txt,
      @NonNull TextInputLayout txtlayout) {
    this.rootView = rootView;
    this.txt = txt;
    this.txtlayout = txtlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent. The parent
    // only supplies layout parameters here. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.profile_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id before searching, so a break carries the first id not found. If
    // both views are missing, the message names txt and txtlayout is never searched.
    missingId: {
      id = R.id.txt;
      TextInputEditText txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtlayout;
      TextInputLayout txtlayout = ViewBindings.findChildViewById(rootView, id);
      if (txtlayout == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ProfileFieldLayoutBinding((LinearLayout) rootView, txt, txtlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
