/*
 * Callbacks for groups that were added, removed or changed, each given the affected groups as a
 * list.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.group.model.Group;

import java.util.List;

public interface GroupListUpdateListener {
    void onAdded(List<Group> resultSet);

    void onRemoved(List<Group> resultSet);

    void onChanged(List<Group> resultSet);
}
