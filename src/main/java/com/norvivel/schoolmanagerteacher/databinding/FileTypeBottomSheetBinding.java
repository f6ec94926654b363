/*
 * Wraps the file-type bottom sheet, rooted at a CoordinatorLayout, exposing two cards, a drag
 * handle and a LinearLayout. Inflating from R.layout.file_type_bottom_sheet leads to bind. bind
 * looks up the four children in order and returns the binding, or throws naming the first one it
 * could not find.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class FileTypeBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field exposes the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardFile;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final LinearLayout infoCategory;

  private FileTypeBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardFile, @NonNull MaterialCardView cardImage,
      @NonNull BottomSheetDragHandleView handle, @NonNull LinearLayout infoCategory) {
    this.rootView = rootView;
    this.cardFile = cardFile;
    this.cardImage = cardImage;
    this.handle = handle;
    this.infoCategory = infoCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.file_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTypeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if cardFile is absent, id is still R.id.cardFile when the block is left. The
      // message names it, and cardImage, handle and infoCategory are never searched.
      id = R.id.cardFile;
      MaterialCardView cardFile = ViewBindings.findChildViewById(rootView, id);
      if (cardFile == null) {
        break missingId;
      }

      id = R.id.cardImage;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.infoCategory;
      LinearLayout infoCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoCategory == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException for any other root type, and only
      // after all four lookups have passed.
      return new FileTypeBottomSheetBinding((CoordinatorLayout) rootView, cardFile, cardImage,
          handle, infoCategory);
    }
    // The int id is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
