/*
 * Maps the views of the tree_group_layout resource to typed final fields. These cover a title
 * label, a collapse image, a parent container and a nested RecyclerView for child rows. inflate
 * builds the tree and passes its root to bind. bind takes the root itself as grpItem and looks up
 * the other required ids beneath it in order. It throws on the first one absent, or otherwise
 * builds the binding through the private constructor.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class TreeGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ConstraintLayout grpParent;

  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final TextView lblTitleGroup;

  /**
   * A RecyclerView inside this layout, so each bound group holds its own list. Its adapter and
   * layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rvChild;

  private TreeGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout grpItem, @NonNull ConstraintLayout grpParent,
      @NonNull ImageView imgCollapse, @NonNull TextView lblTitleGroup,
      @NonNull RecyclerView rvChild) {
    this.rootView = rootView;
    this.grpItem = grpItem;
    this.grpParent = grpParent;
    this.imgCollapse = imgCollapse;
    this.lblTitleGroup = lblTitleGroup;
    this.rvChild = rvChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tree_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeGroupLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.grpParent;
      ConstraintLayout grpParent = ViewBindings.findChildViewById(rootView, id);
      if (grpParent == null) {
        break missingId;
      }

      id = R.id.imgCollapse;
      ImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.lblTitleGroup;
      TextView lblTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleGroup == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      // grpItem and the cast rootView are the same object, passed twice.
      return new TreeGroupLayoutBinding((ConstraintLayout) rootView, grpItem, grpParent, imgCollapse,
          lblTitleGroup, rvChild);
    }
    // For a missing rvChild, this builds "Missing required view with ID:
    // com.norvivel.schoolmanagerteacher:id/rvChild", since getResourceName returns
    // "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
