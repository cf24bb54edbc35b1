// Replacement for the yyviewsdklibrary UI library, written for this app: called with the row tapped in a YYSDK.showBottomListMenu dialog.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
