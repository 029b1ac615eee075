/*
 * Maps the device locale to the app's language codes and tests a configured language code.
 * getLocaleLanguage reads the default Locale's language and country, lowercases both, and walks a
 * fixed chain of comparisons to pick one code, with "en_WW" as the fallback. It logs the result
 * before returning it. The two boolean checks do not call that method: they read
 * WxConstants.getLanguageCode() and compare it ignoring case, so they follow whatever that source
 * holds rather than the current default locale.
 */
package zenletra.sdk;

import zenletra.ClassifierLog;

import zenletra.WxConstants;

import java.util.Locale;

public class LocaleUtils {
    /**
     * Returns true only when the configured code equals "zh_CN" ignoring case, so "ZH_CN" matches
     * but "zh_TW" or "zh" do not; a null code returns false.
     */
    public static final boolean isSimplifiedChinese() {
        String param = WxConstants.getLanguageCode();
        if (param!=null) {
            if ("zh_CN".equalsIgnoreCase(param)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Only Chinese, English, Spanish and Portuguese look at the country; every other listed
     * language maps to one fixed code, and unlisted languages get "en_WW". For example, es-MX
     * gives language "es" and country "mx", which selects "es_mx", while pt-AO selects "pt_pt".
     * The returned codes mix lower- and upper-case country parts ("zh_CN", "fi_FI", "en_gb"), so
     * callers comparing them need case-insensitive matches, as the checks in this class use.
     */
    public static String getLocaleLanguage() {
        Locale locale = Locale.getDefault();
        // Lowercasing both parts lets every comparison below use lowercase literals; toLowerCase()
        // without an argument follows the default locale's case rules.
        String lang = locale.getLanguage().toLowerCase();
        String country = locale.getCountry().toLowerCase();
        // Every branch below reassigns this, so the initial value only mirrors the final fallback.
        String param = "en_WW";
        // Hong Kong and Taiwan get their own codes; any other country, including an empty one,
        // gives "zh_CN".
        if ("zh".equals(lang)) {
            if ("hk".equals(country)) {
                param = "zh_hk";
            } else if ("tw".equals(country)) {
                param = "zh_TW";
            } else {
                param = "zh_CN";
            }
        } else if ("af".equals(lang)) {
            param = "af_za";
        } else if ("am".equals(lang)) {
            param = "am_et";
        } else if ("ar".equals(lang)) {
            param = "ar_ww";
        } else if ("as".equals(lang)) {
            param = "as_in";
        } else if ("az".equals(lang)) {
            param = "az_az";
        } else if ("be".equals(lang)) {
            param = "be_by";
        } else if ("bg".equals(lang)) {
            param = "bg_bg";
        } else if ("bn".equals(lang)) {
            param = "bn_bd";
        } else if ("bo".equals(lang)) {
            param = "bo_cn";
        } else if ("bs".equals(lang)) {
            param = "bs_ba";
        } else if ("ca".equals(lang)) {
            param = "ca_es";
        } else if ("cs".equals(lang)) {
            param = "cs_cz";
        } else if ("da".equals(lang)) {
            param = "da_dk";
        } else if ("de".equals(lang)) {
            param = "de_de";
        } else if ("el".equals(lang)) {
            param = "el_gr";
        } else if ("en".equals(lang)) {
            if ("gb".equals(country)) {
                param = "en_gb";
            } else if ("us".equals(country)) {
                param = "en_us";
            } else {
                param = "en_WW";
            }
        } else if ("es".equals(lang)) {
            if ("ar".equals(country)) {
                param = "es_ar";
            } else if ("co".equals(country)) {
                param = "es_co";
            } else if ("es".equals(country)) {
                param = "es_es";
            } else if ("mx".equals(country)) {
                param = "es_mx";
            } else if ("us".equals(country)) {
                param = "es_us";
            } else {
                param = "es_es";
            }
        } else if ("fa".equals(lang)) {
            param = "fa_IR";
        } else if ("fi".equals(lang)) {
            param = "fi_FI";
        } else if ("fr".equals(lang)) {
            param = "fr_fr";
        } else if ("ga".equals(lang)) {
            param = "ga_ie";
        } else if ("gl".equals(lang)) {
            param = "gl_es";
        } else if ("gu".equals(lang)) {
            param = "gu_in";
        } else if ("hi".equals(lang)) {
            param = "hi_IN";
        } else if ("hr".equals(lang)) {
            param = "hr_hr";
        } else if ("hu".equals(lang)) {
            param = "hu_HU";
        } else if ("in".equals(lang) || "id".equals(lang)) {
            param = "id_ID";
        } else if ("it".equals(lang)) {
            param = "it_IT";
        } else if ("iw".equals(lang)) {
            param = "iw_il";
        } else if ("ja".equals(lang)) {
            param = "ja_jp";
        } else if ("jv".equals(lang)) {
            param = "jv_latn";
        } else if ("ka".equals(lang)) {
            param = "ka_ge";
        } else if ("kk".equals(lang)) {
            param = "kk_kz";
        } else if ("km".equals(lang)) {
            param = "km_kh";
        } else if ("kn".equals(lang)) {
            param = "kn_in";
        } else if ("ko".equals(lang)) {
            param = "ko_kr";
        } else if ("lb".equals(lang)) {
            param = "lb_lu";
        } else if ("lo".equals(lang)) {
            param = "lo_la";
        } else if ("lt".equals(lang)) {
            param = "lt_lt";
        } else if ("lv".equals(lang)) {
            param = "lv_lv";
        } else if ("mai".equals(lang)) {
            param = "mai_in";
        } else if ("mi".equals(lang)) {
            param = "mi_nz";
        } else if ("mk".equals(lang)) {
            param = "mk_mk";
        } else if ("ml".equals(lang)) {
            param = "ml_in";
        } else if ("mn".equals(lang)) {
            param = "mn_mn";
        } else if ("mr".equals(lang)) {
            param = "mr_in";
        } else if ("ms".equals(lang)) {
            param = "ms_MY";
        } else if ("mt".equals(lang)) {
            param = "mt_mt";
        } else if ("my".equals(lang)) {
            param = "my_mm";
        } else if ("my".equals(lang)) {
            param = "my_zg";
        } else if ("ne".equals(lang)) {
            param = "ne_np";
        } else if ("nl".equals(lang)) {
            param = "nl_NL";
        } else if ("no".equals(lang)) {
            param = "no_NO";
        } else if ("or".equals(lang)) {
            param = "or_in";
        } else if ("pa".equals(lang)) {
            param = "pa_in";
        } else if ("pl".equals(lang)) {
            param = "pl_PL";
        } else if ("pt".equals(lang)) {
            if ("br".equals(country)) {
                param = "pt_br";
            } else {
                param = "pt_pt";
            }
        } else if ("ro".equals(lang)) {
            param = "ro_RO";
        } else if ("ru".equals(lang)) {
            param = "ru_ru";
        } else if ("si".equals(lang)) {
            param = "si_lk";
        } else if ("sk".equals(lang)) {
            param = "sk_sk";
        } else if ("sl".equals(lang)) {
            param = "sl_si";
        } else if ("sr".equals(lang)) {
            param = "sr_latn";
        } else if ("sv".equals(lang)) {
            param = "sv_se";
        } else if ("sw".equals(lang)) {
            param = "sw_ke";
        } else if ("ta".equals(lang)) {
            param = "ta_in";
        } else if ("te".equals(lang)) {
            param = "te_in";
        } else if ("th".equals(lang)) {
            param = "th_TH";
        } else if ("tl".equals(lang)) {
            param = "tl_ph";
        } else if ("tr".equals(lang)) {
            param = "tr_tr";
        } else if ("ug".equals(lang)) {
            param = "ug_cn";
        } else if ("uk".equals(lang)) {
            param = "uk_ua";
        } else if ("ur".equals(lang)) {
            param = "ur";
        } else if ("uz".equals(lang)) {
            param = "uz_uz";
        } else if ("vi".equals(lang)) {
            param = "vi_VN";
        } else {
            param = "en_WW";
        }
        // Logs the chosen code at level 2 on every call, whichever branch set it.
        ClassifierLog.logLevel(2, "getLocaleLanguage: " + param);
        return param;
    }

    /**
     * Returns true for any of the three English codes that getLocaleLanguage can produce ("en_WW",
     * "en_gb", "en_us"), compared ignoring case; null or any other value returns false.
     */
    public static final boolean isEnglishLocale(){
        String param = WxConstants.getLanguageCode();
        if (param!=null) {
            if ("en_WW".equalsIgnoreCase(param) || "en_gb".equalsIgnoreCase(param) || "en_us".equalsIgnoreCase(param)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
