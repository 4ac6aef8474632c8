/*
 * Shows a grid of images from one folder. Each item is a file name, and the full path is built as
 * folderPath + "/" + name. Grid cells reuse inflated views through a holder kept in the view tag.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obleza.liveroom.R;

import app.device.AppManager;

public class GalleryGridAdapter extends BaseListAdapter<String> {

    public String folderPath;

    public GalleryGridAdapter(Context context, String folderPath) {
        super(context);
        this.folderPath = folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder viewHolder;
        final String fileName = items.get(position);
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_gallery_gridview, parent, false);
            viewHolder = new GalleryViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GalleryViewHolder) convertView.getTag();
        }

        viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder is set first so a recycled cell stops showing its previous image while
        // the new one loads.
        viewHolder.image.setImageResource(R.drawable.legacy_ic_picture_temp);
        // Example: folder "/sdcard/DCIM" and name "a.jpg" load "/sdcard/DCIM/a.jpg"; setFolderPath
        // affects only cells drawn afterwards.
        AppManager.getImageLoader(3, AppManager.QueueMode.LIFO).loadImage(folderPath + "/" + fileName, viewHolder.image);

        return convertView;
    }

    public static class GalleryViewHolder {
        public ImageView image;
    }
}
