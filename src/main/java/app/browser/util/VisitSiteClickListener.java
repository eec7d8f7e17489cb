/*
 * Update dialog button that opens websiteUrl with an ACTION_VIEW intent through the
 * UpdateChecker's context, leaving the choice of app to the system.
 */
package app.browser.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class VisitSiteClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker updateChecker;
    final String websiteUrl;

    VisitSiteClickListener(UpdateChecker updateChecker, String websiteUrl) {
        this.updateChecker = updateChecker;
        this.websiteUrl = websiteUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // startActivity throws ActivityNotFoundException if no installed app can handle the URL.
        updateChecker.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)));
    }
}
