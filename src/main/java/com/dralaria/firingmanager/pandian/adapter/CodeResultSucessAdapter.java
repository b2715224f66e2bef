/*
 * Lists the matched entries of an EqualCodeResult activity straight from its infos list of maps,
 * showing sl, spm, ggxh and ywsl in each row with colors that flag mismatches. Tapping a row shows
 * one shared progress dialog and asks PDNetWork.getPdsl for the row's data using its baseUrl, djh,
 * ckbm and spbm. The ResponseData entries are then shown in an alert. The dialog is dismissed when
 * the request ends, on success or failure.
 */
package com.dralaria.firingmanager.pandian.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.activity.EqualCodeResult;
import com.dralaria.firingmanager.pandian.util.DialogUtils;
import com.dralaria.firingmanager.pandian.util.PDNetWork;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodeResultSucessAdapter extends BaseAdapter{
	private EqualCodeResult context;
	/**
	 * Created on the first tap and reused for every row, so overlapping requests share one dialog.
	 */
	private ProgressDialog dialog;
	
	public CodeResultSucessAdapter(EqualCodeResult context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return context.infos.size();
	}

	@Override
	public Object getItem(int position) {
		return context.infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.result_list_success_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.result_list_sl.setText(context.infos.get(position).get("sl"));
		holder.result_list_name.setText(context.infos.get(position).get("spm"));
		holder.result_list_ggxh.setText(context.infos.get(position).get("ggxh"));
		holder.result_list_ywsl.setText(context.infos.get(position).get("ywsl"));
		// For example, sl 3.00 with ywsl 5.00 turns the quantity red, while 5.00 with 5.00 turns
		// it blue.
		if(!context.infos.get(position).get("sl").equals(context.infos.get(position).get("ywsl"))){
			holder.result_list_sl.setTextColor(Color.parseColor("#ff0000"));
		}else{
			holder.result_list_sl.setTextColor(Color.parseColor("#0066ff"));
		}
		// An empty or 0.00 quantity overrides the color above and paints all four fields red.
		if(context.infos.get(position).get("sl").equals("") || context.infos.get(position).get("sl").equals("0.00")){
			holder.result_list_name.setTextColor(Color.parseColor("#ff0000"));
			holder.result_list_ggxh.setTextColor(Color.parseColor("#ff0000"));
			holder.result_list_sl.setTextColor(Color.parseColor("#ff0000"));
			holder.result_list_ywsl.setTextColor(Color.parseColor("#ff0000"));
		}
		
		// position is final, so each listener fetches the row it was bound for. Rebinding a
		// recycled view replaces its listener.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The second check shows again a dialog that an earlier request left hidden.
				if(dialog==null){
					dialog = DialogUtils.getProgress(context, "数据提交中...");
					dialog.show();
				}
				if(!dialog.isShowing()){
					dialog.show();
				}
				// The four arguments are read from the tapped row's map at click time.
				PDNetWork.getPdsl(
						context.infos.get(position).get("baseUrl"),
						context.infos.get(position).get("djh"), 
						context.infos.get(position).get("ckbm"),
						context.infos.get(position).get("spbm"),
						new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers, String content) {
								super.onSuccess(statusCode, headers, content);
								try {
									// Only the outer parentheses are removed, not any inside values.
									// For example, ({"ResponseData":[]}) becomes
									// {"ResponseData":[]}.
									JSONObject jo = new JSONObject(content.replaceAll("^\\(|\\)$", ""));
									JSONArray ja = jo.getJSONArray("ResponseData");
									if(ja != null && ja.length() >0){
										String description = "";
										// Each entry becomes returnstr2:returnstr1, with \r\n
										// between entries and none after the last. Entries A/1 and
										// B/2 give A:1\r\nB:2.
										for(int i = 0; i< ja.length(); i++){
											if(i!= ja.length()-1){
												description = description + ja.getJSONObject(i).getString("returnstr2")+":"+
														ja.getJSONObject(i).getString("returnstr1")+"\r\n";
											}else{
												description = description + ja.getJSONObject(i).getString("returnstr2")+":"+
														ja.getJSONObject(i).getString("returnstr1");
											}
										}
										// Shown with a title and the joined text only, with no
										// buttons.
										AlertDialog.Builder builder = new AlertDialog.Builder(context);
										builder.setTitle("条码信息");
										builder.setMessage(description);
										builder.show();
									}else{
										// A present but empty ResponseData shows a toast. If the
										// key is missing, getJSONArray throws and the catch shows
										// its own toast.
										Toast.makeText(context, "暂无记录", Toast.LENGTH_SHORT).show();
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(context, "数据处理出现异常，操作失败", Toast.LENGTH_SHORT).show();
								}finally{
									if(dialog!=null&&dialog.isShowing()){
										dialog.dismiss();
									}
								}
							}
							
							@Override
							public void onFailure(Throwable error, String content) {
								// A failed request only closes the dialog and shows no message.
								super.onFailure(error, content);
								if(dialog!=null&&dialog.isShowing()){
									dialog.dismiss();
								}
							}
						});
			}
		});
		return convertView;
	}
	
	class ViewHolder{
        TextView result_list_name;
        TextView result_list_ggxh;
        TextView result_list_sl;
        TextView result_list_ywsl;
        public ViewHolder(View view) {  
        	view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        	result_list_name = (TextView)view.findViewById(R.id.result_list_name);
        	result_list_ggxh = (TextView)view.findViewById(R.id.result_list_ggxh);
        	result_list_sl = (TextView)view.findViewById(R.id.result_list_sl);
        	result_list_ywsl = (TextView)view.findViewById(R.id.result_list_ywsl);
        }  
    }

}
