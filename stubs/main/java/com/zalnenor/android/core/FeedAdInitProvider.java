// Stand-in for the FeedAd SDK's content provider (not served): declared in the manifest as the SDK declares it, so the system
// creates it when the app starts; it marks the provider registered (FeedAd.init refuses to start without it) and binds the
// SDK's service. It holds no data.
package com.zalnenor.android.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class FeedAdInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        FeedAdManager manager = FeedAdManager.getInstance();
        manager.providerRegistered = true;
        manager.bindService(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
