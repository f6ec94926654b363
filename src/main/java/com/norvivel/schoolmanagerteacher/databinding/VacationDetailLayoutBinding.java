/*
 * Binds the vacation detail screen. inflate builds vacation_detail_layout, and bind collects
 * sixteen views by id: thirteen TextViews, a nested ConstraintLayout, two views bound as plain
 * View, the app bar and the toolbar. Every lookup must succeed before the private constructor
 * runs, so the fields are final and non-null for the binding's life. The class only holds
 * references; nothing in it sets text or visibility, so that is up to whoever receives the
 * binding.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class VacationDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private so callers cannot confuse it with clAvailable, which is
   * also a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout inside the tree, separate from rootView. It is found by its own id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout clAvailable;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableInt;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDays2;

  @NonNull
  public final TextView tvDescTotalDays;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedInt;

  /**
   * Private. Bind is the only caller, so all seventeen references, root included, are known
   * non-null.
   */
  private VacationDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAvailable,
      @NonNull View divider2, @NonNull View divider3, @NonNull MaterialToolbar tbrApp,
      @NonNull TextView tvAvailable, @NonNull TextView tvAvailableInt, @NonNull TextView tvDays,
      @NonNull TextView tvDays2, @NonNull TextView tvDescTotalDays,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription2, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalDays, @NonNull TextView tvUsed, @NonNull TextView tvUsedInt) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAvailable = clAvailable;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.tbrApp = tbrApp;
    this.tvAvailable = tvAvailable;
    this.tvAvailableInt = tvAvailableInt;
    this.tvDays = tvDays;
    this.tvDays2 = tvDays2;
    this.tvDescTotalDays = tvDescTotalDays;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvTitle = tvTitle;
    this.tvTotalDays = tvTotalDays;
    this.tvUsed = tvUsed;
    this.tvUsedInt = tvUsedInt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; parent only provides layout params. When
    // attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.vacation_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Lookups follow the field order. Each result is cast to its variable's type, so a view of
      // the wrong class throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clAvailable;
      // The id must belong to a view below the root. The root's own ConstraintLayout does not
      // stand in for it.
      ConstraintLayout clAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clAvailable == null) {
        break missingId;
      }

      id = R.id.divider2;
      // As plain View, this lookup accepts whatever class the layout gives the view.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvAvailableInt;
      TextView tvAvailableInt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableInt == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDays2;
      TextView tvDays2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDays2 == null) {
        break missingId;
      }

      id = R.id.tvDescTotalDays;
      TextView tvDescTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTotalDays == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tvUsedInt;
      TextView tvUsedInt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedInt == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so bind must be given the layout's
      // top view and not a child such as clAvailable.
      return new VacationDetailLayoutBinding((ConstraintLayout) rootView, appBarLayout, clAvailable,
          divider2, divider3, tbrApp, tvAvailable, tvAvailableInt, tvDays, tvDays2, tvDescTotalDays,
          tvDescription, tvDescription2, tvTitle, tvTotalDays, tvUsed, tvUsedInt);
    }
    // For example, if tvDays2 is missing, the eight lookups before it pass, id stays R.id.tvDays2,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
