/*
 * Binds the my_file_messenger_layout resource, a ConstraintLayout root with a card, an image, a
 * RelativeLayout, a TextView and an included layout wrapped in a RibbonPdfBinding. inflate creates
 * the tree and delegates to bind. bind resolves each view by id in declaration order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class MyFileMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImageTo;

  @NonNull
  public final ImageView imgTo;

  @NonNull
  public final RelativeLayout pdfRibbonTo;

  /**
   * Unlike the other fields, this is a binding object, not a view; the ribbon's own views are
   * reached through it.
   */
  @NonNull
  public final RibbonPdfBinding ribbonTo;

  @NonNull
  public final TextView txtDateToMessage;

  private MyFileMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImageTo,
      @NonNull ImageView imgTo,
      @NonNull RelativeLayout pdfRibbonTo,
      @NonNull RibbonPdfBinding ribbonTo,
      @NonNull TextView txtDateToMessage) {
    this.rootView = rootView;
    this.cardImageTo = cardImageTo;
    this.imgTo = imgTo;
    this.pdfRibbonTo = pdfRibbonTo;
    this.ribbonTo = ribbonTo;
    this.txtDateToMessage = txtDateToMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFileMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFileMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if asked for, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_file_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFileMessengerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardImageTo;
      MaterialCardView cardImageTo = ViewBindings.findChildViewById(rootView, id);
      if (cardImageTo == null) {
        break missingId;
      }
      id = R.id.imgTo;
      ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }
      id = R.id.pdfRibbonTo;
      RelativeLayout pdfRibbonTo = ViewBindings.findChildViewById(rootView, id);
      if (pdfRibbonTo == null) {
        break missingId;
      }
      id = R.id.ribbonTo;
      // ribbonTo is looked up as a plain View because its typed wrapper is built from it on the
      // next line by RibbonPdfBinding.bind.
      View ribbonTo = ViewBindings.findChildViewById(rootView, id);
      if (ribbonTo == null) {
        break missingId;
      }
      // The nested binding is built before txtDateToMessage is looked up, so it is created even on
      // a path that later throws for that id.
      RibbonPdfBinding binding_ribbonTo = RibbonPdfBinding.bind(ribbonTo);
      id = R.id.txtDateToMessage;
      TextView txtDateToMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDateToMessage == null) {
        break missingId;
      }
      return new MyFileMessengerLayoutBinding((ConstraintLayout) rootView, cardImageTo, imgTo, pdfRibbonTo, binding_ribbonTo, txtDateToMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
