/*
 * Shows the rows of a scanned document split into errors and successes, and lets the user submit
 * the document to the server. A caller launches it through startActivity, which packs the document
 * parameters into a Bundle. onCreate then calls initView, which reads them back, styles the title
 * bar and sorts the JSON rows held in Contances into two lists. The submit button sends the stored
 * parameters through PDNetWork.confirms and closes the screen with result 2 or 1 depending on the
 * reply. The rescan button and the back icon close it with result 0.
 */
package com.dralaria.firingmanager.pandian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.adapter.CodeResultErrorAdapter;
import com.dralaria.firingmanager.pandian.adapter.CodeResultSucessAdapter;
import com.dralaria.firingmanager.pandian.util.Contances;
import com.dralaria.firingmanager.pandian.util.PDNetWork;
import com.dralaria.firingmanager.pandian.util.Utils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EqualCodeResult extends Activity {
    /**
     * Success rows, keyed spm, ggxh, sl, ywsl, spbm, djh, ckbm and baseUrl; built only in
     * initView.
     */
    public List<HashMap<String, String>> infos = null;
    /**
     * Error rows, each holding the code under wytm and the server message under errmsg.
     */
    public List<HashMap<String, String>> infoserror = null;
    private CodeResultErrorAdapter creAdapter;
    private CodeResultSucessAdapter crsAdapter;
    private Button btn_code;
    private Button btn_submit;
    private ListView error_list;
    private ListView sucess_list;

    /**
     * These six values are copied out of the launching Bundle in initView and sent unchanged to
     * PDNetWork.confirms on submit.
     */
    private String baseUrl;  //webservice地址
    private String djh;  // 单据号
    private String czry;  // 操作员
    private String wddm;  //网点代码
    private String type; //并单类型
    private String ckbm; //仓库编码

    /**
     * Every value goes into a single Bundle under the key result_list, which initView reads back;
     * request code 1 lets the caller tell this screen's results (0, 1 or 2) apart in
     * onActivityResult.
     */
    public static void startActivity(Activity activity, String djh, String czry, String wddm, String type, String ckbm,
                                     String baseUrl, String bgcolor) {
        Intent intent = new Intent(activity, EqualCodeResult.class);
        Bundle bundle = new Bundle();
        bundle.putString("bgcolor", bgcolor);
        bundle.putString("baseUrl", baseUrl);
        bundle.putString("djh", djh);
        bundle.putString("czry", czry);
        bundle.putString("wddm", wddm);
        bundle.putString("type", type);
        bundle.putString("ckbm", ckbm);
        intent.putExtra("result_list", bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equal_result);
        // initView fills the parameter fields that the submit handler reads later, when the button
        // is tapped.
        initView();
        btn_code = (Button) findViewById(R.id.btn_code);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result 0 hands control back to the caller to scan again without submitting.
                EqualCodeResult.this.setResult(0);
                EqualCodeResult.this.finish();  //重新扫码
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap for which Utils.isFastClick returns true sends no request.
                if (Utils.isFastClick()) {
                    return;
                }
                PDNetWork.confirms(baseUrl, wddm, type, djh, ckbm, czry, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        super.onSuccess(i, headers, s);
                        try {
                            // Only the outer "(" and ")" are removed before parsing, so a reply
                            // wrapped in parentheses parses as plain JSON and its values keep
                            // theirs.
                            JSONObject jo = new JSONObject(s.replaceAll("^\\(|\\)$", ""));
                            JSONArray ja = jo.getJSONArray("ResponseData");
                            // An empty ResponseData array does nothing: no message, no result, and
                            // the screen stays open.
                            if (ja.length() > 0) {
                                // Exactly ok in the first element's returnstr1 means success and
                                // result 2; any other text is shown in a dialog, and tapping its
                                // button sets result 1 and closes the screen.
                                if (ja.getJSONObject(0).getString("returnstr1").equals("ok")) {
                                    setResult(2);
                                    Toast.makeText(EqualCodeResult.this, "提交成功！", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    new AlertDialog.Builder(EqualCodeResult.this).setTitle("提示").setMessage
                                            (ja.getJSONObject(0).getString("returnstr1")).setPositiveButton("返回", new
                                            DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    setResult(1);
                                                    finish();
                                                }
                                            }).show();
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not the expected JSON is only logged; the user sees
                            // no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        super.onFailure(throwable, s);
                        // The screen stays open, so the user can tap submit again.
                        Toast.makeText(EqualCodeResult.this, "提交失败,网络异常", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    // 组合listview数据
    @SuppressWarnings({"unchecked", "rawtypes"})
	private void initView() {
        // Runs once from onCreate: reads the launch parameters, sets up the title bar, then turns
        // the shared JSON into the two row lists before any adapter is created.
        LinearLayout titleView = (LinearLayout) findViewById(R.id.result_title_view);
        infos = new ArrayList<HashMap<String, String>>();
        infoserror = new ArrayList<HashMap<String, String>>();
        Intent intent = getIntent();
        // The rows come from the shared Contances instance, not from the Intent, so it must
        // already hold a JSON object with an arry array when this screen starts.
        String bzwlxxString = Contances.getInstance().data;

        String bgcolor = intent.getBundleExtra("result_list").getString("bgcolor");
        baseUrl = intent.getBundleExtra("result_list").getString("baseUrl");
        djh = intent.getBundleExtra("result_list").getString("djh");
        czry = intent.getBundleExtra("result_list").getString("czry");
        wddm = intent.getBundleExtra("result_list").getString("wddm");
        type = intent.getBundleExtra("result_list").getString("type");
        ckbm = intent.getBundleExtra("result_list").getString("ckbm");

        // bgcolor must be a string that Color.parseColor accepts, such as #f7f7f7.
        titleView.setBackgroundColor(Color.parseColor(bgcolor));
        TextView tvview = (TextView) findViewById(R.id.result_title);
        tvview.setText("提交结果");
        ImageView ivView = (ImageView) findViewById(R.id.result_left_title);
        // Only the light #f7f7f7 background keeps the layout's default title color and back icon;
        // any other color switches both to white.
        if (!bgcolor.equals("#f7f7f7")) {
            tvview.setTextColor(Color.parseColor("#FFFFFF"));
            ivView.setImageResource(R.drawable.back_white);
        }
        ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon acts like the rescan button and returns result 0.
                EqualCodeResult.this.setResult(0);
                finish();
            }
        });


        try {
            // On a JSONException the loop stops, any rows already added are kept, and the error is
            // printed.
            JSONArray barr = new JSONObject(bzwlxxString).getJSONArray("arry");
            if (barr.length() != 0) {
                for (int i = 0; i < barr.length(); i++) {

                    // A row with a non-empty returnstr8 is an error row: its returnstr2 is shown
                    // as the code and its returnstr8 as the message.
                    if (!(barr.getJSONObject(i).getString("returnstr8")).equals("")) {
                        HashMap hmWymm = new HashMap();
                        hmWymm.put("wytm", barr.getJSONObject(i).getString("returnstr2"));
                        hmWymm.put("errmsg", barr.getJSONObject(i).getString("returnstr8"));
                        infoserror.add(hmWymm);
                    } else {
                        // Row 0 always counts; a later row counts only when its returnstr9 differs
                        // from the row just before it, even if that row is an error row, so only
                        // adjacent repeats collapse: returnstr9 values A, A, B, A give three
                        // success rows A, B, A.
                        if (i == 0) {
                            HashMap hm = new HashMap();
                            hm.put("spm", barr.getJSONObject(i).getString("returnstr3"));
                            hm.put("ggxh", barr.getJSONObject(i).getString("returnstr4"));
                            hm.put("sl", barr.getJSONObject(i).getString("returnstr10"));
                            hm.put("ywsl", barr.getJSONObject(i).getString("returnstr11"));
                            hm.put("spbm", barr.getJSONObject(i).getString("returnstr9"));
                            hm.put("djh",barr.getJSONObject(i).getString("returnstr12"));
                            hm.put("ckbm",barr.getJSONObject(i).getString("returnstr13"));
                            hm.put("baseUrl", baseUrl);
                            infos.add(hm);
                        } else {
                            if (!barr.getJSONObject(i).getString("returnstr9").equals(barr.getJSONObject(i - 1).getString("returnstr9"))) {
                                HashMap hm = new HashMap();
                                hm.put("spm", barr.getJSONObject(i).getString("returnstr3"));
                                hm.put("ggxh", barr.getJSONObject(i).getString("returnstr4"));
                                hm.put("sl", barr.getJSONObject(i).getString("returnstr10"));
                                hm.put("ywsl", barr.getJSONObject(i).getString("returnstr11"));
                                hm.put("spbm", barr.getJSONObject(i).getString("returnstr9"));
                                hm.put("djh",barr.getJSONObject(i).getString("returnstr12"));
                                hm.put("ckbm",barr.getJSONObject(i).getString("returnstr13"));
                                hm.put("baseUrl", baseUrl);
                                infos.add(hm);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        error_list = (ListView) findViewById(R.id.result_list_error);
        sucess_list = (ListView) findViewById(R.id.result_list_sucess);

        creAdapter = new CodeResultErrorAdapter(this);
        crsAdapter = new CodeResultSucessAdapter(this);

        // With no error rows the error list is hidden; the success list gets its adapter even when
        // infos is empty.
        if (infoserror.size() == 0) {
            error_list.setVisibility(View.GONE);
        } else {
            error_list.setAdapter(creAdapter);
        }
        sucess_list.setAdapter(crsAdapter);
    }
}
