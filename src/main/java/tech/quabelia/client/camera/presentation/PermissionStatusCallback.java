/*
 * Shared callback passed to the scan screen's PermissionHelper; its invoke takes a status and a
 * permission, ignores both and always returns fd5.a.
 */
package tech.quabelia.client.camera.presentation;

import unnamed.fd5;
import unnamed.pg5;
import unnamed.tf5;

public final class PermissionStatusCallback extends pg5 implements tf5 {

    public static final PermissionStatusCallback INSTANCE = new PermissionStatusCallback();

    public PermissionStatusCallback() {
        super(2);
    }

    // Permission results need no handling here
    @Override
    public Object invoke(Object status, Object permission) {
        return fd5.a;
    }
}
