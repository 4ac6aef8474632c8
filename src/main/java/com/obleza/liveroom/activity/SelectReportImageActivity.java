package com.obleza.liveroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.obleza.liveroom.R;

import h.f.a.i_2;
import h.j.a.d_2;

import java.util.ArrayList;

public class SelectReportImageActivity extends ImageGridActivity {

    public d_2 imagePicker;
    public ArrayList<ImageItem> selectedImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i_2.j(this)
                .h(true)
                .h("#393A3F")
                .l();
        imagePicker = d_2.t();
    }
    //图片选中的处理
    @Override
    public void a(View view, ImageItem item, int position) {
        CheckBox cb = (SuperCheckBox) view.findViewById(R.id.cb_check);
        View mask = view.findViewById(R.id.mask);
        // The box is flipped first, so the limit check applies only to a tap that turns it on. At
        // selectLimit 9 with 9 entries in selectedImages, that tap is undone and the limit toast
        // shown.
        cb.setChecked(!cb.isChecked());
        selectedImages = imagePicker.m();
        int selectLimit = imagePicker.l();
        if (cb.isChecked() && selectedImages.size() >= selectLimit) {
            Toast.makeText(this, getString(R.string.ip_select_limit, selectLimit), Toast.LENGTH_SHORT).show();
            cb.setChecked(false);
            mask.setVisibility(View.GONE);
        } else {
            imagePicker.a(position, item, cb.isChecked());
            mask.setVisibility(View.VISIBLE);
        }
    }
}
