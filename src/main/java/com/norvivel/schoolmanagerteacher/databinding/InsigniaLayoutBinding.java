/*
 * Binds a list screen layout rooted at a ConstraintLayout to typed fields: an app bar with a
 * toolbar, an add button, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree from
 * R.layout.insignia_layout and defers to bind. bind looks up each required child by id and throws
 * a NullPointerException that names the first one absent. main is not looked up but taken from the
 * root itself, so it is the same object that getRoot() returns.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class InsigniaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAdd;

  /**
   * Same object as rootView, since bind assigns the cast root here instead of searching for a
   * child; any change made through either field affects the whole screen.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  private InsigniaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAdd, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar tbrApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.main = main;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsigniaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsigniaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's own root for bind. With
    // attachToParent true, the later addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.insignia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsigniaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block before the constructor runs, and id keeps the value
    // of that failed lookup for the message below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so the error message can never name main. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      return new InsigniaLayoutBinding((ConstraintLayout) rootView, appBarLayout, btnAdd, main,
          rvList, swipeRefresh, tbrApp);
    }
    // The resource name comes from the id left by the break, for example the name of R.id.rvList
    // when appBarLayout and btnAdd were found but rvList was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
