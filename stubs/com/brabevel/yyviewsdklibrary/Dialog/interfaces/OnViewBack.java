// Replacement for the yyviewsdklibrary UI library, written for this app: hands the dialog and
// the inflated layout of YYSDK.showDefine to the caller.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;

public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
