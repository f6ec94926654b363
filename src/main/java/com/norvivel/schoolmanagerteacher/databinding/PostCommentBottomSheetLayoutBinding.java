/*
 * Binds the post_comment_bottom_sheet_layout views to typed fields under a CoordinatorLayout root.
 * inflate builds the tree, bind looks up ten children by id in a fixed order, and the private
 * constructor stores them. The first failed lookup stops bind and throws a NullPointerException
 * naming that id. The included empty-state view is stored as an EmptyLayoutBinding, not as a raw
 * view.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class PostCommentBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnSendMessage;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final ConstraintLayout ctsFooter;

  /**
   * Plain View fields: the lookup needs no narrower type, so a view of any class under these ids
   * passes.
   */
  @NonNull
  public final View decorationFooter;

  @NonNull
  public final View decorationHeader;

  @NonNull
  public final BottomSheetDragHandleView handle;

  /**
   * Nested binding for the included empty layout, giving typed access to that layout's own
   * children.
   */
  @NonNull
  public final EmptyLayoutBinding includeEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextInputEditText txtInputSendMessenger;

  @NonNull
  public final TextInputLayout txtlayouttxtInputSendMessenger;

  /**
   * Private and does no checks: only bind calls it, once every lookup has returned a non-null
   * view.
   */
  private PostCommentBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnSendMessage, @NonNull TextView commentsTitle,
      @NonNull ConstraintLayout ctsFooter, @NonNull View decorationFooter,
      @NonNull View decorationHeader, @NonNull BottomSheetDragHandleView handle,
      @NonNull EmptyLayoutBinding includeEmpty, @NonNull RecyclerView rvList,
      @NonNull TextInputEditText txtInputSendMessenger,
      @NonNull TextInputLayout txtlayouttxtInputSendMessenger) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.commentsTitle = commentsTitle;
    this.ctsFooter = ctsFooter;
    this.decorationFooter = decorationFooter;
    this.decorationHeader = decorationHeader;
    this.handle = handle;
    this.includeEmpty = includeEmpty;
    this.rvList = rvList;
    this.txtInputSendMessenger = txtInputSendMessenger;
    this.txtlayouttxtInputSendMessenger = txtlayouttxtInputSendMessenger;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCommentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCommentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes. Attaching happens by hand
    // below so bind receives the root itself, and attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.post_comment_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCommentBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block names the first view that
    // was missing.
    int id;
    // Any break skips the return and lands on the single throw after the block.
    missingId: {
      id = R.id.btnSendMessage;
      FloatingActionButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.commentsTitle;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.ctsFooter;
      ConstraintLayout ctsFooter = ViewBindings.findChildViewById(rootView, id);
      if (ctsFooter == null) {
        break missingId;
      }

      id = R.id.decorationFooter;
      View decorationFooter = ViewBindings.findChildViewById(rootView, id);
      if (decorationFooter == null) {
        break missingId;
      }

      id = R.id.decorationHeader;
      View decorationHeader = ViewBindings.findChildViewById(rootView, id);
      if (decorationHeader == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      // The include is found first as a plain View. EmptyLayoutBinding.bind then binds its
      // children, and the lookups after it run only if that call returns.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_includeEmpty = EmptyLayoutBinding.bind(includeEmpty);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtInputSendMessenger;
      TextInputEditText txtInputSendMessenger = ViewBindings.findChildViewById(rootView, id);
      if (txtInputSendMessenger == null) {
        break missingId;
      }

      id = R.id.txtlayouttxtInputSendMessenger;
      // The stored view must be a TextInputLayout. Another class under this id fails on the cast
      // with a ClassCastException.
      TextInputLayout txtlayouttxtInputSendMessenger = ViewBindings.findChildViewById(rootView, id);
      if (txtlayouttxtInputSendMessenger == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all ten lookups succeed, so a wrong root
      // type ends in a ClassCastException here.
      return new PostCommentBottomSheetLayoutBinding((CoordinatorLayout) rootView, btnSendMessage,
          commentsTitle, ctsFooter, decorationFooter, decorationHeader, handle,
          binding_includeEmpty, rvList, txtInputSendMessenger, txtlayouttxtInputSendMessenger);
    }
    // getResourceName gives the full package:type/entry form, so a missing rvList gives a message
    // ending in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
