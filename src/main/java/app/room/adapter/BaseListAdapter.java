/*
 * Backs a list-style adapter with a list of items and a layout inflater built from the given
 * context, so subclasses supply only getView. The list can be passed at construction or replaced
 * later through setItems.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基类适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    public Context context;
    public LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.items = items;
        setContext(context);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
