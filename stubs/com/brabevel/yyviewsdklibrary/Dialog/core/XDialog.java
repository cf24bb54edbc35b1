// Replacement for the yyviewsdklibrary UI library, written for this app: wraps the dialog that
// YYSDK.showDefine shows, so the caller can close it.
package com.brabevel.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;

public class XDialog {
    private final Dialog mDialog;

    public XDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
