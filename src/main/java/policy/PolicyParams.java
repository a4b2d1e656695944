package policy;

/**
 * The sign-in flow's links to the terms of service and the privacy policy.
 */
public final class PolicyParams {
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;

    public PolicyParams(String termsOfServiceUrl, String privacyPolicyUrl) {
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }
}
