// Replacement for the yyviewsdklibrary UI library, written for this app: toasts and the few
// dialogs the app uses, built on android.widget.Toast and android.app.AlertDialog.
package com.brabevel.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

public class YYSDK {

    public enum YToastEnum {err, success, warn}

    private static final YYSDK sInstance = new YYSDK();
    private static Context sContext;

    private YYSDK() {
    }

    public static YYSDK getInstance() {
        return sInstance;
    }

    /**
     * 保存应用的Context，toast 用它显示
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void toast(YToastEnum type, String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 确认对话框：cancelable 为返回键可取消，touchOutside 为点外部可取消
     */
    public void showSure(Context context, String title, String content, String cancelText, String confirmText,
                         boolean cancelable, boolean touchOutside,
                         final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(touchOutside);
        dialog.show();
    }

    /**
     * 列表选择对话框
     */
    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener onSelectListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(which, items[which]);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 输入对话框
     */
    public void showEdit(Context context, String title, String hint, String text, final OnInputConfirmListener onInputConfirmListener) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(text);
        editText.setSingleLine(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setView(editText);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onInputConfirmListener != null) {
                    onInputConfirmListener.onConfirm(editText.getText().toString());
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 自定义布局对话框：布局填充后交给调用者绑定
     */
    public void showDefine(Context context, boolean cancelable, boolean touchOutside, int layoutRes, OnViewBack onViewBack) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutside);
        dialog.show();
        if (onViewBack != null) {
            onViewBack.result(new XDialog(dialog), view);
        }
    }
}
