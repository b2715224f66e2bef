/*
 * Test helpers built on Robolectric's main looper and shadows. waitFor and pause give background
 * work time while the looper idles. openBarcodeScreen, equalCode and scan act as the hosted page
 * and the SUPOIN scanner. text, texts, rows, dialog, message, click and describe read or act on
 * what the activity and its dialogs show. Every method runs on the test thread, and each check
 * follows an idle, so posted work has landed first.
 */
package com.dralaria.firingmanager.pandian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dralaria.firingmanager.pandian.activity.EqualCodeActivity;
import com.dralaria.firingmanager.pandian.activity.codeinterface.XiaoBangGuangbo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** What the tests and the start command share: playing the hosted page, waiting, reading screens. */
public final class Screens {
    /**
     * Document number put into every equalCode bundle and printed by AppStart.
     */
    public static final String DJH = "PD20261201";

    /** Runs the main looper until the condition holds; async-http answers arrive there. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second wall-clock deadline. The check runs after each idle and before the deadline
        // test, so a condition met at the last moment still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Sleeping between idles lets other threads post to the looper instead of the loop
            // spinning.
            pause(10);
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than being swallowed.
            throw new AssertionError(e);
        }
    }

    /** Opens the barcode screen as the hosted page does, on a device of the given maker. */
    public static ActivityController<EqualCodeActivity> openBarcodeScreen(String baseUrl, String type, String maker) {
        return openBarcodeScreen(equalCode(baseUrl, type), maker);
    }

    public static ActivityController<EqualCodeActivity> openBarcodeScreen(Bundle equalCode, String maker) {
        // The manufacturer is set before the activity is built, so its creation already sees the
        // given maker.
        ShadowBuild.setManufacturer(maker);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EqualCodeActivity.class).putExtra("equalCode", equalCode);
        // setup runs create, start and resume and returns the controller for later lifecycle
        // steps.
        return Robolectric.buildActivity(EqualCodeActivity.class, intent).setup();
    }

    /** Opens the barcode screen on a SUPOIN device and waits for its count and its codes. */
    public static EqualCodeActivity openLoaded(String baseUrl, String type) {
        EqualCodeActivity activity = openBarcodeScreen(baseUrl, type, "SUPOIN").get();
        // "5" and one code taken match the data StockTakingService serves for the document, and
        // both must arrive before the screen counts as loaded.
        waitFor("the expected count and the codes taken", () -> text(activity, R.id.totalCount).equals("5") && activity.infos.size() == 1);
        return activity;
    }

    /** Scans each code and waits for it in the list. */
    public static void scanAll(EqualCodeActivity activity, String... codes) {
        for (String code : codes) {
            // Counted before the scan, so the wait needs exactly one new row per code. A scan the
            // screen rejects times out here.
            int before = activity.infos.size();
            scan(code);
            waitFor("the code " + code, () -> activity.infos.size() == before + 1);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on a button that drops taps within a short time of the last. */
    public static void tap(Activity activity, int id) {
        // 600 ms is longer than the 500 ms MIN_CLICK_DELAY in Utils.isFastClick, so a debounce of
        // that length does not drop the tap.
        pause(600);
        activity.findViewById(id).performClick();
    }

    public static void waitForDialog(String message) {
        // Matches on the message, not on any dialog, so an older dialog still showing does not end
        // the wait.
        waitFor("the dialog " + message, () -> dialog() != null && message(dialog()).equals(message));
    }

    /** The Bundle that the hosted page hands to the barcode screen. */
    public static Bundle equalCode(String baseUrl, String type) {
        // The keys the hosted page sets; shopinfo holds two shops separated by a comma.
        Bundle bundle = new Bundle();
        bundle.putString("baseUrl", baseUrl);
        bundle.putString("background", "#3F51B5");
        bundle.putString("type", type);
        bundle.putString("djh", DJH);
        bundle.putString("wddm", "W001");
        bundle.putString("yhmc", "客户@华东一部");
        bundle.putString("czry", "张三");
        bundle.putString("wymgx", "1");
        bundle.putString("wymLog", "on");
        bundle.putString("ckbm", "01_一号仓");
        bundle.putString("title", "盘点扫码");
        bundle.putString("shopinfo", "门店A,门店B");
        return bundle;
    }

    /** The SUPOIN scanner's broadcast of one code. */
    public static void scan(String code) {
        // Sent on the application context, so any receiver registered for SCN_CUST_ACTION_SCODE
        // gets it as it would from the device.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XiaoBangGuangbo.SCN_CUST_ACTION_SCODE)
                .putExtra(XiaoBangGuangbo.SCN_CUST_EX_SCODE, code));
    }

    /** The rows of a list as its adapter draws them, each row's texts joined by spaces. */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Passing null as the recycled view makes the adapter build a fresh row for each
                // position.
                rows.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
            }
        }
        return rows;
    }

    /** The texts of the visible text views under a view, lists left out. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and lists are skipped whole; rows and describeLists report lists row by row
        // instead.
        if (view.getVisibility() != View.VISIBLE || view instanceof ListView) {
            return texts;
        }
        // Empty text views add nothing, so blank labels leave no empty entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The last alert dialog shown that shows now, progress left out, or null. */
    public static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog down, so the most recent one still showing wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // ProgressDialog is itself an AlertDialog, so it has to be excluded by type.
            if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    public static String message(AlertDialog dialog) {
        // String.valueOf turns a missing message into "null", which no expected text matches.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Taps the dialog's button that shows the given text. */
    public static void click(AlertDialog dialog, String text) {
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null && text.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                // Idles so that the button's click handler, and whatever it posts, have run before
                // the caller checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the text when no positive, negative or neutral button shows it.
        throw new AssertionError("no button " + text);
    }

    /** What a person sees on the activity: its texts, each list's rows, and the dialogs on top. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("  screen: ").append(activity.getClass().getSimpleName())
                .append("\n  texts: ").append(String.join(" | ", texts(activity.getWindow().getDecorView())));
        describeLists(activity.getWindow().getDecorView(), out);
        // Unlike dialog, this lists every showing alert, progress dialogs included, in the order
        // they were shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                out.append("\n  dialog: ").append(shadowOf(dialog).getTitle()).append(": ").append(message((AlertDialog) dialog));
                // Only visible positive and negative buttons are listed.
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    View button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && button.getVisibility() == View.VISIBLE) {
                        out.append(" [").append(((TextView) button).getText()).append("]");
                    }
                }
            }
        }
        return out.toString();
    }

    private static void describeLists(View view, StringBuilder out) {
        // A hidden branch adds no lists, just as texts skips it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list is not searched further once its rows are printed, since its children are the
        // adapter's rows.
        if (view instanceof ListView) {
            out.append("\n  list:");
            for (String row : rows((ListView) view)) {
                out.append("\n    ").append(row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describeLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
