/*
 * Binds the screen built from update_criteria_layout. inflate creates the tree and passes its root
 * to bind, which finds twelve views by id, one of them an included layout that it wraps in its own
 * LoadLayoutBinding. The result holds the app bar, toolbar, save button, an image, a list, a
 * scroll view, a swipe-refresh container, an autocomplete field and its TextInputLayout as final
 * fields. Callers reach views only through these fields and getRoot, the ConstraintLayout at the
 * top of the tree.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class UpdateCriteriaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView imgAddCriteria;

  /**
   * A nested binding, not a plain view. The included layout's own views are reached through it,
   * and includeLoad.getRoot() returns the included root.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextInputLayout txtCriteriaLayout;

  @NonNull
  public final AutoCompleteTextView txtCriteriaSelect;

  @NonNull
  public final View view;

  /**
   * Private, so an instance exists only after all twelve lookups in bind have succeeded.
   */
  private UpdateCriteriaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabSave,
      @NonNull ImageView imgAddCriteria, @NonNull LoadLayoutBinding includeLoad,
      @NonNull RecyclerView rvList, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar tbrApp,
      @NonNull TextView tvTest, @NonNull TextInputLayout txtCriteriaLayout,
      @NonNull AutoCompleteTextView txtCriteriaSelect, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabSave = fabSave;
    this.imgAddCriteria = imgAddCriteria;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
    this.tvTest = tvTest;
    this.txtCriteriaLayout = txtCriteriaLayout;
    this.txtCriteriaSelect = txtCriteriaSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so parent only supplies layout
    // params. addView is then called on parent, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.update_criteria_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateCriteriaLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup's type comes from its variable. A view found under this id but of another
      // class throws ClassCastException here instead of reaching the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.imgAddCriteria;
      ImageView imgAddCriteria = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCriteria == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // The include is first looked up as a plain View. If it is absent, the error names
      // includeLoad's id, before any nested binding is attempted.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The nested bind runs before rvList and the later lookups, so whatever it does with the
      // included views happens first.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.txtCriteriaLayout;
      TextInputLayout txtCriteriaLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCriteriaLayout == null) {
        break missingId;
      }

      id = R.id.txtCriteriaSelect;
      AutoCompleteTextView txtCriteriaSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtCriteriaSelect == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown even though every child was found.
      return new UpdateCriteriaLayoutBinding((ConstraintLayout) rootView, appBarLayout, fabSave,
          imgAddCriteria, binding_includeLoad, rvList, scrollView, swipeRefresh, tbrApp, tvTest,
          txtCriteriaLayout, txtCriteriaSelect, view);
    }
    // id still holds the last value assigned before the break, which is the first view not found.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
