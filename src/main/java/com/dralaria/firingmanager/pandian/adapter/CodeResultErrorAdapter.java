/*
 * Lists the error entries of an EqualCodeResult activity, reading its infoserror list directly
 * instead of keeping a copy, so the activity must notify the adapter after changing that list.
 * Each row shows the entry's wytm and errmsg values in red on a white background.
 */
package com.dralaria.firingmanager.pandian.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.activity.EqualCodeResult;

public class CodeResultErrorAdapter extends BaseAdapter{
	private EqualCodeResult context;
	
	public CodeResultErrorAdapter(EqualCodeResult context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return context.infoserror.size();
	}

	@Override
	public Object getItem(int position) {
		return context.infoserror.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Logs the list size at error level on every row bind.
		Log.e("JAY", String.valueOf(context.infoserror.size()));
		ViewHolder holder = null;
		if(convertView == null){
			// Inflated without a parent. The holder is kept as the view's tag so recycled rows
			// skip findViewById.
			convertView = LayoutInflater.from(context).inflate(R.layout.result_list_error_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Colors are set on every bind, so a recycled row always shows red text.
		holder.result_list_code.setTextColor(Color.parseColor("#ff0000"));
		holder.result_list_errmsg.setTextColor(Color.parseColor("#ff0000"));
		holder.result_list_code.setText(context.infoserror.get(position).get("wytm"));
		holder.result_list_errmsg.setText(context.infoserror.get(position).get("errmsg"));
		
		return convertView;
	}
	
	class ViewHolder{
        TextView result_list_code;
        TextView result_list_errmsg;
        public ViewHolder(View view) {  
        	view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        	result_list_code = (TextView)view.findViewById(R.id.result_list_code);
        	result_list_errmsg = (TextView)view.findViewById(R.id.result_list_errmsg);
        }  
    }

}
