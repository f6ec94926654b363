/*
 * Binds one schedule_item_layout entry: a ConstraintLayout root holding a status chip, a colour
 * card, an option image and three text views. The root is exposed twice, through getRoot and as
 * grpItemSchedule, which bind takes from the root without a lookup. Both inflate overloads end in
 * bind. bind checks the remaining six ids in order, and the first null ends in a
 * NullPointerException carrying that id's resource name.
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

import com.google.android.material.chip.Chip;
import com.norvivel.schoolmanagerteacher.R;

public final class ScheduleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip cpStatus;

  @NonNull
  public final CardView crdColor;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout grpItemSchedule;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  private ScheduleItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Chip cpStatus,
      @NonNull CardView crdColor, @NonNull ConstraintLayout grpItemSchedule,
      @NonNull ImageView imgOption, @NonNull TextView lblDescription, @NonNull TextView lblSubtitle,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.cpStatus = cpStatus;
    this.crdColor = crdColor;
    this.grpItemSchedule = grpItemSchedule;
    this.imgOption = imgOption;
    this.lblDescription = lblDescription;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the ConstraintLayout root is returned and can be cast in bind; attaching
    // later with a null parent throws at addView.
    View root = inflater.inflate(R.layout.schedule_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.cpStatus;
      Chip cpStatus = ViewBindings.findChildViewById(rootView, id);
      if (cpStatus == null) {
        break missingId;
      }

      id = R.id.crdColor;
      CardView crdColor = ViewBindings.findChildViewById(rootView, id);
      if (crdColor == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.crdColor and this step never takes the missing-id path. A
      // root of another type throws ClassCastException at this line instead.
      ConstraintLayout grpItemSchedule = (ConstraintLayout) rootView;

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and grpItemSchedule end up as the same
      // reference.
      return new ScheduleItemLayoutBinding((ConstraintLayout) rootView, cpStatus, crdColor,
          grpItemSchedule, imgOption, lblDescription, lblSubtitle, lblTitle);
    }
    // For example, if crdColor is found and imgOption is missing, id holds R.id.imgOption, because
    // the grpItemSchedule step never touched id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
