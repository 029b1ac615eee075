package unnamed;

import com.obraren.tool.network.RequestFactory;

/** Addresses of the pages the app shows its agreements and help in, on the app's server. */
public final class AgreementLinks {

    public static final String PRIVACY_POLICY_URL = RequestFactory.buildUrl("h5/privacy-policy");
    public static final String PRIVACY_URL = PRIVACY_POLICY_URL;
    public static final String PRIVACY_POLICY = PRIVACY_POLICY_URL;
    public static final String privacyPolicyUrl = PRIVACY_POLICY_URL;

    public static final String USER_AGREEMENT_URL = RequestFactory.buildUrl("h5/user-agreement");
    public static final String USER_AGREEMENT = USER_AGREEMENT_URL;
    public static final String userAgreementUrl = USER_AGREEMENT_URL;
    public static final String USER_PROTOCOL_URL = USER_AGREEMENT_URL;
    public static final String USER_PROTOCOL = USER_AGREEMENT_URL;

    public static final String HELP_URL = RequestFactory.buildUrl("h5/help");
    public static final String ABOUT_URL = RequestFactory.buildUrl("h5/about");

    private AgreementLinks() {
    }
}
