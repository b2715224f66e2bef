/*
 * Draws a list of strings, one shop_item row per entry, putting each string into the row's
 * shopinfo text view. The adapter keeps the list it was given and reads it on every call, so
 * changes to that list show after the list view redraws.
 */
package com.dralaria.firingmanager.pandian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.activity.EqualCodeActivity;

import java.util.List;

/**
 * Lists the shop lines of the document, one shop_item row each.
 */
public class ShopAdapter extends BaseAdapter {

    private EqualCodeActivity context;
    private List<String> shops;

    public ShopAdapter(EqualCodeActivity context, List<String> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row that the list view hands back for reuse is kept, and a new one is inflated only
        // when there is none. The text is set in both cases, so a reused row never keeps an old
        // shop.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.shopinfo)).setText(shops.get(position));
        return convertView;
    }
}
