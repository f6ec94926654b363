/*
 * Binds a work schedule item layout to typed fields: two buttons, a CardView and two text labels
 * in a ConstraintLayout root. inflate builds the tree from R.layout.item_workschedule_layout and
 * passes it to bind. bind finds all five required children by id and throws a NullPointerException
 * naming the first one missing. getRoot returns the tree's top view, which the caller must add to
 * a container unless attachToParent was true.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class ItemWorkscheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnCheckOut;

  @NonNull
  public final CardView cvColor;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  private ItemWorkscheduleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheck, @NonNull Button btnCheckOut, @NonNull CardView cvColor,
      @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnCheckOut = btnCheckOut;
    this.cvColor = cvColor;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkscheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkscheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is this item's root, not the parent. A true
    // attachToParent needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.item_workschedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkscheduleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out here, skipping the constructor, and id keeps the value of the
    // view that was not found.
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnCheckOut;
      Button btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.cvColor;
      CardView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The cast expects the root element to be a ConstraintLayout; a different root throws
      // ClassCastException instead of the missing-id error.
      return new ItemWorkscheduleLayoutBinding((ConstraintLayout) rootView, btnCheck, btnCheckOut,
          cvColor, txtTitle, txtType);
    }
    // Lookups run btnCheck, btnCheckOut, cvColor, txtTitle, txtType, so a layout missing both
    // cvColor and txtType reports only cvColor's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
