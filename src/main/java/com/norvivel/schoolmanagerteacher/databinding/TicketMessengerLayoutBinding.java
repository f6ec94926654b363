/*
 * Maps the views of the ticket_messenger_layout resource to typed, final fields, so callers reach
 * them without repeated id lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind looks up each required id beneath that root in a fixed order. If any id is absent
 * it throws; otherwise it hands every view to the private constructor. The nested load layout is
 * exposed as its own binding object, not as a plain view, and getRoot returns the same root that
 * bind received.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class TicketMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View back;

  @NonNull
  public final FloatingActionButton btnSendMessage;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ImageView imgTicketAddAttachFile;

  /**
   * Holds a binding for the included load layout, not the include's view. Reach its inner views
   * through this object.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialToolbar tbrTicketMessenger;

  @NonNull
  public final SwitchMaterial toggleIsPrivate;

  @NonNull
  public final AutoCompleteTextView txtAgentDp;

  @NonNull
  public final TextInputLayout txtAgentList;

  @NonNull
  public final EditText txtInputSendMessenger;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance. That ensures every field refers to a view
   * of one inflated tree.
   */
  private TicketMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View back,
      @NonNull FloatingActionButton btnSendMessage, @NonNull ConstraintLayout commentLayout,
      @NonNull ImageView imgTicketAddAttachFile, @NonNull LoadLayoutBinding includeLoad,
      @NonNull ConstraintLayout loading, @NonNull RecyclerView rvList,
      @NonNull MaterialToolbar tbrTicketMessenger, @NonNull SwitchMaterial toggleIsPrivate,
      @NonNull AutoCompleteTextView txtAgentDp, @NonNull TextInputLayout txtAgentList,
      @NonNull EditText txtInputSendMessenger, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.btnSendMessage = btnSendMessage;
    this.commentLayout = commentLayout;
    this.imgTicketAddAttachFile = imgTicketAddAttachFile;
    this.includeLoad = includeLoad;
    this.loading = loading;
    this.rvList = rvList;
    this.tbrTicketMessenger = tbrTicketMessenger;
    this.toggleIsPrivate = toggleIsPrivate;
    this.txtAgentDp = txtAgentDp;
    this.txtAgentList = txtAgentList;
    this.txtInputSendMessenger = txtInputSendMessenger;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root passed to bind. When the binding was made through inflate with
    // attachToParent false, the caller still has to add it to a parent.
    return rootView;
  }

  @NonNull
  public static TicketMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params without
    // adding the view. Adding happens manually next. attachToParent true with a null parent
    // therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ticket_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree that lacks any required id makes bind throw, so a layout change surfaces
    // here.
    return bind(root);
  }

  @NonNull
  public static TicketMessengerLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The first id not found decides the error. For example, if both rvList and view are absent,
      // the message names rvList, because rvList is checked earlier in this sequence.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      FloatingActionButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.imgTicketAddAttachFile;
      ImageView imgTicketAddAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketAddAttachFile == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // Runs only after the include's view is found, so the nested bind always receives a non-null
      // view.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tbrTicketMessenger;
      MaterialToolbar tbrTicketMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tbrTicketMessenger == null) {
        break missingId;
      }

      id = R.id.toggleIsPrivate;
      SwitchMaterial toggleIsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (toggleIsPrivate == null) {
        break missingId;
      }

      id = R.id.txtAgentDp;
      AutoCompleteTextView txtAgentDp = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentDp == null) {
        break missingId;
      }

      id = R.id.txtAgentList;
      TextInputLayout txtAgentList = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentList == null) {
        break missingId;
      }

      id = R.id.txtInputSendMessenger;
      EditText txtInputSendMessenger = ViewBindings.findChildViewById(rootView, id);
      if (txtInputSendMessenger == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only once every child id has been found.
      return new TicketMessengerLayoutBinding((ConstraintLayout) rootView, appBarLayout, back,
          btnSendMessage, commentLayout, imgTicketAddAttachFile, binding_includeLoad, loading,
          rvList, tbrTicketMessenger, toggleIsPrivate, txtAgentDp, txtAgentList,
          txtInputSendMessenger, view);
    }
    // getResourceName returns "package:type/entry". A missing rvList therefore reads "Missing
    // required view with ID: com.norvivel.schoolmanagerteacher:id/rvList". An id unknown to
    // these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unlike findViewById, which returns null, a missing view throws here, so no field of a
    // returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
