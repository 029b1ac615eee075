package cn.zenbedex.android.device.support;

/**
 * The form a domain is cached in: its characters reversed, so one call stores and the same call
 * reads back.
 */
public class DomainCodec {

    public static String convert(String text) {
        return text == null ? null : new StringBuilder(text).reverse().toString();
    }
}
