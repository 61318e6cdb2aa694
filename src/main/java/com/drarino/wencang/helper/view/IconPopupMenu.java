/*
 * PopupMenu that also shows item icons, reaching its private mPopup helper through reflection to
 * force them on.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.drarino.wencang.util.ReflectionUtils;

public final class IconPopupMenu extends PopupMenu {

    public IconPopupMenu(Context context, View parent) {
        super(context, parent);
        Object popup = ReflectionUtils.getPrivateField(this, "mPopup");
        // If the lookup returns null, the menu stays a plain PopupMenu without forced icons.
        if (popup != null) {
            ((android.support.v7.view.menu.MenuPopupHelper) popup).setForceShowIcon(true);
        }
    }
}
