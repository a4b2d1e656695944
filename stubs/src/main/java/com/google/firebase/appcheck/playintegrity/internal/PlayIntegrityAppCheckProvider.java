package com.google.firebase.appcheck.playintegrity.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckToken;

import java.util.UUID;

/**
 * Stand-in for firebase-appcheck (and its Play Integrity provider), which no registry here serves:
 * no device attestation is done; each request yields a fresh local token valid for one hour. d is
 * the library's internal step from an integrity verdict to the token, under the name the merged
 * code here calls it by; the verdict itself is not read.
 */
public class PlayIntegrityAppCheckProvider implements AppCheckProvider {
    private static final long VALIDITY_MILLIS = 3_600_000L;

    @Override
    public Task<AppCheckToken> getToken() {
        final String value = "local-app-check-" + UUID.randomUUID();
        final long expiresAt = System.currentTimeMillis() + VALIDITY_MILLIS;
        return Tasks.forResult(new AppCheckToken() {
            @Override
            public String getToken() {
                return value;
            }

            @Override
            public long getExpireTimeMillis() {
                return expiresAt;
            }
        });
    }

    public static Task<AppCheckToken> d(PlayIntegrityAppCheckProvider provider, Object integrityVerdict) {
        return provider.getToken();
    }
}
