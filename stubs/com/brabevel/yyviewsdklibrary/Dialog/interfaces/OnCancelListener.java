// Replacement for the yyviewsdklibrary UI library, written for this app: called when the cancel button of a YYSDK.showSure dialog is tapped.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
