/*
 * Shows scanned CodeBean entries for an EqualCodeActivity in reverse order from a private list
 * that setBeans refills, and colors each row by its success status. A tap on a row's delete button
 * passes the reversed list index to the OnDeleteClick set through setResult. Row numbers count
 * from the top, while the data is read from the end.
 */
package com.dralaria.firingmanager.pandian.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.activity.EqualCodeActivity;
import com.dralaria.firingmanager.pandian.activity.OnDeleteClick;
import com.dralaria.firingmanager.pandian.activity.bean.CodeBean;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends BaseAdapter {

    private EqualCodeActivity context;
    private ProgressDialog dialog;
    private OnDeleteClick result;
    /**
     * Owned by the adapter. setBeans clears and refills it, so later changes to the caller's list
     * are not seen until the next setBeans.
     */
    List<CodeBean> mBeans = new ArrayList<CodeBean>();

    public ResultAdapter(EqualCodeActivity context) {
        this.context = context;
    }

    public void setBeans(List<CodeBean> beans) {
        this.mBeans.clear();
        this.mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Must be set before any delete button is tapped, since the click calls it without a null
     * check.
     */
    public void setResult(OnDeleteClick result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With 3 entries in context.infos, position 0 reads mBeans index 2 and position 2 reads
        // index 0.
        final int index = (context.infos.size() - 1) - position;// 倒序显示，最新的条目排在最前
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.result_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CodeBean local = mBeans.get(index);
        String status = local.getSuccess();
        // A non-empty status gives white text. The value true means a green row with delete
        // hidden; any other value means a red row with delete shown.
        if (status != null && !status.equals("")) {
            holder.rowNum.setTextColor(Color.parseColor("#ffffff"));
            holder.shop_code.setTextColor(Color.parseColor("#ffffff"));
            holder.wymms.setTextColor(Color.parseColor("#ffffff"));
            holder.delete.setTextColor(Color.parseColor("#ffffff"));
            if (status.equals("true")) {
                holder.delete.setVisibility(View.GONE);
                convertView.setBackgroundColor(Color.parseColor("#008B00"));
                holder.delete.setBackgroundColor(Color.parseColor("#008B00"));
            } else {
                holder.delete.setVisibility(View.VISIBLE);
                convertView.setBackgroundColor(Color.parseColor("#ff0000"));
                holder.delete.setBackgroundColor(Color.parseColor("#ff0000"));
            }
        } else {
            // With no status yet, the row is white with black text and a red delete label. Every
            // branch sets visibility and colors, so recycled rows are fully reset.
            holder.delete.setVisibility(View.VISIBLE);
            holder.rowNum.setTextColor(Color.parseColor("#000000"));
            holder.shop_code.setTextColor(Color.parseColor("#000000"));
            holder.wymms.setTextColor(Color.parseColor("#000000"));
            holder.delete.setTextColor(Color.parseColor("#FF0000"));
            holder.delete.setBackgroundColor(Color.parseColor("#ffffff"));
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        // Shows position + 1, so the top row is numbered 1 even though it holds the last bean.
        holder.rowNum.setText(String.valueOf(position + 1));
        holder.shop_code.setText(local.getSptm());
        // Set on every row, empty too, so a recycled row drops the text it showed before.
        holder.wymms.setText(local.getWymms());

        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sends index, the position in mBeans, not the displayed row number.
                result.onDelete(index);

            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView shop_code = null;
        private TextView wymms = null;
        private TextView delete = null;
        private TextView rowNum = null;

        public ViewHolder(View view) {
            shop_code = (TextView) view.findViewById(R.id.shop_code);
            wymms = (TextView) view.findViewById(R.id.wymms);
            delete = (Button) view.findViewById(R.id.delete);
            rowNum = (TextView) view.findViewById(R.id.rowNum);
        }
    }

}
