/*
 * Binds the my_message_messenger_layout resource, a ConstraintLayout root holding an ImageView and
 * two TextViews, to final public fields. Either inflate overload creates the tree and hands its
 * root to bind. bind checks imgRead, txtDateToMessage and txtTotextMessage in that order and
 * throws a NullPointerException with the first missing id's resource name.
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

public final class MyMessageMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final TextView txtDateToMessage;

  @NonNull
  public final TextView txtTotextMessage;

  private MyMessageMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRead,
      @NonNull TextView txtDateToMessage,
      @NonNull TextView txtTotextMessage) {
    this.rootView = rootView;
    this.imgRead = imgRead;
    this.txtDateToMessage = txtDateToMessage;
    this.txtTotextMessage = txtTotextMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
    // params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching. The explicit addView below does it instead, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_message_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageMessengerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands on the throw after this block with id naming the lookup that failed.
    // Reaching the return means all three views were found.
    missingId: {
      id = R.id.imgRead;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }
      id = R.id.txtDateToMessage;
      TextView txtDateToMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDateToMessage == null) {
        break missingId;
      }
      id = R.id.txtTotextMessage;
      TextView txtTotextMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotextMessage == null) {
        break missingId;
      }
      return new MyMessageMessengerLayoutBinding((ConstraintLayout) rootView, imgRead, txtDateToMessage, txtTotextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
