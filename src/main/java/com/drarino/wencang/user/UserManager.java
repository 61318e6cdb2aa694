/*
 * Keeps the logged-in user in memory, backed by a user table and the "last_login_uid" setting. The
 * constructor restores the last user, saveUser records a login and remembers its uid, and logout
 * clears the stored token and login flag. The callbacks in this package read and write currentUser
 * directly and save it through daoSession.
 */
package com.drarino.wencang.user;

import android.content.Context;
import android.text.TextUtils;

import com.drarino.wencang.UserDao;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.util.HashUtils;

import java.io.File;
import java.util.List;

public final class UserManager {

    private final SettingsStore preferences;
    final WencangDaoSession daoSession;
    public SignUpData currentUser;

    public UserManager(WencangDaoSession daoSession, SettingsStore preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;

        // Only a positive uid leads to a lookup; otherwise currentUser stays null.
        int uid = HashUtils.parseInt(this.preferences.getString("last_login_uid"));
        if (uid > 0) {
            final List userList = this.daoSession.userDao.queryBuilder()
                    .where(UserDao.Properties.Uid.eq(uid)).list();
            if (userList.size() != 0) {
                SignUpData appUser = (SignUpData) userList.get(0);
                // A row that is logged out or has an empty token is not restored, so after logout
                // the remembered uid restores nobody.
                if (appUser.login && !TextUtils.isEmpty(appUser.token)) {
                    currentUser = appUser;
                }
            }
        }
    }

    public static File getAvatarFile(Context context) {
        return new File(context.getFilesDir(), "avatar.png");
    }

    public final void saveUser(SignUpData appUser) {
        List existUser = daoSession.userDao.queryBuilder()
                .where(UserDao.Properties.Uid.eq(appUser.uid)).list();
        // A new uid is inserted as logged in. An existing row keeps its other fields, such as
        // counters and avatar URL, and only token, username and login are overwritten.
        if (existUser.size() == 0) {
            appUser.login = true;
            daoSession.userDao.insert(appUser);
        } else {
            SignUpData storedUser = (SignUpData) existUser.get(0);
            storedUser.token = appUser.token;
            storedUser.username = appUser.username;
            storedUser.login = true;
            daoSession.userDao.update(storedUser);
            // currentUser becomes the stored row rather than the passed object, so later updates
            // go to the row that was saved.
            appUser = storedUser;
        }
        currentUser = appUser;

        preferences.putString("last_login_uid", appUser.uid);
    }

    public final boolean isLoggedIn() {
        return currentUser != null && currentUser.login;
    }

    public final String getToken() {
        return currentUser != null ? currentUser.token : null;
    }

    public final String getNickname() {
        return currentUser != null ? currentUser.username : null;
    }

    public final void logout() {
        // Only the stored row changes. "last_login_uid" keeps the uid, but the constructor rejects
        // it because login is now false.
        SignUpData storedUser = (SignUpData) daoSession.userDao.queryBuilder()
                .where(UserDao.Properties.Uid.eq(currentUser.uid)).list().get(0);
        storedUser.token = null;
        storedUser.login = false;
        daoSession.userDao.update(storedUser);
        currentUser = null;
    }
}
