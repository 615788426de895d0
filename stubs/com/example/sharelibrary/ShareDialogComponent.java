// Stand-in for the share library's ShareDialogComponent: a dialog listing the apps that take an
// ACTION_SEND of text, reporting the picked one to the OnSelectPackageListener.
package com.example.sharelibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ShareDialogComponent {

    private final Context mContext;
    private OnSelectPackageListener mListener;
    private AlertDialog mDialog;

    public ShareDialogComponent(Context context) {
        mContext = context;
    }

    public void setOnPackageSelectListener(OnSelectPackageListener listener) {
        mListener = listener;
    }

    public void show() {
        PackageManager packageManager = mContext.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        final List<ResolveInfo> apps = packageManager.queryIntentActivities(sendIntent, 0);
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            labels[i] = apps.get(i).loadLabel(packageManager);
        }
        hide();
        mDialog = new AlertDialog.Builder(mContext)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ResolveInfo app = apps.get(which);
                        if (mListener != null) {
                            mListener.onPackageSelect(app.activityInfo.packageName, app);
                        }
                    }
                })
                .create();
        mDialog.show();
    }

    public void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
