/*
 * Binds a layout holding a WebView, a download card with an image, and a loading include. inflate
 * builds the tree from R.layout.youtube_play_list_layout and passes it to bind. bind checks five
 * ids in order, wraps the loading include in a LoadLayoutBinding, and throws on the first id it
 * cannot find.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class YoutubePlayListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView imgDownload;

  /**
   * A nested binding rather than a view, so the loading views are reached through includeLoad's
   * own fields.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  /**
   * Held as a typed WebView, so callers can configure and load content without a cast.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private YoutubePlayListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDownload, @NonNull ConstraintLayout clImg,
      @NonNull ImageView imgDownload, @NonNull LoadLayoutBinding includeLoad,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardDownload = cardDownload;
    this.clImg = clImg;
    this.imgDownload = imgDownload;
    this.includeLoad = includeLoad;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; parent only shapes its layout
    // params, and adding happens below if requested.
    View root = inflater.inflate(R.layout.youtube_play_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cardDownload;
      CardView cardDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.clImg;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The include id resolves to the included layout's root, which LoadLayoutBinding.bind turns
      // into the nested binding stored in includeLoad.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new YoutubePlayListLayoutBinding((ConstraintLayout) rootView, cardDownload, clImg,
          imgDownload, binding_includeLoad, webView);
    }
    // Reports the first missing id by resource name. With both clImg and webView absent, the
    // message names clImg, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
