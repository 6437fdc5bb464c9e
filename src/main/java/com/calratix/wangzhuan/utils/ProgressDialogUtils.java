/*
 * Static wrappers around StyledDialog's loading dialog. Show() uses fixed text, and Cancel
 * dismisses the loading dialog.
 */
package com.calratix.wangzhuan.utils;

import com.hss01248.dialog.StyledDialog;

public class ProgressDialogUtils {
    //显示加载对话框
    public static void Show() {
        StyledDialog.buildLoading("加载中").show();
    }
    public static void Show(String dialogContent) {
        StyledDialog.buildLoading(dialogContent).show();
    }

    /**
     * Calls StyledDialog.dismissLoading.
     */
    public static void Cancel() {
        StyledDialog.dismissLoading();
    }
}
