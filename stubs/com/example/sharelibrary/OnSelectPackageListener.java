// Stand-in for the share library's OnSelectPackageListener: told which app the user picked.
package com.example.sharelibrary;

import android.content.pm.ResolveInfo;

public interface OnSelectPackageListener {
    void onPackageSelect(String packageName, ResolveInfo appInfo);
}
