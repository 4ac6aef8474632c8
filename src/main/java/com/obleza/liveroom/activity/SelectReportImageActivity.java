/*
 * Extends the image grid picker with a dark status bar and its own click handling, which enforces
 * the picker's selection limit before an item is added to the shared ImagePicker selection.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.obleza.liveroom.R;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;

public class SelectReportImageActivity extends ImageGridActivity {

    public ImagePicker imagePicker;
    public ArrayList<ImageItem> selectedImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#393A3F")
                .init();
        imagePicker = ImagePicker.getInstance();
    }
    //图片选中的处理
    @Override
    public void onImageItemClick(View view, ImageItem item, int position) {
        CheckBox cb = (SuperCheckBox) view.findViewById(R.id.cb_check);
        View mask = view.findViewById(R.id.mask);
        // The box is toggled first and then checked. With a limit of 3 and 3 already selected, a
        // fourth tap turns the box on, sees 3 >= 3, turns it off again and shows the limit toast;
        // any other tap passes the new checked state to addSelectedImageItem.
        cb.setChecked(!cb.isChecked());
        selectedImages = imagePicker.getSelectedImages();
        int selectLimit = imagePicker.getSelectLimit();
        if (cb.isChecked() && selectedImages.size() >= selectLimit) {
            Toast.makeText(this, getString(R.string.ip_select_limit, selectLimit), Toast.LENGTH_SHORT).show();
            cb.setChecked(false);
            mask.setVisibility(View.GONE);
        } else {
            imagePicker.addSelectedImageItem(position, item, cb.isChecked());
            mask.setVisibility(View.VISIBLE);
        }
    }
}
