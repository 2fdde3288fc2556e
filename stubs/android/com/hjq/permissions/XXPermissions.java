// Stand-in for XXPermissions (com.hjq.permissions): asks Android for runtime permissions through the activity
// (its activity-result registry, i.e. ActivityCompat.requestPermissions and onRequestPermissionsResult) and reports
// onGranted(granted, all) and, for any refused, onDenied(denied, never) where never = refused for good (no
// rationale may be shown any more).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> asked = new ArrayList<>(permissions);
        // Outside a ComponentActivity, nothing is asked here. The current grants are reported at
        // once, so a permission the user was never asked about comes back as refused for good.
        // XXPermissions shows the system dialog from any activity.
        if (activity instanceof ComponentActivity && !allGranted(asked)) {
            final String key = "xxpermissions#" + NEXT_KEY.getAndIncrement();
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                    .register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                            (Map<String, Boolean> result) -> {
                                holder[0].unregister();
                                report(asked, callback);
                            });
            holder[0] = launcher;
            launcher.launch(asked.toArray(new String[0]));
        } else {
            report(asked, callback);
        }
    }

    /** Opens this app's page in the system settings, where the user can grant the permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is ignored here, and the app's details page opens whatever list is
        // given, whereas XXPermissions picks a settings page to suit the permissions passed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean allGranted(List<String> list) {
        for (String p : list) if (!granted(p)) return false;
        return true;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(List<String> asked, OnPermissionCallback callback) {
        List<String> allowed = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) (granted(p) ? allowed : denied).add(p);
        if (callback == null) return;
        if (!allowed.isEmpty()) callback.onGranted(allowed, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = true;
            }
            callback.onDenied(denied, never);
        }
    }
}
