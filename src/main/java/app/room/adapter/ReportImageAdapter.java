/*
 * Shows an add tile at adapter position 0 followed by the picked report images, so adapter
 * position p shows image p-1. getItemViewType chooses each layout. The add tile calls onAddClick,
 * and image tiles call onImageClick with the image index. The images live in the adapter's own
 * LinkedList copy, which addImages appends to and replaceImages replaces, both refreshing every
 * row.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.lzy.imagepicker.bean.ImageItem;
import com.obleza.liveroom.R;

import java.util.LinkedList;
import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Created in the constructor, so it is never null. Three images give four items, because of
     * the add tile.
     */
    private List<ImageItem> images;
    private ReportImageListener listener;
    private Context context;


    public interface ReportImageListener {
        void onAddClick();

        void onImageClick(int imagePos);

    }

    public ReportImageAdapter(List<ImageItem> images, Context context) {
        this.images = new LinkedList<>();
        this.images.addAll(images);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position 0 is the add button
        if (position != 0) {
            // The add tile needs no bind because its click handler is set when it is created.
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 用于创建ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_IMAGE) {
            View imageView = inflater.inflate(R.layout.report_image_item, parent, false);
            return new ImageViewHolder(imageView);
        } else {
            View imageView = inflater.inflate(R.layout.report_image_add_item, parent, false);
            return new AddImageViewHolder(imageView);
        }
    }

    /**
     * Appends after the existing images. A null argument throws.
     */
    public void addImages(List<ImageItem> images) {
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void replaceImages(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setListener(ReportImageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the only add tile, and every other position holds an image.
        if (position == 0) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.report_img);
        }

        /**
         * Position 2 loads images[1], and a click reports index 1. The listener is read at click
         * time.
         */
        void bind(final int position) {
            ImageLoader.loadImage(context, images.get(position - 1).path, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(position - 1);
                    }
                }
            });
        }
    }

    class AddImageViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Attached once at creation, because the add tile carries no per-position data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }
}
