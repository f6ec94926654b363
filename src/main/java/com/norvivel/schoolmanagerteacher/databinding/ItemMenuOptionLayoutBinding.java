/*
 * Binds a menu option layout, an image and a title label inside a ConstraintLayout, to typed
 * fields. inflate builds the tree from R.layout.item_menu_option_layout and calls bind. bind takes
 * grpItemMenu from the root itself and looks up imgOption and lblTitle by id. A missing imgOption
 * or lblTitle raises a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class ItemMenuOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the root in bind rather than searched for by id.
   */
  @NonNull
  public final ConstraintLayout grpItemMenu;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView lblTitle;

  private ItemMenuOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout grpItemMenu, @NonNull ImageView imgOption,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.grpItemMenu = grpItemMenu;
    this.imgOption = imgOption;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the item's own root reaches bind. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_menu_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuOptionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken before any id is assigned. The error path still gets an id because every break comes
      // after an id assignment. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup.
      ConstraintLayout grpItemMenu = (ConstraintLayout) rootView;

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ItemMenuOptionLayoutBinding((ConstraintLayout) rootView, grpItemMenu, imgOption,
          lblTitle);
    }
    // Only imgOption or lblTitle can be named here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
