/*
 * Runnable that asks the user before opening an address, choosing the prompt from the network
 * state. It returns at once if the activity's permission check fails. On Wi-Fi it shows a tips
 * dialog naming ScreenInfo.getLocalName(url), on any other available network it shows the network
 * warning, and with no network it shows nothing. Both dialogs are non-cancelable, confirm through
 * DownloadConfirmClickListener and cancel through DismissOnClickListener, each given this task.
 */
package app.browser;

import android.content.Context;

import app.browser.util.NetworkUtils;
import app.browser.util.ScreenInfo;

class NetworkCheckTask implements Runnable {
    final BrowserActivity browser;
    final Context context;
    final String url;

    NetworkCheckTask(BrowserActivity activity, Context ctx, String address) {
        browser = activity;
        context = ctx;
        url = address;
    }

    @Override
    public void run() {

        if (!browser.checkPermission()) return;

        // 检测wifi是否可用
        if (NetworkUtils.isWifiAvailable(context)) {

            String dialogMessage = ScreenInfo.getLocalName(url);
            AdDialog dialog = new AdDialog(context, true);
            dialog.setTitleEx(browser.getString(R.string.tips));

            // Non-cancelable, so back or outside taps cannot close it and the user must choose a
            // button.
            dialog.setCancelable(false);

            // Fills the open_address_message template with the name derived from url.
            dialog.setMessageEx(String.format(context.getString(R.string.open_address_message), dialogMessage))
                    .setPositiveButton(context.getString(R.string.ok), new DownloadConfirmClickListener(this))
                    .setNegativeButton(context.getString(R.string.cancel), new DismissOnClickListener(this)).show();
        } else {

            // 判断网络是否可用
            if (NetworkUtils.isNetworkAvailable(context)) {
                // 弹出提示框
                try {
                    AdDialog dialog = new AdDialog(context, true);
                    dialog.setCancelable(false);
                    dialog.setTitleEx(R.string.network_title).setMessageEx(R.string.network_message)
                            .setPositiveButton(context.getString(R.string.ok), new DownloadConfirmClickListener(this))
                            .setNegativeButton(context.getString(R.string.cancel), new DismissOnClickListener(this)).show();
                } catch (Exception ex) {

                }
            }
        }
    }
}
