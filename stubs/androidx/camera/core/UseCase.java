// Stand-in for CameraX (androidx.camera; there is no camera device here): a use case bound to the camera.
package androidx.camera.core;

public abstract class UseCase {

    private boolean bound;

    public final boolean isBound() {
        return bound;
    }

    /** Set by ProcessCameraProvider when it binds or unbinds the use case. */
    public final void setBound(boolean bound) {
        this.bound = bound;
    }
}
