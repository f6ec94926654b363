/*
 * Exposes the views of the post_add_actitivity layout as typed fields, including a nested binding
 * for an included layout. inflate creates the tree and passes it to bind, which looks up each
 * required child by ID in field order. The view found at includeLoad is handed to
 * LoadLayoutBinding.bind, so views inside the include are reached through that nested object, not
 * through fields here. Only when every lookup succeeds does bind call the private constructor.
 * Otherwise it throws an exception naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class PostAddActitivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods such as click listeners or visibility are
   * available without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final Chip cpCategory;

  @NonNull
  public final Chip cpPermission;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgLink;

  @NonNull
  public final ImageView imgTicketAddAttachFile;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included
   * layout, and its getRoot() is the include's view.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final TextView lblPostUser;

  @NonNull
  public final TextView lblTitleFiles;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTicketFiles;

  @NonNull
  public final ConstraintLayout sectionHead;

  @NonNull
  public final TextView txtRequirerModerator;

  /**
   * Holds the text being typed; the wrapping TextInputLayout below is bound separately and is
   * where hints and error text are set.
   */
  @NonNull
  public final TextInputEditText txtTicketMessage;

  @NonNull
  public final TextInputLayout txtTicketMessageLayout;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private PostAddActitivityBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull Chip cpCategory, @NonNull Chip cpPermission, @NonNull CardView crdvwAvatar,
      @NonNull FloatingActionButton fabSave, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgLink, @NonNull ImageView imgTicketAddAttachFile,
      @NonNull LoadLayoutBinding includeLoad, @NonNull TextView lblPostUser,
      @NonNull TextView lblTitleFiles, @NonNull ConstraintLayout loading,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTicketFiles,
      @NonNull ConstraintLayout sectionHead, @NonNull TextView txtRequirerModerator,
      @NonNull TextInputEditText txtTicketMessage,
      @NonNull TextInputLayout txtTicketMessageLayout, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.back = back;
    this.cpCategory = cpCategory;
    this.cpPermission = cpPermission;
    this.crdvwAvatar = crdvwAvatar;
    this.fabSave = fabSave;
    this.imgAvatar = imgAvatar;
    this.imgLink = imgLink;
    this.imgTicketAddAttachFile = imgTicketAddAttachFile;
    this.includeLoad = includeLoad;
    this.lblPostUser = lblPostUser;
    this.lblTitleFiles = lblTitleFiles;
    this.loading = loading;
    this.rvList = rvList;
    this.rvTicketFiles = rvTicketFiles;
    this.sectionHead = sectionHead;
    this.txtRequirerModerator = txtRequirerModerator;
    this.txtTicketMessage = txtTicketMessage;
    this.txtTicketMessageLayout = txtTicketMessageLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAddActitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAddActitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_add_actitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAddActitivityBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the exception after the block can name the view that
    // failed.
    int id;
    // A break from any check below jumps past the return to the exception, so the constructor
    // never sees a null view.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cpCategory;
      Chip cpCategory = ViewBindings.findChildViewById(rootView, id);
      if (cpCategory == null) {
        break missingId;
      }

      id = R.id.cpPermission;
      Chip cpPermission = ViewBindings.findChildViewById(rootView, id);
      if (cpPermission == null) {
        break missingId;
      }

      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgLink;
      ImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.imgTicketAddAttachFile;
      ImageView imgTicketAddAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketAddAttachFile == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // Looked up only as a View because its typed children come from the nested bind call that
      // follows.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // Runs LoadLayoutBinding's own checks on the included layout before the later lookups here.
      // Anything it throws is not caught, so it leaves this method directly, and a fault inside
      // the include surfaces before a missing lblPostUser would.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.lblPostUser;
      TextView lblPostUser = ViewBindings.findChildViewById(rootView, id);
      if (lblPostUser == null) {
        break missingId;
      }

      id = R.id.lblTitleFiles;
      TextView lblTitleFiles = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleFiles == null) {
        break missingId;
      }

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

      id = R.id.rvTicketFiles;
      RecyclerView rvTicketFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketFiles == null) {
        break missingId;
      }

      id = R.id.sectionHead;
      ConstraintLayout sectionHead = ViewBindings.findChildViewById(rootView, id);
      if (sectionHead == null) {
        break missingId;
      }

      id = R.id.txtRequirerModerator;
      TextView txtRequirerModerator = ViewBindings.findChildViewById(rootView, id);
      if (txtRequirerModerator == null) {
        break missingId;
      }

      id = R.id.txtTicketMessage;
      TextInputEditText txtTicketMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketMessage == null) {
        break missingId;
      }

      id = R.id.txtTicketMessageLayout;
      TextInputLayout txtTicketMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketMessageLayout == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new PostAddActitivityBinding((ConstraintLayout) rootView, back, cpCategory,
          cpPermission, crdvwAvatar, fabSave, imgAvatar, imgLink, imgTicketAddAttachFile,
          binding_includeLoad, lblPostUser, lblTitleFiles, loading, rvList, rvTicketFiles,
          sectionHead, txtRequirerModerator, txtTicketMessage, txtTicketMessageLayout,
          viewDivider);
    }
    // Converts the last ID tried into a resource name such as <package>:id/viewDivider for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
