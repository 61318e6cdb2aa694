/*
 * Base fragment that sits on its host activity's back-press stack while attached. It also turns
 * permission results into the onGranted or onDenied action of the PermissionCallback stored under
 * the request code. consumesBackPress returns false here, so BACK passes through unless a subclass
 * overrides it. The host must implement BackPressRegistry, as BaseActivity does, or attaching
 * throws.
 */
package com.drarino.wencang;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public abstract class PermissionFragment extends android.support.v4.app.Fragment implements BackPressHandler {

    /**
     * Keyed by request code; an entry is used once and then removed.
     */
    private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();

    private BackPressRegistry backPressRegistry;

    private void requireRegistry() {
        if (backPressRegistry == null) {
            throw new IllegalStateException();
        }
    }

    @Override
    public boolean consumesBackPress() {
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallbacks.get(requestCode);
        if (callback != null) {
            // All-or-nothing: there must be at least one result, one per permission, and every one
            // GRANTED. For example, two permissions answered GRANTED and DENIED, or an empty array
            // from an interrupted request, run onDenied.
            boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
            if (granted) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }

            if (granted) {
                if (callback.onGranted != null) {
                    callback.onGranted.run();
                }
            } else {
                if (callback.onDenied != null) {
                    callback.onDenied.run();
                }
            }

            permissionCallbacks.remove(requestCode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The first registry found is kept across re-attaches. A host that is not a
        // BackPressRegistry leaves it null, and requireRegistry then throws.
        if (backPressRegistry == null && context instanceof BackPressRegistry) {
            backPressRegistry = (BackPressRegistry) context;
        }

        requireRegistry();
        backPressRegistry.addBackPressHandler(this);
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach(). Throws if no registry was ever set.
        requireRegistry();
        backPressRegistry.removeBackPressHandler(this);

        super.onDetach();
    }
}
