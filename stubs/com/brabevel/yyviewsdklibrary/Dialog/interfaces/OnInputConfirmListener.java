// Replacement for the yyviewsdklibrary UI library, written for this app: called with the text entered in a YYSDK.showEdit dialog.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
