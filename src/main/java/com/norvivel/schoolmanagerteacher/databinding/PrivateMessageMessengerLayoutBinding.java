/*
 * Gives typed access to the views of private_message_messenger_layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and hand it to bind, which finds each
 * required child by ID and builds the instance through the private constructor. One field,
 * constraintGroupTo, is not looked up at all: bind takes it directly from the root, so it and
 * getRoot() refer to the same view. A missing child makes bind throw NullPointerException naming
 * the first ID not found.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class PrivateMessageMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDialogAddressee;

  /**
   * Always the same object as rootView, so changing it also changes the view returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintGroupTo;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final ImageView imgAddressee;

  @NonNull
  public final ImageView imgRead;

  /**
   * Kept as a plain View because bind assigns it without narrowing to a widget type.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView txtCountAddressee;

  @NonNull
  public final TextView txtDateToMessage;

  @NonNull
  public final TextView txtTitlePrivate;

  @NonNull
  public final TextView txtTotextMessage;

  /**
   * Private, so only bind creates instances, after every required lookup has succeeded.
   */
  private PrivateMessageMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDialogAddressee, @NonNull ConstraintLayout constraintGroupTo,
      @NonNull FlexboxLayout flex, @NonNull ImageView imgAddressee, @NonNull ImageView imgRead,
      @NonNull View lineDivider, @NonNull TextView txtCountAddressee,
      @NonNull TextView txtDateToMessage, @NonNull TextView txtTitlePrivate,
      @NonNull TextView txtTotextMessage) {
    this.rootView = rootView;
    this.cardDialogAddressee = cardDialogAddressee;
    this.constraintGroupTo = constraintGroupTo;
    this.flex = flex;
    this.imgAddressee = imgAddressee;
    this.imgRead = imgRead;
    this.lineDivider = lineDivider;
    this.txtCountAddressee = txtCountAddressee;
    this.txtDateToMessage = txtDateToMessage;
    this.txtTitlePrivate = txtTitlePrivate;
    this.txtTotextMessage = txtTotextMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateMessageMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateMessageMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attaching is done by hand below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.private_message_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateMessageMessengerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found.
    missingId: {
      id = R.id.cardDialogAddressee;
      CardView cardDialogAddressee = ViewBindings.findChildViewById(rootView, id);
      if (cardDialogAddressee == null) {
        break missingId;
      }

      // No search and no change to id: the root itself is used. Because the cast happens here, a
      // root that is not a ConstraintLayout fails with ClassCastException right after the
      // cardDialogAddressee check, before the remaining lookups run.
      ConstraintLayout constraintGroupTo = (ConstraintLayout) rootView;

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.imgAddressee;
      ImageView imgAddressee = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressee == null) {
        break missingId;
      }

      id = R.id.imgRead;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.txtCountAddressee;
      TextView txtCountAddressee = ViewBindings.findChildViewById(rootView, id);
      if (txtCountAddressee == null) {
        break missingId;
      }

      id = R.id.txtDateToMessage;
      TextView txtDateToMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDateToMessage == null) {
        break missingId;
      }

      id = R.id.txtTitlePrivate;
      TextView txtTitlePrivate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePrivate == null) {
        break missingId;
      }

      id = R.id.txtTotextMessage;
      TextView txtTotextMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotextMessage == null) {
        break missingId;
      }

      // The first two view arguments are the same object, cast from rootView twice.
      return new PrivateMessageMessengerLayoutBinding((ConstraintLayout) rootView,
          cardDialogAddressee, constraintGroupTo, flex, imgAddressee, imgRead, lineDivider,
          txtCountAddressee, txtDateToMessage, txtTitlePrivate, txtTotextMessage);
    }
    // Reached only through a break; the resource name of the last ID tried becomes the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
