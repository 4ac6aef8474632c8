// Stand-in for lzy ImagePicker's thumbnail loader hook (com.lzy.imagepicker.loader, not available
// here): the app supplies one, the grid calls it for every cell.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
