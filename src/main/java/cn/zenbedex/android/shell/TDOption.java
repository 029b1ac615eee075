package cn.zenbedex.android.shell;

/**
 * Options for SettingsEntry.init; OptionApplier copies them into SdkConfig.
 */
public class TDOption {
    private String partnerCode;
    private String appName;
    private String environment;
    private int waitTime;
    private int blackBoxMaxSize;
    private String domain;
    private String customProcessName;
    private String enterpriseUrl;
    private String customFilePath;
    private String apkSignedSHA256;
    private String applicationIdSHA256;
    private String collectLevel;
    private int httpTimeout;
    private String tdChannel;
    private int mask;
    private boolean overrideInit;

    public String getPartnerCode() { return partnerCode; }
    public TDOption setPartnerCode(String v) { partnerCode = v; return this; }
    public String getAppName() { return appName; }
    public TDOption setAppName(String v) { appName = v; return this; }
    public String getEnvironment() { return environment; }
    public TDOption setEnvironment(String v) { environment = v; return this; }
    public int getWaitTime() { return waitTime; }
    public TDOption setWaitTime(int v) { waitTime = v; return this; }
    public int getBlackBoxMaxSize() { return blackBoxMaxSize; }
    public TDOption setBlackBoxMaxSize(int v) { blackBoxMaxSize = v; return this; }
    public String getDomain() { return domain; }
    public TDOption setDomain(String v) { domain = v; return this; }
    public String getCustomProcessName() { return customProcessName; }
    public TDOption setCustomProcessName(String v) { customProcessName = v; return this; }
    public String getEnterpriseUrl() { return enterpriseUrl; }
    public TDOption setEnterpriseUrl(String v) { enterpriseUrl = v; return this; }
    public String getCustomFilePath() { return customFilePath; }
    public TDOption setCustomFilePath(String v) { customFilePath = v; return this; }
    public String getApkSignedSHA256() { return apkSignedSHA256; }
    public TDOption setApkSignedSHA256(String v) { apkSignedSHA256 = v; return this; }
    public String getApplicationIdSHA256() { return applicationIdSHA256; }
    public TDOption setApplicationIdSHA256(String v) { applicationIdSHA256 = v; return this; }
    public String getCollectLevel() { return collectLevel; }
    public TDOption setCollectLevel(String v) { collectLevel = v; return this; }
    public int getHttpTimeout() { return httpTimeout; }
    public TDOption setHttpTimeout(int v) { httpTimeout = v; return this; }
    public String getTDChannel() { return tdChannel; }
    public TDOption setTDChannel(String v) { tdChannel = v; return this; }
    public int getMask() { return mask; }
    public TDOption setMask(int v) { mask = v; return this; }
    public boolean getOverrideInit() { return overrideInit; }
    public TDOption setOverrideInit(boolean v) { overrideInit = v; return this; }
}
