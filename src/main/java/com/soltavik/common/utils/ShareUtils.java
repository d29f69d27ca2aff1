/*
 * Sends text or a file to another app through the system's share chooser; sharing the app passes
 * its store link as the text.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ShareUtils {

    /** Shares the link to the app's store page. */
    public static void shareApp(Context context, String packageName) {
        shareText(context, StoreUtils.storeUrl(packageName));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has no title, and the new-task flag lets a non-activity context start it.
        context.startActivity(Intent.createChooser(intent, null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shares a file of the app's files or cache folder through the app's FileProvider. */
    public static void shareFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider", so the manifest's provider must
        // use it and cover the file's folder, or this call throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The MIME type comes from the provider for that file.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(context.getContentResolver().getType(uri))
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
