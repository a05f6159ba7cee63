/* Stand-in for the XXPermissions runtime-permission library, which no registry serves: the members
 * the chat screen calls. It asks the platform for the permissions through a headless fragment and
 * reports which were granted or denied. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: a denied permission may no longer be asked for ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
