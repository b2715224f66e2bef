/*
 * Callbacks for a code-handling task: start and finish, plain and server errors, and results such
 * as counts, bean lists, deletions, commits and comparisons.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

import com.dralaria.firingmanager.pandian.activity.bean.CodeBean;

import java.util.List;

import org.json.JSONArray;

public interface IEncodeResult {

    /**
     * 开始
     */
    void onStart();

    /**
     * 结束,完成
     */
    void onFinish();

    /**
     * 错误
     *
     * @param msg
     */
    void onError(String msg);

    void onCheckCodeSuccess();

    /**
     * 服务端数据错误
     *
     * @param result
     */
    void onServiceError(String result);

    void onSelectCodeType(String code);

    void onGetCount(int count);

    void onDataResult(List<CodeBean> beans);

    /**
     * Reports the deleted code together with its list position.
     */
    void onDeleteSuccess(String code, int pos);

    void onCommitSuccess(JSONArray array);

    void onCompareSuccess(CodeBean bean);
}
