/*
 * Maps the views of the ticket_update_bottom_sheet_layout resource, whose root is a
 * CoordinatorLayout, to typed final fields. These include the apply and close buttons, the avatar
 * views, the drag handle and four selection fields. Each selection field pairs an
 * AutoCompleteTextView with its TextInputLayout. inflate builds the tree and passes it to bind.
 * bind resolves each required id beneath the root in a fixed order, throws on the first one
 * absent, and otherwise builds the binding through the private constructor. The nested empty
 * layout is exposed as its own binding object, and getRoot returns the root given to bind.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class TicketUpdateBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button close;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Holds a binding for the included empty layout, not the include's view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final EmptyLayoutBinding includeEmpty;

  @NonNull
  public final LinearLayout infoTicket;

  @NonNull
  public final TextView lblNameAvatar;

  @NonNull
  public final TextView lblRoleEmploye;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleTicket;

  /**
   * The dropdown and its enclosing TextInputLayout, in this and the next three pairs, are separate
   * fields found by separate ids. Both views of each pair must be present for bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView txtAgentsDropdown;

  @NonNull
  public final TextInputLayout txtTicketAgentsLayout;

  @NonNull
  public final AutoCompleteTextView txtTicketCategorySelect;

  @NonNull
  public final TextInputLayout txtTicketCategorySelectLayout;

  @NonNull
  public final AutoCompleteTextView txtTicketClassificationSelect;

  @NonNull
  public final TextInputLayout txtTicketClassificationSelectLayout;

  @NonNull
  public final AutoCompleteTextView txtTicketPolicySelect;

  @NonNull
  public final TextInputLayout txtTicketPolicySelectLayout;

  @NonNull
  public final View viewH;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from the same
   * inflated tree.
   */
  private TicketUpdateBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button apply, @NonNull Button close, @NonNull CardView crdvwAvatar,
      @NonNull BottomSheetDragHandleView handle, @NonNull ImageView imgAvatar,
      @NonNull EmptyLayoutBinding includeEmpty, @NonNull LinearLayout infoTicket,
      @NonNull TextView lblNameAvatar, @NonNull TextView lblRoleEmploye,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleTicket,
      @NonNull AutoCompleteTextView txtAgentsDropdown, @NonNull TextInputLayout txtTicketAgentsLayout,
      @NonNull AutoCompleteTextView txtTicketCategorySelect,
      @NonNull TextInputLayout txtTicketCategorySelectLayout,
      @NonNull AutoCompleteTextView txtTicketClassificationSelect,
      @NonNull TextInputLayout txtTicketClassificationSelectLayout,
      @NonNull AutoCompleteTextView txtTicketPolicySelect,
      @NonNull TextInputLayout txtTicketPolicySelectLayout, @NonNull View viewH) {
    this.rootView = rootView;
    this.apply = apply;
    this.close = close;
    this.crdvwAvatar = crdvwAvatar;
    this.handle = handle;
    this.imgAvatar = imgAvatar;
    this.includeEmpty = includeEmpty;
    this.infoTicket = infoTicket;
    this.lblNameAvatar = lblNameAvatar;
    this.lblRoleEmploye = lblRoleEmploye;
    this.linearLayout = linearLayout;
    this.titleTicket = titleTicket;
    this.txtAgentsDropdown = txtAgentsDropdown;
    this.txtTicketAgentsLayout = txtTicketAgentsLayout;
    this.txtTicketCategorySelect = txtTicketCategorySelect;
    this.txtTicketCategorySelectLayout = txtTicketCategorySelectLayout;
    this.txtTicketClassificationSelect = txtTicketClassificationSelect;
    this.txtTicketClassificationSelectLayout = txtTicketClassificationSelectLayout;
    this.txtTicketPolicySelect = txtTicketPolicySelect;
    this.txtTicketPolicySelectLayout = txtTicketPolicySelectLayout;
    this.viewH = viewH;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed to bind. With attachToParent false, the caller is
    // responsible for placing it in a parent.
    return rootView;
  }

  @NonNull
  public static TicketUpdateBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-based layout params and no attachment, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketUpdateBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params. Attaching is
    // done by hand below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.ticket_update_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a tree missing any required id throws here rather than returning a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static TicketUpdateBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id an error reports. For example, if both close and viewH are
      // absent, close is reported, because it is checked second and viewH last.
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Reached only after the include's view is found, so the nested bind is never handed null.
      EmptyLayoutBinding binding_includeEmpty = EmptyLayoutBinding.bind(includeEmpty);

      id = R.id.infoTicket;
      LinearLayout infoTicket = ViewBindings.findChildViewById(rootView, id);
      if (infoTicket == null) {
        break missingId;
      }

      id = R.id.lblNameAvatar;
      TextView lblNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAvatar == null) {
        break missingId;
      }

      id = R.id.lblRoleEmploye;
      TextView lblRoleEmploye = ViewBindings.findChildViewById(rootView, id);
      if (lblRoleEmploye == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.titleTicket;
      TextView titleTicket = ViewBindings.findChildViewById(rootView, id);
      if (titleTicket == null) {
        break missingId;
      }

      id = R.id.txtAgentsDropdown;
      AutoCompleteTextView txtAgentsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentsDropdown == null) {
        break missingId;
      }

      id = R.id.txtTicketAgentsLayout;
      TextInputLayout txtTicketAgentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketAgentsLayout == null) {
        break missingId;
      }

      // Each of these dropdown and layout pairs is checked dropdown first. If both views of the
      // category pair are missing, the message names txtTicketCategorySelect, not its layout.
      id = R.id.txtTicketCategorySelect;
      AutoCompleteTextView txtTicketCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCategorySelect == null) {
        break missingId;
      }

      id = R.id.txtTicketCategorySelectLayout;
      TextInputLayout txtTicketCategorySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCategorySelectLayout == null) {
        break missingId;
      }

      id = R.id.txtTicketClassificationSelect;
      AutoCompleteTextView txtTicketClassificationSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketClassificationSelect == null) {
        break missingId;
      }

      id = R.id.txtTicketClassificationSelectLayout;
      TextInputLayout txtTicketClassificationSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketClassificationSelectLayout == null) {
        break missingId;
      }

      id = R.id.txtTicketPolicySelect;
      AutoCompleteTextView txtTicketPolicySelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketPolicySelect == null) {
        break missingId;
      }

      id = R.id.txtTicketPolicySelectLayout;
      TextInputLayout txtTicketPolicySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketPolicySelectLayout == null) {
        break missingId;
      }

      id = R.id.viewH;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups succeed. A root that is not a
      // CoordinatorLayout then fails with ClassCastException instead of a missing-view message.
      return new TicketUpdateBottomSheetLayoutBinding((CoordinatorLayout) rootView, apply, close,
          crdvwAvatar, handle, imgAvatar, binding_includeEmpty, infoTicket, lblNameAvatar,
          lblRoleEmploye, linearLayout, titleTicket, txtAgentsDropdown, txtTicketAgentsLayout,
          txtTicketCategorySelect, txtTicketCategorySelectLayout, txtTicketClassificationSelect,
          txtTicketClassificationSelectLayout, txtTicketPolicySelect, txtTicketPolicySelectLayout,
          viewH);
    }
    // getResourceName yields "package:type/entry". A missing viewH therefore reports "Missing
    // required view with ID: com.norvivel.schoolmanagerteacher:id/viewH". An id not in these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
