/*
 * Receives the success flag of a group load, along with the group and its article items.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.model.GroupArticleItem;

import java.util.List;

public interface GroupLoadListener {
    void onLoaded(boolean success, Group group, List<GroupArticleItem> articles);
}
