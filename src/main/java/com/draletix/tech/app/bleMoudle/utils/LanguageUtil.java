package com.draletix.tech.app.bleMoudle.utils;

import java.util.Locale;

import npLog.nopointer.core.NpLog;

/**
 * Maps the default locale to the one-byte language code in the table below; any locale not matched
 * falls back to 0 (English).
 */
public class LanguageUtil {
    private LanguageUtil(){}

    /**
     * 0 English  English (also the default)
     * 1 Chinese Simplified 中文简体
     * 2 Spanish  Español
     * 3 Portuguese (Brazil) português (Brasil)
     * 4 French France Français(France)
     * 5 Germany   Deutsch
     * 6 Japanese 日本語
     * 7 Russian  русский язык
     * 8 Polish  Polski
     * 9 Korean   한국어
     * 10 Chinese Traditional 中文繁體
     * 11 Arabic العربية
     * 12 Thai ไทย
     * 13 Malay   Melayu
     * 14 Indonesian  Bahasa Indonesia
     * 15 Turkish Türkçe
     * 16 Italian  italiano
     * 17 Greek   Ελληνικά
     * 18 Farsi  فارسی
     * 19 Vietnamese Tiếng Việt
     * 20 Dutch  Nederlands
     * 21 Danish  Dansk
     * 22 Czech  čeština
     * 23 Swedish   Svenska
     * 24 Finnish  suomi
     * 25 Bulgarian  Български
     * 26 Ukrainian   Українська
     * 27 Hebrew שפה עברית
     */
    public static byte getLanguageCode(){
        Locale locale = Locale.getDefault();
        // Matching uses toString() ("lang_COUNTRY", plus "_#Script" when a script is set), and
        // each prefix includes the underscore, so a locale with no country such as plain "fr"
        // matches nothing and returns 0.
        String stringLocal = locale.toString();
        NpLog.log("语言:->locale/"+locale.getLanguage());
        NpLog.log("语言:->stringLocal/"+locale);
        NpLog.log("语言:->stringLocal/"+stringLocal);
        // This must run before the code-10 check: "zh_CN_#Hant" also starts with "zh_CN", and
        // excluding it here sends Traditional-script mainland locales to 10 instead of 1.
        if(stringLocal.startsWith("zh_CN") && !stringLocal.startsWith("zh_CN_#Hant")){// 中文简体
            return 1;
        }
        if(stringLocal.startsWith("en_")){// 英文
            return 0;
        }
        if(stringLocal.startsWith("es_")){// 西班牙文
            return 2;
        }
        if(stringLocal.startsWith("pt_")){// 葡萄牙文
            return 3;
        }
        if(stringLocal.startsWith("fr_")){// 法文
            return 4;
        }
        if(stringLocal.startsWith("de_")){// 德文
            return 5;
        }
        if(stringLocal.startsWith("ja_")){// 日文
            return 6;
        }
        if(stringLocal.startsWith("ru_")){// 俄文
            return 7;
        }
        if(stringLocal.startsWith("pl_")){// 波兰文
            return 8;
        }
        if(stringLocal.startsWith("ko_")){// 韩文
            return 9;
        }
        // Other Chinese regions, such as zh_SG, match neither this check nor the one above and
        // return 0.
        if(stringLocal.startsWith("zh_TW")|| stringLocal.startsWith("zh_HK") || stringLocal.startsWith("zh_CN_#Hant")){// 中国香港,中国台灣
            return 10;
        }
        if(stringLocal.startsWith("ar_")){// 阿拉伯文
            return 11;
        }
        if(stringLocal.startsWith("th_")){// 泰国
            return 12;
        }
        if(stringLocal.startsWith("ms_")){// 马拉西亚,
            return 13;
        }
        // Java's Locale reports Indonesian under the legacy code "in".
        if(stringLocal.startsWith("in_")){// 印度尼西亚
            return 14;
        }
        if(stringLocal.startsWith("tr_")){// 土耳其
            return 15;
        }
        if(stringLocal.startsWith("it_")){// 意大利
            return 16;
        }
        if(stringLocal.startsWith("el_")){// 希腊
            return 17;
        }
        if(stringLocal.startsWith("fa_")){// 波斯
            return 18;
        }
        if(stringLocal.startsWith("vi_")){// 越南
            return 19;
        }
        if(stringLocal.startsWith("nl_")){// 荷兰
            return 20;
        }
        if(stringLocal.startsWith("da_")){// 丹麦
            return 21;
        }
        if(stringLocal.startsWith("cs_")){// 捷克
            return 22;
        }
        if(stringLocal.startsWith("sv_")){// 瑞典
            return 23;
        }
        if(stringLocal.startsWith("fi_")){// 芬兰
            return 24;
        }
        if(stringLocal.startsWith("bg_")){// 保加利亚
            return 25;
        }
        if(stringLocal.startsWith("uk_")){// 乌克兰
            return 26;
        }
        // Hebrew may be reported under the legacy code "iw", so both codes are accepted.
        if(stringLocal.startsWith("he_") || stringLocal.startsWith("iw_")){// 希伯来语
            return 27;
        }
        return 0;
    }
}
