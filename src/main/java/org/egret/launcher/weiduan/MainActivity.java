/*
 * Full-screen activity that hosts a game page in a WebView and bridges it to the SFOnlineHelper
 * SDK. The page calls the @JavascriptInterface methods on the object registered as "Native" to
 * pay, log in or out, report data and role info, and fetch the device id. Results go back by
 * loading javascript: URLs that call page functions such as loginSuccess, onLogout and
 * androidIDCallBack. onCreate sets up the window and WebView and then initialises the SDK, whose
 * success response starts login. Lifecycle callbacks and the back key are also forwarded to the
 * SDK.
 */
package org.egret.launcher.weiduan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class MainActivity extends Activity {
    private WebView webView;
    /**
     * Cached device id; it stays null if the lookup fails and is reused by later calls.
     */
    private String androidID;

    /**
     * Passes the page's pay request unchanged to SFOnlineHelper.pay, together with a fixed URL.
     */
    @JavascriptInterface
    public void doPay(int payType, String itemName, int rmb, final String cpOrderId) {
        SFOnlineHelper.pay(this, payType, itemName, rmb, cpOrderId, "http://pay.game.example/btesdk/payment", new SFOnlinePayResultListener() {

            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onFailed(String msg) {


            }

            @Override
            public void onOderNo(String msg) {

            }
        });
    }

    @JavascriptInterface
    public void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void sdkReport(String dataType, String dataValue) {
        //调用上报数据接口
        SFOnlineHelper.setData(MainActivity.this, dataType, dataValue);
    }


    @JavascriptInterface
    public void enterGame() {

    }

    @JavascriptInterface
    public void doLogout() {
        // If the SDK then reports a logout through the listener from setLoginListener, the page
        // gets onLogout() and a new login starts.
        SFOnlineHelper.logout(MainActivity.this, "LoginOut");
    }

    /**
     * Bridge calls arrive off the UI thread, so the WebView is touched only through webView.post.
     * A failed lookup leaves androidID null, and the page then receives the text 'null' as the id.
     */
    @JavascriptInterface
    public void getAndroidID() {
        if (androidID == null) {
            try {
                androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable ex) {
            }
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                String pkg = getApplicationContext().getPackageName();
                webView.loadUrl("javascript:androidIDCallBack('" + androidID + "','" + pkg + "')");
            }
        });
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws; assistActivity
        // must come after, because it reads the inflated content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_main);
        AndroidBug5497Workaround.assistActivity(this);
        webView = findViewById(R.id.wv);
        final WebSettings webSettings = webView.getSettings();
        // Before KitKat, images start disabled and are switched on in onPageFinished, so on those
        // versions images load only after the first page finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Shows window.alert as a native dialog that can't be cancelled and whose only button
            // calls confirm. If the dialog cannot be shown, confirm is called at once so the page
            // isn't left waiting. Returning true tells the WebView that the alert was handled.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            result.confirm();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                } catch (Throwable ex) {
                    result.confirm();
                }
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The app's cache directory holds both the database storage and the app-cache storage.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setDatabasePath(appCachePath);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webView.loadUrl("https://teststatics.game.example/jzwc/jzwcEsdkEnter.html?v=22");

        // Exposes this activity to the page as window.Native, and the page can call only methods
        // marked @JavascriptInterface.
        webView.addJavascriptInterface(this, "Native");
        initSDK();
    }


    @JavascriptInterface
    public void htmlInit(final String status)
    {

    }

    @JavascriptInterface
    public void setRoleData(final String roleId,
                            final String roleName,
                            final String roleLevel,
                            final String zoneId,
                            final String zoneName) {
        // Forwards the page's role details unchanged to the SDK, all of them as strings.
        SFOnlineHelper.setRoleData(this, roleId, roleName, roleLevel, zoneId, zoneName);
    }

    @JavascriptInterface
    private void initSDK() {
        // Login starts only when the init response code equals "success", ignoring case.
        SFOnlineHelper.onCreate(this, new SFOnlineInitListener() {
            @Override
            public void onResponse(String code, String msg) {
                if (code.equalsIgnoreCase("success")) {
                    doLogin();
                } else if (code.equalsIgnoreCase("fail")) {
                }
            }
        });
        // The login listener is registered right after the init call, so login results reach the
        // page through it.
        setLoginListener();
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(Object value) {
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // aren't escaped again. Example: it's becomes it\'s, and a null value becomes the text
        // null.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void setLoginListener() {
        SFOnlineHelper.setLoginListener(this, new SFOnlineLoginListener() {
            @Override
            public void onLoginSuccess(SFOnlineUser sfOnlineUser, Object customParams) {
                // Calls the page's loginSuccess with seven quoted strings: user id, token, channel
                // id, channel user id, product code, user name and the custom params.
                webView.loadUrl("javascript:loginSuccess("
                        + "'" + escapeJs(sfOnlineUser.getId()) + "'"
                        + "," + "'" + escapeJs(sfOnlineUser.getToken()) + "'"
                        + "," + "'" + escapeJs(sfOnlineUser.getChannelId()) + "'"
                        + "," + "'" + escapeJs(sfOnlineUser.getChannelUserId()) + "'"
                        + "," + "'" + escapeJs(sfOnlineUser.getProductCode()) + "'"
                        + "," + "'" + escapeJs(sfOnlineUser.getUserName()) + "'"
                        + "," + "'" + escapeJs(customParams.toString()) + "'" + ")");
            }

            @Override
            public void onLoginFailed(String msg, Object customParams) {
                // A failed login starts another login right away, and nothing is sent to the page.
                doLogin();
            }

            @Override
            public void onLogout(Object customParams) {
                // The page is told first, and then a new login is started.
                webView.loadUrl("javascript:onLogout()");
                doLogin();
            }
        });
    }

    /**
     * Public bridge method, so the page can start a login too; the init and login listeners also
     * call it.
     */
    @JavascriptInterface
    public void doLogin() {
        SFOnlineHelper.login(this, "Login");
    }

    /**
     * Each lifecycle callback calls the super method first and then passes the activity to the
     * matching SFOnlineHelper call.
     */
    @Override
    public void onPause() {
        super.onPause();
        SFOnlineHelper.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SFOnlineHelper.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SFOnlineHelper.onStop(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SFOnlineHelper.onRestart(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SFOnlineHelper.onDestroy(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret;
        // Only the first down event of the back key starts the exit flow, and that event is
        // consumed; repeats and all other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            onBackPressed();
            ret = true;
        } else {

            ret = super.dispatchKeyEvent(event);
        }

        return ret;
    }

    @Override
    public void onBackPressed() {
        // The SDK may handle exit itself, and onSDKExit closes the activity only when exit is
        // true. When the SDK has no exit screen, a local confirm dialog is shown instead: Cancel
        // does nothing and Exit calls finish.
        SFOnlineHelper.exit(this, new SFOnlineExitListener() {
            @Override
            public void onNoExiterProvide() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("确定退出程序么");
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                            }
                        })
                        .setPositiveButton("退出",
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        finish();
                                    }
                                });
                builder.show();
            }

            @Override
            public void onSDKExit(boolean exit) {
                if (exit) {
                    finish();
                }
            }
        });
    }
}
