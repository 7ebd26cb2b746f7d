package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start, standing in for the Android system (the host is Robolectric): starts the back-end
 * stand-in, launches the manifest's LAUNCHER activity, then plays the command file named by the
 * system property "script" as a person would act, printing the screen after each command:
 * {@code click <id or text>} (a row of a list view through its item click, a link inside a text
 * through its ClickableSpan), {@code type <id> <text>}, {@code back},
 * {@code start <Activity> [key=value | key:int=value ...]}, {@code wait <ms>}, {@code screen},
 * {@code shot <file.png>}, {@code pull <refresh layout id>} (pull to refresh), {@code pullup <refresh
 * layout id>} (the list scrolled to its end and pulled up: load more), {@code scroll <list id>
 * <position>} (brings that row into view), {@code scroll <id>} (the scroll view that holds that view
 * scrolls until it is in sight), {@code allow} (the person grants the permissions the app last asked
 * for), {@code pick <image file> [field=value ...]} (the picture the person chooses in the gallery
 * or shoots with the camera from now on: handed to PictureSelectorHelper and the Baidu OCR camera
 * stand-in through their system properties; with fields, or when the file does not exist, a small
 * PNG is written first that carries them as text chunks, which is what the OCR stand-ins read), {@code sms <id> <phone>} (types the code the
 * stand-in's log shows as last sent to phone). Lines starting with # are comments. The screen is
 * the open popup window, else the open dialog, else the top activity (a web view as its page's text);
 * toasts shown meanwhile follow it.
 * When the app's last screen has closed, the run says so and ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /** Before the Application is created: MyApplication reads WEBSOCKET_URL in onCreate. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each activity on the stack was started with (-1: not for a result). */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /** How many of the toasts shown so far the screens have printed. */
    private int toastsPrinted;

    @Test
    public void run() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ComponentName launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.getComponentName();
        launch(main.setComponent(launcher));
        requestCodes.push(-1);
        settle(1500);
        printScreen("start");
        String script = System.getProperty("script");
        List<String> lines = script == null ? List.of() : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cmd = line.split("\\s+", 3);
            switch (cmd[0]) {
                case "click":
                    View v = find(line.substring(6).trim());
                    ClickableSpan span = link(v, line.substring(6).trim());
                    while (v != null && span == null && !v.isClickable() && v.getParent() instanceof View
                            && !(v.getParent() instanceof AdapterView)) {
                        v = (View) v.getParent();
                    }
                    if (v == null) {
                        System.out.println("!! no view " + line.substring(6).trim());
                    } else if (!v.isEnabled()) {
                        System.out.println("!! not enabled " + line.substring(6).trim());
                    } else if (span != null) {
                        span.onClick(v);
                    } else if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        int row = list.getPositionForView(v);
                        list.performItemClick(v, row, list.getItemIdAtPosition(row));
                    } else {
                        v.performClick();
                    }
                    break;
                case "type":
                    View e = find(cmd[1]);
                    if (e instanceof EditText) {
                        ((EditText) e).setText(cmd.length > 2 ? cmd[2] : "");
                    } else {
                        System.out.println("!! no text field " + cmd[1]);
                    }
                    break;
                case "back":
                    Dialog d = dialog();
                    if (popup() != null) {
                        popup().dismiss();
                    } else if (d != null) {
                        d.onBackPressed();
                    } else {
                        top().onBackPressed();
                    }
                    break;
                case "start":
                    String[] parts = line.split("\\s+");
                    String cls = parts[1].contains(".") ? parts[1] : findActivity(pkg, parts[1]);
                    Intent intent = new Intent().setClassName(pkg, cls);
                    for (int i = 2; i < parts.length; i++) {
                        String[] kv = parts[i].split("=", 2);
                        if ("true".equals(kv[1]) || "false".equals(kv[1])) {
                            intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                        } else if (kv[0].endsWith(":int")) {
                            intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
                        } else {
                            intent.putExtra(kv[0], kv[1]);
                        }
                    }
                    launch(intent);
                    requestCodes.push(-1);
                    break;
                case "wait":
                    settle(Long.parseLong(cmd[1]));
                    break;
                case "shot":
                    shot(new File(cmd[1]));
                    break;
                case "pull":
                    View refresh = find(cmd[1]);
                    if (refresh instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
                        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).autoRefresh();
                    } else {
                        System.out.println("!! no refresh layout " + cmd[1]);
                    }
                    break;
                case "pullup":
                    View layout = find(cmd[1]);
                    if (layout instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
                        View content = ((ViewGroup) layout).getChildAt(0);
                        if (content instanceof RecyclerView && ((RecyclerView) content).getAdapter() != null) {
                            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
                            settle(100);
                        }
                        // the finger goes down mid-list and moves up by 300 dp in two steps, then lifts
                        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
                        float dy = 300 * layout.getResources().getDisplayMetrics().density;
                        long t = android.os.SystemClock.uptimeMillis();
                        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
                        for (int i = 0; i < actions.length; i++) {
                            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], x, y - dy * Math.min(i, 2) / 2, 0));
                        }
                    } else {
                        System.out.println("!! no refresh layout " + cmd[1]);
                    }
                    break;
                case "scroll":
                    View rows = find(cmd[1]);
                    if (cmd.length < 3 && rows != null) {
                        // as a swipe would: the scroll view that holds it scrolls until it is in sight
                        rows.requestRectangleOnScreen(new android.graphics.Rect(0, 0, rows.getWidth(), rows.getHeight()), true);
                    } else if (rows instanceof RecyclerView) {
                        ((RecyclerView) rows).scrollToPosition(Integer.parseInt(cmd[2]));
                    } else if (rows instanceof AbsListView) {
                        ((AbsListView) rows).setSelection(Integer.parseInt(cmd[2]));
                    } else {
                        System.out.println("!! no list " + cmd[1]);
                    }
                    break;
                case "screen":
                    break;
                case "allow":
                    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                    if (asked == null) {
                        System.out.println("!! no permission asked for");
                    } else {
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                                new int[asked.requestedPermissions.length]);
                    }
                    break;
                case "sms":
                    View codeField = find(cmd[1]);
                    String code = BackendServer.state().lastSmsCode(cmd.length > 2 ? cmd[2] : "");
                    if (codeField instanceof EditText && code != null) {
                        ((EditText) codeField).setText(code);
                    } else {
                        System.out.println("!! no code sent to " + (cmd.length > 2 ? cmd[2] : "") + " or no text field " + cmd[1]);
                    }
                    break;
                case "pick":
                    String[] pick = line.split("\\s+");
                    File chosen = new File(pick[1]).getAbsoluteFile();
                    if (pick.length > 2 || !chosen.exists()) {
                        picture(chosen, java.util.Arrays.copyOfRange(pick, 2, pick.length));
                    }
                    System.setProperty("pictureselector.chosen.image", chosen.getPath());
                    System.setProperty("baidu.ocr.camera.image", chosen.getPath());
                    break;
                default:
                    System.out.println("!! unknown command " + line);
            }
            settle(600);
            if (stack.isEmpty()) {
                System.out.println("==== " + line + " | the app closed");
                break;
            }
            printScreen(line);
        }
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        BackendServer.stop();
    }

    private String findActivity(String pkg, String simpleName) throws Exception {
        for (android.content.pm.ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        return simpleName;
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper for a while, so that replies from the server arrive, and follows the
     * activities that were started or finished meanwhile. The looper's clock moves on with the
     * time that passes, so delayed posts run when they are due. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() throws Exception {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                clearTop(next.intent);
                launch(next.intent);
                requestCodes.push(next.requestCode);
                changed = true;
            } else if (next != null) {
                System.out.println("-> outside the app: " + next.intent);
            }
            if (top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                Activity finished = done.get();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(top()).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
                changed = true;
            }
        }
    }

    /** FLAG_ACTIVITY_CLEAR_TOP: an instance of the started class on the stack ends, with all above it. */
    private void clearTop(Intent intent) {
        String cls = intent.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0
                || stack.stream().noneMatch(c -> c.get().getClass().getName().equals(cls))) {
            return;
        }
        boolean top = true;
        while (true) {
            ActivityController<? extends Activity> done = stack.pop();
            requestCodes.pop();
            if (top) {
                done.pause().stop();
                top = false;
            }
            done.destroy();
            if (done.get().getClass().getName().equals(cls)) {
                return;
            }
        }
    }

    /** The top activity's last shown dialog that is still showing (one opened from a dialog closes first). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && activity(d.getContext()) == top()) {
                return d;
            }
        }
        return null;
    }

    /** The top activity's last shown popup window, while it shows. */
    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && activity(p.getContentView().getContext()) == top() ? p : null;
    }

    private static Context activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private View root() {
        Dialog d = dialog();
        return popup() != null ? popup().getContentView().getRootView()
                : d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String idOrText) {
        View root = root();
        int id = top().getResources().getIdentifier(idOrText, "id", top().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return findText(root, idOrText);
    }

    private View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()).replace('\n', ' '))
                || link(v, text) != null)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ClickableSpan of v's text that covers exactly text (a link inside a sentence). */
    private static ClickableSpan link(View v, String text) {
        CharSequence s = v instanceof TextView ? ((TextView) v).getText() : null;
        if (s instanceof Spanned) {
            for (ClickableSpan span : ((Spanned) s).getSpans(0, s.length(), ClickableSpan.class)) {
                if (text.equals(s.subSequence(((Spanned) s).getSpanStart(span), ((Spanned) s).getSpanEnd(span)).toString())) {
                    return span;
                }
            }
        }
        return null;
    }

    private void printScreen(String after) {
        StringBuilder sb = new StringBuilder("==== ").append(after).append(" | ").append(top().getClass().getSimpleName())
                .append(popup() != null ? " + popup" : dialog() != null ? " + dialog" : "").append('\n');
        dump(root(), sb);
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // ShadowToast keeps the text of a toast made by makeText in its field "text"
            sb.append("  (toast) ").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text")).append('\n');
        }
        System.out.print(sb);
        System.out.flush();
    }

    private void dump(View v, StringBuilder sb) {
        if (v instanceof WebView && v.getVisibility() == View.VISIBLE) {
            // the page's text as a person reads it: the HTML it was given, or the address it loads
            // (Robolectric lays a web view out at 0x0, so it is taken as on screen)
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            String text = page != null ? page.data.replaceAll("<[^>]*>", " ") : ((WebView) v).getUrl();
            sb.append("  [web] ").append(text == null ? "" : text.replaceAll("\\s+", " ").trim()).append('\n');
            return;
        }
        // off screen (another pager page, scrolled away): not visible to a person
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = v instanceof EditText && ((EditText) v).getText().length() == 0
                    ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f
                        ? v.getResources().getResourceEntryName(v.getId()) : "";
                sb.append("  [").append(name).append("] ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Writes a 1x1 grey PNG whose iTXt chunks carry the fields ("name=value"). */
    private static void picture(File out, String[] fields) throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).array());
        for (String field : fields) {
            String[] kv = field.split("=", 2);
            chunk(png, "iTXt", (kv[0] + "\0\0\0\0\0" + (kv.length > 1 ? kv[1] : "")).getBytes(StandardCharsets.UTF_8));
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(new byte[]{0, (byte) 0x80});
        deflater.finish();
        byte[] idat = new byte[64];
        chunk(png, "IDAT", java.util.Arrays.copyOf(idat, deflater.deflate(idat)));
        chunk(png, "IEND", new byte[0]);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        Files.write(out.toPath(), png.toByteArray());
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) throws Exception {
        byte[] typeAndData = java.nio.ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeAndData);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeAndData);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private void shot(File out) throws Exception {
        View decor = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("-> picture " + out.getAbsolutePath());
    }
}
