/*
 * Sends every request through one shared AsyncHttpClient as a GET whose path ends with the method
 * name and whose query holds the paired arguments. Each public method only fixes the method name
 * and parameter keys, then calls get. get wraps the caller's handler in a dynamic proxy and holds
 * the handler in pending. The proxy releases the handler once the finish message has passed
 * through it. Replies reach the caller's handler through the proxy unchanged.
 */
package com.dralaria.firingmanager.pandian.util;

import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Requests to the stock-taking web service. Each one is a GET of baseUrl/&lt;method&gt; with its
 * arguments as query parameters; the reply goes to the given handler.
 */
public class PDNetWork {
    /**
     * One client serves all requests, so they share its thread pool and settings.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * async-http keeps only a weak reference to a handler while its replies wait on the main
     * looper, so a handler collected in between would never get them. Each handler is held here
     * until its finish message has been handed on.
     */
    private static final Set<AsyncHttpResponseHandler> pending = Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

    private static void get(String baseUrl, String method, final AsyncHttpResponseHandler handler, Object... keysAndValues) {
        // Held before the request starts, so the handler cannot be collected even if the reply
        // comes back at once.
        pending.add(handler);
        // async-http is handed this proxy, not the handler itself, and the proxy forwards every
        // ResponseHandlerInterface call to the caller's handler.
        ResponseHandlerInterface holder = (ResponseHandlerInterface) Proxy.newProxyInstance(PDNetWork.class.getClassLoader(),
                new Class<?>[]{ResponseHandlerInterface.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        try {
                            return m.invoke(handler, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the handler's own exception instead of the reflective
                            // wrapper, so async-http sees what the handler threw.
                            throw e.getCause();
                        } finally {
                            // This runs in finally, so the handler is released even when
                            // sendFinishMessage itself throws.
                            if (m.getName().equals("sendFinishMessage")) {
                                // Posting the removal to the main looper places it behind the
                                // messages already queued there, so the handler stays held until
                                // those have run.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pending.remove(handler);
                                    }
                                });
                            }
                        }
                    }
                });
        // RequestParams reads the varargs as key, value pairs. For example, getExecCode(url, "D1",
        // "01", h) requests url/getExecCode with djh=D1 and ckbm=01 as query parameters.
        client.get(baseUrl + "/" + method, new RequestParams(keysAndValues), holder);
    }

    /** Codes already taken for the document. */
    public static void getExecCode(String baseUrl, String djh, String ckbm, AsyncHttpResponseHandler handler) {
        get(baseUrl, "getExecCode", handler, "djh", djh, "ckbm", ckbm);
    }

    /** Expected counts of the document's items. */
    public static void Get_PD_info2(String baseUrl, String djh, String wddm, String type, AsyncHttpResponseHandler handler) {
        get(baseUrl, "Get_PD_info2", handler, "djh", djh, "wddm", wddm, "type", type);
    }

    /** Checks that every code taken for the document has its unique-code relation. */
    public static void subChecked(String baseUrl, String djh, AsyncHttpResponseHandler handler) {
        get(baseUrl, "subChecked", handler, "djh", djh);
    }

    public static void submit(String baseUrl, String wddm, String type, String djh, String ckbm, AsyncHttpResponseHandler handler) {
        get(baseUrl, "submit", handler, "wddm", wddm, "type", type, "djh", djh, "ckbm", ckbm);
    }

    /** Compares a scanned code with the document and takes it when it belongs there. */
    public static void exec(String baseUrl, String wddm, String type, String djh, String sptm, String ckbm, AsyncHttpResponseHandler handler) {
        get(baseUrl, "exec", handler, "wddm", wddm, "type", type, "djh", djh, "sptm", sptm, "ckbm", ckbm);
    }

    /** Sets a taken code's unit type: "B" indoor, "A" outdoor. */
    public static void setEqual(String baseUrl, String djh, String sptm, String lx, AsyncHttpResponseHandler handler) {
        get(baseUrl, "setEqual", handler, "djh", djh, "sptm", sptm, "lx", lx);
    }

    public static void delete(String baseUrl, String djh, String sptm, AsyncHttpResponseHandler handler) {
        get(baseUrl, "delete", handler, "djh", djh, "sptm", sptm);
    }

    public static void confirms(String baseUrl, String wddm, String type, String djh, String ckbm, String czry, AsyncHttpResponseHandler handler) {
        get(baseUrl, "confirms", handler, "wddm", wddm, "type", type, "djh", djh, "ckbm", ckbm, "czry", czry);
    }

    /** Detail of one item of the document. */
    public static void getPdsl(String baseUrl, String djh, String ckbm, String spbm, AsyncHttpResponseHandler handler) {
        get(baseUrl, "getPdsl", handler, "djh", djh, "ckbm", ckbm, "spbm", spbm);
    }
}
