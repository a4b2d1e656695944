/*
 * Adapts the MeasurementApi interface onto one zzef instance supplied at construction. Every
 * interface method is a single delegation: arguments pass through unchanged and any return value
 * comes straight from the wrapped object, so this class adds no state, checks or translation of
 * its own.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import app.measurement.api.MeasurementApi;

public final class AppMeasurementBridge implements MeasurementApi {
    /**
     * Set once in the constructor and read by every method; no null check is made here, so a null
     * argument only fails when the first method is called.
     */
    public final zzef appMeasurement;

    public AppMeasurementBridge(zzef zzefVar) {
        this.appMeasurement = zzefVar;
    }

    @Override
    public final void beginSession(String str) {
        this.appMeasurement.zzv(str);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.appMeasurement.zzw(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.appMeasurement.zzq(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.appMeasurement.zzr(str, str2, z);
    }

    @Override
    public final void endSession(String str) {
        this.appMeasurement.zzx(str);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.appMeasurement.zzE(bundle);
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        this.appMeasurement.zzz(str, str2, bundle);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // The count is returned exactly as the wrapped object gives it; no clamping or default is
        // applied here.
        return this.appMeasurement.zza(str);
    }

    @Override
    public final long getCurrentTime() {
        return this.appMeasurement.zzb();
    }

    @Override
    public final String getAppInstanceId() {
        return this.appMeasurement.zzm();
    }

    @Override
    public final String getGmpAppId() {
        return this.appMeasurement.zzn();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.appMeasurement.zzo();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.appMeasurement.zzp();
    }
}
