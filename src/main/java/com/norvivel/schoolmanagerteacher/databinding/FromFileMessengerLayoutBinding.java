/*
 * Wraps the layout for an incoming file message, exposing its image card and image, flexbox
 * container, PDF ribbon container, the nested ribbon binding and the date text. Either inflate
 * overload builds the tree from R.layout.from_file_messenger_layout and passes it to bind. bind
 * looks up the children in order, reuses the root as grpFileFrom and wraps the ribbon include in
 * RibbonPdfBinding. It either returns the filled binding or throws, naming the first missing id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class FromFileMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImageFrom;

  /**
   * Holds the root view itself, so grpFileFrom and getRoot() are one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout grpFileFrom;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final FlexboxLayout layoutFlexFrom;

  @NonNull
  public final RelativeLayout pdfRibbon;

  /**
   * Nested binding for the included ribbon, created in bind from the view found under
   * R.id.ribbonFrom.
   */
  @NonNull
  public final RibbonPdfBinding ribbonFrom;

  @NonNull
  public final TextView txtDateFromMessage;

  private FromFileMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImageFrom, @NonNull ConstraintLayout grpFileFrom,
      @NonNull ImageView imgFrom, @NonNull FlexboxLayout layoutFlexFrom,
      @NonNull RelativeLayout pdfRibbon, @NonNull RibbonPdfBinding ribbonFrom,
      @NonNull TextView txtDateFromMessage) {
    this.rootView = rootView;
    this.cardImageFrom = cardImageFrom;
    this.grpFileFrom = grpFileFrom;
    this.imgFrom = imgFrom;
    this.layoutFlexFrom = layoutFlexFrom;
    this.pdfRibbon = pdfRibbon;
    this.ribbonFrom = ribbonFrom;
    this.txtDateFromMessage = txtDateFromMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromFileMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromFileMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. With attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.from_file_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromFileMessengerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardImageFrom;
      MaterialCardView cardImageFrom = ViewBindings.findChildViewById(rootView, id);
      if (cardImageFrom == null) {
        break missingId;
      }

      // Cast, not searched: it runs after cardImageFrom is found. A root that is not a
      // ConstraintLayout throws ClassCastException before imgFrom is looked up.
      ConstraintLayout grpFileFrom = (ConstraintLayout) rootView;

      id = R.id.imgFrom;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.layoutFlexFrom;
      FlexboxLayout layoutFlexFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexFrom == null) {
        break missingId;
      }

      id = R.id.pdfRibbon;
      RelativeLayout pdfRibbon = ViewBindings.findChildViewById(rootView, id);
      if (pdfRibbon == null) {
        break missingId;
      }

      // For example, if every earlier view is found but ribbonFrom is not, id is left at
      // R.id.ribbonFrom, RibbonPdfBinding.bind is skipped and txtDateFromMessage is never
      // searched.
      id = R.id.ribbonFrom;
      View ribbonFrom = ViewBindings.findChildViewById(rootView, id);
      if (ribbonFrom == null) {
        break missingId;
      }
      // Any exception from RibbonPdfBinding.bind propagates from here instead of through the
      // missing-id message below.
      RibbonPdfBinding binding_ribbonFrom = RibbonPdfBinding.bind(ribbonFrom);

      id = R.id.txtDateFromMessage;
      TextView txtDateFromMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFromMessage == null) {
        break missingId;
      }

      return new FromFileMessengerLayoutBinding((ConstraintLayout) rootView, cardImageFrom,
          grpFileFrom, imgFrom, layoutFlexFrom, pdfRibbon, binding_ribbonFrom, txtDateFromMessage);
    }
    // The id that failed is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
