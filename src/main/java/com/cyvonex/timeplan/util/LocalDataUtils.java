/*
 * Treats the app as newly installed until true is stored under the preference key.
 */
package com.cyvonex.timeplan.util;

import com.blankj.utilcode.util.SPUtils;

public class LocalDataUtils {

    public static final String KEY_IS_NO_FIRST_INSTALL = "is_first_install";

    /**
     * 是否是第一次安装
     */
    public static boolean isFirstInstall() {
        return !SPUtils.getInstance().getBoolean(KEY_IS_NO_FIRST_INSTALL);
    }

}
