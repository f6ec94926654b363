/*
 * Gives typed access to the views of the dialog_item_menu_options_layout resource: a LinearLayout
 * root that holds a CardView and a TextView. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvivel.schoolmanagerteacher.R;

public final class DialogItemMenuOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOption;

  @NonNull
  public final TextView lblOption;

  private DialogItemMenuOptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvOption,
      @NonNull TextView lblOption) {
    this.rootView = rootView;
    this.cvOption = cvOption;
    this.lblOption = lblOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemMenuOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemMenuOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. Attaching is done by
    // hand on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_menu_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemMenuOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the error below can name it.
    missingId: {
      id = R.id.cvOption;
      CardView cvOption = ViewBindings.findChildViewById(rootView, id);
      if (cvOption == null) {
        break missingId;
      }
      id = R.id.lblOption;
      TextView lblOption = ViewBindings.findChildViewById(rootView, id);
      if (lblOption == null) {
        break missingId;
      }
      return new DialogItemMenuOptionsLayoutBinding((LinearLayout) rootView, cvOption, lblOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
