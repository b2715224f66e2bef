/*
 * Wraps the PDNetWork requests of a barcode stock-check screen and turns each JSON reply into
 * calls on the IEncodeResult listener given to the constructor. Each request method passes an
 * anonymous AsyncHttpResponseHandler. All but Get_PD_info2 forward onStart and onFinish so the
 * listener can bracket the request. The handlers strip the outer parentheses of the reply, read
 * its ResponseData array and report either data or an error text. That listener is the only state,
 * shared by all requests. updateStatus works locally on an existing list, marking items found in
 * the array that a submit returns.
 */
package com.dralaria.firingmanager.pandian.activity;

import android.text.TextUtils;
import android.util.Log;

import com.dralaria.firingmanager.pandian.activity.bean.CodeBean;
import com.dralaria.firingmanager.pandian.activity.codeinterface.IEncodeResult;
import com.dralaria.firingmanager.pandian.util.Contances;
import com.dralaria.firingmanager.pandian.util.PDNetWork;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodePresenter {
    private static final String TAG = "CodePresenter";
    /**
     * Receives every result, error and start/finish callback of every request made by this
     * presenter; set once in the constructor.
     */
    IEncodeResult mResult;

    public CodePresenter(IEncodeResult result) {
        this.mResult = result;
    }

    /**
     * 通过单据号获取到唯一码数据
     */
    public void getExistCode(String pdId, String djh, String ckmc, String ckbm) {
        // ckmc is not sent to the server; it is only used below to label each returned row.
        PDNetWork.getExecCode(pdId, djh,
                ckbm, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Log.d(TAG, "onSuccess: " + response);
                        try {
                            // This removes only the outer "(" and ")" of the reply. For example,
                            // "({...})" becomes "{...}", and parentheses inside values stay.
                            JSONObject object = new JSONObject(response.replaceAll("^\\(|\\)$", ""));
                            // ResponseData is read as text and parsed again into an array, one row
                            // per barcode.
                            JSONArray ResponseData = new JSONArray(object.getString("ResponseData"));
                            JSONObject jsonObject;
                            List<CodeBean> list=new ArrayList<>();
                            for (int k = 0; k < ResponseData.length(); k++) {
                                jsonObject = ResponseData.getJSONObject(k);
                                CodeBean item = new CodeBean();
                                // When ckmc holds the failure text 获取仓库失败, the row gets no
                                // warehouse name, while the document number and warehouse code
                                // labels are always set.
                                if (!ckmc.equals("获取仓库失败")){
                                    item.setCkmc("仓库名称:"+ckmc);
                                }
                                item.setSpbm("单据号:"+djh);
                                item.setSplx("仓库编码:"+ckbm);
                                // returnstr1, returnstr2 and returnstr3 map to the sptm, wymms and
                                // success fields of the row.
                                item.setSptm(jsonObject.getString("returnstr1"));
                                item.setWymms(jsonObject.getString("returnstr2"));
                                item.setSuccess(jsonObject.getString("returnstr3"));
                                list.add(item);
                            }
                            // An empty ResponseData still reports an empty list. A single bad row
                            // throws, and then no list is reported at all.
                            mResult.onDataResult(list);
                        } catch (JSONException e) {
                            mResult.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mResult.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mResult.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        super.onFailure(throwable, s);
                        Log.d(TAG, "onFailure: ");
                        mResult.onError(s);
                    }
                });
    }

    /**
     * 获取单据条码数量
     */
    public void Get_PD_info2(String pdId, String djh, String wddm, String type) {
        PDNetWork.Get_PD_info2(pdId, djh, wddm, type, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Sums the count in returnstr2 over all rows. For example, rows with 3 and 5 give
                // onGetCount(8). getInt also accepts a numeric string such as "5".
                int sum=0;
                try {
                    JSONObject object = new JSONObject(response.replaceAll("^\\(|\\)$", ""));
                    JSONArray ResponseData = new JSONArray(object.getString("ResponseData"));
                    for (int i=0;i<ResponseData.length();i++){
                        JSONObject rowObj=ResponseData.getJSONObject(i);
                        sum+=rowObj.getInt("returnstr2");
                    }
                    mResult.onGetCount(sum);
                } catch (Exception e) {
                    mResult.onError("单据条码数量获取失败，请返回重试:"+e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                Log.d(TAG, "onFailure: "+s);
                mResult.onError("提交失败,网络异常");
            }
        });
    }

    /**
     * Asks the server whether every barcode of the document has its unique-code link set up before
     * submission. It reports onCheckCodeSuccess or onServiceError.
     */
    public void checkCode(String pdId, String djh) {
        PDNetWork.subChecked(pdId, djh, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.d(TAG, "onSuccess: ");
                try {
                    // Drops the first and last character unconditionally, so "(...)" becomes
                    // "...". Unlike the regex used elsewhere, this also cuts a reply that has no
                    // parentheses.
                    String replace = response.substring(1, response.length() - 1);
                    JSONObject data = new JSONObject(replace);
                    JSONArray ResponseData = data.getJSONArray("ResponseData");
                    // With an empty ResponseData, no result callback fires; the listener only sees
                    // onFinish.
                    if (ResponseData.length()!=0) {
                        String returnstr1 = ResponseData.getJSONObject(0).getString("returnstr1");
                        // Only the exact text "true" counts as passed; any other value, including
                        // "TRUE", goes to onServiceError.
                        if (TextUtils.equals(returnstr1,"true")) {
                            mResult.onCheckCodeSuccess();
                        }else {
                            mResult.onServiceError("存在唯一码关系未建立的条码，不能提交，请联系管理人员。");
                        }
                    }
                } catch (Exception e) {
                    mResult.onError("数据处理出现异常，操作失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mResult.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mResult.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                Log.d(TAG, "onFailure: ");
                super.onFailure(throwable, s);
                mResult.onError("提交失败,网络异常:" + throwable.getMessage());
            }
        });
    }

    /**
     * 提交条码
     */
    public void submitWytm(String pdId, String wddm, String type, String djh, String ckbm) {
        PDNetWork.submit(pdId, wddm, type, djh, ckbm, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.d(TAG, "onSuccess: " + response);
                try {
                    JSONObject data = new JSONObject(response.replaceAll("^\\(|\\)$", ""));
                    JSONArray ResponseData = data.getJSONArray("ResponseData");
                    // An empty array leaves Contances untouched and calls no result method.
                    if (ResponseData != null && ResponseData.length() != 0) {
                        // The submitted rows are kept as text in the shared Contances instance,
                        // wrapped as "{arry:[...]}". Each successful submit overwrites the
                        // previous value.
                        Contances.getInstance().data = "{arry:" + ResponseData.toString() + "}";
                        mResult.onCommitSuccess(ResponseData);
                    }
                } catch (JSONException e) {
                    mResult.onError("数据传输出现异常，界面刷新失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                mResult.onError("提交失败,网络异常");
            }

            @Override
            public void onStart() {
                super.onStart();
                mResult.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mResult.onFinish();
            }
        });
    }

    /**
     * 条码匹配
     */
    public void compareCode(String pdId, String wddm, String type, String djh, String code, String ckbm, String ckmc) {
        PDNetWork.exec(pdId, wddm, type, djh, code, ckbm, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.d(TAG, "onSuccess: " + response);
                try {
                    JSONObject data = new JSONObject(response.replaceAll("^\\(|\\)$", ""));
                    // ResponseDetails equal to "yes" later triggers onSelectCodeType for this
                    // code.
                    String sfypzm = data.getString("ResponseDetails");
                    JSONArray ResponseData = data.getJSONArray("ResponseData");
                    // Reads row 0 before checking for success, so an empty ResponseData throws and
                    // ends in onError with the JSON message.
                    String returnstr1 = ResponseData.getJSONObject(0).getString("returnstr1");
                    String mes=ResponseData.getJSONObject(0).getString("returnstr2");
                    // Success is decided by searching the whole raw reply for 验证成功, not by a
                    // single field.
                    if (response.indexOf("验证成功") != -1) {
                        CodeBean item = new CodeBean();
                        item.setCkmc(ckmc);
                        item.setSpbm("单据号:"+djh);
                        item.setSplx("仓库编码:"+ckbm);
                        item.setSptm(code);
                        // A newly matched code starts with success "0". updateStatus sets it to
                        // "1" once a submit reply confirms it.
                        item.setSuccess("0");
                        item.setWymms(mes);
                        if (sfypzm.equals("yes")) {
                            mResult.onSelectCodeType(code);
                        }

                        // A missing unique-code link is reported through onServiceError, but the
                        // item is still passed to onCompareSuccess afterwards.
                        if(mes.indexOf("唯一码关系不存在")!=-1)
                        {
                            mResult.onServiceError("唯一码关系不存在");
                        }
                        mResult.onCompareSuccess(item);
                    }else{
                        // A failed check reaches the listener twice, as a service error and as a
                        // general error, both with returnstr1 appended.
                        mResult.onServiceError("条码验证失败："+returnstr1);
                        mResult.onError("条码验证失败："+returnstr1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mResult.onError(e.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mResult.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mResult.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                Log.d(TAG, "onFailure: ");
                mResult.onError("网络异常，条码写入失败");
            }
        });
    }

    /**
     * 更新条码类型
     */
    public void updateCodeType(String pdId, String djh, String sptm, String lx) {
        PDNetWork.setEqual(pdId, djh, sptm, lx, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                Log.d(TAG, "onSuccess: " + response);

                try {
                    JSONObject data = new JSONObject(response.replaceAll("^\\(|\\)$", ""));
                    String result = data.getString("ResponseDetails");
                    // Only the exact text 失败 counts as a failure; any other ResponseDetails takes
                    // the success message. Both outcomes reach the listener through onError.
                    if (result.equals("失败")) {
                        mResult.onError("更新失败");
                    } else {
                        mResult.onError("条码类型修改成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mResult.onError(e.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mResult.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mResult.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                mResult.onError("网络异常，条码写入失败");
            }
        });
    }

    /**
     * 删除条码
     */
    public void deleteCode(String pdId, String djh, String sptm, final int position) {
        PDNetWork.delete(pdId, djh, sptm, new AsyncHttpResponseHandler() {
            // Overrides the two-argument onSuccess overload, which receives only the status code
            // and the body.
            @Override
            public void onSuccess(int i, String s) {
                Log.d(TAG, "onSuccess: " + s);

                try {
                    JSONObject data = new JSONObject(s.replaceAll("^\\(|\\)$", ""));
                    JSONArray ResponseData = data.getJSONArray("ResponseData");
                    // Any non-empty ResponseData counts as a successful delete. position is passed
                    // back unchanged.
                    if (ResponseData != null && ResponseData.length() > 0) {
                        // sptm and position are passed back so the listener can remove the
                        // matching row from its list.
                        mResult.onDeleteSuccess(sptm, position);
                    } else {
                        mResult.onError("删除失败");
                    }
                } catch (JSONException e) {
                    mResult.onError("删除失败:" + e.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mResult.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mResult.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                // Does not call super and does not log; the listener only gets the fixed message.
                mResult.onError("删除失败,网络异常");
            }
        });
    }

    /**
     * Marks each CodeBean as submitted by scanning the array from both ends inward. Each pass
     * checks row low, then row high, and moves both one step in. A match needs returnstr2 equal to
     * sptm, an empty returnstr8 and returnstr3 "1"; it sets success to "1" and ends the scan for
     * that item. For example, with 5 rows the order is 0, 4, 1, 3, then 2. With 4 rows it is 0, 3,
     * 1, 2. Unmatched items keep their old success value.
     */
    public List<CodeBean> updateStatus(List<CodeBean> datas, JSONArray array) {
        // The same CodeBean objects are changed in place and added to this new list in their
        // original order.
        List<CodeBean> newData = new ArrayList<>(datas.size());
        for (CodeBean code: datas) {
            int low=0;
            // With an empty array, high is -1, so the loop is skipped and every item is copied
            // unchanged.
            int high=array.length()-1;
            while (low<=high){
                try {
                    if (TextUtils.equals(code.getSptm(),array.getJSONObject(low).getString("returnstr2"))&&
                            TextUtils.equals("",array.getJSONObject(low).getString("returnstr8"))&&
                            TextUtils.equals("1",array.getJSONObject(low).getString("returnstr3"))) {
                        code.setSuccess("1");
                    } else {
                        // When the pointers meet on the middle row of an odd-length array, that
                        // row has just been checked, so the scan ends here.
                        if (low==high){
                            break;
                        }
                        if (TextUtils.equals(code.getSptm(),array.getJSONObject(high).getString("returnstr2"))&&
                                TextUtils.equals("",array.getJSONObject(high).getString("returnstr8"))&&
                                TextUtils.equals("1",array.getJSONObject(high).getString("returnstr3"))){
                            code.setSuccess("1");
                        }else {
                            low++;
                            high--;
                            continue;
                        }
                    }
                }catch (Exception e){
                    mResult.onError(e.getMessage());
                    e.printStackTrace();
                }
                // Reached after a match or after an exception. On an exception, onError is
                // reported and the rest of the scan for that item is skipped.
                break;
            }
            newData.add(code);
        }
        return newData;
    }
}
