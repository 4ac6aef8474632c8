/*
 * Fills a list of image folders. Each row shows the folder name, the image count followed by a
 * fixed Chinese suffix, and a thumbnail of the folder's first image. Rows reuse inflated views
 * through a holder kept in the view tag.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.ImageFolderInfo;

import app.device.AppManager;

public class FolderAdapter extends BaseListAdapter<ImageFolderInfo> {

    public FolderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder viewHolder;
        // getCount turns a null list into zero rows, so this line is reached only once items has
        // been set.
        ImageFolderInfo imageFolderInfo = items.get(position);
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_gallery_popup_window, parent, false);
            viewHolder = new FolderViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.count = (TextView) convertView.findViewById(R.id.item_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FolderViewHolder) convertView.getTag();
        }

        // Every slash is removed, not only leading ones: "/DCIM/Camera" shows as "DCIMCamera".
        viewHolder.name.setText(imageFolderInfo.getName().replace("/", ""));
        viewHolder.count.setText(imageFolderInfo.getCount() + "张图片");
        AppManager.getImageLoader(3, AppManager.QueueMode.LIFO).loadImage(imageFolderInfo.getFirstImagePath(), viewHolder.icon);

        return convertView;
    }

    public static class FolderViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView count;
    }
}
