// Stand-in for com.stfalcon.imageviewer.loader.ImageLoader (StfalconImageViewer is not served
// here): puts one image of the viewer's list into the view that shows it.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
