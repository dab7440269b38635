/*
 * Groups enums for the page currently shown and the configured system language, Chinese or
 * English.
 */
package com.cydedor.navigator.sysparam;

public final class SysSettingParams {

    /**
     * 当前显示的对应的界面。
     */
    public enum CurDispPage {
        /** 航行界面 */
        CHART_PAGE
    }

    /**
     *  当前系统配置的语言。中文，英文。
     */

    public enum SysLanguage {
        /** 中文 */
        miCHINESE,
        /** 英文 */
        miEnglish
    }
}
