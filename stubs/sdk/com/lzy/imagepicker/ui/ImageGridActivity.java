// Stand-in for lzy ImagePicker's picker screen (com.lzy.imagepicker.ui, not available here): a
// plain grid of the device's images from MediaStore, newest first; taps go to onImageItemClick and
// "Done" returns ImagePicker's selection with result code 1004.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.obleza.liveroom.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final List<ImageItem> images = new ArrayList<>();
    private BaseAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each opening starts with an empty selection; the caller keeps what it got before.
        ImagePicker.getInstance().clearSelectedImages();
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(ImagePicker.getInstance().getSelectedImages()));
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        });
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onImageItemClick(view, images.get(position), position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        new Thread(() -> {
            final List<ImageItem> found = queryImages();
            runOnUiThread(() -> {
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private List<ImageItem> queryImages() {
        List<ImageItem> found = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only a flat list of all images is loaded, with no folder grouping, camera cell or
        // runtime permission request as in the library's own grid.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                found.add(item);
            }
        } catch (RuntimeException e) {
            // No readable media store (no permission or no provider): the grid stays empty.
        }
        return found;
    }

    /** A tap on a cell: flips its box and the picker's selection. */
    public void onImageItemClick(View view, ImageItem item, int position) {
        SuperCheckBox cb = view.findViewById(R.id.cb_check);
        // A tap only flips the box, with no check against ImagePicker's select limit and no
        // preview screen; the library's grid refuses a pick past the limit and, in multi-select
        // mode, opens its preview on an image tap.
        cb.setChecked(!cb.isChecked());
        ImagePicker.getInstance().addSelectedImageItem(position, item, cb.isChecked());
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                View mask = new View(ImageGridActivity.this);
                mask.setId(R.id.mask);
                mask.setBackgroundColor(0x88000000);
                mask.setVisibility(View.GONE);
                cell.addView(mask, new FrameLayout.LayoutParams(cellSize, cellSize));
                SuperCheckBox cb = new SuperCheckBox(ImageGridActivity.this);
                cb.setId(R.id.cb_check);
                // The cell takes the tap, so the box only shows the state.
                cb.setClickable(false);
                cb.setFocusable(false);
                cell.addView(cb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
            }
            ImageItem item = images.get(position);
            boolean selected = ImagePicker.getInstance().getSelectedImages().contains(item);
            ((SuperCheckBox) cell.findViewById(R.id.cb_check)).setChecked(selected);
            cell.findViewById(R.id.mask).setVisibility(selected ? View.VISIBLE : View.GONE);
            if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, item.path,
                        (ImageView) cell.getChildAt(0), cellSize, cellSize);
            }
            return cell;
        }
    }
}
