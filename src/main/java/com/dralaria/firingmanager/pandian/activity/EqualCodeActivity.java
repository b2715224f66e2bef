/*
 * Collects barcodes for one document (djh) from a hardware scanner or a typed-entry dialog, has
 * the presenter check each code before it joins the list, and lets rows be deleted and the batch
 * submitted. A scan reaches mCodeScanResult, which turns scanning off and calls dealWithScanCode.
 * That method rejects a full list or a duplicate locally and otherwise calls
 * mPresenter.compareCode. The presenter answers through the mIEncodeResult callbacks, which change
 * infos, refresh the adapter and turn scanning back on. The shared state is infos, oldCode, total
 * and canScanning, and initCallBack must run before the presenter and views are built because both
 * read the listeners it creates.
 */
package com.dralaria.firingmanager.pandian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.activity.bean.CodeBean;
import com.dralaria.firingmanager.pandian.activity.codeinterface.CodeScanResult;
import com.dralaria.firingmanager.pandian.activity.codeinterface.DefaultScanner;
import com.dralaria.firingmanager.pandian.activity.codeinterface.IEncodeResult;
import com.dralaria.firingmanager.pandian.activity.codeinterface.ScannerManager;
import com.dralaria.firingmanager.pandian.activity.codeinterface.XiaoBangGuangbo;
import com.dralaria.firingmanager.pandian.adapter.ResultAdapter;
import com.dralaria.firingmanager.pandian.adapter.ShopAdapter;
import com.dralaria.firingmanager.pandian.net.NetBroadcastReceiver;
import com.dralaria.firingmanager.pandian.net.NetObserver;
import com.dralaria.firingmanager.pandian.net.NetUtil;
import com.dralaria.firingmanager.pandian.service.FileDelService;
import com.dralaria.firingmanager.pandian.util.CrashHandler;
import com.dralaria.firingmanager.pandian.util.DialogUtils;
import com.dralaria.firingmanager.pandian.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class EqualCodeActivity extends Activity {

    private static final String TAG = "EqualCodeActivity";
    private TextView countRemindText, totalcountRemind;
    private ListView codeList, shopList;
    private Button barCode, barInput, submit;
    /**
     * Rows shown in codeList. onDataResult refills this list in place, onCompareSuccess appends to
     * it, onDeleteSuccess removes from it, and onCommitSuccess replaces the reference with the
     * presenter's result.
     */
    public List<CodeBean> infos = new ArrayList<>();
    /**
     * Stays null when type is "DHRK"; otherwise it holds the comma-separated shopinfo extra. When
     * it is null or empty, initView hides the shop list.
     */
    public List<String> shopInfos = null;
    private ResultAdapter adapter;
    private ShopAdapter shopAdapter;
    public String baseUrl;
    private String bgColor = "";
    /**
     * The "off" default is overwritten in initIntentData by the "wymLog" extra.
     */
    public String type, djh, wddm, yhmc, czry, ckbm, ckmc, wymgx, wymLog = "off";
    /**
     * Last code that onCompareSuccess accepted, used by dealWithScanCode as a quick duplicate
     * check before the full list search. It is reset to "" when that code is deleted.
     */
    private String oldCode = "";
    /**
     * Expected code count from onGetCount; 0 means no limit is enforced in dealWithScanCode.
     */
    private int total = 0;
    /**
     * Set to false while a scanned code waits for the presenter's answer, so further scans are
     * rejected with an error prompt.
     */
    private boolean canScanning = true;
    ScannerManager mScanManager;
    CodeScanResult mCodeScanResult;
    IEncodeResult mIEncodeResult;
    public CodePresenter mPresenter;
    /**
     * Runs 3 core threads, holds up to 10 queued tasks, and only starts threads 4 to 15 when the
     * queue is full. Those extra threads end after 15 s idle, and once 15 threads are busy and the
     * queue is full the default handler throws RejectedExecutionException.
     */
    ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(3, 15, 15, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10));
    private ProgressDialog mDialog;
    PromptManager mPromptManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_equal_code);
        CrashHandler.getInstance().init(this);
        // Must come before CodePresenter and initView, which read mIEncodeResult, submitClick and
        // mOnDeleteClick; reversing the order would hand them null.
        initCallBack();
        mPromptManager = new PromptManager(this);
        // Also fills bgColor, baseUrl, djh and the other fields, which initView and the presenter
        // calls below need.
        String title = initIntentData();
        initView(bgColor, title);
        mPresenter = new CodePresenter(mIEncodeResult);
        // Registration is undone in onDestroy.
        NetBroadcastReceiver.getInstance(this).registerNetObserver(mNetObserver);
        delServiceStart();
        // Initial load; results come back through the mIEncodeResult callbacks.
        mPresenter.Get_PD_info2(baseUrl, djh, wddm, type);
    }

    private void initCallBack() {
        mCodeScanResult = new CodeScanResult() {
            @Override
            public void onCodeResult(String result) {
                // Every scan is queued with the tag "test" and the current canScanning value,
                // including scans that are about to be rejected.
                mExecutor.execute(new FileThread(result, "test", canScanning));
                // A scan that arrives while the previous code is still waiting for its answer is
                // dropped with an error prompt.
                if (!canScanning) {
                    mPromptManager.prompError();
                    return;
                } else {
                    mPromptManager.promptOk();
                }
                mExecutor.execute(new FileThread("扫码" + result, djh, true));
                // Scanning stays off until a callback turns it back on: onCompareSuccess, the
                // duplicate branch, or a "continue" button in a dialog.
                updateStatus(false);
                dealWithScanCode(result);
            }
        };
        mOnDeleteClick = new OnDeleteClick() {
            @Override
            public void onDelete(final int position) {
                // The code is read now so the dialog can show it, and it is passed with the
                // position to deleteCode.
                final String tm = infos.get(position).getSptm();
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteCode(baseUrl, djh, tm, position);
                        dialog.dismiss();
                    }
                };
                DialogInterface.OnClickListener onCancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                createDialog("是否要删除条码：" + tm, onClickListener, onCancelListener).show();
            }
        };
        submitClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one submit is not sent twice.
                if (Utils.isFastClick()) {
                    return;
                }
                if (infos.size() <= 0) {
                    Toast.makeText(EqualCodeActivity.this, "没有条码不能提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For DHRK1 and DHRK, if any row carries the missing-relation text, the server
                // check runs first and onCheckCodeSuccess then submits. Other types submit
                // directly.
                if (type.equals("DHRK1") || type.equals("DHRK")) {
                    if (allCodesHaveRelation()) {
                        submitWytm();
                    } else {
                        mPresenter.checkCode(baseUrl, djh);
                    }
                } else {
                    submitWytm();
                }
            }
        };

        mIEncodeResult = new IEncodeResult() {
            @Override
            public void onGetCount(final int count) {
                // The count and its TextView are updated on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        total = count;
                        totalcountRemind.setText(total + "");
                    }
                });
            }

            @Override
            public void onDataResult(final List<CodeBean> beans) {
                // Clears and refills the same list object instead of swapping the reference.
                infos.clear();
                infos.addAll(beans);
                updateData();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(EqualCodeActivity.this, error, Toast.LENGTH_SHORT).show();
                // A failed submit ends here instead of in onCommitSuccess, so the button comes back.
                submit.setText("提交");
                submit.setEnabled(true);
            }

            @Override
            public void onCheckCodeSuccess() {
                submitWytm();
            }

            @Override
            public void onCommitSuccess(JSONArray jsonArray) {
                // The submit button was disabled in submitWytm and is re-enabled here or in onError.
                submit.setText("提交"); //提交成功后恢复提交按钮，并跳转到结果页面
                submit.setEnabled(true);
                EqualCodeResult.startActivity(EqualCodeActivity.this, djh, czry, wddm, type, ckbm, baseUrl, bgColor);
                // The returned list replaces infos, and updateData hands it to the adapter. The
                // result screen has already been started at this point.
                infos = mPresenter.updateStatus(infos, jsonArray);
                updateData();
            }

            @Override
            public void onCompareSuccess(CodeBean bean) {
                // Checked again on the answer because the list may have gained this code since the
                // scan, for example by typed entry, which ignores canScanning.
                if (isScanningCode(bean.getSptm())) {
                    // onError also restores the submit button's text and enabled state.
                    onError("商品条码出现" + bean.getSptm() + "重复");
                    mPromptManager.prompError();
                    updateStatus(true);
                    mExecutor.execute(new FileThread("商品条码出现" + bean.getSptm() + "重复", djh, true));
                    return;
                }
                infos.add(bean);
                // Remembered so that an immediate rescan of the same code is caught without
                // searching the list.
                oldCode = bean.getSptm();
                updateData();
                updateStatus(true);
                mExecutor.execute(new FileThread(bean.getSptm(), djh, true));
            }

            @Override
            public void onDeleteSuccess(String code, int position) {
                // The row is found by its code: position was captured when delete was tapped, and
                // the list may have changed since.
                for (CodeBean bean : infos) {
                    if (code.equals(bean.getSptm())) {
                        infos.remove(bean);
                        break;
                    }
                }
                if (code.equals(oldCode)) {
                    oldCode = "";
                }
                // Logged with false as the third argument, unlike accepted codes.
                mExecutor.execute(new FileThread(code, djh,false));
                updateData();

            }

            @Override
            public void onSelectCodeType(final String code) {
                // The dialog cannot be cancelled, so one type must be picked. "内机" sends "B" and
                // "外机" sends "A" to setEqual.
                mPromptManager.prompError();
                new AlertDialog.Builder(EqualCodeActivity.this)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setMessage("请选择条码类型")
                        .setPositiveButton("内机", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setEqual(code, "B");  //内机
                            }
                        })
                        .setNegativeButton("外机", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setEqual(code, "A");  // 外机
                            }
                        }).show();
            }

            @Override
            public void onServiceError(String error) {
                mPromptManager.prompError();
                // "确定" only dismisses and leaves scanning off; "继续扫码" turns it back on.
                createDialog(error, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "继续扫码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateStatus(true);
                        dialog.dismiss();
                    }
                }).show();
            }


            @Override
            public void onStart() {
                // onStart and onFinish wrap presenter requests with the single progress dialog.
                showDialog();
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

        };

        mNetObserver = new NetObserver() {
            @Override
            public void connect(NetUtil.NetType type) {
                // After a reconnect, the existing codes are reloaded from the server.
                getExecCode();
            }

            @Override
            public void disconnect() {
                // A null cancel listener leaves only the "确定" button.
                createDialog("网络连接已断开，请注意检查网络情况", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null).show();
            }
        };
    }

    private void dealWithScanCode(String code) {
        // A total of 0 means the count is unknown, so no limit applies, and type "KCPD" is exempt.
        // With total 5 and 5 rows, the "full" dialog appears and scanning stays off until the
        // barCode button is pressed.
        if (total != 0 && total <= infos.size() && !type.equals("KCPD")) {
            mPromptManager.prompError();
            createDialog("条码数量已满,请核对条码无误后提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null).show();
        } else if (oldCode.equals(code) || isScanningCode(code)) {
            mPromptManager.prompError();
            createDialog("该条码已存在,不能重复扫描", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, "继续扫描", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    updateStatus(true);
                    dialog.dismiss();
                }
            }).show();
        } else {
            // Logs the target URL before the compare request is sent.
            mExecutor.execute(new FileThread("httpstart:  " + baseUrl, djh,false));
            // The answer arrives as onCompareSuccess, onServiceError, onSelectCodeType or onError.
            mPresenter.compareCode(baseUrl, wddm, type, djh, code, ckbm, ckmc);
        }
    }

    /**
     * Linear search that stops at the first row whose sptm equals code. It is synchronized on the
     * activity, and a row with a null sptm never matches.
     */
    private synchronized boolean isScanningCode(String code) {
        boolean flag = false;
        for (CodeBean bean : infos) {
            if (code.equals(bean.getSptm())) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    NetObserver mNetObserver;


    /**
     * 初始化intent传递过来的参数
     *
     * @return 返回title
     */
    private String initIntentData() {
        // The "equalCode" bundle must be present. yhmc and ckbm are dereferenced, so both extras
        // are required.
        Bundle bundle = getIntent().getBundleExtra("equalCode");
        baseUrl = bundle.getString("baseUrl");
        bgColor = bundle.getString("background");
        type = bundle.getString("type");
        djh = bundle.getString("djh");
        wddm = bundle.getString("wddm");
        // Every "@" in the customer name is shown as ":".
        yhmc = bundle.getString("yhmc").replace("@", ":");
        czry = bundle.getString("czry");
        wymgx = bundle.getString("wymgx");
        wymLog = bundle.getString("wymLog");
        String ckInfo = bundle.getString("ckbm");
        // ckbm must contain "_": "01_Main" gives ckbm "01" and ckmc "Main". Without "_", index 1
        // throws ArrayIndexOutOfBoundsException.
        ckbm = ckInfo.split("_")[0];
        ckmc = ckInfo.split("_")[1];
        String title = bundle.getString("title");
        // Only exactly "DHRK" skips shopinfo, so "DHRK1" still requires it; "a,b" gives two shop
        // rows.
        if (!"DHRK".equals(type)) {
            String shopinfo = bundle.getString("shopinfo");
            shopInfos = new CopyOnWriteArrayList<>(shopinfo.split(","));
        }
        return title;
    }

    /**
     * 启动文件删除服务
     */
    private void delServiceStart() {
        Intent intent = new Intent(this, FileDelService.class);
        startService(intent);
    }

    private void initView(String color, String title) {
        LinearLayout bgView = (LinearLayout) findViewById(R.id.title_view);
        // color must be a string Color.parseColor accepts, or it throws IllegalArgumentException.
        bgView.setBackgroundColor(Color.parseColor(color));
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        ImageView backBtn = (ImageView) findViewById(R.id.left_title);
        // Only "#f7f7f7" keeps the default title text colour and back icon; any other background
        // gets white text and a white icon.
        if (!color.equals("#f7f7f7")) {
            titleView.setTextColor(Color.parseColor("#FFFFFF"));
            backBtn.setImageResource(R.drawable.back_white);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Result code 3 is set on every confirmed exit path: this dialog,
                        // onBackPressed and the submit dialog's "完成".
                        setResult(3);
                        dialog.dismiss();
                        finish();
                    }
                };
                DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                createDialog("您确定要退出吗?", listener, listener2).show();
            }
        });

        TextView djhCode = (TextView) findViewById(R.id.order_num);
        djhCode.setText("单据号：" + djh);
        TextView customerName = (TextView) findViewById(R.id.curstom_name);

        // A customer name of a single space hides the name view.
        if (!yhmc.equals(" ")) {
            customerName.setText(yhmc);
        } else {
            customerName.setVisibility(View.GONE);
        }
        TextView ckCode = (TextView) findViewById(R.id.ck_code);
        ckCode.setText("仓库编码：" + ckbm);
        TextView ckName = (TextView) findViewById(R.id.ck_name);
        ckName.setText("仓库名称：" + ckmc);
        barCode = (Button) findViewById(R.id.bar_Code);
        barCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles scanning on or off by hand; this is also how scanning is restored after
                // the "list full" dialog.
                updateStatus(!canScanning);
            }
        });
        barInput = (Button) findViewById(R.id.bar_Input);
        barInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createInputDialog().show();
            }
        });
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(submitClick);
        codeList = (ListView) findViewById(R.id.code_list);
        shopList = (ListView) findViewById(R.id.shop_list);
        adapter = new ResultAdapter(this);
        adapter.setResult(mOnDeleteClick);
        codeList.setAdapter(adapter);
        countRemindText = (TextView) findViewById(R.id.codeCount);
        totalcountRemind = (TextView) findViewById(R.id.totalCount);
        if (shopInfos == null || shopInfos.size() == 0) {
            shopList.setVisibility(View.GONE);
        } else {
            shopAdapter = new ShopAdapter(this, shopInfos);
            shopList.setAdapter(shopAdapter);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the list is reloaded from the server each time the screen
        // becomes visible.
        getExecCode();
        // The scanner implementation is chosen by Build.MANUFACTURER. Any other maker gets a
        // dialog whose only button, "取消", finishes the activity, and mScanManager stays null.
        if (Build.MANUFACTURER.equals("SUPOIN")) {
            mScanManager = new XiaoBangGuangbo(this, mCodeScanResult);
        } else if (Build.MANUFACTURER.equals("unknown")) {
            mScanManager = new DefaultScanner(this, mCodeScanResult);
        } else if (Build.MANUFACTURER.equals("UBX")) {
            mScanManager = new DefaultScanner(this, mCodeScanResult);
        } else {
            createDialog("该设备未完成认证，请联系星河售后处理，设备信息" + Build.MANUFACTURER, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        }

        // Reapplies the stored flag to the newly created scanner, so the on or off state survives
        // stop and start.
        updateStatus(canScanning);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mScanManager != null) {
            // The scanner is disabled, detached and set to null; updateStatus skips null, so the
            // button can still toggle while stopped.
            mScanManager.scannerEnable(false);
            mScanManager.detach();
            mScanManager = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ==>>");
        NetBroadcastReceiver.getInstance(this).unRegisterNetObserver(mNetObserver);

        // Lets the log threads end once idle; late replies may still hand them work.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * 所有条码都没有“唯一码关系不存在”的描述时返回true
     */
    private boolean allCodesHaveRelation() {
        // Returns true for an empty list. getWymms must not return null, or contains throws.
        boolean flag = true;
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getWymms().contains("唯一码关系不存在")) {
                flag = false;
                break;
            }
        }
        return flag;
    }


    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showDialog() {
        // The progress dialog is created once and reused; isShowing guards against showing it
        // twice.
        if (mDialog == null) {
            mDialog = DialogUtils.getProgress(this, "数据获取中...");
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 禁用提交按钮，并把条码提交到后台
     */
    private void submitWytm() {
        // The button stays disabled until onCommitSuccess or onError re-enables it.
        submit.setText("提交中,请等待..");
        submit.setEnabled(false);
        mPresenter.submitWytm(baseUrl, wddm, type, djh, ckbm);
    }


    /**
     * resultCode=1时，清空列表并重新获取条码，
     * resultCode=2时，直接退出这个界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 1 clears the list and reloads it, and result 2 closes this screen. Other result
        // codes and the requestCode are not checked.
        if (resultCode == 1) {
            infos.clear();
            getExecCode();
        }
        if (resultCode == 2) {
            this.finish();
        }
    }

    /**
     * 将条码类型设置是外机还是内机
     *
     * @param code ：扫码获取到的条码
     * @param type ：条码类型，外机还是内机
     */
    private void setEqual(String code, String type) {
        // The presenter's answer arrives through mIEncodeResult.
        mPresenter.updateCodeType(baseUrl, djh, code, type);

    }

    /**
     * 提交dialog，会选择继续扫码还是退出界面
     *
     * @param successCount 提交成功多少行
     */
    private AlertDialog createSubmitDialog(int successCount, String tip, JSONArray array) throws JSONException {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        // For example, with 10 rows and successCount 7 the header reads "共提交10条,提交成功7条,提交失败3条". It
        // uses infos.size() at the time the dialog is built.
        String message = "共提交" + infos.size() + "条,提交成功" + successCount + "条,提交失败" + (infos.size() - successCount) + "条\r\n";
        for (int i = 0; i < array.length(); i++) {
            // A row with a non-empty returnstr8 adds a line with returnstr2, returnstr8 and
            // returnstr4. getString throws JSONException if any of these keys is missing.
            if (!(array.getJSONObject(i).getString("returnstr8").equals(""))) {
                message += array.getJSONObject(i).getString("returnstr2") + " " + array.getJSONObject(i).getString("returnstr8") + " " + array.getJSONObject(i).getString("returnstr4") + "\r\n";
            } else {
                // Otherwise returnstr4 and returnstr10 are added for the first row, and for later
                // rows only when returnstr9 differs from the previous row, so consecutive rows
                // that share a returnstr9 produce one line.
                if (i == 0) {
                    message += array.getJSONObject(i).getString("returnstr4") + " " + array.getJSONObject(i).getString("returnstr10") + "\r\n";
                } else if (!array.getJSONObject(i).getString("returnstr9").equals(array.getJSONObject(i - 1).getString("returnstr9"))) {
                    message += array.getJSONObject(i).getString("returnstr4") + " " + array.getJSONObject(i).getString("returnstr10") + "\r\n";
                }

            }
        }

        dialog.setMessage(message);
        dialog.setNegativeButton("继续扫码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(3);
                finish();
            }
        });
        return dialog.create();
    }

    /**
     * @param message           提示信息
     * @param onClickListener   点击确定按钮
     * @param cancelText        取消按钮提示
     * @param cancelOnClickListener 点击取消按钮
     */
    private AlertDialog createDialog(String message, DialogInterface.OnClickListener onClickListener, String cancelText, DialogInterface.OnClickListener cancelOnClickListener) {
        // The dialog cannot be cancelled, and each button is added only when its listener is
        // non-null. With both listeners null the dialog has no button at all.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false);
        if (onClickListener != null) {
            dialog.setPositiveButton("确定", onClickListener);
        }
        if (cancelOnClickListener != null) {
            dialog.setNegativeButton(cancelText, cancelOnClickListener);
        }
        return dialog.create();
    }

    private AlertDialog createDialog(String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener cancelOnClickListener) {
        // Uses "取消" as the default text for the negative button.
        return createDialog(message, onClickListener, "取消", cancelOnClickListener);
    }


    //录入条码dialog
    private AlertDialog createInputDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("条码录入");
        // The typed text goes straight to dealWithScanCode with no trimming. It does not check
        // canScanning and does not turn scanning off, but it still gets the full and duplicate
        // checks.
        final EditText editText = new EditText(this);
        dialog.setView(editText);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dealWithScanCode(editText.getText().toString());
            }
        });
        return dialog.create();
    }

    private void getExecCode() {
        // The existing codes come back through mIEncodeResult; onActivityResult and the network
        // observer also reload through here.
        mPresenter.getExistCode(baseUrl, djh, ckmc, ckbm);
    }

    /**
     * 返回时确认是否退出
     */
    @Override
    public void onBackPressed() {
        // Same confirmation as the title-bar back button: confirming sets result 3 and finishes.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(3);
                dialog.dismiss();
                finish();
            }
        };
        DialogInterface.OnClickListener onCancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        createDialog("您确定要退出吗?", onClickListener, onCancelListener).show();
    }

    private void updateData() {
        adapter.setBeans(infos);
        // Locale.CHINA pins the digit format of the count.
        countRemindText.setText(String.format(Locale.CHINA, "%d", infos.size()));
    }

    private OnDeleteClick mOnDeleteClick;
    View.OnClickListener submitClick;

    /**
     * The only place where canScanning and the scanner hardware are changed together. The button
     * label names the action a tap will perform: "关闭扫码" in black on white while scanning is on,
     * and "开启扫码" in white on red while it is off.
     */
    private void updateStatus(boolean enable) {
        this.canScanning = enable;
        if (mScanManager != null) {
            mScanManager.scannerEnable(canScanning);
        }
        if (canScanning) {
            barCode.setText("关闭扫码");
            barCode.setTextColor(Color.parseColor("#000000"));
            barCode.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            barCode.setText("开启扫码");
            barCode.setTextColor(Color.parseColor("#ffffff"));
            barCode.setBackgroundColor(Color.parseColor("#ff0000"));
        }
    }
}
