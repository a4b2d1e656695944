/*
 * Gives the analytics connector one interface to the measurement SDK: it logs events and user
 * properties within named sessions, and reads back the SDK's identifiers, its clock and the
 * current screen.
 */
package app.measurement.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls that the analytics connector makes on the app-measurement SDK.
 */
public interface MeasurementApi {

    void beginSession(String str);

    void logEvent(String str, String str2, Bundle bundle);

    List getConditionalUserProperties(String str, String str2);

    Map getUserProperties(String str, String str2, boolean z);

    void endSession(String str);

    void setDefaultEventParameters(Bundle bundle);

    void setUserProperty(String str, String str2, Bundle bundle);

    int getMaxUserProperties(String str);

    long getCurrentTime();

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
