/*
 * Robolectric tests that drive the barcode-counting screen EqualCodeActivity against a
 * StockTakingService that is started before each test and stopped after it. Each test opens the
 * screen through the Screens helpers with a document type and, where it matters, a scanner maker.
 * It then feeds codes in by scan broadcasts, typed input or clicks on list rows. Finally it checks
 * the list rows, counts, dialogs, toasts, vibration lengths and the day's log file. Answers from
 * the service arrive asynchronously, so the tests poll activity.infos or the UI with waitFor
 * instead of asserting at once. The service must be running before a screen opens, because its
 * baseUrl is handed to the screen.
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
import static com.dralaria.firingmanager.pandian.Screens.text;
import static com.dralaria.firingmanager.pandian.Screens.waitForDialog;
import static com.dralaria.firingmanager.pandian.Screens.texts;
import static com.dralaria.firingmanager.pandian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.Screens;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import standin.StockTakingService;

@RunWith(RobolectricTestRunner.class)
public class EqualCodeActivityTest {
    /**
     * Started anew in startService for every test. The tests rely on its document DHRK1 starting
     * with one code taken, 6900000000021, and expecting five, as the first test asserts. Changes
     * made through it persist within a test, which the delete test uses by reopening a second
     * screen.
     */
    private StockTakingService service;

    @Before
    public void startService() throws Exception {
        service = StockTakingService.start();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Points the screen at this test's service through baseUrl. Tests that need the codes already
     * on screen start here.
     */
    private EqualCodeActivity open(String type) {
        return Screens.openLoaded(service.baseUrl(), type);
    }

    /**
     * Each row comes back as one string of position, code, description and delete label, for
     * example "1 6900000000021 空调外机 删除". New codes appear at the top as position 1.
     */
    private static List<String> codeRows(Activity activity) {
        return rows((ListView) activity.findViewById(R.id.code_list));
    }

    /**
     * Reads the length of the last vibration from Robolectric's shadow Vibrator. The tests expect
     * 100 ms after an accepted scan and 500 ms after an error prompt.
     */
    private static long lastVibration() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).getMilliseconds();
    }

    @Test
    public void opensWithTheHeaderTheExpectedCountAndTheCodesTaken() {
        EqualCodeActivity activity = open("DHRK1");
        // The texts come in view order. "1" is the number of codes taken and "5" the number the
        // document expects; the test at 136 shows that a sixth code is refused.
        assertEquals(Arrays.asList("盘点扫码", "单据号：" + DJH, "客户:华东一部", "仓库编码：01", "仓库名称：一号仓", "1", "5", "关闭扫码", "条码录入", "提交"),
                texts(activity.findViewById(android.R.id.content)));
        assertEquals(Arrays.asList("门店A", "门店B"), rows((ListView) activity.findViewById(R.id.shop_list)));
        assertEquals(Collections.singletonList("1 6900000000021 空调外机 删除"), codeRows(activity));
    }

    @Test
    public void opensDhrkWithoutCustomerOrShops() {
        Bundle bundle = Screens.equalCode(service.baseUrl(), "DHRK");
        // A customer name of only a space counts as none: both the customer line and the shop list
        // end up GONE.
        bundle.putString("yhmc", " ");
        EqualCodeActivity activity = Screens.openBarcodeScreen(bundle, "SUPOIN").get();
        assertEquals(View.GONE, activity.findViewById(R.id.curstom_name).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shop_list).getVisibility());
    }

    @Test
    public void aScanOnSupoinIsComparedAddedAndLogged() throws Exception {
        EqualCodeActivity activity = open("DHRK1");
        // Polling is needed because the code joins infos only after the service answers. The list
        // then holds the new code first and the one taken earlier second.
        scan("6900000000011");
        waitFor("the code in the list", () -> activity.infos.size() == 2);
        assertEquals(Arrays.asList("1 6900000000011 空调内机 删除", "2 6900000000021 空调外机 删除"), codeRows(activity));
        assertEquals("2", text(activity, R.id.codeCount));
        assertEquals(100, lastVibration());
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, hence the +1. Neither month nor day is zero-padded,
        // which is the same folder format that FileDelServiceTest builds with daysAgo.
        File log = new File(Environment.getExternalStorageDirectory(), "firingManager/barcodes/" + today.get(Calendar.YEAR) + "-"
                + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH) + "/" + DJH + ".txt");
        // The log is written asynchronously, so this waits until all three CRLF-ended entries are
        // present: the scan upload, the HTTP line with the service URL, and an upload line that
        // starts at the beginning of a line.
        waitFor("the log of each step", () -> log.exists() && read(log).contains("扫码6900000000011 上传成功\r\n")
                && read(log).contains("httpstart:  " + service.baseUrl() + " 删除成功\r\n") && read(log).contains("\n6900000000011 上传成功\r\n"));
    }

    /**
     * Turns an IOException into a test failure, so the polling lambdas can call it without
     * declaring a checked exception.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aScanOnUbxComesThroughTheDefaultScanner() {
        EqualCodeActivity activity = Screens.openBarcodeScreen(service.baseUrl(), "DHRK1", "UBX").get();
        // Waits for the initial code first, so that the later count of 2 proves the broadcast
        // added exactly one code.
        waitFor("the codes taken", () -> activity.infos.size() == 1);
        // The code travels as UTF-8 bytes under the key "barocode", not as a String extra.
        activity.sendBroadcast(new Intent("urovo.rcv.message").putExtra("barocode", "6900000000022".getBytes(StandardCharsets.UTF_8)));
        waitFor("the code in the list", () -> activity.infos.size() == 2);
        assertEquals("1 6900000000022 空调外机 删除", codeRows(activity).get(0));
    }

    @Test
    public void aRepeatedARefusedAndOneCodeTooManyEachShowTheirDialog() {
        EqualCodeActivity activity = open("DHRK1");
        scan("6900000000021");
        waitForDialog("该条码已存在,不能重复扫描");
        // A duplicate gives the 500 ms error vibration, against 100 ms for an accepted scan.
        assertEquals(500, lastVibration());
        // The button labels differ between dialogs ("继续扫描" here, "继续扫码" below), and click needs
        // the exact text.
        click(dialog(), "继续扫描");
        scan("6900000000099");
        waitForDialog("条码验证失败：条码不属于本单据");
        assertEquals("条码验证失败：条码不属于本单据", ShadowToast.getTextOfLatestToast());
        click(dialog(), "继续扫码");
        // Together with the code already taken, these four fill the expected five. The scan that
        // follows is therefore the sixth and is refused, and infos stays at 5.
        scanAll(activity, "6900000000011", "6900000000012", "6900000000022", "6900000000023");
        scan("6900000000013");
        waitForDialog("条码数量已满,请核对条码无误后提交");
        assertEquals(5, activity.infos.size());
    }

    @Test
    public void aCodeTypedInTakesTheSamePath() {
        EqualCodeActivity activity = open("DHRK1");
        activity.findViewById(R.id.bar_Input).performClick();
        AlertDialog input = dialog();
        assertEquals("条码录入", String.valueOf(shadowOf(input).getTitle()));
        ((EditText) shadowOf(input).getView()).setText("6900000000012");
        click(input, "确定");
        waitFor("the code in the list", () -> activity.infos.size() == 2);
        assertEquals("1 6900000000012 空调内机 删除", codeRows(activity).get(0));
    }

    @Test
    public void aCodeThatNeedsAUnitTypeAsksForItAndSendsTheChoice() {
        open("DHRK1");
        scan("6900000000013");
        waitForDialog("请选择条码类型");
        click(dialog(), "内机");
        waitFor("the answer", () -> "条码类型修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reopening a second screen against the same service and seeing a count of 0 proves that the
     * deletion reached the service, not only the local list.
     */
    @Test
    public void deleteAsksThenRemovesTheCodeFromTheServiceAndTheList() {
        EqualCodeActivity activity = open("DHRK1");
        ListView list = activity.findViewById(R.id.code_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        waitForDialog("是否要删除条码：6900000000021");
        click(dialog(), "确定");
        waitFor("the list emptied", () -> activity.infos.isEmpty());
        assertEquals(Collections.emptyList(), codeRows(activity));
        EqualCodeActivity reopened = Screens.openBarcodeScreen(service.baseUrl(), "DHRK1", "SUPOIN").get();
        waitFor("the codes loaded", () -> text(reopened, R.id.codeCount).equals("0"));
    }

    @Test
    public void twoDeletesConfirmedInQuickSuccessionRemoveTheirOwnCodes() {
        EqualCodeActivity activity = open("DHRK1");
        scanAll(activity, "6900000000011", "6900000000012");
        ListView list = activity.findViewById(R.id.code_list);
        // After the two scans the rows are 12, 11, 21, newest first. Deleting row 2 (21) and then
        // row 1 (11) works from the bottom up, so the first removal cannot shift the second row's
        // index. Only 12 should remain.
        for (int row : new int[]{2, 1}) {
            list.getAdapter().getView(row, null, list).findViewById(R.id.delete).performClick();
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.pause(500);
        }
        waitFor("both codes deleted", () -> activity.infos.size() == 1);
        assertEquals(Collections.singletonList("1 6900000000012 空调内机 删除"), codeRows(activity));
    }

    @Test
    public void aRecycledRowShowsAnEmptyDescription() {
        EqualCodeActivity activity = open("DHRK1");
        ListView list = activity.findViewById(R.id.code_list);
        // Keeps the view so that the second getView call receives it as the recycled convertView.
        View row = list.getAdapter().getView(0, null, list);
        activity.infos.get(0).setWymms("");
        // The recycled view still shows the old description; the adapter must overwrite it with
        // the empty text and not leave it unchanged.
        row = list.getAdapter().getView(0, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.wymms)).getText().toString());
    }

    @Test
    public void theScreenWarnsWhenTheNetworkGoesAndReloadsWhenItComesBackUntilDestroyed() throws Exception {
        ActivityController<EqualCodeActivity> controller = Screens.openBarcodeScreen(service.baseUrl(), "DHRK1", "SUPOIN");
        EqualCodeActivity activity = controller.get();
        waitFor("the codes taken", () -> activity.infos.size() == 1);
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // Saves the active network so that it can be restored after the simulated disconnection.
        NetworkInfo mobile = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForDialog("网络连接已断开，请注意检查网络情况");
        click(dialog(), "确定");
        // Adds 6900000000012 on the service while the screen is offline. The reload after
        // reconnecting then has a second code to bring in, which proves it asked the service
        // again.
        new URL(service.baseUrl() + "/exec?djh=" + DJH + "&sptm=6900000000012").openStream().close();
        network.setActiveNetworkInfo(mobile);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the codes loaded again", () -> activity.infos.size() == 2);
        // Once the screen is destroyed its connectivity receiver must be gone. The broadcast below
        // must therefore raise no dialog, and idling the main looper first runs anything that was
        // still posted.
        controller.pause().stop().destroy();
        network.setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog());
    }

    @Test
    public void theToggleTurnsTheScannerOffAndOn() {
        EqualCodeActivity activity = open("DHRK1");
        View toggle = activity.findViewById(R.id.bar_Code);
        toggle.performClick();
        assertEquals("开启扫码", ((TextView) toggle).getText().toString());
        // The last broadcast sent by the app is the one the toggle produced; an EXTRA_SCAN_SUSPEND
        // of 1 means scanning is suspended.
        Intent suspend = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(1, suspend.getIntExtra("EXTRA_SCAN_SUSPEND", -1));
        scan("6900000000011");
        // A scan while suspended is answered with the error vibration and leaves the list at one
        // code.
        waitFor("the error prompt", () -> lastVibration() == 500);
        assertEquals(1, activity.infos.size());
        toggle.performClick();
        assertEquals("关闭扫码", ((TextView) toggle).getText().toString());
        scan("6900000000011");
        waitFor("the code in the list", () -> activity.infos.size() == 2);
    }

    @Test
    public void submitNeedsCodesAndChecksUnrelatedCodesFirstForDhrk() {
        EqualCodeActivity activity = open("DHRK");
        ListView list = activity.findViewById(R.id.code_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        click(dialog(), "确定");
        waitFor("the list emptied", () -> activity.infos.isEmpty());
        // With no codes, submit stops with a toast before anything is sent.
        tap(activity, R.id.submit);
        assertEquals("没有条码不能提交", ShadowToast.getTextOfLatestToast());
        // 6900000000014 has no unique-code relation. The dialog reports this, yet the code still
        // joins the list, and that is what blocks the later submit.
        scan("6900000000014");
        waitForDialog("唯一码关系不存在");
        click(dialog(), "继续扫码");
        waitFor("the code in the list", () -> activity.infos.size() == 1);
        tap(activity, R.id.submit);
        waitForDialog("存在唯一码关系未建立的条码，不能提交，请联系管理人员。");
        // A refused submit starts no result screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void submitOpensTheResultScreen() {
        EqualCodeActivity activity = open("DHRK1");
        tap(activity, R.id.submit);
        waitFor("the result screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EqualCodeResult.class.getName(), result.getComponent().getClassName());
        // The result screen receives the document number inside the "result_list" bundle.
        assertEquals(DJH, result.getBundleExtra("result_list").getString("djh"));
        // After starting the result screen the submit button is back to its label and enabled, so
        // a second submit is possible on return.
        assertEquals("提交", text(activity, R.id.submit));
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void aFailedSubmitGivesTheSubmitButtonBack() {
        EqualCodeActivity activity = open("DHRK1");
        // A document number other than DJH makes the service reject the submit. The failure toast
        // must then still restore the button.
        activity.djh = "PD00000000";
        tap(activity, R.id.submit);
        waitFor("the error", () -> "提交失败,网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交", text(activity, R.id.submit));
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void aDeviceOfAnotherMakerIsNotCertifiedAndTheButtonClosesTheScreen() {
        EqualCodeActivity activity = Screens.openBarcodeScreen(service.baseUrl(), "DHRK1", "ACME").get();
        // A maker other than those handled is refused with a dialog whose message ends with the
        // maker name.
        assertEquals("该设备未完成认证，请联系星河售后处理，设备信息ACME", message(dialog()));
        click(dialog(), "取消");
        assertTrue(activity.isFinishing());
    }

    /**
     * The back icon and the back key share one confirmation. Cancelling keeps the screen open;
     * confirming finishes it with result code 3.
     */
    @Test
    public void backOrTheBackIconAsksThenClosesWithResult3() {
        EqualCodeActivity activity = open("DHRK1");
        activity.findViewById(R.id.left_title).performClick();
        waitForDialog("您确定要退出吗?");
        click(dialog(), "取消");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        waitForDialog("您确定要退出吗?");
        click(dialog(), "确定");
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultCode());
    }
}
