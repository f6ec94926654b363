/*
 * Wraps the dialog_menu_options_layout view tree in one object that holds its ConstraintLayout
 * root and six nested item bindings, option1 to option6. Callers either inflate the layout through
 * an inflate overload, which then calls bind, or pass an already inflated view straight to bind.
 * bind looks up the options by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. An instance is therefore only ever built with all six item bindings
 * present.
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

import com.norvivel.schoolmanagerteacher.R;

public final class DialogMenuOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogItemMenuOptionsLayoutBinding option1;

  @NonNull
  public final DialogItemMenuOptionsLayoutBinding option2;

  @NonNull
  public final DialogItemMenuOptionsLayoutBinding option3;

  @NonNull
  public final DialogItemMenuOptionsLayoutBinding option4;

  @NonNull
  public final DialogItemMenuOptionsLayoutBinding option5;

  @NonNull
  public final DialogItemMenuOptionsLayoutBinding option6;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument it passes in.
   */
  private DialogMenuOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogItemMenuOptionsLayoutBinding option1,
      @NonNull DialogItemMenuOptionsLayoutBinding option2,
      @NonNull DialogItemMenuOptionsLayoutBinding option3,
      @NonNull DialogItemMenuOptionsLayoutBinding option4,
      @NonNull DialogItemMenuOptionsLayoutBinding option5,
      @NonNull DialogItemMenuOptionsLayoutBinding option6) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater so the root gets layout params suited to that parent, but
   * attaching is always refused there. The root is added to parent by hand only when
   * attachToParent is true.
   */
  @NonNull
  public static DialogMenuOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuOptionsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // A failed lookup breaks out of this block to the throw below, so the return inside is reached
    // only when all six views were found. If option2 and option5 are both missing, only option2 is
    // reported, because the lookups stop at the first miss.
    missingId: {
      id = R.id.option1;
      View option1;
      option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }
      // The found view is the root of an included item layout. Its children are bound as a
      // DialogItemMenuOptionsLayoutBinding rather than being kept as a bare View.
      DialogItemMenuOptionsLayoutBinding binding_option1 = DialogItemMenuOptionsLayoutBinding.bind(option1);

      id = R.id.option2;
      View option2;
      option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }
      DialogItemMenuOptionsLayoutBinding binding_option2 = DialogItemMenuOptionsLayoutBinding.bind(option2);

      id = R.id.option3;
      View option3;
      option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }
      DialogItemMenuOptionsLayoutBinding binding_option3 = DialogItemMenuOptionsLayoutBinding.bind(option3);

      id = R.id.option4;
      View option4;
      option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }
      DialogItemMenuOptionsLayoutBinding binding_option4 = DialogItemMenuOptionsLayoutBinding.bind(option4);

      id = R.id.option5;
      View option5;
      option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }
      DialogItemMenuOptionsLayoutBinding binding_option5 = DialogItemMenuOptionsLayoutBinding.bind(option5);

      id = R.id.option6;
      View option6;
      option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }
      DialogItemMenuOptionsLayoutBinding binding_option6 = DialogItemMenuOptionsLayoutBinding.bind(option6);

      // The cast needs the view passed to bind to be a ConstraintLayout. Any other root fails here
      // with a ClassCastException instead of the named error below.
      return new DialogMenuOptionsLayoutBinding((ConstraintLayout) rootView, binding_option1, binding_option2,
          binding_option3, binding_option4, binding_option5, binding_option6);
    }
    // getResourceName gives the full name, for example
    // "com.norvivel.schoolmanagerteacher:id/option3", so the message names the entry instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
