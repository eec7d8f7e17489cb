/*
 * Runs on a background thread to compare the installed version code with one published in a remote
 * XML file. Unless isOpenEachTime is set, a shared-preferences date string limits the network
 * check to once per calendar day, and the date is written after every fetch, even a failed one.
 * When the version element exists and differs, it prepares a Looper on this thread and shows a
 * non-cancelable dialog whose buttons pass this checker and the download or website URL to their
 * listeners.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.browser.R;
import app.browser.StringDecoder;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

// 检查更新，默认每天一次。
class UpdateChecker implements Runnable {
    final boolean isOpenEachTime;
    /**
     * DownloadClickListener casts this to BrowserActivity, so it must be one when the download
     * button is used.
     */
    final Activity context;
    final String checkUrl;

    UpdateChecker(boolean isOpenEachTime, Activity context, String url) {
        this.isOpenEachTime = isOpenEachTime;
        this.context = context;
        this.checkUrl = url;
    }


    @Override
    public void run() {
        String name = StringDecoder.decodeBase64Text("");
        if (!isOpenEachTime) {
            SharedPreferences sp = context.getSharedPreferences(StringDecoder.decodeBase64Text(""), Context.MODE_PRIVATE);
            String date = sp.getString(StringDecoder.decodeBase64Text(""), "");
            // Compared as the default-locale date string, so any earlier check on the same
            // calendar day matches and the run ends.
            if (date.equals(DateFormat.getDateInstance().format(new Date()))) {
                return;
            }
        }
        // An empty string comes back on any network error, so the contains test below fails and
        // nothing is shown.
        String xmlStr = UpdateUtils.getStringContent(checkUrl);
        // 记下今天已检查
        context.getSharedPreferences(StringDecoder.decodeBase64Text(""), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decodeBase64Text(""), DateFormat.getDateInstance().format(new Date())).apply();
        String versionTag = StringDecoder.decodeBase64Text("");
        // A plain substring test skips XML parsing for responses that cannot hold the version
        // element.
        if (xmlStr.contains(versionTag)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                DocumentBuilder builder = factory.newDocumentBuilder();
                // 不解析外部实体
                builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                Document doc = builder.parse(new InputSource(new StringReader(xmlStr)));
                NodeList nodeList = doc.getElementsByTagName(versionTag);
                // item(0) of a missing tag is null, so the call throws and the catch below ends
                // the check silently.
                String checkedId = nodeList.item(0).getTextContent().trim();

                nodeList = doc.getElementsByTagName(StringDecoder.decodeBase64Text(""));
                final String websiteUrl = nodeList.item(0).getTextContent().trim();
                nodeList = doc.getElementsByTagName(StringDecoder.decodeBase64Text(""));
                String info = nodeList.item(0).getTextContent().trim();
                nodeList = doc.getElementsByTagName(StringDecoder.decodeBase64Text(""));
                final String downloadUrl = nodeList.item(0).getTextContent().trim();

                // Falls back to 0 when the package lookup fails.
                long currentId = UpdateUtils.getAppVersionCode(context);
                String typestr = "" + currentId;

                // Any difference, not only a higher remote number, prompts; e.g. installed 12
                // against remote "11" still shows the dialog.
                if (!typestr.equals(checkedId)) {

                    // This worker thread has no Looper of its own; preparing one lets the dialog
                    // be built here, and loop() then blocks the thread while it runs.
                    Looper.prepare();
                    AlertDialog ad = new AlertDialog.Builder(context).create();
                    ad.setTitle(StringDecoder.decodeBase64Text(""));
                    ad.setMessage(name + info);
                    ad.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.update_download), new DownloadClickListener(this, downloadUrl));
                    ad.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.update_website), new VisitSiteClickListener(this, websiteUrl));
                    ad.setCancelable(false);
                    ad.setOnKeyListener(new SearchKeyListener());
                    ad.show();
                    Looper.loop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
