/*
 * Binds a small card layout holding two text views, title and titleSimple. It is built either by
 * inflate from R.layout.year_layout or by bind on an existing view. bind checks the three ids in
 * order and throws on the first one absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class YearLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSimple;

  /**
   * Private, so an instance always carries all three views.
   */
  private YearLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvItem,
      @NonNull TextView title, @NonNull TextView titleSimple) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.title = title;
    this.titleSimple = titleSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.year_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked first, so a missing card is reported before either text view is looked up.
      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSimple;
      TextView titleSimple = ViewBindings.findChildViewById(rootView, id);
      if (titleSimple == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new YearLayoutBinding((ConstraintLayout) rootView, cvItem, title, titleSimple);
    }
    // The failing id is turned into its resource name, e.g. <package>:id/title, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
