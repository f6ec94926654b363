/*
 * Maps the single required label of the tree_item_layout resource to a typed field. inflate builds
 * the tree and passes its root to bind. bind throws if the label is absent, or otherwise wraps the
 * root and label through the private constructor.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class TreeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblTitleItem;

  private TreeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblTitleItem) {
    this.rootView = rootView;
    this.lblTitleItem = lblTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params. The view is added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tree_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The label is searched beneath rootView, so the root's own id does not satisfy this lookup.
      id = R.id.lblTitleItem;
      TextView lblTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleItem == null) {
        break missingId;
      }

      // The cast happens only after the label is found. A root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new TreeItemLayoutBinding((ConstraintLayout) rootView, lblTitleItem);
    }
    // getResourceName gives "package:type/entry", so the message ends in
    // com.norvivel.schoolmanagerteacher:id/lblTitleItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
