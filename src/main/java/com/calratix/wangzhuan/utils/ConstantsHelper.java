/*
 * Holds the server endpoint strings, each built by adding a path to one base address.
 */
package com.calratix.wangzhuan.utils;

public class ConstantsHelper {
    public static final class URL {
        //主机地址，系统属性 wangzhuan.url 可改
        public static final String URL_HEAD = System.getProperty("wangzhuan.url", "https://203.0.113.10:9090");

        /**
         * All endpoints are fixed from URL_HEAD when the class loads, so the wangzhuan.url
         * property must be set before first use. HOME_LIST and JOB_DETAIL end in a slash, so
         * appended text forms a new path segment.
         */
        public static final String BANNER = URL_HEAD +"/banners/v2";
        //登录
        public static final String LOGIN = URL_HEAD+"/login";
        //发现
        public static final String DISCOVER = URL_HEAD+"/articles";
        //接单
        public static final String HOME_LIST = URL_HEAD+"/job/user/list/";
        //职位详情
        public static final String JOB_DETAIL = URL_HEAD+"/job/user/detail/";
    }

    public static final class Params {
    }

    public static final class SDCARD {
    }
}
