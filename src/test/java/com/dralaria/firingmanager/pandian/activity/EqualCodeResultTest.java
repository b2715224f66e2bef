/*
 * Robolectric tests for the result screen EqualCodeResult, reached the way users reach it: by
 * scanning and submitting on EqualCodeActivity against a fresh StockTakingService. The helper
 * methods open the barcode screen, tap submit, capture the started intent in request and build the
 * result screen from that intent. barcodes and request are kept so that a test can hand the result
 * screen's result code back through receiveResult and check how the barcode screen reacts. Code 0
 * means rescan or back, 1 a refused confirm that makes the barcode screen reload, and 2 an
 * accepted confirm that closes it.
 */
package com.dralaria.firingmanager.pandian.activity;

import static com.dralaria.firingmanager.pandian.Screens.DJH;
import static com.dralaria.firingmanager.pandian.Screens.click;
import static com.dralaria.firingmanager.pandian.Screens.dialog;
import static com.dralaria.firingmanager.pandian.Screens.message;
import static com.dralaria.firingmanager.pandian.Screens.rows;
import static com.dralaria.firingmanager.pandian.Screens.scan;
import static com.dralaria.firingmanager.pandian.Screens.scanAll;
import static com.dralaria.firingmanager.pandian.Screens.tap;
import static com.dralaria.firingmanager.pandian.Screens.waitFor;
import static com.dralaria.firingmanager.pandian.Screens.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.Screens;
import com.dralaria.firingmanager.pandian.activity.bean.CodeBean;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StockTakingService;

@RunWith(RobolectricTestRunner.class)
public class EqualCodeResultTest {
    private StockTakingService service;
    /**
     * The barcode screen of the current test. It is set by submitted, or directly by the tests
     * that scan their own codes.
     */
    private EqualCodeActivity barcodes;
    /**
     * The intent captured by submit. It must be set before receiveResult is called or a second
     * result screen is built.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void startService() throws Exception {
        service = StockTakingService.start();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Scans the codes on the barcode screen, submits, and opens the result screen that the submit starts. */
    private EqualCodeResult submitted(String type, String... codes) {
        barcodes = Screens.openLoaded(service.baseUrl(), type);
        scanAll(barcodes, codes);
        return submit();
    }

    private EqualCodeResult submit() {
        tap(barcodes, R.id.submit);
        // The result screen is started asynchronously after the submit, so this polls before
        // taking the intent.
        waitFor("the result screen", () -> shadowOf(barcodes).peekNextStartedActivityForResult() != null);
        request = shadowOf(barcodes).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EqualCodeResult.class, request.intent).setup().get();
    }

    /** Codes 11, 12 and 14 of item KT35N (14 lacks its relation), and 22 beside the 21 taken of KT35W. */
    private EqualCodeResult submittedWithAFailure() {
        return submitted("KCPD", "6900000000011", "6900000000012", "6900000000014", "6900000000022");
    }

    private static ListView items(EqualCodeResult result) {
        return result.findViewById(R.id.result_list_sucess);
    }

    @Test
    public void listsTheFailedCodesAndOneRowPerItemInRedWhereTheCountsDiffer() {
        EqualCodeResult result = submittedWithAFailure();
        assertEquals("提交结果", ((TextView) result.findViewById(R.id.result_title)).getText().toString());
        assertEquals(Collections.singletonList("6900000000014 唯一码关系不存在"), rows(result.findViewById(R.id.result_list_error)));
        // Columns are name, model, submitted count and expected count. For the indoor unit, 11 and
        // 12 count and 14 does not, giving 2 against 3. For the outdoor unit, 21 and 22 give 2
        // against 2.
        assertEquals(Arrays.asList("空调内机 KFR-35GW/N 2.00 3.00", "空调外机 KFR-35W/W 2.00 2.00"), rows(items(result)));
        // A row whose counts differ is red; a matching row is #0066ff.
        assertEquals(Color.RED, ((TextView) items(result).getAdapter().getView(0, null, items(result)).findViewById(R.id.result_list_sl)).getCurrentTextColor());
        assertEquals(Color.parseColor("#0066ff"), ((TextView) items(result).getAdapter().getView(1, null, items(result)).findViewById(R.id.result_list_sl)).getCurrentTextColor());
    }

    @Test
    public void tappingAnItemShowsItsCodesOrNoRecord() throws Exception {
        EqualCodeResult result = submittedWithAFailure();
        items(result).getAdapter().getView(0, null, items(result)).performClick();
        waitFor("the detail", () -> dialog() != null && "条码信息".contentEquals(shadowOf(dialog()).getTitle()));
        // Each code of the item is on its own CRLF-separated line with its state. The failed 14
        // shows as not submitted.
        assertEquals("6900000000011:已提交\r\n6900000000012:已提交\r\n6900000000014:未提交", message(dialog()));
        // Deletes the outdoor unit's codes on the service after the screen is built. The toast on
        // the second tap then proves that the detail is fetched at tap time.
        for (String code : new String[]{"6900000000021", "6900000000022"}) {
            new URL(service.baseUrl() + "/delete?djh=" + DJH + "&sptm=" + code).openStream().close();
        }
        items(result).getAdapter().getView(1, null, items(result)).performClick();
        waitFor("the toast", () -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedConfirmReturns1AndTheBarcodeScreenLoadsItsCodesAgain() {
        EqualCodeResult result = submittedWithAFailure();
        tap(result, R.id.btn_submit);
        // The same 2-against-3 mismatch as in the list refuses the confirm.
        waitForDialog("空调内机数量不符：已提交2，应为3");
        click(dialog(), "返回");
        assertTrue(result.isFinishing());
        assertEquals(1, shadowOf(result).getResultCode());
        shadowOf(barcodes).receiveResult(request.intent, 1, null);
        waitFor("the codes loaded again", () -> barcodes.infos.size() == 5);
        // The reload shows the five codes newest first, with the original 21 last. Only the failed
        // 14 keeps its delete label.
        assertEquals(Arrays.asList("1 6900000000022 空调外机", "2 6900000000014 唯一码关系不存在 删除", "3 6900000000012 空调内机",
                "4 6900000000011 空调内机", "5 6900000000021 空调外机"), rows(barcodes.findViewById(R.id.code_list)));
    }

    @Test
    public void anAcceptedConfirmReturns2AndTheBarcodeScreenCloses() {
        barcodes = Screens.openLoaded(service.baseUrl(), "DHRK1");
        // 13 needs a unit type. With 11, 12 and 22 and the 21 taken at the start, this makes the
        // five the document expects, so nothing fails.
        scan("6900000000013");
        waitForDialog("请选择条码类型");
        click(dialog(), "内机");
        scanAll(barcodes, "6900000000011", "6900000000012", "6900000000022");
        EqualCodeResult result = submit();
        // With no failed codes, the error list is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.result_list_error).getVisibility());
        tap(result, R.id.btn_submit);
        waitFor("the confirm", () -> result.isFinishing());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(result).getResultCode());
        shadowOf(barcodes).receiveResult(request.intent, 2, null);
        assertTrue(barcodes.isFinishing());
    }

    @Test
    public void rescanAndTheBackIconReturn0() {
        EqualCodeResult result = submittedWithAFailure();
        result.findViewById(R.id.btn_code).performClick();
        assertTrue(result.isFinishing());
        assertEquals(0, shadowOf(result).getResultCode());
        // A second result screen is built from the same intent to check the back icon separately
        // from the rescan button.
        EqualCodeResult again = Robolectric.buildActivity(EqualCodeResult.class, request.intent).setup().get();
        again.findViewById(R.id.result_left_title).performClick();
        assertTrue(again.isFinishing());
        assertEquals(0, shadowOf(again).getResultCode());
    }

    @Test
    public void updateStatusMarksTheConfirmedCodesOfARepliesRowsAndListsEachCodeOnce() throws Exception {
        barcodes = Screens.openLoaded(service.baseUrl(), "DHRK1");
        List<CodeBean> codes = new ArrayList<>();
        for (String code : new String[]{"A", "B", "C", "D"}) {
            CodeBean bean = new CodeBean();
            bean.setSptm(code);
            codes.add(bean);
        }
        JSONArray reply = new JSONArray()
                .put(new JSONObject().put("returnstr2", "C").put("returnstr3", "1").put("returnstr8", ""))
                .put(new JSONObject().put("returnstr2", "D").put("returnstr3", "1").put("returnstr8", "唯一码关系不存在"))
                .put(new JSONObject().put("returnstr2", "B").put("returnstr3", "0").put("returnstr8", ""))
                .put(new JSONObject().put("returnstr2", "A").put("returnstr3", "1").put("returnstr8", ""));
        // Reply rows match codes by returnstr2 and arrive in a different order than codes. A row
        // counts as confirmed only with returnstr3 "1" and an empty returnstr8. So A is "true", B
        // is "false" because of "0", C is "true", and D is "false" because of its message.
        List<CodeBean> marked = barcodes.mPresenter.updateStatus(codes, reply);
        // The result is the same codes in their own order, A to D, each listed once.
        assertEquals(codes, marked);
        List<String> success = new ArrayList<>();
        for (CodeBean bean : marked) {
            success.add(bean.getSuccess());
        }
        assertEquals(Arrays.asList("true", "false", "true", "false"), success);
        // A reply naming only C still gives back the whole list unchanged in order.
        assertEquals(codes, barcodes.mPresenter.updateStatus(codes, new JSONArray().put(reply.get(0))));
    }
}
