/*
 * Gathers the shop id, server host names, domain names, SSL and host-verify flags, cipher, logger
 * and app version, which build() passes to CdnConfig. The constructor fills the host and domain
 * fields with defaults that decodeString produces from the static encodedBytes table. Setters
 * called after construction replace those defaults. Any field that is never set stays null or
 * false.
 */
package com.torlanix.data;

import app.ui.AesCipher;
import app.ui.CdnConfig;
import app.ui.DataLogger;

/**
 * This collects the connection and app settings for CdnConfig. Each setter overwrites one field
 * and returns this, so calls can be chained.
 */
public class Builder {
    private int shopId;
    private String apiServerHostName;
    private String api2ServerHostName;
    private String cdnServerHostName;
    private String ecouponServerHostName;
    private String websiteDomainName;
    private String appDomainName;
    private boolean isSslEnabled;
    private AesCipher aesCipher;
    private DataLogger logger;
    private boolean isLoggable;
    private String appVer;
    private boolean isOverrideHostNameVerify;
    private boolean hasLocationMemberModule;
    /**
     * decodeString reads this value to choose between its two routes; the static block sets it to
     * 0.
     */
    private static int stateSeed;
    private static final byte[] encodedBytes;
    private static int stateIndex = 1;
    private static int seedValue;

    public int getShopId() {
        return this.shopId;
    }

    public String getApiServerHostName() {
        return this.apiServerHostName;
    }

    public String getApi2ServerHostName() {
        return this.api2ServerHostName;
    }

    public String getCdnServerHostName() {
        return this.cdnServerHostName;
    }

    public String getEcouponServerHostName() {
        return this.ecouponServerHostName;
    }

    public String getWebsiteDomainName() {
        return this.websiteDomainName;
    }

    public boolean isSslEnabled() {
        return this.isSslEnabled;
    }

    public AesCipher getAesCipher() {
        return this.aesCipher;
    }

    public DataLogger getLogger() {
        return this.logger;
    }

    public boolean isLoggable() {
        return this.isLoggable;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public String getAppDomainName() {
        return this.appDomainName;
    }

    public boolean isOverrideHostNameVerify() {
        return this.isOverrideHostNameVerify;
    }

    public boolean hasLocationMemberModule() {
        return this.hasLocationMemberModule;
    }

    public Builder(int shopId) {
        // The API and CDN hosts are decoded with identical arguments, and so are the website and
        // app domains. Each pair therefore starts with the same text until a setter changes one of
        // them. intern() returns the pooled canonical copy of each decoded string.
        this.apiServerHostName = decodeString((byte)-encodedBytes[4], (byte)(-encodedBytes[4] | 18), 28).intern();
        this.api2ServerHostName = decodeString((byte)encodedBytes[12], (byte)(encodedBytes[12] - 2), (byte)(encodedBytes[12] - 2 | 15)).intern();
        this.cdnServerHostName = decodeString((byte)-encodedBytes[4], (byte)(-encodedBytes[4] | 18), 28).intern();
        this.ecouponServerHostName = decodeString((byte)-encodedBytes[8], (byte)-encodedBytes[4], (byte)encodedBytes[7]).intern();
        this.websiteDomainName = decodeString((byte)(encodedBytes[21] - 1), (byte)(encodedBytes[21] - 1 | 19), 43).intern();
        this.appDomainName = decodeString((byte)(encodedBytes[21] - 1), (byte)(encodedBytes[21] - 1 | 19), 43).intern();
        this.shopId = shopId;
    }

    public Builder webApiServer(String apiServerHostName) {
        this.apiServerHostName = apiServerHostName;
        return this;
    }

    public Builder api2Server(String api2ServerHostName) {
        this.api2ServerHostName = api2ServerHostName;
        return this;
    }

    public Builder cdnServer(String cdnServerHostName) {
        this.cdnServerHostName = cdnServerHostName;
        return this;
    }

    public Builder ecouponServer(String ecouponServerHostName) {
        this.ecouponServerHostName = ecouponServerHostName;
        return this;
    }

    public Builder websiteDomain(String websiteDomainName) {
        this.websiteDomainName = websiteDomainName;
        return this;
    }

    public Builder enableSSL(boolean isSslEnabled) {
        this.isSslEnabled = isSslEnabled;
        return this;
    }

    public Builder aesCipher(AesCipher aesCipher) {
        this.aesCipher = aesCipher;
        return this;
    }

    public Builder logger(DataLogger logger) {
        this.logger = logger;
        return this;
    }

    public Builder enableDataDroidLog(boolean isEnable) {
        this.isLoggable = isEnable;
        return this;
    }

    public Builder appVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public Builder appDomainServer(String appDomainName) {
        this.appDomainName = appDomainName;
        return this;
    }

    public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
        this.isOverrideHostNameVerify = isOverrideHostNameVerify;
        return this;
    }

    public Builder locationMemberModule(boolean hasLocationMemberModule) {
        this.hasLocationMemberModule = hasLocationMemberModule;
        return this;
    }

    /**
     * This hands the builder to CdnConfig, which copies every setting once.
     */
    public CdnConfig build() {
        return new CdnConfig(this);
    }

    static {
        // Runs once when the class loads, so the table and seeds are in place before any
        // constructor calls decodeString.
        encodedBytes = new byte[]{111, 52, -121, 83, -4, -18, -12, -1, -5, -5, 58, -17, 2, -66, 6, -14, 53, -59, -18, -4, -21, 1, 49, -2, -17, 2, -66, 6, -14, 53, -59, -18, -4, 12, -3, -5, -21, 1, 53, -17, 2, -66, 6, -14, 53, -59, -18, -4, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4};
        seedValue = 161;
        stateSeed = 0;
    }

    // Decodes a string from encodedBytes; each character is derived from the previous one.
    private static String decodeString(byte b0, byte b1, int i) {
        // The output length is 12 + b0 and the first character is 97 + b1. Table reads start just
        // after position 4 + i. A length below 1 makes the allocation or the first store throw.
        int k = 0;
        int offset = 97 + b1;
        int length = 12 + b0;
        int index = 4 + i;
        byte[] data = encodedBytes;
        byte[] buffer = new byte[length];
        int last = length - 1;
        int previous = 0;
        int l = 0;
        boolean flag;
        if(data == null) {
            previous = last;
            l = offset;
            flag = true;
        } else {
            flag = false;
        }

        outer:
        while(true) {
            if(flag) {
                offset = previous - l - 6;
                flag = false;
                continue;
            }

            // Each pass stores the current value as the next character and stops after the last
            // slot of the buffer is written.
            buffer[k] = (byte)offset;
            if(k == last) {
                // The two-argument String constructor uses 0 as the high byte, so each stored byte
                // becomes one character from 0 to 255.
                return new String(buffer, 0);
            }

            ++k;
            previous = offset;
            // The index moves forward before the read, so the first table byte used is data[4 + i
            // + 1].
            ++index;
            l = data[index];
            // Each character sets stateIndex to (stateSeed + 37) % 128. The parity of that sum
            // only decides which route the loops below take.
            int next = stateSeed + 37;
            stateIndex = next % 128;
            int branch = 0;
            boolean pending;
            // Both routes compute the same value. The even route sets offset = previous -
            // data[index] - 6 directly. The odd route sets flag, and the top of the outer loop
            // does the same subtraction. With stateSeed at 0 the sum is 37, which is odd.
            if(next % 2 == 0) {
                branch = 0;
                pending = true;
            } else {
                pending = false;
            }

            // This loop leaves only through continue outer. When pending is false it sets branch
            // to 1 and loops again, and case 1 then returns control to the outer loop.
            while(true) {
                if(pending) {
                    switch(branch) {
                        case 0:
                            offset = previous - l - 6;
                            flag = false;
                            continue outer;
                        case 1:
                            flag = true;
                            continue outer;
                        default:
                            pending = false;
                            continue;
                    }
                }

                branch = 1;
                pending = true;
            }
        }
    }
}
