package common;

/**
 * Result of a PermissionRequester request.
 */
public interface PermissionCallback {
    /** All requested permissions are granted (allGranted is then true). */
    void onGranted(boolean allGranted);

    /** At least one requested permission is refused. */
    void onDenied();
}
