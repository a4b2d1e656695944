/*
 * Holds a backend status and a wait time in milliseconds as an immutable value, and builds its
 * equality, hashing and text from both. The status is an int code starting at 1: the constructor
 * rejects 0 as a null status, and toString maps code n to the Status constant at index n-1.
 */
package app.backend;

import util.EnumOrdinals;

public final class BackendResponseValue extends BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponseValue(int status, long nextRequestWaitMillis) {
        if (status == 0) {
            throw new NullPointerException("Null status");
        } else {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) o;
            // Compares against any BackendResponse through its getters, not only against this
            // class.
            return EnumOrdinals.areEqual(this.status, backendResponse.getStatus())
                    && this.nextRequestWaitMillis == backendResponse.getNextRequestWaitMillis();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int status = (EnumOrdinals.ordinal(this.status) ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit wait into 32 bits by XORing its two halves; for example, 0x100000005
        // gives 0x100000004, which the cast turns into 4.
        return status ^ (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + com.google.android.datatransport.runtime.backends.BackendResponse.Status.values()[this.status - 1] + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
